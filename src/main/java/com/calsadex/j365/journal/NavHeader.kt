/*
 * Draws a clickable banner filled with the theme's primary color, showing the message in large
 * light text whose color is picked for contrast against that fill.
 */
package com.calsadex.j365.journal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NavHeader(message: String, onClick: () -> Unit) {
    val primaryColor = MaterialTheme.colors.primary
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .clickable(onClick = onClick)
            .background(primaryColor)
            .padding(horizontal = 16.dp, vertical = 32.dp)
    ) {
        // Luminance runs from 0 (black) to 1 (white), so a light primary such as white (1.0) gets
        // black text, while a dark one near 0.1 gets white.
        val textColor = if (primaryColor.luminance() > 0.5f) Color.Black else Color.White
        Text(
            text = message,
            color = textColor,
            fontSize = 32.sp,
            fontWeight = FontWeight.Light,
        )
    }
}
