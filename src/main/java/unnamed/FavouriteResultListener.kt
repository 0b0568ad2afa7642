package unnamed

/** Told how looking up a favourite place's address ended: the address found, or an error's text. */
interface FavouriteResultListener {
    fun onResult(result: String)

    fun showError(errorMessage: String?)
}
