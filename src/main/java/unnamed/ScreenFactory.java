package unnamed;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerDialogFragment;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The injector factory of one fragment or dialog of an activity's component. The injector it
 * creates gives the screen the activity's android injector (for the screens it shows in turn) and
 * the activity's view-model factory, in every field of the screen's own classes whose type takes a
 * UseCaseStateHolder (the screens name that field in many ways).
 */
public abstract class ScreenFactory implements DependencyProvider, AndroidInjector.Factory<Object> {
  public final ComponentFactory component;
  /** The screen's place among the component's fragment-kind (0 to 29) or dialog-kind (0 to 21) screens. */
  public final int index;

  protected ScreenFactory(ComponentFactory component, int index) {
    this.component = component;
    this.index = index;
  }

  @Override
  public final Object get() {
    return this;
  }

  @Override
  public final AndroidInjector<Object> create(Object screen) {
    return this::inject;
  }

  private void inject(Object screen) {
    ActivityComponent injector;
    UseCaseStateHolder services;
    switch (component.variant) {
      case 0:
        injector = component.drawerInjector();
        services = component.drawerServices();
        break;
      case 1:
        injector = component.loginInjector();
        services = component.loginServices();
        break;
      case 2:
        injector = component.mainInjector();
        services = component.mainServices();
        break;
      default:
        injector = component.splashInjector();
        services = component.splashServices();
        break;
    }
    if (screen instanceof DaggerFragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector((DaggerFragment) screen, injector.dispatching);
    } else if (screen instanceof DaggerDialogFragment) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector((DaggerDialogFragment) screen, injector.dispatching);
    }
    for (Class<?> type = screen.getClass(); type != null; type = type.getSuperclass()) {
      String name = type.getName();
      if (!name.startsWith("com.aldania.client.") && !name.startsWith("unnamed.")) {
        break;
      }
      for (Field field : type.getDeclaredFields()) {
        Class<?> fieldType = field.getType();
        if (Modifier.isStatic(field.getModifiers()) || fieldType == Object.class
            || !fieldType.isAssignableFrom(UseCaseStateHolder.class)) {
          continue;
        }
        try {
          field.setAccessible(true);
          field.set(screen, services);
        } catch (IllegalAccessException e) {
          throw new IllegalStateException("Cannot inject " + field, e);
        }
      }
    }
  }
}
