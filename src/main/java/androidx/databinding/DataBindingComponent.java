package androidx.databinding;

/**
 * The data binding compiler generates this interface into every app; the app declares no binding
 * adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
