/*
 * The constructor stores each view of the invoice layout in a final field, in the same order as
 * its arguments, so a subclass reads every view by field without searching the view tree. The
 * presenter field is the only one that can change, and it starts null because the constructor
 * never sets it. Many of the views share a type, so the argument order alone ties each field to
 * its view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout fragment_invoice, the daily ride invoice (InvoiceDetailBinding); the field
 * names are those the binding uses.
 */
public abstract class BaseInvoiceDetailBinding extends ViewDataBinding {
    /**
     * Each field keeps the view type the constructor takes, so callers use it without a cast.
     */
    public final TextView cancelLay;
    public final ImageView cancelLayoutFinal;
    public final LinearLayout cancelReq;
    public final TextView cancelTxt;
    public final TextView contactPicImg;
    /**
     * Three CardViews come in a row, and only their place in the argument list tells them apart.
     */
    public final CardView contactTitleFinalTxt;
    public final CardView dateSubTitle;
    public final CardView dateTitle;
    public final TextView invoiceTxt;
    public final TextView profileImgInvoice;
    public final TextView reqButton;
    public final TextView textView3;
    public final ImageView driverImage;
    public final TextView textView7;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout5;
    public final TextView textView27;
    public final TextView textView30;
    public final TextView textView41;
    public final TextView textView38;
    public final TextView textView33;
    public final TextView textView63;
    public final TextView textView36;
    public final TextView textView14;
    public final TextView textView17;
    public final TextView textView19;
    public final TextView textView15;
    public final TextView textView16;
    public final ImageView vehicleImage;

    /**
     * Protected, so outside this package only subclasses can read or set it; it is null until
     * assigned.
     */
    protected CancelRidePresenter viewModel;

    protected BaseInvoiceDetailBinding(Object bindingComponent, View root, TextView cancelLay,
            ImageView cancelLayoutFinal, LinearLayout cancelReq, TextView cancelTxt, TextView contactPicImg,
            CardView contactTitleFinalTxt, CardView dateSubTitle, CardView dateTitle, TextView invoiceTxt,
            TextView profileImgInvoice, TextView reqButton, TextView textView3, ImageView driverImage,
            TextView textView7, RelativeLayout relativeLayout6, RelativeLayout relativeLayout5, TextView textView27,
            TextView textView30, TextView textView41, TextView textView38, TextView textView33, TextView textView63,
            TextView textView36, TextView textView14, TextView textView17, TextView textView19, TextView textView15,
            TextView textView16, ImageView vehicleImage) {
        // ViewDataBinding keeps one observer slot per index up to this count of 45, so a subclass
        // must register its observed fields at indices below it.
        super(bindingComponent, root, 45);
        // The assignments follow the parameter order one to one; because many arguments share a
        // type, passing two of them swapped compiles without error but binds the wrong view.
        this.cancelLay = cancelLay;
        this.cancelLayoutFinal = cancelLayoutFinal;
        this.cancelReq = cancelReq;
        this.cancelTxt = cancelTxt;
        this.contactPicImg = contactPicImg;
        this.contactTitleFinalTxt = contactTitleFinalTxt;
        this.dateSubTitle = dateSubTitle;
        this.dateTitle = dateTitle;
        this.invoiceTxt = invoiceTxt;
        this.profileImgInvoice = profileImgInvoice;
        this.reqButton = reqButton;
        this.textView3 = textView3;
        this.driverImage = driverImage;
        this.textView7 = textView7;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout5 = relativeLayout5;
        this.textView27 = textView27;
        this.textView30 = textView30;
        this.textView41 = textView41;
        this.textView38 = textView38;
        this.textView33 = textView33;
        this.textView63 = textView63;
        this.textView36 = textView36;
        this.textView14 = textView14;
        this.textView17 = textView17;
        this.textView19 = textView19;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.vehicleImage = vehicleImage;
    }
}
