/*
 * Click handler that passes a journal picked in the drawer to the view model's changeJournal.
 */
package com.calsadex.j365.journal

import com.calsadex.j365.model.Journal

internal class ChangeJournalAction(private val activity: JournalActivity) : (Journal) -> Unit {
    override fun invoke(journal: Journal) {
        activity.viewModel.changeJournal(journal)
    }
}
