package unnamed

/**
 * The headers a request carries, read from the session as BaseRequestPresenter reads them: Accept,
 * Authorization when a token is stored, Content-Language when a language is chosen.
 */
object RequestHeaders {
    fun of(session: Session): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Accept"] = "application/json"
        if (session.getValue("AccessToken") != null && session.getValue("TokenType") != null) {
            headers["Authorization"] = session.getValue("TokenType") + " " + session.getValue("AccessToken")
        }
        if (session.getValue("CURRENT_LANGUAGE") != null) {
            headers["Content-Language"] = "${session.getValue("CURRENT_LANGUAGE")}"
        }
        return headers
    }
}
