package de.solnovik.easystart.utils

import android.content.Context

/**
 * Always returns the same fixed version string, never null.
 */
fun Context.getCurrentAppVersion(): String {
    return "2.3.2"
}
