/*
 * Starts each screen of the app from a given activity, handing it the intent built by that
 * screen's newIntent factory. It can also restart the whole process. Journal screens can be opened
 * on a journal code, and, when opened for a single prompt, on that prompt's date as well.
 */
package com.calsadex.j365.util

import android.app.Activity
import com.jakewharton.processphoenix.ProcessPhoenix
import com.calsadex.j365.App
import com.calsadex.j365.about.AboutActivity
import com.calsadex.j365.debug.DebugActivity
import com.calsadex.j365.journal.JournalActivity
import com.calsadex.j365.launch.OnboardingActivity
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Journal
import com.calsadex.j365.model.Prompt
import com.calsadex.j365.reminders.RemindersActivity
import com.calsadex.j365.search.PromptsActivity
import com.calsadex.j365.settings.SettingsActivity
import com.calsadex.j365.share.ShareActivity

object Navigator {
    fun navigateToOnboarding(activity: Activity) {
        activity.startActivity(OnboardingActivity.newIntent(activity))
    }

    /**
     * Only the journal's code and the prompt's date are passed on; the prompt's text and color are
     * not.
     */
    fun navigateToSingleDate(activity: Activity, prompt: Prompt, journal: Journal) {
        activity.startActivity(
            JournalActivity.newIntent(
                activity,
                journal.code,
                prompt.date
            )
        )
    }

    /**
     * journalToOpen may be left null; it is passed as is to JournalActivity.newIntent.
     */
    fun navigateToJournalActivity(activity: Activity, journalToOpen: String? = null) {
        activity.startActivity(JournalActivity.newIntent(activity, journalToOpen))
    }

    fun navigateToSettings(activity: Activity) {
        activity.startActivity(SettingsActivity.newIntent(activity))
    }

    fun navigateToReminders(activity: Activity) {
        activity.startActivity(RemindersActivity.newIntent(activity))
    }

    fun navigateToPrompts(activity: Activity, journal: Journal) {
        activity.startActivity(PromptsActivity.newIntent(activity, journal))
    }

    /**
     * Opens the same screen as navigateToJournalActivity, but through the newIntent overload that
     * takes only the activity.
     */
    fun navigateToJournal(activity: Activity) {
        activity.startActivity(JournalActivity.newIntent(activity))
    }

    fun navigateToAbout(activity: Activity) {
        activity.startActivity(AboutActivity.newIntent(activity))
    }

    fun navigateToDebug(activity: Activity) {
        activity.startActivity(
            DebugActivity.newIntent(
                activity
            )
        )
    }

    fun navigateToShare(activity: Activity, entry: Entry) {
        activity.startActivity(
            ShareActivity.newIntent(
                activity,
                entry
            )
        )
    }

    /**
     * Kills and relaunches the process through ProcessPhoenix using the application instance, so
     * no activity is needed.
     */
    fun restartApp() {
        ProcessPhoenix.triggerRebirth(App.get())
    }
}
