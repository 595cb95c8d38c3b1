/*
 * Shows a journal's prompts grouped by month in a scrolling list, outlines today's prompt, and
 * opens the single-date screen when a card is tapped. newIntent passes only the journal's code.
 * The journal is rebuilt from that code and handed to PromptsViewModel.loadPrompts. The view
 * model's uiState LiveData drives the Compose tree: the journal name fills the top bar, the
 * month-to-prompts map fills the list, and today's prompt index triggers a scroll.
 */
package com.calsadex.j365.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.calsadex.j365.base.BaseActivity
import com.calsadex.j365.extension.requireValue
import com.calsadex.j365.journal.PromptCard
import com.calsadex.j365.model.Journal
import com.calsadex.j365.ui.Theme
import com.calsadex.j365.util.Navigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because stickyHeader, used in the list below, is an experimental foundation
 * API.
 */
@OptIn(ExperimentalFoundationApi::class)
class PromptsActivity : BaseActivity() {

    companion object {
        private const val KEY_JOURNAL = "journal"

        /**
         * Only the code string travels in the extra, so the receiving side must rebuild the
         * Journal through Journal.fromCode.
         */
        fun newIntent(context: Context, journal: Journal): Intent {
            return Intent(context, PromptsActivity::class.java).apply {
                putExtra(KEY_JOURNAL, journal.code)
            }
        }
    }

    /**
     * This is lazy because intent is only usable once the activity exists. The first read happens
     * in onCreate, through loadPrompts.
     */
    internal val journal: Journal by lazy {
        Journal.fromCode(intent.extras?.getString(KEY_JOURNAL))
    }

    private lateinit var viewModel: PromptsViewModel
    private lateinit var uiState: LiveData<PromptsState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is scoped to this activity. uiState is captured before setContent because
        // the composition reads it straight away.
        viewModel = ViewModelProvider(this).get(PromptsViewModel::class.java)
        uiState = viewModel.uiState
        viewModel.loadPrompts(journal)

        setContent {
            // observeAsState needs a starting value, so the LiveData's current value is used to
            // draw the first frame.
            val state by uiState.observeAsState(uiState.requireValue())

            Theme {
                val coroutineScope = rememberCoroutineScope()
                val listState = rememberLazyListState()
                // scrollToItem suspends, so it runs in a scope tied to this composition and is
                // cancelled when the composition leaves.
                val scrollToPosition: (Int) -> Job = { position ->
                    coroutineScope.launch {
                        listState.scrollToItem(position)
                    }
                }

                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text(text = state.journalName) },
                            navigationIcon = {
                                IconButton(onClick = { finish() }) {
                                    Icon(Icons.Filled.ArrowBack, "backIcon")
                                }
                            }
                        )
                    },
                    content = {
                        LazyColumn(
                            modifier = Modifier.padding(it),
                            state = listState,
                        ) {
                            // Each month adds one sticky header followed by its prompts, so list
                            // positions count headers too. With three prompts in the first month,
                            // the next month's header is index 4 and its first prompt is index 5.
                            // todaysPromptIndex must follow this numbering.
                            state.promptsMap.forEach { (month, prompts) ->
                                stickyHeader {
                                    Text(
                                        text = month,
                                        modifier = Modifier.padding(8.dp),
                                        fontWeight = FontWeight.ExtraBold
                                    )
                                }
                                items(
                                    count = prompts.size,
                                    key = {
                                        prompts[it].text
                                    },
                                ) {
                                    val prompt = prompts[it]
                                    // Matching is by text, the same value used as the key, not by
                                    // object identity. When there is no prompt for today, no card
                                    // is outlined.
                                    val isToday = prompt.text == state.todaysPrompt?.text
                                    PromptCard(
                                        prompt = prompt,
                                        modifier = Modifier.clickable {
                                            Navigator.navigateToSingleDate(this@PromptsActivity, prompt, journal)
                                        },
                                        stroke = if (isToday) {
                                            BorderStroke(1.dp, MaterialTheme.colors.primary)
                                        } else {
                                            null
                                        }
                                    )
                                }
                            }
                        }
                        // Bring today's prompt into view, once for each index rather than on every
                        // recomposition.
                        LaunchedEffect(state.todaysPromptIndex) { scrollToPosition(state.todaysPromptIndex) }
                    }
                )
            }
        }
    }
}
