/*
 * Hides the on-screen keyboard and drops focus together. It runs as a coroutine in the given
 * scope, so a plain callback can trigger it and get back the Job.
 */
package com.calsadex.j365.journal

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JournalActivityHideKeyboard(
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : () -> Job {
    override fun invoke(): Job {
        return scope.launch {
            // A null controller skips hiding, but focus is still cleared.
            keyboardController?.hide()
            focusManager.clearFocus(true)
        }
    }
    
}
