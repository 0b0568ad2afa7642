package unnamed

public class CopiedExtras : BaseExtras {
    /**
     * Creates extras initialized with the entries of [initialExtras].
     * Modifications to this [CopiedExtras] do not affect [initialExtras].
     */
    constructor(initialExtras: BaseExtras = EmptyExtras) : super() {
        // Entries are copied once here, so later changes to initialExtras are not seen.
        map.putAll(initialExtras.map)
    }
}
