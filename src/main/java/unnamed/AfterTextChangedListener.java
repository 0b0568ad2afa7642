package unnamed;

import android.text.Editable;

/**
 * What a binding's text watchers call back, with the id they were built with. The code names the
 * callback in several ways; each name passes on to the next, so a binding overrides whichever name
 * it uses.
 */
public interface AfterTextChangedListener {
    default void onTextChanged(int id, Editable text) {
        afterTextChanged(id, text);
    }

    default void afterTextChanged(int id, Editable text) {
        onAfterTextChanged(id, text);
    }

    default void onAfterTextChanged(int id, Editable text) {
    }
}
