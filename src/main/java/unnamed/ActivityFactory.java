package unnamed;

import dagger.android.AndroidInjector;

/**
 * The injector factory of one activity: create() builds the ComponentFactory of the given variant
 * (0 drawer, 1 login or signup, 2 main, 3 splash), whose inject() fills the activity.
 */
public final class ActivityFactory implements DependencyProvider, AndroidInjector.Factory<Object> {
  public final AppModule module;
  public final int variant;

  public ActivityFactory(AppModule module, int variant) {
    this.module = module;
    this.variant = variant;
  }

  @Override
  public final Object get() {
    return this;
  }

  @Override
  public final AndroidInjector<Object> create(Object activity) {
    return new ComponentFactory(module, variant)::inject;
  }
}
