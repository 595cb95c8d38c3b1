package com.calsadex.j365.journal

import androidx.compose.material.Button
import androidx.compose.runtime.Composable

/**
 * The click handler receives the activity; the label comes from a shared lambda.
 */
class OnCreate11_4(
  private val activity: JournalActivity
) {
  @Composable
    operator fun invoke() {
        Button(
            onClick = DismissDeleteEntryDialogAction(activity),
            content = ComposableSingletonsJournalActivity.`lambda-2`
        )
    }
}
