package unnamed

/** The provider of reCAPTCHA clients that a RecaptchaHelper is given; kind names the client it provides. */
class ClientProvider(@JvmField val kind: Int)
