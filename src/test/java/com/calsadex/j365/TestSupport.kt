/*
 * Every test calls setUp before touching the app, and calls signIn after it when an account is
 * needed. setUp clears singletons by reflection, so it depends on those private field names
 * staying as written.
 */
package com.calsadex.j365

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.calsadex.j365.api.Cache
import com.calsadex.j365.api.Journalist
import com.commit451.lifeline.Lifeline
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.util.concurrent.Executors
import localdrive.LocalDriveServer
import org.robolectric.Shadows.shadowOf

/**
 * What every test starts from: a new local Drive server that the app is pointed at, no signed-in
 * Drive client or cached entries left by an earlier test, and WorkManager running work at once.
 */
object TestSupport {

    /**
     * The default account name put into every sign-in result unless another is passed.
     */
    const val ACCOUNT = "writer@example.com"

    /**
     * The Robolectric application cast to the app's App class; any other application class would
     * fail the cast.
     */
    fun app(): App = ApplicationProvider.getApplicationContext()

    fun setUp(): LocalDriveServer {
        val server = LocalDriveServer()
        // start() returns the server's base URL, and the property is set before the cached clients
        // are cleared.
        System.setProperty(Journalist.ROOT_URL_PROPERTY, server.start())
        // Clears the veyron and drive fields to null so nothing connected to an earlier server is
        // kept. The entries map is then emptied in place, so the map object itself must be
        // mutable.
        resetObject(Journalist, "veyron", "drive")
        (field(Cache, "entriesMap") as MutableMap<*, *>).clear()
        // Sets the activity counter and both timestamps to 0, as if no activity had ever started
        // or gone to the background.
        resetObject(Lifeline, "startedActivities", "wentToBackgroundAt", "timeSpentOutside")
        // SynchronousExecutor runs each job on the thread that enqueues it, so results can be
        // checked right after scheduling.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app(), Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        return server
    }

    /**
     * Signs in through the sign-in stand-in, as the sign-in screen's answer would.
     */
    fun signIn() {
        GoogleSignIn.getClient(app(), GoogleSignInOptions.DEFAULT_SIGN_IN)
        GoogleSignIn.getSignedInAccountFromIntent(signInResult())
    }

    /**
     * The name travels under the platform key AccountManager.KEY_ACCOUNT_NAME, with no other
     * extras.
     */
    fun signInResult(account: String = ACCOUNT): Intent = Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account)

    /**
     * Answers the sign-in screen that [activity] started.
     */
    fun answerSignIn(activity: Activity) {
        // Needs a pending request for a result; with none, started is null and the next line
        // throws.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, signInResult())
    }

    /**
     * Runs [block] on a background thread, as WorkManager would, and waits for it.
     */
    fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones.
     */
    private fun field(target: Any, name: String): Any? =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)

    private fun resetObject(target: Any, vararg names: String) = names.forEach { name ->
        val field = target.javaClass.getDeclaredField(name).apply { isAccessible = true }
        // Primitive Long and Int fields are zeroed because set(null) cannot clear them; every
        // other field is set to null.
        when (field.type) {
            Long::class.javaPrimitiveType -> field.setLong(target, 0)
            Int::class.javaPrimitiveType -> field.setInt(target, 0)
            else -> field.set(target, null)
        }
    }
}
