/*
 * Relays non-null changes of a wrapped widget-layout resource to the binder. onChanged passes each
 * value to ObserverDispatch.dispatchNonNull along with this observer, and onValueChanged applies
 * the value through CalvoViaWidgetBinder.Companion.applyWidgetLayout.
 */
package app.calvovia;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class WidgetLayoutObserver implements NonNullObserver {

    public final CalvoViaWidgetBinder binder;

    public WidgetLayoutObserver(CalvoViaWidgetBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onChanged(Object value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public final void onValueChanged(Object newValue) {
        // The cast throws ClassCastException if the observed value is not a ResourceWrapper.
        CalvoViaWidgetBinder.Companion.applyWidgetLayout(binder, (ResourceWrapper) newValue);
    }
}
