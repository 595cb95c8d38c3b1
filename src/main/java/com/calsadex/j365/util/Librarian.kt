/*
 * Looks up a journal's prompts, colors, name and description in the app's resources. It builds
 * each resource name from the journal code plus a month and day, a weekday number or
 * "description", and resolves it with getIdentifier. Each prompt carries its text, the color for
 * its weekday and its date.
 */
package com.calsadex.j365.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.calsadex.j365.model.Journal
import com.calsadex.j365.model.Prompt
import java.time.LocalDate
import java.util.ArrayList

class Librarian(private val context: Context, val journal: Journal) {

    fun getPromptForDay(date: LocalDate) = getPrompt(date)

    fun getAllPromptsForMonth(monthOfYear: Int): ArrayList<Prompt> {
        val prompts = arrayListOf<Prompt>()
        // Uses the leap year so that February yields 29 prompts, one per day, each marked to show
        // its date.
        var day = LocalDate.of(DateUtil.leapYear, monthOfYear, 1)
        val daysInMonth = day.month.maxLength()
        for (i in 0 until daysInMonth) {
            val prompt = getPromptForDay(day).copy(showDate = true)
            prompts.add(prompt)
            day = day.plusDays(1)
        }
        return prompts
    }

    /**
     * Weekday 7 is Sunday in DayOfWeek numbering, so the journal's color is its Sunday color
     * resource.
     */
    fun journalColor() = getColorForDay(JOURNAL_COLOR_DAY)

    fun getColorForDay(date: LocalDate) = getColorForDay(date.dayOfWeek.value)

    fun journalName() = context.getString(journal.nameRes)

    fun iconResId() = journal.iconRes

    fun journalDescription() = getStringResourceByName(journal.code + "description")

    private fun getPrompt(date: LocalDate): Prompt {
        // The key has no zero padding, so March 5 gives the code followed by "3_5".
        val key = journal.code + date.month.value + "_" + date.dayOfMonth
        val promptString = getStringResourceByName(key)
        return Prompt(promptString, getColorForDay(date), date)
    }

    /**
     * dayOfWeek runs from 1 (Monday) to 7 (Sunday), and the color resource name is the journal
     * code followed by that number.
     */
    private fun getColorForDay(dayOfWeek: Int): Int {
        val packageName = context.packageName
        val colorId = context.resources.getIdentifier(
            journal.code + dayOfWeek,
            "color",
            packageName
        )
        return ContextCompat.getColor(context, colorId)
    }

    private fun getStringResourceByName(name: String): String {
        val packageName = context.packageName
        val resId = context.resources.getIdentifier(name, "string", packageName)
        return context.getString(resId)
    }

    companion object {
        private const val JOURNAL_COLOR_DAY = 7
    }
}
