package unnamed

/** The presenter of a time picker's text inputs. */
interface TextInputPresenter {
    /** Checks again the toggle of the period that is selected. */
    fun resetChecked()
}
