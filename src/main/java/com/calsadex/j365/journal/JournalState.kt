/*
 * Immutable snapshot of the journal screen that the UI renders, including the Compose sheet and
 * snackbar state objects it drives.
 */
package com.calsadex.j365.journal

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.unit.Density
import com.calsadex.j365.App
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Prompt

/**
 * A constructor call that omits these arguments makes a fresh SnackbarHostState and a hidden sheet
 * state that skips the half-expanded position. copy() carries the existing instances over, so
 * updates built with copy keep the same sheet and snackbar.
 */
@OptIn(ExperimentalMaterialApi::class)
data class JournalState(
    val prompt: Prompt,
    val toolbarTitle: String = "",
    val navigationMessage: String = "",
    val entries: List<Entry>? = null,
    val errorMessage: String? = null,
    val isNextDayAllowed: Boolean = false,
    val showActions: Boolean = true,
    val navigationMode: NavigationMode = NavigationMode.Drawer,
    val snackbarHostState: SnackbarHostState = SnackbarHostState(),
    val modalSheetState: ModalBottomSheetState = ModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        Density(App.get()),
        isSkipHalfExpanded = true
    ),
    val showDeleteAlertDialog: Boolean = false
)
