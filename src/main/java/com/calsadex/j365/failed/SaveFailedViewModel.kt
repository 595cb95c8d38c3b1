/*
 * Screen state for retrying a failed entry save. init must run first: it picks the entry's
 * journal, loads that day's prompt and stores an open, read-only copy of the entry. retry then
 * reads that stored entry, connects the Journalist and writes the entry through evaluate, passing
 * a block that marks the state saved and another that only clears loading.
 */
package com.calsadex.j365.failed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calsadex.j365.api.Journalist
import com.calsadex.j365.extension.evaluate
import com.calsadex.j365.extension.requireValue
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Journal
import com.calsadex.j365.util.Librarian

class SaveFailedViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Starts on DAYS_OF_ME and is replaced in init with the entry's own journal.
     */
    private var librarian = Librarian(application, Journal.DAYS_OF_ME)
    private var _uiState = createDefault()
    val uiState: LiveData<SaveFailedState> = _uiState

    fun init(entry: Entry) {
        librarian = Librarian(getApplication<Application>(), Journal.fromCode(entry.journalCode))
        // The entry is always shown open and read-only, whatever flags it arrived with.
        _uiState.value = _uiState.value?.copy(
            entry = entry.copy(isCollapsed = false, disableFab = true),
            prompt = librarian.getPromptForDay(entry.date)
        )
    }

    fun retry() {
        // Skipping while loading keeps repeated taps from starting overlapping writes.
        if (!_uiState.requireValue().loading) {
            _uiState.value = _uiState.value?.copy(loading = true)
            // Saved off the main thread the way SaveEntryWorker saves.
            evaluate(null, _uiState, {
                Journalist.blockingConnectOrThrow(getApplication())
                // The non-null assertion needs init to have stored an entry first.
                Journalist.writeEntry(_uiState.requireValue().entry!!)
                _uiState.requireValue().copy(loading = false, saved = true)
            }, {
                _uiState.requireValue().copy(loading = false)
            })
        }
    }

    private fun createDefault() = MutableLiveData(SaveFailedState())

}
