/*
 * Backs a RecyclerView list of selectable locations, with a synthetic "All" entry at position 0
 * whose id is Long.MIN_VALUE. Selection lives in the selectedLocations set. When a row is bound,
 * selected rows get a tick and an accent colour, and so does "All" whenever the set is empty. Each
 * bound row gets a LocationItemClickListener, which edits the set and asks the adapter to rebind
 * the rows whose look changed.
 */
package my.lorlelin.app.search;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import my.lorlelin.app.util.FontHelper;

public final class LocationAdapter extends RecyclerView.Adapter {
    public List<ILocationInterface> mValues;
    ILocationInterface allLocation;

    Context context;
    /**
     * Holds chosen locations only, never "All"; an empty set means "All" is in effect.
     */
    public Set<ILocationInterface> selectedLocations = new HashSet<>();

    @Override
    public final long getItemId(int position) {
        // Stable ids are enabled, so a location without an id maps to -1 and "All" maps to
        // Long.MIN_VALUE.
        Long id = mValues.get(position).getId();
        if (id == null) {
            return -1;
        }
        return id;
    }

    public LocationAdapter(Context context, List<ILocationInterface> items) {
        this.context = context;
        // The caller's list is used directly and gets "All" inserted at its front; a null list is
        // replaced by a new one so "All" still appears.
        mValues = items;
        if (mValues == null) {
            mValues = new ArrayList<>();
        }

        allLocation = new ILocationInterface() {
            @Override
            public String getName() {
                return "All";
            }
            @Override
            public Long getId() {
                return Long.MIN_VALUE;
            }
        };

        mValues.add(0, allLocation);
        setHasStableIds(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(my.lorlelin.app.R.layout.item_select_category, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        FontHelper.setRobotoRegularFont(viewHolder.mContentView);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final ILocationInterface location = mValues.get(position);

        holder.mContentView.setText(location.getName());

        holder.mView.setSelected(selectedLocations.contains(location));

        // With an empty set, only the "All" row (id Long.MIN_VALUE) is ticked; once any location
        // is chosen, "All" loses its tick.
        if (selectedLocations.contains(location) || (selectedLocations.isEmpty() && Long.valueOf(Long.MIN_VALUE).equals(location.getId()))) {
            holder.imgTick.setVisibility(View.VISIBLE);
            holder.mContentView.setTextColor(Color.parseColor("#4d6ccd"));
        } else {
            holder.imgTick.setVisibility(View.INVISIBLE);
            holder.mContentView.setTextColor(Color.parseColor("#222222"));
        }

        // Only an item whose id equals 99 shows the airplane icon.
        if(!Long.valueOf(99).equals(location.getId())) {
            holder.imgAirplane.setVisibility(View.GONE);
        } else {
            holder.imgAirplane.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind; it reads the holder's current adapter position
        // at click time.
        holder.mView.setOnClickListener(new LocationItemClickListener(this, holder));
    }

    /**
     * Toggles one location's membership and rebinds its row, which indexOf finds through the
     * items' equals.
     */
    public final void inverseLocationSelectState(ILocationInterface location) {
        if (selectedLocations.contains(location)) {
            selectedLocations.remove(location);
        } else {
            selectedLocations.add(location);
        }

        int index = mValues.indexOf(location);
        notifyItemChanged(index);
    }

    @Override
    public final int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the row's views once per inflated layout so binding does not repeat findViewById.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mContentView;
        public final ImageView imgTick;
        public final ImageView imgAirplane;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mContentView = (TextView) view.findViewById(my.lorlelin.app.R.id.slide_txtMenu);
            imgTick = (ImageView) view.findViewById(my.lorlelin.app.R.id.imgTick);
            imgAirplane = (ImageView) view.findViewById(my.lorlelin.app.R.id.imgAirplane);
        }

        @Override
        public final String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
