/*
 * Runs a three-screen photo review flow inside one activity: a capture screen (state 0), a
 * single-photo editor (state 1) and a multi-frame template editor (state 2). All three views come
 * from one content layout, and only visibility changes between them. onCreate gives each screen a
 * back reference to the activity, registers the screen itself as the click listener for its
 * buttons, and picks the starting camera from the facing of camera 0. setLayout switches screens
 * and records where back should return, and onBackPressed first dismisses a showing couch mark
 * before stepping back or exiting. Gallery picks return through onActivityResult and are routed by
 * the current screen, while onDestroy sets the result and releases cameras and bitmaps.
 */
package skt.tmall.mobile.photoreview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import my.lorlelin.app.R;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.photoreview.PhotoReviewJson;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;

public class PhotoReviewMain extends Activity {
    private static final String TAG = PhotoReviewMain.class.getSimpleName();
    private PhotoReviewTakeOne mLayoutPhotoTakeOne;
    private PhotoReviewTakeOneEdit mLayoutPhotoTakeOneEdit;
    private PhotoReviewTakePartLayer mLayoutPhotoTakePartLayer;
    /**
     * Screen now shown: 0 capture, 1 single edit, 2 part layer; setLayout and onActivityResult
     * branch on it.
     */
    private int mStateLayout = 0;
    /**
     * Where back goes: -1 while on the capture screen, which makes back leave the activity, and 0
     * from either editor.
     */
    private int mPrevStateLayout = -1;
    private boolean mIsReadyUpload = false;
    boolean mIsImageFit = false;
    boolean mIsCameraShotData = false;
    /**
     * Set when camera 0 faces front; both camera screens read it through their mActivity
     * reference.
     */
    boolean mIsOnlyFrontCamera = false;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When validation fails, none of the setup below runs and the three screen fields stay
        // null, which is why onDestroy null-checks them.
        if (PreloadData.validatePreloadData(this)) {
            LogHelper.d(TAG, "onCreate()");
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.photo_review_main);
            // Loads the saved couch mark flags into the shared data manager before any screen is
            // used; the disable methods below write these flags as true.
            boolean state_couch_take = HPreferences.getBoolean("pref_couch_mark_take_value", false);
            PhotoReviewDataManager.getInstance().mIsEnableCouchMarkTake = state_couch_take;
            boolean state_couch_one_edit = HPreferences.getBoolean("pref_couch_mark_one_edit_value", false);
            PhotoReviewDataManager.getInstance().mIsEnableCouchMarkOneEdit = state_couch_one_edit;
            boolean state_couch_part_edit = HPreferences.getBoolean("pref_couch_mark_part_edit_value", false);
            PhotoReviewDataManager.getInstance().mIsEnableCouchMarkPartEdit = state_couch_part_edit;
            try {
                // Probes camera 0; a device whose first camera faces front is treated as
                // front-only.
                Camera.CameraInfo ci = new Camera.CameraInfo();
                Camera.getCameraInfo(0, ci);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    this.mIsOnlyFrontCamera = true;
                }
                PhotoReviewImageEffectManager.getInstance().initFilterStateList(getApplicationContext());
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
                LogHelper.e(TAG, "onCreate(..), NoClassDefFoundError: " + e.getLocalizedMessage());
                finish();
            } catch (Exception e2) {
                e2.printStackTrace();
                LogHelper.e(TAG, "onCreate(..), NoClassDefFoundError: " + e2.getLocalizedMessage());
                finish();
            }
            this.mLayoutPhotoTakeOne = ((PhotoReviewTakeOne) findViewById(R.id.layout_photo_take_one));
            PhotoReviewTakeOne mLayoutPhotoTakeOne = this.mLayoutPhotoTakeOne;
            // Must be set before the next line, because the front-only flag is read through this
            // reference.
            mLayoutPhotoTakeOne.mActivity = this;
            if (mLayoutPhotoTakeOne.mActivity.mIsOnlyFrontCamera) {
                // Camera state 1 selects the front camera when it is the only choice, 0 otherwise;
                // the part layer below repeats the same mapping.
                mLayoutPhotoTakeOne.mCameraState = 1;
            } else {
                mLayoutPhotoTakeOne.mCameraState = 0;
            }
            // The preview gets the chosen state before initCamera runs on this screen.
            mLayoutPhotoTakeOne.mCameraPreview.setCameraState(mLayoutPhotoTakeOne.mCameraState);
            // The same callback object is kept on the data manager singleton so code that holds
            // only the manager can reach this screen's gallery handling.
            mLayoutPhotoTakeOne.mOnGalleryDBCallback = new PhotoReviewTakeOneGalleryCallback(mLayoutPhotoTakeOne);
            PhotoReviewDataManager.getInstance().mOnGalleryDBCallback = mLayoutPhotoTakeOne.mOnGalleryDBCallback;
            mLayoutPhotoTakeOne.initCamera();
            ((ImageView) mLayoutPhotoTakeOne.mViewRoot.findViewById(R.id.imgbtn_take_one_back)).setOnClickListener(mLayoutPhotoTakeOne);
            ((ImageView) mLayoutPhotoTakeOne.mViewRoot.findViewById(R.id.photoreview_top_camera_change)).setOnClickListener(mLayoutPhotoTakeOne);
            ((ImageView) mLayoutPhotoTakeOne.mViewRoot.findViewById(R.id.photoreview_top_camera_flash)).setOnClickListener(mLayoutPhotoTakeOne);
            ((RelativeLayout) mLayoutPhotoTakeOne.mViewRoot.findViewById(R.id.photoreview_btn_bottom_1_frame)).setOnClickListener(mLayoutPhotoTakeOne);
            ((RelativeLayout) mLayoutPhotoTakeOne.mViewRoot.findViewById(R.id.photoreview_btn_bottom_2_frame)).setOnClickListener(mLayoutPhotoTakeOne);
            ((RelativeLayout) mLayoutPhotoTakeOne.mViewRoot.findViewById(R.id.photoreview_btn_bottom_3_frame)).setOnClickListener(mLayoutPhotoTakeOne);
            ((RelativeLayout) mLayoutPhotoTakeOne.mViewRoot.findViewById(R.id.photoreview_btn_bottom_4_frame)).setOnClickListener(mLayoutPhotoTakeOne);
            ImageView view = (ImageView) mLayoutPhotoTakeOne.mViewRoot.findViewById(R.id.photoreview_btn_bottom_divison);
            view.setOnClickListener(mLayoutPhotoTakeOne);
            // Only the capture screen's divider button also gets its image set here.
            view.setImageResource(R.drawable.skt_mo_pr_take_btn_frame);
            ((ImageView) mLayoutPhotoTakeOne.mViewRoot.findViewById(R.id.photoreview_btn_bottom_center_camera)).setOnClickListener(mLayoutPhotoTakeOne);
            ((ImageView) mLayoutPhotoTakeOne.mViewRoot.findViewById(R.id.photoreview_btn_bottom_gallery)).setOnClickListener(mLayoutPhotoTakeOne);

            this.mLayoutPhotoTakeOneEdit = ((PhotoReviewTakeOneEdit) findViewById(R.id.layout_photo_take_one_edit));
            PhotoReviewTakeOneEdit mLayoutPhotoTakeOneEdit = this.mLayoutPhotoTakeOneEdit;
            // The editor gets only the back reference; it has no camera state.
            mLayoutPhotoTakeOneEdit.mActivity = this;
            ((ImageView) mLayoutPhotoTakeOneEdit.mViewRoot.findViewById(R.id.imgbtn_photo_one_edit_again)).setOnClickListener(mLayoutPhotoTakeOneEdit);
            ((RelativeLayout) mLayoutPhotoTakeOneEdit.mViewRoot.findViewById(R.id.photoreview_btn_bottom_edit_filter)).setOnClickListener(mLayoutPhotoTakeOneEdit);
            ((RelativeLayout) mLayoutPhotoTakeOneEdit.mViewRoot.findViewById(R.id.photoreview_btn_bottom_edit_sticker)).setOnClickListener(mLayoutPhotoTakeOneEdit);
            ((RelativeLayout) mLayoutPhotoTakeOneEdit.mViewRoot.findViewById(R.id.photoreview_btn_bottom_edit_text)).setOnClickListener(mLayoutPhotoTakeOneEdit);
            ((ImageView) mLayoutPhotoTakeOneEdit.mViewRoot.findViewById(R.id.photoreview_btn_top_save)).setOnClickListener(mLayoutPhotoTakeOneEdit);

            this.mLayoutPhotoTakePartLayer = ((PhotoReviewTakePartLayer) findViewById(R.id.layout_photo_take_part_layer));
            PhotoReviewTakePartLayer mLayoutPhotoTakePartLayer = this.mLayoutPhotoTakePartLayer;
            // The part layer gets the same back reference and camera mapping, but initCamera is
            // not called here and bottom_1_frame gets no listener.
            mLayoutPhotoTakePartLayer.mActivity = this;
            if (mLayoutPhotoTakePartLayer.mActivity.mIsOnlyFrontCamera) {
                mLayoutPhotoTakePartLayer.mCameraState = 1;
            } else {
                mLayoutPhotoTakePartLayer.mCameraState = 0;
            }
            ((ImageView) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.imgbtn_take_one_back)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((ImageView) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_top_camera_change)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((ImageView) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_top_camera_flash)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((ImageView) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_top_edit_back)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((RelativeLayout) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_bottom_2_frame)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((RelativeLayout) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_bottom_3_frame)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((RelativeLayout) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_bottom_4_frame)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((ImageView) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_bottom_divison)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((ImageView) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_bottom_center_camera)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((ImageView) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_bottom_gallery)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((RelativeLayout) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_bottom_edit_template)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((RelativeLayout) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_bottom_edit_filter)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((RelativeLayout) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_bottom_edit_sticker)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((RelativeLayout) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_bottom_edit_text)).setOnClickListener(mLayoutPhotoTakePartLayer);
            ((ImageView) mLayoutPhotoTakePartLayer.mViewRoot.findViewById(R.id.photoreview_btn_top_save)).setOnClickListener(mLayoutPhotoTakePartLayer);

            // finish() only schedules the close.
            if (PhotoReviewJson.getInstance().mListRadioBtnItem.isEmpty()) {
                finish();
            }
        }
    }

    /**
     * Marks the capture guide as seen both in memory and in preferences, then hides it
     * only if its view exists.
     */
    public final void disableCouchMarkTake() {
        PhotoReviewDataManager.getInstance().mIsEnableCouchMarkTake = true;
        HPreferences.setBoolean("pref_couch_mark_take_value", true);
        PhotoReviewTakeOne mLayoutPhotoTakeOne = this.mLayoutPhotoTakeOne;
        if (mLayoutPhotoTakeOne.mLayoutCouchMarkTake != null) {
            mLayoutPhotoTakeOne.mLayoutCouchMarkTake.setVisibility(View.GONE);
            mLayoutPhotoTakeOne.mIsEnableCouchMark = false;
        }
    }

    /**
     * Same pattern as disableCouchMarkTake, for the single-photo editor: the flag is saved as true
     * even when the overlay view was never created.
     */
    public final void disableCouchMarkOneEdit() {
        PhotoReviewDataManager.getInstance().mIsEnableCouchMarkOneEdit = true;
        HPreferences.setBoolean("pref_couch_mark_one_edit_value", true);
        PhotoReviewTakeOneEdit mLayoutPhotoTakeOneEdit = this.mLayoutPhotoTakeOneEdit;
        if (mLayoutPhotoTakeOneEdit.mLayoutCouchMarkOneEdit != null) {
            mLayoutPhotoTakeOneEdit.mLayoutCouchMarkOneEdit.setVisibility(View.GONE);
            mLayoutPhotoTakeOneEdit.mIsEnableCouchMark = false;
        }
    }

    /**
     * Same pattern for the part-layer editor's couch mark.
     */
    public final void disableCouchMarkPartEdit() {
        PhotoReviewDataManager.getInstance().mIsEnableCouchMarkPartEdit = true;
        HPreferences.setBoolean("pref_couch_mark_part_edit_value", true);
        PhotoReviewTakePartLayer mLayoutPhotoTakePartLayer = this.mLayoutPhotoTakePartLayer;
        if (mLayoutPhotoTakePartLayer.mLayoutCouchMarkPartEdit != null) {
            mLayoutPhotoTakePartLayer.mLayoutCouchMarkPartEdit.setVisibility(View.GONE);
            mLayoutPhotoTakePartLayer.mIsEnableCouchMark = false;
        }
    }

    /**
     * Back is handled in priority order. A showing couch mark is dismissed first and nothing else
     * happens. On the capture screen, back then resets filter state and leaves. From an editor, it
     * returns to mPrevStateLayout. Example: on the part layer with its couch mark hidden,
     * mPrevStateLayout is 0, so setLayout(0) runs.
     */
    @Override
    public void onBackPressed() {
        // -1 is both the initial value and what setLayout(0) stores, so this branch means the
        // capture screen is showing.
        if (this.mPrevStateLayout == -1) {
            if (this.mLayoutPhotoTakeOne.getCouchMarkState()) {
                disableCouchMarkTake();
            } else {
                // Filter state lives in a singleton, so it is reset here before the activity goes
                // away.
                PhotoReviewImageEffectManager.getInstance().resetListState();
                super.onBackPressed();
            }
        } else if (1 == this.mStateLayout && this.mLayoutPhotoTakeOneEdit.getCouchMarkState()) {
            disableCouchMarkOneEdit();
        } else if (2 == this.mStateLayout && this.mLayoutPhotoTakePartLayer.getCouchMarkState()) {
            disableCouchMarkPartEdit();
        } else {
            // Going back to state 0 also discards the part layer's template and stickers, as done
            // in setLayout.
            setLayout(this.mPrevStateLayout);
        }
    }

    @Override
    protected void onDestroy() {
        // The result reuses the launching intent.
        Intent intent_ok = getIntent();
        // The else condition is the exact negation, so one of the two results is set on every
        // destroy.
        if (true == this.mIsReadyUpload) {
            intent_ok.putExtra("upload_ready", true);
            setResult(RESULT_OK, intent_ok);
            this.mIsReadyUpload = false;
        } else if (!this.mIsReadyUpload) {
            intent_ok.putExtra("upload_not_ready", true);
            setResult(RESULT_CANCELED, intent_ok);
        }
        PhotoReviewTakeOne mLayoutPhotoTakeOne = this.mLayoutPhotoTakeOne;
        // Each camera screen's preview is destroyed separately, since both hold their own camera
        // preview.
        if (mLayoutPhotoTakeOne != null && mLayoutPhotoTakeOne.mCameraPreview != null) {
            mLayoutPhotoTakeOne.mCameraPreview.destroyCamera();
        }
        PhotoReviewTakePartLayer mLayoutPhotoTakePartLayer = this.mLayoutPhotoTakePartLayer;
        if (mLayoutPhotoTakePartLayer != null && mLayoutPhotoTakePartLayer.mCameraPreview != null) {
            mLayoutPhotoTakePartLayer.mCameraPreview.destroyCamera();
        }
        PhotoReviewTakeOneEdit mLayoutPhotoTakeOneEdit = this.mLayoutPhotoTakeOneEdit;
        // The loading indicator is hidden even when the editor view is absent.
        PhotoReviewDataManager.getInstance().hideLoading();
        if (mLayoutPhotoTakeOneEdit != null && mLayoutPhotoTakeOneEdit.mImgViewPhoto != null) {
            PhotoReviewUtils.recycleImageView(mLayoutPhotoTakeOneEdit.mImgViewPhoto);
        }
        // After the editor photo is recycled, the whole view tree under the window is walked for
        // recycling, then a collection is requested.
        RecycleUtils.recursiveRecycle(getWindow().getDecorView());
        System.gc();
        super.onDestroy();
    }

    /**
     * Shows one screen and hides the other two. For values other than 0–2, the state is still
     * stored but visibility and mPrevStateLayout stay unchanged.
     */
    public final void setLayout(int iState) {
        this.mStateLayout = iState;
        switch (iState) {
            case 0:
                this.mLayoutPhotoTakeOne.setVisibility(View.VISIBLE);
                this.mLayoutPhotoTakeOneEdit.setVisibility(View.GONE);
                this.mLayoutPhotoTakePartLayer.setVisibility(View.GONE);
                this.mPrevStateLayout = -1;
                // Returning to capture throws away the part-layer edit: filters reset, template
                // frames and stickers cleared, the template rebuilt, delete buttons removed,
                // layout 0 chosen and the sticker view redrawn. The clears come before
                // initTemplate so the rebuild starts from empty lists.
                PhotoReviewImageEffectManager.getInstance().resetListState();
                PhotoReviewTakePartLayer mLayoutPhotoTakePartLayer = this.mLayoutPhotoTakePartLayer;
                mLayoutPhotoTakePartLayer.mTemplateLayout.clear();
                mLayoutPhotoTakePartLayer.mStickerLayout.mListSticker.clear();
                mLayoutPhotoTakePartLayer.initTemplate();
                mLayoutPhotoTakePartLayer.removeDeleteBtns();
                mLayoutPhotoTakePartLayer.changeLayout(0);
                mLayoutPhotoTakePartLayer.mStickerLayout.invalidate();
                return;
            case 1:
                // Entering either editor rebuilds the filter state list, so each edit session
                // starts from a fresh list.
                PhotoReviewImageEffectManager.getInstance().initFilterStateList(getApplicationContext());
                this.mLayoutPhotoTakeOne.setVisibility(View.GONE);
                this.mLayoutPhotoTakeOneEdit.setVisibility(View.VISIBLE);
                this.mLayoutPhotoTakePartLayer.setVisibility(View.GONE);
                this.mPrevStateLayout = 0;
                return;
            case 2:
                PhotoReviewImageEffectManager.getInstance().initFilterStateList(getApplicationContext());
                this.mLayoutPhotoTakePartLayer.setVisibility(View.VISIBLE);
                this.mLayoutPhotoTakeOne.setVisibility(View.GONE);
                this.mLayoutPhotoTakeOneEdit.setVisibility(View.GONE);
                this.mPrevStateLayout = 0;
                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles request code 11, and only when the selector reports success through the
        // photo_selector_ok extra.
        if (requestCode == 11 && resultCode == RESULT_OK && true == data.getBooleanExtra("photo_selector_ok", false)) {
            if (this.mStateLayout == 0) {
                // On the capture screen, only exactly one picked path moves on to the editor; zero
                // or several picks are ignored here.
                if (PhotoReviewImageEffectManager.getInstance().mListPhotoSelectedPath.size() == 1) {
                    PhotoReviewTakeOneEdit mLayoutPhotoTakeOneEdit = this.mLayoutPhotoTakeOneEdit;
                    // The photo loader is posted to the view's queue, so it runs after this method
                    // has stored the thumbnail and switched to state 1.
                    mLayoutPhotoTakeOneEdit.mImgViewPhoto.post(new PhotoReviewTakeOneEditPhotoLoader(mLayoutPhotoTakeOneEdit));
                    try {
                        String path = PhotoReviewImageEffectManager.getInstance().mListPhotoSelectedPath.get(0);
                        getApplicationContext();
                        Bitmap bmpThumb = PhotoReviewUtils.getThumbnailBitmap(path);
                        PhotoReviewDataManager.getInstance().mBmpSelectedOneThumbnail = bmpThumb;
                        setLayout(1);
                    } catch (OutOfMemoryError e) {
                        Log.e(TAG, "Fail to onActivityResult.", e);
                        Toast.makeText(getApplicationContext(), R.string.photoreview_out_of_memory, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } else if (2 == this.mStateLayout) {
                PhotoReviewTakePartLayer mLayoutPhotoTakePartLayer = this.mLayoutPhotoTakePartLayer;
                try {
                    SparseArray array = new SparseArray();
                    SparseArray array1 = new SparseArray();
                    if (PhotoReviewImageEffectManager.getInstance().mListPhotoSelectedPath.size() > 0) {
                        // Collect the frames that are still empty or currently selected
                        if (mLayoutPhotoTakePartLayer.mTemplateLayout.getFrameImages().size() > 1) {
                            for (int i = 0; i < mLayoutPhotoTakePartLayer.mTemplateLayout.getFrameImages().size(); i++) {
                                if (mLayoutPhotoTakePartLayer.mTemplateLayout.getFrameImages().valueAt(i) == null) {
                                    array1.append(i, Integer.valueOf(i));
                                } else if (1 == mLayoutPhotoTakePartLayer.mListFrameState.get(i).intValue()) {
                                    array1.append(i, Integer.valueOf(i));
                                }
                            }
                        }
                        if (PhotoReviewImageEffectManager.getInstance().mListPhotoSelectedPath.size() > 0) {
                            for (int i = 0; i < PhotoReviewImageEffectManager.getInstance().mListPhotoSelectedPath.size(); i++) {
                                // Photo i is scaled to the rect of the i-th collected frame, so
                                // each bitmap matches its destination size.
                                int width = mLayoutPhotoTakePartLayer.mTemplateLayout.getFrameRect(((Integer) array1.valueAt(i)).intValue()).width();
                                int height = mLayoutPhotoTakePartLayer.mTemplateLayout.getFrameRect(((Integer) array1.valueAt(i)).intValue()).height();
                                String s = PhotoReviewImageEffectManager.getInstance().mListPhotoSelectedPath.get(i);
                                Bitmap bitmap = PhotoReviewUtils.scaleBitmap(s, width, height);
                                Bitmap bitmap1 = PhotoReviewUtils.getThumbnailBitmap(s);
                                // Overwritten for each photo, so the shared thumbnail ends up
                                // being the last picked photo's.
                                PhotoReviewDataManager.getInstance().mBmpSelectedOneThumbnail = bitmap1;
                                array.append(i, bitmap);
                            }
                        }
                        // All bitmaps are built before any frame is assigned. An OutOfMemoryError
                        // while scaling therefore leaves every frame unchanged. State 2 marks a
                        // frame as filled.
                        for (int i = 0; i < array.size(); i++) {
                            mLayoutPhotoTakePartLayer.mTemplateLayout.setFrameImage(((Integer) array1.valueAt(i)).intValue(), (Bitmap) array.valueAt(i));
                            mLayoutPhotoTakePartLayer.mListFrameState.set(((Integer) array1.valueAt(i)).intValue(), Integer.valueOf(2));
                        }
                        mLayoutPhotoTakePartLayer.initCameraIcons();
                        // When every frame is filled, the camera button becomes save and delete
                        // buttons appear. Otherwise the next free frame is made transparent and
                        // given state 1, so the next pick or shot targets it.
                        if (mLayoutPhotoTakePartLayer.checkFulledFrame()) {
                            mLayoutPhotoTakePartLayer.switchBtnCameraOrSave();
                            mLayoutPhotoTakePartLayer.initDeleteBtns();
                        } else if (-1 != mLayoutPhotoTakePartLayer.getNextTemplateIndex()) {
                            mLayoutPhotoTakePartLayer.mIndexSelectedFrame = mLayoutPhotoTakePartLayer.getNextTemplateIndex();
                            mLayoutPhotoTakePartLayer.mTemplateLayout.requestTransparentFrame(mLayoutPhotoTakePartLayer.mIndexSelectedFrame, true);
                            mLayoutPhotoTakePartLayer.mListFrameState.set(mLayoutPhotoTakePartLayer.mIndexSelectedFrame, Integer.valueOf(1));
                        }
                    }
                } catch (OutOfMemoryError e2) {
                    Log.e("PRTakePartLayer", "Fail to onPictureTaken.", e2);
                    Toast.makeText(mLayoutPhotoTakePartLayer.mActivity, R.string.photoreview_out_of_memory, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
