/*
 * Builds the journal's top app bar, handing state and callbacks to the title, navigation icon and
 * action slot objects.
 */
package com.calsadex.j365.journal

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class TopAppBarLambda(
    private val state: State<JournalState>,
    private val activity: JournalActivity,
    private val openDrawer: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
) {
    @Composable
    operator fun invoke() {
        // Slot objects are recreated on each composition; the actions slot hands its RowScope
        // receiver on as this.
        TopAppBar(
            title = { ToolbarTitleLambda(state)() },
            navigationIcon = { NavIconLambda(activity, openDrawer, state)() },
            actions = { ActionsLambda(state, activity, keyboardController)(this) },
        )
    }
}
