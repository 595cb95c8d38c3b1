/*
 * Renders one journal entry as a card that shows either a tappable collapsed header or an animated
 * expanded body with the year, a "More" icon, an editable text field and an edit/done button. The
 * card keeps only local text, focus and keyboard handles. Collapse state, editing state and FAB
 * visibility come from the Entry passed in. Every user action goes back up through the callbacks,
 * so the caller must update the entry for the UI to change. Editing is signalled from two places,
 * the text field's focus changes and the FAB, and both call onEditClicked.
 */
package com.calsadex.j365.journal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calsadex.j365.model.Entry
import com.calsadex.j365.ui.textColor

import kotlinx.coroutines.launch

/**
 * Displays an entry with a text field and optional edit FAB
 */

@ExperimentalAnimationApi
@Composable
fun EntryCard(
    entry: Entry,
    onEditClicked: (Entry, Boolean) -> Unit,
    onExpandClicked: (Entry) -> Unit,
    onValueChange: (Entry, TextFieldValue) -> Unit,
    onMoreClicked: (Entry) -> Unit
) {
    // Seeded once from entry.content with the cursor at the end. EntryList keys each card by its
    // entry, so this text belongs to that entry and not to the card's position.
    val value = remember { mutableStateOf(TextFieldValue(entry.content, TextRange(entry.content.length))) }
    // Remembered so the same requester stays attached to the text field across recompositions;
    // showKeyboard uses it to move focus into that field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    // Launched in the composition's scope because it is called from a click handler. Focus is
    // requested before the keyboard is shown so the keyboard has a field to type into; if no
    // keyboard controller is available, only the focus moves.
    val showKeyboard = {
        coroutineScope.launch {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
    // Hides the keyboard, then force-clears focus, which makes the text field's onFocusChanged
    // report false and so also ends editing through that path.
    val hideKeyboard = {
        coroutineScope.launch {
            keyboardController?.hide()
            focusManager.clearFocus(true)
        }
    }
    Card(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Column {
            // The whole header row is clickable but only asks the caller to expand; the card never
            // changes isCollapsed itself.
            if (entry.isCollapsed) {
                Row(modifier = Modifier
                    .clickable { onExpandClicked(entry) }
                    .padding(16.dp)
                ) {
                    Text(text = entry.date.year.toString())
                    Spacer(Modifier.weight(1f))
                    Icon(Icons.Filled.ArrowDropDown, "Expand")
                }
            }
            // The body grows from a fixed starting height of 200 px, anchored at the top. On exit
            // it shrinks toward half its full height and then disappears, so a 600 px body shrinks
            // to 300 px before vanishing.
            AnimatedVisibility(
                visible = !entry.isCollapsed,
                enter = expandVertically(initialHeight = { 200 }, expandFrom = Alignment.Top),
                exit = shrinkVertically(animationSpec = tween(), targetHeight = { it / 2 })
            ) {
                Column(modifier = Modifier
                    .padding(16.dp)) {
                    Row {
                        Text(text = entry.date.year.toString())
                        Spacer(Modifier.weight(1f))
                        Icon(
                            Icons.Filled.MoreHoriz,
                            contentDescription = "More",
                            modifier = Modifier
                                .clip(shape = RoundedCornerShape(12.dp))
                                .clickable { onMoreClicked(entry) }
                                .padding(4.dp)
                        )
                    }
                    // Local state is updated first so the field shows the new text and selection
                    // at once. The full TextFieldValue then goes to the caller, so cursor and
                    // selection moves are reported as well as text edits.
                    BasicTextField(
                        value = value.value,
                        onValueChange = {
                            value.value = it
                            onValueChange(entry, it)
                        },
                        modifier = Modifier
                            .focusRequester(focusRequester = focusRequester)
                            .padding(top = 8.dp)
                            .onFocusChanged {
                                // Every focus change is reported as editing on or off, so tapping
                                // straight into the field starts editing without the FAB.
                                onEditClicked(entry, it.isFocused)
                            },
                        textStyle = entryTextStyle.copy(color = textColor()),
                        cursorBrush = SolidColor(value = MaterialTheme.colors.primary),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences
                        )
                    )

                    // The icon follows entry.isEditing from the caller rather than the field's
                    // focus.
                    val (icon, descr) = if (entry.isEditing) Pair(Icons.Filled.Check, "Done")
                    else Pair(Icons.Filled.Edit, "Edit")

                    // With the FAB hidden, a zero-size spacer padded 24 dp on each side reserves
                    // 48 dp of space below the text.
                    if (!entry.disableFab) {
                        // Toggles against the caller's current flag and then reports the flipped
                        // flag directly. Because the resulting focus change also calls
                        // onEditClicked, the caller can receive the same flag twice and should
                        // tolerate repeats.
                        FloatingActionButton(
                            onClick = {
                                if (entry.isEditing) {
                                    hideKeyboard()
                                } else {
                                    showKeyboard()
                                }
                                onEditClicked(entry, !entry.isEditing)
                            },
                            modifier = Modifier
                                .align(Alignment.End)
                                .size(36.dp)
                        ) {
                            Icon(
                                icon,
                                contentDescription = descr
                            )
                        }
                    } else {
                        Spacer(modifier = Modifier.padding(24.dp))
                    }
                }
            }
        }
    }
}

/**
 * Shared base style; each card adds its colour with copy at the point of use.
 */
val entryTextStyle = TextStyle.Default.copy(
    fontSize = 22.sp
)
