package com.renbevia.servicesimpl.services

import android.net.Uri

import h9.e_2

import o8.s_2

interface AttachmentService {
    /**
     * Emits download progress values before the resulting Uri, through the paired result type.
     */
    fun downloadAttachment(attachmentUrl: String): e_2<s_2<Float, Uri>>

    fun getNewAttachmentUrls(tripId: Long): e_2<List<String>>

    fun prefetchAllAttachments(tripId: Long): e_2<s_2<Float, Uri>>
}
