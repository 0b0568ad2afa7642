package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Finds the views of a layout (ViewDataBinding.mapBindings) for the bindings that
 * DataBinderMapperImpl builds in place.
 */
public abstract class BindingViews extends ViewDataBinding {
    private BindingViews() {
        super(null, null, 0);
    }

    public static Object[] map(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }
}
