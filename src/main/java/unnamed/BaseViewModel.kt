package unnamed

/** The base of the view models that need no session or API: dialogs' and small screens' models. */
abstract class BaseViewModel : HandleStore()

/** Other names the code gives BaseViewModel. */
typealias BaseDataBindingViewModel = BaseViewModel
typealias BaseDateViewModel = BaseViewModel
