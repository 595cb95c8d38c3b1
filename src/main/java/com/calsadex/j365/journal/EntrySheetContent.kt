/*
 * Renders the contents of the entry action sheet: a heading, a spacer and two buttons, one for
 * delete and one for share. Each button calls the activity's view model first and then hides the
 * modal sheet through the shared coroutine scope. The scope and sheet state are passed in, so this
 * class does not own the sheet.
 */
package com.calsadex.j365.journal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EntrySheetContent(
  private val activity: JournalActivity,
  private val coroutineScope: CoroutineScope,
  private val modalSheetState: ModalBottomSheetState
) {
    @ExperimentalMaterialApi
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            Text(text = "What would you like to do?", fontSize = 22.sp)
            Spacer(modifier = Modifier.height(8.dp))
            // The delete dialog is requested before the sheet hides. hide() suspends, so it is
            // launched in the coroutine scope rather than called from the click handler.
            Button(onClick = {
                activity.viewModel.showDeleteEntryDialog()
                coroutineScope.launch { modalSheetState.hide() }
            }, content = ComposableSingletonsJournalActivity.deleteLabel)
            // The activity is passed to onShareClicked along with the view model call, and the
            // sheet closes the same way as after delete.
            Button(onClick = {
                activity.viewModel.onShareClicked(activity)
                coroutineScope.launch { modalSheetState.hide() }
            }, content = ComposableSingletonsJournalActivity.shareLabel)
        }
    }

}
