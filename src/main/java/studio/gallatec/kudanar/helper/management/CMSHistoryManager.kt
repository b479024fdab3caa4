/*
 * Keeps a JSON history file of detected markers and of area-limited markerless saves, and reads or
 * rewrites the whole file on every call. getLocalHistory parses the file with Gson, and each
 * mutator loads it, edits one list, then hands the whole HistoryData to saveLocalHistoryJSON,
 * which replaces the file. The add methods match on artist plus marker code or id, drop one
 * earlier match, and append a freshly timestamped item. The list getters sort newest first, prune
 * entries whose end has expired, and save the pruned list back. The markerless checks combine a
 * history lookup, the content folder's existence and expiry times to decide whether a cached area
 * is kept, removing the record and folder when it is not.
 */
package studio.gallatec.kudanar.helper.management

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.history.HistoryData
import studio.gallatec.kudanar.helper.data.history.HistoryItem
import java.io.BufferedReader
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.Date

/**
 * 履歴Manager
 */
class CMSHistoryManager {
    /**
     * There is no cached state in memory, so every public call starts from what is currently on
     * disk.
     */
    companion object {
        /**
         * ローカルの履歴データを取得します。
         * @return HistoryData
         */
        private fun getLocalHistory(): HistoryData {
            val fileLocalJsonHistory = CMSFileManager.fileLocalJsonHistory
            if (fileLocalJsonHistory.exists()) {
                try {
                    // Any failure here, whether a read error or malformed JSON, falls through to
                    // an empty HistoryData, so the next save writes a file holding only what that
                    // caller added.
                    return Gson().fromJson(readFile(fileLocalJsonHistory.path), HistoryData::class.java)
                } catch (e: Exception) {
                    // parse error
                }
            }
            // 存在していないか、パースに失敗
            return HistoryData()
        }

        /**
         * ファイルを取得してStringで返します。
         * @param filePath [String] 履歴ファイルのパス
         * @return 読み取り結果 [String]
         */
        private fun readFile(filePath: String): String {
            val reader = BufferedReader(FileReader(filePath))
            val builder = StringBuilder()
            var s: String
            while (true) {
                // readLine strips line terminators, so the lines are joined with nothing between
                // them; for JSON this only removes whitespace.
                s = reader.readLine() ?: break
                builder.append(s)
            }
            return builder.toString()
        }

        /**
         * MarkerタブからのMarker検知の場合、履歴に保存する
         * @param artistId [Int] 現在選択中のアクターID。
         * @param markersInfoItem [MarkersInfoItem] 履歴追加MarkerInfo。
         */
        @JvmStatic
        fun addMarkerHistory(artistId: Int, markersInfoItem: MarkersInfoItem) {
            // The new item is stamped with the current time, which the list getters later use to
            // order entries newest first.
            val item = HistoryItem()
            item.artistId = artistId
            item.markersInfo = markersInfoItem
            item.timeStamp = Date()

            // 履歴に同一artistId & code のものがあるかどうかをチェック
            val temp = getLocalHistory()
            val currentMarkerHistory = temp.markerHistoryItems
            val sameItem = ArrayList<HistoryItem>()
            // An entry matches only when both the artist and the marker code agree; two null codes
            // compare equal because both safe calls yield null.
            currentMarkerHistory.forEach {
                if (it.artistId == item.artistId) {
                    if (it.markersInfo?.code == item.markersInfo?.code) {
                        sameItem.add(it)
                    }
                }
            }
            // すでに存在していれば削除する
            if (sameItem.isNotEmpty()) {
                // Only the first match is removed, so each call replaces at most one older entry
                // with the new one.
                temp.markerHistoryItems.remove(sameItem[0])
            }

            // 履歴に追加
            temp.markerHistoryItems.add(item)
            // 更新された履歴情報を保存
            CMSHistoryManager.saveLocalHistoryJSON(temp)
        }

        /**
         * MarkersInfoからArtistに設定されているパターンによって履歴を追加します。
         *
         * @param artistId [Int] 履歴に追加するarist ID
         * @param markersInfoItem [MarkersInfoItem] MarkersInfoのitem
         */
        @JvmStatic
        fun addMarkerlessAreaSave(artistId: Int, markersInfoItem: MarkersInfoItem) {
            // Items without conditions, or with areaLimitedFlag false, are ignored entirely and
            // the file is not touched.
            if (markersInfoItem.conditions != null && markersInfoItem.conditions!!.areaLimitedFlag) {
                val item = HistoryItem()
                item.artistId = artistId
                item.markersInfo = markersInfoItem
                // 現在時刻を代入
                item.timeStamp = Date()

                // 履歴に同一のMarkersInfoがないかチェック
                val temp = getLocalHistory()
                val currents = temp.markerlessAreaSaveItems
                val sameItem = ArrayList<HistoryItem>()
                currents.forEach {
                    if (it.artistId == item.artistId) {
                        // Unlike marker history, markerless entries are matched by id rather than
                        // code.
                        if (it.markersInfo?.id == item.markersInfo?.id) {
                            sameItem.add(it)
                        }
                    }
                }
                // すでに存在していれば削除する
                if (sameItem.isNotEmpty()) {
                    temp.markerlessAreaSaveItems.remove(sameItem[0])
                }

                temp.markerlessAreaSaveItems.add(item)
                // 更新された履歴情報を保存
                CMSHistoryManager.saveLocalHistoryJSON(temp)
            }
        }

        /**
         * MarkersInfoItemが正常なデータがキープされているかどうかをバリデーションし、
         * 引数で与えたmarkersInfoItemがキープされているかどうかを返します。
         * @param artistId [Int]
         * @param markersInfoItem [MarkersInfoItem]
         * @return [Boolean] ファイルがキープされていればtrue
         */
        @JvmStatic
        fun checkKeepFileMarkerlessAreaSave(artistId: Int, markersInfoItem: MarkersInfoItem): Boolean {
            // 履歴から合致するMarkersInfoの履歴を取得
            val histories = CMSHistoryManager.getMarkerlessAreaSaveItemListByDescendingTimeStamp()
            // Using the pruned getter means this check can itself rewrite the file when expired
            // entries are found.
            val hitArtist = ArrayList<HistoryItem>()
            histories.forEach {
                // Every stored record must carry markersInfo; a null one throws here. The artist
                // is not compared, only the id.
                val markersInfo = it.markersInfo!!
                if (markersInfo.id == markersInfoItem.id) {
                    hitArtist.add(it)
                }
            }

            // 見つかった場合
            if (!hitArtist.isNullOrEmpty()) {
                // DOWNLOAD時に無期限の設定データから除去する必要がある。
                val contentFolder = CMSFileManager.getContentFolderFromMarkersInfoItem(artistId, markersInfoItem)
                // A history record alone is not enough: without the downloaded content folder the
                // area counts as not kept.
                if (contentFolder.exists()) {
                    // 期限切れの判定
                    val saveEndTime = markersInfoItem.conditions?.areaSaveEndTime
                    // Reading the comment below, expiryDate returns true once a time has passed.
                    // For example, a passed save end with a future play end gives false || true,
                    // so the area is still kept.
                    val playEndTime = markersInfoItem.conditions?.areaFilePlayEndTime

                    // どちらか一方でも期限内ならtrueを返す（キープ済み）
                    return !CMSUtilityFunctions.expiryDate(saveEndTime) || !CMSUtilityFunctions.expiryDate(playEndTime)
                }
            }
            // 履歴に合致する情報がない場合もfalseを返す（キープしていない）
            return false
        }

        /**
         * 引数で与えたMarkersInfoの設定からrealityで展開された空間のキャッシュファイルを
         * キープするべきかチェック
         * @param downloadMarkersInfoItem [MarkersInfoItem]
         * @return [Boolean] 期限切れ or trueならキープ不要
         */
        @JvmStatic
        fun checkMarkerlessAreaSave(downloadMarkersInfoItem: MarkersInfoItem): Boolean {
            // 履歴から合致するMarkersInfoの履歴を取得
            val histories = CMSHistoryManager.getMarkerlessAreaSaveItemListByDescendingTimeStamp()
            // The matching is the same id-only filter as in checkKeepFileMarkerlessAreaSave.
            val hitArtist = ArrayList<HistoryItem>()
            histories.forEach {
                val markersInfoItem = it.markersInfo!!
                if (markersInfoItem.id == downloadMarkersInfoItem.id) {
                    hitArtist.add(it)
                }
            }

            // 見つかった場合
            if (!hitArtist.isNullOrEmpty()) {
                // 期限切れの判定
                val hit = hitArtist[0]
                // hitArtist[0] is the newest matching record, because the source list is sorted by
                // descending timestamp.
                val ret = CMSUtilityFunctions.expiryDate(hit.markersInfo?.conditions?.areaFilePlayEndTime)

                // DOWNLOAD時に無期限の設定データから除去する必要がある。
                if (!checkKeepFileMarkerlessAreaSave(hit.artistId, hit.markersInfo!!)) {
                    // 設定データの無期限の設定が変更に伴う、レコード自身の自動削除
                    // ファイルがないのにレコードがあるのはおかしい
                    removeMarkerlessAreaSave(hit.artistId, hit.markersInfo!!)
                }

                // 履歴上の期限切れはダウンロードさせない。
                return !ret
            }
            // 履歴に合致する情報がない場合はキャッシュは存在していないはずなのでfalseを返す
            return false
        }


        /**
         * 履歴情報を取得します。
         */
        @JvmStatic
        fun getHistory(): HistoryData {
            // Each call parses the file anew and returns a new object, so changes to it persist
            // only through saveLocalHistoryJSON.
            return getLocalHistory()
        }

        /**
         * Markerタブから参照され時間の降順にソートした履歴情報を返します。
         */
        @JvmStatic
        fun getMarkerHistoryItemListByDescendingTimeStamp(): ArrayList<HistoryItem> {
            val currentHistory = getHistory()

            // history取得
            val markerHistoryItems = currentHistory.markerHistoryItems
            // 降順にソート
            val sorted = markerHistoryItems.sortedByDescending { it.timeStamp }
            // 期限切れの判定をして、設定データから除去する必要があるかどうかをチェック。
            val updated = ArrayList<HistoryItem>()
            var isUpdated = false
            for (item in sorted) {
                // 期限チェック
                val isExpire = CMSUtilityFunctions.expiryDate(item.markersInfo?.end)
                // 期限外のものは履歴も縮小
                if (!isExpire) {
                    updated.add(item)
                }
                else {
                    isUpdated = true
                }
            }

            // 設定データ更新するかどうかをチェック
            if (isUpdated) {
                // A fresh copy is loaded and only its marker list is replaced, so the other list
                // is saved exactly as it is on disk. The stored list becomes newest first.
                val history = getHistory()
                history.markerHistoryItems = updated
                saveLocalHistoryJSON(history)
            }

            // The result is always newest first and holds only entries that have not yet expired.
            return updated
        }

        /**
         * Markerless履歴の時間降順でのリストを返します。
         * このメソッドでは内部的にソート新しい履歴のみを返します。
         */
        @JvmStatic
        fun getMarkerlessAreaSaveItemListByDescendingTimeStamp(): ArrayList<HistoryItem> {
            val currentHistory = getHistory()

            // history取得
            val items = currentHistory.markerlessAreaSaveItems
            // 降順にソート
            val sorted = items.sortedByDescending { it.timeStamp }
            // もう一度ここで有効期限チェックして期限外のものを除去
            val updated = ArrayList<HistoryItem>()
            var isUpdated = false
            for (item in sorted) {
                // This uses the same end-based pruning as the marker list, applied to the
                // markerless entries.
                val isExpire = CMSUtilityFunctions.expiryDate(item.markersInfo?.end)
                // 期限外のものは履歴も縮小
                if (!isExpire) {
                    updated.add(item)
                }
                else {
                    isUpdated = true
                }
            }
            if (isUpdated) {
                // Only markerlessAreaSaveItems is overwritten; the marker history is written back
                // unchanged.
                val history = getHistory()
                history.markerlessAreaSaveItems = updated
                saveLocalHistoryJSON(history)
            }

            return updated
        }

        /**
         * 履歴からArtistを除去します。
         * @param artistId [Int] 除去するID
         * @param markersInfoItem [MarkersInfoItem]
         */
        @JvmStatic
        fun removeMarkerlessAreaSave(artistId: Int, markersInfoItem: MarkersInfoItem) {
            // 履歴からartist ID & markersInfoItem でフィルター
            val temp = getLocalHistory()
            val currents = temp.markerlessAreaSaveItems
            val sames = ArrayList<HistoryItem>()
            currents.forEach {
                if (it.artistId == artistId) {
                    if (it.markersInfo?.id == markersInfoItem.id) {
                        sames.add(it)
                    }
                }
            }

            // 見つかったら履歴から削除。
            if (sames.isNotEmpty()) {
                // The file is rewritten only when a matching record was found.
                temp.markerlessAreaSaveItems.remove(sames[0])
                // 更新された履歴情報を保存
                CMSHistoryManager.saveLocalHistoryJSON(temp)
            }

            // キャッシュファイルが存在していたら削除必要
            val downloadDirPath = CMSFileManager.getContentFolderFromMarkersInfoItem(artistId, markersInfoItem)
            if (downloadDirPath.exists()) {
                CMSFileManager.deleteFileIfExists(downloadDirPath)
            }
        }

        /**
         * 履歴データを保存します。
         * @param historyData HistoryData 保存する履歴データ
         */
        @JvmStatic
        fun saveLocalHistoryJSON(historyData: HistoryData) {
            // Gson output is parsed into a JSONObject before writing, so a JSONException here
            // means nothing is written and the old file stays intact.
            try {
                val gson = Gson()
                val json = gson.toJson(historyData)
                val jsonObject = JSONObject(json)

                // 現在のファイルを削除
                val fileHistory = CMSFileManager.fileLocalJsonHistory
                if (fileHistory.exists()) {
                    // The old file is deleted before the new one is written; if creating or
                    // writing then fails, no file remains, and getLocalHistory returns an empty
                    // history.
                    fileHistory.delete()
                }
                // ファイル新規作成
                fileHistory.createNewFile()
                // 履歴情報をファイルに書き込み
                val fileWriter = FileWriter(CMSFileManager.fileLocalJsonHistory)
                fileWriter.write(jsonObject.toString())
                fileWriter.flush()
                fileWriter.close()

            } catch (e: IOException) {
                // Note: ファイルの作成・書き込みに失敗した場合
            } catch (e: JSONException) {
                // Note: JSONObjectの生成に失敗した場合
            }
        }

    }
}
