package unnamed

import android.content.Context

/** What a keyset manager is built from: the keyset's name, its preferences file and its store. */
class KeysetManagerBuilder {
    @JvmField
    var context: Context? = null
    @JvmField
    var keysetName: String? = null
    /** null means the default shared preferences. */
    @JvmField
    var prefFileName: String? = null
    @JvmField
    var manager: KeysetStore? = null
}
