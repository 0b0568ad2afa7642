package unnamed;

/** MainActivity's storage, set on each injection. */
public final class StorageHolder {
  public Session storage;
}
