package android.databinding;

/**
 * The app's binding adapters component. The app declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
