/*
 * Renders a Material button that runs DismissDeleteEntryAction for this activity on click and
 * shows the cancel label.
 */
package com.calsadex.j365.journal

import androidx.compose.material.Button
import androidx.compose.runtime.Composable

class DismissDeleteEntryButton(
  private val activity: JournalActivity
) {
  @Composable
    operator fun invoke() {
        Button(
            onClick = DismissDeleteEntryAction(activity),
            content = ComposableSingletonsJournalActivity.cancelLabel
        )
    }
}
