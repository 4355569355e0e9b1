/*
 * Holds photo-review state in one lazily created shared instance. This covers the device image
 * list read from MediaStore with a selection flag per image, the selected and upload bitmaps,
 * coach-mark flags, a single loading dialog, and the previous page URL kept in preferences.
 * initGalleryData fills the list and then notifies the registered callback, and
 * resetGalleryDataState clears the selections. showLoading and hideLoading bracket long work such
 * as a camera capture.
 */
package skt.tmall.mobile.photoreview;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.LinkedList;

import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.manager.HBComponentManager;

public class PhotoReviewDataManager {
	private static final String TAG = PhotoReviewDataManager.class.getSimpleName();

	interface OnGalleryDBCallback {
		public void onGalleryDBCountCheck();
	}

	LinkedList<PhotoReviewGalleryImgData> mListGalleryData = null;
	private static PhotoReviewDataManager instance = null;
	public Bitmap mBmpSelectedOne = null;
	public Bitmap mBmpSelectedOneThumbnail = null;
	/**
	 * Called once per initGalleryData run, after every row has been added, if a callback is set.
	 */
	OnGalleryDBCallback mOnGalleryDBCallback;


	private PhotoReviewDataManager(){
		LogHelper.d(TAG, "PhotoReviewDataManager()");
		// Field initializers run before this body, so both lists are still null here and are
		// created.
		if(mListGalleryData == null)
			mListGalleryData = new LinkedList<PhotoReviewGalleryImgData>();

		if(mListUploadImage == null)
			mListUploadImage = new ArrayList<Bitmap>();

	}
	public static PhotoReviewDataManager getInstance(){
		LogHelper.d(TAG, "PhotoReviewDataManager().getInstance()");
		// Created on the first call and returned on every later one.
		if(instance == null){
			instance = new PhotoReviewDataManager();
		}
		return instance;
	}

	int mNumFrame = 2;
	int mNumSelectLimit = 2;

	public Bitmap mBmpUploadImage = null;
	public ArrayList<Bitmap> mListUploadImage = null;

	public boolean mIsUploadReady = false;

	public final void setBmpSelectedOne(Bitmap bmp){
		if(mBmpSelectedOne != null){
			mBmpSelectedOne = null;
		}
		mBmpSelectedOne = bmp;
	}
	
	public final void initGalleryData(Context context){
		String[] columns = { MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID };
		// The newest modified images come first in the list.
		final String orderBy = MediaStore.Images.Media.DATE_MODIFIED + " desc";
		Cursor imagecursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
				null, orderBy);

		if (imagecursor != null) {
			int image_column_index = imagecursor
					.getColumnIndex(MediaStore.Images.Media._ID);
			imagecursor.moveToFirst();

			// Rows are appended without clearing the list, so a second call adds each image again.
			// The second constructor argument stores the MediaStore id as text.
			for (int i = 0; i < imagecursor.getCount(); i++) {
				imagecursor.moveToPosition(i);

				int id = imagecursor.getInt(image_column_index);
				int dataColumnIndex = imagecursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				String thumbnailIndex = imagecursor
						.getString(dataColumnIndex);
				String path = thumbnailIndex;
				try {
					BitmapFactory.Options option = new BitmapFactory.Options();
					option.inSampleSize = 1;
					option.inPurgeable = true;
					option.inDither = true;
					mListGalleryData.add(new PhotoReviewGalleryImgData(path,
							String.valueOf(id)));
				} catch (OutOfMemoryError ome) {
				}
			}

			// Runs before the cursor is closed, and only when the query returned a cursor.
			if (mOnGalleryDBCallback != null) {
				mOnGalleryDBCallback.onGalleryDBCountCheck();
			}
			imagecursor.close();
		}
	}
	
	public final void resetGalleryDataState(){
		// Clears the selection flags but keeps the entries.
		for(int i = 0; i <mListGalleryData.size() ;i++){
			mListGalleryData.get(i).mStateSelected = false;
		}
	}

	private Dialog mLoadingDialog = null;

	public final void showLoading(Context context){
		// Built once as a non-cancelable dialog holding only a spinner, and reused until
		// hideLoading drops it; it keeps the context of the first caller.
		if(mLoadingDialog == null){
			mLoadingDialog = new Dialog(context, my.lorlelin.app.R.style.DialogTransparentTheme);
			ProgressBar pb = new ProgressBar(context);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			mLoadingDialog.addContentView(pb, lp);
			mLoadingDialog.setCancelable(false);
		}
		mLoadingDialog.show();
	}

	public final void hideLoading(){
		// A dialog that is not showing is kept for reuse; a showing one is dismissed and released,
		// so the next showLoading builds a new one.
		if(mLoadingDialog != null){
			if(mLoadingDialog.isShowing()){
				mLoadingDialog.dismiss();
				mLoadingDialog = null;
			}
		}
	}

	public boolean mIsEnableCouchMarkTake = false;
	public boolean mIsEnableCouchMarkOneEdit = false;
	public boolean mIsEnableCouchMarkPartEdit = false;

	public static void removePrevURL() {
		// Overwrites the saved URL with an empty string.
		HPreferences.setString("pref_photoreview_prev_url_value", "");
	}

	public static void savePrevURL() {
		// Saves the current browser's URL under the same key that removePrevURL overwrites.
		HPreferences.setString("pref_photoreview_prev_url_value",
				HBComponentManager.getInstance().mCurrentBrowser.currentUrl);
	}

}
