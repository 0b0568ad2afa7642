package unnamed;

/** A screen injector factory of the splash component's dialog-kind screens. */
public final class SplashDialogFactory extends ScreenFactory {
  public SplashDialogFactory(ComponentFactory component, int index) {
    super(component, index);
  }
}
