package com.calsadex.j365

import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import com.calsadex.j365.data.Prefs
import com.calsadex.j365.journal.JournalActivity
import com.calsadex.j365.launch.LaunchActivity
import com.calsadex.j365.launch.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppLaunchTest {

    @Before
    fun setUp() {
        TestSupport.setUp()
    }

    private fun reminders() = WorkManager.getInstance(TestSupport.app()).getWorkInfosByTag("ReminderJob-p").get()

    @Test
    fun firstLaunchSchedulesTheDefaultReminderOnce() {
        val app = TestSupport.app()
        // The app was created before WorkManager was swapped for the test one: start it again,
        // first as a new install, then as a later launch.
        app.getSharedPreferences("j365_shared_prefs", 0).edit().clear().commit()
        app.onCreate()
        assertEquals(1, reminders().size)
        assertTrue(Prefs.hasLaunchedApp())
        WorkManager.getInstance(app).cancelAllWork()
        app.onCreate()
        assertTrue(reminders().all { it.state.isFinished })
        assertEquals(18, Prefs.getNotificationPreferenceHour(com.calsadex.j365.model.Journal.DAYS_OF_ME))
    }

    private fun launch(): LaunchActivity {
        val intent = TestSupport.app().packageManager.getLaunchIntentForPackage(TestSupport.app().packageName)!!
        return Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
    }

    @Test
    fun newUserGoesToOnboarding() {
        val activity = launch()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun returningUserGoesToTheJournal() {
        Prefs.setHasSeenTutorial(true)
        val activity = launch()
        assertEquals(JournalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun deviceAuthAsksForTheCredentialAndACancelClosesTheApp() {
        Prefs.setHasSeenTutorial(true)
        Prefs.setAuthEnabled(true)
        // With no secure lock screen the journal opens without a check.
        assertEquals(JournalActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component!!.className)
        val keyguard = TestSupport.app().getSystemService(KeyguardManager::class.java)
        shadowOf(keyguard).setIsDeviceSecure(true)
        shadowOf(keyguard).setIsKeyguardSecure(true)
        val activity = launch()
        val check = shadowOf(activity).nextStartedActivityForResult
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, check.intent.action)
        shadowOf(activity).receiveResult(check.intent, android.app.Activity.RESULT_CANCELED, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
