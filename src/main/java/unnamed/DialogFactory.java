package unnamed;

/** A screen injector factory of the drawer component's dialog-kind screens. */
public final class DialogFactory extends ScreenFactory {
  public DialogFactory(ComponentFactory component, int index) {
    super(component, index);
  }
}
