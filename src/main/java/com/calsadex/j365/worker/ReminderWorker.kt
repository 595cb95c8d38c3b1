/*
 * Posts a daily reminder notification from a one-time WorkManager job that re-enqueues itself for
 * the same hour and minute on the next day, forming a daily chain. schedule starts or replaces the
 * chain and stores the journal code, hour and minute as input data. doWork reads them back and
 * posts the general reminder, or a journal reminder if that journal has no entry today, then calls
 * schedule again. Each chain is tagged by journal code, and schedule and cancelForJournal both
 * cancel whatever is pending under that tag.
 */
package com.calsadex.j365.worker

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.calsadex.j365.api.Journalist
import com.calsadex.j365.model.Journal
import com.calsadex.j365.notifications.Notifier
import com.calsadex.j365.util.DateUtil
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ReminderWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val inputData = workerParams.inputData
        // A missing journal code falls back to TAG_GENERAL, the general reminder, which is posted
        // without checking for an entry.
        val journal = inputData.getString(KEY_JOURNAL) ?: TAG_GENERAL
        Timber.d("Potentially posting reminder for journal $journal")
        val hour = inputData.getInt(KEY_HOUR, -1)
        val minute = inputData.getInt(KEY_MINUTE, -1)
        if (journal == TAG_GENERAL) {
            Notifier.postDailyGeneralNotification(context)
        } else {
            val actualJournal = Journal.fromCode(journal)
            // hasEntryForDay turns any connection or lookup failure into false, so an error leads
            // to posting the reminder rather than skipping it.
            if (!hasEntryForDay(actualJournal)) {
                Notifier.postDailyNotification(context, actualJournal)
            } else {
                Timber.d("User already did today's journal")
            }
        }
        // Rescheduling happens on every run, whether or not a notification was posted.
        schedule(context, journal, hour, minute, true)
        return Result.success()
    }

    private fun hasEntryForDay(journal: Journal): Boolean {
        return try {
            Journalist.blockingConnectOrThrow(context)
            val date = LocalDate.now()
            Journalist.entryExistsForDate(date, journal)
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    companion object {
        private const val TAG_PREFIX = "ReminderJob-"
        private const val TAG_GENERAL = "General"
        private const val KEY_JOURNAL = "journal"
        private const val KEY_HOUR = "hour"
        private const val KEY_MINUTE = "minute"

        fun schedule(context: Context, journalCode: String?, hour: Int, minute: Int, isRepeatSchedule: Boolean = false) {
            // A null journal code and the literal General code passed from doWork both produce the
            // tag ReminderJob-General.
            val tag = "$TAG_PREFIX${journalCode ?: TAG_GENERAL}"
            val data = Data.Builder()
                    .putString(KEY_JOURNAL, journalCode)
                    .putInt(KEY_HOUR, hour)
                    .putInt(KEY_MINUTE, minute)
                    .build()
            val now = LocalDateTime.now()
            var afterTime = now.withHour(hour)
                    .withMinute(minute)
                    .withSecond(0)
            // If the target time has already passed today, it moves to tomorrow, and a repeat run
            // always moves to tomorrow. Example: at 21:00 with hour 9 and minute 0, the target is
            // tomorrow at 09:00 and the delay is 12 hours, or 43200000 ms.
            if (isRepeatSchedule || afterTime.isBefore(now)) {
                afterTime = afterTime.plusDays(1)
            }
            val duration = now.until(afterTime, ChronoUnit.MILLIS)
            Timber.d("Scheduled $tag at ${DateUtil.toString(afterTime)} in ${duration}ms")
            val workManager = WorkManager.getInstance(context)
            // Cancelling by tag first keeps at most one pending reminder per journal.
            workManager.cancelAllWorkByTag(tag)
            workManager.enqueue(OneTimeWorkRequest.Builder(ReminderWorker::class.java)
                    .setInputData(data)
                    .addTag(tag)
                    .setInitialDelay(duration, TimeUnit.MILLISECONDS)
                    .build())
        }

        fun cancelForJournal(context: Context, journal: String?) {
            // The tag must be built the same way as in schedule, or the pending job is not found.
            val tag = "$TAG_PREFIX${journal ?: TAG_GENERAL}"
            val workManager = WorkManager.getInstance(context)
            workManager.cancelAllWorkByTag(tag)
        }
    }

}
