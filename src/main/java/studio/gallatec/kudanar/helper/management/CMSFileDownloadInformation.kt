/*
 * Holds the download state for one CMS file: source URL, id, title, local path, byte counts and
 * status flags. Each init method fills these fields from a different piece of artist data and
 * takes the local path from CMSFileManager. Each one also resets the flags to not downloading and
 * not complete and sets taskIdentifier to -1. It returns this, so it can be chained straight after
 * construction.
 */
package studio.gallatec.kudanar.helper.management

import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem
import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

open class CMSFileDownloadInformation {
    var downloadSource: String? = null
    var fileId: Int = 0
    var fileTitle: String? = null
    var filePath: String? = null
    var totalBytesRead: Long = 0
    /**
     * The 10000 default remains unless an init method assigns a size from the file data.
     */
    var fileSize: Long = 10000
    /**
     * isDownloading and downloadIsComplete stay null until an init method sets both to false.
     */
    var isDownloading: Boolean? = null
    var taskIdentifier: Long = 0
    var downloadIsComplete: Boolean? = null

    open fun initContentInfoWithMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem?,
        contentFileData: ContentFileData,
        type : String
    ): CMSFileDownloadInformation {
        this.fileId = contentFileData.id
        this.downloadSource = contentFileData.downloadUrl
        this.fileTitle = contentFileData.fileName

        // Requires a non-null markersInfoItem; a null value throws NullPointerException at the !!
        // operator.
        this.filePath = CMSFileManager.getContentFileFromMarkersInfoItem(artistId, markersInfoItem!!, contentFileData).absolutePath
        this.fileSize = contentFileData.fileBytes
        this.isDownloading = false
        this.downloadIsComplete = false
        this.taskIdentifier = -1
        return this
    }

    open fun initKARMarkerWithArtistDataItem(artistDataItem: ArtistDataItem, type : String): CMSFileDownloadInformation {
        // Throws NullPointerException if the artist has no kARMarkerFileData.
        val karMarkerFileData = artistDataItem.kARMarkerFileData!!
        this.fileId = karMarkerFileData.id
        this.downloadSource = karMarkerFileData.downloadUrl
        this.fileTitle = karMarkerFileData.fileName

        this.filePath = CMSFileManager.getMarkerFileFromArtist(artistDataItem).absolutePath
        this.fileSize = karMarkerFileData.fileBytes
        this.isDownloading = false
        this.downloadIsComplete = false
        this.taskIdentifier = -1
        return this
    }

    open fun initMarkerWithMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
        type : String
    ): CMSFileDownloadInformation {
        // Throws NullPointerException if the item has no markerFiledata.
        val markerFileData = markersInfoItem.markerFiledata!!
        this.fileId = markerFileData.id
        this.downloadSource = markerFileData.downloadUrl
        this.fileTitle = markerFileData.fileName

        this.filePath = CMSFileManager.getMarkerFileFromMarkersInfoItem(artistId, markersInfoItem).absolutePath
        // Marker files get the fixed 10000 value rather than fileBytes from their file data.
        this.fileSize = 10000
        this.isDownloading = false
        this.downloadIsComplete = false
        this.taskIdentifier = -1
        return this
    }

    open fun initThumbnailWithMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
        type : String
    ): CMSFileDownloadInformation {
        // Throws NullPointerException if the item has no thumbnailFiledata.
        val thumbnailFileData = markersInfoItem.thumbnailFiledata!!
        this.fileId = thumbnailFileData.id
        this.downloadSource = thumbnailFileData.downloadUrl
        this.fileTitle = thumbnailFileData.fileName

        this.filePath = CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistId, markersInfoItem).absolutePath
        this.fileSize = thumbnailFileData.fileBytes
        this.isDownloading = false
        this.downloadIsComplete = false
        this.taskIdentifier = -1
        return this
    }
}
