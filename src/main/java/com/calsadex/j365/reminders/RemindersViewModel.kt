/*
 * Holds the reminders screen state: one general reminder plus one entry per Journal value, all
 * read from Prefs when the view model is built. Tapping a row stores it in currentRemindersState.
 * The next onTimeSet or onDisable then acts on that row: it writes Prefs, schedules or cancels
 * ReminderWorker, and replaces the matching entry in uiState. A null journal stands for the
 * general reminder throughout. onReminderTapped must run first, because both handlers dereference
 * currentRemindersState with !!.
 */
package com.calsadex.j365.reminders

import android.app.Application

import androidx.compose.material.ExperimentalMaterialApi
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calsadex.j365.R
import com.calsadex.j365.data.Prefs
import com.calsadex.j365.extension.requireValue
import com.calsadex.j365.model.Journal
import com.calsadex.j365.worker.ReminderWorker

import java.time.LocalTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

class RemindersViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * The initial state is computed during construction, so Prefs are read synchronously when the
     * view model is created.
     */
    private val _uiState = MutableLiveData(generateInitialState())

    val uiState: LiveData<RemindersState> = _uiState

    /**
     * This is the row the next time or disable action applies to. It is null until the first tap,
     * and onTimeSet or onDisable would throw while it is still null.
     */
    var currentRemindersState: RemindersState.JournalReminderState? = null

    fun onReminderTapped(reminderState: RemindersState.JournalReminderState) {
        currentRemindersState = reminderState
    }

    fun onTimeSet(hour: Int, minute: Int) {
        Timber.d("Time set to hour $hour and minute $minute")
        // LocalTime.withHour and withMinute throw for an hour outside 0–23 or a minute outside
        // 0–59. In range they keep the values unchanged, so hour 21 and minute 5 are stored as 21
        // and 5.
        val time = LocalTime.now().withHour(hour).withMinute(minute)
        val journal = currentRemindersState?.journal
        if (journal == null) {
            Prefs.setGeneralNotificationEnabled(true)
            Prefs.setGeneralNotificationPreferenceHour(time.hour)
            Prefs.setGeneralNotificationPreferenceMinute(time.minute)
        } else {
            Prefs.setNotificationEnabled(journal, true)
            Prefs.setNotificationPreferenceHour(journal, time.hour)
            Prefs.setNotificationPreferenceMinute(journal, time.minute)
        }
        // Schedule the reminder
        ReminderWorker.schedule(getApplication(), journal?.code, time.hour, time.minute)
        // The raw hour and minute are used here, and they match what was saved to Prefs because
        // the LocalTime round trip does not alter in-range values.
        updateReminderState(
            journal,
            currentRemindersState!!.copy(
                enabled = true,
                hour = hour,
                minute = minute,
            )
        )
    }

    fun onDisable() {
        val journal = currentRemindersState?.journal
        if (journal == null) {
            Prefs.setGeneralNotificationEnabled(false)
        } else {
            Prefs.setNotificationEnabled(journal, false)
        }
        // Cancel the reminder
        ReminderWorker.cancelForJournal(getApplication(), journal?.code)
        // Only enabled changes; hour and minute stay in state, and the time Prefs are not touched.
        updateReminderState(
            journal,
            currentRemindersState!!.copy(
                enabled = false,
            )
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    fun onShowOptionsModal(coroutineScope: CoroutineScope) {
        // show() on the sheet state is a suspend call, so it runs in the caller's scope, which is
        // typically tied to the composition.
        coroutineScope.launch {
            _uiState.requireValue().modalSheetState.show()
        }
    }

    /**
     * A null journal updates the general slot; otherwise the map is copied before the entry is
     * replaced, so observers receive a new map instead of a mutated one. If uiState were null, the
     * ?.copy calls would leave it null.
     */
    private fun updateReminderState(journal: Journal?, state: RemindersState.JournalReminderState) {
        if (journal == null) {
            _uiState.value = _uiState.value?.copy(generalReminderState = state)
        } else {
            val newMap = _uiState.requireValue().reminderStateMap.toMutableMap().also {
                it[journal] = state
            }
            _uiState.value = _uiState.value?.copy(reminderStateMap = newMap)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    private fun generateInitialState(): RemindersState {
        val generalState = RemindersState.JournalReminderState(
            R.string.reminder,
            null,
            Prefs.isGeneralNotificationEnabled(),
            Prefs.getGeneralNotificationPreferenceHour(),
            Prefs.getGeneralNotificationPreferenceMinute()
        )
        val journalStateMap = mutableMapOf<Journal, RemindersState.JournalReminderState>()
        // Every Journal value gets an entry, so reminderStateMap starts with a key for each
        // journal, and updateReminderState only replaces entries.
        Journal.values().forEach { journal ->
            journalStateMap[journal] = RemindersState.JournalReminderState(
                journal.nameRes,
                journal,
                Prefs.isNotificationEnabled(journal),
                Prefs.getNotificationPreferenceHour(journal),
                Prefs.getNotificationPreferenceMinute(journal)
            )
        }
        return RemindersState(
            generalReminderState = generalState,
            reminderStateMap = journalStateMap
        )
    }

}
