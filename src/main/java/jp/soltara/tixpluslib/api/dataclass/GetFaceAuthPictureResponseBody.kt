/*
 * Moshi-mapped success payload: face picture strings, a message and two button labels, each
 * nullable.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

data class GetFaceAuthPictureResponseBody(

        @k_2(name = "face_pictures")
        val facePictures: List<String>?,

        @k_2(name = "message")
        val message: String?,

        @k_2(name = "button_quit")
        val buttonQuit: String?,

        @k_2(name = "button_go")
        val buttonGo: String?
)
