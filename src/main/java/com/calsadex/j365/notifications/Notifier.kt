/*
 * Posts the app's reminder and save-failure notifications and creates the two channels they use. A
 * journal's daily notification carries a reply action whose broadcast goes to
 * NotificationBroadcastReceiver with the journal code and date, and a tap on it opens that
 * journal. The general reminder opens the launch screen, and the save-failure notice opens
 * SaveFailedActivity. Reminder and general notifications share one base builder on the reminders
 * channel, while failures go to the alerts channel. createNotificationChannels must have run
 * before posting on Android 8 and later, because the system does not show notifications posted to
 * a channel that does not exist.
 */
package com.calsadex.j365.notifications

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import com.calsadex.j365.R
import com.calsadex.j365.failed.SaveFailedActivity
import com.calsadex.j365.journal.JournalActivity
import com.calsadex.j365.launch.LaunchActivity
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Journal
import com.calsadex.j365.util.DateFormatters
import com.calsadex.j365.util.Librarian
import java.time.LocalDate
import timber.log.Timber

object Notifier {
    const val KEY_JOURNAL_CODE = "journal_code"
    const val KEY_TEXT_REPLY = "key_text_reply"

    fun postDailyNotification(context: Context, journal: Journal) {
        // Read once so that the date in the reply intent matches the day the prompt was chosen
        // for; a reply sent after midnight is still saved under this date.
        val todaysDate = LocalDate.now()
        val librarian = Librarian(context, journal)

        val name = librarian.journalName()
        val prompt = librarian.getPromptForDay(todaysDate)
        val intent = generateIntent(context, journal)

        // Key for the string that's delivered in the action's intent.
        val replyLabel = context.getString(R.string.reply)
        // The reply text is stored under KEY_TEXT_REPLY, the same key
        // NotificationBroadcastReceiver reads it back with.
        val remoteInput = RemoteInput.Builder(KEY_TEXT_REPLY).run {
            setLabel(replyLabel)
            build()
        }

        // Build a PendingIntent for the reply action to trigger.
        val replyPendingIntent =
            PendingIntent.getBroadcast(context,
                notificationIdForJournal(journal),
                NotificationBroadcastReceiver.intent(context, journal, todaysDate),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

        // Create the reply action and add the remote input.
        val action =
            NotificationCompat.Action.Builder(R.drawable.ic_baseline_send_24,
                context.getString(R.string.reply), replyPendingIntent)
                .addRemoteInput(remoteInput)
                .build()

        // Create the notification and add the action.
        val notificationBuilder =
            getBaseNotificationBuilder(context)
                .setContentTitle(name)
                .setTicker(prompt.text)
                .setContentText(prompt.text)
                .setColor(prompt.color)
                .setSmallIcon(librarian.iconResId())
                .addAction(action)
                .setAutoCancel(true)
        // An immutable intent is enough because nothing is filled in. Tapping opens this journal;
        // the journal's own request code keeps its extras apart from other journals'.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, notificationIdForJournal(journal), intent, PendingIntent.FLAG_IMMUTABLE))

        val notificationManager = NotificationManagerCompat.from(context)
        // The same hash of the journal code serves as the notification id and as the request code
        // for both pending intents. Each day's post therefore replaces the journal's previous
        // notification, and FLAG_UPDATE_CURRENT swaps in the new date extra instead of reusing the
        // old one. FLAG_MUTABLE is needed because the system writes the typed reply into the
        // broadcast intent.
        val notificationId = notificationIdForJournal(journal)
        notificationManager.notify(notificationId, notificationBuilder.build())
        Timber.d("Notification ID: $notificationId")
    }

    /**
     * Uses the fixed id -1 and request code 0 rather than a journal hash, so posting again
     * replaces the previous general reminder.
     */
    fun postDailyGeneralNotification(context: Context) {
        val title = context.getString(R.string.reminder_title)
        val content = context.getString(R.string.reminder_text)
        val color = ContextCompat.getColor(context, R.color.main_color)

        val notificationBuilder =
            getBaseNotificationBuilder(context)
                .setContentTitle(title)
                .setTicker(content)
                .setContentText(content)
                .setColor(color)
                .setSmallIcon(R.drawable.ic_notification)
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, LaunchActivity.newIntent(context), PendingIntent.FLAG_IMMUTABLE))
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(-1, notificationBuilder.build())
    }

    fun postFailedToSaveNotification(context: Context, entry: Entry, throwable: Throwable) {
        Timber.d("Posting failed notification")
        val dateFormatted = DateFormatters.monthDayFormatter.format(entry.date)
        val content = "Unable to save your entry for $dateFormatted. Tap to fix"
        // Posted on the alerts channel rather than the reminders one, so the alerts channel's
        // settings apply.
        val notificationBuilder =
            NotificationCompat.Builder(context, context.getString(R.string.notification_channel_alerts))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(longArrayOf(100, 200, 100, 200))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Unable to save entry for journal")
                .setTicker(content)
                .setContentText(content)
                .setColor(ContextCompat.getColor(context, R.color.red))
        // entry.hashCode() is both the request code and the notification id. Separate entries get
        // separate notices, each with its own SaveFailedActivity extras, while an entry with the
        // same hash replaces the earlier notice.
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                context,
                entry.hashCode(),
                SaveFailedActivity.newIntent(context, entry, throwable),
                PendingIntent.FLAG_IMMUTABLE
            )
        )
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(entry.hashCode(), notificationBuilder.build())
    }

    fun cancelAllNotifications(context: Context) {
        val notificationManager = NotificationManagerCompat.from(context)
        // Removes every notification this app has posted, including the general reminder and any
        // save-failure notices, not only the notification for the journal that was replied to.
        notificationManager.cancelAll()
    }

    /**
     * Creating a channel whose id already exists changes nothing but its name and description, so
     * this can run on every start. The channel ids come from string resources and must match the
     * ones passed to the builders.
     */
    fun createNotificationChannels(context: Context) {
        val notificationManager = NotificationManagerCompat.from(context)
        run {
            val importance = NotificationManagerCompat.IMPORTANCE_HIGH
            val channelId = notificationChannelReminders(context)
            val name = "Reminders"
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = "Reminders"
            notificationManager.createNotificationChannel(channel)
        }
        run {
            val importance = NotificationManagerCompat.IMPORTANCE_HIGH
            val channelId = context.getString(R.string.notification_channel_alerts)
            val name = "Alerts"
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = "Alerts"
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The vibration pattern alternates off and on durations in milliseconds: wait 100, buzz 200,
     * wait 100, buzz 200. Sound and vibration set here only take effect below Android 8; from then
     * on, the channel's settings decide.
     */
    private fun getBaseNotificationBuilder(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, notificationChannelReminders(context))
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setVibrate(longArrayOf(100, 200, 100, 200))
    }

    private fun notificationChannelReminders(context: Context) = context.getString(R.string.notification_channel_reminders)

    /**
     * String.hashCode depends only on the characters, so a journal keeps the same id across
     * launches. Two codes with the same hash share one notification slot and one pending-intent
     * request code.
     */
    private fun notificationIdForJournal(journal: Journal): Int {
        return journal.code.hashCode()
    }

    private fun generateIntent(context: Context, journal: Journal): Intent {
        return JournalActivity.newIntent(context, journal.code)
    }
}
