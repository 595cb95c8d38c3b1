/*
 * Forwards an entry and its editing flag, unchanged, to the view model's onEditEntry.
 */
package com.calsadex.j365.journal

import com.calsadex.j365.model.Entry

internal class EditEntryAction(private val activity: JournalActivity) : (Entry, Boolean) -> Unit {
    override fun invoke(entry: Entry, editing: Boolean) {
        activity.viewModel.onEditEntry(entry, editing)
    }
}
