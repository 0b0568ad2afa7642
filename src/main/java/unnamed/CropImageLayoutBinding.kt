package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aldania.client.R

/**
 * The binding of layout crop_image_layout (built in place by DataBinderMapperImpl): the crop
 * view and back button are looked up by id; the confirm text shows the translated "proceed".
 */
class CropImageLayoutBinding(bindingComponent: Any?, root: View, @JvmField val textView: TextView) :
    ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    var viewModel: CropImageViewModel? = null

    /** Tags the root as this binding's (the mapper's call). */
    fun r(view: View) = setRootTag(view)

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 1) return false
        viewModel = value as CropImageViewModel?
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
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
