/*
 * Draws the forward arrow for the next-day button, reading isNextDayAllowed from state so the icon
 * recomposes when the flag changes.
 */
package com.calsadex.j365.journal

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * When allowed, alpha is the ambient LocalContentAlpha; otherwise it is a fixed 0.2, whatever the
 * ambient alpha is.
 */
internal class NextIconLambda(private val state: State<JournalState>) {
    // The icon is dimmed while moving to the next day is not allowed
    @Composable
    operator fun invoke() =
        Icon(
            Icons.Filled.ArrowForward,
            "Next",
            tint = LocalContentColor.current.copy(alpha = if (state.value.isNextDayAllowed) LocalContentAlpha.current else 0.2f),
        )
}
