/*
 * Forwards an entry to the view model's onExpandEntry and does no other work.
 */
package com.calsadex.j365.journal

import com.calsadex.j365.model.Entry

internal class ExpandEntryAction(private val activity: JournalActivity) : (Entry) -> Unit {
    override fun invoke(entry: Entry) {
        activity.viewModel.onExpandEntry(entry)
    }
}
