/*
 * Keeps the journal screen's state for one selected day in one journal and republishes it through
 * LiveData whenever the day, the journal or an entry changes. Each change of day or journal first
 * hands edited entries to a background save worker and the cache. It then clears the entry list
 * and reloads that day's entries from Journalist through evaluate, which also receives the
 * previous load job. Entry edits copy the current list, transform or drop items, and push a new
 * state copy. currentEntry is set by onMoreClicked and read by the delete and share actions.
 */
package com.calsadex.j365.journal

import android.app.Activity
import android.app.Application
import androidx.compose.material.SnackbarDuration
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calsadex.j365.api.Cache
import com.calsadex.j365.api.Journalist
import com.calsadex.j365.extension.evaluate
import com.calsadex.j365.extension.justDoIt
import com.calsadex.j365.extension.requireValue
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Journal
import com.calsadex.j365.util.DateFormatters
import com.calsadex.j365.util.Librarian
import com.calsadex.j365.util.Navigator
import com.calsadex.j365.worker.SaveEntryWorker
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class JournalViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Seeded in init with today's prompt, the journal description and a month-day title.
     */
    private val _uiState: MutableLiveData<JournalState>
    val uiState: LiveData<JournalState>
    /**
     * Job from the last loadEntries call, handed to evaluate together with the next load.
     */
    private var currentLoadingJob: Job? = null
    /**
     * When true, loadEntries adds no blank placeholder for the selected day and navigation
     * switches to Back.
     */
    private var isSingleEntry = false

    /**
     * Set by onMoreClicked; delete and share do nothing while it is still null.
     */
    private var currentEntry: Entry? = null
    private var date: LocalDate
    private var librarian: Librarian

    init {
        librarian = Librarian(application, Journal.DAYS_OF_ME)
        date = LocalDate.now()
        val state =
            JournalState(
                prompt = librarian.getPromptForDay(date),
                navigationMessage = librarian.journalDescription(),
                toolbarTitle = DateFormatters.monthDayFormatter.format(date)
            )
        _uiState = MutableLiveData(state)
        uiState = _uiState
    }

    /**
     * A null date keeps the current day and turns single-entry mode off, but the date update still
     * runs, so edits are saved and entries reload.
     */
    fun singleEntryDate(singleEntryDate: LocalDate?) {
        isSingleEntry = singleEntryDate != null
        if (singleEntryDate != null) {
            date = singleEntryDate
        }
        updateForSingleEntry()
        updateForDate()
    }

    fun incrementDate() {
        date = date.plusDays(1)
        updateForDate()
    }

    fun decrementDate() {
        date = date.minusDays(1)
        updateForDate()
    }

    fun changeJournal(journal: Journal) {
        librarian = Librarian(getApplication(), journal)
        updateForJournal()
    }

    /**
     * Focus is matched by year, and every other entry gets isEditing false. Focusing the 2023
     * entry sets its flag to isFocused and clears the flag on the 2021 and 2022 entries.
     */
    fun onEditEntry(entry: Entry, isFocused: Boolean) {
        editEntries { entryIt ->
            if (entry.date.year == entryIt.date.year) {
                entryIt.copy(
                    isEditing = isFocused,
                )
            } else {
                entryIt.copy(isEditing = false)
            }
        }
    }

    fun showDeleteEntryDialog() {
        _uiState.value = _uiState.requireValue().copy(showDeleteAlertDialog = true)
    }

    fun dismissDeleteEntry() {
        _uiState.value = _uiState.requireValue().copy(showDeleteAlertDialog = false)
    }

    /**
     * The entry leaves the shown list before the delete is fired, and the dialog closes even when
     * no entry was chosen.
     */
    fun onDeleteEntryConfirmed() {
        currentEntry?.let { entry ->
            deleteEntryIf { entryIt ->
                entryIt.date == entry.date
            }
            justDoIt {
                Journalist.deleteEntry(entry)
            }
        }
        dismissDeleteEntry()
    }

    fun onExpandEntry(entry: Entry) {
        editEntry(entry) {
            it.copy(isCollapsed = false)
        }
    }

    fun onEntryContent(entry: Entry, content: String) {
        editEntry(entry) {
            it.copy(content = content, wasEdited = true)
        }
    }

    fun onMoreClicked(entry: Entry, coroutineScope: CoroutineScope) {
        currentEntry = entry
        coroutineScope.launch {
            // show suspends, so it runs in the scope passed in by the caller.
            _uiState.requireValue().modalSheetState.show()
        }
    }

    fun onShareClicked(activity: Activity) {
        currentEntry?.let {
            Navigator.navigateToShare(activity, it)
        }
    }

    private fun editEntries(block: (Entry) -> Entry) {
        // While entries is null, edits are dropped rather than applied.
        val entries = _uiState.requireValue().entries?.map(block)
        _uiState.value = _uiState.value?.copy(entries = entries)
    }

    private fun deleteEntryIf(predicate: (Entry) -> Boolean) {
        val list = _uiState.requireValue().entries?.toMutableList()
        // removeAll drops every entry the predicate matches, not only the first.
        list?.removeAll(predicate)
        _uiState.value = _uiState.value?.copy(entries = list)
    }

    private fun editEntry(entry: Entry, block: (Entry) -> Entry) {
        val list = _uiState.requireValue().entries?.toMutableList()
        list?.let {
            // The entry is matched by date, and its edited copy goes back at the same index, so
            // list order is kept.
            val index = list.indexOfFirst { entryIt ->
                entryIt.date == entry.date
            }
            val oldEntry = list[index]
            list.removeAt(index)
            list.add(index, block.invoke(oldEntry))
            _uiState.value = _uiState.value?.copy(entries = list)
        }
    }

    private fun updateForJournal() {
        // Saving before entries become null keeps pending edits from being lost when the list is
        // cleared.
        saveIfAppropriate()
        _uiState.value = _uiState.value?.copy(
            prompt = librarian.getPromptForDay(date),
            navigationMessage = librarian.journalDescription(),
            entries = null
        )
        loadEntries()
    }

    private fun updateForDate() {
        saveIfAppropriate()
        _uiState.value = _uiState.value?.copy(
            prompt = librarian.getPromptForDay(date),
            toolbarTitle = DateFormatters.monthDayFormatter.format(date),
            navigationMessage = librarian.journalDescription(),
            entries = null,
            isNextDayAllowed = date.isBefore(LocalDate.now())
        )
        loadEntries()
    }

    private fun updateForSingleEntry() {
        if (isSingleEntry) {
            _uiState.value = _uiState.value?.copy(
                navigationMode = NavigationMode.Back
            )
        }
    }

    fun loadEntries() {
        // Nothing loads until Journalist is initialized; onResume calls this again.
        if (Journalist.isInitialized()) {
            currentLoadingJob = evaluate(currentLoadingJob, _uiState, {
                val moments = Journalist.getEntriesForDate(date, librarian.journal).toMutableList()
                // The entry dated exactly on the selected day moves to index 0 and is expanded,
                // and the other returned entries keep their order behind it.
                moments.find {
                    it.date == date
                }?.let {
                    moments.remove(it)
                    moments.add(0, it.copy(isCollapsed = false))
                }
                if (!isSingleEntry && moments.find { it.date == date } == null) {
                    //We didn't find a date matching the selected day, so we make one, and add to the top of the list
                    moments.add(0, Entry(date, "", librarian.journal.code, isCollapsed = false))
                }
                _uiState.requireValue().copy(entries = moments)
            }, {
                // On failure the state keeps its entries and gains the error message.
                _uiState.requireValue().copy(errorMessage = it.message)
            })
        } else {
            Timber.d("not loading entries - not yet ready")
        }
    }

    fun onResume() {
        loadEntries()
    }

    fun onPause() {
        saveIfAppropriate()
    }

    fun onNotificationPermissionFailure() {
        // showSnackbar suspends, so it is launched in the view model's own scope.
        viewModelScope.launch {
            _uiState.requireValue().snackbarHostState.showSnackbar(
                message = "Notifications not enabled. You may miss seeing failure messages.",
                duration = SnackbarDuration.Long
            )
        }
    }

    private fun saveIfAppropriate() {
        // Only entries flagged wasEdited are scheduled and cached. The flag is not cleared here,
        // so the same entry is sent again on the next pause, date change or journal change.
        _uiState.requireValue().entries?.forEach { entry ->
            if (entry.wasEdited) {
                Timber.d("Saving entry $entry")
                SaveEntryWorker.schedule(getApplication(), entry)
                Cache.updateEntry(entry)
            } else {
                Timber.d("Was not edited. Will not save")
            }
        }
    }
}
