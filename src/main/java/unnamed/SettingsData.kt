package unnamed

/** Settings as read from their JSON, valid until [expiresAt] (milliseconds since the epoch). */
class SettingsData(
    @JvmField val expiresAt: Long,
    @JvmField val sessionData: SessionData,
    @JvmField val featureFlagData: FeatureFlagData,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int,
)
