/*
 * Abstract data-binding class for a layout with a title, a subtitle, a RecyclerView and a nested
 * footer binding, plus a public CancelReasonsViewModel variable. The constructor passes 2 to
 * ViewDataBinding as its count of observable local fields and stores the views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemViewBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView recyclerView;
    public final ProgressDialogBinding footerView;
    public CancelReasonsViewModel localBindings;

    public BaseItemViewBinding(DataBindingComponent dataBindingComponent, View root, TextView titleView, TextView subtitleView, RecyclerView recyclerView, ProgressDialogBinding footerView) {
        super(dataBindingComponent, root, 2);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }
}
