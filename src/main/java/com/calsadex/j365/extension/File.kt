package com.calsadex.j365.extension

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import okio.buffer
import okio.source

/**
 * Reads the file's whole media content from Drive into one UTF-8 string.
 */
fun File.toString(drive: Drive): String {
    val inputStream = drive.files().get(id).executeMediaAsInputStream()
    val source = inputStream.source().buffer()
    // use closes the source, and with it the Drive stream, even when the read throws.
    return source.use { it.readUtf8() }
}
