/*
 * Shows a journal entry as a card with the app icon, journal name, optional prompt, date and
 * content, and lets the user share a bitmap capture of that card. The entry arrives as a
 * Parcelable extra written by newIntent and is handed to ShareViewModel in onCreate. After that,
 * the screen renders from the view model's uiState LiveData. Pressing the button asks the capture
 * controller to snapshot the Capturable block. The result comes back through onCaptured, which
 * passes a bitmap to the view model or logs and toasts an error.
 */
package com.calsadex.j365.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.calsadex.j365.R
import com.calsadex.j365.base.BaseActivity
import com.calsadex.j365.extension.requireValue
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Prompt
import com.calsadex.j365.ui.Theme
import com.calsadex.j365.util.DateFormatters
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import timber.log.Timber

class ShareActivity : BaseActivity() {

  /**
   * Read from the intent extras on first use in onCreate; the non-null assertion throws if the
   * activity was started without the KEY_ENTRY extra, so start it through newIntent.
   */
  private val entry: Entry by lazy {
    intent.extras?.getParcelable<Entry>(KEY_ENTRY)!!
  }
  lateinit var viewModel: ShareViewModel
  private lateinit var uiState: LiveData<ShareState>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Scoped to this activity, so the same view model instance is returned across configuration
    // changes.
    viewModel = ViewModelProvider(this)[ShareViewModel::class.java]
    uiState = viewModel.uiState
    // Runs before setContent, so the first composition sees the state the view model holds after
    // receiving the entry.
    viewModel.setEntry(entry)

    setContent {
      val captureController = rememberCaptureController()
      // observeAsState needs an initial value; it is seeded with the LiveData's current value, so
      // uiState must already hold one when content is set.
      val uiState by uiState.observeAsState(uiState.requireValue())
      Theme {
        Scaffold(
          topBar = {
            TopAppBar(title = {
              Text(uiState.title)
            }, navigationIcon = {
              IconButton(onClick = { finish() }) {
                Icon(Icons.Filled.ArrowBack, "back")
              }
            })
          }
        ) { innerPadding ->
          Column(
            Modifier
              .padding(innerPadding)
              .padding(16.dp)
          ) {
            // The view we want to capture
            Capturable(
              controller = captureController,
              onCaptured = { bitmap, error ->
                if (bitmap != null) {
                  // Captured, bitmap is available
                  viewModel.onCapturedToShare(this@ShareActivity, bitmap)
                }
                if (error != null) {
                  // A capture error is logged and also shown to the user in a short toast with its
                  // localized message.
                  Timber.e(error)
                  Toast.makeText(
                    this@ShareActivity,
                    "An error occurred when sharing: ${error.localizedMessage}",
                    Toast.LENGTH_SHORT
                  ).show()
                }
              },
            ) {
              // The background is set inside the Capturable, so the surface color becomes part of
              // the captured bitmap.
              Column(Modifier.background(MaterialTheme.colors.surface)) {
                Row {
                  // Padding comes before size and background, so the circular main_color fill
                  // covers only the 32dp icon area inside the 4dp margin.
                  Image(
                    painterResource(R.drawable.ic_365_white_128dp),
                    contentDescription = "",
                    modifier = Modifier
                      .padding(4.dp)
                      .size(32.dp)
                      .background(colorResource(R.color.main_color), CircleShape)
                  )
                  Spacer(Modifier.width(4.dp))
                  // Joins the app name and the journal name from state, e.g. an app name "Journal"
                  // and journal "Work" give "Journal - Work".
                  Text(
                    stringResource(R.string.app_name) + " - " + uiState.journalName,
                    Modifier
                      .align(Alignment.CenterVertically)
                  )
                }

                Prompt(uiState.prompt)
                Divider(Modifier.height(2.dp))

                // Renders the entry held in uiState, not the entry field, so the shared image
                // reflects the view model's copy.
                Entry(entry = uiState.entry)
              }
            }
            Spacer(Modifier.height(8.dp))
            // Placed outside the Capturable, so the button itself never appears in the shared
            // bitmap.
            Button(
              onClick = {
                captureController.capture()
              },
              modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
              Text("Share Entry")
            }
          }
        }
      }
    }
  }

  /**
   * Emits nothing for a null prompt; otherwise shows its text centered at 22sp with 16dp padding.
   */
  @Composable
  fun Prompt(prompt: Prompt?) {
    prompt?.let {
      Text(
        prompt.text,
        modifier = Modifier
          .padding(16.dp),
        fontSize = 22.sp,
        textAlign = TextAlign.Center
      )
    }
  }

  /**
   * Emits nothing for a null entry; otherwise shows the date through monthDayYearFormatter above
   * the content at 22sp.
   */
  @Composable
  fun Entry(entry: Entry?) {
    entry?.let {
      Column(Modifier.padding(16.dp)) {
        Spacer(Modifier.height(4.dp))
        Text(
          DateFormatters.monthDayYearFormatter.format(entry.date)
        )
        Spacer(Modifier.height(4.dp))
        Text(
          entry.content,
          fontSize = 22.sp
        )
      }
    }
  }

  companion object {

    /**
     * The same key is written by newIntent and read by the lazy entry property, so both must stay
     * in step.
     */
    private const val KEY_ENTRY = "entry"

    fun newIntent(context: Context, entry: Entry): Intent {
      val intent = Intent(context, ShareActivity::class.java)
      intent.putExtra(KEY_ENTRY, entry)
      return intent
    }
  }
}
