// Generated-code stand-in: the data-binding compiler writes this class into the app in a normal
// build; this build runs no annotation processor, so it is written out with what the bindings use.
package android.databinding.generated.callback;

public final class OnItemSelected implements android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {
    final Listener mListener;

    public OnItemSelected(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        mListener._internalCallbackOnItemSelected(position);
    }

    public interface Listener {
        void _internalCallbackOnItemSelected(int position);
    }
}
