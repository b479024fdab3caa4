package androidx.databinding;

/**
 * The binding component that the data-binding compiler generates for an app: the binding classes of the tree take
 * it in their constructors. No binding adapter of the tree needs an instance member, so it declares none.
 */
public interface DataBindingComponent {
}
