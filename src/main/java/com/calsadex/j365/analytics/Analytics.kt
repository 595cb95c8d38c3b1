/*
 * Sends two fixed save-outcome events to Firebase Analytics through one shared client. init must
 * run before either track call, because the client is a lateinit field and reading it earlier
 * throws.
 */
package com.calsadex.j365.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object Analytics {

    private const val KEY_EVENT_SAVE_FAILURE = "save_failure"
    private const val KEY_EVENT_SAVE_SUCCESS = "save_success"

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun trackSaveFailure() {
        log(KEY_EVENT_SAVE_FAILURE)
    }

    fun trackSaveSuccess() {
        log(KEY_EVENT_SAVE_SUCCESS)
    }

    /**
     * Events carry no parameters unless a bundle is passed, and both public callers pass none.
     */
    private fun log(key: String, bundle: Bundle? = null) {
        firebaseAnalytics.logEvent(key, bundle)
    }
}
