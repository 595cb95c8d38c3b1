/*
 * Pairs each navigation mode with the icon and spoken label for its navigation button: Drawer
 * keeps the defaults (menu icon, "Open drawer"), and Back overrides both.
 */
package com.calsadex.j365.journal

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector

sealed class NavigationMode(
    val image: ImageVector = Icons.Filled.Menu,
    val contentDescription: String = "Open drawer"
) {
    object Drawer : NavigationMode()

    object Back : NavigationMode(
        image = Icons.Filled.ArrowBack,
        contentDescription = "Back"
    )
}
