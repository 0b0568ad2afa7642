package unnamed;

/** A provider of one dependency of the app's injector. */
public interface DependencyProvider extends javax.inject.Provider<Object> {
}
