/*
 * A RecyclerView adapter for a list of brands that can start with a synthetic "All" row, tracking
 * which brands are picked in selectedBrands. Binding draws a tick and blue text for each picked
 * brand, and for the "All" row whenever nothing is picked. Clicking a row changes the set
 * according to a feature flag: with it on, brands toggle independently and "All" clears them; with
 * it off, at most one brand stays picked. Each click then notifies every row whose tick may have
 * changed so the bind rules run again, and getSelectedBrands hands out the result.
 */
package my.lorlelin.app.search;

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

import my.lorlelin.app.R;
import my.lorlelin.app.util.ApptimizeHelper;
import my.lorlelin.app.util.FontHelper;

public final class BrandAdapter
  extends RecyclerView.Adapter
{

  /**
   * Membership depends on IBrandInterface equals and hashCode. The click handler never adds the
   * "All" row to this set, so an empty set is what stands for "All".
   */
  public Set<IBrandInterface> selectedBrands = new HashSet<>();
  public List<IBrandInterface> mValues;
  /**
   * Stays null unless the constructor is called with showAll.
   */
  IBrandInterface allBrand;

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
  {
    final ViewHolder viewHolder = (ViewHolder) holder;
    IBrandInterface ibi = mValues.get(position);
    viewHolder.mContentView.setText(ibi.getName());
    viewHolder.imgAirplane.setVisibility(View.GONE);
    viewHolder.mView.setSelected(selectedBrands.contains(ibi));
    // The tick shows if the brand is picked, or if nothing is picked and this is the
    // Long.MIN_VALUE row. Example: with an empty set, "All" gets the tick and every other row gets
    // grey text.
    if(!selectedBrands.contains(ibi) && !(selectedBrands.isEmpty() && Long.valueOf(Long.MIN_VALUE).equals(ibi.getId())))
    {
      viewHolder.imgTick.setVisibility(View.INVISIBLE);
      viewHolder.mContentView.setTextColor(Color.parseColor("#222222"));
    }
    else
    {
      viewHolder.imgTick.setVisibility(View.VISIBLE);
      viewHolder.mContentView.setTextColor(Color.parseColor("#4d6ccd"));
    }

    viewHolder.mView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // The position is read at click time because the bound position can be out of date after
        // inserts or removals; a negative value means the row currently has no adapter position.
        int position = viewHolder.getAdapterPosition();
        if(position < 0)
          return;
        IBrandInterface mItem = mValues.get(position);
        if(mItem != null)
        {

          if(ApptimizeHelper.isFeatureFlagMultipleBrandSelectionEnabled())
          {
            if(Long.valueOf(Long.MIN_VALUE).equals(mItem.getId()))
            {
              // The set is copied before clearing so the rows that just lost their tick can still
              // be found and rebound.
              List<IBrandInterface> selectedCopy = new ArrayList<>(selectedBrands);
              selectedBrands.clear();
              for(IBrandInterface selectedBrand : selectedCopy)
              {
                notifyItemChanged(mValues.indexOf(selectedBrand));
              }

              notifyItemChanged(mValues.indexOf(mItem));
            }
            else
            {
              // "All" shows a tick only while the set is empty, so it is rebound when the set goes
              // from empty to non-empty or back. Example: picking the first brand takes the tick
              // off "All".
              boolean psbe = selectedBrands.isEmpty();
              inverseBrandSelectState(mItem);
              if(psbe || selectedBrands.isEmpty())
                notifyItemChanged(mValues.indexOf(allBrand));
            }
          }
          else
          {
            // Because the set is cleared first, the toggle below always adds, so clicking a picked
            // brand keeps it as the only pick, and clicking "All" leaves the set empty.
            List<IBrandInterface> selectedCopy = new ArrayList<>(selectedBrands);
            selectedBrands.clear();

            if(!Long.valueOf(Long.MIN_VALUE).equals(mItem.getId()))
              inverseBrandSelectState(mItem);

            notifyItemChanged(mValues.indexOf(allBrand));

            for(IBrandInterface brandInterface : selectedCopy)
              notifyItemChanged(mValues.indexOf(brandInterface));
          }
        }
      }

    });
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.brand_select_item, parent, false);

    ViewHolder vh = new ViewHolder(view);

    FontHelper.setRobotoRegularFont(vh.mContentView);

    return vh;
  }

  public final class ViewHolder extends RecyclerView.ViewHolder
  {

    public final View mView;
    public final TextView mContentView;
    public final ImageView imgAirplane;
    public final ImageView imgTick;

    public ViewHolder(View view)
    {
      super(view);
      mView = view;
      mContentView = (TextView) view.findViewById(R.id.content);
      imgTick = (ImageView) view.findViewById(R.id.img_tick);
      imgAirplane = (ImageView) view.findViewById(R.id.img_airplane);
    }

    @Override
    public final String toString()
    {
      return super.toString() + " '" + mContentView.getText() + "'";
    }

  }

  public BrandAdapter(List<IBrandInterface> items, List<IBrandInterface> selectedItems, final boolean showAll)
  {
    // The adapter works on its own copy of items, so the "All" insert below does not change the
    // caller's list.
    mValues = new ArrayList<>(items);
    if(selectedItems != null)
      selectedBrands = new HashSet<>(selectedItems);
    if(mValues == null)
      mValues = new ArrayList<>();
    if(showAll)
    {
      // "All" goes to index 0 with the Long.MIN_VALUE id that the bind and click code test for.
      mValues.add(0, allBrand = new IBrandInterface()
      {

        @Override
        public final String getName()
        {
          return "All";
        }

        @Override
        public final Long getId()
        {
          return Long.MIN_VALUE;
        }

      });
    }

    // Stable ids come from getItemId, so they rely on brand ids being distinct.
    setHasStableIds(true);

  }

  /**
   * Flips one brand's membership and rebinds only its row; callers handle the "All" row
   * themselves.
   */
  public final void inverseBrandSelectState(IBrandInterface brand)
  {
    if(selectedBrands.contains(brand))
      selectedBrands.remove(brand);
    else
      selectedBrands.add(brand);
    int index = mValues.indexOf(brand);
    notifyItemChanged(index);
  }

  @Override
  public final long getItemId(int position)
  {
    Long id = mValues.get(position).getId();
    // A brand with a null id is reported as -1.
    return id == null ? -1L : id;
  }

  public final List<IBrandInterface> getSelectedBrands()
  {
    // A new list is returned, so changing it does not touch the adapter's selection.
    return new ArrayList<>(selectedBrands);
  }

  @Override
  public final int getItemCount()
  {
    return mValues.size();
  }

}
