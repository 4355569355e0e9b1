/*
 * Shows each filter as a row with its name, a preview thumbnail and a selection marker. The
 * filters come from the Lollipop filter manager, and whether a row is selected comes from the
 * shared manager's mListFilterStateData at the same position. After setFilteringImg supplies a
 * source bitmap, each preview is made asynchronously by applying the filter, rounding the corners
 * and caching the result under the filter's c value. The result is drawn only if the row's
 * ImageView still belongs to that filter.
 */
package skt.tmall.mobile.photoreview;

import my.lorlelin.app.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrara.imageframework.filter.FilterInfo;
import com.obrara.imageframework.filter.FilterManager;
import com.obrara.imageframework.filter.FilterManager_Lollipop;
import com.obrara.imageframework.util.FilteredThumbnailCache;

import java.util.ArrayList;
import java.util.List;

public final class PhotoReviewListAdapterFilter extends ArrayAdapter<FilterInfo> {
	private final Context mContext;
	private ArrayList<FilterInfo> mListFilterInfo;
	/**
	 * The cache is obtained from getInstance and is cleared whenever a new source image is set, so
	 * previews from an older image are not reused.
	 */
	private final FilteredThumbnailCache mCache = FilteredThumbnailCache.getInstance();		
	private Bitmap mBmpFilterSource;
	
	public PhotoReviewListAdapterFilter(Context context) {
		super(context, R.layout.photoreview_filter_list_item);
		
    	this.mContext = context;
    	this.mListFilterInfo = new ArrayList<FilterInfo>();
    	// The empty list allocated just above is replaced by the manager's filter array.
    	this.mListFilterInfo = FilterManager_Lollipop.getInstance(this.mContext.getApplicationContext()).getFilterArray();
	}
	
	/**
	 * Clearing the cache before notifying forces every visible row to run its filter again on the
	 * new bitmap.
	 */
	public final void setFilteringImg(Bitmap bmp) {
		this.mBmpFilterSource = bmp;
		this.mCache.clear();
		notifyDataSetChanged();
	}
	
	public final void reloadData() {
		this.mListFilterInfo.clear();

		final List<FilterInfo> list = FilterManager_Lollipop.getInstance(this.mContext.getApplicationContext()).getFilterArray();
		for (FilterInfo item : list) {
			this.mListFilterInfo.add(item);
		}
		
		notifyDataSetChanged();
	}

	@Override
    public final int getCount() {
        return this.mListFilterInfo.size();
    }
	
    private static final class FilterViewHolder {
        ImageView imgThumb;
        ImageView imgSelector;
        TextView tvName;
    }

	@Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        View rowView = convertView;
        final FilterViewHolder holder;

        if (null == convertView) {
        	holder = new FilterViewHolder();
            rowView = LayoutInflater.from(this.mContext).inflate(R.layout.photoreview_filter_list_item, parent, false);
            holder.tvName = (TextView) rowView.findViewById(R.id.tv_name);
        	holder.imgThumb = (ImageView) rowView.findViewById(R.id.img_thumb);	
        	holder.imgSelector = (ImageView) rowView.findViewById(R.id.img_selector);					
        	rowView.setTag(holder);
        }else {
            holder = (FilterViewHolder) rowView.getTag();
        }
        
        final FilterInfo filterInfo = this.mListFilterInfo.get(position);  
        if (null != filterInfo) {
        	holder.tvName.setText(filterInfo.a);
        	
        	// A recycled row may still show another filter's preview, so the placeholder goes back
        	// first and stays until this filter's preview arrives.
        	holder.imgThumb.setBackgroundDrawable(null);
			holder.imgThumb.setImageResource(R.drawable.i_samplex);	

     			
			// When the flag list is non-empty it must have an entry at every filter position, or
			// get throws IndexOutOfBoundsException; the name gets one text color when selected and
			// another when not.
			if(PhotoReviewImageEffectManager.getInstance().mListFilterStateData.size() > 0) {
	            if( true == PhotoReviewImageEffectManager.getInstance().mListFilterStateData.get(position)) {
	            	holder.imgSelector.setVisibility(ImageView.VISIBLE);
	            	holder.tvName.setTextColor(Color.parseColor("#26AAE0"));
				}else if( false == PhotoReviewImageEffectManager.getInstance().mListFilterStateData.get(position)){
		            holder.imgSelector.setVisibility(ImageView.GONE);
		            holder.tvName.setTextColor(Color.parseColor("#C1CFD9"));
				}
			}	
            
            // The tag marks which filter this ImageView currently shows, and the callback compares
            // against it.
            holder.imgThumb.setTag(filterInfo);
            
            if (null != this.mBmpFilterSource) {
                final Bitmap bitmap = this.mCache.get(filterInfo.c);
                // On a cache hit the preview is drawn at once and no filter job starts.
                if (null != bitmap) {
                	holder.imgThumb.setBackgroundDrawable(new BitmapDrawable(bitmap));
                	holder.imgThumb.invalidate();
                    return rowView;
                }
                // The thumbnail ImageView is passed as userInfo and comes back in the callback.
                FilterManager_Lollipop.getInstance(mContext.getApplicationContext()).applyFilterImage(this.mBmpFilterSource, filterInfo.c, new FilterManager.FilterProcessListener() {

					@Override
					public void onCompleteFilterProcess(Bitmap image, int index, Object userInfo) {
	                    // Corners are rounded with radius 9 before caching, so a cache hit also
	                    // gets the rounded version.
	                    Bitmap tmpImage = PhotoReviewUtils.createRoundedCornerBitmap(image, 9);
	                    PhotoReviewListAdapterFilter.this.mCache.put(index, tmpImage);
                        // If the row was recycled while the job ran, for example from filter 3 to
                        // filter 7, the result for 3 is cached but not drawn.
                        if (index == ((FilterInfo) ((ImageView) userInfo).getTag()).c) {
                        	((ImageView) userInfo).setBackgroundDrawable(new BitmapDrawable(tmpImage));
                        	((ImageView) userInfo).invalidate();
                        }			
					}	
					
					@Override
                    public void onFailureFilterProcess() {
                    }
                }, holder.imgThumb);
            }
        }
        
        return rowView;
    }
}
