// Stand-in for Google sign-in's token source (not rebuilt): the calls GoogleAccountCredential makes.
package com.google.android.gms.auth

import android.content.Context
import android.content.Intent

object GoogleAuthUtil {
    /**
     * A bearer token for the selected account; the local Drive replacement takes any token.
     */
    @JvmStatic
    fun getToken(context: Context, accountName: String, scope: String): String {
        // Made from the account name; the library fetches a real OAuth token instead.
        return "stand-in-token:$accountName"
    }

    @JvmStatic
    fun clearToken(context: Context, token: String) = Unit
}

open class GoogleAuthException(message: String?) : Exception(message)

open class UserRecoverableAuthException(message: String?, val intent: Intent?) : GoogleAuthException(message)

class GooglePlayServicesAvailabilityException(message: String?, intent: Intent?, val connectionStatusCode: Int) :
    UserRecoverableAuthException(message, intent)
