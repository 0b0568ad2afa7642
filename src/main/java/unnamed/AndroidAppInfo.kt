/*
 * Carries an app's package, version, device maker and process details, with the current process
 * held apart from the process list.
 */
package unnamed

data class AndroidAppInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<ProcessDetails>,
) {
    /**
     * Labels the output AndroidApplicationInfo rather than using the class name.
     */
    override fun toString(): String =
        "AndroidApplicationInfo(packageName=" + packageName + ", versionName=" + versionName +
            ", appBuildVersion=" + appBuildVersion + ", deviceManufacturer=" + deviceManufacturer +
            ", currentProcessDetails=" + currentProcessDetails + ", appProcessDetails=" + appProcessDetails + ")"
}
