package com.calsadex.j365

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import com.calsadex.j365.api.Journalist
import com.calsadex.j365.debug.DebugActivity
import com.calsadex.j365.journal.JournalActivity
import com.calsadex.j365.model.Entry
import com.calsadex.j365.share.ShareActivity
import com.calsadex.j365.util.DateFormatters
import com.calsadex.j365.util.TitleGenerator
import com.calsadex.j365.worker.SaveEntryWorker
import java.time.LocalDate
import localdrive.LocalDriveServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(AndroidJUnit4::class)
class JournalTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: LocalDriveServer
    private val today = LocalDate.now()
    private val lastYear = today.minusYears(1)

    @Before
    fun setUp() {
        server = TestSupport.setUp()
        TestSupport.signIn()
        // Last year's entry for this day is already in Drive.
        TestSupport.offMain {
            Journalist.blockingConnectOrThrow(TestSupport.app())
            Journalist.writeEntry(Entry(lastYear, "What I wrote last year", "p"))
        }
    }

    private fun open(): ActivityController<JournalActivity> {
        val controller = Robolectric.buildActivity(JournalActivity::class.java).setup()
        waitFor("${lastYear.year}")
        return controller
    }

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun title(date: LocalDate) = DateFormatters.monthDayFormatter.format(date)

    private fun file(date: LocalDate) = server.files().firstOrNull { it.name == TitleGenerator.generateTitle(date) }

    @Test
    fun showsTodaysPromptTitleDescriptionAndEntries() {
        open()
        compose.onNodeWithText("Days of Me prompt for ${title(today)}").assertIsDisplayed()
        compose.onNodeWithText(title(today)).assertIsDisplayed()
        compose.onNodeWithText("A question about you, every day").assertExists()
        // Today's blank entry comes first and open; last year's follows.
        compose.onNodeWithContentDescription("Edit").assertIsDisplayed()
        compose.onNodeWithText("${lastYear.year}").assertExists()
    }

    @Test
    fun typingThenPausingSavesTheEntryToDrive() {
        val controller = open()
        compose.onNodeWithContentDescription("Edit").performClick()
        compose.onNode(hasSetTextAction() and hasText("")).performTextInput("A good day")
        compose.waitForIdle()
        controller.pause()
        assertEquals("A good day", String(file(today)!!.content))
        // Editing again replaces the saved entry.
        controller.resume()
        compose.onNode(hasSetTextAction() and hasText("A good day")).performTextInput(" indeed")
        compose.waitForIdle()
        controller.pause()
        assertEquals(1, server.files().count { it.name == TitleGenerator.generateTitle(today) })
        assertTrue(String(file(today)!!.content).contains("indeed"))
    }

    @Test
    fun arrowsChangeTheDateAndNextStopsAtToday() {
        open()
        compose.onNodeWithContentDescription("Previous").performClick()
        compose.onNodeWithText(title(today.minusDays(1))).assertIsDisplayed()
        compose.onNodeWithContentDescription("Next").performClick()
        compose.onNodeWithText(title(today)).assertIsDisplayed()
        compose.onNodeWithContentDescription("Next").performClick()
        compose.onNodeWithText(title(today)).assertIsDisplayed()
    }

    @Test
    fun drawerSwitchesJournalAndTenHeaderTapsOpenTheDebugMenu() {
        val activity = open().get()
        compose.onNodeWithContentDescription("Open drawer").performClick()
        compose.onNodeWithText("Quote Notes").performClick()
        compose.onNodeWithText("Quote Notes prompt for ${title(today)}").assertIsDisplayed()
        compose.onNodeWithText("A quote to think about, every day").assertExists()
        compose.onNodeWithContentDescription("Open drawer").performClick()
        repeat(10) { compose.onNodeWithText("A quote to think about, every day").performClick() }
        assertEquals(DebugActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteAsksAndRemovesTheEntryFromTheListAndDrive() {
        val twoYearsAgo = today.minusYears(2)
        TestSupport.offMain { Journalist.writeEntry(Entry(twoYearsAgo, "What I wrote two years ago", "p")) }
        open()
        compose.onAllNodes(hasText("${lastYear.year}")).onFirst().performClick()
        waitFor("What I wrote last year")
        compose.onAllNodesWithContentDescription("More")[1].performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Are you sure you want to delete this entry? This cannot be undone.").assertIsDisplayed()
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("What I wrote last year").assertExists()
        compose.onAllNodesWithContentDescription("More")[1].performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntil(10_000) { file(lastYear) == null }
        compose.onNodeWithText("What I wrote last year").assertDoesNotExist()
        assertNull(file(lastYear))
        // The card now in the deleted one's place shows its own entry.
        compose.onNodeWithText("${twoYearsAgo.year}").performClick()
        waitFor("What I wrote two years ago")
        compose.onNodeWithText("What I wrote last year").assertDoesNotExist()
    }

    @Test
    fun aFailedLoadShowsItsMessage() {
        server.stop()
        Robolectric.buildActivity(JournalActivity::class.java).setup()
        waitFor("Connection refused")
    }

    @Test
    fun shareOpensTheShareScreenWithThatEntry() {
        val activity = open().get()
        compose.onAllNodesWithContentDescription("More")[0].performClick()
        compose.onNodeWithText("Share").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, started.component!!.className)
        assertEquals(today, started.getParcelableExtra<Entry>("entry")!!.date)
    }

    @Test
    fun deniedNotificationPermissionShowsASnackbar() {
        val activity = open().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("Notifications not enabled. You may miss seeing failure messages.")
    }

    @Test
    fun pendingSavesForBothJournalsOnOneDayBothReachDrive() {
        val waiting = ArrayDeque<Runnable>()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            TestSupport.app(), Configuration.Builder().setExecutor { waiting.add(it) }.build()
        )
        SaveEntryWorker.schedule(TestSupport.app(), Entry(today, "In Days of Me", "p"))
        SaveEntryWorker.schedule(TestSupport.app(), Entry(today, "In Quote Notes", "pq"))
        TestSupport.offMain { while (waiting.isNotEmpty()) waiting.removeFirst().run() }
        val saved = server.files().filter { it.name == TitleGenerator.generateTitle(today) }
        assertEquals(setOf("In Days of Me", "In Quote Notes"), saved.map { String(it.content) }.toSet())
    }
}
