/*
 * Adapts a Job-returning close function to a plain callback, discarding the returned Job.
 */
package com.calsadex.j365.journal

import kotlinx.coroutines.Job

internal class CloseDrawerAction(private val closeDrawer: () -> Job) : () -> Unit {
    override fun invoke() {
        closeDrawer()
    }
}
