/*
 * Binds the complaints tabs screen. The tab card text comes from the view model's translation
 * model, and the included progress dialog shows while the view model's loading LiveData is true.
 * setVariable, onFieldChange and invalidateAll only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and recomputes only the views
 * whose bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.aldania.client.R;
import com.aldania.client.connection.TranslationModel;

public final class ComplaintsTabsBinding extends ComplaintsHistoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /** The tables under the names DataBinderMapperImpl reads (they hide the base class's). */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        // Nine view slots: the progress_dialog include sits in slot 2 under the root in slot 0,
        // and the ids below fill slots 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] { "progress_dialog" }, new int[] { 2 }, new int[] { R.layout.progress_dialog });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 3);
        sViewsWithIds.put(R.id.tab_card, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.complaints, 6);
        sViewsWithIds.put(R.id.suggestions, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        includes = sIncludes;
        viewsWithIds = sViewsWithIds;
    }

    /**
     * Bit 1 marks the included binding, 2 a loading value change, 4 a new view model and 8 a full
     * invalidation, while 16 and 32 record which loading branch was taken.
     */
    public long dirtyFlags;

    public ComplaintsTabsBinding(final Object bindingComponent, final View root, final MaterialButton backImg, final FloatingActionButton fbBack, final ProgressDialogBinding progressDialog, final TabLayout tabLayout, final ViewPager2 viewPager) {
        super(bindingComponent, root, backImg, fbBack, progressDialog, tabLayout, viewPager);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;

        // Copying and clearing under the lock keeps bits set by another thread during this pass
        // for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        final BaseRequestPresenter viewModel = super.viewModel;

        int i = 0;
        String string = null;

        // 0xE is bits 2, 4 and 8, so loading is reread when its value changed, when the view model
        // changed, or when everything was invalidated.
        if ((dirtyFlags & 0xEL) != 0L) {
            BooleanLiveData loading = null;

            if (viewModel != null) loading = viewModel.getLoading();

            // Slot 1 ties the LiveData to case 1 of onFieldChange, and a null value drops the
            // previous observation.
            updateLiveDataRegistration(1, loading);

            // A missing LiveData or a null value unboxes to false, which hides the dialog.
            final boolean isVisible = safeUnbox(loading != null ? (Boolean) loading.getValue() : null);

            if ((dirtyFlags & 0xEL) != 0L) dirtyFlags |= isVisible ? 32L : 16L;

            // 0 is View.VISIBLE and 8 is View.GONE, so loading true gives 0 and the dialog root
            // shows.
            i = isVisible ? 0 : 8;

            // 0xC is bits 4 and 8 only, so a loading change alone leaves the tab text untouched.
            if ((dirtyFlags & 0xCL) != 0L) {
                TranslationModel translationModel = null;

                if (viewModel != null) translationModel = viewModel.getTranslationModel();

                if (translationModel != null) string = translationModel.getTxt_add_complaints();
            }
        }

        if ((dirtyFlags & 0xCL) != 0L) BindingAdapters.setText(super.tabCard, string);

        if ((dirtyFlags & 0xEL) != 0L) super.progressDialog.rootLayout.setVisibility(i);

        // Runs on every pass so the included binding applies its own pending changes after this
        // one.
        super.progressDialog.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }

        return super.progressDialog.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of OR-ing is enough, because bit 8 lies in both masks that
            // executeBindings tests.
            this.dirtyFlags = 8L;
        }

        super.progressDialog.invalidateAll();

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int field, final Object object, final int index) {
        boolean handled;

        switch (field) {
            case 0: {
                ProgressDialogBinding progress = (ProgressDialogBinding) object;

                handled = onChangeProgressDialog(index);

                break;
            }

            case 1: {
                BooleanLiveData loading = (BooleanLiveData) object;

                handled = false;

                // Only index 0 counts as a value change; the 2 bit it sets is then caught by the
                // 0xE mask.
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The included binding gets the same owner, so its LiveData observations follow the same
        // lifecycle.
        super.progressDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        if (1 == variableId) {
            this.viewModel = (ComplaintsHistoryViewModel) variable;

            synchronized (this) {
                // Bit 4 falls in both masks, so the text and the dialog visibility are both
                // recomputed.
                dirtyFlags |= 4L;
            }

            notifyChange();

            requestRebind();

        } else handled = false;

        return handled;
    }

    public final boolean onChangeProgressDialog(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }
}
