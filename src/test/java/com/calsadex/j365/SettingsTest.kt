/*
 * Covers three parts of the Settings screen: the device authentication switch, the color dialog
 * and log out. Each test runs on a fresh server with a signed-in account. The tests tap through
 * Compose, then read the stored result back through Prefs or the raw shared preferences, and
 * detect a restart by the PhoenixActivity the app starts.
 */
package com.calsadex.j365

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calsadex.j365.data.Prefs
import com.calsadex.j365.launch.OnboardingActivity
import com.calsadex.j365.settings.SettingsActivity
import com.calsadex.j365.ui.DaysOfMeMainColor
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.jakewharton.processphoenix.PhoenixActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class SettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        TestSupport.setUp()
        TestSupport.signIn()
    }

    /**
     * Builds a Settings screen through create, start and resume and returns the controller, so a
     * test can drive its lifecycle further.
     */
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup()

    /**
     * Consumes one entry from the application's started-activity queue per call and returns its
     * class name, or null once the queue is empty.
     */
    private fun nextStarted() = shadowOf(TestSupport.app()).nextStartedActivity?.component?.className

    @Test
    fun deviceAuthSwitchIsStoredAndTimeAwayRestartsTheApp() {
        val controller = open()
        compose.onNodeWithText("Require device authentication").performClick()
        assertTrue(Prefs.isAuthEnabled())
        // Ten minutes and more in the background with auth on restarts the app.
        controller.pause().stop()
        // Idling the main looper for 11 minutes moves the clock past the ten-minute mark while no
        // activity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
        // Empties the queue of starts made so far, so the check below sees only what the resume
        // starts.
        while (nextStarted() != null) Unit
        controller.start().resume()
        // A restart shows up as a PhoenixActivity start.
        assertEquals(PhoenixActivity::class.java.name, nextStarted())
        // A second tap turns the switch off, and the stored flag follows it.
        compose.onNodeWithText("Require device authentication").performClick()
        assertFalse(Prefs.isAuthEnabled())
    }

    @Test
    fun colourOkAndResetStoreAndRestartCancelDrops() {
        open()
        compose.onNodeWithText("Color").performClick()
        compose.onNodeWithText("Cancel").performClick()
        // Cancel must leave the "color" key unset in the j365_shared_prefs file.
        assertNull(TestSupport.app().getSharedPreferences("j365_shared_prefs", 0).getString("color", null))
        compose.onNodeWithText("Color").performClick()
        compose.onNodeWithText("Ok").performClick()
        assertEquals(PhoenixActivity::class.java.name, nextStarted())
        // Ok with no new pick stores the default color, written as the decimal text of its packed
        // Color.value.
        assertEquals(DaysOfMeMainColor.value.toString(), TestSupport.app().getSharedPreferences("j365_shared_prefs", 0).getString("color", null))
        // Stores a non-default color first, so Reset has something to undo.
        Prefs.setColor(Color.Red)
        compose.onNodeWithText("Color").performClick()
        compose.onNodeWithText("Reset").performClick()
        assertEquals(DaysOfMeMainColor, Prefs.getColor())
        assertEquals(PhoenixActivity::class.java.name, nextStarted())
    }

    @Test
    fun logOutSignsOutAndOpensOnboarding() {
        val activity = open().get()
        compose.onNodeWithText("Log out").performClick()
        // The confirmation is a platform AlertDialog rather than Compose, so it is found through
        // ShadowDialog and its positive button is clicked directly.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the work the sign-out posts to the main looper run before the toast and the
        // navigation are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Signed out", ShadowToast.getTextOfLatestToast())
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val client = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN)
        // A silent sign-in that fails is how the test sees that no account remains.
        assertTrue(client.silentSignIn().exception != null)
    }
}
