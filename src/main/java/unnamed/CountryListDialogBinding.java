/*
 * Binds the country-list dialog layout to its view model and keeps the views in step with it. The
 * constructor gathers the views and the included progress layout, then calls invalidateAll, so the
 * first executeBindings pass writes every value. After that, setVariable and onFieldChange only
 * set bits in dirtyFlags under the object lock and ask for a rebind. executeBindings takes and
 * clears those bits and updates just the views that depend on them. A tap on the close image
 * reaches onClick through clickListener and dismisses the dialog through the view model's
 * navigator.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.aldania.client.R;
import com.aldania.client.connection.TranslationModel;
import com.aldania.client.dialogs.countrylist.CountryListDialog;

public final class CountryListDialogBinding extends CountryListBinding implements BindingClickHandler {

   /**
    * Ten binding slots: slots 0 to 3 are views found by their layout tags, slot 4 is the included
    * progress layout, and slots 5 to 9 are the views registered by id below.
    */
   public static final IncludedLayouts INCLUDES = new IncludedLayouts(10);
   public static final SparseIntArray sViewsWithIds;
   // Dirty bits: 1 progress binding, 2 loading, 4 empty flag, 8 view model, 16 invalidate all
   public long dirtyFlags = -1L;
   public final TextView noItemFoundView;
   /**
    * Created once in the constructor and attached to the close image only on a full rebind.
    */
   public final ClickListener clickListener;

   static {
      INCLUDES.setIncludes(0, new String[]{"progress_dialog"}, new int[]{4}, new int[]{R.layout.progress_dialog});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.space, 5);
      sViewsWithIds.put(R.id.search_country, 6);
      sViewsWithIds.put(R.id.search_img, 7);
      sViewsWithIds.put(R.id.search_edit, 8);
      sViewsWithIds.put(R.id.recylerview, 9);
   }

   public CountryListDialogBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 10, INCLUDES, sViewsWithIds));
   }

   private CountryListDialogBinding(View view, Object[] bindings) {
      // The casts depend on slot order: 1 is the close image, 4 the progress binding, 9 the list,
      // 8 the search field and 2 the title.
      super(null, view, (ImageView) bindings[1], (ProgressDialogBinding) bindings[4], (RecyclerView) bindings[9], (EditText) bindings[8], (TextView) bindings[2]);
      LinearLayout searchCountry = (LinearLayout) bindings[6];
      ImageView searchImage = (ImageView) bindings[7];
      View space = (View) bindings[5];
      // Once a view is captured, the layout tag that mapBindings used to find it is cleared; the
      // root view instead gets this binding through setRootTag.
      this.closeImage.setTag(null);
      ((RelativeLayout) bindings[0]).setTag(null);
      this.noItemFoundView = (TextView) bindings[3];
      this.noItemFoundView.setTag(null);
      ViewDataBinding progress = this.progressDialog;
      // The included progress binding is registered as a child only when the include was actually
      // found.
      if (progress != null) {
         this.setContainedBinding(progress);
      }
      this.titleText.setTag(null);
      this.setRootTag(view);
      this.clickListener = new ClickListener(this, 1);
      // This must come after clickListener is assigned, because the first pass runs with bit 16
      // set and attaches that listener.
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      ApplyPromoCallback viewModel = this.viewModel;
      if (viewModel != null) {
         ((CountryListDialog) viewModel.getNavigator()).dismiss();
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The bits are copied and cleared together, so a change flagged during this pass is kept for
      // the next pass and not lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      ApplyPromoCallback viewModel = this.viewModel;
      int progressVisibility;
      String txtNoItemFound;
      String txtSelectCountry;
      int noItemVisibility;
      // The mask 0x1e covers bits 2, 4, 8 and 16, and each block below checks its own subset. For
      // example, if only the empty flag changed (bits = 4), the loading check (4 & 0x1a) and the
      // text check (4 & 0x18) both skip, and only the empty-list block runs.
      if ((0x1eL & dirtyFlags) != 0L) {
         long loadingDirty = dirtyFlags & 0x1aL;
         if (loadingDirty != 0L) {
            BooleanLiveData loading;
            if (viewModel != null) {
               loading = viewModel.getLoading();
            } else {
               loading = null;
            }
            this.updateLiveDataRegistration(1, loading);
            // safeUnbox turns a missing view model or a missing value into false, so in that case
            // the progress layout is set to GONE (8).
            boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            if (loadingDirty != 0L) {
               dirtyFlags |= isLoading ? 256L : 128L;
            }
            if (!isLoading) {
               progressVisibility = 8;
            } else {
               progressVisibility = 0;
            }
         } else {
            // This value goes unused, because the progress visibility is written only when the
            // loading bits are set.
            progressVisibility = 0;
         }
         if ((dirtyFlags & 0x18L) != 0L) {
            TranslationModel model;
            if (viewModel != null) {
               // The translation strings are read but not observed, so they refresh only when the
               // view model is replaced or everything is invalidated.
               model = viewModel.getTranslationModel();
            } else {
               model = null;
            }
            if (model != null) {
               txtNoItemFound = model.getTxt_no_item_found();
               txtSelectCountry = model.getTxt_select_country();
            } else {
               txtSelectCountry = null;
               txtNoItemFound = null;
            }
         } else {
            txtSelectCountry = null;
            txtNoItemFound = null;
         }
         long emptyDirty = dirtyFlags & 0x1cL;
         if (emptyDirty != 0L) {
            ObservableBoolean isEmpty;
            if (viewModel != null) {
               isEmpty = viewModel.isEmpty;
            } else {
               isEmpty = null;
            }
            // Observer id 2 is what sends changes of this flag to case 2 of onFieldChange.
            this.updateRegistration(2, isEmpty);
            boolean empty;
            if (isEmpty != null) {
               empty = isEmpty.get();
            } else {
               empty = false;
            }
            if (emptyDirty != 0L) {
               dirtyFlags |= empty ? 64L : 32L;
            }
            // An empty list shows the "no item" text (VISIBLE, 0); otherwise it is hidden (GONE,
            // 8), and a null flag counts as not empty.
            noItemVisibility = empty ? 0 : 8;
         } else {
            noItemVisibility = 0;
         }
      } else {
         txtSelectCountry = null;
         progressVisibility = 0;
         noItemVisibility = 0;
         txtNoItemFound = null;
      }
      if ((0x10L & dirtyFlags) != 0L) {
         // The listener does not depend on the view model, so it is attached only on a full
         // invalidation.
         this.closeImage.setOnClickListener(this.clickListener);
      }
      if ((0x18L & dirtyFlags) != 0L) {
         BindingAdapters.setText(this.noItemFoundView, txtNoItemFound);
         BindingAdapters.setText(this.titleText, txtSelectCountry);
      }
      if ((0x1cL & dirtyFlags) != 0L) {
         this.noItemFoundView.setVisibility(noItemVisibility);
      }
      if ((dirtyFlags & 0x1aL) != 0L) {
         this.progressDialog.getRoot().setVisibility(progressVisibility);
      }
      // The child binding is flushed on every pass, whichever bits were set.
      this.progressDialog.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.progressDialog.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This replaces any bits already set rather than adding to them; bit 16 alone satisfies
         // every mask in executeBindings.
         this.dirtyFlags = 16L;
      }
      this.progressDialog.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The local ids match the registrations: 0 is the progress child, 1 the loading LiveData
      // registered in executeBindings, and 2 the empty flag.
      switch (localFieldId) {
         case 0:
            ProgressDialogBinding progress = (ProgressDialogBinding) object;
            return this.onChangeProgressBinding(fieldId);
         case 1:
            BooleanLiveData loading = (BooleanLiveData) object;
            return this.onChangeCountryModel(fieldId);
         case 2:
            ObservableBoolean isEmpty = (ObservableBoolean) object;
            // Only field id 0 marks the flag dirty; any other id is reported as not handled.
            if (fieldId != 0) {
               return false;
            }
            synchronized (this) {
               this.dirtyFlags |= 4L;
            }
            return true;
         default:
            return false;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The child gets the same owner, so its LiveData observers follow the same lifecycle.
      this.progressDialog.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Only variable id 1 (the view model) is accepted; any other id returns false so the caller
      // knows it was not handled.
      if (1 == variableId) {
         this.viewModel = (ApplyPromoCallback) value;
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }
         this.notifyChange();
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 1 is in none of the masks that executeBindings checks, so a progress-binding change only
    * leads to the child flush at the end of a pass.
    */
   public final boolean onChangeProgressBinding(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeCountryModel(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }
}
