/*
 * Renders the journal screen in Compose from the activity's uiState LiveData. Each emitted
 * JournalState drives a bottom sheet wrapped around the main scaffold, an optional
 * delete-confirmation dialog and snackbar messages. The sheet and snackbar state objects live
 * inside JournalState rather than being remembered here, so whoever publishes new states controls
 * them. Drawer, keyboard and sheet actions are built as objects that capture coroutine scopes and
 * are passed down to the scaffold and sheet content.
 */
package com.calsadex.j365.journal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calsadex.j365.R
import com.calsadex.j365.extension.requireValue

/**
 * Holds only the activity; all UI state is read from its uiState on each composition.
 */
internal class JournalActivityContent(
    private val activity: JournalActivity
) {

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    fun Content() {
        val coroutineScope = rememberCoroutineScope()
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // Seeds observeAsState with the LiveData's current value via requireValue, so the first
        // composition already works with a non-null JournalState.
        val stateHolder = activity.uiState.observeAsState(activity.uiState.requireValue())
        val state by stateHolder
        val sheetState = state.modalSheetState
        // Back presses are intercepted only while the sheet is visible; otherwise the activity's
        // normal back handling runs.
        BackHandler(
            enabled = sheetState.isVisible,
            onBack = HideBottomSheetAction(coroutineScope, sheetState)
        )
        // Passing the state's SnackbarHostState makes the scaffold's snackbar host the same one
        // that the error-message effect below shows into.
        val scaffoldState =
            rememberScaffoldState(snackbarHostState = state.snackbarHostState)
        // Drawer and keyboard actions run in their own composition scope
        val drawerScope = rememberCoroutineScope()
        val openDrawerAction = JournalActivityOpenDrawer(drawerScope, scaffoldState)
        val closeDrawerAction = JournalActivityCloseDrawer(drawerScope, scaffoldState)
        val hideKeyboardAction =
            JournalActivityHideKeyboard(drawerScope, keyboardController, focusManager)

        if (state.showDeleteAlertDialog) {
            AlertDialog(
                onDismissRequest = DismissDeleteEntryAction(activity),
                confirmButton = {
                    DeleteEntryButton(activity)
                },
                dismissButton = {
                    DismissDeleteEntryButton(activity)()
                },
                title = {
                    Text(stringResource(R.string.delete_entry))
                },
                text = {
                    Text(stringResource(R.string.delete_entry_confirmation))
                }
            )
        }

        // Keyed on Unit, this starts once when Content enters composition and is not restarted by
        // later recompositions.
        LaunchedEffect(Unit) {
            hideKeyboardWhenSheetShows(activity, hideKeyboardAction)
        }
        // A failed load shows its message in the screen's snackbar.
        LaunchedEffect(state.errorMessage) {
            state.errorMessage?.let { state.snackbarHostState.showSnackbar(it) }
        }

        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            sheetContent = {
                with(EntrySheetContent(activity, coroutineScope, sheetState)) { invoke() }
            },
            content = {
                JournalActivityOnCreateScaffold(
                    scaffoldState = scaffoldState,
                    state = stateHolder,
                    openDrawer = openDrawerAction,
                    activity = activity,
                    keyboardController = keyboardController,
                    closeDrawer = closeDrawerAction,
                    scope = coroutineScope
                )()
            }
        )
    }

}
