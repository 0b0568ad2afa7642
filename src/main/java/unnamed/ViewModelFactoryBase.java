package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * A view-model factory of a dialog that builds its one view model from the values it was given;
 * subclasses write create(Class).
 */
public abstract class ViewModelFactoryBase implements ViewModelProvider.Factory {
    public final int kind;

    protected ViewModelFactoryBase(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public abstract HandleStore create(Class modelClass);
}
