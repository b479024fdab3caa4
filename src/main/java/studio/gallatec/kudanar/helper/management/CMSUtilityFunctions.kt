/*
 * Utility functions for the content-management side of the AR helper. They compare checksums and
 * timestamps to decide whether local data is outdated or expired, and report network state. They
 * also load the locally stored marker and markerless detail JSON files with Gson and search the
 * loaded Details tree (artists, then markers by code, then content files) for the first match.
 * Every date function uses the pattern "yyyy-MM-dd HH:mm:ss" with an English locale.
 */
package studio.gallatec.kudanar.helper.management

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri

import com.google.gson.Gson

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.log10
import kotlin.math.pow

import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem
import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.Details
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.artist.ThumbnailFileData
import studio.gallatec.kudanar.helper.data.config.ARLibConfig

object CMSUtilityFunctions {

    @JvmStatic
    fun compareChecksum(localChecksum: String, downloadedChecksum: String): Boolean {
        return localChecksum != downloadedChecksum
    }

    @JvmStatic
    fun compareDates(local: String?, downloaded: String?): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        try {
            val dataDate = sdf.parse(local!!)
            val serverDate = sdf.parse(downloaded!!)

            if (dataDate.before(serverDate)) {
                return true
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    @JvmStatic
    fun expiryDate(stringDate: String?): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        try {
            val selectedDate = sdf.parse(stringDate!!)
            val nowDate = Date()
            if (selectedDate.before(nowDate)) {
                return true
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    @JvmStatic
    fun getConnectionType(context: Context): ConnectionType {
        val result = ConnectionType.none
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        cm?.let {
            val networkCapabilities = it.getNetworkCapabilities(it.activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return ConnectionType.wifi
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return ConnectionType.mobile
                }
            }
        }
        return result
    }

    @JvmStatic
    fun getFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // digitGroups is the base-1024 magnitude. For example, 1536 gives about 1.06, truncated to
        // 1, so the result is "1.5 KB"; 500 gives 0 and "500 B".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.##").format(size / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
    }

    @JvmStatic
    fun getLocalArtistDataItemFromArtistId(localDetail: Details?, artistId: Int): ArtistDataItem? {
        localDetail?.let {
            val listResult = it.artistDatas!!.filter { artistDataItem ->
                artistDataItem.artistId == artistId
            }
            if (listResult.isNotEmpty()) {
                return listResult[0]
            }
        }
        return null
    }

    @JvmStatic
    fun getLocalContentFileDataInLocalMarkersInfoItem(localMarkersInfoItem: MarkersInfoItem, contentFileData: ContentFileData): ContentFileData? {
        val listResult = localMarkersInfoItem.contentInfo?.contentFileDatas!!.filter { item ->
            item.fileName == contentFileData.fileName && item.id == contentFileData.id
        }
        if (listResult.isNotEmpty()) {
            return listResult[0]
        }
        return null
    }

    @JvmStatic
    val localMarkerDetail: Details?
        get() {
            val mMarkerJsonPath = CMSFileManager.fileLocalMarkerJsonDetail
            if (mMarkerJsonPath.exists()) {
                try {
                    val jsonString = readFile(mMarkerJsonPath.path)
                    return Gson().fromJson(jsonString, Details::class.java)
                } catch (e: Exception) {
                }
            }
            return null
        }

    @JvmStatic
    val localMarkerlessDetail: Details?
        get() {
            val mMarkerJsonPath = CMSFileManager.fileLocalMarkerlessJsonDetail
            if (mMarkerJsonPath.exists()) {
                try {
                    val jsonString = readFile(mMarkerJsonPath.path)
                    return Gson().fromJson(jsonString, Details::class.java)
                } catch (e: Exception) {
                }
            }
            return null
        }

    @JvmStatic
    fun getLocalMarkersInfoItemInLocalArtistDataItem(localArtistDataItem: ArtistDataItem?, markersInfoItem: MarkersInfoItem): MarkersInfoItem? {
        localArtistDataItem?.let {
            val listResult = it.markersInfo!!.filter { item ->
                item.code == markersInfoItem.code
            }
            if (listResult.isNotEmpty()) {
                return listResult[0]
            }
        }
        return null
    }

    @JvmStatic
    fun getLocalThumbnailInMarkersInfoItemFromArtistId(localArtistDataItem: ArtistDataItem?, artistId: Int, markersInfoItem: MarkersInfoItem): ThumbnailFileData? {
        localArtistDataItem?.let {
            val listResult = it.markersInfo!!.filter { item ->
                item.code == markersInfoItem.code
            }
            if (listResult.isNotEmpty()) {
                listResult[0]?.let { item ->
                    return item.thumbnailFiledata
                }
            }
        }
        return null
    }

    /**
     * Looks up the marker by code only, like the thumbnail lookup, but returns the marker file
     * data instead.
     */
    fun getLocalMarkersInfoItemFromArtistId(localArtistDataItem: ArtistDataItem?, artistId: Int, markersInfoItem: MarkersInfoItem): ThumbnailFileData? {
        localArtistDataItem?.let {
            val listResult = it.markersInfo!!.filter { item ->
                item.code == markersInfoItem.code
            }
            if (listResult.isNotEmpty()) {
                listResult[0]?.let { item ->
                    return item.markerFiledata
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getMarkerInfoFromName(artistDataItem: ArtistDataItem, name: String): MarkersInfoItem? {
        val listResult = artistDataItem.markersInfo!!.filter { item ->
            item.code == name
        }
        if (listResult.isNotEmpty()) {
            return listResult[0]
        }
        return null
    }

    @JvmStatic
    fun isDateInBetween(stringStartDate: String?, stringEndDate: String?, nowDate: Date): Boolean {
        stringStartDate?.let {
            stringEndDate?.let {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val startDate = sdf.parse(stringStartDate)
                val endDate = sdf.parse(stringEndDate)
                if (nowDate.before(startDate) || nowDate.after(endDate)) return false
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // Relies on activeNetworkInfo and its connected flag rather than on the network
        // capabilities used in getConnectionType.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected) {
            return true
        }
        return false
    }

    @JvmStatic
    fun loadARLibConfigJSONFromAsset(context: Context): ARLibConfig {
        // Reads the whole ARLibConfig.json from the app assets, and use closes the reader; a
        // missing asset throws rather than returning a default.
        val jsonString = context.assets.open("ARLibConfig.json").bufferedReader().use { it.readText() }
        return Gson().fromJson(jsonString, ARLibConfig::class.java)
    }

    @JvmStatic
    fun loadArtistDataItemFromDetail(details: Details?): ArrayList<ArtistDataItem> {
        val arrayResult = arrayListOf<ArtistDataItem>()
        // For Local Data
        details?.let {
            it.artistDatas!!.forEach { item ->
                arrayResult.add(item)
            }
        }
        return arrayResult
    }

    @JvmStatic
    fun md5(s: String): String {
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF keeps negative bytes from sign-extending. Padding then turns a
                // value like 0x0A from "a" into "0a", so each byte takes exactly two characters.
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2)
                    h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()

        } catch (e: NoSuchAlgorithmException) {
        }

        return ""
    }

    // Joins the file's lines without line separators
    @Throws(IOException::class)
    private fun readFile(filePath: String): String {
        val builder = StringBuilder()
        BufferedReader(FileReader(filePath)).use { reader ->
            while (true) {
                val line = reader.readLine() ?: break
                builder.append(line)
            }
        }
        return builder.toString()
    }

    @JvmStatic
    private fun shareImage(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/jpeg"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "Share Image"))
    }

    @JvmStatic
    fun toStringDate(date: Date?): String {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        return df.format(date)
    }

    @JvmStatic
    fun toStringDateFormat(stringDate: String?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        try {
            val date = sdf.parse(stringDate!!)
            val df = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)
            return df.format(date)
        } catch (e: Exception) {
        }
        return ""
    }

    @JvmStatic
    fun toTimeStampStringDate(date: Date?): String {
        val df = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
        return df.format(date)
    }
}
