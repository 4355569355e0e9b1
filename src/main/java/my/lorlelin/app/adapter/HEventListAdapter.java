/*
 * Binds a list of promotion entries to list rows that each show one banner image loaded over the
 * network. The constructor fixes the row count from the list size at that moment. getView inflates
 * a row only when none is recycled, keeps its banner view in an HViewHolder stored as the row tag,
 * and reuses that holder when a row comes back for another position.
 */
package my.lorlelin.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.cache.HVolleyImageCacheSingleton;
import my.lorlelin.app.data.EventDataJSON;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.view.FadeInNetworkImageView;

public final class HEventListAdapter extends BaseAdapter {
	private String TAG = "HEventListAdapter";
	private LayoutInflater li;
	private List<EventDataJSON.ResponseJSON.PromotionListJSON> mData;
	/**
	 * Taken from the list size in the constructor, and 0 for a null list, so a null list is never
	 * read; later changes to the list's size do not change getCount.
	 */
	private int iDataLength;
	
	@Override
	public final int getCount() {
		return iDataLength;
	}

	@Override
	public final Object getItem(int position) {
		// Out-of-range positions, such as -1 or iDataLength itself, give null instead of an
		// exception.
		if (position >= iDataLength || position < 0) return null;
		
		return mData.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		LogHelper.d(TAG, "HEventListAdapter.getView(" + position + ", convertView, ViewGroup)");
		
		HViewHolder mHolder;
		
		if (convertView == null) {
			convertView = li.inflate(R.layout.event_list_item, parent, false);

			mHolder = new HViewHolder();
			mHolder.set(convertView.findViewById(R.id.event_banner));
			
			convertView.setTag(mHolder);
			
		} else {
			mHolder = (HViewHolder)convertView.getTag();
			
		}
			
		EventDataJSON.ResponseJSON.PromotionListJSON data = mData.get(position);
		
		FadeInNetworkImageView niv;
		// A null or empty URL hides the banner with INVISIBLE, which keeps the row's height, and
		// every bind sets visibility again so a recycled row never keeps the previous entry's
		// state.
		if (data.bannerImageUrl != null && data.bannerImageUrl.length() > 0) {
			mHolder.get(R.id.event_banner).setVisibility(View.VISIBLE);
			
			niv = (FadeInNetworkImageView)mHolder.get(R.id.event_banner);

			niv.setImageUrl(data.bannerImageUrl, HVolleyImageCacheSingleton.getInstance().mImageLoader);
			
		} else {
			mHolder.get(R.id.event_banner).setVisibility(View.INVISIBLE);
        	
		}
		
		getCount();
		return convertView;
	}

	public HEventListAdapter(Context context, List<EventDataJSON.ResponseJSON.PromotionListJSON> arrData) {
		li = LayoutInflater.from(context);
		mData = arrData;
		
		if (arrData == null) {
			iDataLength = 0;
			
		} else {
			iDataLength = arrData.size();
			
		}
	}
}
