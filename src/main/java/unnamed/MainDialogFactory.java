package unnamed;

/** A screen injector factory of the main component's dialog-kind screens. */
public final class MainDialogFactory extends ScreenFactory {
  public MainDialogFactory(ComponentFactory component, int index) {
    super(component, index);
  }
}
