// Stands in for the interface that the data-binding compiler generates for each app (no binding adapters
// of the app take a component, so it is empty).
package androidx.databinding;

public interface DataBindingComponent {
}
