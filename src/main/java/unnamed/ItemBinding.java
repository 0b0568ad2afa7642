/*
 * Binds a list item made of a container and two text views: it sets the container background,
 * colours both texts black and clears their text. Changes from four observed slots, from the
 * single variable and from invalidateAll each set one bit in dirtyFlags. executeBindings takes
 * those bits under the lock and, through one mask per view, updates only the views tied to them.
 * The container's click listener is attached only after a full invalidation.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldania.client.R;

public final class ItemBinding
        extends androidx.databinding.ViewDataBinding implements BindingClickHandler {

    public final LinearLayout container;
    public final TextView descText;
    public final TextView nameText;

    public final ClickListener mCallback1;

    /**
     * Every bit starts set, and the invalidateAll() call at the end of the constructor then narrows this to
     * 32.
     */
    public long dirtyFlags = -1L;

    public ItemBinding(final View root) {
        // Four observed field slots, matching cases 0 to 3 in onFieldChange().
        super(null, root, 4);

        // Collects the three tagged views of the root into slots 0 to 2, which are read just
        // below.
        final Object[] bindings = mapBindings(null, root, 3, null, null);

        this.container = (LinearLayout) bindings[0];

        this.container.setTag(null);

        this.nameText = (TextView) bindings[1];

        this.nameText.setTag(null);

        this.descText = (TextView) bindings[2];

        this.descText.setTag(null);

        this.setRootTag(root);

        mCallback1 = new ClickListener(this, 1);

        // Must come last, after mCallback1 exists, because bit 32 makes the first pass attach that
        // listener.
        this.invalidateAll();
    }

    @Override
    public final void onClick(final int id, final View view) {

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        Drawable drawable;

        int colorBlack;
        int colorBlack2;

        // Bits: 1 is the root slot, 2 the item slot, 4 the details slot, 8 the status slot, 16 the
        // variable and 32 invalidateAll; 0x3F covers all six.
        if ((dirtyFlags & 0x3FL) != 0L) {
            // 0x31 is bits 1, 16 and 32, and passing null clears whatever observable was
            // registered in slot 0.
            if ((dirtyFlags & 0x31L) != 0L) updateRegistration(0, (androidx.databinding.Observable) null);

            long backgroundFlags = dirtyFlags & 0x32L;

            if (backgroundFlags != 0L) {
                updateRegistration(1, (androidx.databinding.Observable) null);

                if (backgroundFlags != 0L) dirtyFlags |= 0x40L;

                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), R.drawable.ic_unselected_package_item_bg);
            } else {
                drawable = null;
            }

            // Example: after onChangeDetails sets bit 4, 4 & 0x34 is nonzero, so slot 2 is cleared
            // and both texts turn black, while the 0x31, 0x32, 0x38 and 0x20 checks below all
            // fail.
            long colorFlags = dirtyFlags & 0x34L;

            if (colorFlags != 0L) {
                updateRegistration(2, (androidx.databinding.Observable) null);

                if (colorFlags != 0L) dirtyFlags |= 0x500L;

                colorBlack = getColorFromResource(this.descText, R.color.black);
                colorBlack2 = getColorFromResource(this.nameText, R.color.black);
            } else {
                colorBlack = 0;
                colorBlack2 = 0;
            }

            if ((dirtyFlags & 0x38L) != 0L) updateRegistration(3, (androidx.databinding.Observable) null);
        } else {
            drawable = null;
            colorBlack = 0;
            colorBlack2 = 0;
        }

        // 0x20 is bit 32 alone, so the listener is set only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) this.container.setOnClickListener(this.mCallback1);

        if ((dirtyFlags & 0x32L) != 0L) this.container.setBackground(drawable);

        if ((dirtyFlags & 0x38L) != 0L) BindingAdapters.setText(this.nameText, null);

        if ((dirtyFlags & 0x34L) != 0L) {
            this.nameText.setTextColor(colorBlack2);
            this.descText.setTextColor(colorBlack);
        }

        if ((dirtyFlags & 0x31L) != 0L) BindingAdapters.setText(this.descText, null);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: bit 32 alone lies in every mask, including 0x20.
            this.dirtyFlags = 32L;
        }

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int field, final Object object, final int index) {
        boolean handled;

        switch (field) {
            case 0: {
                ObservableString root = (ObservableString) object;

                handled = onChangeRoot(index);

                break;
            }

            case 1: {
                ObservableFlag item_Package = (ObservableFlag) object;

                handled = onChangeItem(index);

                break;
            }

            case 2: {
                ObservableFlag details = (ObservableFlag) object;

                handled = onChangeDetails(index);

                break;
            }

            case 3: {
                ObservableString status = (ObservableString) object;

                handled = false;

                // Only index 0 counts as a change to the status slot; the bit 8 it sets drives
                // nameText.
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }

                    handled = true;
                }

                break;
            }

            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean handled = true;

        if (1 == variableId) {
            // Only null is accepted for variable 1: any other value throws, and any other id
            // returns false.
            if (value != null) throw new ClassCastException();

            synchronized (this) {
                // Bit 16 falls in every mask except 0x20, so every view except the click listener
                // is refreshed.
                this.dirtyFlags |= 0x10L;
            }

            notifyChange();

            requestRebind();
        } else handled = false;

        return handled;
    }

    /**
     * Each change helper sets one bit on index 0 (item 2, details 4, root 1) and returns false for
     * any other index.
     */
    public final boolean onChangeItem(final int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeDetails(final int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeRoot(final int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }
}
