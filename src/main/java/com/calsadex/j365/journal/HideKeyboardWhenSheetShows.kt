/*
 * Suspends until cancelled, watching the sheet's current value and calling hideKeyboard whenever
 * the sheet changes to a value other than Hidden.
 */
package com.calsadex.j365.journal

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.snapshotFlow
import com.calsadex.j365.extension.requireValue
import kotlinx.coroutines.Job

suspend fun hideKeyboardWhenSheetShows(
  activity: JournalActivity,
  hideKeyboard: () -> Job
) {
  snapshotFlow {
    activity.uiState.requireValue().modalSheetState.currentValue
  }.collect {
    // Because snapshotFlow emits only changed values, this fires once per change.
    if (it != ModalBottomSheetValue.Hidden) {
      hideKeyboard()
    }
  }
}
