package unnamed

import android.content.SharedPreferences
import java.util.ArrayDeque

/**
 * A queue of strings kept in [preferences] under [key], each item followed by [separator]. Writers
 * lock [queue] while they write it out.
 */
class PreferencesQueue(
    @JvmField val preferences: SharedPreferences,
    @JvmField val key: String,
    @JvmField val separator: String
) {
    @JvmField
    val queue = ArrayDeque<String>()
}
