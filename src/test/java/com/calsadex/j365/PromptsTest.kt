package com.calsadex.j365

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calsadex.j365.journal.JournalActivity
import com.calsadex.j365.model.Journal
import com.calsadex.j365.search.PromptsActivity
import com.calsadex.j365.util.DateFormatters
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PromptsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        TestSupport.setUp()
        TestSupport.signIn()
    }

    @Test
    fun listsTodaysPromptAndATapOpensThatDateInSingleEntryMode() {
        val today = LocalDate.now()
        val intent = PromptsActivity.newIntent(TestSupport.app(), Journal.DAYS_OF_ME)
        val activity = Robolectric.buildActivity(PromptsActivity::class.java, intent).setup().get()
        compose.waitForIdle()
        val todaysPrompt = "Days of Me prompt for ${DateFormatters.monthDayFormatter.format(today)}"
        compose.onNodeWithText(todaysPrompt).assertIsDisplayed()
        compose.onNodeWithText(DateFormatters.monthDayFormatter.format(today).substringBefore(' ')).assertIsDisplayed()
        compose.onAllNodesWithText("${today.dayOfMonth}").onFirst().assertIsDisplayed()
        val list = compose.onNode(hasScrollAction())
        for (month in listOf("January", "June", "December")) {
            list.performScrollToNode(hasText(month))
            compose.onNodeWithText(month).assertIsDisplayed()
        }
        list.performScrollToNode(hasText(todaysPrompt))
        compose.onNodeWithText(todaysPrompt).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(JournalActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(JournalActivity::class.java, started).setup()
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Back").assertIsDisplayed()
        compose.onNodeWithText(DateFormatters.monthDayFormatter.format(today)).assertIsDisplayed()
        // Single-entry mode adds no blank entry: with none written, the list is empty.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("No entries found")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun quoteNotesListsItsOwnTitleAndPrompts() {
        val intent = PromptsActivity.newIntent(TestSupport.app(), Journal.QUOTE_NOTES)
        Robolectric.buildActivity(PromptsActivity::class.java, intent).setup()
        compose.onNodeWithText("Quote Notes").assertIsDisplayed()
        compose.onNodeWithText("Quote Notes prompt for ${DateFormatters.monthDayFormatter.format(LocalDate.now())}").assertIsDisplayed()
    }
}
