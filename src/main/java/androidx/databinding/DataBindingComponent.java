package androidx.databinding;

/**
 * The component interface the data binding compiler generates for the application; the bindings
 * here use only static binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
