/*
 * Sends only the text of an edited TextFieldValue, without its selection, to the view model for
 * that entry.
 */
package com.calsadex.j365.journal

import androidx.compose.ui.text.input.TextFieldValue
import com.calsadex.j365.model.Entry

internal class EntryContentAction(private val activity: JournalActivity) : (Entry, TextFieldValue) -> Unit {
    override fun invoke(entry: Entry, content: TextFieldValue) {
        activity.viewModel.onEntryContent(entry, content.text)
    }
}
