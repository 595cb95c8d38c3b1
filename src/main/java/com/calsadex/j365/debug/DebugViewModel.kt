/*
 * Builds debug test data: finds the entries returned for today's date in the DAYS_OF_ME journal
 * held by librarian, then schedules a new entry one year older than the earliest of them through
 * SaveEntryWorker, all on the IO dispatcher inside viewModelScope.
 */
package com.calsadex.j365.debug

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.calsadex.j365.api.Journalist
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Journal
import com.calsadex.j365.util.Librarian
import com.calsadex.j365.worker.SaveEntryWorker
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugViewModel(application: Application) : AndroidViewModel(application) {

    val librarian = Librarian(application, Journal.DAYS_OF_ME)

    fun createEntryForTodayButPreviousYear() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entries = Journalist.getEntriesForDate(LocalDate.now(), librarian.journal).toMutableList()
                // Sorting is skipped for zero or one entries, where order cannot change.
                if (entries.size > 1) {
                    entries.sortBy {
                        it.date
                    }
                }
                // Earliest existing entry for today's date; the new entry goes one year before it
                val lastEntry = entries.firstOrNull()
                // No entries, or a null date, falls back to today; an earliest entry five years
                // back yields one six years back.
                val date = if (lastEntry?.date != null) {
                    lastEntry.date.minusYears(1)
                } else {
                    LocalDate.now()
                }
                val entryToCreate = Entry(date, date.toString(), Journal.DAYS_OF_ME.code)
                SaveEntryWorker.schedule(getApplication(), entryToCreate)
            }
        }
    }
}
