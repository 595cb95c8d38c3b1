/*
 * Lists the available journals, each tied to a short code, a name string, a drawable and a Compose
 * icon. fromCode turns a code back into its journal.
 */
package com.calsadex.j365.model

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.FormatQuote
import androidx.compose.ui.graphics.vector.ImageVector
import com.calsadex.j365.R

enum class Journal(
    val code: String,
    val nameRes: Int,
    val iconRes: Int,
    val icon: ImageVector
) {
    DAYS_OF_ME(
        "p",
        R.string.journal_days_of_me,
        R.drawable.ic_days_of_me,
        Icons.Filled.Face
    ),
    QUOTE_NOTES(
        "pq",
        R.string.journal_quote_notes,
        R.drawable.ic_quotes,
        Icons.Filled.FormatQuote
    );

    companion object {
        /**
         * A null or unmatched code falls back to DAYS_OF_ME, so fromCode("x") and fromCode(null)
         * both return DAYS_OF_ME.
         */
        fun fromCode(code: String?): Journal {
            return when (code) {
                DAYS_OF_ME.code -> DAYS_OF_ME
                QUOTE_NOTES.code -> QUOTE_NOTES
                else -> DAYS_OF_ME
            }
        }
    }
}
