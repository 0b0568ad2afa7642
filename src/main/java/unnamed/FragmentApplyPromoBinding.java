package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * The binding of layout fragment_apply_promo: the code entry with its apply and clear buttons, the
 * list of available promos and the included progress overlay; its variable is the
 * {@link ApplyPromoPresenter}.
 */
public abstract class FragmentApplyPromoBinding extends ViewDataBinding {
    public final MaterialTextView applyButton;
    public final MaterialTextView promoAvailableText;
    public final CardView backImg;
    public final ImageView clearButton;
    public final ProgressDialogBinding progressDialog;
    public final EditText promoCodeInput;
    public final RecyclerView promocodeRecycler;
    public ApplyPromoPresenter presenter;

    protected FragmentApplyPromoBinding(Object bindingComponent, View root, MaterialTextView applyButton,
            MaterialTextView promoAvailableText, CardView backImg, ImageView clearButton,
            ProgressDialogBinding progressDialog, EditText promoCodeInput, RecyclerView promocodeRecycler) {
        super(bindingComponent, root, 6);
        this.applyButton = applyButton;
        this.promoAvailableText = promoAvailableText;
        this.backImg = backImg;
        this.clearButton = clearButton;
        this.progressDialog = progressDialog;
        this.promoCodeInput = promoCodeInput;
        this.promocodeRecycler = promocodeRecycler;
    }
}
