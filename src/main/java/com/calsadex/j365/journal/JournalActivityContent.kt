package com.calsadex.j365.journal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.calsadex.j365.extension.requireValue

internal class JournalActivityContent(
    private val owner: JournalActivity,
    private val activity: JournalActivity
) {

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    fun Content() {
        val coroutineScope = rememberCoroutineScope()
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // requireValue() supplies the initial value, so uiState must already hold a state before
        // Content is first composed; state is then never null.
        val state by owner.uiState.observeAsState(owner.uiState.requireValue())
        val sheetState = state.modalSheetState
        // Enabled only while the sheet is visible, so Back hides the sheet first and otherwise
        // falls through to normal back handling.
        BackHandler(
            enabled = sheetState.isVisible,
            onBack = backHandlerAction(coroutineScope, sheetState)
        )
        // Reuses the snackbar host held in state, so snackbars shown through that state appear in
        // this scaffold.
        val scaffoldState =
            rememberScaffoldState(snackbarHostState = state.snackbarHostState)
        // Drawer and keyboard actions run in their own composition scope
        val drawerScope = rememberCoroutineScope()
        val openDrawerAction = openDrawerAction(drawerScope, scaffoldState)
        val closeDrawerAction = closeDrawerAction(drawerScope, scaffoldState)
        val hideKeyboardAction =
            hideKeyboardAction(drawerScope, keyboardController, focusManager)

        if (state.showDeleteAlertDialog) {
            AlertDialog(
                onDismissRequest = deleteDismissAction(owner),
                confirmButton = {
                    deleteConfirmButton(owner)
                },
                dismissButton = {
                    deleteDismissButton(owner)
                },
                title = {
                    deleteDialogTitle()
                },
                text = {
                    deleteDialogText()
                }
            )
        }

        // Keyed on Unit, so this runs once when Content enters composition and is not restarted on
        // recomposition.
        LaunchedEffect(Unit) {
            launchedEffect(owner, hideKeyboardAction)
        }

        // The sheet layout wraps the scaffold so the sheet draws above it; only its top corners
        // are rounded.
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            sheetContent = {
                sheetContent(owner, coroutineScope, sheetState, activity)
            },
            content = {
                scaffoldContent(
                    scaffoldState = scaffoldState,
                    state = state,
                    owner = owner,
                    openDrawerAction = openDrawerAction,
                    activity = activity,
                    keyboardController = keyboardController,
                    closeDrawer = closeDrawerAction,
                    coroutineScope = coroutineScope
                )
            }
        )
    }

}
