/*
 * Draws one full-width clickable row holding an icon, an 8 dp gap and then the title, with 16 dp
 * padding on every side.
 */
package com.calsadex.j365.journal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun NavItem(imageVector: ImageVector, title: String, onClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services
        // announce the row by its title text alone.
        Icon(imageVector = imageVector, contentDescription = null)
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        Text(text = title)
    }
}
