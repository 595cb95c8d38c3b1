package com.calsadex.j365

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calsadex.j365.api.Journalist
import com.calsadex.j365.data.Prefs
import com.calsadex.j365.journal.JournalActivity
import com.calsadex.j365.launch.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class OnboardingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        TestSupport.setUp()
    }

    @Test
    fun pagesThenSignInMarkTheTutorialSeenAndOpenTheJournal() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        compose.onNodeWithText("A new prompt for every day of the year.").assertIsDisplayed()
        repeat(3) { compose.onRoot().performTouchInput { swipeLeft() } }
        compose.onNodeWithText("Entries are saved to your own Google Drive.").assertIsDisplayed()
        compose.onNodeWithText("Next").performClick()
        TestSupport.answerSignIn(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Prefs.hasSeenTutorial())
        assertTrue(Journalist.isInitialized())
        assertEquals(JournalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedSignInShowsThePlayServicesDialog() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        compose.onNodeWithText("Skip").performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(Prefs.hasSeenTutorial())
    }
}
