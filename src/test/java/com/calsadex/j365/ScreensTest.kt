/*
 * Smoke-tests the About and Debug screens against a fresh local Drive server, with an account
 * already signed in by setUp. The debug test taps every debug button in turn and checks each
 * effect: the WorkManager save job, the Drive listing in the folder viewer, the posted
 * notifications, and the activities the buttons start. Later steps rely on entries that earlier
 * steps created, so the order of the taps matters.
 */
package com.calsadex.j365

import android.app.NotificationManager
import android.os.Looper
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calsadex.j365.about.AboutActivity
import com.calsadex.j365.api.Journalist
import com.calsadex.j365.debug.DebugActivity
import com.calsadex.j365.launch.LaunchActivity
import com.calsadex.j365.launch.OnboardingActivity
import com.calsadex.j365.model.Entry
import com.calsadex.j365.util.DateUtil
import com.calsadex.j365.util.TitleGenerator
import com.commit451.driveappfolderviewer.DriveAppFolderViewerActivity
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
class ScreensTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Created anew for each test by setUp, and read back to check what the debug buttons wrote.
     */
    private lateinit var server: LocalDriveServer

    @Before
    fun setUp() {
        server = TestSupport.setUp()
        TestSupport.signIn()
    }

    @Test
    fun aboutShowsItsMessage() {
        Robolectric.buildActivity(AboutActivity::class.java).setup()
        compose.onNodeWithText(TestSupport.app().getString(R.string.about_message)).assertIsDisplayed()
    }

    @Test
    fun debugMenuButtonsDoTheirThing() {
        // Connects and writes today's entry on a background thread through offMain, and waits for
        // it, so the entry is already on the server before the Debug screen is built.
        TestSupport.offMain {
            Journalist.blockingConnectOrThrow(TestSupport.app())
            Journalist.writeEntry(Entry(LocalDate.now(), "Today", "p"))
        }
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // Takes the oldest started activity off the shadow's queue, so each call checks what the
        // most recent tap started.
        fun next() = shadowOf(activity).nextStartedActivity.component!!.className

        // Taps the create button, waits up to 10 seconds for the save job tagged with that date to
        // succeed, and returns the Drive title expected for it. For yearsAgo = 1, the tag ends
        // with DateUtil's text for today's date one year back.
        fun created(yearsAgo: Long): String {
            compose.onNodeWithText("Create entry for today but in a previous year").performClick()
            val date = LocalDate.now().minusYears(yearsAgo)
            compose.waitUntil(10_000) {
                // The tag joins the same "p" passed as the entries' third argument with DateUtil's
                // form of the date. get() blocks on WorkManager's future.
                WorkManager.getInstance(activity).getWorkInfosByTag("SaveEntryJob-p-${DateUtil.toString(date)}").get().any { it.state == WorkInfo.State.SUCCEEDED }
            }
            return TitleGenerator.generateTitle(date)
        }
        val lastYear = created(1)
        // The second tap sees the first one's entry and goes a year further back.
        val twoYearsAgo = created(2)
        assertTrue(server.files().any { it.name == twoYearsAgo })

        compose.onNodeWithText("View entries on Google Drive").performClick()
        val viewerIntent = shadowOf(activity).nextStartedActivity
        assertEquals(DriveAppFolderViewerActivity::class.java.name, viewerIntent.component!!.className)
        val viewer = Robolectric.buildActivity(DriveAppFolderViewerActivity::class.java, viewerIntent).setup().get()
        // The folder viewer has no Compose tree, so its listing is read from the TextView inside
        // the ScrollView it sets as its content.
        val text = ((viewer.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ScrollView).getChildAt(0) as TextView)
        // Idling the main looper lets the viewer's background thread post its text; the wait ends
        // once last year's entry title shows up.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); text.text.contains(lastYear) }
        // The listing nests each level with four more spaces of indent. The message argument
        // prints the whole listing if the check fails.
        assertTrue(text.text.toString(), text.text.startsWith("journal/\n    p/\n"))

        compose.onNodeWithText("Show failed notification").performClick()
        compose.onNodeWithText("Show daily notification").performClick()
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        // Titles are compared as a set, so the order in which the two notifications were posted
        // does not matter.
        assertEquals(setOf("Unable to save entry for journal", "Days of Me"), notifications.map { it.extras.getString("android.title") }.toSet())

        compose.onNodeWithText("Show onboarding flow").performClick()
        assertEquals(OnboardingActivity::class.java.name, next())
        compose.onNodeWithText("Restart app").performClick()
        assertEquals(LaunchActivity::class.java.name, next())
        // Besides starting LaunchActivity, Restart app also finishes the debug screen.
        assertTrue(activity.isFinishing)
    }
}
