/*
 * Shows a thumbnail for each gallery entry in the caller's linked list. Each photo file is decoded
 * on the calling thread inside getView through the shared file cache helper, bounded by 50x60 dp.
 */
package skt.tmall.mobile.photoreview;

import my.lorlelin.app.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.LinkedList;

import my.lorlelin.app.cache.HFileCacheUtilSingleton;
import my.lorlelin.app.util.LogHelper;

public class PhotoReviewListAdapterGallery extends ArrayAdapter<PhotoReviewGalleryImgData> {
	private final String TAG = PhotoReviewListAdapterGallery.class.getSimpleName();
	private final Context mContext;
	private final LinkedList<PhotoReviewGalleryImgData> mListGalleryData;
	final int mGalleryWidth;
	final int mGalleryHeight;
	
	public PhotoReviewListAdapterGallery(Context context, LinkedList<PhotoReviewGalleryImgData> items) {
		// The caller's list backs the adapter, so changes to it show after notifyDataSetChanged.
		super(context, R.layout.photoreview_template_list_item, items);
		this.mContext = context;
		this.mListGalleryData = items;
		Resources r = this.mContext.getResources();
		// Converts dp to pixels for the current display; at density 2.0 the bounds are 100 by 120
		// px.
		this.mGalleryWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, r.getDisplayMetrics());
		this.mGalleryHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics());
	}

    private static final class GalleryThumbViewHolder {    
        ImageView imgThumb;     
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	   View rowView = convertView;
	   final GalleryThumbViewHolder holder;
	   
	   if (null == convertView) {
		   holder = new GalleryThumbViewHolder();
		   rowView = LayoutInflater.from(this.mContext).inflate(R.layout.photoreview_template_list_item, parent, false);
		   holder.imgThumb = (ImageView) rowView.findViewById(R.id.photoreview_template_list_thumbiv);          
		   rowView.setTag(holder);
		   // The placeholder is set on new rows, and again on any row whose photo fails to load.
		   holder.imgThumb.setImageResource(R.drawable.bg_1x2);
	   }else {
	       holder = (GalleryThumbViewHolder) rowView.getTag();
	   }
	   
	   // LinkedList.get walks the list from one end, so the cost grows with the position.
	   final PhotoReviewGalleryImgData data = this.mListGalleryData.get(position);
	   if (null != data) {
		   final String imagePath = data.mPath;
		   LogHelper.d(TAG, "getView(position: " + position + ", View convertView, ViewGroup parent), imagePath: " + imagePath);
		   // The image is loaded again each time the row is drawn, using the pixel bounds computed
		   // in the constructor.
		   Bitmap bmp = HFileCacheUtilSingleton.getInstance().loadBitmapFromFile(new File(imagePath), this.mGalleryWidth, this.mGalleryHeight);
		   if(null != bmp){
			   holder.imgThumb.setImageBitmap(bmp);
		   }else{
			   LogHelper.e(TAG, "load image failed");
			   holder.imgThumb.setImageResource(R.drawable.bg_1x2);
		   }
	   }
	   
	   return rowView;
	}
	
}
