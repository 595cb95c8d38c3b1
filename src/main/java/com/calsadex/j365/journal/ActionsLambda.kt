/*
 * Renders the top bar's prompts, previous-day and next-day buttons from journal state, handing
 * each click to an action object that calls the view model or Navigator.
 */
package com.calsadex.j365.journal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ActionsLambda(
    private val state: State<JournalState>,
    private val activity: JournalActivity,
    private val keyboardController: SoftwareKeyboardController?,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (state.value.showActions) {
            IconButton(onClick = NavigateToPromptsAction(activity)) { ComposableSingletonsJournalActivity.allPromptsIcon() }
            IconButton(onClick = DecrementDateAction(activity, keyboardController)) { ComposableSingletonsJournalActivity.previousIcon() }
            // Only this button also gets the state, which both its click guard and its icon
            // dimming read.
            IconButton(onClick = IncrementDateAction(activity, keyboardController, state)) {
                NextIconLambda(
                    state,
                )()
            }
        }
    }
}
