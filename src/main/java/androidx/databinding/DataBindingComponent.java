package androidx.databinding;

/**
 * The component that binding adapters are looked up on. The data-binding compiler writes this
 * interface into each app; this app declares no instance adapters, so it is empty.
 */
public interface DataBindingComponent {
}
