package unnamed;

/** A screen injector factory of the splash component's fragment-kind screens. */
public final class SplashFragmentFactory extends ScreenFactory {
  public SplashFragmentFactory(ComponentFactory component, int index) {
    super(component, index);
  }
}
