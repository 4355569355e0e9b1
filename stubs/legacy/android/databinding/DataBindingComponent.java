// Generated-code stand-in: the data-binding compiler writes this class into the app in a normal
// build; this build runs no annotation processor, so it is written out with what the bindings use.
package android.databinding;

/** The app declares no instance binding adapters, so the component has no getters. */
public interface DataBindingComponent {
}
