/*
 * Response holder for a PDF export, whose path defaults to null.
 */
package com.renbevia.repositoriesimpl.routes

class ExportToPdfResponse {
    var pdfPath: String? = null
}
