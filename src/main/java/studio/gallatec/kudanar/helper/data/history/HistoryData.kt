/*
 * Serializable container, read and written by Gson, that keeps marker history and markerless
 * area-save entries in two separate HistoryItem lists.
 */
package studio.gallatec.kudanar.helper.data.history

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class HistoryData : Serializable {

    @SerializedName("history_items")
    var markerHistoryItems = ArrayList<HistoryItem>()

    @SerializedName("markerless_history_items")
    var markerlessAreaSaveItems = ArrayList<HistoryItem>()

}
