/*
 * Composable side drawer with a tappable header, one item per Journal value, a divider, then
 * Settings, Reminders and About. Each item either navigates through Navigator with the given
 * activity or hands its journal to changeJournal, then calls closeDrawer. The header's tap count
 * is remembered state, so it survives recomposition and starts again at zero when the drawer
 * leaves composition.
 */
package com.calsadex.j365.journal

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlarmOn
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calsadex.j365.model.Journal
import com.calsadex.j365.util.Navigator

@Composable
fun Drawer(
    activity: Activity,
    message: String,
    closeDrawer: () -> Unit,
    changeJournal: (Journal) -> Unit,
) {

    // Tapping the header ten times opens the debug screen
    var debugCount by remember { mutableStateOf(0) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavHeader(message) {
            // The count is never reset, so every tap from the tenth onward opens the debug screen
            // again.
            debugCount++
            if (debugCount >= 10) {
                Navigator.navigateToDebug(activity)
                closeDrawer()
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Items follow the enum's declaration order, so a new Journal value gets an item here
        // automatically.
        for (journal in Journal.values()) {
            NavItem(journal.icon, stringResource(journal.nameRes)) {
                // The journal change is reported before the drawer closes.
                changeJournal(journal)
                closeDrawer()
            }
        }
        Divider()
        Spacer(modifier = Modifier.height(8.dp))
        // Unlike the journal items, these labels are fixed strings rather than string resources.
        NavItem(Icons.Filled.Settings, "Settings") {
            Navigator.navigateToSettings(activity)
            closeDrawer()
        }
        NavItem(Icons.Filled.AlarmOn, "Reminders") {
            Navigator.navigateToReminders(activity)
            closeDrawer()
        }
        NavItem(Icons.Filled.Info, "About") {
            Navigator.navigateToAbout(activity)
            closeDrawer()
        }
    }
}
