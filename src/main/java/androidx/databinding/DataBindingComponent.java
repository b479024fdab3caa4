package androidx.databinding;

/**
 * The app's data-binding component, in the shape the data-binding compiler generates. No binding
 * adapter of the app needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
