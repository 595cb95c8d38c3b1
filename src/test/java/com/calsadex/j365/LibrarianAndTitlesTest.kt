package com.calsadex.j365

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calsadex.j365.model.Journal
import com.calsadex.j365.util.DateUtil
import com.calsadex.j365.util.Librarian
import com.calsadex.j365.util.NumberToWords
import com.calsadex.j365.util.TitleGenerator
import com.calsadex.j365.util.WordsToNumber
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LibrarianAndTitlesTest {

    @Test
    fun everyDayOfBothJournalsHasAPromptAColourAndADescription() {
        for (journal in Journal.values()) {
            val librarian = Librarian(TestSupport.app(), journal)
            val prompts = (1..12).flatMap { librarian.getAllPromptsForMonth(it) }
            assertEquals(366, prompts.size)
            assertEquals(366, prompts.map { it.text }.toSet().size)
            assertTrue(prompts.all { it.showDate && it.color != 0 })
            assertEquals(prompts[59], librarian.getPromptForDay(LocalDate.of(DateUtil.leapYear, 2, 29)).copy(showDate = true))
            assertTrue(librarian.journalDescription().isNotBlank())
            assertEquals(7, (1L..7L).map { librarian.getColorForDay(LocalDate.of(2024, 1, 1).plusDays(it)) }.toSet().size)
        }
        assertNotEquals(
            Librarian(TestSupport.app(), Journal.DAYS_OF_ME).journalColor(),
            Librarian(TestSupport.app(), Journal.QUOTE_NOTES).journalColor()
        )
    }

    @Test
    fun titlesRoundTripAndBadTitlesAreRejected() {
        assertEquals("March-05-two thousand twenty one", TitleGenerator.generateTitle(LocalDate.of(2021, 3, 5)))
        assertEquals("one thousand nine hundred seventy six", NumberToWords.convert(1976))
        assertEquals("zero", NumberToWords.convert(0))
        for (date in listOf(LocalDate.of(1976, 2, 29), LocalDate.of(2000, 12, 31), LocalDate.of(2110, 1, 1))) {
            assertEquals(date, TitleGenerator.parseDate(TitleGenerator.generateTitle(date)))
        }
        val numbers = listOf(0L, 7, 13, 20, 99, 100, 101, 110, 999, 1000, 1001, 100_000, 1_000_010, 999_999_999_999) +
            (1..2000).map { it * 499_999_999L + it }
        for (n in numbers) {
            val words = NumberToWords.convert(n)
            assertFalse(words, words.contains("-") || words.contains(" and") || words.contains("  "))
            assertEquals(n, WordsToNumber.convert(words))
        }
        assertThrows(IllegalArgumentException::class.java) { TitleGenerator.parseDate("Smarch-05-two thousand") }
        assertThrows(RuntimeException::class.java) { TitleGenerator.parseDate("March") }
    }
}
