// Stand-in for Google sign-in (not rebuilt): the options change nothing, every account has the app folder.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Scope

class GoogleSignInOptions private constructor() {

    class Builder(options: GoogleSignInOptions) {
        fun requestEmail(): Builder = this

        /**
         * Scopes are dropped; the library requests them.
         */
        fun requestScopes(scope: Scope, vararg more: Scope): Builder = this

        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}
