package unnamed;

/**
 * The members injector of one activity or screen, in the form of dagger-android's AndroidInjector
 * (not extending it, so that its nested Builder and Factory do not hide the app's own names in
 * its implementations).
 */
public interface Binder {
  void inject(Object instance);
}
