package unnamed;

import com.aldania.client.connection.TranslationModel;

/**
 * Hears the server's UI texts (BaseDialog's dialogs override it). Declared in Java so that a dialog
 * may take the texts as nullable or not.
 */
public interface TranslationListener {
    default void onTranslationUpdated(String key, TranslationModel value) {
    }
}
