package unnamed;

/**
 * A screen injector factory of the component's dialog-kind screens (index 0 to 21), as
 * ProviderFactory builds it: a new one on every get().
 */
public final class CallToInteractionViewModel extends ScreenFactory {
  public final ModuleImpl module;

  public CallToInteractionViewModel(ModuleImpl module, ComponentFactory component, int index) {
    super(component, index);
    this.module = module;
  }
}
