/*
 * One row of the vaccine unlock list: a fixed name, flags and messages, plus LiveData for the
 * unlocked state, stamp image URL and vaccine status, which change after the row is built.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import android.text.Spanned

import androidx.lifecycle.MutableLiveData

class VaccineUnlockViewItem(
    val name: Spanned?
    ,val unlockedFlg: MutableLiveData<Boolean> = MutableLiveData(false)
    ,val stampImg: MutableLiveData<String> = MutableLiveData("")
    ,val vaccineFlg: Boolean
    ,val vaccineStatus: MutableLiveData<Int> = MutableLiveData(0)
    ,val deviceSizeFlg: Int
    ,val unlockMessage1: String
    ,val unlockMessage2: String
    ,val unlockMessage3: String
)
