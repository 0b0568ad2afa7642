package unnamed;

/** The injector's name for SwitchingProvider: kinds 0 to 29 build the view models it lists. */
public final class ValueFactory implements DependencyFactory {
  public final SwitchingProvider provider;

  public ValueFactory(DependencyProvider sessionProvider, DependencyProvider connectionProvider, int kind) {
    this.provider = new SwitchingProvider(sessionProvider, connectionProvider, kind);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
