package unnamed;

/** A provider of one dependency of the app's injector. */
public interface Provider2 extends javax.inject.Provider<Object> {
}
