package unnamed

import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

/**
 * A load run on an executor. Kind 1 reads the settings JSON that the owner's SettingsController
 * keeps in its cache file; a missing, unreadable or malformed file gives null.
 */
class LoadTask(@JvmField val owner: Any?, @JvmField val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        val controller = (owner as TaskDispatcher).second as SettingsController
        val file = (controller.cacheFile as CacheFile).file as File
        if (!file.exists()) return null
        return try {
            JSONObject(file.readText())
        } catch (e: IOException) {
            null
        } catch (e: JSONException) {
            null
        }
    }
}
