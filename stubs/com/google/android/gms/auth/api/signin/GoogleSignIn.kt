// Stand-in for Google sign-in (not rebuilt): the account chosen through signInIntent is kept on this device.
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {

    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient {
        // The options are ignored in this stub; the library's client applies them.
        return GoogleSignInClient(activity.applicationContext)
    }

    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient {
        return GoogleSignInClient(context.applicationContext)
    }

    /**
     * Reads the account name that the sign-in screen put under AccountManager.KEY_ACCOUNT_NAME.
     */
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        // Reads an account-name extra, not the library's sign-in result.
        val name = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            ?: return Tasks.forException(IllegalStateException("No account was chosen"))
        val context = signedInContext ?: return Tasks.forException(IllegalStateException("No sign-in client"))
        GoogleSignInClient(context).remember(name)
        return Tasks.forResult(GoogleSignInAccount.forName(name))
    }

    /**
     * The context of the last client built, where the chosen account is stored.
     */
    internal var signedInContext: Context? = null
}
