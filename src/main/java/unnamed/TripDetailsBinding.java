/*
 * Abstract data binding that holds a layout's text views, image, rating bar, button, recycler view
 * and a nested ProgressDialogBinding, plus a RatingViewModel variable.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TripDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final TextView addressView;
    public final TextView captionView;
    public final RecyclerView listView;
    public RatingViewModel viewModel;
    public final Button actionButton;
    public final ProgressDialogBinding contentLayout;
    public final ImageView iconView;
    public final TextView priceView;
    public final RatingBar ratingBar;
    public final TextView subtitleView;
    public final TextView timeView;

    public TripDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView captionView, TextView subtitleView, ImageView iconView, ProgressDialogBinding inputLayout, RecyclerView listView, RatingBar ratingBar, Button actionButton, TextView timeView, TextView priceView, TextView addressView) {
        // The 7 passed to ViewDataBinding is the number of local observable fields this binding
        // can register.
        super(bindingComponent, view, 7);
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        // The inputLayout argument is stored as contentLayout.
        this.contentLayout = inputLayout;
        this.listView = listView;
        this.ratingBar = ratingBar;
        this.actionButton = actionButton;
        this.timeView = timeView;
        this.priceView = priceView;
        this.addressView = addressView;
    }
}
