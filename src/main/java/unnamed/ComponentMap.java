package unnamed;

import java.util.LinkedHashMap;

/** A built injector or view-model map: screen or view-model class to its provider. */
public final class ComponentMap extends LinkedHashMap<Class<?>, DependencyProvider> {
  public ComponentMap(int size) {
    super(size);
  }
}
