package unnamed

import org.json.JSONObject

/** Reads the settings that the server sent as JSON. */
interface SettingsTransform {
    fun parseSettings(intent: EventRegistry, settings: JSONObject): SettingsData
}
