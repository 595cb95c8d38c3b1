/*
 * Hosts the journal screen: it builds the view model, passes it the optional journal code and
 * entry date from the launch intent, and draws the Compose content inside the app theme. Resume
 * and pause are forwarded to the view model, and a connected-API event from the event bus triggers
 * an entry reload. During creation it also checks the notification permission and tells the view
 * model when a request is refused.
 */
package com.calsadex.j365.journal

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.calsadex.j365.base.BaseActivity
import com.calsadex.j365.event.Events
import com.calsadex.j365.event.GoogleApiClientConnectedEvent
import com.calsadex.j365.model.Journal
import com.calsadex.j365.ui.Theme
import java.time.LocalDate
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class JournalActivity : BaseActivity() {

    companion object {
        private const val KEY_JOURNAL = "journal"
        private const val KEY_ENTRY_DATE = "entry_date"

        /**
         * Both extras are put even when null; the date travels as a Serializable and is read back
         * by singleEntryDate.
         */
        fun newIntent(context: Context, journalToOpen: String? = null, date: LocalDate? = null): Intent {
            return Intent(context, JournalActivity::class.java).apply {
                putExtra(KEY_JOURNAL, journalToOpen)
                putExtra(KEY_ENTRY_DATE, date)
            }
        }
    }

    internal lateinit var viewModel: JournalViewModel
    internal lateinit var uiState: LiveData<JournalState>

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Evaluated once, on first access, without locking; it is null when the extra is missing or is
     * not a LocalDate.
     */
    private val singleEntryDate: LocalDate? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getSerializableExtra(KEY_ENTRY_DATE) as? LocalDate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(JournalViewModel::class.java)
        // The date, possibly null, is handed over before the content is built.
        viewModel.singleEntryDate(singleEntryDate)
        // Opened for one journal, e.g. from that journal's reminder.
        intent.getStringExtra(KEY_JOURNAL)?.let { viewModel.changeJournal(Journal.fromCode(it)) }
        uiState = viewModel.uiState
        // Registers for event bus delivery, which reaches onGoogleApiConnected; onDestroy undoes
        // it.
        Events.subscribe(this)

        setContent {
            Theme {
                JournalActivityContent(this).Content()
            }
        }

        // This stays inside onCreate because registerForActivityResult must be called before the
        // activity is started.
        notificationPermissionStuff()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        Events.unsubscribe(this)
    }

    private fun notificationPermissionStuff() {
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (!isGranted) {
                    // Only a refusal is reported; a grant needs no follow-up here.
                    viewModel.onNotificationPermissionFailure()
                }
            }
        // Both branches launch the same request, and only on API 33 or later, where
        // POST_NOTIFICATIONS is a runtime permission; on older versions nothing is asked.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                // You can directly ask for the permission.
                // The registered ActivityResultCallback gets the result of this request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    @Composable
    fun NavIcon(state: JournalState, openDrawer: () -> Unit) {
        // Back mode closes this activity; Drawer mode uses the opener the caller supplied.
        val action: () -> Unit = when (state.navigationMode) {
            is NavigationMode.Back -> {
                {
                    finish()
                }
            }
            is NavigationMode.Drawer -> openDrawer
        }
        IconButton(onClick = action) {
            Icon(
                imageVector = state.navigationMode.image,
                contentDescription = state.navigationMode.contentDescription
            )
        }
    }

    /**
     * Delivered by the event bus while subscribed, between onCreate and onDestroy; each connection
     * triggers a full entry load.
     */
    @Subscribe
    fun onGoogleApiConnected(event: GoogleApiClientConnectedEvent) {
        Timber.d("Loading because google api connected")
        viewModel.loadEntries()
    }
}
