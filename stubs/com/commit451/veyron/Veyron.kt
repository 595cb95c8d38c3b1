// Replacement for the Veyron library: Drive paths such as "journal/p" as folders under appDataFolder.
package com.commit451.veyron

import com.google.api.client.http.ByteArrayContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import timber.log.Timber

class Veyron private constructor(private val drive: Drive, private val verbose: Boolean) {

    class Builder(private val drive: Drive) {
        private var verbose = false

        fun verbose(verbose: Boolean): Builder {
            this.verbose = verbose
            return this
        }

        fun build() = Veyron(drive, verbose)
    }

    /**
     * The files of the folder at [path] that match the Drive [query].
     */
    fun search(path: String, query: String): List<File> {
        return list("'${folder(path)}' in parents and $query")
    }

    /**
     * Creates the named file in the folder at [path], or replaces its content.
     */
    fun save(path: String, request: SaveRequest) {
        val folderId = folder(path)
        val content = when (request) {
            is SaveRequest.String -> ByteArrayContent.fromString("text/plain", request.content)
        }
        val existing = list("'$folderId' in parents and name = '${escape(request.title)}'").firstOrNull()
        val upload = if (existing == null) {
            drive.files().create(File().setName(request.title).setParents(listOf(folderId)), content)
        } else {
            drive.files().update(existing.id, File(), content)
        }
        upload.mediaHttpUploader.isDirectUploadEnabled = true
        upload.execute()
        log("Saved $path/${request.title}")
    }

    /**
     * Deletes the file at [path], whose last part is the file's name.
     */
    fun delete(path: String) {
        val folderId = folder(path.substringBeforeLast('/'))
        list("'$folderId' in parents and name = '${escape(path.substringAfterLast('/'))}'").forEach {
            drive.files().delete(it.id).execute()
        }
        log("Deleted $path")
    }

    private fun folder(path: String): String {
        var parent = APP_DATA_FOLDER
        path.split('/').filter { it.isNotEmpty() }.forEach { name ->
            parent = list("'$parent' in parents and name = '${escape(name)}' and mimeType = '$FOLDER'").firstOrNull()?.id
                ?: drive.files().create(File().setName(name).setMimeType(FOLDER).setParents(listOf(parent)))
                    .execute().id
        }
        return parent
    }

    private fun list(query: String): List<File> {
        log("Query: $query")
        return drive.files().list().setSpaces(APP_DATA_FOLDER).setQ(query).execute().files.orEmpty()
    }

    private fun escape(name: String) = name.replace("\\", "\\\\").replace("'", "\\'")

    private fun log(message: String) {
        if (verbose) Timber.d(message)
    }

    companion object {
        private const val APP_DATA_FOLDER = "appDataFolder"
        private const val FOLDER = "application/vnd.google-apps.folder"
    }
}
