// Stand-in for Google sign-in (not rebuilt): remembers the signed-in account in its own SharedPreferences.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(private val context: Context) {

    private val prefs = context.getSharedPreferences("google_sign_in_stand_in", Context.MODE_PRIVATE)

    init {
        GoogleSignIn.signedInContext = context
    }

    /**
     * Succeeds with the account signed in before, fails when there is none.
     */
    fun silentSignIn(): Task<GoogleSignInAccount> {
        // Only the stored name is read; the library checks with Play services.
        val name = prefs.getString(KEY_ACCOUNT_NAME, null)
            ?: return Tasks.forException(IllegalStateException("Sign in required"))
        return Tasks.forResult(GoogleSignInAccount.forName(name))
    }

    /**
     * The screen that picks an account answers RESULT_OK with the account name under
     * AccountManager.KEY_ACCOUNT_NAME.
     */
    val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN).setPackage(context.packageName)

    fun signOut(): Task<Void> {
        prefs.edit().remove(KEY_ACCOUNT_NAME).commit()
        return Tasks.forResult(null)
    }

    internal fun remember(name: String) {
        prefs.edit().putString(KEY_ACCOUNT_NAME, name).commit()
    }

    companion object {
        /**
         * An action answered inside the app, not the library's picker.
         */
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
        private const val KEY_ACCOUNT_NAME = "account_name"
    }
}
