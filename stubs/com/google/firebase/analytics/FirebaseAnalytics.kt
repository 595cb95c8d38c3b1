// Stand-in for Firebase Analytics (not rebuilt): events go to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import timber.log.Timber

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        // Only logged; nothing is sent to Firebase.
        Timber.d("Analytics event %s %s", name, params)
    }

    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
