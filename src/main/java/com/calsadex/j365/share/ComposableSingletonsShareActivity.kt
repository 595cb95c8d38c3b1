package com.calsadex.j365.share

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas for the share screen, kept as single instances
 * so Compose can skip them on recomposition.
 */
internal object ComposableSingletonsShareActivity {
    // Navigation icon of the top bar
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
        )
    }

    // Content of the share button
    val shareButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Share entry as image")
    }
}
