// Replacement for the DriveAppFolderViewer library: lists the folders and files of the Drive app folder.
package com.commit451.driveappfolderviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Tasks
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive

class DriveAppFolderViewerActivity : Activity() {

    companion object {
        private const val SCOPE = "https://www.googleapis.com/auth/drive.appdata"
        private const val FOLDER = "application/vnd.google-apps.folder"

        fun newIntent(context: Context): Intent {
            return Intent(context, DriveAppFolderViewerActivity::class.java)
        }
    }

    private lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        textView = TextView(this).apply {
            setPadding(32, 32, 32, 32)
            text = "Loading..."
        }
        setContentView(ScrollView(this).apply { addView(textView) })
        Thread {
            val text = try {
                listing(drive(), "appDataFolder", "").ifEmpty { "The app folder is empty" }
            } catch (e: Exception) {
                "Unable to read the app folder: ${e.message}"
            }
            runOnUiThread { textView.text = text }
        }.start()
    }

    private fun drive(): Drive {
        val client = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN)
        val credential = GoogleAccountCredential.usingOAuth2(this, listOf(SCOPE)).apply {
            selectedAccount = Tasks.await(client.silentSignIn()).account
        }
        return Drive.Builder(NetHttpTransport(), GsonFactory(), credential)
            .setRootUrl(System.getProperty("drive.rootUrl") ?: Drive.DEFAULT_ROOT_URL)
            .build()
    }

    private fun listing(drive: Drive, folderId: String, indent: String): String {
        val files = drive.files().list().setSpaces("appDataFolder").setQ("'$folderId' in parents").execute().files.orEmpty()
        return files.sortedBy { it.name }.joinToString("") { file ->
            if (file.mimeType == FOLDER) {
                "$indent${file.name}/\n" + listing(drive, file.id, "$indent    ")
            } else {
                "$indent${file.name}\n"
            }
        }
    }
}
