/*
 * Supplies one of thirty fixed factory configurations, chosen by the kind given at construction.
 * get builds a new object on every call and keeps none. Some kinds produce a CipherFactory and the
 * rest a DigestFactory. Each one is built from the holder's module, the holder's owner cast to
 * ComponentFactory, and a fixed id.
 */
package unnamed;

public final class LazyFactory implements DependencyProvider {
    public final int kind;
    public final ComponentFactory holder;

    public LazyFactory(ComponentFactory component, int kind) {
        this.kind = kind;
        this.holder = component;
    }

    /**
     * Kinds 0 to 28 each map to their own type and id, and any other kind, negative ones included,
     * falls through to DigestFactory id 27. Ids never repeat within one type, but the same id can
     * occur in both types: kind 4 gives CipherFactory id 1 and kind 5 gives DigestFactory id 1. A
     * holder owner that is not a ComponentFactory makes get throw ClassCastException.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return typedObject(16);
            case 1:
                return typedObject(4);
            case 2:
                return typedObject(13);
            case 3:
                return typedObject(3);
            case 4:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 1);
            case 5:
                return typedObject(1);
            case 6:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 12);
            case 7:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 10);
            case 8:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 20);
            case 9:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 17);
            case 10:
                return typedObject(20);
            case 11:
                return typedObject(11);
            case 12:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 16);
            case 13:
                return typedObject(17);
            case 14:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 2);
            case 15:
                return typedObject(6);
            case 16:
                return typedObject(5);
            case 17:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 13);
            case 18:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 11);
            case 19:
                return typedObject(14);
            case 20:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 21);
            case 21:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 9);
            case 22:
                return typedObject(21);
            case 23:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 15);
            case 24:
                return typedObject(28);
            case 25:
                return new CipherFactory(holder.module, (ComponentFactory) holder.owner, 3);
            case 26:
                return typedObject(0);
            case 27:
                return typedObject(2);
            case 28:
                return typedObject(23);
            default:
                return typedObject(27);
        }
    }

    /**
     * Shared builder for the DigestFactory cases, so kind only selects the id.
     */
    private DigestFactory typedObject(int id) {
        return new DigestFactory(this.holder.module, (ComponentFactory) this.holder.owner, id);
    }
}
