package unnamed;

/** A screen injector factory of the drawer component's fragment-kind screens. */
public final class FragmentFactory extends ScreenFactory {
  public FragmentFactory(ComponentFactory component, int index) {
    super(component, index);
  }
}
