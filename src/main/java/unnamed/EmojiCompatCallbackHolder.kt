package unnamed

/**
 * Who the ride on the vehicle types screen is for: the rider themself, or the person whose name
 * and phone the rider sheet took. Shared by the screen, its binding and the sheet's save button.
 */
object EmojiCompatCallbackHolder {
    @JvmField var isMyself = true
    @JvmField var userName = ""
    @JvmField var phoneNumber = ""
    @JvmField var countryCode = ""
}
