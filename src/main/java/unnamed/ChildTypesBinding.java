/*
 * Binds one vehicle type row to its VehicleTypeItemViewModel. setViewModel, or setVariable with id
 * 1, sets bit 0x1 of dirtyFlags and requests a rebind. executeBindings then copies the name,
 * selection and image from the view model into the row. invalidateAll sets bit 0x2, which also
 * attaches the row's click listener, and a tap reaches onClick through ClickListener id 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldania.client.R;
import com.bumptech.glide.Glide;

/**
 * The binding of layout child_types, one vehicle type row. Variable 1 is the
 * {@link VehicleTypeItemViewModel}; a tap on the row chooses its type.
 */
public class ChildTypesBinding extends ViewDataBinding implements BindingClickHandler {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These entries give the slots that mapBindings fills: type_image goes to slot 1 and
        // type_name to slot 2. The private constructor reads both back from those slots.
        viewsWithIds.put(R.id.type_image, 1);
        viewsWithIds.put(R.id.type_name, 2);
    }

    public final ImageView typeImage;
    public final TextView typeName;
    private VehicleTypeItemViewModel viewModel;
    private final ClickListener rowListener;
    public long dirtyFlags = -1L;

    public static ChildTypesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.child_types, parent, attachToParent);
    }

    public ChildTypesBinding(View root) {
        this(root, mapBindings(null, root, 3, null, viewsWithIds));
    }

    private ChildTypesBinding(View root, Object[] bindings) {
        super(null, root, 0);
        typeImage = (ImageView) bindings[1];
        typeName = (TextView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        rowListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public void setViewModel(VehicleTypeItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    public VehicleTypeItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onClick(int id, View view) {
        // A tap that comes before a view model is set does nothing.
        if (viewModel != null) viewModel.onTypeSelected();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        VehicleTypeItemViewModel vm = viewModel;
        // The 0x3 mask covers both bits, so either a new view model or a full invalidation rebinds
        // the views. With a null view model, the views keep what they showed before.
        if ((flags & 0x3L) != 0L && vm != null) {
            BindingAdapters.setText(typeName, vm.getName().get());
            getRoot().setSelected(vm.getSelect().get());
            String img = vm.getImg().get();
            // With a null or empty URL, Glide's load on the view is cleared so a recycled row
            // can't show the previous type's image, and the default car drawable is shown instead.
            if (img != null && !img.isEmpty()) Glide.with(typeImage.getContext()).load(img).into(typeImage);
            else {
                Glide.with(typeImage.getContext()).clear(typeImage);
                typeImage.setImageResource(R.drawable.ic_unselected_daily_car);
            }
        }
        // Only bit 0x2, which invalidateAll sets, attaches the listener; setting a view model
        // alone leaves the listener as it was.
        if ((flags & 0x2L) != 0L) {
            getRoot().setOnClickListener(rowListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. For example, the -1 set at construction becomes 0x2,
            // and the 0x3 test still rebinds from whatever view model is current.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 1) return false;
        setViewModel((VehicleTypeItemViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
