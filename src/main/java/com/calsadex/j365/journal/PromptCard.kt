/*
 * Draws a card that shows a journal prompt's text centred in large type. When the prompt's
 * showDate flag is set, it also shows the day of the month in the top-right corner.
 */
package com.calsadex.j365.journal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calsadex.j365.model.Prompt

@Composable
fun PromptCard(
    prompt: Prompt,
    modifier: Modifier = Modifier,
    stroke: BorderStroke? = null
) {
    // The caller's modifier is chained after the fixed padding, full width and 100dp minimum
    // height, so it acts inside those defaults rather than replacing them; a null stroke leaves
    // the card without a border.
    Card(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 100.dp)
            .then(modifier),
        border = stroke
    ) {
        Box {
            Text(
                text = prompt.text,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.Center),
                fontSize = 22.sp,
                textAlign = TextAlign.Center
            )
            // Only the day number is drawn, with no month or year.
            if (prompt.showDate) {
                Text(
                    text = "${prompt.date.dayOfMonth}",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 4.dp, end = 12.dp),
                    fontSize = 14.sp
                )
            }
        }
    }
}
