/*
 * Handles taps on LocationAdapter rows, updating adapter.selectedLocations and rebinding only the
 * rows whose look changed. With the multiple-selection flag on, tapping "All" clears the set and
 * tapping any other row toggles it. With the flag off, a click leaves at most one location in the
 * set.
 */
package my.lorlelin.app.search;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.util.ApptimizeHelper;

final class LocationItemClickListener implements View.OnClickListener {
    final LocationAdapter adapter;
    final LocationAdapter.ViewHolder holder;

    LocationItemClickListener(LocationAdapter adapter, LocationAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A negative position means the holder is not currently bound to an item, so the tap is
        // ignored.
        final int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        ILocationInterface mItem = adapter.mValues.get(position);
        if (mItem == null) {
            return;
        }

        if (ApptimizeHelper.isFeatureFlagMultipleLocationSelectionEnabled()) {
            // allow selecting multiple locations
            if (Long.valueOf(Long.MIN_VALUE).equals(mItem.getId())) {
                // select the 'all' option
                // notify change for all items
                List<ILocationInterface> selectedLocations = new ArrayList<>(adapter.selectedLocations);
                adapter.selectedLocations.clear();
                for (ILocationInterface selectedLocation : selectedLocations) {
                    adapter.notifyItemChanged(adapter.mValues.indexOf(selectedLocation));
                }
                adapter.notifyItemChanged(adapter.mValues.indexOf(mItem));
            } else {
                // remove selection from the All option
                final boolean prevSelectedLocationsEmpty = adapter.selectedLocations.isEmpty();
                adapter.inverseLocationSelectState(mItem);
                if (prevSelectedLocationsEmpty || adapter.selectedLocations.isEmpty()) {
                    // need to also update the 'All' option
                    adapter.notifyItemChanged(adapter.mValues.indexOf(adapter.allLocation));
                }
            }
        } else {
            // allow selecting a single location only
            List<ILocationInterface> selectedLocations = new ArrayList<>(adapter.selectedLocations);
            adapter.selectedLocations.clear();
            if (!Long.valueOf(Long.MIN_VALUE).equals(mItem.getId())) {
                adapter.inverseLocationSelectState(mItem);
            }
            // "All" and every previously selected row are rebound, because any of them may have
            // lost or gained the tick; the tapped row was already rebound by
            // inverseLocationSelectState.
            adapter.notifyItemChanged(adapter.mValues.indexOf(adapter.allLocation));
            for (ILocationInterface selectedLocation : selectedLocations) {
                adapter.notifyItemChanged(adapter.mValues.indexOf(selectedLocation));
            }
        }
    }
}
