/*
 * Adapter that shows the bitmaps chosen for upload as list rows, each with a thumbnail and a
 * delete button. getView reuses row views through a view holder, sets margins by position, and
 * stores the row position on the delete button. A delete tap removes the bitmap from the adapter's
 * list and refreshes the rows. It also calls remove on PhotoReviewDataManager's upload list and
 * hides the activity's upload list view once that list is empty.
 */
package my.lorlelin.app.photoreview;

import my.lorlelin.app.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import skt.tmall.mobile.photoreview.PhotoReviewDataManager;

public final class PhotoReviewUploadImgAdapter extends ArrayAdapter<Bitmap> {

    private final PhotoReviewActivity mActivity;
	private final Context mContext;
    /**
     * The same list object the ArrayAdapter superclass was built with, so removing from it and
     * then calling notifyDataSetChanged redraws the rows.
     */
    private final ArrayList<Bitmap> mListItems;

    public PhotoReviewUploadImgAdapter(PhotoReviewActivity context, ArrayList<Bitmap> items) {
    	// Inflation and resources use the application context; the activity reference is kept only
    	// to reach its upload list view.
    	super(context.getApplicationContext(), R.layout.lv_item_photoreview_upload_img, items);
    	mActivity = context;
    	mContext = context.getApplicationContext();
    	mListItems = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	View v = convertView;
    	UploadImageViewHolder holder;
    	
    	// A new row is inflated with attachToRoot false, because the ListView attaches the
    	// returned view itself.
    	if( v == null ) {
    		holder = new UploadImageViewHolder();
    		v = LayoutInflater.from(mContext).inflate(R.layout.lv_item_photoreview_upload_img, parent, false);
    		
    		holder.layoutList = (RelativeLayout) v.findViewById(R.id.layout_list_item_photoreview_upload);
    		holder.imgThumb = (ImageView) v.findViewById(R.id.img_item_photoreview_upload_thumb);
    		holder.imgBtnDelete = (ImageView) v.findViewById(R.id.imgBtn_item_photoreview_upload_delete);

    		v.setTag(holder);
    	}else {
    		holder = (UploadImageViewHolder) v.getTag();
		}

    		// Margins are set on every bind, so a reused view gets the margins of the position
    		// it now shows. E.g. a view inflated for position 0 gets the left margin when reused
    		// at position 3.
    		if( position > 0 ) {
				// Rows after the first get both margins from photoReivewUploadImageMargin2, e.g.
				// position 2 gets that top and left margin, while position 0 gets the same top
				// margin and a left margin of 0.
				RelativeLayout.LayoutParams plControl = (RelativeLayout.LayoutParams) holder.layoutList.getLayoutParams();
				plControl.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.photoReivewUploadImageMargin2);
				plControl.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.photoReivewUploadImageMargin2);
				holder.layoutList.setLayoutParams(plControl);
			}else {
				RelativeLayout.LayoutParams plControl = (RelativeLayout.LayoutParams) holder.layoutList.getLayoutParams();
				plControl.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.photoReivewUploadImageMargin2);
				plControl.leftMargin = 0;
				holder.layoutList.setLayoutParams(plControl);
			}
    		

    	// the delete button always refers to the position currently shown
    	holder.imgBtnDelete.setTag(position);

    	// A recycled bitmap is skipped, so a reused row keeps the image it showed before.
    	if( !mListItems.get(position).isRecycled() ) {
    		holder.imgThumb.setImageBitmap(mListItems.get(position));
    	}
 
    	// A new listener is attached on every bind; it reads the position from the button tag at
    	// click time instead of capturing it.
    	holder.imgBtnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View v) {
				Integer pos = (Integer) v.getTag();

				// The bound check uses the manager's list size, not mListItems, and a tap whose
				// position is not below that size does nothing.
				if( pos < PhotoReviewDataManager.getInstance().mListUploadImage.size() ){
					// intValue selects List.remove(int), which removes by index, e.g. tag 1 drops
					// the second bitmap.
					mListItems.remove(pos.intValue());
					notifyDataSetChanged();

					PhotoReviewDataManager.getInstance().mListUploadImage.remove(pos);
					// GONE hides the upload list and frees its space once the manager's list holds
					// no images.
					if (PhotoReviewDataManager.getInstance().mListUploadImage.size() <= 0) {
						mActivity.mListViewUploadImage.setVisibility(View.GONE);
					}
				}
			}
		});
    	
    	
        return v;
    }
    
    /**
     * Caches a row's child views in the row tag, so findViewById runs only when the row is first
     * inflated.
     */
    private static final class UploadImageViewHolder {
    	RelativeLayout layoutList;
    	ImageView imgThumb;
    	ImageView imgBtnDelete;
    }
    
}
