/*
 * Shows the settings screen in Compose, drawing it from the SettingsState held in the view model's
 * LiveData and sending each user action back to SettingsViewModel, which then emits the next
 * state. The content redraws whenever a new state arrives, and the color picker dialog is shown
 * only while that state's showColorDialog flag is set. Logging out is handled inside the activity:
 * a confirmation dialog, then Google sign-out, then a fresh onboarding task if sign-out succeeds.
 * onCreate must set viewModel and uiState before setContent reads them.
 */
package com.calsadex.j365.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.AlertDialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.godaddy.android.colorpicker.harmony.ColorHarmonyMode
import com.godaddy.android.colorpicker.harmony.HarmonyColorPicker
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.calsadex.j365.R
import com.calsadex.j365.api.GoogleClientFactory
import com.calsadex.j365.base.BaseActivity
import com.calsadex.j365.extension.requireValue
import com.calsadex.j365.launch.OnboardingActivity
import com.calsadex.j365.ui.Theme
import com.calsadex.j365.util.Navigator
import timber.log.Timber

class SettingsActivity : BaseActivity() {

    /**
     * Built on first access, which here happens only when signOut runs.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        GoogleClientFactory.buildGoogleSignInClient(this)
    }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel
    private lateinit var uiState: LiveData<SettingsState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this activity, so the same view model instance, and with it
        // any open dialog state, survives configuration changes such as rotation.
        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        uiState = viewModel.uiState
        setContent {
            // The initial value comes from the LiveData's current value through requireValue, so
            // the first frame shows the real state instead of a placeholder.
            val settingState = uiState.observeAsState(initial = uiState.requireValue())
            // Runs every time this content recomposes, which includes every new state emission.
            Timber.d("Emitted new state: ${settingState.value}")
            Theme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(id = R.string.settings)) },
                            navigationIcon = {
                                IconButton(onClick = { finish() }) {
                                    Icon(Icons.Filled.ArrowBack, null)
                                }
                            }
                        )
                    }
                ) { innerPadding ->
                    Column(modifier = Modifier.padding(innerPadding)) {
                        SettingsSection(
                            title = "Manage reminders",
                            subtitle = "Tap to set/remove reminders",
                            onClick = {
                                Navigator.navigateToReminders(this@SettingsActivity)
                            }
                        )
                        Divider()
                        // The callback ignores the new checked value and calls toggleAuth instead.
                        // The view model flips its own flag, and the switch changes only when the
                        // resulting state is emitted.
                        SettingsSwitch(
                            title = stringResource(R.string.setting_require_device_auth),
                            subtitle = stringResource(R.string.setting_require_device_auth_description),
                            isChecked = settingState.value.isAuthEnabled,
                            onCheckChanged = {
                                viewModel.toggleAuth()
                            }
                        )
                        Divider()
                        SettingsSection(
                            title = "Color",
                            subtitle = "Choose color throughout the app",
                            onClick = {
                                viewModel.showColorDialog()
                            }
                        )
                        Divider()
                        SettingsButton(title = "Log out") {
                            confirmLogOut()
                        }
                        // The version is fixed text here; it is not read from the package info.
                        Text(
                            text = "Version: 4.1.2 - 4010200",
                            modifier = Modifier.padding(16.dp)
                        )
                    }
                }
                // The dialog goes away only when a state arrives with this flag cleared. The
                // buttons below do nothing except call the view model.
                if (settingState.value.showColorDialog) {
                    // Takes the state's color once, when the dialog enters composition. Picker
                    // changes are written to this local variable, and the Ok button reads it from
                    // there.
                    var currentColorState = remember { settingState.value.currentColor }
                    AlertDialog(
                        confirmButton = {
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp, vertical = 2.dp)
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.Top
                                ) {

                                    // Passes no color, so what happens on reset is decided
                                    // entirely by the view model.
                                    TextButton(
                                        onClick = { viewModel.onResetPicked() }
                                    ) {
                                        Text("Reset")
                                    }
                                    // Sends the color the picker last wrote, not the color from
                                    // the state.
                                    TextButton(
                                        onClick = { viewModel.onColorPicked(currentColorState) }
                                    ) {
                                        Text("Ok")
                                    }
                                    // Cancel and onDismissRequest both call closeColorDialog, so
                                    // tapping outside the dialog behaves the same as Cancel.
                                    TextButton(
                                        onClick = { viewModel.closeColorDialog() }
                                    ) {
                                        Text("Cancel")
                                    }
                                }
                            }
                        },
                        onDismissRequest = { viewModel.closeColorDialog() },
                        text = {
                            HarmonyColorPicker(
                                modifier = Modifier
                                    .size(400.dp),
                                harmonyMode = ColorHarmonyMode.NONE,
                                color = currentColorState,
                                onColorChanged = { hsvColor ->
                                    currentColorState = hsvColor.toColor()
                                }
                            )
                        }
                    )
                }
            }
        }

    }

    fun confirmLogOut() {
        // The name is fully qualified because Compose's AlertDialog is already imported under the
        // same name. This dialog is a classic View-based one rather than a composable.
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(R.string.confirm_log_out_title)
            .setMessage(R.string.confirm_log_out_description)
            .setPositiveButton(R.string.yes) { _, _ ->
                signOut()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Sign-out is an asynchronous Task, so the result is handled in its listeners rather than
     * returned.
     */
    private fun signOut() {
        googleSignInClient.signOut()
            .addOnSuccessListener {
                toast(R.string.successfully_signed_out)
                //Ensure that we "logout" the user
                val intent = OnboardingActivity.newIntent(this)
                // Clearing the task removes every activity in the back stack, so Back cannot
                // return to screens that required the signed-in account.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                // Ends this screen as well, in addition to the cleared task.
                finish()
            }
            .addOnFailureListener {
                // If sign-out fails, the user stays on this screen and can try again.
                toast(R.string.unable_to_sign_out)
            }
    }

    private fun toast(@StringRes stringRes: Int) {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show()
    }

    companion object {

        /**
         * Returns an explicit intent with no extras, since this screen takes no arguments.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

}
