package studio.gallatec.kudanar.helper.management

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import studio.gallatec.kudanar.activitys.ARViewActivity
import studio.gallatec.kudanar.config.EtgmARManagement
import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem
import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

object CMSFileManager {
    private const val FOLDER_NAME_ASSETS = "Assets"
    private const val FOLDER_MARKER_COMPLETED = "completed.txt"
    /**
     * The cache and non-cache JSON constants hold the same file names; the cache and files
     * locations differ only in the root directory each name is joined to.
     */
    private const val FILE_CAHCE_JSON_HISTORY = "data_history.json"
    private const val FILE_CAHCE_JSON_MARKER_INFO = "data_marker.json"
    private const val FILE_JSON_HISTORY = "data_history.json"
    private const val FILE_JSON_MARKER_INFO = "data_marker.json"
    private const val FILE_JSON_MARKERLESS_INFO = "data_markerless.json"
    /**
     * On API 29 and later, inserts a MediaStore row under DCIM/<memberAlbumName> and writes
     * through the returned Uri. On older releases, writes a file straight into the public DCIM
     * album folder, registers it with MediaStore by absolute path, and returns a FileProvider Uri
     * with authority '<packageName>.provider', which must match a provider the app declares. In
     * both cases the bitmap is compressed at quality 100, then the stream is flushed and closed
     * before returning.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveImageToGallery(context: Context, bitmap: Bitmap, name: String): Uri {
        var fileUri: Uri? = null
        var oStream: OutputStream? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android 10
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" + EtgmARManagement.getInstance().memberAlbumName
            )
            // Get the Uri of the MediaStore
            val resolver = context.contentResolver
            // insert may return null, and the !! on the next line then throws a
            // NullPointerException.
            fileUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // Update stream allow put the file in the URI
            oStream = resolver.openOutputStream(fileUri!!)
        } else {
            //Android 9 and less
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator + EtgmARManagement.getInstance().memberAlbumName
            val dirs = File(imagesDir)
            // mkdir creates only the last level, so the DCIM directory itself must already exist.
            if (!dirs.exists()) dirs.mkdir()
            // Get the file and the Uri of the file
            val authorities = context.packageName
            val image = File(imagesDir, "$name.png")
            oStream = FileOutputStream(image)
            fileUri = FileProvider.getUriForFile(context, "$authorities.provider", image)
            // Add the image to the system gallery
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(
                    MediaStore.Images.Media.DATE_TAKEN,
                    System.currentTimeMillis()
                )
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.DATA, image.absolutePath)
            }
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
        if (oStream != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream)
        }
        oStream!!.flush()
        oStream.close()
        return fileUri
    }

    /**
     * Deletes a file or a whole directory tree; a missing path is left alone.
     */
    @JvmStatic
    fun deleteFileIfExists(file: File) {
        if (file.exists()) {
            file.deleteRecursively()
        }
    }

    /**
     * String overload with the same behaviour as the File overload above.
     */
    @JvmStatic
    fun deleteFileIfExists(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            file.deleteRecursively()
        }
    }

    /**
     * Sums fileSize over the list, and an empty list gives 0. A null entry or a null size throws
     * through the !!.
     */
    @JvmStatic
    fun getAllTotalFileSize(fileDownloadInformation: List<CMSFileDownloadInformation?>): Long {
        return fileDownloadInformation.sumByLong { it?.fileSize!! }
    }

    /**
     * Same summation over totalBytesRead, with the same null and empty-list rules.
     */
    @JvmStatic
    fun getAllTotalBytesRead(fileDownloadInformation: List<CMSFileDownloadInformation?>): Long {
        return fileDownloadInformation.sumByLong { it?.totalBytesRead!! }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to the given path and returns its absolute path.
     * Exceptions are caught and ignored, so a returned path does not show that the write
     * succeeded.
     */
    @JvmStatic
    fun saveImage(image: Bitmap, filePath: String): String {
        val pictureFile = File(filePath)
        val mFilePath = pictureFile.absolutePath
        try {
            val fos = FileOutputStream(pictureFile)
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
        } catch (e: Exception) {
        }
        return mFilePath
    }

    /**
     * Writes to <externalCacheDir>/<name>.png, deleting any older file of that name first, then
     * returns the absolute path. As in saveImage, write errors are ignored.
     */
    @JvmStatic
    fun saveImageCacheDir(finalBitmap: Bitmap, name: String): String {
        val root = ARViewActivity.mContext.externalCacheDir.toString()
        val myDir = File(root)
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        val fname = "$name.png"
        val file = File(myDir, fname)
        if (file.exists()) {
            file.delete()
        }
        try {
            val out = FileOutputStream(file)
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
        }
        return file.absolutePath
    }

    /**
     * Rebuilt on each access from the current root folder, so it follows rootFolderDirectory's
     * fallback to internal storage.
     */
    @JvmStatic
    val fileLocalJsonHistory: File
        get() = File(rootFolderDirectory + File.separator + FILE_JSON_HISTORY)
    /**
     * Cache-location history JSON; being private, it is only read by cacheDataMigration.
     */
    @JvmStatic
    private val fileLocalCacheJsonHistory: File
        private get() = File(rootCacheDirectory + File.separator + FILE_CAHCE_JSON_HISTORY)

    /**
     * Moves the Assets tree, the history JSON and the marker JSON from rootCacheDirectory to
     * rootFolderDirectory. Each source is deleted only after its copy returns.
     */
    @JvmStatic
    fun cacheDataMigration() {
        //migracao cache assets
        val newDir = File(assetsFolderDirectory)
        val oldDir = File(assetsCacheFolderDirectory)
        if (oldDir.exists()) {
            // With overwrite set to false, copyRecursively throws FileAlreadyExistsException if a
            // target file already exists. The exception leaves this method before the delete, so
            // the old folder stays in place.
            oldDir.copyRecursively(newDir, false)
            oldDir.deleteRecursively()
        }
        //migracao json historico
        val fileHistory = fileLocalJsonHistory
        val fileCacheHistory = fileLocalCacheJsonHistory
        // The JSON is moved only when the new location lacks it, so a file already in the
        // files-based location is never overwritten.
        if (fileCacheHistory.exists() && !fileHistory.exists()) {
            fileCacheHistory.copyRecursively(fileHistory)
            fileCacheHistory.deleteRecursively()
        }
        // Same move-if-absent rule for the marker JSON.
        val fileMarker = fileLocalMarkerJsonDetail
        val fileCacheMarker = fileLocalCacheMarkerJsonDetail
        if (fileCacheMarker.exists() && !fileMarker.exists()) {
            fileCacheMarker.copyRecursively(fileMarker)
            fileCacheMarker.deleteRecursively()
        }
    }

    @JvmStatic
    val fileLocalMarkerJsonDetail: File
        get() = File(rootFolderDirectory + File.separator + FILE_JSON_MARKER_INFO)
    /**
     * Lives under the root folder like the other JSON files, but has no cache-location counterpart
     * to migrate.
     */
    @JvmStatic
    val fileLocalMarkerlessJsonDetail: File
        get() = File(rootFolderDirectory + File.separator + FILE_JSON_MARKERLESS_INFO)
    @JvmStatic
    private val fileLocalCacheMarkerJsonDetail: File
        private get() = File(rootCacheDirectory + File.separator + FILE_CAHCE_JSON_MARKER_INFO)
    /**
     * The getter creates Assets under the root folder on each read and returns it with a trailing
     * separator. Callers append artistId directly: '<root>/Assets/' + 12 gives '<root>/Assets/12'.
     */
    val assetsFolderDirectory: String
        get() {
            val assetFolder = File(rootFolderDirectory + File.separator + FOLDER_NAME_ASSETS)
            if (!assetFolder.exists()) {
                assetFolder.mkdirs()
            }
            return assetFolder.absolutePath + File.separator
        }
    /**
     * Same layout under rootCacheDirectory; this is the source folder for cacheDataMigration.
     */
    private val assetsCacheFolderDirectory: String
        private get() {
            val assetFolder = File(rootCacheDirectory + File.separator + FOLDER_NAME_ASSETS)
            if (!assetFolder.exists()) {
                assetFolder.mkdirs()
            }
            return assetFolder.absolutePath + File.separator
        }

    /**
     * Returns the path saveImageCacheDir would write for this name and deletes any existing file
     * there; it does not create a new file.
     */
    @JvmStatic
    fun getCacheFullPath(name: String): String {
        val root = ARViewActivity.mContext.externalCacheDir.toString()
        val myDir = File(root)
        if (!myDir.exists()) {
            myDir.mkdirs()
        }

        val fname = "$name.png"
        val file = File(myDir, fname)
        if (file.exists()) {
            file.delete()
        }

        return file.absolutePath
    }

    /**
     * Yields '<root>/<memberAlbumName>/<timestamp>.jpg'. The album folder is created, but the file
     * itself is not.
     */
    @JvmStatic
    fun createImageFile(): File {
        val storageDir = imageFolderDirectory
        return File(
            storageDir + createImageFileName() + ".jpg"
        )
    }

    @JvmStatic
    fun createImageFileName(): String {
        // Timestamp pattern yyyyMMddHHmmss with second resolution, so two calls within the same
        // second give the same name.
        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
        return "$timeStamp"
    }

    /**
     * Creates the memberAlbumName folder under the root folder when needed and ends the path with
     * a separator.
     */
    val imageFolderDirectory: String
        get() {
            val foldername = File(rootFolderDirectory + File.separator + EtgmARManagement.getInstance().memberAlbumName);
            if (!foldername.exists()) {
                foldername.mkdirs()
            }
            return foldername.absolutePath + File.separator
        }
    /**
     * Prefers the app-specific external files directory. When getExternalFilesDir returns null
     * (external storage unavailable), it falls back to internal filesDir.
     */
    val rootFolderDirectory: String
        get() {
            var rootFolder = ARViewActivity.mContext.getExternalFilesDir(null)
                if (rootFolder == null) {
                    return ARViewActivity.mContext.filesDir.absolutePath
                }
            return rootFolder.absolutePath
        }

    /**
     * Returns an 'ar' folder: under internal filesDir when externalCacheDir is null, otherwise
     * under getExternalFilesDir(null). The externalCacheDir value only selects the branch and is
     * not part of the returned path.
     */
    private val rootCacheDirectory: String
        get() {
            var rootFolder = ARViewActivity.mContext.externalCacheDir
                if (rootFolder ==null) {
                    val file = File(ARViewActivity.mContext.filesDir, "ar").absolutePath
                    return file
                }
            //default externam directory
            val file = File(
                    ARViewActivity.mContext.getExternalFilesDir(null), "ar").absolutePath
            return file
        }

    /**
     * Long-valued sum used by the two total helpers; the fold starts at 0L, so an empty iterable
     * gives 0.
     */
    inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
        return fold(0L) { ac, e -> ac + selector(e) }
    }

    @JvmStatic
    fun getUriFromFileDownloadInformation(downloadInformation: CMSFileDownloadInformation): Uri {
        val file = getFileDownloadInformation(downloadInformation)
        return Uri.fromFile(file)
    }

    /**
     * Takes the parent of filePath, creates it if missing, and joins fileTitle to it, so the last
     * segment of filePath is replaced. For example, filePath '/a/b/x.tmp' with title 'y.png' gives
     * '/a/b/y.png'.
     */
    @JvmStatic
    fun getFileDownloadInformation(downloadInformation: CMSFileDownloadInformation): File {
        var file = File(downloadInformation.filePath!!)
        file = file.parentFile
        if (!file.exists()) {
            file.mkdirs()
        }
        file = File(file, downloadInformation.fileTitle!!)
        return file
    }

    /**
     * Artist-level files sit directly in Assets/<artistId>, while the MarkersInfoItem helpers
     * further down add a <marker id> folder.
     */
    @JvmStatic
    fun getMarkerFileFromArtist(artistDataItem: ArtistDataItem): File {
        return File(getRootArtistFolder(artistDataItem) + File.separator + artistDataItem.kARMarkerFileData!!.fileName)
    }

    /**
     * Resolves Assets/<artistId>/completed.txt through getRootArtistFolder.
     */
    @JvmStatic
    fun getMarkerCompletedFileFromArtist(artistDataItem: ArtistDataItem): File {
        return File(getRootArtistFolder(artistDataItem) + File.separator + FOLDER_MARKER_COMPLETED)
    }

    /**
     * Builds the same Assets/<artistId>/completed.txt path as getMarkerCompletedFileFromArtist,
     * but by hand.
     */
    @JvmStatic
    fun getMarkerCompletedTextFile(artistDataItem: ArtistDataItem): File {
        return File(assetsFolderDirectory + artistDataItem.artistId + File.separator + FOLDER_MARKER_COMPLETED)
    }

    /**
     * Marker and thumbnail files in this form are joined to the artist folder, not to a per-marker
     * folder.
     */
    fun getMarkerDataFileFromArtist(artistDataItem: ArtistDataItem, markerInfo: MarkersInfoItem): File {
        return File(getRootArtistFolder(artistDataItem) + File.separator + markerInfo.markerFiledata!!.fileName)
    }

    fun getThumbFileFromArtist(artistDataItem: ArtistDataItem, markerInfo: MarkersInfoItem): File {
        return File(getRootArtistFolder(artistDataItem) + File.separator + markerInfo.thumbnailFiledata!!.fileName)
    }

    @JvmStatic
    fun getMarkerFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File {
        return File(getContentFolderFromMarkersInfoItem(artistId, markersInfoItem).absolutePath + File.separator + markersInfoItem.markerFiledata!!.fileName)
    }

    /**
     * Base folder for per-marker content, Assets/<artistId>/<marker id>; the helpers below join a
     * file name to it.
     */
    @JvmStatic
    fun getContentFolderFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File {
        return File(assetsFolderDirectory + artistId + File.separator + markersInfoItem.id)
    }

    @JvmStatic
    fun getThumbnailFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File {
        return File(getContentFolderFromMarkersInfoItem(artistId, markersInfoItem).absolutePath + File.separator + markersInfoItem.thumbnailFiledata!!.fileName)
    }

    /**
     * Uses the first entry of contentFileDatas, so an empty list throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getContentFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File {
        return File(getContentFolderFromMarkersInfoItem(artistId, markersInfoItem).absolutePath + File.separator + markersInfoItem.contentInfo!!.contentFileDatas!![0].fileName)
    }

    @JvmStatic
    fun getContentFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem, contentFileData: ContentFileData): File {
        return File(getContentFolderFromMarkersInfoItem(artistId, markersInfoItem).absolutePath + File.separator + contentFileData.fileName)
    }

    /**
     * Reads the Uri line by line and joins the lines without their line breaks. On an IOException
     * it returns whatever was read so far, which may be an empty string.
     */
    private fun readTextFile(context: Context, uri: Uri): String {
        var reader: BufferedReader? = null
        val builder = StringBuilder()
        try {
            reader = BufferedReader(InputStreamReader(context.contentResolver.openInputStream(uri)))
            var line: String? = ""
            while (reader.readLine().also { line = it } != null) {
                builder.append(line)
            }
        } catch (e: IOException) {
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
            }
        }
        return builder.toString()
    }

    /**
     * Returns null when the marker has no 'armodel' entry; the file's existence is not checked.
     */
    @JvmStatic
    fun getContent3DModelFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File? {
        val contentFileData: ContentFileData? = getContentFileData3DModelFromMarkersInfoItem(markersInfoItem)
        if (contentFileData != null) {
            return File(assetsFolderDirectory + artistId + File.separator + markersInfoItem.id + File.separator + contentFileData.fileName)
        }
        return null
    }

    /**
     * Path for the texture chosen by getContentFileData3DTextureFromMarkersInfoItem, or null when
     * there is none.
     */
    @JvmStatic
    fun getContent3DTextureFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File? {
        val contentFileData: ContentFileData? = getContentFileData3DTextureFromMarkersInfoItem(markersInfoItem)
        if (contentFileData != null) {
            return File(assetsFolderDirectory + artistId + File.separator + markersInfoItem.id + File.separator + contentFileData.fileName)
        }
        return null
    }


    /**
     * Path for the first 'mp4' entry, or null when there is none.
     */
    @JvmStatic
    fun getContent3DMovieFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File? {
        val contentFileData: ContentFileData? = getContentFileData3DMovieFromMarkersInfoItem(markersInfoItem)
        if (contentFileData != null) {
            return File(assetsFolderDirectory + artistId + File.separator + markersInfoItem.id + File.separator + contentFileData.fileName)
        }
        return null
    }

    /**
     * Returns the first entry whose extension equals 'armodel' exactly, so the match is
     * case-sensitive. A null contentInfo or a null list throws.
     */
    @JvmStatic
    fun getContentFileData3DModelFromMarkersInfoItem(markersInfoItem: MarkersInfoItem): ContentFileData? {
        val modelFiles = ArrayList<ContentFileData>()
        for (fileData in markersInfoItem.contentInfo!!.contentFileDatas!!) {
            if (fileData.extension == "armodel") {
                modelFiles.add(fileData)
            }
        }
        if (!modelFiles.isEmpty()) {
            return modelFiles.get(0)
        }
        return null
    }

    private fun getContentFileData3DMovieFromMarkersInfoItem(markersInfoItem: MarkersInfoItem): ContentFileData? {
        val movieFiles = ArrayList<ContentFileData>()
        for (fileData in markersInfoItem.contentInfo!!.contentFileDatas!!) {
            if (fileData.extension == "mp4") {
                movieFiles.add(fileData)
            }
        }
        if (!movieFiles.isEmpty()) {
            return movieFiles[0]
        }
        return null
    }

    /**
     * A png entry wins over a jpeg entry whatever their order in the list, and an extension of
     * 'jpg' matches neither.
     */
    private fun getContentFileData3DTextureFromMarkersInfoItem(markersInfoItem: MarkersInfoItem): ContentFileData? {
        val pngFiles = ArrayList<ContentFileData>()
        for (fileData in markersInfoItem.contentInfo!!.contentFileDatas!!) {
            if (fileData.extension == "png") {
                pngFiles.add(fileData)
            }
        }

        val jpegFiles = ArrayList<ContentFileData>()
        for (fileData in markersInfoItem.contentInfo!!.contentFileDatas!!) {
            if (fileData.extension == "jpeg") {
                jpegFiles.add(fileData)
            }
        }

        if (!pngFiles.isEmpty()) {
            return pngFiles[0]
        }

        if (!jpegFiles.isEmpty()) {
            return jpegFiles[0]
        }

        return null
    }


    /**
     * Path of the first 'zip' content file inside the marker folder, or null when there is none.
     */
    @JvmStatic
    fun getContentStampZipFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File? {
        val contentFileData: ContentFileData? = getContentFileDataStampFromMarkersInfoItem(markersInfoItem)
        if (contentFileData != null) {
            return File(assetsFolderDirectory + artistId + File.separator + markersInfoItem.id + File.separator + contentFileData.fileName)
        }
        return null
    }

    /**
     * The folder name is the zip file name with every '.zip' removed: 'stamp.zip' gives the folder
     * 'stamp' beside it.
     */
    @JvmStatic
    fun getContentStampUnZipFolderFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File? {
        val contentFileData: ContentFileData? = getContentFileDataStampFromMarkersInfoItem(markersInfoItem)
        if (contentFileData != null) {
            return File(assetsFolderDirectory  + artistId + File.separator + markersInfoItem.id + File.separator + contentFileData.fileName!!.replace(".zip", ""))
        }
        return null
    }

    /**
     * Picks the first 'zip' entry by exact extension match.
     */
    private fun getContentFileDataStampFromMarkersInfoItem(markersInfoItem: MarkersInfoItem): ContentFileData? {
        val zipFiles = ArrayList<ContentFileData>()
        for (fileData in markersInfoItem.contentInfo!!.contentFileDatas!!) {
            if (fileData.extension == "zip") {
                zipFiles.add(fileData)
            }
        }
        if (!zipFiles.isEmpty()) {
            return zipFiles.get(0)
        }
        return null
    }


    /**
     * Reads the first content file as text via getContentFileFromMarkersInfoItem, and returns null
     * when that file is absent.
     */
    @JvmStatic
    fun getContentStringUrlFromMarkersInfoItem(context: Context, artistId: Int, markersInfoItem: MarkersInfoItem): String? {
        val contentFile = getContentFileFromMarkersInfoItem(artistId,markersInfoItem)
        if (contentFile.exists()) {
            return readTextFile(context, Uri.fromFile(contentFile))
        }
        return null
    }

    /**
     * The result has no trailing separator, so callers add File.separator before a file name.
     */
    private fun getRootArtistFolder(artistDataItem: ArtistDataItem): String {
        return assetsFolderDirectory + artistDataItem.artistId
    }

    @JvmStatic
    fun getARImageTrackableFromARImageTrackableName(trackableDatabase: AugmentedImageDatabase?, name: String): AugmentedImage? {
        return null
    }
}
