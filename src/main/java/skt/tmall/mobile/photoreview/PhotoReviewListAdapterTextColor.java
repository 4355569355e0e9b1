/*
 * Shows a color swatch per text color entry, drawn as a rounded bitmap filled with the entry's
 * color string, with a check overlay when the entry's mState is true.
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

import java.util.ArrayList;

public final class PhotoReviewListAdapterTextColor extends ArrayAdapter<PhotoReviewTextColorData> {
	private final Context mContext;
	private final ArrayList<PhotoReviewTextColorData> mListTalkColor;
	
	public PhotoReviewListAdapterTextColor(Context context, ArrayList<PhotoReviewTextColorData> items) {
		super(context, R.layout.photoreview_template_list_item, items);
    	
    	this.mContext = context;
    	this.mListTalkColor = items;
	}
	
	private static final class ColorThumbViewHolder {    
        ImageView imgThumb;     
    }
	
	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
        View rowView = convertView;
        final ColorThumbViewHolder holder;

        if (null == convertView) {
        	holder = new ColorThumbViewHolder();
            // A different layout from the other adapters is used, but it must still contain the
            // photoreview_template_list_thumbiv view.
            rowView = LayoutInflater.from(this.mContext).inflate(R.layout.photoreview_talk_color_item, parent, false);
        	holder.imgThumb = (ImageView) rowView.findViewById(R.id.photoreview_template_list_thumbiv);
        	rowView.setTag(holder);
        }else {
            holder = (ColorThumbViewHolder) rowView.getTag();
        }
        
        // No null check is made here, so every item must be non-null.
        final PhotoReviewTextColorData colorData = this.mListTalkColor.get(position);
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
        // mColorValue must be in a form it accepts, such as "#RRGGBB".
        Bitmap tmpImage = PhotoReviewUtils.createColorBitmap(Color.parseColor(colorData.mColorValue));        
        // A new swatch bitmap is built and rounded with radius 10 on every draw; none are cached.
        holder.imgThumb.setBackgroundDrawable(new BitmapDrawable(PhotoReviewUtils.createRoundedCornerBitmap(tmpImage,10)) );
        
			// The overlay image sits on top of the swatch background, so it shows either the
			// checked icon or the unchecked icon.
			if( true == colorData.mState){
				holder.imgThumb.setImageResource(R.drawable.icon_photo_forigin_check_f);
			}else if( false == colorData.mState){
				holder.imgThumb.setImageResource(R.drawable.icon_photo_forigin_check);
			}
        
        return rowView;
	}
	
}
