package unnamed;

import android.content.Context;

/**
 * Two roles, picked by the constructor: with a size it fills a ComponentMap (put, build); with a
 * context it gives the context that MainActivity's storage is made from (prepare, create).
 */
public final class Builder {
  private final ComponentMap map;
  private final Context context;

  public Builder(int size) {
    this.map = new ComponentMap(size);
    this.context = null;
  }

  public Builder(Context context) {
    this.map = null;
    this.context = context;
  }

  public final Builder put(Class<?> key, DependencyProvider value) {
    map.put(key, value);
    return this;
  }

  public final ComponentMap build() {
    return map;
  }

  /** Opens the session's preference file, so a first read later finds it loaded. */
  public final void prepare() {
    context.getSharedPreferences(Session.PREFS_NAME, Context.MODE_PRIVATE);
  }

  public final Context create() {
    return context;
  }
}
