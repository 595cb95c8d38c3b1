/*
 * Turns an English number phrase into a Long by scanning its words from left to right. Small words
 * add into a running group, and hundred multiplies that group. Each scale word from thousand to
 * trillion multiplies the group, adds it to the total and starts a new group. Whatever group is
 * left is added at the end.
 */
package com.calsadex.j365.util

import java.util.Locale

internal object WordsToNumber {
    fun convert(initialInput: String): Long {
        // Hyphens become spaces so twenty-four splits into two words. Each space-led "and" is
        // dropped, so one hundred and five reads as one hundred five. The doubled space this
        // leaves is absorbed by the \s+ split.
        val input = initialInput.replace("-".toRegex(), " ").lowercase(Locale.ROOT).replace(" and".toRegex(), " ").trim()
        val splitWords = input.split("\\s+".toRegex())
        // An empty or blank input splits into a single empty string, which dropLastWhile removes,
        // leaving no words and a result of 0.
        val words = splitWords.dropLastWhile { it.isEmpty() }.toTypedArray()

        var generatedNumber = 0L
        var finalResult = 0L

        // Words that match no branch, including misspellings, are skipped without error.
        for (word in words) {
            when {
                word.equals("zero", ignoreCase = true) -> generatedNumber += 0
                word.equals("one", ignoreCase = true) -> generatedNumber += 1
                word.equals("two", ignoreCase = true) -> generatedNumber += 2
                word.equals("three", ignoreCase = true) -> generatedNumber += 3
                word.equals("four", ignoreCase = true) -> generatedNumber += 4
                word.equals("five", ignoreCase = true) -> generatedNumber += 5
                word.equals("six", ignoreCase = true) -> generatedNumber += 6
                word.equals("seven", ignoreCase = true) -> generatedNumber += 7
                word.equals("eight", ignoreCase = true) -> generatedNumber += 8
                word.equals("nine", ignoreCase = true) -> generatedNumber += 9
                word.equals("ten", ignoreCase = true) -> generatedNumber += 10
                word.equals("eleven", ignoreCase = true) -> generatedNumber += 11
                word.equals("twelve", ignoreCase = true) -> generatedNumber += 12
                word.equals("thirteen", ignoreCase = true) -> generatedNumber += 13
                word.equals("fourteen", ignoreCase = true) -> generatedNumber += 14
                word.equals("fifteen", ignoreCase = true) -> generatedNumber += 15
                word.equals("sixteen", ignoreCase = true) -> generatedNumber += 16
                word.equals("seventeen", ignoreCase = true) -> generatedNumber += 17
                word.equals("eighteen", ignoreCase = true) -> generatedNumber += 18
                word.equals("nineteen", ignoreCase = true) -> generatedNumber += 19
                word.equals("twenty", ignoreCase = true) -> generatedNumber += 20
                word.equals("thirty", ignoreCase = true) -> generatedNumber += 30
                word.equals("forty", ignoreCase = true) -> generatedNumber += 40
                word.equals("fifty", ignoreCase = true) -> generatedNumber += 50
                word.equals("sixty", ignoreCase = true) -> generatedNumber += 60
                word.equals("seventy", ignoreCase = true) -> generatedNumber += 70
                word.equals("eighty", ignoreCase = true) -> generatedNumber += 80
                word.equals("ninety", ignoreCase = true) -> generatedNumber += 90
                // hundred scales only the current group, so two hundred thousand goes 2, then 200,
                // then 200000 at thousand.
                word.equals("hundred", ignoreCase = true) -> generatedNumber *= 100
                // Worked example: two thousand twenty four gives group 2, then 2000 moved into
                // finalResult with the group reset. The group then becomes 20 and then 24, and the
                // final add turns the total into 2024.
                word.equals("thousand", ignoreCase = true) -> {
                    generatedNumber *= 1000
                    finalResult += generatedNumber
                    generatedNumber = 0
                }
                word.equals("million", ignoreCase = true) -> {
                    generatedNumber *= 1000000
                    finalResult += generatedNumber
                    generatedNumber = 0
                }
                word.equals("billion", ignoreCase = true) -> {
                    generatedNumber *= 1000000000
                    finalResult += generatedNumber
                    generatedNumber = 0
                }
                word.equals("trillion", ignoreCase = true) -> {
                    // Long arithmetic wraps without error if a phrase scales past Long.MAX_VALUE.
                    generatedNumber *= 1000000000000
                    finalResult += generatedNumber
                    generatedNumber = 0
                }
            }
        }
        // adding all generated numbers if exists
        finalResult += generatedNumber

        return finalResult
    }

}
