package unnamed

/** Puts a found address into the add-favourite screen (kind 26): shown, and the place can be saved. */
class AddressResultHandler(val viewModel: ProAddFavouritesPresenter, val kind: Int) {
    fun onResult(address: String) {
        viewModel.address.set(address)
    }

    fun showError(message: String?) {
        viewModel.getNavigator()?.showMessage(message, null)
    }
}
