/*
 * A callable that makes the activity's view model dismiss a pending deletion.
 */
package com.calsadex.j365.journal

internal class DismissDeleteEntryAction(private val activity: JournalActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.dismissDeleteEntry()
    }
}
