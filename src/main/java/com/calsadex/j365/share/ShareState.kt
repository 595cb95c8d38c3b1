/*
 * State of the share screen: empty title and name, and null prompt and entry, until an entry is
 * set.
 */
package com.calsadex.j365.share

import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Prompt

data class ShareState(
    val title: String = "",
    val journalName: String = "",
    val prompt: Prompt? = null,
    val entry: Entry? = null
)
