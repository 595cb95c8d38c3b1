/*
 * Shows a screen after a journal entry fails to save and lets the user retry the save. A caller
 * builds the launch intent with newIntent, which packs the entry and a throwable as extras.
 * onCreate passes the entry to SaveFailedViewModel and renders its uiState with Compose: the
 * prompt and entry cards, then either a spinner or a Retry button. Once the state reports the
 * entry as saved, the activity shows a toast and closes.
 */
package com.calsadex.j365.failed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.calsadex.j365.R
import com.calsadex.j365.api.GoogleClientFactory
import com.calsadex.j365.base.BaseActivity
import com.calsadex.j365.extension.requireValue
import com.calsadex.j365.journal.EntryCard
import com.calsadex.j365.journal.PromptCard
import com.calsadex.j365.model.Entry
import com.calsadex.j365.ui.Theme
import timber.log.Timber

class SaveFailedActivity : BaseActivity() {

    companion object {
        private const val KEY_THROWABLE = "throwable"
        private const val KEY_ENTRY = "entry"

        /**
         * Builds the only intent this activity expects; onCreate reads KEY_ENTRY back with
         * getParcelableExtra, so the Entry must be Parcelable.
         */
        fun newIntent(context: Context, entry: Entry, throwable: Throwable): Intent {
            return Intent(context, SaveFailedActivity::class.java).apply {
                putExtra(KEY_THROWABLE, throwable)
                putExtra(KEY_ENTRY, entry)
            }
        }
    }

    /**
     * Assigned in onCreate before setContent runs, because the composition reads it. Touching it
     * before onCreate throws, since it is lateinit.
     */
    private lateinit var uiState: LiveData<SaveFailedState>

    private val googleSignInClient by lazy { GoogleClientFactory.buildGoogleSignInClient(this) }

    lateinit var viewModel: SaveFailedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // a configuration change. init still runs on every onCreate with the same extra.
        viewModel = ViewModelProvider(this)[SaveFailedViewModel::class.java]
        uiState = viewModel.uiState
        // The !! throws if the activity was started without an entry extra, so it should always be
        // launched through newIntent.
        viewModel.init(intent.getParcelableExtra(KEY_ENTRY)!!)
        setContent {
            // The LiveData's current value is used as the initial state, so the first composition
            // already has a state before any emission arrives.
            val state by uiState.observeAsState(uiState.requireValue())
            Timber.d("Emitted new state: $state")
            if (state.saved) {
                // Keying on Unit makes the toast and finish run once while saved stays true,
                // rather than on every recomposition.
                LaunchedEffect(Unit) {
                    Toast.makeText(this@SaveFailedActivity, R.string.entry_saved, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
            Theme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text(text = "Failed to save entry") },
                            navigationIcon = {
                                IconButton(onClick = { finish() }) {
                                    Icon(Icons.Filled.ArrowBack, null)
                                }
                            }
                        )
                    }
                ) {
                    Column(
                        modifier = Modifier
                            .padding(it)
                            .verticalScroll(
                                rememberScrollState()
                            )
                    ) {
                        // Prompt and entry are nullable, so each card is drawn only when the state
                        // carries it.
                        state.prompt?.let {
                            PromptCard(prompt = it)
                        }
                        state.entry?.let {
                            // Read-only display, the card callbacks do nothing
                            EntryCard(
                                entry = it,
                                onEditClicked = { _, _ -> },
                                onExpandClicked = { _ -> },
                                onValueChange = { _, _ -> }) {}
                        }
                        // Loading swaps the Retry button for a spinner, so a second retry cannot
                        // start while a save is still in progress.
                        if (state.loading) {
                            Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                                Text(
                                    "Saving...",
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    fontSize = 22.sp
                                )
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .padding(8.dp)
                                        .align(
                                            Alignment.CenterHorizontally
                                        )
                                )
                            }
                        } else {
                            // Retry hands control back to the view model; the result comes back
                            // only through uiState, which flips loading and eventually saved.
                            Button(
                                onClick = { viewModel.retry() },
                                modifier = Modifier.align(Alignment.CenterHorizontally)
                            ) {
                                Text("Retry")
                            }
                        }
                        // These hints are shown in every state, including while saving.
                        Column(modifier = Modifier.padding(8.dp)) {
                            Text(
                                "Please ensure you are connected to the internet.",
                                modifier = Modifier.padding(8.dp)
                            )
                            Text(
                                stringResource(R.string.google_play_services_enable_message),
                                modifier = Modifier.padding(8.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
