/*
 * Draws one journal page: a prompt card, then a spinner while the entry list is null, an icon and
 * message when it is empty, and otherwise a fading column of entry cards. Page owns the scrolling
 * and the choice between these states. EntryList passes the four callbacks to each EntryCard
 * unchanged, so the caller handles edits, expansion, text changes and the menu.
 */
package com.calsadex.j365.journal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Prompt

@Composable
fun Page(
    prompt: Prompt,
    list: List<Entry>?,
    onEditClicked: (Entry, Boolean) ->  Unit,
    onExpandClicked: (Entry) -> Unit,
    onValueChange: (Entry, TextFieldValue) -> Unit,
    onMoreClicked: (Entry) -> Unit,
    modifier: Modifier
) {
    // The scroll is on this outer Column, so the prompt and entries scroll together; EntryList's
    // inner Column does not scroll.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        PromptCard(prompt)
        // A null list means the entries are not yet available, so only the spinner shows.
        if (list == null) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp)
            )
        } else if (list.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // The empty content description gives the icon no spoken label.
                Icon(Icons.Filled.MenuBook, "", modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.CenterHorizontally))
                Text("No entries found", modifier = Modifier.align(Alignment.CenterHorizontally), fontSize = 22.sp)
            }
        }
        // The comparison with true keeps this hidden both when loading (null) and when empty, so
        // the spinner or message never shows beside the list; it fades in over 500 ms and out over
        // 250 ms.
        AnimatedVisibility(
            visible = list?.isNotEmpty() == true,
            enter = fadeIn(animationSpec = tween(500)),
            exit = fadeOut(animationSpec = tween(250))
        ) {
            EntryList(list, onEditClicked, onExpandClicked, onValueChange, onMoreClicked)
        }
    }
}

@Composable
private fun EntryList(
    list: List<Entry>?,
    onEditClicked: (Entry, Boolean) ->  Unit,
    onExpandClicked: (Entry) -> Unit,
    onValueChange: (Entry, TextFieldValue) -> Unit,
    onMoreClicked: (Entry) -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        // The safe call draws nothing if the list is null.
        list?.forEach {
            // Keyed by journal and date, so each card's state stays with its own entry.
            key(it.journalCode, it.date) {
                EntryCard(
                    it,
                    onEditClicked,
                    onExpandClicked,
                    onValueChange,
                    onMoreClicked
                )
            }
        }
    }
}
