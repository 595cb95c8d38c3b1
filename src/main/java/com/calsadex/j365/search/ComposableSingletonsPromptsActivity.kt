/*
 * Holds a reusable composable lambda that draws the filled back-arrow icon, labelled "Back" for
 * accessibility.
 */
package com.calsadex.j365.search

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPromptsActivity {
    val backIcon: @Composable () -> Unit = { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
}
