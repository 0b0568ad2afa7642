package unnamed

import android.net.Uri
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.model.ModelLoader

/** A [Producer] that loads through [uriLoader], the loader of Uris ([kind] 0: file descriptors). */
class UriModelLoader(
    @JvmField val uriLoader: ModelLoader<Uri, ParcelFileDescriptor>,
    @JvmField val kind: Int,
) : Producer
