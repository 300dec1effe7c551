package com.renbevia.servicesimpl.services

import android.net.Uri

import rx.Observable


interface AttachmentService {
    /**
     * Emits download progress values with a null Uri, then the downloaded file's Uri.
     */
    fun downloadAttachment(attachmentUrl: String): Observable<Pair<Float, Uri?>>

    fun getNewAttachmentUrls(tripId: Long): Observable<List<String>>

    fun prefetchAllAttachments(tripId: Long): Observable<Pair<Float, Uri?>>
}
