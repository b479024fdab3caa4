/*
 * Runs each download batch on a new thread, streaming the files in list order to their paths and
 * unpacking zip files next to them. Progress is the bytes read across the whole batch over the
 * summed sizes. Every callback is posted to the main looper, and the first failure ends the batch.
 */
package studio.gallatec.kudanar.helper.management

import android.content.Context
import android.os.Handler
import android.os.Looper

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

import studio.gallatec.kudanar.helper.api.APIClient
import studio.gallatec.kudanar.helper.api.APIInterface
import studio.gallatec.kudanar.helper.data.artist.Details
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

/**
 * Downloads the queued files one after another on a worker thread and reports start, progress,
 * failure and completion to its callback on the main thread. A downloaded stamp zip is unpacked
 * into the folder named like the zip without ".zip".
 */
class CMSDownloadManager(private val callback: CMSDownloadManagerInterface, private val context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun downloadContent(list: ArrayList<CMSFileDownloadInformation>?, artistId: Int, item: MarkersInfoItem) {
        download(list) { callback.finishedContentDownload(artistId, item) }
    }

    fun downloadTrackables(list: ArrayList<CMSFileDownloadInformation>?, details: Details?) {
        download(list) { callback.finishedKARMarkerDownload() }
    }

    private fun download(list: ArrayList<CMSFileDownloadInformation>?, finished: () -> Unit) {
        // The copy is iterated, so later changes by the caller do not reach the thread; a null
        // list becomes empty, and finished is then posted at once.
        val files = ArrayList(list.orEmpty())
        val service = APIClient.getClient(context).create(APIInterface::class.java)
        // startDownload runs on the calling thread, before the worker starts.
        callback.startDownload()
        Thread {
            try {
                // At least 1, so the division below never divides by zero when the sizes sum to 0.
                val total = CMSFileManager.getAllTotalFileSize(files).coerceAtLeast(1)
                for (info in files) {
                    info.isDownloading = true
                    val body = service.download(info.downloadSource)
                    // A null filePath throws here and ends the batch through couldNotDownloadFile.
                    val file = File(info.filePath!!)
                    file.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                info.totalBytesRead += read
                                // With a total of 4000 and 1000 bytes read, progress is 25; a
                                // progress post is made for every buffer read, of up to 8192
                                // bytes.
                                val progress = (CMSFileManager.getAllTotalBytesRead(files) * 100 / total).toInt()
                                // If the summed sizes understate the files, say 1500 read of 1000,
                                // progress would be 150, so it is capped at 100.
                                mainHandler.post { callback.progressDownload(progress.coerceAtMost(100)) }
                            }
                        }
                    }
                    body.close()
                    if (file.name.endsWith(".zip")) {
                        // replace removes every ".zip", so "stamps.zip" unpacks into "stamps" and
                        // "a.zip.zip" into "a".
                        unzip(file, File(file.parentFile, file.name.replace(".zip", "")))
                    }
                    info.isDownloading = false
                    info.downloadIsComplete = true
                }
                mainHandler.post { finished() }
            } catch (e: Exception) {
                // The cause's message is preferred, then the exception's own message, then its
                // toString.
                val message = (e.cause ?: e).message ?: e.toString()
                mainHandler.post { callback.couldNotDownloadFile(message) }
            }
        }.start()
    }

    private fun unzip(zip: File, folder: File) {
        folder.mkdirs()
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val target = File(folder, entry.name)
                // The separator is appended so that a sibling folder such as stamps2 does not pass
                // the prefix check for stamps.
                if (!target.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                    // Entries that resolve outside the folder are skipped.
                    input.closeEntry()
                } else if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    // copyTo stops at the end of the current entry, because ZipInputStream reads
                    // only that entry's bytes.
                    FileOutputStream(target).use { input.copyTo(it) }
                }
            }
        }
    }
}
