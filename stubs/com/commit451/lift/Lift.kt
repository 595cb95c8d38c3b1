// Replacement for the Lift library: the upgrade check records the installed version code.
package com.commit451.lift

import android.content.Context

object Lift {

    fun check(context: Context) {
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        context.getSharedPreferences("lift", Context.MODE_PRIVATE).edit()
            .putLong("version_code", versionCode)
            .apply()
    }
}
