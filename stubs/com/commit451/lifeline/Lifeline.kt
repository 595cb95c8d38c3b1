// Replacement for the Lifeline library: measures how long the app spent in the background.
package com.commit451.lifeline

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

object Lifeline {

    private var startedActivities = 0
    private var wentToBackgroundAt = 0L
    private var timeSpentOutside = 0L

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0 && wentToBackgroundAt > 0) {
                    timeSpentOutside = SystemClock.elapsedRealtime() - wentToBackgroundAt
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (--startedActivities == 0) {
                    wentToBackgroundAt = SystemClock.elapsedRealtime()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /**
     * Milliseconds between the last time no activity was started and the app coming back; 0 when it
     * never left.
     */
    fun timeSpentOutsideApp(): Long = timeSpentOutside
}
