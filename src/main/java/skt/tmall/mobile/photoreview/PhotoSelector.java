/*
 * Shows a grid of device images, lets the user pick up to a set number of them, and hands the
 * chosen paths to a shared manager. onCreate reads the limit from the PICK_NUM extra, builds the
 * grid and starts a loader that queries MediaStore images, most recently modified first. The
 * loader callbacks put each cursor into MyCursorAdapter. For each cell, bindView shows a default
 * thumbnail wrapped in an AsyncDrawable and starts a BitmapWorkerTask that loads a scaled bitmap
 * in the background. The drawable's weak link to its task lets a late result be dropped after the
 * cell is rebound. Taps toggle paths in mSelectedPhotoList, and OK copies them into
 * PhotoReviewImageEffectManager's list before finishing.
 */
package skt.tmall.mobile.photoreview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

import my.lorlelin.app.R;
import my.lorlelin.app.cache.HFileCacheUtilSingleton;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.util.LogHelper;

public class PhotoSelector  extends FragmentActivity implements 
LoaderManager.LoaderCallbacks, View.OnClickListener, AdapterView.OnItemClickListener{
	/**
	 * When non-null, it is encoded and appended as a path segment to the images URI in
	 * onCreateLoader.
	 */
	String mCurFilter;

	/**
	 * Kept equal to mSelectedPhotoList's size, because onItemClick changes both together.
	 */
	private int mNumSelectedPicture = 0;
	/**
	 * Selection limit; onCreate replaces it with the PICK_NUM extra, and only -1 maps back to 4.
	 */
	private int mNumSelect = 4;

	private TextView mTextViewSelectPicNum;
	private GridView mGridView;
	/**
	 * Selected file paths in tap order; the OK handler copies them in this order.
	 */
	private LinkedList<String> mSelectedPhotoList;


	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// check that the preload data is valid
		if (PreloadData.validatePreloadData(PhotoSelector.this) == false) {
			return;
		}
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photo_selector);  	
		
		mSelectedPhotoList = new LinkedList<String>();
		mGridView = (GridView) this.findViewById(R.id.gridView1);	
		mAdapter = new MyCursorAdapter(this);
		mGridView.setAdapter(mAdapter);
		
		mGridView.setOnItemClickListener(this);

		mTextViewSelectPicNum = (TextView)this.findViewById(R.id.tv_photo_selector_title);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Any value other than -1, including 0, is used as the limit as is.
		mNumSelect = bundle.getInt("PICK_NUM");
		 if(-1 == mNumSelect)	mNumSelect = 4;
		 
		ImageView imgBtnCancel = (ImageView)this.findViewById(R.id.imgview_photo_selector_cancel);
		imgBtnCancel.setOnClickListener(this);
		ImageView imgBtnOk = (ImageView)this.findViewById(R.id.imgview_photo_selector_ok);
		imgBtnOk.setOnClickListener(this);
		PhotoReviewDataManager.getInstance().resetGalleryDataState();
		
		setTextView();
		
		mDefaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.background_default_thumbnail);
		Resources r = getResources();
		// Converts the 120x77 dp thumbnail size to pixels for this density; BitmapWorkerTask
		// passes these sizes to the cache loader.
		mThumbnailWidth = (int) TypedValue.applyDimension(
		        TypedValue.COMPLEX_UNIT_DIP, IMAGE_THUMBNAIL_SIZE_DIP_WIDTH, r.getDisplayMetrics());
		mThumbnailHeight = (int) TypedValue.applyDimension(
		        TypedValue.COMPLEX_UNIT_DIP, IMAGE_THUMBNAIL_SIZE_DIP_HEIGHT, r.getDisplayMetrics());
		 
		// The cursor for loader id 0 arrives in onLoadFinished and is installed in the adapter.
		getSupportLoaderManager().initLoader(0, null, this);
	}

	@SuppressLint("SetTextI18n")
    private void setTextView() {
		if(mTextViewSelectPicNum != null) {
			StringBuilder stringBuilder = new StringBuilder();
			// Each format string takes one integer: the selected count and the limit.
			String selectedNum = String.format(getResources().getString(R.string.d_photo_selected), mNumSelectedPicture);
			String selectablePicNum = String.format(getResources().getString(R.string.d_photo_selector_select), mNumSelect);
			stringBuilder.append(selectedNum);
			stringBuilder.append(" ");
			stringBuilder.append(selectablePicNum);
			mTextViewSelectPicNum.setText(stringBuilder.toString());
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		String path = null;
		
		// CursorAdapter.getItem moves the shared cursor to this position, so the path read next
		// belongs to the tapped row.
		Cursor cursor =  (Cursor)mAdapter.getItem(position);
		if(cursor != null) {
			int ix  = cursor.getColumnIndex( MediaStore.Images.Media.DATA);
			path = cursor.getString(ix); 
			// Below the limit a tap toggles the path; at the limit a tap can only remove an
			// already selected path, so the count never exceeds mNumSelect. With a limit of 4 and
			// 4 picked, a new image does nothing and a picked one drops the count to 3.
			if (mNumSelectedPicture < mNumSelect) {
				
				if (mSelectedPhotoList.contains(path)) {
					mSelectedPhotoList.remove(path);
					mNumSelectedPicture--;
				}
				else {
					mSelectedPhotoList.add(path);
					mNumSelectedPicture++;
				}
				
			} else {
				if (mSelectedPhotoList.contains(path)) {
					mSelectedPhotoList.remove(path);
					mNumSelectedPicture--;
				}
			}
		}
		setTextView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgview_photo_selector_cancel: {
			Intent intent = getIntent();
			intent.putExtra("photo_selector_cancel", true);
			setResult(RESULT_CANCELED, intent);
			// Clearing the shared list on cancel stops earlier picks from reaching the caller.
			PhotoReviewImageEffectManager.getInstance().mListPhotoSelectedPath.clear();
			finish();
			break;
		}
		case R.id.imgview_photo_selector_ok: { 
			// At least one pick is required; otherwise a toast is shown and the screen stays open.
			if(this.mNumSelectedPicture > 0){
				PhotoReviewImageEffectManager.getInstance().mListPhotoSelectedPath.clear();
				// The data manager's limit becomes the number actually picked, and the shared list
				// is rebuilt in tap order.
				PhotoReviewDataManager.getInstance().mNumSelectLimit = this.mNumSelectedPicture;
				for(int i = 0; i < mNumSelectedPicture; i++)
					PhotoReviewImageEffectManager.getInstance().mListPhotoSelectedPath.add(mSelectedPhotoList.get(i));
				Intent intent = getIntent();
				intent.putExtra("photo_selector_ok", true);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				Toast.makeText(getApplicationContext(), R.string.d_photo_selector_select_alert, Toast.LENGTH_SHORT).show();
			}
			break;
		}
		}
	}
	
	Bitmap  mDefaultImage;
	final static int IMAGE_THUMBNAIL_SIZE_DIP_WIDTH = 120;
	final static int IMAGE_THUMBNAIL_SIZE_DIP_HEIGHT = 77;
	int mThumbnailWidth;
	int mThumbnailHeight;
	
	/**
	 * Placeholder that holds the default image plus a weak reference to the task loading the real
	 * thumbnail, so a view can report which task it currently belongs to without keeping that task
	 * alive.
	 */
	static class AsyncDrawable extends BitmapDrawable {
	    final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

	    public AsyncDrawable(Resources res, Bitmap bitmap,  BitmapWorkerTask bitmapWorkerTask) {
	        super(res, bitmap);
	        bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
	    }
	}
	
	/**
	 * Returns null for a null view, a drawable that is not an AsyncDrawable, or a task that has
	 * already been collected.
	 */
	static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
		if(imageView !=  null) {
	       Drawable drawable = imageView.getDrawable();
		   if (drawable instanceof AsyncDrawable) {
		        return ((AsyncDrawable)drawable).bitmapWorkerTaskReference.get();
		   }
		}
	    return null;
	
	}
	
	/**
	 * Loads one thumbnail from a file path in the background through the file cache util, scaled
	 * to mThumbnailWidth x mThumbnailHeight.
	 */
	final class BitmapWorkerTask extends AsyncTask<String, Void, Object> {
		private final WeakReference<ImageView> imageViewReference;
	    private String mFilePath = null;
	    
	    @Override
	    protected Object doInBackground(String... params) {
	        mFilePath = params[0];
	        
	        HFileCacheUtilSingleton.getInstance();
			return HFileCacheUtilSingleton.loadBitmapFromFile(
					new File(mFilePath),
					mThumbnailWidth,
					mThumbnailHeight);
	    }

	    @Override
	    protected void onPostExecute(Object bitmap) {
	        // A cancelled task discards its result.
	        if (isCancelled()) {
	        	bitmap = null;
	        }

	        if (bitmap != null) {
	            // If the view has been collected, getBitmapWorkerTask returns null, the identity
	            // check below fails and nothing is set.
	            final ImageView imageView = imageViewReference.get();
	            final BitmapWorkerTask bitmapWorkerTask =
	                    getBitmapWorkerTask(imageView);
	            // Change bitmap only if this task is still associated with the view
	            if (this == bitmapWorkerTask) {
	                imageView.setImageBitmap((Bitmap)bitmap);            
	                }
	            }
	    }

	    public BitmapWorkerTask(ImageView  imageView) {
	        imageViewReference = new WeakReference<ImageView>(imageView);
	    }
	}
	
	/**
	 * Starts with no cursor; the loader callbacks supply it.
	 */
	private  final class MyCursorAdapter extends CursorAdapter {
	    public MyCursorAdapter(Context context) {
	        super(context, null, false);
	    }

	    @Override
	    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
	        LayoutInflater inflater = 
	        		(LayoutInflater) PhotoSelector.this.getSystemService(
	        				Context.LAYOUT_INFLATER_SERVICE);
	        		
	        
	        View view = inflater.inflate(R.layout.review_photo_selector_grid_cell, null);
			
	        ImageView img = (ImageView)view.findViewById(R.id.imgview_photo_selector_thumbnail_cell);
	        
			// 4 dp of padding is 12 px at 480 dpi; FIT_XY stretches the thumbnail to fill the
			// cell.
			int padding = (int)PhotoReviewUtils.convertDpToPixel(PhotoSelector.this.getApplicationContext(), 4);
	        img.setPadding(padding, padding, padding, padding);
	        img.setScaleType(ImageView.ScaleType.FIT_XY);
	        
	        return view;
	    }

	    @Override
	    public final void bindView(View view, Context context, final Cursor cursor) {
	    	
	    	ImageView img = (ImageView)view.findViewById(R.id.imgview_photo_selector_thumbnail_cell);
	    	int ix  = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
	    	String imgPath = cursor.getString(ix); 
	        // The tag holds the path for the cell and is read straight back below.
	        img.setTag(imgPath);
	    	
	    	PhotoSelector selector = PhotoSelector.this;
    		String path = (String) img.getTag();
    		
    		if (path != null) {
    			final ImageView imageView = img;
    			final BitmapWorkerTask task1 = getBitmapWorkerTask(imageView);
    			boolean  isCancelled = false;
    			// taskPath is the path that was just stored in the tag, so the comparison always
    			// matches: any existing task is cancelled, and each bind starts exactly one new
    			// task.
    			if (task1 != null) {
    				String  taskPath = path;
    				if (taskPath != null && taskPath.equals(imageView.getTag())) {
 				       task1.cancel(true);
 				       isCancelled = true;
		 		    } else {
		 		    	isCancelled = false;
		 		    }
    			} else {
    				isCancelled = true;
    			}
    			
    			if (isCancelled == true) {
    				final BitmapWorkerTask task =  new BitmapWorkerTask(img);
    				final AsyncDrawable asyncDrawable =
    						new AsyncDrawable(selector.getResources(), selector.mDefaultImage, task);  	    			  	    			
    				// The placeholder is set before execute, so getBitmapWorkerTask returns this
    				// new task when its onPostExecute runs.
    				imageView.setImageDrawable(asyncDrawable);
    				task.execute(path);
    			}
    		} 
	    	
	    	LogHelper.d("11st-PhotoSelector","bindView called. imgPath:"+imgPath);

	    	
	    }
	    
	}
	
	MyCursorAdapter mAdapter;
	
	/**
	 * DATA gives the file path and _ID gives the _id column that CursorAdapter requires.
	 */
	static final String[] IMAGE_DATA_PROJECTION = {
		MediaStore.Images.Media.DATA  , MediaStore.Images.Media._ID
	};
	
	@Override
	public final Loader onCreateLoader(int id, Bundle args) {
		Uri baseUri;
		if (mCurFilter != null) {
			baseUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
	                Uri.encode(mCurFilter));
		} else {
			baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		}
		
		// No selection arguments are passed, so every image row is returned, most recently
		// modified first.
		CursorLoader cursorLoader = new CursorLoader(this, baseUri, IMAGE_DATA_PROJECTION, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " desc");
		return cursorLoader;
	}

	@Override
	public final void onLoadFinished(Loader loader, Object data) {
		Cursor c = (Cursor) data;

		// From HONEYCOMB on, swapCursor leaves the old cursor for the loader to close; on older
		// levels changeCursor is used, and the old cursor is closed explicitly if it is still
		// open.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mAdapter.swapCursor(c);
		} else {
			Cursor oldCursor = mAdapter.getCursor();

			mAdapter.changeCursor(c);

			if (oldCursor != null && !oldCursor.isClosed()) {
				oldCursor.close();
			}
		}
	}

	@Override
	public final void onLoaderReset(Loader loader) {
		// Detaching the cursor here stops the adapter from reading a cursor the loader is about to
		// release.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mAdapter.swapCursor(null);
		} else {
			Cursor oldCursor = mAdapter.getCursor();
			
			mAdapter.changeCursor(null);
			
			if (oldCursor != null && !oldCursor.isClosed()) {
				oldCursor.close();
			}
		}
	}
	
}
