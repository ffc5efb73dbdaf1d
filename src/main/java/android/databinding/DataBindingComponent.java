package android.databinding;

/**
 * The app's binding component, as the data binding compiler writes it: one getter for each class
 * that holds instance @BindingAdapter methods. All of this app's adapters are static, so it has none.
 */
public interface DataBindingComponent {
}
