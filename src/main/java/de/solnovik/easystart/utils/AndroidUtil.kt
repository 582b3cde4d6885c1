package de.solnovik.easystart.utils

import android.content.Context
import de.solnovik.easystart.BuildConfig

/**
 * Always returns the build's version name, never null.
 */
fun Context.getCurrentAppVersion(): String {
    return BuildConfig.VERSION_NAME
}
