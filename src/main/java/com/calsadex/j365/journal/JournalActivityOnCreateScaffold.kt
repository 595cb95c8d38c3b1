/*
 * Builds the journal screen's Scaffold as a composable function object, and the top bar, drawer
 * and page body each take their state and callbacks from the constructor. The page body reads the
 * prompt and entries from the shared State, so it recomposes when that state changes. Every entry
 * action is bound to the activity.
 */
package com.calsadex.j365.journal

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class JournalActivityOnCreateScaffold(
    private val scaffoldState: ScaffoldState,
    private val state: State<JournalState>,
    private val openDrawer: () -> Unit,
    private val activity: JournalActivity,
    private val keyboardController: SoftwareKeyboardController?,
    private val closeDrawer: () -> Job,
    private val scope: CoroutineScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { TopAppBarLambda(state, activity, openDrawer, keyboardController)() },
            drawerContent = { DrawerContentLambda(activity, closeDrawer, state)(this) },
            content = { paddingValues ->
                
                Page(
                    state.value.prompt,
                    state.value.entries,
                    EditEntryAction(activity),
                    ExpandEntryAction(activity),
                    EntryContentAction(activity),
                    MoreClickedAction(activity, scope),
                    Modifier.padding(paddingValues)
                )
                
            }
        )
        
    }
}
