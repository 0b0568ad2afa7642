/*
 * Wraps a ComponentMap of classes to DependencyProvider factories in dagger-android's
 * DispatchingAndroidInjector and injects through it. The constructor copies the map into a
 * LinkedHashMap, keeping its order. It passes an empty string-keyed map, so lookups go by class
 * alone.
 */
package unnamed;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * An activity's android injector: dagger-android's DispatchingAndroidInjector over the map of
 * activity and screen classes to their injector factories.
 */
public final class ActivityComponent implements AndroidInjector<Object> {
  public final DispatchingAndroidInjector<Object> dispatching;

  @SuppressWarnings({"unchecked", "rawtypes"})
  public ActivityComponent(ComponentMap map) {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
    for (Map.Entry<Class<?>, DependencyProvider> entry : map.entrySet()) {
      // The raw cast treats each DependencyProvider as a Provider of an injector factory.
      // ActivityFactory, for one, returns itself from get().
      factories.put(entry.getKey(), (Provider) entry.getValue());
    }
    this.dispatching = DispatchingAndroidInjector_Factory.newInstance(
        factories, Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public final void inject(Object instance) {
    dispatching.inject(instance);
  }
}
