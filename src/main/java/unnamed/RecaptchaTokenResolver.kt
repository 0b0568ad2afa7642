package unnamed

/**
 * Goes on with a request once a reCAPTCHA token is known; the token is "NO_RECAPTCHA" when none could
 * be had. Returns what the continuation hands on.
 */
interface RecaptchaTokenResolver {
    fun resolve(token: String?): Any?
}
