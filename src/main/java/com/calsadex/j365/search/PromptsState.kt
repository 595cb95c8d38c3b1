/*
 * Screen state for prompts grouped by month name, plus today's prompt and index.
 */
package com.calsadex.j365.search

import com.calsadex.j365.model.Prompt

data class PromptsState(
    val journalName: String = "",
    val promptsMap: Map<String, List<Prompt>>,
    val todaysPrompt: Prompt? = null,
    val todaysPromptIndex: Int = -1
)
