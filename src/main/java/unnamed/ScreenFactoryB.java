package unnamed;

/** A screen injector factory of the login or signup component's fragment-kind screens. */
public final class ScreenFactoryB extends ScreenFactory {
  public ScreenFactoryB(ComponentFactory component, int index) {
    super(component, index);
  }
}
