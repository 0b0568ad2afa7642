package unnamed

/** Puts a found address into the add-favourite screen (kind 26): shown, and the place can be saved. */
class AddressResultHandler(val viewModel: ProAddFavouritesPresenter, val kind: Int) {
    fun onResult(address: String) {
        viewModel.address.set(address)
        // The drag hid the details; the same address again is no change to the field, so it is told again.
        viewModel.address.notifyChange()
    }

    fun showError(message: String?) {
        viewModel.getNavigator()?.showMessage(message, null)
    }
}
