package de.solnovik.easystart.utils

import android.content.Context
import android.widget.Toast
import com.google.common.collect.Maps
import java.util.Date

object ToastUtil {

    private const val MINIMUM_MILLISECONDS_BETWEEN_MESSAGES = 7000
    private val spamFilterMap: HashMap<String, Date> = Maps.newHashMap()


    fun show(context: Context, text: String) {
        val shouldShowMessage = filterSpam(text)
        // Null means suppressed; false means show.
        if (shouldShowMessage != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only shown messages refresh the timestamp, so a repeat stays blocked until 7000 ms after the
     * last shown copy.
     */
    private fun filterSpam(text: String): Boolean? {
        val curTime = Date()
        val lastSeen = spamFilterMap[text]
        //too much spam
        if (lastSeen != null && curTime.time - lastSeen.time < MINIMUM_MILLISECONDS_BETWEEN_MESSAGES) {
            return null
        } else {
            //register time
            spamFilterMap[text] = curTime
            return false
        }
    }
}
