/*
 * Holds the error reply of the face-picture check; every field may be null.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckFacePicErrorJsonList(
    val result:Boolean?,
    var err_code:Int?,
    var msg_code:String?,
    var msg_text:CommonErrorMsgJson?,
    var transfer_url:String?
)
