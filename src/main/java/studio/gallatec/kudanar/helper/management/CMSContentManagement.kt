/*
 * Keeps AR marker, content, thumbnail and markerless data on local storage in step with what the
 * server lists, and reports each outcome through CMSContentManagementInterface. downloadMarker
 * fetches marker details and compares them with the locally saved details. It deletes local files
 * that compareChecksum flags and rewrites marker history. It then queues a
 * CMSFileDownloadInformation entry for every marker file not on disk and hands that list to
 * CMSDownloadManager. The manager reports back through the CMSDownloadManagerInterface overrides
 * here, which forward to the caller. downloadContent does the same for one marker's content and
 * thumbnail files. downloadMarkerless and checkMemberAuth only query the server and pass filtered
 * items or an auth type onward.
 */
package studio.gallatec.kudanar.helper.management

import android.content.Context

import com.google.gson.Gson

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import java.util.Date

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.config.Constant
import studio.gallatec.kudanar.config.EtgmARManagement
import studio.gallatec.kudanar.helper.api.APIClient
import studio.gallatec.kudanar.helper.api.APIInterface
import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem
import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.Details
import studio.gallatec.kudanar.helper.data.artist.MarkerResponse
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.history.HistoryItem
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem
import studio.gallatec.kudanar.helper.data.member.MemberResponse
import studio.gallatec.kudanar.helper.enums.MarkerContentType
import studio.gallatec.kudanar.helper.enums.MarkerType
import studio.gallatec.kudanar.helper.enums.MemberAuthType

/**
 * contentManagementInterface receives every result. context serves the network checks, string
 * resources and API client construction.
 */
class CMSContentManagement(private val contentManagementInterface: CMSContentManagementInterface,
                           private val context: Context
):
    CMSDownloadManagerInterface {

    /**
     * Details from the latest downloadMarker response. saveLocalJSON writes exactly this object,
     * so it must be set before finishedKARMarkerDownload runs.
     */
    private var downloadedMarkerDetails: Details? = null
    /**
     * Built in init with this class as its listener, so its progress and completion calls come
     * back to the overrides below.
     */
    private val downloadsManager: CMSDownloadManager
    /**
     * Null until a download call runs. Each add*Information builder assigns a fresh list before
     * appending, so the `!!` in the helpers holds only when they are reached through those
     * builders.
     */
    private var fileDownloadInformation: ArrayList<CMSFileDownloadInformation>? = null

    private val retrofit: Retrofit

    /**
     * Uses the default client from APIClient. checkMemberAuth builds a separate service for the
     * member auth server.
     */
    private val service: APIInterface

    /**
     * Details read through CMSUtilityFunctions.localMarkerDetail. When this is null,
     * addFileDownloadKARMarkerInformationFromJSON skips all comparisons and deletions.
     */
    private var localMarkerDetails: Details? = null

    /**
     * Adds a content entry only when the plain content path from CMSFileManager does not exist.
     * markersInfoItem must be non-null, or the `!!` throws before anything is queued.
     */
    private fun addFileContentInfoDownloadInformation(artistID: Int,
                                                      markersInfoItem: MarkersInfoItem?,
                                                      contentFileData: ContentFileData,
                                                      kudanFileType: String) {

        val file = File(CMSFileManager.getContentFileFromMarkersInfoItem(artistID, markersInfoItem!!, contentFileData).absolutePath)
        if (!file.exists()) {
            val cmsFileDownload = CMSFileDownloadInformation()
            fileDownloadInformation!!.add(
                cmsFileDownload.initContentInfoWithMarkersInfoItem(
                    artistID,
                    markersInfoItem,
                    contentFileData,
                    kudanFileType
                )
            )
        }
    }

    /**
     * Replaces the list for a single marker: it queues every content file reported missing, then
     * the thumbnail if it is missing. It throws when contentInfo or contentFileDatas is null.
     */
    private fun addFileDownloadContentInformationFromMarkersInfoItem(
        artistID: Int,
        markersInfoItem: MarkersInfoItem,
        type: String
    ) {
        fileDownloadInformation = arrayListOf()
        for (contentFileData in markersInfoItem.contentInfo!!.contentFileDatas!!) {
            if (filesContentMissingFromDirectory(artistID, markersInfoItem, contentFileData)) {
                addFileContentInfoDownloadInformation(artistID, markersInfoItem, contentFileData, type)
            }
        }
        if (filesThumbnailMissingFromDirectory(artistID, markersInfoItem)) {
            addFileThumbnailDownloadInformation(artistID, markersInfoItem, type)
        }
    }

    /**
     * Replaces the list from the server response. If downloadedMarkerDetails is null, the list
     * stays empty and downloadMarker finishes at once.
     */
    private fun addFileDownloadKARMarkerInformationFromJSON(kudanFileType: String) {
        fileDownloadInformation = arrayListOf()

        // For an artist already stored locally, stale files are deleted first. The existence check
        // in addFileKARMarKerDownloadInformation then sees them as missing and queues them again.
        // Example: if the checksum check removes marker 7 of artist 3, marker 7's file no longer
        // exists and its entry is added.
        if (downloadedMarkerDetails != null) {
            if (localMarkerDetails == null) {
                // With no saved details, every served artist's markers go straight to the
                // existence check.
                for (artistDataItem in downloadedMarkerDetails!!.artistDatas!!) {
                    addFileKARMarKerDownloadInformation(artistDataItem, kudanFileType)
                }
            } else {
                for (artistDataItem in downloadedMarkerDetails!!.artistDatas!!) {
                    val localArtistDataItem =
                        CMSUtilityFunctions.getLocalArtistDataItemFromArtistId(localMarkerDetails, artistDataItem.artistId)
                    if (localArtistDataItem != null) {
                        checkDeleteUpdateFileFromArtistDataItem(localArtistDataItem, artistDataItem)
                        // History is rewritten against this artist's served markers before
                        // queueing, so history entries never point at markers the server dropped.
                        checkMarkerHistoryDeleteUpdateFileFromArtistDataItem(artistDataItem)
                        addFileKARMarKerDownloadInformation(artistDataItem, kudanFileType)
                    } else {
                        addFileKARMarKerDownloadInformation(artistDataItem, kudanFileType)
                    }
                }
            }
        }
    }

    /**
     * Queues each marker of the artist whose file path is absent. It throws if markersInfo is
     * null.
     */
    private fun addFileKARMarKerDownloadInformation(
        artistDataItem: ArtistDataItem,
        kudanFileType: String
    ) {
        for (markersInfo in artistDataItem.markersInfo!!) {
            val file = File(CMSFileManager.getMarkerFileFromMarkersInfoItem(artistDataItem.artistId, markersInfo).absolutePath)
            if (!file.exists()) {
                val cmsFileDownload = CMSFileDownloadInformation()
                fileDownloadInformation!!.add(
                    cmsFileDownload.initMarkerWithMarkersInfoItem(
                        artistDataItem.artistId, markersInfo, kudanFileType
                    )
                )
            }
        }
    }

    /**
     * Appends the thumbnail entry whatever the file state. Only the caller's
     * filesThumbnailMissingFromDirectory check decides whether this runs.
     */
    private fun addFileThumbnailDownloadInformation(
        artistID: Int,
        markersInfoItem: MarkersInfoItem,
        kudanFileType: String
    ) {
        val absolutePath = CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistID, markersInfoItem).absolutePath
        File(absolutePath).exists()
        val cmsFileDownload = CMSFileDownloadInformation()
        fileDownloadInformation!!.add(
            cmsFileDownload.initThumbnailWithMarkersInfoItem(
                artistID, markersInfoItem, kudanFileType
            )
        )
    }

    /**
     * Matches one downloaded marker to its local counterpart. With no local match, nothing is
     * deleted and the files are simply downloaded later. When the content types agree, each
     * content file with a local record is deleted if compareChecksum returns true. When the types
     * differ, every local content file is deleted. The thumbnail and the marker file are then
     * checked the same way, and deleted files get requeued afterwards.
     */
    private fun checkDeleteUpdateContentInformationFromMarkersInfoItem(
        localArtistDataItem: ArtistDataItem,
        artistID: Int,
        downloadMarkersInfoItem: MarkersInfoItem
    ) {
        val localMarkersInfoItem =
            CMSUtilityFunctions.getLocalMarkersInfoItemInLocalArtistDataItem(localArtistDataItem, downloadMarkersInfoItem)

        if (localMarkersInfoItem != null) {
            // A type change makes per-file comparison meaningless, so the else branch removes
            // every local content file of the old type.
            if (localMarkersInfoItem.contentInfo?.type == downloadMarkersInfoItem.contentInfo?.type) {
                for (downloadContentFileData in downloadMarkersInfoItem.contentInfo!!.contentFileDatas!!) {
                    val localContentFileData =
                        CMSUtilityFunctions.getLocalContentFileDataInLocalMarkersInfoItem(localMarkersInfoItem, downloadContentFileData)
                    if (localContentFileData != null) {
                        if (CMSUtilityFunctions.compareChecksum(
                                localContentFileData.checksum!!, downloadContentFileData.checksum!!
                            )
                        ) {
                            // delete file locally
                            deleteContentFileData(artistID, localMarkersInfoItem, localContentFileData)
                        }
                    }
                }
            } else {
                for (contentFileData in localMarkersInfoItem.contentInfo?.contentFileDatas!!) {
                    deleteContentFileData(artistID, localMarkersInfoItem, contentFileData)
                }
            }
            // The local thumbnail record and both checksums must exist. If any is missing, `!!`
            // throws and the marker-file check below never runs.
            val localThumbnailFile = CMSUtilityFunctions.getLocalThumbnailInMarkersInfoItemFromArtistId(localArtistDataItem, artistID, downloadMarkersInfoItem)
            if (CMSUtilityFunctions.compareChecksum(
                    localThumbnailFile!!.checksum!!, downloadMarkersInfoItem.thumbnailFiledata!!.checksum!!
                )
            ) {
                deleteThumbnailFile(artistID, localMarkersInfoItem)
            }

            val localMarkerFile = CMSUtilityFunctions.getLocalMarkersInfoItemFromArtistId(localArtistDataItem, artistID, downloadMarkersInfoItem)
            // Unlike the thumbnail, a marker with no local record is skipped here instead of
            // throwing.
            if (localMarkerFile != null) {
                if (CMSUtilityFunctions.compareChecksum(
                        localMarkerFile.checksum!!, downloadMarkersInfoItem.markerFiledata!!.checksum!!
                    )
                ) {
                    deleteMarkerItemFile(artistID, localMarkersInfoItem)
                }
            }
        }
    }

    /**
     * Runs the per-marker comparison for every marker the server lists for this artist. Local
     * markers absent from the download are not visited.
     */
    private fun checkDeleteUpdateFileFromArtistDataItem(
        localArtistDataItem: ArtistDataItem,
        downloadArtistDataItem: ArtistDataItem
    ) {
        for (downloadMarkersInfoItem in downloadArtistDataItem.markersInfo!!) {
            checkDeleteUpdateContentInformationFromMarkersInfoItem(
                localArtistDataItem, downloadArtistDataItem.artistId, downloadMarkersInfoItem
            )
        }
    }

    /**
     * For each history entry, if a served marker has the same id, the entry takes the first such
     * marker's info. If no served marker matches and the entry belongs to this artist, the entry
     * is removed. Entries of other artists are kept. Example: served ids 1 and 2 for artist 3,
     * with history (3, id 2), (3, id 5), (4, id 9), gives an updated first entry, a removed second
     * entry and an untouched third.
     */
    private fun checkMarkerHistoryDeleteUpdateFileFromArtistDataItem(downloadArtistDataItem: ArtistDataItem) {
        val downloadMarkersInfo = downloadArtistDataItem.markersInfo
        val markerHistoryItemList = CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp()
        if (markerHistoryItemList != null) {
            // An explicit iterator allows removal during traversal without a
            // ConcurrentModificationException.
            val iterator = markerHistoryItemList.iterator()
            while (iterator.hasNext()) {
                val historyItem = iterator.next()
                var localHistoryMarkersInfoListSameGetDownloadByID = arrayListOf<MarkersInfoItem>()
                for (downloadMarkerInfo in downloadMarkersInfo!!) {
                    if (downloadMarkerInfo.id == historyItem.markersInfo?.id) {
                        localHistoryMarkersInfoListSameGetDownloadByID.add(downloadMarkerInfo)
                    }
                }
                if (localHistoryMarkersInfoListSameGetDownloadByID.isNotEmpty()) {
                    // same with download's marker
                    historyItem.markersInfo = (localHistoryMarkersInfoListSameGetDownloadByID.first())
                } else if (historyItem.artistId == downloadArtistDataItem.artistId) {
                    iterator.remove()
                }
            }
            // Runs only when a history list exists.
            val history = CMSHistoryManager.getHistory()
            history.markerHistoryItems = markerHistoryItemList
            CMSHistoryManager.saveLocalHistoryJSON(history)
        }
    }

    /**
     * Finds saved markerless area entries with the downloaded item's id. For the first match, it
     * deletes each content file whose local record compareChecksum flags. It then gives that entry
     * the downloaded info and saves the history. Later matches are left as they are.
     */
    private fun checkUpdateMarkerlessAreaSave(downloadMarkersInfoItem: MarkersInfoItem) {
        val markerlessAreaSaveList = CMSHistoryManager.getMarkerlessAreaSaveItemListByDescendingTimeStamp()
        if (markerlessAreaSaveList != null) {
            var matchMarkerlessAreaSaveList = arrayListOf<HistoryItem>()
            for (history in markerlessAreaSaveList) {
                // Every saved entry must carry markersInfo, or the `!!` throws mid-loop.
                if (history.markersInfo!!.id == downloadMarkersInfoItem.id) {
                    matchMarkerlessAreaSaveList.add(history)
                }
            }
            if (matchMarkerlessAreaSaveList.isNotEmpty()) {
                for (downloadContentFileData in downloadMarkersInfoItem.contentInfo?.contentFileDatas!!) {
                    val localContentFileData = CMSUtilityFunctions.getLocalContentFileDataInLocalMarkersInfoItem(
                        matchMarkerlessAreaSaveList.first().markersInfo!!, downloadContentFileData
                    )
                    if (localContentFileData != null) {
                        if (CMSUtilityFunctions.compareChecksum(
                                localContentFileData.checksum!!, downloadContentFileData.checksum!!
                            )
                        ) {
                            // delete file locally
                            deleteContentFileData(
                                matchMarkerlessAreaSaveList.first().artistId, matchMarkerlessAreaSaveList.first().markersInfo!!, localContentFileData
                            )
                        }
                    }
                }
                // The first match came from this same list, so indexOf finds its position for the
                // write back.
                var index = markerlessAreaSaveList.indexOf(matchMarkerlessAreaSaveList.first())
                matchMarkerlessAreaSaveList.first().markersInfo = downloadMarkersInfoItem
                markerlessAreaSaveList[index] = matchMarkerlessAreaSaveList.first()

                val history = CMSHistoryManager.getHistory()
                history.markerlessAreaSaveItems = markerlessAreaSaveList
                CMSHistoryManager.saveLocalHistoryJSON(history)
            }
        }
    }

    /**
     * Returns true only when a deletion actually happens. For a stamp zip it deletes the zip, then
     * the extracted folder beside it, named after the zip without ".zip". For example, .../abc.zip
     * pairs with .../abc. The return value is then the folder deletion's result.
     */
    private fun deleteContentFileData(
        artistID: Int, markersInfoItem: MarkersInfoItem, contentFileData: ContentFileData
    ): Boolean {
        //check stamp -> check zip

        if (markersInfoItem.contentInfo!!.type == MarkerContentType.stamp.value && contentFileData.extension == "zip") {
            val file = CMSFileManager.getContentStampZipFileFromMarkersInfoItem(artistID, markersInfoItem)!!
            if (file.exists()) {
                file.delete()
            }
            val unZipFile =
                File((file.parentFile.absolutePath) + File.separator + file.name.replace(".zip", ""))
            if (unZipFile.exists() && unZipFile.isDirectory) {
                val children = unZipFile.list()
                // File.delete cannot remove a non-empty directory, so the direct children are
                // deleted before the folder itself.
                for (i in children.indices) {
                    File(unZipFile, children[i]).delete()
                }
                return unZipFile.delete()
            }
        } else {
            // For non-stamp content, a single file is removed. The result is false when the file
            // was already absent.
            val file = File(CMSFileManager.getContentFileFromMarkersInfoItem(artistID, markersInfoItem, contentFileData).absolutePath)
            if (file.exists()) {
                return file.delete()
            }
        }

        return false
    }

    /**
     * Removes the artist-level marker file. It returns false when the file is absent or the
     * deletion fails.
     */
    private fun deleteMarkerFile(artistDataItem: ArtistDataItem): Boolean {
        val currMarkerFile = File(CMSFileManager.getMarkerFileFromArtist(artistDataItem).absolutePath)
        return if (currMarkerFile.exists()) {
            currMarkerFile.delete()
        } else false
    }

    /**
     * Removes one marker's file. It returns false when the file is absent or the deletion fails.
     */
    private fun deleteMarkerItemFile(artistID: Int, markersInfoItem: MarkersInfoItem): Boolean {
        val file = File(CMSFileManager.getMarkerFileFromMarkersInfoItem(artistID, markersInfoItem).absolutePath)
        return if (file.exists()) {
            file.delete()
        } else false
    }

    /**
     * Removes one marker's thumbnail. It returns false when the file is absent or the deletion
     * fails.
     */
    private fun deleteThumbnailFile(artistID: Int, markersInfoItem: MarkersInfoItem): Boolean {
        val currThumnailFile = File(CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistID, markersInfoItem).absolutePath)
        return if (currThumnailFile.exists()) {
            currThumnailFile.delete()
        } else false
    }

    //check file for directory = local
    private fun filesContentMissingFromDirectory(
        artistId: Int, markersInfoItem: MarkersInfoItem, contentFileData: ContentFileData
    ): Boolean {
        // Starts from the plain content path, which the stamp-zip branch below replaces.
        val file = CMSFileManager.getContentFileFromMarkersInfoItem(
            artistId, markersInfoItem, contentFileData
        )
        var filePath: String = file.absolutePath
        // A stamp zip counts as present only once its extracted folder exists. A zip that was
        // downloaded but never extracted therefore still reports missing and gets queued again.
        if (markersInfoItem.contentInfo!!.type == MarkerContentType.stamp.value && contentFileData.extension == "zip") {
            val stampFilePath =
                CMSFileManager.getContentStampZipFileFromMarkersInfoItem(artistId, markersInfoItem)!!
            var zipFilePath =
                stampFilePath.parentFile.absolutePath + File.separator + stampFilePath.name.replace(".zip", "")
            filePath = zipFilePath
        }

        return !File(filePath).exists()
    }

    //check marker file = local
    private fun filesMarkerMissingFromDirectory(artistDataItem: ArtistDataItem): Boolean {

        // A marker counts as missing when either the marker file or its completed-marker file is
        // absent. A marker file without the completion file is treated as an unfinished download.
        val markerFile = CMSFileManager.getMarkerFileFromArtist(artistDataItem)
        val markerCompletedFile = CMSFileManager.getMarkerCompletedFileFromArtist(artistDataItem)
        if (!markerFile.exists()) {
            return true
        }
        return !markerCompletedFile.exists()
    }

    //check file for directory = markersItem
    private fun filesMarkersMissingFromDirectory(artistDataItem: ArtistDataItem): Boolean {
        // Looks only at the marker file and ignores the completion file.
        var filePath: String = CMSFileManager.getMarkerFileFromArtist(artistDataItem).absolutePath
        return !File(filePath).exists()
    }

    private fun filesThumbnailMissingFromDirectory(
        artistId: Int,
        markersInfoItem: MarkersInfoItem
    ): Boolean {
        // True when no file exists at the thumbnail path.
        var filePath: String =
            CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistId, markersInfoItem).absolutePath
        return !File(filePath).exists()
    }

    /**
     * Serializes downloadedMarkerDetails with Gson, validates it as a JSONObject, and replaces
     * fileLocalMarkerJsonDetail. If the details are null, Gson yields "null" and JSONObject throws
     * JSONException before the old file is deleted, so the old file survives. IO and JSON errors
     * are swallowed, and the caller continues either way.
     */
    private fun saveLocalJSON() {
        try {
            val gson = Gson()
            val jsonObject = JSONObject(gson.toJson(downloadedMarkerDetails))
            val jsonFile = CMSFileManager.fileLocalMarkerJsonDetail
            if (jsonFile.exists()) {
                jsonFile.delete()
            }
            jsonFile.createNewFile()
            val writer: Writer
            writer = FileWriter(CMSFileManager.fileLocalMarkerJsonDetail)
            writer.write(jsonObject.toString())
            writer.flush()
            writer.close()
        } catch (e: IOException) {
        } catch (e: JSONException) {
        }
    }

    fun checkFilesContentMissingFromDirectory(
        artistID: Int,
        markersInfoItem: MarkersInfoItem
    ): Boolean {
        //check thumbnail -> check content FileData

        var isMissing = filesThumbnailMissingFromDirectory(
            artistID,
            markersInfoItem
        )
        // The call is placed before `||`, so every content file is checked. The result is true if
        // the thumbnail or any content file is missing.
        for (contentFileData in markersInfoItem.contentInfo!!.contentFileDatas!!) {
            isMissing = filesContentMissingFromDirectory(artistID, markersInfoItem, contentFileData) || isMissing
        }
        return isMissing
    }

    fun checkMemberAuth(
        serviceCode: String,
        markersInfoItem: MarkersInfoItem,
        cmsMemberAuthInterface: CMSMemberAuthInterface
    ) {
        // Without a network, only onFailure is called, and start is never signalled.
        if (!CMSUtilityFunctions.isNetworkAvailable(context)) {
            val errorMessage = context.resources.getString(R.string.msg_cant_download)
            cmsMemberAuthInterface.onFailure(errorMessage)
            return
        }
        cmsMemberAuthInterface.start()
        var type: MemberAuthType?
        val conditions = markersInfoItem.conditions
        // Any auth type other than NoneCheck is reported at once with no server call. When
        // conditions is null, onResponse receives null.
        if (conditions?.memberAuthType != MemberAuthType.NoneCheck) {
            type = conditions?.memberAuthType
            cmsMemberAuthInterface.onResponse(type)
            return
        }
        // Reaching this point means memberAuthType equalled NoneCheck, so conditions is non-null.
        val statusId = conditions.memberStatusID
        // Joins the ids with commas, so [3, 8] becomes "3,8". A null list gives an empty string.
        val cid = conditions.cid?.joinToString(",", "", "").orEmpty()
        val krService = EtgmARManagement.getInstance().memberAuthServer
        val service =
            APIClient.getClient(context, krService).create(APIInterface::class.java)
        val call = service.getARMemberAuth(serviceCode, statusId, cid)
        call.enqueue(object : Callback<MemberResponse> {
            override fun onFailure(call: Call<MemberResponse>, t: Throwable) {
                cmsMemberAuthInterface.onFailure(t.message)
            }

            override fun onResponse(
                call: Call<MemberResponse>,
                response: Response<MemberResponse>
            ) {
                // Status 1 reports Member. Any other status goes to onFailure with the body's
                // message, so this path never reports Guest.
                if (response.isSuccessful) {
                    val type =
                        if (response.body()!!.status == 1) MemberAuthType.Member else MemberAuthType.Guest
                    if (response.body()!!.status == 1) {
                        cmsMemberAuthInterface.onResponse(type)
                    } else {
                        cmsMemberAuthInterface.onFailure(response.body()!!.message)
                    }
                } else {
                    // An HTTP error passes the error body text, or null if there is none.
                    val body: ResponseBody? = response.errorBody()
                    cmsMemberAuthInterface.onFailure(body?.string())
                }
            }
        })
    }

    /**
     * Download manager failures reach the caller as cannotDownload.
     */
    override fun couldNotDownloadFile(errorMessage: String) {
        contentManagementInterface.cannotDownload(errorMessage)
    }

    /**
     * Checks the network, rebuilds the list for this marker, and either hands it to the download
     * manager or completes at once.
     */
    fun downloadContent(
        artistID: Int, markersInfoItem: MarkersInfoItem, type: String
    ) {
        if (!CMSUtilityFunctions.isNetworkAvailable(context)) {
            contentManagementInterface.cannotConnectedToNetwork()
            return
        }

        addFileDownloadContentInformationFromMarkersInfoItem(
            artistID, markersInfoItem, type
        )

        if (fileDownloadInformation!!.isNotEmpty()) {
            downloadsManager.downloadContent(
                fileDownloadInformation, artistID, markersInfoItem
            )
        } else {
            // Nothing is missing, so setUpContent is called without any download.
            finishedContentDownload(artistID, markersInfoItem)
        }
    }

    /**
     * Unlike downloadMarkerless, this does not signal startDownload itself. That signal reaches
     * the caller only through the manager's startDownload callback.
     */
    fun downloadMarker() {
        if (!CMSUtilityFunctions.isNetworkAvailable(context)) {
            contentManagementInterface.cannotConnectedToNetwork()
            return
        }
        val apiVersion = Constant.MARKER_API_VERSION
        val serviceId = EtgmARManagement.getInstance().serviceID
        service.getMarker(apiVersion, serviceId).enqueue(object : Callback<MarkerResponse> {
            override fun onResponse(call: Call<MarkerResponse>, response: Response<MarkerResponse>) {
                if (response.isSuccessful) {
                    downloadedMarkerDetails = response.body()!!.details
                    // Local details are re-read right before the comparison, so the delete
                    // decisions reflect the details currently saved.
                    localMarkerDetails = CMSUtilityFunctions.localMarkerDetail
                    addFileDownloadKARMarkerInformationFromJSON(MarkerType.marker.value)
                    if (fileDownloadInformation!!.isNotEmpty()) {
                        downloadsManager.downloadTrackables(
                            fileDownloadInformation, downloadedMarkerDetails
                        )
                    } else {
                        // With nothing to fetch, this goes straight to saving the JSON and setting
                        // up trackers.
                        finishedKARMarkerDownload()
                    }
                } else {
                    contentManagementInterface.cannotDownload(response.body()?.errorMessage)
                }
            }

            override fun onFailure(call: Call<MarkerResponse>, t: Throwable) {
                contentManagementInterface.cannotDownload(t.localizedMessage)
            }
        })
    }

    /**
     * Builds the markerless list shown to the caller. Each item first has its saved area data
     * refreshed, so checkMarkerlessAreaSave reads the updated history.
     */
    fun downloadMarkerless() {
        if (!CMSUtilityFunctions.isNetworkAvailable(context)) {
            contentManagementInterface.cannotConnectedToNetwork()
            return
        }
        contentManagementInterface.startDownload()
        val apiVersion = Constant.MARKERLESS_API_VERSION
        val serviceId = EtgmARManagement.getInstance().serviceID

        service.getMarkerless(apiVersion, serviceId).enqueue(object : Callback<MarkerResponse> {
            override fun onResponse(
                call: Call<MarkerResponse>,
                response: Response<MarkerResponse>
            ) {
                if (response.isSuccessful) {
                    val markerlessDetails = response.body()!!.details
                    var markerlessItems = arrayListOf<MarkerlessItem>()
                    // Throws if the details or artistDatas are null, and then setUpMarkerlesses is
                    // never called.
                    for (artistDataItem in markerlessDetails?.artistDatas!!) {
                        val artistID = artistDataItem.artistId
                        for (markerlessInfoItem in artistDataItem.markerlessesInfo!!) {
                            checkUpdateMarkerlessAreaSave(markerlessInfoItem)
                            val markerlessItem = MarkerlessItem()
                            markerlessItem.artistId = artistID
                            markerlessItem.markerlessInfoItem = markerlessInfoItem
                            markerlessItem.isAreaSave =
                                CMSHistoryManager.checkMarkerlessAreaSave(markerlessInfoItem)
                            val saveStartTime =
                                markerlessInfoItem.conditions?.areaSaveStartTime
                            val saveEndTime =
                                markerlessInfoItem.conditions?.areaSaveEndTime
                            // Each window test uses the current time at the moment of the call.
                            val isSaveTimeInBetween = CMSUtilityFunctions.isDateInBetween(
                                saveStartTime, saveEndTime, Date()
                            )

                            val playStartTime =
                                markerlessInfoItem.conditions?.areaFilePlayStartTime
                            val playEndTime = markerlessInfoItem.conditions?.areaFilePlayEndTime
                            val isPlayTimeInBetween =
                                CMSUtilityFunctions.isDateInBetween(playStartTime, playEndTime, Date())

                            // Area file play is enabled only for an item whose area is saved and
                            // whose play window contains now.
                            if (markerlessItem.isAreaSave) {
                                markerlessItem.isEnableAreaFilePlay = isPlayTimeInBetween
                            } else {
                                markerlessItem.isEnableAreaFilePlay = false
                            }

                            // When areaPlaySavedFlag is true, an item is kept if now is inside the
                            // save window, or if its area is saved and now is inside the play
                            // window. Example: flag true, area not saved, outside the save window
                            // means the item is dropped. Items without the flag are always kept.
                            if (markerlessInfoItem.conditions?.areaPlaySavedFlag == true) {
                                if (isSaveTimeInBetween) {
                                    markerlessItems.add(markerlessItem)
                                } else if (markerlessItem.isAreaSave && isPlayTimeInBetween) {
                                    markerlessItems.add(markerlessItem)
                                }
                            } else {
                                markerlessItems.add(markerlessItem)
                            }
                        }
                    }
                    contentManagementInterface.setUpMarkerlesses(markerlessItems)
                } else {
                    contentManagementInterface.cannotDownload(response.body()?.errorMessage)
                }
            }

            override fun onFailure(call: Call<MarkerResponse>, t: Throwable) {
                contentManagementInterface.cannotDownload(t.localizedMessage)
            }
        })
    }

    /**
     * Content download completion, direct or through the manager, ends in setUpContent.
     */
    override fun finishedContentDownload(artistID: Int, markersInfoItem: MarkersInfoItem) {
        contentManagementInterface.setUpContent(artistID, markersInfoItem)
    }

    /**
     * Writes the downloaded details first, then refreshes localMarkerDetails, and only then builds
     * the tracker list for setUpTrackers.
     */
    override fun finishedKARMarkerDownload() {
        saveLocalJSON()
        localMarkerDetails = CMSUtilityFunctions.localMarkerDetail
        val list: ArrayList<ArtistDataItem> =
            CMSUtilityFunctions.loadArtistDataItemFromDetail(localMarkerDetails)
        contentManagementInterface.setUpTrackers(list)
    }

    /**
     * Progress values pass through unchanged.
     */
    override fun progressDownload(currentProgress: Int) {
        contentManagementInterface.progressDownload(currentProgress)
    }

    /**
     * Forwards the manager's start signal. This is the only start notice for downloadMarker.
     */
    override fun startDownload() {
        contentManagementInterface.startDownload()
    }

    /**
     * downloadsManager is created with `this` before retrofit and service are assigned. The
     * manager must not call back into this class while it is being constructed.
     */
    init {
        downloadsManager = CMSDownloadManager(this, context)
        retrofit = APIClient.getClient(context)
        service = retrofit.create(APIInterface::class.java)
    }
}
