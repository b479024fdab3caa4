/*
 * Holds the display data for one ticket row. The MutableLiveData fields let the consumed state, QR
 * image and vaccine status change without building a new item. Default values are evaluated per
 * construction, so each instance gets its own LiveData objects.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import android.text.Spanned

import androidx.lifecycle.MutableLiveData

data class QRCheckViewItem(
    val id: Int,
    val artist: String?,
    val tour: String?,
    val name: Spanned?,
    val seats: String?,
    val consumedFlg: MutableLiveData<Boolean> = MutableLiveData(false),
    val qrCodeImg: MutableLiveData<String> = MutableLiveData(""),
    var facePicFlg: Boolean,
    var facePicImg: String?,
    var facePicMessage: String?,
    val vaccineFlg: Boolean,
    val vaccineStatus: MutableLiveData<Int> = MutableLiveData(0),
    val ticketsCount: String?,
    val deviceSizeFlg: Int
)
