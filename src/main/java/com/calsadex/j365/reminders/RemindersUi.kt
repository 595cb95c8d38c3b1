/*
 * Renders one reminder row as a full-width tappable column with a bold title and a status line
 * that reads "Off", or "On, " followed by the reminder's formatted time.
 */
package com.calsadex.j365.reminders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calsadex.j365.util.DateFormatters

import java.time.LocalDateTime

@Composable
fun RemindersSection(reminderState: RemindersState.JournalReminderState, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = reminderState.titleStringRes),
            fontWeight = FontWeight.Bold
        )
        val text = buildString {
            if (reminderState.enabled) {
                append("On, ")
                // The current date-time with only hour and minute replaced is built so the shared
                // time formatter has a value to format. Seconds still come from the clock, so what
                // shows depends on that formatter. For example, hour 7 and minute 30 render as
                // "On, " plus 07:30 in the formatter's style.
                val time = LocalDateTime.now().withHour(reminderState.hour).withMinute(reminderState.minute)
                append(DateFormatters.timeFormatter.format(time))
            } else {
                append("Off")
            }
        }
        Text(
            text = text
        )
    }
}
