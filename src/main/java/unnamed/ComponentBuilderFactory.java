package unnamed;

/** Starts the map of an injector or of a view-model factory. */
public final class ComponentBuilderFactory {
  private ComponentBuilderFactory() {
  }

  public static Builder newBuilder(int size) {
    return new Builder(size);
  }
}
