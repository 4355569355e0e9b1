/*
 * Drives a single-photo screen that can either take a picture with the camera or pick one from a
 * horizontal gallery strip, and also offers a frame-count selector. Making the view VISIBLE builds
 * a fresh camera preview inside the camera FrameLayout and starts it. Setting it GONE stops the
 * preview and empties that container. A captured or tapped image is decoded to a bitmap and stored
 * with its thumbnail in the PhotoReviewDataManager singleton, and the owning activity then
 * switches to layout 1. The 2 to 4 frame buttons store the count in the manager and switch to
 * layout 2. The gallery panel and the frame-select panel are toggles that close each other.
 */
package skt.tmall.mobile.photoreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;

import my.lorlelin.app.R;
import my.lorlelin.app.cache.HFileCacheUtilSingleton;
import my.lorlelin.app.util.LogHelper;

public class PhotoReviewTakeOne extends LinearLayout	implements View.OnClickListener,
														AdapterView.OnItemClickListener {

	private static final String TAG = PhotoReviewTakeOne.class.getSimpleName();
	private final Context 				mContext;
	
	final View 							mViewRoot;
	private final RelativeLayout 		mLayoutBottom;
	private final LinearLayout 			mLayoutMidGallery;
	private final RelativeLayout 		mLayoutMidFrameSelect;
	final RelativeLayout 				mLayoutCouchMarkTake;
	private final ImageView 			mImgBtnCouchMarkClose;
	private final PhotoReviewHorizontalListView 		mListViewGallery;
	final PhotoReviewListAdapterGallery 			mAdapterGallery;
	/**
	 * Not assigned in this class, so it must be set before any click, gallery tap or picture
	 * callback runs, because each of them dereferences it.
	 */
	PhotoReviewMain 					mActivity;
	/**
	 * Holds the flash state seen after the last successful capture, or -1 before any capture, so
	 * initCamera can carry it over to the next preview it builds.
	 */
	private int mPrevCameraFlash = -1;
	
	
	PhotoReviewCameraPreview 			mCameraPreview = null;
	
	/**
	 * Toggled between 0 and 1 by the camera-change button and passed to every new preview and to
	 * scaleBitmap. It also blocks the flash button while it is 1.
	 */
	int mCameraState;
	
	/**
	 * True while the gallery panel is open; it starts out true.
	 */
	private boolean mToggleMidLayoutGallery = true;
	/**
	 * True while the frame-select panel is open; opening either panel clears the other flag.
	 */
	private boolean mToggleMidLayoutFrameNum = false;
	boolean mIsEnableCouchMark = false;
	public boolean getCouchMarkState() {
		return mIsEnableCouchMark;
	}
	PhotoReviewDataManager.OnGalleryDBCallback mOnGalleryDBCallback;

	public PhotoReviewTakeOne(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LogHelper.d(TAG, "PhotoReviewTakeOne(Context, AttributeSet)");
		
		mContext = context;
		LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mViewRoot = vi.inflate(R.layout.photo_review_layout_take_one, this);
		
		LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.setLayoutParams(params);
		
		mLayoutBottom = (RelativeLayout)mViewRoot.findViewById(R.id.layout_sub_take_one_bottom);
		mLayoutMidGallery = (LinearLayout)mViewRoot.findViewById(R.id.calayout_mid_gallery);
		mLayoutMidFrameSelect = (RelativeLayout)mViewRoot.findViewById(R.id.calayout_mid_frame_select);
		mLayoutCouchMarkTake = (RelativeLayout)mViewRoot.findViewById(R.id.calayout_take_one_couch_mark);
		mLayoutCouchMarkTake.setOnClickListener(this);
		mImgBtnCouchMarkClose = (ImageView)mViewRoot.findViewById(R.id.imgbtn_camera_select_photo_couch_mark_close);
		mImgBtnCouchMarkClose.setOnClickListener(this);
		
		// The coach-mark overlay shows only while the manager's flag is false; tapping the overlay
		// or its close button asks the activity to disable it.
		if (false == PhotoReviewDataManager.getInstance().mIsEnableCouchMarkTake) {
			mLayoutCouchMarkTake.setVisibility(View.VISIBLE);
			mIsEnableCouchMark = true;
		} else {
			mLayoutCouchMarkTake.setVisibility(View.GONE);
			mIsEnableCouchMark = false;
		}
		
		mListViewGallery = (PhotoReviewHorizontalListView)mViewRoot.findViewById(R.id.list_take_one_gallery);
		// The adapter wraps the manager's shared gallery list, so a position from onItemClick
		// indexes that same list.
		mAdapterGallery = new PhotoReviewListAdapterGallery(mContext, PhotoReviewDataManager.getInstance().mListGalleryData);
		mListViewGallery.setAdapter(mAdapterGallery);
		mListViewGallery.setOnItemClickListener(this);
		
		// This preview is never attached to a container; initCamera replaces it each time the view
		// becomes visible.
		mCameraPreview = new PhotoReviewCameraPreview(mContext, mCameraState);
	}
	
	@Override
	public void setVisibility(int visibility) {
		if (View.VISIBLE == visibility) {
			
			// Slides the bottom bar in from one full parent width to the left over 200 ms.
			Animation animBottom = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f
					, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
					);
			animBottom.setDuration(200);
			animBottom.setInterpolator(new AccelerateInterpolator());
			mLayoutBottom.startAnimation(animBottom);
			
			// The preview is rebuilt before starting, because hiding the view stopped the old one
			// and removed it from the container.
			initCamera();
			mCameraPreview.startCamera();
			
		} else if (View.GONE == visibility) {
			
			Animation animBottom = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f
					, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
					); 
			animBottom.setDuration(200);
			animBottom.setInterpolator(new AccelerateInterpolator());
			mLayoutBottom.startAnimation(animBottom);
			
			mCameraPreview.stopCamera();
			
			// Emptying the camera container drops the stopped preview so the next show can add a
			// fresh one.
			FrameLayout frameLayout = (FrameLayout)mViewRoot.findViewById(R.id.camera);
			if (frameLayout != null) {
				frameLayout.setVisibility(View.VISIBLE);
				frameLayout.removeAllViews();
			}
		}
		
		// Only VISIBLE and GONE trigger the animation and camera work; INVISIBLE goes straight to
		// the superclass.
		super.setVisibility(visibility);
	}
	
	final void initCamera() {
		
		// A new preview on every call lets a changed mCameraState take effect, and removeAllViews
		// keeps only one preview in the container.
		mCameraPreview = new PhotoReviewCameraPreview(mContext, mCameraState);
		FrameLayout frameLayout = (FrameLayout)mViewRoot.findViewById(R.id.camera);
		frameLayout.setVisibility(View.VISIBLE);
		frameLayout.removeAllViews();
		frameLayout.addView(mCameraPreview);	
		
		// Skipped until a capture has recorded a flash state; afterwards the new preview inherits
		// it and the flash icon is refreshed.
		if (mPrevCameraFlash >= 0) {
			mCameraPreview.setFlashValue(mPrevCameraFlash);
			updateFlashButtonImage();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		LogHelper.d(TAG, "onItemClick(AdapterView<?> parent, View view, position: " + position + ", long id)");
		
		if (parent.getId() == mListViewGallery.getId()) {
			try {
				PhotoReviewDataManager.getInstance().showLoading(mContext);
				final String path = PhotoReviewDataManager.getInstance().mListGalleryData.get(position).mPath;
				LogHelper.d(TAG, "onItemClick(AdapterView<?> parent, View view, position: " + position + ", long id), path: " + path);
				// Decodes the file bounded to 1024 by 1024, which limits memory use; the
				// OutOfMemoryError catch below covers cases where this still fails.
				final Bitmap bitmap = HFileCacheUtilSingleton.getInstance().loadBitmapFromFile(new File(path), 1024, 1024);
				
				// A null or zero-width bitmap leaves the screen unchanged; the loading indicator
				// is still hidden on the next step.
				if (bitmap != null && bitmap.getWidth() > 0) {
					
					PhotoReviewDataManager.getInstance().setBmpSelectedOne(bitmap);
					Bitmap thumb = PhotoReviewUtils.getThumbnailBitmap(path);
					PhotoReviewDataManager.getInstance().mBmpSelectedOneThumbnail = thumb;
					
					// Marks the image as a gallery pick rather than a camera shot, as opposed to
					// the capture path, which sets both flags true.
					mActivity.mIsImageFit = false;
					mActivity.mIsCameraShotData = false;
					
					mActivity.setLayout(1);
				}
				
				PhotoReviewDataManager.getInstance().hideLoading();
			} catch (OutOfMemoryError e) {
				Log.e(TAG, "Fail to onPictureTaken.", e);
				PhotoReviewDataManager.getInstance().hideLoading();
				Toast.makeText(mActivity, R.string.error_photoreview_oom, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.calayout_take_one_couch_mark:
		case R.id.imgbtn_camera_select_photo_couch_mark_close:
			mActivity.disableCouchMarkTake();
			break;
		case R.id.photoreview_btn_bottom_1_frame:
			// pick a single photo from the photo selector
			Intent intentSelector = new Intent(mContext, PhotoSelector.class);
			// Asks the selector for exactly one photo; the result comes back to the activity under
			// request code 11.
			intentSelector.putExtra("PICK_NUM", 1);
			mActivity.startActivityForResult(intentSelector, 11);
			break;
		case R.id.photoreview_btn_bottom_2_frame:
			// The 3-frame and 4-frame cases repeat this step: store the count, close the frame
			// panel if it is open and reset its button to a transparent background with the normal
			// icon, then switch to layout 2.
			PhotoReviewDataManager.getInstance().mNumFrame = 2;
			
			if (true == mToggleMidLayoutFrameNum) {
				final ImageView imgBtnFrameSel = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_divison);
				mToggleMidLayoutFrameNum = false;
				mLayoutMidFrameSelect.setVisibility(View.GONE);
				imgBtnFrameSel.setBackgroundColor(Color.parseColor("#00FFFFFF"));
				imgBtnFrameSel.setImageResource(R.drawable.skt_mo_pr_take_btn_frame);
			}
			mActivity.setLayout(2);
			break;
		case R.id.photoreview_btn_bottom_3_frame:
			PhotoReviewDataManager.getInstance().mNumFrame = 3;
			
			if (true == mToggleMidLayoutFrameNum) {
				final ImageView imgBtnFrameSel = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_divison);
				mToggleMidLayoutFrameNum = false;
				mLayoutMidFrameSelect.setVisibility(View.GONE);
				imgBtnFrameSel.setBackgroundColor(Color.parseColor("#00FFFFFF"));
				imgBtnFrameSel.setImageResource(R.drawable.skt_mo_pr_take_btn_frame);
			}
			mActivity.setLayout(2);
			break;
		case R.id.photoreview_btn_bottom_4_frame:
			PhotoReviewDataManager.getInstance().mNumFrame = 4;
			
			if (true == mToggleMidLayoutFrameNum) {
				final ImageView imgBtnFrameSel = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_divison);
				mToggleMidLayoutFrameNum = false;
				mLayoutMidFrameSelect.setVisibility(View.GONE);
				imgBtnFrameSel.setBackgroundColor(Color.parseColor("#00FFFFFF"));
				imgBtnFrameSel.setImageResource(R.drawable.skt_mo_pr_take_btn_frame);
			}
			mActivity.setLayout(2);
			break;
		case R.id.photoreview_btn_bottom_divison:
			// Opening the frame panel first closes the gallery panel, and resets the gallery
			// button's icon, so the two never show together.
			mToggleMidLayoutFrameNum = !mToggleMidLayoutFrameNum;
			final ImageView imgBtnFrameSel = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_divison);
			if (true == mToggleMidLayoutFrameNum) {
				if (true == mToggleMidLayoutGallery) {
					mToggleMidLayoutGallery = false;
					mLayoutMidGallery.setVisibility(View.GONE);
					final ImageView view = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_gallery);
					view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
					view.setImageResource(R.drawable.skt_mo_pr_take_btn_gallery);
				}
				
				mLayoutMidFrameSelect.setVisibility(View.VISIBLE);
				mLayoutMidFrameSelect.setAnimation(PhotoReviewCustomAnimation.inFromBottomAnimation());
				
				imgBtnFrameSel.setBackgroundResource(R.drawable.skt_mo_pr_take_bg_2);
				imgBtnFrameSel.setImageResource(R.drawable.skt_mo_pr_take_btn_frame_push);
			} else {
				mLayoutMidFrameSelect.setAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
				mLayoutMidFrameSelect.setVisibility(View.GONE);
				
				imgBtnFrameSel.setBackgroundColor(Color.parseColor("#00FFFFFF"));
				imgBtnFrameSel.setImageResource(R.drawable.skt_mo_pr_take_btn_frame);
			}
			
			break;
			
		case R.id.photoreview_btn_bottom_gallery:
			// This mirrors the frame toggle: opening the gallery closes the frame panel first.
			mToggleMidLayoutGallery = !mToggleMidLayoutGallery;
			final ImageView view = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_gallery);
			if (true == mToggleMidLayoutGallery) {
				if (true == mToggleMidLayoutFrameNum) {
					mToggleMidLayoutFrameNum = false;
					mLayoutMidFrameSelect.setVisibility(View.GONE);
					final ImageView imgBtnFrameSele = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_divison);
					imgBtnFrameSele.setBackgroundColor(Color.parseColor("#00FFFFFF"));
					imgBtnFrameSele.setImageResource(R.drawable.skt_mo_pr_take_btn_frame);
				}
				mLayoutMidGallery.setVisibility(View.VISIBLE);
				mLayoutMidGallery.setAnimation(PhotoReviewCustomAnimation.inFromBottomAnimation());
				view.setImageResource(R.drawable.skt_mo_pr_take_btn_gallery_push);
			} else {
				mLayoutMidGallery.setAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
				mLayoutMidGallery.setVisibility(View.GONE);
				view.setImageResource(R.drawable.skt_mo_pr_take_btn_gallery);
			}
			break;
		case R.id.photoreview_btn_bottom_center_camera:
			// Capture is asynchronous. The loading indicator shown next is hidden in
			// pictureCallback, either after a successful scale or on OutOfMemoryError.
			mCameraPreview.Capture(pictureCallback);
			PhotoReviewDataManager.getInstance().showLoading(mContext);
			break;
		case R.id.photoreview_top_camera_change:
			if (!mActivity.mIsOnlyFrontCamera) {
				// Flips between 0 and 1, for example 0 becomes 1 and 1 becomes 0, then rebuilds
				// the preview with the new value.
				mCameraState = (mCameraState == 0) ? 1 : 0;
				
				initCamera();
			} else {
				Toast.makeText(mContext, R.string.photoreview_photo_only_front_camera, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.imgbtn_take_one_back:
			mActivity.finish();
			break;
		case R.id.photoreview_top_camera_flash:
			// Flash changes are allowed only when the preview reports a usable flash and
			// mCameraState is not 1; otherwise a toast is shown.
			if (mCameraPreview.isUsableFlash() && mCameraState != 1) {
				mCameraPreview.changeFlashState();
				updateFlashButtonImage();
				
			} else {
				Toast.makeText(mContext, R.string.error_no_free_space, Toast.LENGTH_SHORT).show();
			}
			
			break;
		}
	}

	private void updateFlashButtonImage() {
		final ImageView imgBtnCamera = (ImageView) mViewRoot.findViewById(R.id.photoreview_top_camera_flash);
		// Maps preview flash states 0, 1 and 2 to their icons; any other value leaves the current
		// icon.
		switch(mCameraPreview.getFlashState()) {
		case 0: imgBtnCamera.setImageResource(R.drawable.skt_mo_pr_take_btn_flash1); break;
		case 1: imgBtnCamera.setImageResource(R.drawable.skt_mo_pr_take_btn_flash3); break;
		case 2: imgBtnCamera.setImageResource(R.drawable.skt_mo_pr_take_btn_flash2); break;
		}
	}
	
	final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
		
		@Override
		public final void onPictureTaken(final byte[] data, final Camera camera) {

			try {
				
				// Null data skips the whole handler.
				if (data != null) {
					
					Camera.Parameters params = camera.getParameters();
					
					try {
						// Turns flash off after the shot if the camera reports a flash mode. The
						// parameters are applied only when mIsOnlyFrontCamera is false, and a
						// RuntimeException from that step is absorbed.
						if (params.getFlashMode() != null) {
							params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);								
						}
						
						if (!mActivity.mIsOnlyFrontCamera) {
							camera.setParameters(params);	
						}
						
					}
					catch (RuntimeException e) {
						camera.getParameters();							
					}
					
					camera.startPreview();
					camera.stopPreview();
					
					// Scales the JPEG bytes to the preview's current width and height, with
					// mCameraState passed in as well.
					final Bitmap destBmp = PhotoReviewUtils.scaleBitmap(mContext, data, mCameraPreview.getWidth(), mCameraPreview.getHeight(), mCameraState);
					
					if (destBmp != null) {
						PhotoReviewDataManager.getInstance().setBmpSelectedOne(destBmp);
						final Bitmap bmpThumb = PhotoReviewUtils.getThumbnailBitmap(data);
						PhotoReviewDataManager.getInstance().mBmpSelectedOneThumbnail = bmpThumb;
						PhotoReviewDataManager.getInstance().hideLoading();
						// Recorded so the next initCamera restores this flash setting on the
						// rebuilt preview.
						mPrevCameraFlash = mCameraPreview.getFlashState();

						// Marks the image as a camera shot, unlike the gallery path, which sets
						// both flags false.
						mActivity.mIsImageFit = true;
						mActivity.mIsCameraShotData = true;
						mActivity.setLayout(1);
					}
				}
				
			} catch (OutOfMemoryError e) {
				Log.e(TAG, "Fail to onPictureTaken.", e);
				PhotoReviewDataManager.getInstance().hideLoading();
				Toast.makeText(mActivity, R.string.error_photoreview_oom, Toast.LENGTH_SHORT).show();
			}
		}
	};

}
