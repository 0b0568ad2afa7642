package unnamed;

import androidx.lifecycle.ViewModel;

/** The base of the app's view models: a ViewModel that knows the screen it reports to. */
public class HandleStore extends ViewModel {
    private Navigator navigator;

    public Navigator getNavigator() {
        return navigator;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }
}
