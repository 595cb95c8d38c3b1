/*
 * Stores app settings in one private SharedPreferences file: per-journal and general reminder
 * times and switches, tutorial and first-launch flags, the auth flag and the theme colour. init()
 * must run before any accessor. Otherwise the lateinit sharedPreferences throws
 * UninitializedPropertyAccessException. Per-journal settings share base keys and are told apart by
 * a suffix from getJournalNotificationPrefsSuffix. Each getter falls back to a fixed default when
 * its key is absent.
 */
package com.calsadex.j365.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import androidx.compose.ui.graphics.Color

import com.calsadex.j365.model.Journal
import com.calsadex.j365.ui.DaysOfMeMainColor

import timber.log.Timber

@SuppressLint("ApplySharedPref")
object Prefs {

    private const val SHARED_PREFS = "j365_shared_prefs"
    private const val KEY_NOTIFICATION_STATUS = "notification_status"
    private const val KEY_GENERAL_NOTIFICATION_STATUS = "notification_status_general"
    private const val KEY_NOTIFICATION_HOUR = "notification_hour"
    private const val KEY_NOTIFICATION_MINUTE = "notification_minute"
    private const val KEY_GENERAL_NOTIFICATION_HOUR = "general_notification_hour"
    private const val KEY_GENERAL_NOTIFICATION_MINUTE = "general_notification_minute"
    private const val KEY_NOTIFICATION_SUFFIX = "_"
    private const val KEY_VIEWED_TUTORIAL = "viewed_tutorial"
    private const val KEY_HAS_LAUNCHED_APP = "has_launched_app"
    private const val KEY_AUTH_ENABLED = "auth_enabled"
    private const val KEY_COLOR = "color"

    /**
     * Reminders default to 18:30 when no hour or minute has been saved.
     */
    private const val DEFAULT_HOUR = 18
    private const val DEFAULT_MINUTE = 30

    private lateinit var context: Context
    private lateinit var sharedPreferences: SharedPreferences

    fun init(context: Context) {
        // The application context is kept so the object does not hold on to an activity.
        Prefs.context = context.applicationContext
        sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
    }

    fun setNotificationPreferenceHour(journal: Journal, hour: Int) {
        val extraKey = getJournalNotificationPrefsSuffix(journal)
        sharedPreferences.edit().putInt(KEY_NOTIFICATION_HOUR + extraKey, hour).apply()
    }

    fun getNotificationPreferenceHour(journal: Journal): Int {
        val extraKey = getJournalNotificationPrefsSuffix(journal)
        return sharedPreferences.getInt(KEY_NOTIFICATION_HOUR + extraKey, DEFAULT_HOUR)
    }

    fun setNotificationPreferenceMinute(journal: Journal, minute: Int) {
        val extraKey = getJournalNotificationPrefsSuffix(journal)
        sharedPreferences.edit().putInt(KEY_NOTIFICATION_MINUTE + extraKey, minute).apply()
    }

    fun getNotificationPreferenceMinute(journal: Journal): Int {
        val extraKey = getJournalNotificationPrefsSuffix(journal)
        return sharedPreferences.getInt(KEY_NOTIFICATION_MINUTE + extraKey, DEFAULT_MINUTE)
    }

    fun getGeneralNotificationPreferenceHour(): Int {
        return sharedPreferences.getInt(KEY_GENERAL_NOTIFICATION_HOUR, DEFAULT_HOUR)
    }

    fun setGeneralNotificationPreferenceHour(hour: Int) {
        sharedPreferences.edit().putInt(KEY_GENERAL_NOTIFICATION_HOUR, hour).apply()
    }

    fun getGeneralNotificationPreferenceMinute(): Int {
        return sharedPreferences.getInt(KEY_GENERAL_NOTIFICATION_MINUTE, DEFAULT_MINUTE)
    }

    fun setGeneralNotificationPreferenceMinute(minute: Int) {
        sharedPreferences.edit().putInt(KEY_GENERAL_NOTIFICATION_MINUTE, minute).apply()
    }

    /**
     * Notifications default to enabled only for Days of Me.
     */
    fun isNotificationEnabled(journal: Journal): Boolean {
        val extraKey = getJournalNotificationPrefsSuffix(journal)
        return sharedPreferences.getBoolean(KEY_NOTIFICATION_STATUS + extraKey, Journal.DAYS_OF_ME == journal)
    }

    fun setNotificationEnabled(journal: Journal, value: Boolean) {
        val extraKey = getJournalNotificationPrefsSuffix(journal)
        sharedPreferences.edit().putBoolean(KEY_NOTIFICATION_STATUS + extraKey, value).apply()
        Timber.d("Notifications set to %b", value)
    }

    fun isGeneralNotificationEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_GENERAL_NOTIFICATION_STATUS, false)
    }

    fun setGeneralNotificationEnabled(value: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_GENERAL_NOTIFICATION_STATUS, value).apply()
    }

    /**
     * Days of Me uses the bare key, such as "notification_hour". Any other journal appends "_"
     * plus the journal's string form, so each journal gets its own hour, minute and status
     * entries.
     */
    private fun getJournalNotificationPrefsSuffix(journal: Journal): String {
        return if (Journal.DAYS_OF_ME == journal) {
            ""
        } else {
            KEY_NOTIFICATION_SUFFIX + journal
        }
    }

    fun hasSeenTutorial(): Boolean {
        return sharedPreferences.getBoolean(KEY_VIEWED_TUTORIAL, false)
    }

    fun setHasSeenTutorial(seen: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_VIEWED_TUTORIAL, seen).apply()
    }

    fun isAuthEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_AUTH_ENABLED, false)
    }

    fun setAuthEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_AUTH_ENABLED, enabled).apply()
    }

    /**
     * With no stored string, DaysOfMeMainColor is returned. A stored string that is not a valid
     * unsigned decimal makes toULong throw NumberFormatException.
     */
    fun getColor(): Color {
        val colorString = sharedPreferences.getString(KEY_COLOR, null)
        return if (colorString == null) {
            DaysOfMeMainColor
        } else {
            Color(colorString.toULong())
        }
    }

    /**
     * Color.value is a 64-bit ULong, which SharedPreferences cannot hold directly. It is therefore
     * saved as its decimal string and parsed back by getColor. commit() writes synchronously,
     * unlike the apply() calls elsewhere, and ApplySharedPref on the object suppresses the lint
     * warning for it.
     */
    fun setColor(color: Color) {
        sharedPreferences.edit().putString(KEY_COLOR, color.value.toString()).commit()
    }

    fun hasLaunchedApp(): Boolean {
        return sharedPreferences.getBoolean(KEY_HAS_LAUNCHED_APP, false)
    }

    fun setHasLaunchedApp(hasLaunchedApp: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_HAS_LAUNCHED_APP, hasLaunchedApp).apply()
    }
}
