/*
 * Downloads trip attachments to files under filesDir/attachments and reports progress as pairs of
 * a fraction and, at the end, the file's Uri. getNewAttachmentUrls lists the trip ideas'
 * attachment urls that have no file yet. prefetchAllAttachments downloads those urls one after
 * another through downloadAttachment. fileFor maps each url to its path, and an existing file at
 * that path is what counts as already downloaded.
 */
package com.renbevia.servicesimpl.services.implementations

import android.net.Uri

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.TripIdeaRepository
import com.renbevia.servicesimpl.services.AttachmentService
import com.renbevia.travefycommon.globalContext

import okhttp3.OkHttpClient
import okhttp3.Request

import rx.Observable
import rx.schedulers.Schedulers

import java.io.File
import java.io.IOException

/**
 * Trip attachments are downloaded into the app's files, one file per url, so they open offline.
 */
class AttachmentServiceImpl :
        BaseServiceImpl(),
        AttachmentService {

    //region Properties

    private val ideaRepo: TripIdeaRepository = RepositoryLocator.tripIdeaRepository
    private val client by lazy { OkHttpClient() }

    //endregion

    //region AttachmentService

    override fun downloadAttachment(attachmentUrl: String): Observable<Pair<Float, Uri?>> {
        // The whole body runs on the IO scheduler for each subscription. When the file already
        // exists, the network is skipped and the final pair is sent at once.
        return Observable.create<Pair<Float, Uri?>> { sub ->
            val file = fileFor(attachmentUrl)
            if (!file.exists()) {
                client.newCall(Request.Builder().url(attachmentUrl).build()).execute().use { response ->
                    val body = response.body
                    // A failed or bodiless response throws here, and the exception reaches the
                    // subscriber as onError.
                    if (!response.isSuccessful || body == null) throw IOException("Attachment download failed: ${response.code}")
                    // Written to a partial file first, so an interrupted download is not taken for
                    // a finished one.
                    val partial = File(file.path + ".part")
                    // contentLength is -1 when the server sends no length, so total is not
                    // positive, no progress items are sent and only the final one arrives.
                    val total = body.contentLength().toFloat()
                    var read = 0L
                    body.byteStream().use { input ->
                        partial.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            // Unsubscription is checked before each read, so a cancelled download
                            // stops at the next buffer.
                            while (!sub.isUnsubscribed) {
                                val count = input.read(buffer)
                                if (count < 0) break
                                output.write(buffer, 0, count)
                                read += count
                                // Example: 4096 of 16384 bytes read gives 0.25, with no Uri yet.
                                if (total > 0) sub.onNext(read / total to null)
                            }
                        }
                    }
                    // After a cancel, only the partial file is deleted and nothing more is
                    // emitted, not even completion.
                    if (sub.isUnsubscribed) {
                        partial.delete()
                        return@create
                    }
                    partial.renameTo(file)
                }
            }
            // Reached only when the file existed or the download read to the end, and it always
            // carries 1f with the file's Uri.
            sub.onNext(1f to Uri.fromFile(file))
            sub.onCompleted()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Urls are deduplicated and then filtered by whether fileFor's path exists, so ideas that
     * share a url give one download.
     */
    override fun getNewAttachmentUrls(tripId: Long): Observable<List<String>> =
            ideaRepo.fetchAllTripIdeas(tripId).map { ideas -> ideas.mapNotNull { it.attachmentUrl }.distinct().filter { !fileFor(it).exists() } }

    /**
     * concatMap runs the downloads in turn, so each url ends with its 1f item before the next one
     * starts. The fractions are per file, not for the whole trip.
     */
    override fun prefetchAllAttachments(tripId: Long): Observable<Pair<Float, Uri?>> =
            getNewAttachmentUrls(tripId).flatMap { Observable.from(it) }.concatMap { downloadAttachment(it) }

    //endregion

    //region Helpers

    // The url's hash keeps names unique; the last path segment keeps the file's name and type.
    private fun fileFor(url: String): File {
        // Example: a url ending in /docs/plan.pdf?x=1 gives plan.pdf. A url with no usable last
        // segment, or one that is . or .., gives attachment.
        val name = Uri.parse(url).lastPathSegment?.substringAfterLast('/')
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "attachment"
        // toUInt keeps a minus sign out of the directory name. mkdirs runs on every call, so the
        // directory exists before the file is read or written.
        return File(File(globalContext.filesDir, "attachments/${url.hashCode().toUInt()}").apply { mkdirs() }, name)
    }

    //endregion
}
