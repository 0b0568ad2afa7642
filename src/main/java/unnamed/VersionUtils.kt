/*
 * Android version checks: isAtLeastVanillaIceCream is true when SDK_INT is at least 35, or on a
 * preview build whose SDK_INT reaches UPSIDE_DOWN_CAKE and whose codename sorts at or after
 * VanillaIceCream.
 */
package unnamed

import android.os.Build
import android.os.ext.SdkExtensions as SdkLevels

import java.util.Locale

object VersionUtils {
    @JvmField
    val zero = 0

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkLevels.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkLevels.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkLevels.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkLevels.getExtensionVersion(1000000)
        }
    }

    @JvmStatic
    fun isCodenameAtLeast(codename: String, buildCodeName: String): Boolean {
        // A release build reports "REL", so the codename comparison applies only to previews.
        // Example: "VanillaIceCream" against "VANILLAICECREAM" compares equal once both are
        // uppercased, giving true.
        if (buildCodeName == "REL") {
            return false
        }
        return buildCodeName.uppercase(Locale.ROOT)
            .compareTo(codename.uppercase(Locale.ROOT)) >= 0
    }

    @JvmStatic
    fun isAtLeastVanillaIceCream(): Boolean {
        return Build.VERSION.SDK_INT >= 35 ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                        && isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME))
    }

}
