/*
 * Settings screen state: auth switch, color dialog visibility and chosen color.
 */
package com.calsadex.j365.settings

import androidx.compose.ui.graphics.Color

data class SettingsState(
    val isAuthEnabled: Boolean,
    val showColorDialog: Boolean,
    val currentColor: Color
)
