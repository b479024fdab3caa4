/*
 * Gson-mapped member response holding a status code, which defaults to -1, and a message.
 */
package studio.gallatec.kudanar.helper.data.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MemberResponse: Serializable{
    @SerializedName("status")
    var status: Int = -1
    var message: String = ""
}
