package android.databinding;

/**
 * The component the data-binding classes pass around. The layouts have no binding adapters, so
 * it declares nothing.
 */
public interface DataBindingComponent {
}
