package unnamed;

/** The injector's name for SwitchingProvider: kinds 0 to 29 build the view models it lists. */
public final class ValueFactory implements DependencyFactory {
  public final SwitchingProvider provider;

  public ValueFactory(Provider2 sessionProvider, Provider2 connectionProvider, int kind) {
    this.provider = new SwitchingProvider(sessionProvider, connectionProvider, kind);
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
