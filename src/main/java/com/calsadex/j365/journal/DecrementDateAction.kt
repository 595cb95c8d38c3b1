/*
 * Click handler that moves the view model's date back, then hides the soft keyboard when a
 * controller exists.
 */
package com.calsadex.j365.journal

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class DecrementDateAction(
    private val activity: JournalActivity,
    private val keyboardController: SoftwareKeyboardController?,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.decrementDate()
        keyboardController?.hide()
    }
}
