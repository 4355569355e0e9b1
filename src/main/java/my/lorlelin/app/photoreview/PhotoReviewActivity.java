/*
 * Runs a review-writing screen. The user picks a status from a radio group, enters or picks a
 * title, writes content, attaches images, and submits everything as one multipart upload. Form
 * options, limits, hints and field names come from the shared PhotoReviewJson singleton. Images
 * and editor assets live in the PhotoReviewDataManager and PhotoReviewImageEffectManager
 * singletons; onCreate empties the upload list and onDestroy empties the lists of all three, so
 * nothing carries into the next instance. Attaching first asks for camera and storage permissions,
 * then opens PhotoReviewMain for result. Submitting validates the form, then an AsyncTask sends
 * the request while a Handler moves progress callbacks onto the UI thread.
 */
package my.lorlelin.app.photoreview;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import my.lorlelin.app.R;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.network.MultipartUtil;
import skt.tmall.mobile.network.NetworkUtil;
import skt.tmall.mobile.photoreview.PhotoReviewDataManager;
import skt.tmall.mobile.photoreview.PhotoReviewHorizontalListView;
import skt.tmall.mobile.photoreview.PhotoReviewImageEffectManager;
import skt.tmall.mobile.photoreview.PhotoReviewMain;
import skt.tmall.mobile.photoreview.PhotoReviewStickerData;
import skt.tmall.mobile.photoreview.PhotoReviewTextColorData;
import skt.tmall.mobile.photoreview.PhotoReviewUtils;
import skt.tmall.mobile.photoreview.RecycleUtils;
import skt.tmall.mobile.util.AlertUtil;
import skt.tmall.mobile.util.Trace;
import skt.tmall.mobile.view.CustomEditText;

/**
 * Acts as its own click and focus listener, so onClick and onFocusChange dispatch on view ids. The
 * navigation bar views and mHeader used here are not declared in this class, so they are inherited
 * from PhotoReviewBaseActivity.
 */
public class PhotoReviewActivity extends PhotoReviewBaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    private static final String LOG_TAG = "11st-PhotoReviewActivity";

    /**
     * Static, so it stays true for the life of the process once set; the block it guards in
     * onCreate runs only for the first instance created.
     */
    static boolean initImageLoaderInited = false;

    private Activity mActivity;
    private RadioGroup mRadioGroup;
    /**
     * Position of the checked child in mRadioGroup. It is also used as an index into
     * PhotoReviewJson.mListRadioBtnItem for title suggestions and for the upload, so the group's
     * children and that list must line up. It starts at 0 because onCreate checks the first child.
     */
    int mSelectedRadioBtnIndex = 0;
    private RelativeLayout mImgBtnReview;

    private Button mBtnSelectTitle;
    CustomEditText mEtTitle;
    /**
     * True while the trimmed title text equals mSelectedTitle. The title dialog callback sets it,
     * and mTitleTextWatcherInput keeps it current. A radio change clears a title missing from the
     * new status's list only while this is true.
     */
    private boolean mIsSetSelectedTitle = false;
    private String mSelectedTitle = "";
    private String mNowTitle = "";
    private PhotoReviewTitleDialog.OnTitleCallback mOnTitleCallback;

    CustomEditText mEtContent;
    PhotoReviewHorizontalListView mListViewUploadImage;

    private PhotoReviewUploadImgAdapter mListAdapterUploadImage;

    /**
     * Background loader started in onCreate; onDestroy cancels it if it is still running.
     */
    private DataAsyncTask mDataAsyncTask = null;

    ViewGroup mUploadLayout;
    TextView mUploadTitleView;
    TextView mUploadPercentView;
    ProgressBar mUploadProgressBar;
    ViewGroup mUploadFinishLayout;
    TextView mUploadFinishTitleView;
    Button mUploadFinishConfirm;
    ViewGroup mUploadFulledFileLayout;
    private Button mUploadFulledFileConfirm;
    /**
     * Created in onCreate on the main thread, so messages sent from the upload's progress
     * callbacks are handled on that thread, where views may be touched. Codes: 1 start, 2 progress
     * with the percent in arg1, 3 response received, 4 finished.
     */
    Handler mUploadHandler;
    MultipartUtil.ProgressListener mUploadProgressListener;
    /**
     * Set just before the upload task starts and cleared in its onPostExecute. While it is true, a
     * second submit is ignored and a back press only shows a toast.
     */
    boolean mUploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Guarded by the static flag, so this block runs once per process no matter how many times
        // the screen is opened.
        if (!initImageLoaderInited) {
            final ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            am.getMemoryClass();

            File extCacheDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (null == extCacheDir) {
                getFilesDir();
            }

            initImageLoaderInited = true;
        }
        super.onCreate(savedInstanceState);

        // When preload data is not valid, onCreate returns before setContentView, so no views,
        // listeners or data task are set up. onDestroy then finds mDataAsyncTask null and skips
        // the cancel.
        if (!PreloadData.validatePreloadData(this)) {
            return;
        }

        LogHelper.d(LOG_TAG, "onCreate()");
        this.setContentView(R.layout.photo_review_activity);

        mActivity = this;

        // Loads template and gallery data off the main thread. addImage repeats the same two calls
        // on the main thread, so opening the editor does not depend on this task having finished.
        mDataAsyncTask = new DataAsyncTask();

        mDataAsyncTask.execute();

        // The data manager is a singleton, so images attached on an earlier screen would otherwise
        // still be present. The adapter created below wraps this same list object.
        if (false == PhotoReviewDataManager.getInstance().mListUploadImage.isEmpty()) {
            // 이미지 리스트가 있다면 모두 지운다.
            PhotoReviewDataManager.getInstance().mListUploadImage.clear();
        }

        // initiate buttons
        mRadioGroup = (RadioGroup) findViewById(R.id.id_photo_review_radiogroup);
        // The first child is checked before the listener is registered, so no change callback
        // fires for this default and mSelectedRadioBtnIndex stays 0.
        RadioButton radioBtn = (RadioButton) mRadioGroup.getChildAt(0);
        radioBtn.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id back to a child position. If no child matches, for example
                // checkedId -1 when the check is cleared, the previous index is kept.
                for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
                    if (((RadioButton) mRadioGroup.getChildAt(i)).getId() == checkedId) {
                        mSelectedRadioBtnIndex = i;
                    }
                }
                if (true == mIsSetSelectedTitle) {
                    if (PhotoReviewJson.getInstance().mListRadioBtnItem.size() > 0) {
                        // Looks up the title suggestions for the new status by its value. Example:
                        // a title picked from status A's list is kept only if status B's list
                        // holds the exact same string; otherwise the field is emptied, the hint
                        // restored and the pick forgotten.
                        ArrayList<String> listTitleItem = PhotoReviewJson.getInstance().mMapTitleItem.get(PhotoReviewJson.getInstance().mListRadioBtnItem.get(mSelectedRadioBtnIndex).mValue);
                        boolean isExist = false;
                        for (int i = 0; i < listTitleItem.size(); i++) {
                            if (true == listTitleItem.get(i).equals(mSelectedTitle)) {
                                isExist = true;
                            }
                        }
                        if (false == isExist) {
                            mEtTitle.setText("");
                            mEtTitle.setHint(PhotoReviewJson.getInstance().mTitleInputHint);
                            mSelectedTitle = "";
                            mIsSetSelectedTitle = false;
                        }
                    }
                }

            }
        });

        // The select-title button and the image button both route to onClick, which tells them
        // apart by view id.
        mBtnSelectTitle = (Button) findViewById(R.id.id_photo_review_select_title);
        mBtnSelectTitle.setOnClickListener(this);
        mImgBtnReview = (RelativeLayout) findViewById(R.id.id_photo_review_img_btn_review);
        mImgBtnReview.setOnClickListener(this);

        // initiate edit texts
        mEtTitle = (CustomEditText) findViewById(R.id.id_photo_review_edittext_title);
        mEtTitle.setOnFocusChangeListener(this);
        // The watcher keeps mIsSetSelectedTitle in step with manual edits to the title.
        mEtTitle.addTextChangedListener(mTitleTextWatcherInput);
        // A LengthFilter is added only when the configured maximum is positive; zero or less means
        // no cap, matching the size check done on submit in onClick.
        if (PhotoReviewJson.getInstance().mTitleSizeMax > 0) {
            mEtTitle.setFilters(new InputFilter[] {new InputFilter.LengthFilter(PhotoReviewJson.getInstance().mTitleSizeMax)});
        }

        mEtContent = (CustomEditText) findViewById(R.id.id_photo_review_edittext_content);
        mEtContent.setOnFocusChangeListener(this);
        if (PhotoReviewJson.getInstance().mContentSizeMax > 0) {
            mEtContent.setFilters(new InputFilter[] {new InputFilter.LengthFilter(PhotoReviewJson.getInstance().mContentSizeMax)});
        }

        // initiate list view
        mListViewUploadImage = (PhotoReviewHorizontalListView) findViewById(R.id.id_photo_review_upload_image_list);
        // The adapter wraps the data manager's own list, so images added by the editor show up
        // once onActivityResult calls notifyDataSetChanged.
        mListAdapterUploadImage = new PhotoReviewUploadImgAdapter(this, PhotoReviewDataManager.getInstance().mListUploadImage);
        mListViewUploadImage.setAdapter(mListAdapterUploadImage);

        mTxtNaviBarTitle.setText(R.string.photo_review_navi_bar_label);

        mBtnNaviBarLeft.setOnClickListener(this);
        mBtnNaviBarLeft.setText(R.string.photo_review_navi_bar_back);

        mBtnNaviBarRight.setVisibility(View.VISIBLE);
        mBtnNaviBarRight.setText(R.string.photo_review_navi_bar_ok);
        mBtnNaviBarRight.setOnClickListener(this);

        // Radio labels, hints and the content's minimum line count all come from the
        // PhotoReviewJson singleton, so it must be filled before this screen is created.
        initRadioButton();
        mEtTitle.setHint(PhotoReviewJson.getInstance().mTitleInputHint);
        mEtContent.setHint(PhotoReviewJson.getInstance().mContentInputHint);
        mEtContent.setMinLines(PhotoReviewJson.getInstance().mContentRows);

        mUploadLayout = (ViewGroup) findViewById(R.id.divUpload);
        mUploadTitleView = (TextView) findViewById(R.id.tvUploadTitle);
        mUploadPercentView = (TextView) findViewById(R.id.tvUploadPercent);
        mUploadProgressBar = (ProgressBar) findViewById(R.id.pbUpload);

        mUploadFinishLayout = (ViewGroup) findViewById(R.id.divUploadFinish);
        mUploadFinishTitleView = (TextView) findViewById(R.id.tvUploadFinishTitle);
        mUploadFinishConfirm = (Button) findViewById(R.id.btnOKUploadFinish);

        mUploadFulledFileLayout = (ViewGroup) findViewById(R.id.divUploadFulledFile);
        mUploadFulledFileConfirm = (Button) findViewById(R.id.btnOKUploadFulledFile);
        // Closes the notice that addImage shows when two images are already attached.
        mUploadFulledFileConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUploadFulledFileLayout.setVisibility(View.GONE);
            }
        });

        // Case 1 resets the label to 0% but leaves the bar where it was. Case 3, response
        // received, changes nothing on screen. Case 4 forces both the bar and the label to 100.
        mUploadHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        mUploadTitleView.setText(getResources().getString(R.string.photo_review_compressing));
                        mUploadPercentView.setText("0%");
                        break;
                    case 2:
                        mUploadProgressBar.setProgress(msg.arg1);
                        mUploadPercentView.setText(msg.arg1 + "%");
                        break;
                    case 3:
                        break;
                    case 4:
                        mUploadProgressBar.setProgress(100);
                        mUploadPercentView.setText("100%");
                        break;
                }
            }
        };

        // Passed to MultipartUtil in the upload task. Each callback only posts a message, leaving
        // view updates to mUploadHandler. Example: onProgressChanged(45) posts what=2 with
        // arg1=45, which sets the bar to 45 and the label to "45%".
        mUploadProgressListener = new MultipartUtil.ProgressListener() {
            @Override
            public void onStart() {
                mUploadHandler.sendEmptyMessage(1);
            }

            @Override
            public void onProgressChanged(int progress) {
                Message msg = Message.obtain(mUploadHandler, 2, progress, 0);
                mUploadHandler.sendMessage(msg);
            }

            @Override
            public void onReceive() {
                mUploadHandler.sendEmptyMessage(3);
            }

            @Override
            public void onFinish() {
                mUploadHandler.sendEmptyMessage(4);
            }
        };

        // The text color list is filled only when it is empty. onDestroy clears it, so each new
        // screen refills the same twelve entries in this order.
        PhotoReviewImageEffectManager.getInstance().initFilter(getApplicationContext());
        if (PhotoReviewImageEffectManager.getInstance().mListTextColorData.isEmpty()) {
            PhotoReviewImageEffectManager mngr = PhotoReviewImageEffectManager.getInstance();

            mngr.mListTextColorData.clear();

            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#000000"));
            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#412d12"));
            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#e73449"));
            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#7d7d7d"));
            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#fe6f06"));
            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#fb6593"));
            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#019f26"));
            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#fff001"));
            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#0048d0"));
            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#53da3f"));
            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#7c26bb"));
            mngr.mListTextColorData.add(new PhotoReviewTextColorData("#01aed9"));
        }

        // Invoked by PhotoReviewTitleDialog; an empty string leaves the title and flags untouched.
        // setText fires the watcher first, which compares against the old mSelectedTitle. The two
        // lines after it then store the new title and set the flag to true.
        mOnTitleCallback = new PhotoReviewTitleDialog.OnTitleCallback() {
            @Override
            public void onSelectedTitle(String title) {
                if (title.length() > 0) {
                    mEtTitle.setText(title);
                    mSelectedTitle = title;
                    mIsSetSelectedTitle = true;
                }
            }
        };

        // Copies the three pref_couch_mark_* booleans into the data manager singleton; a missing
        // key reads as false.
        boolean isCouchMarkTake = HPreferences.getBoolean("pref_couch_mark_take_value", false);
        PhotoReviewDataManager.getInstance().mIsEnableCouchMarkTake = isCouchMarkTake;

        boolean isCouchMarkOneEdit = HPreferences.getBoolean("pref_couch_mark_one_edit_value", false);
        PhotoReviewDataManager.getInstance().mIsEnableCouchMarkOneEdit = isCouchMarkOneEdit;

        boolean isCouchMarkPartEdit = HPreferences.getBoolean("pref_couch_mark_part_edit_value", false);
        PhotoReviewDataManager.getInstance().mIsEnableCouchMarkPartEdit = isCouchMarkPartEdit;

        // Runs on the main thread after onCreate returns. Without radio items there is nothing for
        // mSelectedRadioBtnIndex to index, so the screen closes itself.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (PhotoReviewJson.getInstance().mListRadioBtnItem.isEmpty()) {
                    finish();
                }
            }
        }, 10);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Three outcomes. During an upload, only a toast is shown. With no image, title or
        // content, the screen leaves at once. Otherwise a confirm dialog appears, and its negative
        // button has an empty handler, so the screen stays.
        if (mUploading) {
            Toast.makeText(this, getResources().getString(R.string.photo_review_on_uploading), Toast.LENGTH_SHORT).show();
        } else if (PhotoReviewDataManager.getInstance().mListUploadImage.isEmpty() &&
                mEtContent.getText().toString().length() <= 0 && mEtTitle.getText().toString().length() <= 0) {
            super.onBackPressed();
        } else {
            AlertUtil alertDialog = new AlertUtil(this, R.string.photo_review_popup);
            alertDialog.setPositiveButton(R.string.ok_bt, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertDialog.setNegativeButton(R.string.photo_review_navi_bar_back, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show(this);
        }
    }

    /**
     * Request code shared by requestPermissions in onClick and the check in
     * onRequestPermissionsResult.
     */
    private final static int PERMISSIONS_REQUEST_CAMERA = 21;

    /**
     * Prepares editor assets, then either opens PhotoReviewMain with request code 0 or shows the
     * full notice. It is called from onClick when both permissions are already held, or from
     * onRequestPermissionsResult once they are granted.
     */
    private void addImage() {
        PhotoReviewImageEffectManager imgMngr = PhotoReviewImageEffectManager.getInstance();
        imgMngr.initTemplate(getApplicationContext());
        PhotoReviewDataManager.getInstance().initGalleryData(mActivity);
        // Stickers are built here on the main thread, only while the image manager's list is
        // empty. Downloaded stickers are used when the info file, the folder and a positive
        // expected count all exist; otherwise the bundled asset set is loaded.
        if (imgMngr.mListStickerData.isEmpty()) {
            Context context = getApplicationContext();
            try {
                File stickerInfoFile = new File(PhotoReviewUtils.getFolderForStickerData() + "sticker_info.json");
                File stickerFolder = new File(PhotoReviewUtils.getFolderForStickerData());
                if (stickerInfoFile.exists() && stickerFolder.exists() && PhotoReviewJson.getInstance().mNumSticker > 0) {
                    imgMngr.mListStickerData.clear();
                    // Each listed file name that exists on disk becomes an unselected sticker with
                    // a decoded thumbnail. Missing files are skipped and so are not counted in
                    // loadedCount.
                    Iterator<String> iterator = PhotoReviewJson.getInstance().mListStickerFileName.iterator();
                    int loadedCount = 0;
                    while (iterator.hasNext()) {
                        String fileName = iterator.next();
                        File stickerFile = new File(PhotoReviewUtils.getFolderForStickerData() + fileName);
                        if (stickerFile.exists()) {
                            PhotoReviewStickerData sticker = new PhotoReviewStickerData();
                            sticker.mStateSelected = false;
                            sticker.mPath = stickerFile.getAbsolutePath();
                            sticker.mBmpThumbnail = BitmapFactory.decodeFile(stickerFile.getPath());
                            imgMngr.mListStickerData.add(sticker);
                            loadedCount++;
                        }
                    }
                    // fall back to the bundled stickers when some downloaded files are missing
                    if (loadedCount != PhotoReviewJson.getInstance().mNumSticker) {
                        // Example: mNumSticker 10 with only 8 files found gives loadedCount 8, so
                        // loadFromAssetSticker is called.
                        imgMngr.loadFromAssetSticker(context);
                    }
                } else {
                    imgMngr.loadFromAssetSticker(context);
                }
            } catch (OutOfMemoryError e) {
                Log.e("PRImageEffectManager", "Fail to initSticker." + e.getMessage(), e);
                Toast.makeText(context,
                        "\uba54\ubaa8\ub9ac\uac00 \ubd80\uc871\ud558\uc5ec \uc2a4\ud2f0\ucee4\ub97c \ucd94\uac00\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
                        Toast.LENGTH_SHORT).show();
            }
        }

        // The limit is two. With 0 or 1 images attached the editor opens; with 2 or more only the
        // notice layout becomes visible.
        if (PhotoReviewDataManager.getInstance().mListUploadImage.size() >= 2) {
            // 2장 이상 업로드 시 안된다고 알린다.
            mUploadFulledFileLayout.setVisibility(View.VISIBLE);
        } else if (PhotoReviewDataManager.getInstance().mListUploadImage.size() < 2) {
            if (PhotoReviewDataManager.getInstance().mListUploadImage.size() > 0) {
                // A recycled first image is only logged; it does not stop the editor from opening.
                if (true == PhotoReviewDataManager.getInstance().mListUploadImage.get(0).isRecycled()) {
                    Trace.d(LOG_TAG, "onClick isRecycled");
                }
            }
            // CLEAR_TOP with SINGLE_TOP reuses an existing PhotoReviewMain on the back stack
            // instead of stacking another. Request code 0 is the one onActivityResult handles.
            Intent intent_edit = new Intent(this, PhotoReviewMain.class);
            intent_edit.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent_edit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent_edit, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PERMISSIONS_REQUEST_CAMERA == requestCode) {
            // Both permissions are re-checked instead of reading grantResults, so the editor opens
            // only when camera and storage are both held, even if only one was requested this
            // time.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                addImage();
            }

            // i walks grantResults in step with permissions, since the two arrays are parallel.
            // Each requested permission sends one analytics event, Allow or Disallow.
            int i = 0;
            for (String perm : permissions) {
                String action = grantResults[i] == PackageManager.PERMISSION_GRANTED ? "Allow" : "Disallow";
                if (perm.equals(Manifest.permission.CAMERA)) {
                    GaWrapper.getInstance().sendEvent("PhotoReview", "Permission", action, "CameraPermission");
                }
                if (perm.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    GaWrapper.getInstance().sendEvent("PhotoReview", "Permission", action, "StoragePermission");
                }
                ++i;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_photo_review_select_title) {
            // 타이틀 선택 버튼
            if (PhotoReviewJson.getInstance().mListRadioBtnItem.size() > 0) {
                // Stores the suggestion list for the current status in the shared singleton before
                // the dialog is created. Nothing happens when no status items are configured.
                PhotoReviewJson.getInstance().mListSelectedTitleItem =
                    PhotoReviewJson.getInstance().mMapTitleItem.get(PhotoReviewJson.getInstance().mListRadioBtnItem.get(mSelectedRadioBtnIndex).mValue);

                PhotoReviewTitleDialog dlg = new PhotoReviewTitleDialog(this);
                dlg.mTitleCallback = mOnTitleCallback;
                dlg.show();
            }
        } else if (v.getId() == R.id.id_photo_review_img_btn_review) {
            // 상품 이미지 선택 버튼
            List<String> permissions = new ArrayList<String>();

            // Collects only the permissions not yet granted, so the system prompt lists just
            // those. When none are missing, addImage runs at once.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (!permissions.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]),
                        PERMISSIONS_REQUEST_CAMERA);
            } else {
                addImage();
            }
        }
        else if (v.getId() == mBtnNaviBarLeft.getId()) {
            // Same rule as onBackPressed, without the uploading check: an empty form leaves at
            // once, otherwise the user confirms first.
            if (PhotoReviewDataManager.getInstance().mListUploadImage.isEmpty() &&
                    mEtContent.getText().toString().length() <= 0 && mEtTitle.getText().toString().length() <= 0) {
                finish();
            } else {
                AlertUtil alertDialog = new AlertUtil(this, R.string.photo_review_popup);
                alertDialog.setPositiveButton(R.string.ok_bt, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                alertDialog.setNegativeButton(R.string.photo_review_navi_bar_back, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show(this);
            }
        }
        else if (v.getId() == mBtnNaviBarRight.getId()) {
            // checkComboBox gives the first combo box without a choice, or -1. iIndexEditText is 0
            // for an empty title, 1 for empty content when the title is filled, else -1.
            int iIndexComboBox = checkComboBox();
            int iIndexEditText = -1;

            if (mEtTitle.getText().toString().length() == 0) {
                iIndexEditText = 0;
            } else if (mEtContent.getText().toString().length() == 0) {
                iIndexEditText = 1;
            }

            // A field passes when its length is at least the minimum and, if the maximum is
            // positive, no more than it. Example: min 5 with max 0 accepts any length of 5 or
            // more; min 5 with max 30 rejects 31.
            boolean isAcceptTitleSize = mEtTitle.getText().toString().length() >= PhotoReviewJson.getInstance().mTitleSizeMin &&
                    (PhotoReviewJson.getInstance().mTitleSizeMax <= 0 || mEtTitle.getText().toString().length() <= PhotoReviewJson.getInstance().mTitleSizeMax);
            boolean isAcceptContentSize = mEtContent.getText().toString().length() >= PhotoReviewJson.getInstance().mContentSizeMin &&
                    (PhotoReviewJson.getInstance().mContentSizeMax <= 0 || mEtContent.getText().toString().length() <= PhotoReviewJson.getInstance().mContentSizeMax);

            // Upload happens only when every check passes. Otherwise the branches below are tried
            // in order: empty title, unselected combo, title size, empty content, content size, so
            // only the first problem is reported. Example: an empty title plus an unselected combo
            // shows only the title alert.
            if (-1 == iIndexComboBox && -1 == iIndexEditText && isAcceptContentSize && isAcceptTitleSize) {
                if (!mUploading) { // 콜백을 기다리는 상황에 한번만 수행된다.
                    mUploading = true;
                    new AsyncTask<String, Void, Boolean>() {
                        String message = "";
                        String pageRedirect = "";

                        @Override
                        protected Boolean doInBackground(String ... str) {
                            boolean result = false;

                            // Image files are looked up in the cache dir as uploadimg0.jpg,
                            // uploadimg1.jpg and so on, one name per entry in mListUploadImage;
                            // names with no file are skipped.
                            ArrayList<File> listFiles = new ArrayList<File>();
                            File file;
                            for (int i = 0; i < PhotoReviewDataManager.getInstance().mListUploadImage.size(); i++) {
                                file = new File(getCacheDir().getAbsoluteFile() + "/uploadimg" + i + ".jpg");
                                if (file.exists()) {
                                    listFiles.add(file);
                                }
                            }

                            String regisURL = PhotoReviewJson.getInstance().mUploadUrl;
                            try {
                                MultipartUtil multipart = new MultipartUtil(PhotoReviewActivity.this, regisURL, mUploadProgressListener, "UTF-8");
                                multipart.addParameter(PhotoReviewJson.getInstance().mRadioJsonName, "" + PhotoReviewJson.getInstance().mListRadioBtnItem.get(mSelectedRadioBtnIndex).mValue); // 사용자의 상태

                                multipart.addParameter(PhotoReviewJson.getInstance().mTitleJsonName,
                                        mEtTitle.getText().toString()); // 사용자 입력 제목

                                multipart.addParameter(PhotoReviewJson.getInstance().mContentJsonName,
                                        mEtContent.getText().toString()); // 사용자 입력 내용

                                PhotoReviewComboBoxData comboItem;
                                // Each combo box sends the value of its selected item under its
                                // own name. This only runs after checkComboBox found no box whose
                                // index is -1 or equal to its item count.
                                for (int i = 0; i < PhotoReviewJson.getInstance().mListComboBoxItem.size(); i++) {
                                    comboItem = PhotoReviewJson.getInstance().mListComboBoxItem.get(i);
                                    multipart.addParameter(comboItem.mName,
                                        String.valueOf(comboItem.mListItem.get(comboItem.mSelectedIndex).mValue));
                                }

                                PhotoReviewJsonHiddenData hiddenItem;
                                // Hidden items from the config are passed through unchanged as
                                // extra form fields.
                                for (int i = 0; i < PhotoReviewJson.getInstance().mListHiddenItem.size(); i++) {
                                    hiddenItem = PhotoReviewJson.getInstance().mListHiddenItem.get(i);
                                    multipart.addParameter(hiddenItem.mName, hiddenItem.mValue);
                                }

                                // Parts are numbered from 1 over the files that exist, so the
                                // numbering has no gaps. Example: with uploadimg0.jpg missing and
                                // uploadimg1.jpg present, the latter is sent as attach_file1. Each
                                // file's length is added to the uploader's mProgressLength.
                                for (int i = 0; i < listFiles.size(); i++) {
                                    String name = "attach_file" + (i + 1);
                                    File fileOne = listFiles.get(i);
                                    multipart.mFiles.put(name, fileOne);
                                    multipart.mProgressLength += fileOne.length();
                                }

                                String response = multipart.request();
                                Trace.d(LOG_TAG, "response: " + response);

                                // The reply must be a JSON object. Its status object supplies
                                // message, pageRedirect and code.
                                JSONObject jsonResponse = new JSONObject(response);
                                JSONObject status = jsonResponse.optJSONObject("status");

                                message = status.optString("message");
                                pageRedirect = status.optString("pageRedirect");

                                // Success requires the code to equal the string "200". message and
                                // pageRedirect are read either way, so a failed reply can still
                                // supply its own message.
                                result = "200".equals(status.opt("code"));
                            } catch (RuntimeException e) {
                                // e.g. NullPointerException when the response has no status object
                                message = PhotoReviewActivity.this.getString(R.string.unknown_error);
                            } catch (IOException e) {
                                Trace.e(LOG_TAG, "Fail to multipart upload.", e);
                                // An I/O failure is split by connectivity: no network gives the
                                // connection message, otherwise the generic request-failure
                                // message is used.
                                if (!NetworkUtil.isNetworkAvailable(PhotoReviewActivity.this)) {
                                    message = PhotoReviewActivity.this.getString(R.string.need_network_connection);
                                } else {
                                    message = PhotoReviewActivity.this.getString(R.string.req_fail);
                                }
                            } catch (JSONException e) {
                                Trace.e(LOG_TAG, "Fail to multipart upload.", e);
                                message = PhotoReviewActivity.this.getString(R.string.parse_fail);
                            }

                            // result stays false on every caught failure, and message then holds
                            // the text shown in the finish layout.
                            return result;
                        }

                        protected void onPostExecute(final Boolean success) {
                            // Cleared first so the user can submit again after a failure. The
                            // confirm listener is replaced on every finish, capturing this run's
                            // success and pageRedirect.
                            mUploading = false;

                            mUploadFinishConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On success, the shared image list is emptied and the screen
                                    // closed before the redirect page is loaded. On failure, both
                                    // overlays are hidden and the filled form stays for another
                                    // try.
                                    if (success && pageRedirect != null) {
                                        PhotoReviewDataManager.getInstance().mListUploadImage.clear();
                                        finish();
                                        HBComponentManager.getInstance().loadUrl(pageRedirect);
                                    } else {
                                        mUploadLayout.setVisibility(View.GONE);
                                        mUploadFinishLayout.setVisibility(View.GONE);
                                    }
                                }
                            });

                            // The server's message is shown first and replaced by the fixed
                            // success text when the upload succeeded.
                            mUploadFinishTitleView.setText(message);
                            if (true == success) { // 업로드에 성공한 경우
                                mUploadFinishTitleView.setText(R.string.photo_review_upload_success);
                            }
                            mUploadLayout.setVisibility(View.GONE);
                            mUploadFinishLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        protected void onPreExecute() {
                            // Shows the progress overlay and hides any result left from an earlier
                            // attempt before the request starts.
                            mUploadLayout.setVisibility(View.VISIBLE);
                            mUploadFinishLayout.setVisibility(View.GONE);
                        }
                    }.execute();
                }

            } else if (iIndexEditText == 0) {
                AlertUtil alertDialog = new AlertUtil(this, R.string.photo_review_title);
                alertDialog.setPositiveButton(R.string.ok_bt, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show(this);
            } else if (iIndexComboBox >= 0) {
                AlertUtil alertDialog = new AlertUtil(this, getResources().getString(R.string.select_combo_item)
                        + " " + PhotoReviewJson.getInstance().mListComboBoxItem.get(iIndexComboBox).mTitle);
                alertDialog.setPositiveButton(R.string.ok_bt, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show(this);
            } else if (!isAcceptTitleSize) {
                // The size limits are passed as format arguments, min then max. Each of these
                // alerts offers only OK, which dismisses it and leaves the form as it was.
                String errMsg = getString(R.string.notice_photo_review_title, PhotoReviewJson.getInstance().mTitleSizeMin, PhotoReviewJson.getInstance().mTitleSizeMax);
                AlertUtil alertDialog = new AlertUtil(this, errMsg);
                alertDialog.setPositiveButton(R.string.ok_bt, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show(this);
            } else if (iIndexEditText == 1) {
                AlertUtil alertDialog = new AlertUtil(this, R.string.photo_review_basic_contents_placehold);
                alertDialog.setPositiveButton(R.string.ok_bt, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show(this);
            } else if (!isAcceptContentSize) {
                String errMsg = getString(R.string.notice_photo_review_content, PhotoReviewJson.getInstance().mContentSizeMin, PhotoReviewJson.getInstance().mContentSizeMax);
                AlertUtil alertDialog = new AlertUtil(this, errMsg);
                alertDialog.setPositiveButton(R.string.ok_bt, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the data task only while it is RUNNING; a pending or finished task is left
        // alone.
        if (mDataAsyncTask != null) {
            if (mDataAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                mDataAsyncTask.cancel(true);
            }
        }

        // Drops the bitmap references the data manager holds for this screen. Each slot in the
        // upload list is nulled before the list is cleared.
        PhotoReviewDataManager dataMngr = PhotoReviewDataManager.getInstance();
        if (dataMngr.mBmpSelectedOne != null) {
            dataMngr.mBmpSelectedOne = null;
        }
        if (dataMngr.mBmpSelectedOneThumbnail != null) {
            dataMngr.mBmpSelectedOneThumbnail = null;
        }
        if (dataMngr.mBmpUploadImage != null) {
            dataMngr.mBmpUploadImage = null;
        }
        if (!dataMngr.mListUploadImage.isEmpty()) {
            for (int i = 0; i < dataMngr.mListUploadImage.size(); i++) {
                dataMngr.mListUploadImage.set(i, null);
            }
            dataMngr.mListUploadImage.clear();
        }

        // Emptying these lists makes the next screen rebuild stickers in addImage and text colors
        // in onCreate, since both only fill an empty list.
        PhotoReviewImageEffectManager imgMngr = PhotoReviewImageEffectManager.getInstance();
        if (!imgMngr.mListPhotoSelectedPath.isEmpty()) {
            imgMngr.mListPhotoSelectedPath.clear();
        }
        if (!imgMngr.mListStickerData.isEmpty()) {
            for (int i = 0; i < imgMngr.mListStickerData.size(); i++) {
                PhotoReviewStickerData sticker = imgMngr.mListStickerData.get(i);
                if (sticker.mBmpThumbnail != null) {
                    sticker.mBmpThumbnail = null;
                }
            }
            imgMngr.mListStickerData.clear();
        }
        if (!imgMngr.mListTextColorData.isEmpty()) {
            imgMngr.mListTextColorData.clear();
        }
        if (!imgMngr.mListFilterStateData.isEmpty()) {
            imgMngr.mListFilterStateData.clear();
        }
        if (!imgMngr.mListTemplateStateData.isEmpty()) {
            imgMngr.mListTemplateStateData.clear();
        }

        PhotoReviewDataManager.getInstance().removePrevURL();

        // Resets the config singleton: its lists, the downloaded template fields and the sticker,
        // SVG and thumbnail counts return to empty or zero. A new onCreate's 10 ms check then
        // closes the screen unless the radio items are filled again.
        PhotoReviewJson json = PhotoReviewJson.getInstance();
        if (!json.mListRadioBtnItem.isEmpty()) {
            json.mListRadioBtnItem.clear();
        }
        if (!json.mListComboBoxItem.isEmpty()) {
            json.mListComboBoxItem.clear();
        }
        if (!json.mMapTitleItem.isEmpty()) {
            json.mMapTitleItem.clear();
        }
        if (!json.mListSelectedTitleItem.isEmpty()) {
            json.mListSelectedTitleItem.clear();
        }
        if (!json.mListHiddenItem.isEmpty()) {
            json.mListHiddenItem.clear();
        }
        if (!json.mListDownStickerData.isEmpty()) {
            json.mListDownStickerData.clear();
        }
        if (!json.mListStickerFileName.isEmpty()) {
            json.mListStickerFileName.clear();
        }
        if (!json.mListDownTemplateThumbnail.isEmpty()) {
            json.mListDownTemplateThumbnail.clear();
        }
        if (!json.mListDownTemplateSVG.isEmpty()) {
            json.mListDownTemplateSVG.clear();
        }
        json.mDownTemplate.mUpdateDate = "";
        json.mDownTemplate.mIsDownCompleted = false;
        json.mDownTemplate.mName = "";
        json.mDownTemplate.mSize = "";
        json.mDownTemplate.mUrl = "";
        json.mNumSticker = 0;
        json.mNumSVG = 0;
        json.mNumTemplateThumbnail = 0;

        // Walks the window's view tree before super.onDestroy, while the views are still attached.
        RecycleUtils.recursiveRecycle(getWindow().getDecorView());

        super.onDestroy();
    }

    /**
     * Only request code 0 from addImage is handled, and only when the data manager's
     * mIsUploadReady is set. Then the image strip is shown, the adapter refreshed, the flag reset
     * and the loading indicator hidden.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if(true == PhotoReviewDataManager.getInstance().mIsUploadReady) {
                    mListViewUploadImage.setVisibility(View.VISIBLE);
                    mListAdapterUploadImage.notifyDataSetChanged();

                    PhotoReviewDataManager.getInstance().mIsUploadReady = false;
                    PhotoReviewDataManager.getInstance().hideLoading();
                }
                break;
        }

        // on API 21 the header is redrawn a few times after returning
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP)
        {
            // Schedules five invalidations of mHeader, at i*200+1000 ms for i from 0 to 4: 1000,
            // 1200, 1400, 1600 and 1800 ms. This happens for any request code.
            for(int i = 0; i < 5; i++)
            {
                final int count = i * 200 + 1000;
                mHeader.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHeader.invalidate();
                    }
                }, count);
            }
        }
    }

    /**
     * Labels radio children from the config items in order, skipping a missing child; children
     * beyond the item count keep their layout text. The group title's setTextSize(float) is in sp,
     * like the explicit sp size used for the buttons.
     */
    private void initRadioButton() {
        TextView radioGroupTitle = (TextView) findViewById(R.id.id_photo_review_radiogroup_title);
        radioGroupTitle.setText(PhotoReviewJson.getInstance().mRadioGroupTitle);
        radioGroupTitle.setTextColor(Color.parseColor("#313c55"));
        radioGroupTitle.setTextSize(17.0f);

        for (int i = 0; i < PhotoReviewJson.getInstance().mListRadioBtnItem.size(); i++) {
            if (mRadioGroup.getChildAt(i) != null) {
                ((RadioButton) mRadioGroup.getChildAt(i)).setText(PhotoReviewJson.getInstance().mListRadioBtnItem.get(i).mTitle);
                ((RadioButton) mRadioGroup.getChildAt(i)).setTextColor(Color.parseColor("#444444"));
                ((RadioButton) mRadioGroup.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                ((RadioButton) mRadioGroup.getChildAt(i)).setSingleLine(true);
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Each field hides its hint while focused and restores the configured hint on blur only if
        // it was left empty.
        switch (view.getId()) {
            case R.id.id_photo_review_edittext_title:
                if (true == hasFocus) {
                    mEtTitle.setHint("");
                } else if (false == hasFocus) {
                    if (mEtTitle.getText().toString().length() == 0) {
                        mEtTitle.setHint(PhotoReviewJson.getInstance().mTitleInputHint);
                    }
                }
                break;
            case R.id.id_photo_review_edittext_content:
                if (true == hasFocus) {
                    mEtContent.setHint("");
                } else if (false == hasFocus) {
                    if (mEtContent.getText().toString().length() == 0) {
                        mEtContent.setHint(PhotoReviewJson.getInstance().mContentInputHint);
                    }
                }
                break;
        }
    }

    /**
     * Runs after every title change, including setText calls from the dialog callback and the
     * radio listener. Trimming lets surrounding spaces still match the picked title: with
     * mSelectedTitle "Nice", typing "Nice " keeps the flag true, while "Nice!" clears it.
     */
    TextWatcher mTitleTextWatcherInput = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            mNowTitle = s.toString();
            if (true == mNowTitle.trim().equals(mSelectedTitle)) {
                mIsSetSelectedTitle = true;
            } else {
                mIsSetSelectedTitle = false;
            }
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Returns the index of the first combo box left without a choice, or -1 when every box has
     * one. A choice counts as missing when mSelectedIndex is -1 or equals the item count. Example:
     * with 4 items, index 4 or -1 returns this box's position, while index 2 passes. It reads only
     * the PhotoReviewJson singleton.
     */
    private static int checkComboBox() {
        for (int i = 0; i < PhotoReviewJson.getInstance().mListComboBoxItem.size(); i++) {
            PhotoReviewComboBoxData comboBox = PhotoReviewJson.getInstance().mListComboBoxItem.get(i);
            if ((comboBox.mSelectedIndex == comboBox.mListItem.size() ? -1 : comboBox.mSelectedIndex) == -1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inner class, so it holds this activity and reads mActivity. Out-of-memory and runtime errors
     * are logged and swallowed, so a failed load leaves the screen open. onPostExecute and
     * onCancelled only call super.
     */
    private final class DataAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                PhotoReviewImageEffectManager imgMngr = PhotoReviewImageEffectManager.getInstance();
                imgMngr.initTemplate(getApplicationContext());
                PhotoReviewDataManager.getInstance().initGalleryData(mActivity);
                // Stickers are loaded in addImage().
            } catch (OutOfMemoryError e) {
                Trace.e(LOG_TAG, "OutOfMemoryError occured.", e);
            } catch (RuntimeException e) {
                Trace.e(LOG_TAG, "RuntimeException occured.", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
