/*
 * Shows a debug screen built with Compose: a top bar whose back arrow closes the screen, and a
 * column of buttons that each trigger one action. Button actions start another activity, post a
 * notification through Notifier using a made-up entry or exception, navigate through Navigator, or
 * ask DebugViewModel to queue work. The view model is fetched in onCreate before setContent, so
 * every click handler can use it. Each helper receives this activity as its Context.
 */
package com.calsadex.j365.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.commit451.driveappfolderviewer.DriveAppFolderViewerActivity
import com.calsadex.j365.base.BaseActivity
import com.calsadex.j365.launch.LaunchActivity
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Journal
import com.calsadex.j365.notifications.Notifier
import com.calsadex.j365.ui.Theme
import com.calsadex.j365.util.Navigator
import java.time.LocalDate

class DebugActivity : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras or flags; callers start it themselves.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, DebugActivity::class.java)
        }
    }

    private lateinit var viewModel: DebugViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the same DebugViewModel across configuration changes of this
        // activity, so queued work is not tied to one recreated instance. The lateinit field is
        // read by a click handler, and reading it before this assignment would throw.
        viewModel = ViewModelProvider(this).get(DebugViewModel::class.java)
        setContent {
            Theme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text(text = "Debug menu") },
                            navigationIcon = {
                                IconButton(onClick = { finish() }) {
                                    // With a null content description, accessibility services have
                                    // no label to announce for the back arrow.
                                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                                }
                            }
                        )
                    },
                    content = { innerPadding ->
                        Column(
                            modifier = Modifier
                                .padding(innerPadding)
                                .padding(16.dp)
                                .fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Button(onClick = {
                                val intent = DriveAppFolderViewerActivity.newIntent(this@DebugActivity)
                                startActivity(intent)
                            }) {
                                Text(text = "View entries on Google Drive")
                            }
                            // CLEAR_TOP removes the activities above an existing LaunchActivity in
                            // the task, and SINGLE_TOP reuses that instance instead of creating a
                            // new one. This screen then finishes, so it is not left in the back
                            // stack.
                            Button(onClick = {
                                val intent = LaunchActivity.newIntent(this@DebugActivity)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                startActivity(intent)
                                finish()
                            }) {
                                Text(text = "Restart app")
                            }
                            // The toast only confirms that the request was handed to the view
                            // model. It is shown at once and says nothing about whether the entry
                            // was actually created.
                            Button(onClick = {
                                viewModel.createEntryForTodayButPreviousYear()
                                toast("Queued creation")
                            }) {
                                Text(text = "Create entry for today but in a previous year")
                            }
                            // Builds a throwaway entry dated today in the DAYS_OF_ME journal, plus
                            // a synthetic exception, so the failure notification can be seen
                            // without a real save failing.
                            Button(onClick = {
                                val entry = Entry(LocalDate.now(), "This is a failure test", Journal.DAYS_OF_ME.code)
                                Notifier.postFailedToSaveNotification(this@DebugActivity, entry, RuntimeException("This is a fake exception"))
                            }) {
                                Text(text = "Show failed notification")
                            }
                            Button(onClick = {
                                Notifier.postDailyNotification(this@DebugActivity, Journal.DAYS_OF_ME)
                            }) {
                                Text(text = "Show daily notification")
                            }
                            Button(onClick = {
                                Navigator.navigateToOnboarding(this@DebugActivity)
                            }) {
                                Text(text = "Show onboarding flow")
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * A short-duration toast using this activity as its context; the queued-creation button is its
     * only caller here.
     */
    private fun toast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
