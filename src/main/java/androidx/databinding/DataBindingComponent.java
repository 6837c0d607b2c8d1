package androidx.databinding;

/**
 * The component interface the data binding compiler generates from an app's binding adapters;
 * this app declares none, so it has no getters.
 */
public interface DataBindingComponent {
}
