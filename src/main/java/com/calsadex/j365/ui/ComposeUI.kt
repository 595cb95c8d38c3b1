/*
 * Builds the app's Material theme from one primary color read from the App instance. That color
 * fills primary, secondary and secondaryVariant in both the light and dark palettes. The palette
 * is picked by the system dark-mode setting, and in light mode the system bars are also tinted
 * with the primary color.
 */
package com.calsadex.j365.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.calsadex.j365.App

val DaysOfMeMainColor = Color(0xFF125463)

/**
 * By lazy, so the color is read once on first use and a later change to App.primaryColor is not
 * picked up while the process lives.
 */
internal val primaryColor by lazy {
    App.get().primaryColor
}

private val DarkColors by lazy {
    darkColors(
        primary = primaryColor,
        secondary = primaryColor,
        secondaryVariant = primaryColor
    )
}

private val LightColors by lazy {
    lightColors(
        primary = primaryColor,
        secondary = primaryColor,
        secondaryVariant = primaryColor,
        background = Color(0xFFEEEEEE)
    )
}

@Composable
fun Theme(content: @Composable () -> Unit) {
    val colors = if (isSystemInDarkTheme()) {
        DarkColors
    } else {
        LightColors
    }
    MaterialTheme(
        colors = colors,
        content = content
    )
    val systemUiController = rememberSystemUiController()
    // Only light mode sets the system bar color, so dark mode leaves the bars as they are.
    if (!isSystemInDarkTheme()) {
        SideEffect {
            systemUiController.setSystemBarsColor(colors.primary)
        }
    }
}

@Composable
fun textColor(): Color {
    return if (isSystemInDarkTheme()) {
        Color.White
    } else {
        Color.Black
    }
}
