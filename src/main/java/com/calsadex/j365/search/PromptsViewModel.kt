/*
 * Builds the prompts screen state for a chosen journal. loadPrompts replaces the Librarian with
 * one for that journal, collects each month's prompts keyed by full month name, finds today's
 * prompt and its position, and publishes a copy of the state. Until loadPrompts runs, the state
 * holds only the default journal's name and an empty map.
 */
package com.calsadex.j365.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calsadex.j365.extension.requireValue
import com.calsadex.j365.model.Journal
import com.calsadex.j365.model.Prompt
import com.calsadex.j365.util.DateFormatters
import com.calsadex.j365.util.DateUtil
import com.calsadex.j365.util.Librarian
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class PromptsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only the month of this date is used, to format month names; withMonth keeps the day where
     * valid and otherwise clamps it to the month's last day.
     */
    private var date = LocalDate.now().withYear(DateUtil.leapYear)

    private var librarian = Librarian(application, Journal.DAYS_OF_ME)

    private var _uiState = createDefault()
    val uiState: LiveData<PromptsState> = _uiState

    companion object {
        private val format: DateTimeFormatter by lazy {  DateTimeFormatter.ofPattern("MMMM") }
    }

    private fun createDefault() : MutableLiveData<PromptsState> {
        return MutableLiveData(
            PromptsState(
                journalName = librarian.journalName(),
                promptsMap = mapOf()
            )
        )
    }

    fun loadPrompts(journal: Journal) {
        librarian = Librarian(getApplication(), journal)
        val promptsMap = mutableMapOf<String, List<Prompt>>()
        (1..DateFormatters.NUM_MONTHS_IN_A_YEAR).forEach { month ->
            val prompts = librarian.getAllPromptsForMonth(month)
            val monthName = format.format(date.withMonth(month))
            promptsMap[monthName] = prompts
        }
        val currentDate = LocalDate.now()
        val prompt = librarian.getPromptForDay(currentDate)
        //Figure out where this is at
        var index = promptsMap.values.flatten().indexOfFirst { it.text == prompt.text }
        index += currentDate.monthValue // Offset by the current month number

        _uiState.value = _uiState.requireValue().copy(
            journalName = librarian.journalName(),
            promptsMap = promptsMap,
            todaysPrompt = prompt,
            todaysPromptIndex = index,
        )
    }
}
