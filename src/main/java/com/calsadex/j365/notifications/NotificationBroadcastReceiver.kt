/*
 * Handles the inline reply from a journal's daily notification. The companion builds the broadcast
 * intent that Notifier wraps in the reply action, and onReceive reads the typed text back out. It
 * then hands an Entry for the carried date to SaveEntryWorker.schedule and clears the app's
 * notifications.
 */
package com.calsadex.j365.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Journal
import com.calsadex.j365.worker.SaveEntryWorker
import java.time.LocalDate
import timber.log.Timber

class NotificationBroadcastReceiver : BroadcastReceiver() {
    companion object {
        private const val KEY_DATE = "date"

        /**
         * The date travels as a Serializable extra and is read back under KEY_DATE in onReceive,
         * so both keys must stay in step.
         */
        fun intent(context: Context, journal: Journal, date: LocalDate): Intent {
            return Intent(context, NotificationBroadcastReceiver::class.java).apply {
                putExtra(Notifier.KEY_JOURNAL_CODE, journal.code)
                putExtra(KEY_DATE, date)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Get result from intent.
        Timber.d("onReceive")
        val journalCode =
            intent.getStringExtra(Notifier.KEY_JOURNAL_CODE) ?: throw Exception("no journal code found for broadcast")
        // If the reply bundle or its text is missing, this yields an empty string, and an Entry
        // with empty content is still scheduled.
        val content = RemoteInput.getResultsFromIntent(intent)
            ?.getCharSequence(Notifier.KEY_TEXT_REPLY)?.toString() ?: ""
        val date = intent.getSerializableExtra(KEY_DATE) as LocalDate
        // Save the entry in the background via a worker
        val entry = Entry(date, content, journalCode)
        Timber.d("content: $content")
        SaveEntryWorker.schedule(context, entry)
        Notifier.cancelAllNotifications(context)
    }
}
