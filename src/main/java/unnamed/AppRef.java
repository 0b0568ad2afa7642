package unnamed;

import android.app.Application;

/**
 * A provider for the app's injector, chosen by kind: 0 hands out the instance it holds, 1 asks the
 * provider it holds, 2 builds an AppViewModel from the application that its provider gives.
 */
public final class AppRef implements InstanceProvider {
  public final Object source;
  public final int kind;

  public AppRef(Object source, int kind) {
    this.source = source;
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return source;
      case 1:
        return ((javax.inject.Provider<?>) source).get();
      default:
        return new AppViewModel((Application) ((DependencyProvider) source).get());
    }
  }
}
