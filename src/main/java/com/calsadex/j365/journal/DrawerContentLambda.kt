package com.calsadex.j365.journal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlinx.coroutines.Job

internal class DrawerContentLambda(
    private val navigationActivity: JournalActivity,
    private val closeDrawer: () -> Job,
    private val state: State<JournalState>,
    private val activity: JournalActivity,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Drawer(
            navigationActivity,
            state.value.navigationMessage,
            remember(closeDrawer) { CloseDrawerAction(closeDrawer) },
            ChangeJournalAction(activity),
        )
    }
}
