package jp.soltara.tixpluslib.ticket

import androidx.lifecycle.MutableLiveData

/**
 * State of the blur overlay laid over one ticket (sent, shared, traded, mirror, re-display of the
 * entrance). The fixed texts come in through the constructor, the rest is set by the view models.
 */
class BlurViewItem(
    tradeCount: String,
    termDate1: String,
    termDate2: String,
    buttonText: String
) {
    val expiredAtLabel: String = tradeCount
    val enterRedisplayMessage1: String = termDate2
    val enterRedisplayMessage2: String = termDate1
    val enterRedisplayButtonText: String = buttonText

    /**
     * These start with no value, so observers are not called until a view model sets one.
     */
    val noneBlurFlg = MutableLiveData<Boolean>()
    val blurMarkResId = MutableLiveData<Int>()
    val blurTitle = MutableLiveData<String>()
    val blurMessage = MutableLiveData<String>()
    /**
     * Nullable, so a state can post no button text.
     */
    val blurButtonText = MutableLiveData<String?>()
    val mirrorButtonFlg = MutableLiveData<Boolean>()
    val expiredAt = MutableLiveData<String>()
    val enterRedisplayBlurFlg = MutableLiveData<Boolean>()
}
