// Generated-code stand-in: the data-binding compiler writes this class into the app in a normal
// build; this build runs no annotation processor, so it is written out with what the bindings use.
package android.databinding.generated.callback;

public final class OnCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final Listener mListener;

    public OnCheckedChangeListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        mListener._internalCallbackOnCheckedChanged(group, checkedId);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(android.widget.RadioGroup group, int checkedId);
    }
}
