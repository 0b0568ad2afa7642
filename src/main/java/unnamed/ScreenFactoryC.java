package unnamed;

/** A screen injector factory of the login or signup component's dialog-kind screens. */
public final class ScreenFactoryC extends ScreenFactory {
  public ScreenFactoryC(ComponentFactory component, int index) {
    super(component, index);
  }
}
