/*
 * Decides where the app goes at launch. Users who have not seen the tutorial are sent to
 * onboarding; everyone else goes to the journal. When auth is turned on in Prefs, a device
 * credential check comes first: a static "Authentication required" screen is shown, the system
 * credential screen is started for a result, and onActivityResult either continues to the journal
 * or closes. Each path finishes this activity once it hands off.
 */
package com.calsadex.j365.launch

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calsadex.j365.R
import com.calsadex.j365.base.BaseActivity
import com.calsadex.j365.data.Prefs
import com.calsadex.j365.util.Navigator

class LaunchActivity : BaseActivity() {

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the reply from the credential
         * screen.
         */
        private const val REQUEST_DEVICE_AUTH = 123

        fun newIntent(context: Context): Intent {
            return Intent(context, LaunchActivity::class.java)
        }
    }

    override fun shouldConnect(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Prefs.hasSeenTutorial()) {
            //If the user has turned on auth, ask for device credentials first
            if (Prefs.isAuthEnabled()) {
                // Content is set before showKeyguard, so this screen is what sits behind the
                // system credential prompt.
                setContent {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Authentication required",
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "Please authenticate to continue",
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                showKeyguard()
            } else {
                moveAlong()
            }
        } else {
            Navigator.navigateToOnboarding(this)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored here. Any result other than RESULT_OK,
        // such as a cancelled prompt, closes the activity without opening the journal.
        if (requestCode == REQUEST_DEVICE_AUTH) {
            if (resultCode == Activity.RESULT_OK) {
                moveAlong()
            } else {
                finish()
            }
        }
    }

    private fun showKeyguard() {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val intent = keyguardManager.createConfirmDeviceCredentialIntent(
            getString(R.string.device_auth_title),
            getString(R.string.device_auth_message)
        )
        // createConfirmDeviceCredentialIntent returns null when the device has no secure lock set,
        // so the check is skipped rather than leaving the user stuck.
        if (intent == null) {
            //No auth set up, just move along
            moveAlong()
        } else {
            startActivityForResult(intent, REQUEST_DEVICE_AUTH)
        }
    }

    /**
     * Finishing after navigating keeps Back from returning to this launch screen.
     */
    private fun moveAlong() {
        Navigator.navigateToJournal(this)
        finish()
    }
}
