/*
 * Holds the reminders screen's state: one reminder state for the general reminder, one per journal
 * keyed by Journal, and the bottom sheet state. Every reminder defaults to disabled at 6:30.
 */
package com.calsadex.j365.reminders

import androidx.annotation.StringRes
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.Density
import com.calsadex.j365.App
import com.calsadex.j365.model.Journal

data class RemindersState(
    val generalReminderState: JournalReminderState,
    val reminderStateMap: Map<Journal, JournalReminderState>,
    val modalSheetState: ModalBottomSheetState = ModalBottomSheetState(ModalBottomSheetValue.Hidden, Density(App.get()), isSkipHalfExpanded = true),
) {
    data class JournalReminderState(
        @StringRes val titleStringRes: Int,
        val journal: Journal? = null,
        val enabled: Boolean = false,
        val hour: Int = DEFAULT_HOUR_OF_DAY,
        val minute: Int = DEFAULT_MINUTE,
    )

    companion object {
        const val DEFAULT_HOUR_OF_DAY = 6
        const val DEFAULT_MINUTE = 30
    }
}
