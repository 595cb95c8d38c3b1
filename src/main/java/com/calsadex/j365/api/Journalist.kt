/*
 * Reads, writes and deletes journal entries as files under a "journal/<code>" directory on the
 * signed-in user's Drive, with Cache in front of reads. init builds the Drive client and the
 * Veyron wrapper together, and blockingConnectOrThrow runs init on demand after a silent sign-in.
 * Search, save and delete throw IllegalStateException until then, but cached reads still succeed.
 * Reads fill the cache one calendar day at a time across all years, while writes and deletes patch
 * single entries in it.
 */
package com.calsadex.j365.api

import android.content.Context

import com.commit451.veyron.SaveRequest
import com.commit451.veyron.Veyron
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Tasks
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.HttpTransport
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.JsonFactory
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.calsadex.j365.App
import com.calsadex.j365.R
import com.calsadex.j365.extension.toString
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Journal
import com.calsadex.j365.util.TitleGenerator

import java.time.LocalDate
import java.util.Collections

import timber.log.Timber

/**
 * Singleton for getting and adding entries
 */
object Journalist {

    const val ROOT_URL_PROPERTY = "drive.rootUrl"

    /**
     * Both fields stay null until init, which assigns both of them. isInitialized checks only
     * veyron.
     */
    private var veyron: Veyron? = null
    private var drive: Drive? = null

    /**
     * Initialize the API with a signed in account
     */
    fun init(context: Context, googleSignInAccount: GoogleSignInAccount) {
        val credential = GoogleAccountCredential.usingOAuth2(
                context,
                Collections.singleton(GoogleClientFactory.SCOPE)).apply {
            // Binds the credential to the signed-in account, so Drive requests run as that user.
            selectedAccount = googleSignInAccount.account
        }
        val transport: HttpTransport = NetHttpTransport()
        val jsonFactory: JsonFactory = GsonFactory()
        val drive = Drive.Builder(transport, jsonFactory, credential)
                .setApplicationName(App.get().getString(R.string.app_name))
                // A setting can point the client at another Drive server, such as a local one.
                .setRootUrl(System.getProperty(ROOT_URL_PROPERTY) ?: Drive.DEFAULT_ROOT_URL)
                .build()
        veyron = Veyron.Builder(drive)
                .verbose(false)
                .build()
        this.drive = drive
    }

    fun isInitialized(): Boolean {
        return veyron != null
    }

    /**
     * Tasks.await blocks the calling thread and throws if called on the main thread. A failed
     * silent sign-in surfaces as an exception from await.
     */
    fun blockingConnectOrThrow(context: Context) {
        Timber.d("blockingConnectOrThrow")
        if (!isInitialized()) {
            val client = GoogleClientFactory.buildGoogleSignInClient(context)
            val googleSignInAccount = Tasks.await(client.silentSignIn())
            init(context, googleSignInAccount)
        }
    }

    fun getEntriesForDate(date: LocalDate, journal: Journal): List<Entry> {
        val journalDir = pathForJournal(journal)
        // The search matches names that contain the generateTitleNoYear title, so files from
        // several years can come back. Results are sorted by year, newest first, on both the
        // cached and the fetched path.
        val query = "name contains '${TitleGenerator.generateTitleNoYear(date)}'"

        // A cache hit skips Drive entirely, even when an empty list was cached.
        val entries = Cache.entriesForDate(date, journal)
        if (entries != null) {
            Timber.d("Returning cached entries for query $query")
            return entries.sortedByDescending { it.date.year }
        }
        Timber.d("Nothing in cache, fetching entries for query $query")

        val files = requireVeyron().search(journalDir, query)
        // Each found file's name is parsed back into the entry date, and
        // file.toString(requireDrive()) supplies its content.
        val generated = files.map { file ->
            Entry(
                TitleGenerator.parseDate(file.name),
                file.toString(requireDrive()),
                journal.code
            )
        }.sortedByDescending { it.date.year }
        Cache.updateEntries(date, journal, generated)
        return generated
    }

    /**
     * Returns whether a non blank entry exists for the date
     */
    fun entryExistsForDate(date: LocalDate, journal: Journal): Boolean {
        // Only the entry whose year matches counts. For example, a 2022 entry does not satisfy
        // 2023-03-05.
        val entry = getEntriesForDate(date, journal).firstOrNull {
            it.date.year == date.year
        }
        return entry != null && !entry.content.isBlank()
    }

    fun writeEntry(entry: Entry) {
        val journal = Journal.fromCode(entry.journalCode)
        val path = pathForJournal(journal)
        // generateTitle is also used by pathForEntry, so a later delete targets the file this save
        // wrote.
        val title = TitleGenerator.generateTitle(entry.date)
        val request = SaveRequest.String(title, entry.content)
        requireVeyron().save(path, request)
        // Every successful save reaches the cache, with the entry's plain values only.
        Cache.updateEntry(Entry(entry.date, entry.content, entry.journalCode))
    }

    fun deleteEntry(entry: Entry) {
        val path = pathForEntry(entry.journalCode, entry)
        // The cache loses the entry before the remote delete runs, so it is already gone from the
        // cache if delete throws.
        Cache.updateEntry(entry, isDelete = true)
        requireVeyron().delete(path)
    }

    private fun requireVeyron(): Veyron {
        return veyron ?: throw IllegalStateException("Veyron not initialized")
    }

    private fun requireDrive(): Drive {
        return drive ?: throw IllegalStateException("Drive not initialized")
    }

    private fun pathForJournal(journal: Journal): String {
        return "journal" + "/" + journal.code
    }

    private fun pathForJournalCode(journalCode: String): String {
        return "journal" + "/" + journalCode
    }

    /**
     * Appends the dated title to the journal directory, giving journal/<code>/<title>.
     */
    private fun pathForEntry(journalCode: String, entry: Entry): String {
        return pathForJournalCode(journalCode) +
                "/" + TitleGenerator.generateTitle(entry.date)
    }
}
