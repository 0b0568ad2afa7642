package androidx.databinding;

import android.view.View;

/**
 * Lets the app's DataBinderMapperImpl, which builds some bindings in place, tag their root views and
 * hand an included layout's binding its outer binding (ViewDataBinding keeps setRootTag and
 * setContainedBinding to its package and subclasses).
 */
public final class BindingRootTags {
    private BindingRootTags() {
    }

    public static void set(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    public static void contain(ViewDataBinding outer, ViewDataBinding included) {
        outer.setContainedBinding(included);
    }
}
