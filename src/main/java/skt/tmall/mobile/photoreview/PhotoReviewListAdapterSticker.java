/*
 * Shows each sticker as a row whose background is the sticker bitmap, with an overlay frame chosen
 * by the item's mStateSelected flag. Selection state lives in the items themselves, so changing a
 * flag and calling notifyDataSetChanged updates the row.
 */
package skt.tmall.mobile.photoreview;

import my.lorlelin.app.R;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class PhotoReviewListAdapterSticker extends ArrayAdapter<PhotoReviewStickerData> {
	private final Context mContext;
	private final ArrayList<PhotoReviewStickerData> mListStickerData;
	
	/**
	 * The items list is stored by reference and also given to the super class.
	 */
	public PhotoReviewListAdapterSticker(Context context, ArrayList<PhotoReviewStickerData> items) {
		super(context, R.layout.photoreview_template_list_item, items);
    	
    	this.mContext = context;
    	this.mListStickerData = items;
	}

    private static final class StickerThumbViewHolder {    
        ImageView imgThumb;     
    }
    
	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
        View rowView = convertView;
        final StickerThumbViewHolder holder;
        
        if (null == convertView) {
           holder = new StickerThumbViewHolder();
           rowView = LayoutInflater.from(this.mContext).inflate(R.layout.photoreview_template_list_item, parent, false);
           holder.imgThumb = (ImageView) rowView.findViewById(R.id.photoreview_template_list_thumbiv);    	         
           rowView.setTag(holder);
        }else {
            holder = (StickerThumbViewHolder) rowView.getTag();
        }
    
        // A null item leaves the row's previous content as it was.
        final PhotoReviewStickerData stickerData = this.mListStickerData.get(position);
        if (null != stickerData) {        	
        	// A new BitmapDrawable is created on every draw from the item's thumbnail.
        	holder.imgThumb.setBackgroundDrawable(new BitmapDrawable(stickerData.mBmpThumbnail));
			// The overlay image covers the background, so a selected sticker gets the selected
			// frame and any other gets the plain frame.
			if( true == stickerData.mStateSelected ){
				holder.imgThumb.setImageResource(R.drawable.frame_round_selected);
			}else if( false == stickerData.mStateSelected ){
				holder.imgThumb.setImageResource(R.drawable.bg_1x2);
			}
        }        
        
        return rowView;
	}
	
}
