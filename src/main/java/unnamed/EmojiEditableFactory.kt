package unnamed

import android.text.Editable

/**
 * The editable factory of emoji edit texts; one instance (instance) is shared, installed under
 * LOCK. watcherClass is the platform's layout change watcher class when it could be loaded.
 */
class EmojiEditableFactory : Editable.Factory() {

    override fun newEditable(source: CharSequence?): Editable = super.newEditable(source)

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        @Volatile
        var instance: Editable.Factory? = null

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
