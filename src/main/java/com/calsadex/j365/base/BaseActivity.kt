/*
 * Gives every screen a shared Google sign-in flow and an idle-time restart check. onCreate calls
 * connect() unless a subclass's shouldConnect() returns false. connect() tries a silent sign-in
 * first and falls back to the interactive sign-in screen, whose result comes back through
 * onActivityResult. Both paths end in onSignedIn or onSignedInFailure, which subclasses may
 * override. onResume restarts the app when auth is enabled and the user was away too long.
 */
package com.calsadex.j365.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.commit451.lifeline.Lifeline
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.calsadex.j365.R
import com.calsadex.j365.api.GoogleClientFactory
import com.calsadex.j365.api.Journalist
import com.calsadex.j365.data.Prefs
import com.calsadex.j365.event.Events
import com.calsadex.j365.event.GoogleApiClientConnectedEvent
import com.calsadex.j365.util.Navigator

import java.util.concurrent.TimeUnit

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        private const val REQUEST_CODE_SIGN_IN = 0
    }

    /**
     * Built lazily on first use, so the activity is fully constructed before it is passed to the
     * factory.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        GoogleClientFactory.buildGoogleSignInClient(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: " + javaClass.simpleName)

        if (shouldConnect()) {
            connect()
        }
    }

    /**
     * Only results for REQUEST_CODE_SIGN_IN are handled. A cancelled result, or an OK result with
     * no data, goes to onSignedInFailure with a null exception.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                handleSignInResult(data)
            } else {
                onSignedInFailure(null)
            }
        }
    }

    /**
     * Journalist is initialised with the account before GoogleApiClientConnectedEvent is posted.
     * Subclasses that override this should call super to keep both steps.
     */
    protected open fun onSignedIn(googleSignInAccount: GoogleSignInAccount) {
        Journalist.init(this, googleSignInAccount)
        Events.post(GoogleApiClientConnectedEvent())
    }

    override fun onResume() {
        super.onResume()
        val spentOutside = Lifeline.timeSpentOutsideApp()
        Timber.d("Time spent outside app: %d", spentOutside)
        // The limit is TimeUnit.MINUTES.toMillis(10) = 600000 ms. For example, 720000 ms away with
        // auth enabled restarts the app, while 300000 ms does not.
        if (spentOutside > 0 && Prefs.isAuthEnabled() && spentOutside > TimeUnit.MINUTES.toMillis(10)) {
            Timber.d("Time exceeded. Restarting app")
            Navigator.restartApp()
        }
    }

    /**
     * Shows a dialog offering to open the Play services store listing or its app details settings.
     * Cancel only dismisses the dialog.
     */
    protected open fun onSignedInFailure(exception: Exception?) {
        AlertDialog.Builder(this)
                .setTitle(R.string.save_failed_title)
                .setMessage(R.string.google_play_services_enable_message)
                .setPositiveButton(R.string.install_play_services) { dialog: DialogInterface?, id: Int ->
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.gms")))
                }.setNeutralButton(R.string.view_play_services_settings) { dialog, which ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", "com.google.android.gms", null)
                    startActivity(intent)
                }.setNegativeButton(R.string.cancel) { dialog, id -> }
                .show()
    }

    /**
     * A failed silent sign-in launches the interactive flow. Its outcome arrives later in
     * onActivityResult, not in this method.
     */
    fun connect() {
        val task = googleSignInClient.silentSignIn()
        task.addOnSuccessListener {
            onSignedIn(it)
        }.addOnFailureListener {
            startSignIn()
        }
    }

    fun startSignIn() {
        startActivityForResult(googleSignInClient.signInIntent, REQUEST_CODE_SIGN_IN)
    }

    private fun handleSignInResult(result: Intent) {
        GoogleSignIn.getSignedInAccountFromIntent(result)
                .addOnSuccessListener { googleSignInAccount ->
                    onSignedIn(googleSignInAccount)
                }
                .addOnFailureListener { exception ->
                    onSignedInFailure(exception)
                }
    }

    /**
     * Subclasses return false to skip the automatic connect() in onCreate.
     */
    protected open fun shouldConnect(): Boolean = true
}
