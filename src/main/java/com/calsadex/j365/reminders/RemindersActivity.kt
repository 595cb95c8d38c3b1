/*
 * Shows the reminder settings screen in Compose, drawn from the view model's LiveData state. It
 * lists the general reminder, then one reminder per Journal value. Tapping a reminder first
 * records it in the view model. An enabled reminder then opens an options bottom sheet, while a
 * disabled one goes straight to a time picker. The sheet's buttons either disable the recorded
 * reminder or open the picker for it, and a confirmed picker time is passed back through
 * onTimeSet.
 */
package com.calsadex.j365.reminders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.timepicker.MaterialTimePicker
import com.calsadex.j365.R
import com.calsadex.j365.base.BaseActivity
import com.calsadex.j365.extension.requireValue
import com.calsadex.j365.model.Journal
import com.calsadex.j365.reminders.RemindersState.JournalReminderState
import com.calsadex.j365.ui.Theme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemindersActivity : BaseActivity() {

    companion object {
        /**
         * Builds a plain explicit intent with no extras, so the screen needs no arguments to
         * start.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, RemindersActivity::class.java)
        }
    }

    /**
     * Both lateinit fields are assigned in onCreate before setContent runs, and the composition
     * reads them; touching either before that throws.
     */
    private lateinit var viewModel: RemindersViewModel
    private lateinit var uiState: LiveData<RemindersState>

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[RemindersViewModel::class.java]
        uiState = viewModel.uiState
        setContent {
            // Seeding observeAsState with the current value gives a non-null RemindersState from
            // the first frame, so the code below can read state fields without null checks.
            val state by uiState.observeAsState(uiState.requireValue())
            // The sheet state comes from the UI state rather than being remembered here, so every
            // hide() below and the view model's onShowOptionsModal act on the object held in that
            // state.
            val modalSheetState = state.modalSheetState
            Theme {
                val coroutineScope = rememberCoroutineScope()
                //Android back should first close the modal sheet
                BackHandler(modalSheetState.isVisible) {
                    // hide() is a suspend call that animates the sheet, so it runs in the
                    // composition's scope. While the sheet is hidden the handler is disabled and
                    // back finishes the activity as usual.
                    coroutineScope.launch {
                        modalSheetState.hide()
                    }
                }
                ModalBottomSheetLayout(
                    sheetContent = {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(text = "What would you like to do?", fontSize = 22.sp)
                            Spacer(modifier = Modifier.height(8.dp))
                            // onDisable takes no argument; it acts on whichever reminder was last
                            // passed to viewModel.onReminderTapped.
                            Button(onClick = {
                                viewModel.onDisable()
                                coroutineScope.launch {
                                    modalSheetState.hide()
                                }
                            }) {
                                Text(text = "Disable this reminder")
                            }
                            Button(onClick = {
                                viewModel.currentRemindersState?.let {
                                    showTimePicker(it)
                                }
                                coroutineScope.launch {
                                    modalSheetState.hide()
                                }
                            }) {
                                Text(text = "Adjust this reminder")
                            }
                        }
                    },
                    sheetState = modalSheetState,
                    sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                ) {
                    Scaffold(
                        topBar = {
                            TopAppBar(
                                title = { Text(text = "Set Reminders") },
                                navigationIcon = {
                                    IconButton(onClick = { finish() }) {
                                        Icon(
                                            Icons.Default.ArrowBack,
                                            contentDescription = "back"
                                        )
                                    }
                                }
                            )
                        }) { scaffoldPadding ->
                        Column(
                            Modifier.padding(scaffoldPadding),
                        ) {
                            Text(
                                text = stringResource(R.string.reminder_info),
                                modifier = Modifier.padding(16.dp)
                            )
                            Divider()
                            // The general reminder goes through the same tap path as the
                            // per-journal rows below, so the sheet and picker handle it the same
                            // way.
                            RemindersSection(
                                reminderState = state.generalReminderState,
                                onClick = {
                                    onReminderTapped(
                                        coroutineScope,
                                        state.generalReminderState
                                    )
                                }
                            )
                            Divider()
                            for (journal in Journal.values()) {
                                // The !! requires reminderStateMap to have an entry for every
                                // Journal value; a missing key throws during composition.
                                val reminderState = state.reminderStateMap[journal]!!
                                RemindersSection(
                                    reminderState = reminderState,
                                    onClick = {
                                        onReminderTapped(
                                            coroutineScope,
                                            reminderState
                                        )
                                    }
                                )
                                Divider()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onReminderTapped(
        coroutineScope: CoroutineScope,
        reminderState: JournalReminderState
    ) {
        // The reminder is recorded before branching so that a later onDisable or onTimeSet applies
        // to it. For example, tapping an enabled reminder shows the sheet, and "Adjust" then
        // reopens the picker for that same recorded reminder.
        viewModel.onReminderTapped(reminderState)
        if (reminderState.enabled) {
            viewModel.onShowOptionsModal(coroutineScope)
        } else {
            showTimePicker(reminderState)
        }
    }

    private fun showTimePicker(state: JournalReminderState) {
        // The picker starts at the reminder's stored hour and minute, so adjusting it begins from
        // the current setting.
        val picker = MaterialTimePicker.Builder().setHour(state.hour).setMinute(state.minute).build()
        picker.addOnPositiveButtonClickListener {
            // Only the positive button reports a time, read from the picker when it is clicked.
            // Cancel or dismiss leaves the reminder unchanged.
            viewModel.onTimeSet(picker.hour, picker.minute)
        }
        // showNow adds the dialog fragment right away under the "timepicker" tag instead of
        // queuing the transaction.
        picker.showNow(supportFragmentManager, "timepicker")
    }

}
