package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import com.aldania.client.R

/**
 * The binding of layout crop_image_layout (built in place by DataBinderMapperImpl): the crop
 * view and back button are looked up by id; the confirm text shows the translated "proceed".
 */
class CropImageLayoutBinding(bindingComponent: Any?, root: View, @JvmField val textView: TextView) :
    SingleVariableBinding(bindingComponent, root, 0) {

    @JvmField
    var viewModel: CropImageViewModel? = null

    override fun assignVariable(value: Any?) {
        viewModel = value as CropImageViewModel?
    }

    override fun executeBindings() {
        takeDirtyFlags()
        val model = viewModel
        // translationModel stays unset until texts were loaded; the layout's own text then stays.
        val text = model?.let { runCatching { it.translationModel.txt_proceed }.getOrNull() }
        if (text != null) textView.text = text
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.back_crop, 2)
            put(R.id.cropImageView, 3)
        }
    }
}

/** The name CropImageDialog gives its binding. */
typealias CropImageBinding = CropImageLayoutBinding
