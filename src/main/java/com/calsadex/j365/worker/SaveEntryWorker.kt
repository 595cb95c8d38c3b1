/*
 * Saves a journal entry in the background. schedule flattens the entry into WorkManager input
 * data, passing the date through DateUtil.toString, and enqueues a one-time job. doWork rebuilds
 * the Entry with DateUtil.fromString, connects through Journalist and writes it. Success and
 * failure are both reported to Analytics, and a failed write also posts a notification carrying
 * the entry.
 */
package com.calsadex.j365.worker

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.calsadex.j365.analytics.Analytics
import com.calsadex.j365.api.Journalist
import com.calsadex.j365.model.Entry
import com.calsadex.j365.notifications.Notifier
import com.calsadex.j365.util.DateUtil
import timber.log.Timber

class SaveEntryWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val inputData = workerParams.inputData
        val journal = inputData.getString(KEY_JOURNAL)
        val date = inputData.getString(KEY_DATE)
        val content = inputData.getString(KEY_CONTENT)
        // schedule writes all three keys together, so a missing one is treated as a failure rather
        // than saving a partial entry.
        if (journal != null && date != null && content != null) {
            Timber.d("Running job for date $date")
            val entry = Entry(DateUtil.fromString(date), content, journal)
            // runCatching captures failures from both the connect and the write, so either one
            // takes the failure branch.
            val result = kotlin.runCatching {
                Journalist.blockingConnectOrThrow(context)
                Journalist.writeEntry(entry)
            }
            return if (result.isSuccess) {
                Analytics.trackSaveSuccess()
                Result.success()
            } else {
                result.exceptionOrNull()?.let {
                    logFailure(it)
                    Notifier.postFailedToSaveNotification(context, entry, it)
                }
                // Result.failure ends the work without a WorkManager retry.
                Result.failure()
            }
        } else {
            logFailure(RuntimeException("Somehow params were not passed to the job"))
            return Result.failure()
        }
    }

    private fun logFailure(throwable: Throwable) {
        Analytics.trackSaveFailure()
        Timber.e(throwable)
    }

    companion object {
        private const val TAG_PREFIX = "SaveEntryJob-"
        private const val KEY_JOURNAL = "journal"
        private const val KEY_DATE = "date"
        private const val KEY_CONTENT = "content"

        fun schedule(context: Context, entry: Entry) {
            val dateString = DateUtil.toString(entry.date)
            // WorkManager caps the serialized size of Data, so build throws for content beyond
            // that limit.
            val data = Data.Builder()
                    .putString(KEY_CONTENT, entry.content)
                    .putString(KEY_DATE, dateString)
                    .putString(KEY_JOURNAL, entry.journalCode)
                    .build()
            val workManager = WorkManager.getInstance(context)
            // The tag holds the journal code and the date string, so a new save cancels only a
            // pending save for the same journal and date.
            val workTag = generateTag(entry.journalCode, dateString)
            workManager.cancelAllWorkByTag(workTag)
            workManager.enqueue(OneTimeWorkRequest.Builder(SaveEntryWorker::class.java)
                    .setInputData(data)
                    .addTag(workTag)
                    .build())
        }

        private fun generateTag(journalCode: String, dateString: String): String {
            // Both the journal code and the date vary per entry, so saves for different dates or
            // journals are not cancelled by each other.
            return "$TAG_PREFIX$journalCode-$dateString"
        }
    }

}
