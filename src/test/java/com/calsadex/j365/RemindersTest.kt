package com.calsadex.j365

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.RemoteInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.calsadex.j365.api.Journalist
import com.calsadex.j365.journal.JournalActivity
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Journal
import com.calsadex.j365.notifications.NotificationBroadcastReceiver
import com.calsadex.j365.notifications.Notifier
import com.calsadex.j365.reminders.RemindersActivity
import com.calsadex.j365.util.DateFormatters
import com.calsadex.j365.util.TitleGenerator
import com.calsadex.j365.worker.ReminderWorker
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.LocalDate
import localdrive.LocalDriveServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class RemindersTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: LocalDriveServer
    private val app get() = TestSupport.app()

    @Before
    fun setUp() {
        server = TestSupport.setUp()
        TestSupport.signIn()
    }

    private fun work(tag: String) = WorkManager.getInstance(app).getWorkInfosByTag(tag).get()

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun remindersShowTheirStateAndTheTimePickerAndSheetScheduleAndCancel() {
        val activity = Robolectric.buildActivity(RemindersActivity::class.java).setup().get()
        compose.onNodeWithText("On, 6:30 PM").assertIsDisplayed()
        compose.onNodeWithText("Quote Notes").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("timepicker") as MaterialTimePicker
        picker.requireView().findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        compose.waitForIdle()
        assertEquals(WorkInfo.State.ENQUEUED, work("ReminderJob-pq").single().state)

        compose.onNodeWithText("Days of Me").performClick()
        compose.onNodeWithText("Disable this reminder").performClick()
        compose.waitForIdle()
        assertTrue(work("ReminderJob-p").all { it.state == WorkInfo.State.CANCELLED })
        assertEquals(2, compose.onAllNodes(hasText("Off")).fetchSemanticsNodes().size)
    }

    private fun runReminder(journalCode: String?) {
        ReminderWorker.schedule(app, journalCode, 9, 0)
        val id = work("ReminderJob-${journalCode ?: "General"}").single { !it.state.isFinished }.id
        TestSupport.offMain { WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(id) }
        // The next day's reminder is waiting.
        assertTrue(work("ReminderJob-${journalCode ?: "General"}").any { it.id != id && it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun dailyReminderPostsThePromptWithReplyUnlessTodayHasAnEntry() {
        TestSupport.offMain {
            Journalist.blockingConnectOrThrow(app)
            Journalist.writeEntry(Entry(LocalDate.now(), "Done already", "pq"))
        }
        runReminder("pq")
        assertTrue(notifications().isEmpty())

        runReminder("p")
        val posted = notifications().single()
        val prompt = "Days of Me prompt for ${DateFormatters.monthDayFormatter.format(LocalDate.now())}"
        assertEquals(prompt, posted.extras.getString("android.text"))
        assertEquals("Reply", posted.actions.single().title)
        Notifier.cancelAllNotifications(app)

        runReminder(null)
        assertEquals("Time to write", notifications().single().extras.getString("android.title"))
    }

    private fun openJournal(intent: Intent? = null, until: () -> Boolean) {
        val controller = Robolectric.buildActivity(JournalActivity::class.java, intent).setup()
        compose.waitUntil(10_000, until)
        controller.pause().stop().destroy()
    }

    @Test
    fun replyFromTheNotificationIsSavedAsThatDaysEntryAndATapOpensThatJournal() {
        val today = LocalDate.now()
        // The journal was opened earlier today, so today's list is cached.
        TestSupport.offMain { Journalist.blockingConnectOrThrow(app) }
        openJournal { compose.onAllNodesWithContentDescription("Edit").fetchSemanticsNodes().isNotEmpty() }
        // Both journals' reminders are posted on the same day.
        Notifier.postDailyNotification(app, Journal.DAYS_OF_ME)
        Notifier.postDailyNotification(app, Journal.QUOTE_NOTES)
        fun posted(name: String) = notifications().single { it.extras.getString("android.title") == name }
        val daysOfMe = posted("Days of Me")
        openJournal(shadowOf(posted("Quote Notes").contentIntent).savedIntent) {
            compose.onAllNodes(hasText("Quote Notes prompt for ${DateFormatters.monthDayFormatter.format(today)}")).fetchSemanticsNodes().isNotEmpty()
        }
        val intent = shadowOf(daysOfMe.actions.single().actionIntent).savedIntent
        RemoteInput.addResultsToIntent(
            arrayOf(RemoteInput.Builder(Notifier.KEY_TEXT_REPLY).build()), intent,
            Bundle().apply { putCharSequence(Notifier.KEY_TEXT_REPLY, "Replied to Days of Me") }
        )
        TestSupport.offMain { NotificationBroadcastReceiver().onReceive(app, intent) }
        // Saved in Days of Me only.
        val saved = server.files().single { it.name == TitleGenerator.generateTitle(today) }
        assertEquals("Replied to Days of Me", String(saved.content))
        assertEquals("p", server.files().single { it.id == saved.parents.single() }.name)
        assertTrue(notifications().isEmpty())
        // The journal opened again in the same process shows the reply.
        openJournal { compose.onAllNodes(hasText("Replied to Days of Me")).fetchSemanticsNodes().isNotEmpty() }
    }
}
