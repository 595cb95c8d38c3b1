/*
 * Keeps settings screen state in LiveData, seeded from Prefs, and writes changes back to Prefs.
 * Opening and closing the dialog only changes in-memory state; picking or resetting a color saves
 * it, closes the dialog, then restarts the app.
 */
package com.calsadex.j365.settings

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calsadex.j365.data.Prefs
import com.calsadex.j365.extension.requireValue
import com.calsadex.j365.ui.DaysOfMeMainColor
import com.calsadex.j365.util.Navigator

class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    private var _uiState = createDefault()
    val uiState : LiveData<SettingsState> = _uiState

    private fun createDefault(): MutableLiveData<SettingsState> {
        return MutableLiveData(
            SettingsState(
                Prefs.isAuthEnabled(),
                showColorDialog = false,
                currentColor = Prefs.getColor()
            )
        )
    }

    /**
     * Reads the current flag with requireValue, flips it, publishes the new state, and then writes
     * the same value to Prefs.
     */
    fun toggleAuth() {
        val isAuthEnabled = !_uiState.requireValue().isAuthEnabled
        _uiState.value = _uiState.value?.copy(isAuthEnabled = isAuthEnabled)
       Prefs.setAuthEnabled(isAuthEnabled)
    }

    fun showColorDialog() {
        _uiState.value = _uiState.value?.copy(showColorDialog = true)
    }

    fun closeColorDialog() {
        _uiState.value = _uiState.value?.copy(showColorDialog = false)
    }

    /**
     * The color is saved before restartApp, so createDefault can read it back from Prefs after the
     * restart.
     */
    fun onColorPicked(color: Color) {
        Prefs.setColor(color)
        _uiState.value = _uiState.value?.copy(showColorDialog = false, currentColor = color)
        Navigator.restartApp()
    }

    fun onResetPicked() {
        onColorPicked(DaysOfMeMainColor)
    }
}
