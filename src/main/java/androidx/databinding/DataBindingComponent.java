package androidx.databinding;

/**
 * The data binding compiler generates this interface per app, with a getter for each class that
 * holds instance binding adapters. The app has none, so it is empty; binding classes only pass it on.
 */
public interface DataBindingComponent {
}
