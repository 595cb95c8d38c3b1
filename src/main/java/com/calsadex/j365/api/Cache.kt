/*
 * Keeps journal entries in process memory, keyed by journal code plus month and day, so one key
 * holds every year's entries for that calendar day. Lists are replaced whole by updateEntries,
 * while updateEntry only edits days that are already cached.
 */
package com.calsadex.j365.api

import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Journal

import java.time.LocalDate

/**
 * In memory cache -ish? For right now anyway
 */
object Cache {

    data class CacheKey(
            val journalCode: String,
            val date: String
    ) {
        companion object {
            fun generate(date: LocalDate, journalCode: String): CacheKey {
                // The year is left out, so 2021-03-05 and 2023-03-05 in one journal share the key
                // (code, "MARCH-5").
                return CacheKey(journalCode, "${date.month}-${date.dayOfMonth}")
            }
        }
    }

    private val entriesMap: MutableMap<CacheKey, List<Entry>> = mutableMapOf()

    fun entriesForDate(date: LocalDate, journal: Journal): List<Entry>? {
        return entriesMap[CacheKey.generate(date, journal.code)]
    }

    fun updateEntries(date: LocalDate, journal: Journal, entries: List<Entry>) {
        entriesMap[CacheKey.generate(date, journal.code)] = entries
    }

    fun updateEntry(entry: Entry, isDelete: Boolean = false) {
        // removeAll compares the full date, so only the same year's entry is replaced or dropped.
        // If the day was never cached, the let block is skipped and nothing is stored.
        entriesMap[CacheKey.generate(entry.date, entry.journalCode)]?.toMutableList()?.let { cachedEntries ->
            cachedEntries.removeAll { it.date == entry.date }
            if (!isDelete) {
                cachedEntries.add(entry)
            }
            entriesMap[CacheKey.generate(entry.date, entry.journalCode)] = cachedEntries
        }
    }
}
