/*
 * Lists the log levels; RenbeviaLog writes only INFO, WARN and ERROR to file.
 */
package com.renbevia.travefycommon

internal enum class Severity {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
