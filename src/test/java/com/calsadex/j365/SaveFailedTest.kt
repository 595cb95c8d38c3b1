/*
 * Drives a failed save from end to end. Two entries are scheduled while no account is signed in,
 * and each posts a failure notification. The test then opens the second entry's notification as
 * SaveFailedActivity, signs in, taps Retry, and checks that the text reaches the local Drive
 * server. Signing in waits until just before Retry, because the failures depend on no account
 * being present when the jobs run.
 */
package com.calsadex.j365

import android.app.NotificationManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calsadex.j365.failed.SaveFailedActivity
import com.calsadex.j365.model.Entry
import com.calsadex.j365.util.TitleGenerator
import com.calsadex.j365.worker.SaveEntryWorker
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class SaveFailedTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aFailedSaveNotifiesAndTheSaveFailedScreenRetries() {
        val server = TestSupport.setUp()
        val app = TestSupport.app()
        val entry = Entry(LocalDate.of(2023, 11, 2), "Written while signed out", "p")
        // Not signed in: each save fails and posts its own failure notification.
        TestSupport.offMain {
            SaveEntryWorker.schedule(app, Entry(LocalDate.of(2023, 11, 1), "The day before", "p"))
            SaveEntryWorker.schedule(app, entry)
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(2, notifications.size)
        // Two notifications exist, so the one for the second entry is picked by its body text
        // rather than by position; single throws if neither or both match.
        val notification = notifications.single { it.extras.getString("android.text")!!.contains("November 2") }
        assertEquals("Unable to save entry for journal", notification.extras.getString("android.title"))

        // Unwraps the notification's PendingIntent to the Intent it would launch, so the activity
        // below is built from exactly what a tap would deliver.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SaveFailedActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SaveFailedActivity::class.java, intent).setup().get()
        compose.onNodeWithText("Days of Me prompt for November 2").assertIsDisplayed()
        compose.onNodeWithText("Written while signed out").assertIsDisplayed()

        TestSupport.signIn()
        compose.onNodeWithText("Retry").performClick()
        // Calling waitForIdle inside the condition drains Compose and the main looper between
        // polls. The retry counts as done once the activity finishes itself, within 10 seconds.
        compose.waitUntil(10_000) { compose.waitForIdle(); activity.isFinishing }
        assertEquals("Entry saved", ShadowToast.getTextOfLatestToast())
        // Finds the file by the title TitleGenerator derives from the entry's date, the same rule
        // the app names saved entries by.
        val saved = server.files().single { it.name == TitleGenerator.generateTitle(entry.date) }
        assertEquals("Written while signed out", String(saved.content))
    }
}
