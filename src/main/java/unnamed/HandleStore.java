package unnamed;

import androidx.lifecycle.ViewModel;

/** The base of the app's view models: a ViewModel that knows the screen it reports to. */
public class HandleStore extends ViewModel {
    private Object navigator;

    public Navigator getNavigator() {
        return (Navigator) navigator;
    }

    public void setNavigator(Object navigator) {
        this.navigator = navigator;
    }
}
