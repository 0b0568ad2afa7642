package unnamed

/** Which kinds of report the settings switch on. */
class FeatureFlagData(
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean,
    @JvmField val collectBuildIds: Boolean,
)
