package com.calsadex.j365.journal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ActionsLambda(
    private val state: State<JournalState>,
    private val navigationActivity: JournalActivity,
    private val activity: JournalActivity,
    private val keyboardController: SoftwareKeyboardController?,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // When showActions is false, no action buttons are emitted at all.
        if (state.value.showActions) {
            // Prompts go through navigationActivity, while the date actions use activity.
            IconButton(onClick = NavigateToPromptsAction(navigationActivity)) { ComposableSingletonsJournalActivity.lambda7() }
            IconButton(onClick = DecrementDateAction(activity, keyboardController)) { ComposableSingletonsJournalActivity.lambda8() }
            // The icon and the click guard both read isNextDayAllowed from the same state.
            IconButton(onClick = IncrementDateAction(activity, keyboardController, state)) {
                NextIconLambda(
                    state,
                )()
            }
        }
    }
}
