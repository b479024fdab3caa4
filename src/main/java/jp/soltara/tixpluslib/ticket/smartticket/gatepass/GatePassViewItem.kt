/*
 * Defines the gate pass row models as a sealed family of a main cell and a header cell. The main
 * cell's MutableLiveData fields hold the state that can change while it is shown, such as passed,
 * selected, message and vaccine status, while the header holds fixed text.
 */
package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.text.Spanned

import androidx.lifecycle.MutableLiveData

sealed class GatePassViewItem {
    /**
     * id and tkid are var and can be reassigned; the LiveData fields start as false, empty text or
     * 0 unless given.
     */
    class MainCell(var id: Int,
                            var tkid: Int,
                            val passedFlg: MutableLiveData<Boolean> = MutableLiveData(false),
                            val selectedFlg: MutableLiveData<Boolean> = MutableLiveData(false),
                            val seatType: String?,
                            val seatInfo: MutableLiveData<String> = MutableLiveData(""),
                            val name: Spanned?,
                            val message: MutableLiveData<String> = MutableLiveData(""),
                            val vaccineFlg: Boolean,
                            val vaccineStatus: MutableLiveData<Int> = MutableLiveData(0),
                            val concertColor: String?,
                            val isSeatVisible: Boolean
    ) : GatePassViewItem()

    /**
     * The header's arguments are copied into read-only properties, so its content stays fixed
     * after construction.
     */
    class HeaderCell constructor(name: Spanned?,
                                          date: String?,
                                          time: Spanned?,
                                          artist: String?,
                                          concert: String?
    ) : GatePassViewItem() {
        val name: Spanned? = name
        val date: String? = date
        val time: Spanned? = time
        val artist: String? = artist
        val concert: String? = concert
    }
}
