package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of layout dialog_select_company; its variable is the {@link SelectCompanyViewModel}. */
public abstract class SelectCompanyBinding extends ViewDataBinding {
    public SelectCompanyViewModel viewModel;

    protected SelectCompanyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
