package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The view model the injector builds from the application alone (AppRef kind 2). */
class AppViewModel(application: Application) : AndroidViewModel(application)
