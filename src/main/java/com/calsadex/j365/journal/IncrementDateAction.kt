/*
 * Advances the view model's date and hides the soft keyboard.
 */
package com.calsadex.j365.journal

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class IncrementDateAction(
    private val activity: JournalActivity,
    private val keyboardController: SoftwareKeyboardController?,
    private val state: State<JournalState>,
) : () -> Unit {
    override fun invoke() {
        // The flag is checked at click time, so tapping while the next day is disallowed does
        // nothing.
        if (state.value.isNextDayAllowed) {
            activity.viewModel.incrementDate()
            keyboardController?.hide()
        }
    }
}
