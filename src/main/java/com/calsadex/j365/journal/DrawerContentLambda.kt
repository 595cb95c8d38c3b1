/*
 * Fills the navigation drawer from the state's navigation message, wiring a close callback and a
 * journal-change callback into Drawer.
 */
package com.calsadex.j365.journal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlinx.coroutines.Job

internal class DrawerContentLambda(
    private val activity: JournalActivity,
    private val closeDrawer: () -> Job,
    private val state: State<JournalState>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The close callback is remembered per closeDrawer instance and reused across
        // recompositions.
        Drawer(
            activity,
            state.value.navigationMessage,
            remember(closeDrawer) { CloseDrawerAction(closeDrawer) },
            ChangeJournalAction(activity),
        )
    }
}
