package androidx.databinding;

/**
 * The app's binding component type, which the binding classes and mappers name. Every binding
 * adapter of the app is static, so it declares no instance adapter getters.
 */
public interface DataBindingComponent {
}
