// Stand-in for Google sign-in (not rebuilt): a signed-in Google account.
package com.google.android.gms.auth.api.signin

import android.accounts.Account

/**
 * Holds only an Account, unlike the library's account, which also carries email, id and display
 * name.
 */
class GoogleSignInAccount(val account: Account) {
    companion object {
        internal fun forName(name: String) = GoogleSignInAccount(Account(name, "com.google"))
    }
}
