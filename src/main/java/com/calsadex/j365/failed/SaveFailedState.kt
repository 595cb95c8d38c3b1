/*
 * Immutable state for the save-failed screen; every field defaults to null or false.
 */
package com.calsadex.j365.failed

import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Prompt

data class SaveFailedState(
    val entry: Entry? = null,
    val prompt: Prompt? = null,
    val loading: Boolean = false,
    val saved: Boolean = false
)
