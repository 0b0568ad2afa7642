package unnamed;

/** A screen injector factory of the main component's fragment-kind screens. */
public final class MainFragmentFactory extends ScreenFactory {
  public MainFragmentFactory(ComponentFactory component, int index) {
    super(component, index);
  }
}
