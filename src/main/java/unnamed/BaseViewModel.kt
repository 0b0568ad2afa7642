package unnamed

/** The base of the view models that need no session or API: dialogs' and small screens' models. */
abstract class BaseViewModel : HandleStore() {
    companion object {
        /** As BaseRequestPresenter.roundDecimal. */
        @JvmStatic
        fun roundDecimal(decimalDigits: Int, value: Double): Double = BaseRequestPresenter.roundDecimal(decimalDigits, value)
    }
}

/** Other names the code gives BaseViewModel. */
typealias BaseDataBindingViewModel = BaseViewModel
typealias BaseDateViewModel = BaseViewModel
