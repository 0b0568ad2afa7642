package unnamed

/** The [ScreenBinder] of the OTP screen. */
class OtpBinder(presenter: ComponentFactory, index: Int) : ScreenBinder(presenter, index)
