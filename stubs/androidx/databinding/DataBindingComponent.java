// Stands in for the data-binding compiler's output for this app (no data-binding compiler runs in
// this build): the component interface, which declares nothing as the app has no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
