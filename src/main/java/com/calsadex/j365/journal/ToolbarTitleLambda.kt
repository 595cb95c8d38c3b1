/*
 * Composable that shows the state's toolbar title and recomposes whenever stateDelegate's value
 * changes.
 */
package com.calsadex.j365.journal

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class ToolbarTitleLambda(
  private val stateDelegate: State<JournalState>
) {
    @Composable
    operator fun invoke() {
        Text(text = stateDelegate.value.toolbarTitle)
    }
}
