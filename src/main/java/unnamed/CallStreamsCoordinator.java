package unnamed;

/**
 * A screen injector factory of the component's fragment-kind screens (index 0 to 29), as
 * ProviderFactory builds it: a new one on every get().
 */
public final class CallStreamsCoordinator extends ScreenFactory {
  public final ModuleImpl module;

  public CallStreamsCoordinator(ModuleImpl module, ComponentFactory component, int index) {
    super(component, index);
    this.module = module;
  }
}
