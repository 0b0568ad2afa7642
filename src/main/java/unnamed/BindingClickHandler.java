package unnamed;

import android.view.View;

/**
 * What a binding's click and callback listeners call back, with the id they were built with. The
 * code names the callback in several ways; each name passes on to the next, so a binding overrides
 * whichever name it uses.
 */
public interface BindingClickHandler {
    default void onClick(int id, View view) {
        handleClick(id, view);
    }

    default void handleClick(int id, View view) {
        onCallbackClick(id, view);
    }

    default void onCallbackClick(int id, View view) {
        onBoundClick(id, view);
    }

    default void onBoundClick(int id, View view) {
        onViewClick(id, view);
    }

    default void onViewClick(int id, View view) {
        onClearClick(id, view);
    }

    default void onClearClick(int id, View view) {
        onTourNext(id, view);
    }

    default void onTourNext(int id, View view) {
    }
}
