/*
 * Sets up app-wide state once per process: unless this is the restart process started by
 * ProcessPhoenix, it stores itself for static access, initializes Prefs and other libraries, and
 * schedules the default DAYS_OF_ME reminder on first launch only. It also supplies the WorkManager
 * configuration.
 */
package com.calsadex.j365

import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.work.Configuration
import com.commit451.lifeline.Lifeline
import com.commit451.lift.Lift
import com.jakewharton.processphoenix.ProcessPhoenix
import com.calsadex.j365.analytics.Analytics
import com.calsadex.j365.data.Prefs
import com.calsadex.j365.model.Journal
import com.calsadex.j365.notifications.Notifier
import com.calsadex.j365.worker.ReminderWorker

class App : Application(), Configuration.Provider {

    /**
     * Lets WorkManager start on first use where no startup provider ran before onCreate.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Lazy, so the color is read from Prefs on first access and not while the object is built,
     * before Prefs.init has run.
     */
    val primaryColor: Color by lazy { Prefs.getColor() }

    override fun onCreate() {
        super.onCreate()
        // Returning early leaves app unset, so calling get() in the restart process throws
        // UninitializedPropertyAccessException.
        if (ProcessPhoenix.isPhoenixProcess(this)) return
        app = this
        Lifeline.init(this)
        // Must come before the launch-flag and reminder-time reads below, which go through Prefs.
        Prefs.init(this)
        // On first launch, schedule the default reminder
        if (!Prefs.hasLaunchedApp()) {
            Journal.DAYS_OF_ME.apply {
                ReminderWorker.schedule(
                    this@App,
                    code,
                    Prefs.getNotificationPreferenceHour(this),
                    Prefs.getNotificationPreferenceMinute(this)
                )
            }
            // Set only after scheduling, so later launches skip the default reminder and keep
            // whatever schedule exists.
            Prefs.setHasLaunchedApp(true)
        }
        Notifier.createNotificationChannels(this)
        Analytics.init(this)
        Lift.check(this)
    }

    companion object {
        private lateinit var app: App

        /**
         * Valid only after onCreate has run in a normal process.
         */
        fun get(): App {
            return app
        }
    }
}
