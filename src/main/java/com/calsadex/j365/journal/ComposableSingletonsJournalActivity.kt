package com.calsadex.j365.journal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas for the journal screen, kept as single instances.
 */
internal object ComposableSingletonsJournalActivity {
    // Label of the delete dialog's dismiss button
    val cancelLabel: @Composable RowScope.() -> Unit = { Text(text = "Cancel") }

    // Labels of the entry sheet's buttons
    val deleteLabel: @Composable RowScope.() -> Unit = { Text(text = "Delete") }
    val shareLabel: @Composable RowScope.() -> Unit = { Text(text = "Share") }

    // Icon of the all-prompts action
    val allPromptsIcon: @Composable () -> Unit = { Icon(Icons.Filled.ViewList, contentDescription = "All prompts") }

    // The previous-day arrow, the twin of NextIconLambda's "Next"
    val previousIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowBack, contentDescription = "Previous") }
}
