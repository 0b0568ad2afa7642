/*
 * Builds dependencies on demand, choosing what to build from an integer kind fixed at
 * construction. Each get call creates a new CallStreamsCoordinator or CallToInteractionViewModel
 * and caches nothing. The new object is built from the owner's module, the owner's own owner cast
 * to ComponentFactory, and a per-kind number. Kinds 0 to 20 each have their own branch, and every
 * other kind, negative ones included, falls to the default branch.
 */
package unnamed;

public final class ProviderFactory implements DependencyProvider {
    /**
     * Chooses the branch in get and never changes after construction.
     */
    public final int kind;
    /**
     * Read again on every get call for its module and its parent.
     */
    public final ComponentFactory owner;

    /**
     * The component comes first and the kind second, the reverse of the field order above.
     */
    public ProviderFactory(ComponentFactory component, int i) {
        this.kind = i;
        this.owner = component;
    }

    /**
     * Each call returns a new instance, so two calls with the same kind give two distinct objects.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    ModuleImpl mod = owner.module;
                    // This cast throws ClassCastException whenever the owner's owner is not a
                    // ComponentFactory, and every branch makes it.
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallStreamsCoordinator(mod, parent, 25);
                }
            case 1:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallStreamsCoordinator(mod, parent, 24);
                }
            case 2:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallStreamsCoordinator(mod, parent, 15);
                }
            case 3:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    // Kind 3 is the first kind that gives a view model. Kinds 3, 7, 8, 9, 11, 12,
                    // 13, 14 and 20 build CallToInteractionViewModel, and all the others build
                    // CallStreamsCoordinator.
                    return new CallToInteractionViewModel(mod, parent, 0);
                }
            case 4:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallStreamsCoordinator(mod, parent, 8);
                }
            case 5:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallStreamsCoordinator(mod, parent, 10);
                }
            case 6:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    // The third argument does not follow the kind. Kind 6 passes 5 to a
                    // coordinator, while kind 8 also passes 5 but to a view model, so the class
                    // and the number together decide the product.
                    return new CallStreamsCoordinator(mod, parent, 5);
                }
            case 7:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallToInteractionViewModel(mod, parent, 13);
                }
            case 8:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallToInteractionViewModel(mod, parent, 5);
                }
            case 9:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallToInteractionViewModel(mod, parent, 6);
                }
            case 10:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    // Kind 10 passes 18, and kind 13 passes 18 as well but builds a view model,
                    // which shows again that the same number can lead to different classes.
                    return new CallStreamsCoordinator(mod, parent, 18);
                }
            case 11:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallToInteractionViewModel(mod, parent, 8);
                }
            case 12:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallToInteractionViewModel(mod, parent, 19);
                }
            case 13:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallToInteractionViewModel(mod, parent, 18);
                }
            case 14:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallToInteractionViewModel(mod, parent, 7);
                }
            case 15:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallStreamsCoordinator(mod, parent, 26);
                }
            case 16:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallStreamsCoordinator(mod, parent, 12);
                }
            case 17:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallStreamsCoordinator(mod, parent, 19);
                }
            case 18:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallStreamsCoordinator(mod, parent, 9);
                }
            case 19:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallStreamsCoordinator(mod, parent, 22);
                }
            case 20:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallToInteractionViewModel(mod, parent, 4);
                }
            // Any kind outside 0 to 20 reaches this branch and yields a coordinator with 29
            // instead of failing.
            default:
                {
                    ModuleImpl mod = owner.module;
                    ComponentFactory parent = (ComponentFactory) owner.owner;
                    return new CallStreamsCoordinator(mod, parent, 29);
                }
        }
    }
}
