package de.solnovik.easystart.rating

import android.content.Context
import android.content.SharedPreferences
import de.solnovik.easystart.utils.getCurrentAppVersion

/**
 * Only one app version is stored at a time. Writing a new version replaces the previous choice.
 */
object RatingRepository {

    const val RATING_SHARED_PREFS = "RATING_DB"
    const val RATING_APP_VERSION = "RATING_APP_VERSION"
    const val SHOW_RATING = "SHOW_RATING"

    /**
     * Method that sets the 'SHOW_RATING' param to false, for the version of the app currently installed
     * @param context Context used to get the params from SharedPreferences and the current app version
     */
    fun noRatingPopup(context: Context) {
        val currentVersion = context.getCurrentAppVersion()
        setRatingPopupForAppVersion(context, currentVersion, false)
    }

    /**
     * Method that sets the 'SHOW_RATING' param to true, for the version of the app currently installed
     * @param context Context used to get the params from SharedPreferences and the current app version
     */
    fun showRatingPopup(context: Context) {
        val currentVersion = context.getCurrentAppVersion()
        setRatingPopupForAppVersion(context, currentVersion, true)
    }

    /**
     * Method that checks if the rating popup should be shown or not, for the version of the app currently installed
     * @param context Context used to get the params from SharedPreferences and the current app version
     * @return true if the rating popup should be shown, otherwise false
     */
    fun shouldShowPopup(context: Context): Boolean {
        val currentVersion = context.getCurrentAppVersion()
        return shouldShowPopupForAppVersion(context, currentVersion)
    }

    /**
     * Method that checks if the rating popup should be shown or not for a certain version of the app
     * @param context Context used to get the params from SharedPreferences
     * @param appVersion which version of the app to check if the popup should be shown
     * @return true if the rating popup should be shown, otherwise false
     */
    private fun shouldShowPopupForAppVersion(context: Context, appVersion: String): Boolean {
        val dbAppVersion = getRatingPrefs(context).getString(RATING_APP_VERSION, null)
        // A missing SHOW_RATING entry means show.
        val dbShowRating = getRatingPrefs(context).getBoolean(SHOW_RATING, true)
        // Example: stored version "1.2" with SHOW_RATING false gives false for current "1.2" but
        // true for "1.3". "No" therefore only lasts until the version changes. No stored version
        // means no choice was ever recorded.
        return dbAppVersion == null ||
            dbAppVersion != appVersion ||
            dbAppVersion == appVersion && dbShowRating
    }

    /**
     * Method that sets the rating params in SharedPreferences for a certain version of the app
     * @param context Context used to set the params in SharedPreferences
     * @param appVersion the app version for which to set the params
     * @param showPopup the value for the 'SHOW_RATING' param
     */
    fun setRatingPopupForAppVersion(context: Context, appVersion: String, showPopup: Boolean) {
        val editor = getRatingPrefs(context).edit()
        // Version and flag go in one edit, so they stay paired.
        editor.putString(RATING_APP_VERSION, appVersion)
        editor.putBoolean(SHOW_RATING, showPopup)
        // apply() writes to disk in the background. Later reads in this process already see the
        // new values.
        editor.apply()
    }

    fun clearRatingPrefs(context: Context) {
        val editor = getRatingPrefs(context).edit()
        // After clearing, shouldShowPopup returns true again.
        editor.remove(RATING_APP_VERSION)
        editor.remove(SHOW_RATING)
        editor.apply()
    }

    fun getRatingAppVersion(context: Context): String? = getRatingPrefs(context).getString(RATING_APP_VERSION, null)

    private fun getRatingPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(RATING_SHARED_PREFS, Context.MODE_PRIVATE)
    }

    fun getRatingPreferences(context: Context): SharedPreferences = getRatingPrefs(context)
}
