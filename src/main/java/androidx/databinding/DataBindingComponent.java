package androidx.databinding;

/**
 * The component that bindings pass to their binding adapters. No binding in this app calls an
 * instance binding adapter, so it asks for no getters.
 */
public interface DataBindingComponent {
}
