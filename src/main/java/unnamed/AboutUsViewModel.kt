package unnamed

import androidx.lifecycle.MutableLiveData

/** The about-us screen's view model: the app version line under the title. */
class AboutUsViewModel(session: Session, api: ApiService) : BaseRequestPresenter(session, api) {
    val appVersion = MutableLiveData<String>()
}
