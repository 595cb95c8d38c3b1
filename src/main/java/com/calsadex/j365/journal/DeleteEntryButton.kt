/*
 * Renders a "Confirm" button whose click tells the activity's view model to carry out the pending
 * entry deletion.
 */
package com.calsadex.j365.journal

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun DeleteEntryButton(activity: JournalActivity) {
    Button(
        onClick = {
            activity.viewModel.onDeleteEntryConfirmed()
        },
        content = {
            Text(text = "Confirm")
        }
    )
}
