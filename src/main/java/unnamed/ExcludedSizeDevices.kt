package unnamed

import android.os.Build

/** The devices with output sizes to exclude that are told apart by more than brand and device. */
object ExcludedSizeDevices {
    @JvmStatic
    fun isSamsungJ7PrimeApi27Above(): Boolean =
        "SAMSUNG".equals(Build.BRAND, ignoreCase = true) && "ON7XELTE".equals(Build.DEVICE, ignoreCase = true) &&
            Build.VERSION.SDK_INT >= 27

    @JvmStatic
    fun isSamsungJ7Api27Above(): Boolean =
        "SAMSUNG".equals(Build.BRAND, ignoreCase = true) && "J7XELTE".equals(Build.DEVICE, ignoreCase = true) &&
            Build.VERSION.SDK_INT >= 27

    @JvmStatic
    fun isSamsungA05s(): Boolean =
        "SAMSUNG".equals(Build.BRAND, ignoreCase = true) && "a05s".equals(Build.DEVICE, ignoreCase = true) &&
            Build.MODEL.uppercase().contains("SM-A057")
}
