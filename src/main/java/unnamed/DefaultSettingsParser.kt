package unnamed

import org.json.JSONObject

/**
 * Reads settings JSON. The expiry is "expires_at" when the JSON has it, else the clock's time plus
 * "cache_duration" seconds (3600 when absent).
 */
open class DefaultSettingsParser(@JvmField val kind: Int) {
    open fun parse(clock: MultiProvider, json: JSONObject): Parsed {
        val expiresAt = if (json.has("expires_at")) json.optLong("expires_at")
        else clock.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L
        return Parsed(expiresAt, json)
    }

    /** Settings read from json, valid until expiresAt (milliseconds). */
    class Parsed(@JvmField val expiresAt: Long, @JvmField val json: JSONObject)
}
