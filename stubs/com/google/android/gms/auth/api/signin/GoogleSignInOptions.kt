// Stand-in for Google sign-in (not rebuilt): the options are kept but change nothing.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Scope

class GoogleSignInOptions private constructor(val scopes: List<Scope>) {

    class Builder(options: GoogleSignInOptions) {
        private val scopes = options.scopes.toMutableList()

        fun requestEmail(): Builder = this

        fun requestScopes(scope: Scope, vararg more: Scope): Builder {
            scopes += scope
            scopes += more
            return this
        }

        fun build() = GoogleSignInOptions(scopes)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(emptyList())
    }
}
