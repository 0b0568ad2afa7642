package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The binding of layout child_promo, one promo row: icon, code, summary and description; its
 * variable is the row's {@link PromoCodeViewModel}.
 */
public abstract class ChildPromoBinding extends ViewDataBinding {
    /** The binding variable id of the row's view model. */
    public static final int bindingId = 1;

    public final MaterialTextView promoDesc;
    public final MaterialTextView promoSummary;
    public final ImageView promoIcon;
    public final MaterialTextView promoCode;
    public PromoCodeViewModel promoViewModel;

    protected ChildPromoBinding(Object bindingComponent, View root, MaterialTextView promoDesc,
            MaterialTextView promoSummary, ImageView promoIcon, MaterialTextView promoCode) {
        super(bindingComponent, root, 2);
        this.promoDesc = promoDesc;
        this.promoSummary = promoSummary;
        this.promoIcon = promoIcon;
        this.promoCode = promoCode;
    }

    public abstract void setViewModel(PromoCodeViewModel viewModel);
}
