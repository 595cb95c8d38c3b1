package com.calsadex.j365.journal

internal class DismissDeleteEntryDialogAction(private val activity: JournalActivity) : () -> Unit {
    /**
     * This makes the same view model call as DismissDeleteEntryAction.
     */
    override fun invoke() {
        activity.viewModel.dismissDeleteEntry()
    }
}
