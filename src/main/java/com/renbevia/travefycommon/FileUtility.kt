/*
 * Returns a directory's entries as a list, or an empty list when listFiles gives null.
 */
package com.renbevia.travefycommon

import java.io.File

object FileUtility {
    fun getFilesInDir(parentDir: File): List<File> {
        parentDir.listFiles()?.let {
            return it.toList()
        } ?: run {
            return emptyList()
        }
    }
}
