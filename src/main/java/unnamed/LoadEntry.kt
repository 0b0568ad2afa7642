package unnamed

import com.bumptech.glide.load.model.ModelLoader

/** Another name the code gives glide's ModelLoader.LoadData. */
typealias LoadEntry = ModelLoader.LoadData<*>
