/*
 * Shows a thumbnail for each template, taking selection from the shared manager's
 * mListTemplateStateData at the same position. Images are read from the template data folder when
 * templates.json exists there, and from the app assets otherwise; this is the same existence test
 * that initTemplate makes. Selected rows load the "_on" variant of the thumbnail path.
 */
package skt.tmall.mobile.photoreview;

import my.lorlelin.app.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.obrara.imageframework.collage.TemplateInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class PhotoReviewListAdapterTemplate extends ArrayAdapter<TemplateInfo> {
	private final Context mContext;
	private final ArrayList<TemplateInfo> mListFilterInfo;
	
		
	public PhotoReviewListAdapterTemplate(Context context, ArrayList<TemplateInfo> items) {
		super(context, R.layout.photoreview_template_list_item, items);
    	
    	this.mContext = context;
    	// The caller's list is stored by reference and also backs the super class.
    	this.mListFilterInfo = items;
	}
	
	private static final class TemplateThumbViewHolder {    
        ImageView imgThumb;     
    }
	
	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
        View rowView = convertView;
        final TemplateThumbViewHolder holder;

        if (null == convertView) {
        	holder = new TemplateThumbViewHolder();
            rowView = LayoutInflater.from(this.mContext).inflate(R.layout.photoreview_template_list_item, parent, false);
        	holder.imgThumb = (ImageView) rowView.findViewById(R.id.photoreview_template_list_thumbiv);
        	rowView.setTag(holder);
        }else {
            holder = (TemplateThumbViewHolder) rowView.getTag();
        }
        
        final TemplateInfo filterInfo = this.mListFilterInfo.get(position);  
        if (null != filterInfo) {        	
        	// The file is checked again on every draw, so a download that lands while the list is
        	// showing changes the source for the rows drawn after it.
        	File pFile = new File(PhotoReviewUtils.getFolderForTemplateData() + "templates.json");
        	Bitmap bmp = null;   
        	if (true == pFile.exists()) {      		

    			// mListTemplateStateData must hold a flag for every position, or get throws
    			// IndexOutOfBoundsException.
    			if( true == PhotoReviewImageEffectManager.getInstance().mListTemplateStateData.get(position) ){
    				// The path is the folder plus the template's c value; decodeFile returns null
    				// if the file is missing, which clears the image.
    				bmp = BitmapFactory.decodeFile(getSelectedThumbPath(PhotoReviewUtils.getFolderForTemplateData() + filterInfo.c));
    				holder.imgThumb.setImageBitmap(bmp);
    			}else if( false == PhotoReviewImageEffectManager.getInstance().mListTemplateStateData.get(position) ){
    				bmp = BitmapFactory.decodeFile(PhotoReviewUtils.getFolderForTemplateData() + filterInfo.c);
    				holder.imgThumb.setImageBitmap(bmp);
    			}
        	}else{    		        		
        		if( true == PhotoReviewImageEffectManager.getInstance().mListTemplateStateData.get(position) ){
        			try {
						// Here the c value is used as an asset path relative to the assets root.
						InputStream is = this.mContext.getAssets().open(getSelectedThumbPath(filterInfo.c));						
						bmp = BitmapFactory.decodeStream(is);
						is.close();
						holder.imgThumb.setImageBitmap(bmp);
					} catch (IOException e) {
						// If the asset cannot be opened, the row keeps the image it had before.
						e.printStackTrace();
					}
        		}else if( false == PhotoReviewImageEffectManager.getInstance().mListTemplateStateData.get(position) ){
        			 try {
						InputStream is = this.mContext.getAssets().open(filterInfo.c);						
						bmp = BitmapFactory.decodeStream(is);
						is.close();
						holder.imgThumb.setImageBitmap(bmp);
					} catch (IOException e) {
						e.printStackTrace();
					}
        		}
        		
        	}

        }
        
        return rowView;
	}

	/**
	 * Drops the last four characters and appends "_on.png", so "t/a1.png" becomes "t/a1_on.png". A
	 * path shorter than four characters makes substring throw.
	 */
	private static String getSelectedThumbPath(String path) {
		StringBuilder sb = new StringBuilder();
		String strPath = path.substring(0, path.length()-4);
		sb.append(strPath);
		sb.append("_on");
		sb.append(".png");
		
		return sb.toString();
	}
	
}
