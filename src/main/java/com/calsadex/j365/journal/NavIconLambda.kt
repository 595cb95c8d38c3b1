/*
 * Draws the bar's navigation icon by calling the activity's NavIcon with the current state value
 * and the open-drawer callback.
 */
package com.calsadex.j365.journal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class NavIconLambda(
    private val activity: JournalActivity,
    private val openDrawer: () -> Unit,
    private val state: State<JournalState>,
) {
    @Composable
    operator fun invoke() = activity.NavIcon(state.value, openDrawer)
}
