package androidx.databinding;

import android.view.View;

/**
 * Lets the app's DataBinderMapperImpl, which builds some bindings in place, tag their root views
 * (ViewDataBinding.setRootTag is kept to its package and subclasses).
 */
public final class BindingRootTags {
    private BindingRootTags() {
    }

    public static void set(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }
}
