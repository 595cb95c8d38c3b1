/*
 * Builds Google sign-in clients that all share one option set: default sign-in plus email and the
 * Drive scope. Journalist passes the same SCOPE to its OAuth credential, so the sign-in and the
 * Drive requests agree.
 */
package com.calsadex.j365.api

import android.app.Activity
import android.content.Context

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

object GoogleClientFactory {

    const val SCOPE = "https://www.googleapis.com/auth/drive.appdata"

    /**
     * The two overloads let callers pass either an Activity or a plain Context, as Journalist's
     * background connect does.
     */
    fun buildGoogleSignInClient(activity: Activity): GoogleSignInClient {
        return GoogleSignIn.getClient(activity, signInOptions())
    }

    fun buildGoogleSignInClient(context: Context): GoogleSignInClient {
        return GoogleSignIn.getClient(context, signInOptions())
    }

    private fun signInOptions(): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Scope(SCOPE))
                .build()
    }
}
