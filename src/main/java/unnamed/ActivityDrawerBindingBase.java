/*
 * Declares what activity_drawer bindings share: a subclass supplies the root layout, the drawer
 * and its navigation view. The RideRequestPresenter it binds is held in presenter.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/** The binding of layout activity_drawer: the drawer, its menu and the ride-status presenter. */
public abstract class ActivityDrawerBindingBase extends ViewDataBinding {
    public final RelativeLayout parentLayout;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    /**
     * Not final: it is set after construction and is null until then.
     */
    public RideRequestPresenter presenter;

    protected ActivityDrawerBindingBase(Object bindingComponent, View root, RelativeLayout parentLayout,
            DrawerLayout drawerLayout, NavigationView navView) {
        // The 1 is the count of observable local fields this binding may register.
        super(bindingComponent, root, 1);
        this.parentLayout = parentLayout;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
