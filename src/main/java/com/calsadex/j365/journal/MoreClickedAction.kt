/*
 * Passes the entry plus the coroutine scope held since construction to the view model's
 * onMoreClicked.
 */
package com.calsadex.j365.journal

import com.calsadex.j365.model.Entry
import kotlinx.coroutines.CoroutineScope

internal class MoreClickedAction(
    private val activity: JournalActivity,
    private val coroutineScope: CoroutineScope,
) : (Entry) -> Unit {
    override fun invoke(entry: Entry) {
        activity.viewModel.onMoreClicked(entry, coroutineScope)
    }
}
