/*
 * Holds the share screen's state and launches the share. setEntry looks up the entry's journal,
 * then fills the state with the journal's name and the prompt for the entry's date.
 * onCapturedToShare saves a captured image and opens the system chooser with it.
 */
package com.calsadex.j365.share

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calsadex.j365.model.Entry
import com.calsadex.j365.model.Journal
import com.calsadex.j365.util.Librarian

class ShareViewModel(private val application: Application) : AndroidViewModel(application) {

    private val _uiState = createDefault()
    val uiState: LiveData<ShareState> = _uiState

    private fun createDefault() = MutableLiveData(ShareState())

    fun setEntry(entry: Entry) {
        val journal = Journal.fromCode(entry.journalCode)
        val librarian = Librarian(application, journal)
        // The LiveData gets its initial value at construction, so copy runs on a non-null state;
        // assigning value must happen on the main thread.
        _uiState.value = _uiState.value?.copy(
            title = "Share",
            journalName = librarian.journalName(),
            prompt = librarian.getPromptForDay(entry.date),
            entry = entry
        )
    }

    fun onCapturedToShare(activity: Activity, bitmap: ImageBitmap) {
        val shareIntent =
            ImageSharer.saveBitmapToFileAndGenerateSharableIntent(activity, bitmap.asAndroidBitmap())
        activity.startActivity(Intent.createChooser(shareIntent, "Share"))
    }
}
