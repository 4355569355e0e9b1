/*
 * Runs the single-photo edit screen as a custom LinearLayout: the user picks filters, adds
 * stickers and picks text colors, then saves the composed image. The filter, sticker and
 * text-color panels open and close through three toggle flags, and opening any one of them
 * collapses the other two. Filter, sticker and color taps come in through onItemClick, which
 * updates the selection flags kept in the shared PhotoReviewImageEffectManager lists. The selected
 * bitmap and its thumbnail are read from the PhotoReviewDataManager singleton. mActivity must be
 * assigned before setVisibility(VISIBLE) or onClick runs, because both dereference it; saving
 * writes a JPEG, queues the bitmap for upload and finishes the activity.
 */
package skt.tmall.mobile.photoreview;

import my.lorlelin.app.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Color;
import android.graphics.Point;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrara.imageframework.filter.FilterInfo;
import com.obrara.imageframework.filter.FilterManager;
import com.obrara.imageframework.filter.FilterManager_Lollipop;
import com.obrara.imageframework.sticker.StickerView;
import com.obrara.imageframework.util.FileUtils;

import java.io.IOException;

import skt.tmall.mobile.hybrid.util.HBImageUtil;

/**
 * One instance receives button clicks, item clicks from all three horizontal lists (told apart by
 * the parent's id), and the selection and text-length callbacks from its StickerView.
 */
public class PhotoReviewTakeOneEdit extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, StickerView.OnStickerStatusChangedListener {

    /**
     * Host activity; the constructor never sets it, so whoever creates this view must assign it
     * before it is shown or clicked.
     */
    PhotoReviewMain mActivity;
    /**
     * Starts true so the filter panel is the open one at first, matching the highlighted filter
     * button set in the constructor; each open collapses the others, so at most one of the three
     * flags is true.
     */
    private boolean mToggleFilterListView = true;
    private boolean mToggleStickerListView = false;
    private boolean mToggleTextListView = false;
    /**
     * Becomes true only when the constructor shows the couch-mark overlay; callers read it through
     * getCouchMarkState.
     */
    boolean mIsEnableCouchMark = false;
    /**
     * Source for saving; filter results replace it, and the save path replaces it again with a
     * copy of the displayed image.
     */
    Bitmap mUploadBitmap = null;
    /**
     * -1 means nothing has been picked yet; otherwise it is the list position whose selected flag
     * must be cleared on the next pick.
     */
    private int mPrevSelectedFilterIndex = -1;
    private int mPrevSelectedStickerIndex = -1;
    private int mPrevSelectedTextColorIndex = -1;
    /**
     * Mirrors the last onStickerSelected callback and decides how a text color pick is applied.
     */
    private boolean mIsStickerSelected = false;

    private final Context mContext;
    final View mViewRoot;

    private final LinearLayout mLayoutBottom;
    final ImageView mImgViewPhoto;

    final RelativeLayout mLayoutCouchMarkOneEdit;
    private final ImageView mImgBtnCouchMarkClose;

    private final LinearLayout mLayoutMidFilter;
    private final PhotoReviewHorizontalListView mListViewFilter;
    private final PhotoReviewListAdapterFilter mAdapterFilter;

    private final LinearLayout mLayoutMidSticker;
    private final StickerView mStickerView;
    private final PhotoReviewHorizontalListView mListViewSticker;
    private final PhotoReviewListAdapterSticker mAdapterSticker;

    private final LinearLayout mLayoutMidText;
    private final PhotoReviewHorizontalListView mListViewTextColor;
    private final PhotoReviewListAdapterTextColor mAdapterTextColor;

    /**
     * Text-input buttons are built in code and handed to the sticker view rather than inflated
     * from the layout.
     */
    private Button mBtnTextInputCancel;
    private Button mBtnTextInputComplete;

    public PhotoReviewTakeOneEdit(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // Passing this as the root attaches the inflated children to this LinearLayout, so
        // mViewRoot is this view and every findViewById below searches the inflated tree.
        mViewRoot = ( (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.photoreview_take_one_edit, this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        // 하단 레이어 세팅.
        mLayoutBottom = (LinearLayout) mViewRoot.findViewById(R.id.linlayout_bottom);
        // The photo loader reads this view's width and height to size the decoded bitmap, and save
        // copies its drawing cache.
        mImgViewPhoto = (ImageView) mViewRoot.findViewById(R.id.img_photo_focus);
        
        mLayoutCouchMarkOneEdit = (RelativeLayout) mViewRoot.findViewById(R.id.layout_couch_mark_take_one_edit);
        mLayoutCouchMarkOneEdit.setOnClickListener(this);
        
        mImgBtnCouchMarkClose = (ImageView) mViewRoot.findViewById(R.id.imgbtn_couch_close);
        mImgBtnCouchMarkClose.setOnClickListener(this);
        
        // The overlay is shown only while the data manager flag is still false; dismissing it goes
        // through mActivity.disableCouchMarkOneEdit in onClick.
        if (false == PhotoReviewDataManager.getInstance().mIsEnableCouchMarkOneEdit) {
            mLayoutCouchMarkOneEdit.setVisibility(View.VISIBLE);
            mIsEnableCouchMark = true;
        }

        mLayoutMidFilter = (LinearLayout) mViewRoot.findViewById(R.id.linlayout_mid_filter);
        mListViewFilter = (PhotoReviewHorizontalListView) mViewRoot
                .findViewById(R.id.listview_filter);
        mAdapterFilter = new PhotoReviewListAdapterFilter(mContext);
        mListViewFilter.setAdapter(mAdapterFilter);
        // All three lists share this listener, and onItemClick tells them apart by the parent's
        // id.
        mListViewFilter.setOnItemClickListener(this);

        ( (TextView) mViewRoot.findViewById(R.id.tv_btn_photo_filter))
                .setTextColor(Color.parseColor("#26AAE0"));
        ( (ImageView) mViewRoot.findViewById(R.id.imgbtn_photo_filter))
                .setImageResource(R.drawable.pv_icon_img_on);

        mLayoutMidSticker = (LinearLayout) mViewRoot.findViewById(R.id.linlayout_mid_sticker);
        mStickerView = (StickerView) mViewRoot.findViewById(R.id.sv_sticker);
        mStickerView.setCloseImage();
        mStickerView.setScaleImage();
        mStickerView.setTextEditImage();
        // Both border widths are 2dp converted to pixels, so they scale with screen density.
        mStickerView.setStickerSelectionColorWithWidth(Color.parseColor("#C0CEE4"),
                PhotoReviewUtils.convertDpToPixel(mContext, 2.0f));
        mStickerView.setTextInputBorderColorWithWidth(Color.parseColor("#C0CEE4"),
                PhotoReviewUtils.convertDpToPixel(mContext, 2.0f));
        mStickerView.setScaleButtonLocation(0);
        mStickerView.setCloseButtonLocation(3);
        mStickerView.setEditButtonLocation(2);
        mStickerView.setStickerScale();
        // Text stickers are capped at 50 characters; going over reaches onStickerTextLengthExceed
        // below, which shows a toast.
        mStickerView.setTextStickerLimitLength(50);
        mStickerView.setTextStickerTextSize(25.0f);
        // Registers this view for the selection and length callbacks implemented at the end of the
        // class.
        mStickerView.setStickerStatusChangedListener(this);
        mStickerView.setTranslatePadding(new Point(200, 200));

        mListViewSticker = (PhotoReviewHorizontalListView) mViewRoot
                .findViewById(R.id.listview_sticker);
        mAdapterSticker = new PhotoReviewListAdapterSticker(mContext,
                PhotoReviewImageEffectManager.getInstance().mListStickerData);
        mListViewSticker.setAdapter(mAdapterSticker);
        mListViewSticker.setOnItemClickListener(this);

        mLayoutMidText = (LinearLayout) mViewRoot.findViewById(R.id.linlayout_mid_text);
        mListViewTextColor = (PhotoReviewHorizontalListView) mViewRoot
                .findViewById(R.id.listview_text_color);
        mAdapterTextColor = new PhotoReviewListAdapterTextColor(mContext,
                PhotoReviewImageEffectManager.getInstance().mListTextColorData);
        mListViewTextColor.setAdapter(mAdapterTextColor);
        mListViewTextColor.setOnItemClickListener(this);

        // 스티커 제어 생성
        RelativeLayout.LayoutParams btnCancelInputTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A 10dp top and side margin, with the cancel button pinned to the parent's left edge; the
        // done button mirrors it on the right.
        btnCancelInputTextParams.topMargin = (int) PhotoReviewUtils.convertDpToPixel(mContext, 10.0f);
        btnCancelInputTextParams.leftMargin = (int) PhotoReviewUtils.convertDpToPixel(mContext, 10.0f);
        mBtnTextInputCancel = new Button(mContext);
        mBtnTextInputCancel.setText(R.string.btn_cancel);
        mBtnTextInputCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        mBtnTextInputCancel.setTextColor(Color.BLACK);
        mBtnTextInputCancel.setBackgroundResource(R.drawable.button_bg_style);
        btnCancelInputTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mBtnTextInputCancel.setLayoutParams(btnCancelInputTextParams);

        RelativeLayout.LayoutParams btnDoneInputTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        btnDoneInputTextParams.topMargin = (int) PhotoReviewUtils.convertDpToPixel(mContext, 10.0f);
        btnDoneInputTextParams.rightMargin = (int) PhotoReviewUtils.convertDpToPixel(mContext, 10.0f);
        mBtnTextInputComplete = new Button(mContext);
        mBtnTextInputComplete.setText(R.string.btn_ok);
        mBtnTextInputComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mBtnTextInputComplete.setTextColor(Color.BLACK);
        mBtnTextInputComplete.setBackgroundResource(R.drawable.button_bg_style);
        btnDoneInputTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mBtnTextInputComplete.setLayoutParams(btnDoneInputTextParams);
        // The sticker view receives both buttons; they are not added to this layout here.
        mStickerView.setTextStickerButton(mBtnTextInputCancel, mBtnTextInputComplete);

    }

    public boolean getCouchMarkState() {
        return mIsEnableCouchMark;
    }

    /**
     * On VISIBLE, the method slides in the bottom bar, empties the stickers, reloads the selected
     * photo and refreshes the filter thumbnails before calling super; any other visibility value
     * goes straight to super.
     */
    @Override
    public void setVisibility(int visibility) {

        if (View.VISIBLE == visibility) {
            // Moves from one full parent width to the right back to its place (fromX 1.0 to 0.0, Y
            // unchanged), so the bar slides in from the right over 200 ms.
            Animation bottomIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);

            bottomIn.setDuration(200);
            bottomIn.setInterpolator(new AccelerateInterpolator());

            mLayoutBottom.startAnimation(bottomIn);

            // 스티커 리스트 초기화
            mStickerView.c.clear();
            // Redraws so that stickers from a previous session disappear before the new photo is
            // shown.
            mStickerView.invalidate();

            // 선택된 원본 이미지
            mUploadBitmap = PhotoReviewDataManager.getInstance().mBmpSelectedOne;
            // If no bitmap is selected, the image view keeps whatever it showed before.
            if (null != mUploadBitmap) {
                mImgViewPhoto.setImageBitmap(mUploadBitmap);
                // With mIsImageFit the photo is stretched to fill the view (FIT_XY, aspect ratio
                // ignored); otherwise it is centered and scaled to fit with its aspect ratio kept.
                if (true == mActivity.mIsImageFit) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    mImgViewPhoto.setLayoutParams(lp);
                    mImgViewPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mImgViewPhoto.setLayoutParams(lp);
                    mImgViewPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                mImgViewPhoto.invalidate();
            }

            // 필터 썸네일 이미지 세팅
            Bitmap bmpThumbnail = PhotoReviewDataManager.getInstance().mBmpSelectedOneThumbnail;
            // Filter previews are built from the thumbnail, and they are reloaded only when one
            // exists.
            if (null != bmpThumbnail) {
                mAdapterFilter.setFilteringImg(bmpThumbnail);
                mAdapterFilter.reloadData();
            }
        }

        // super runs on every path, after the VISIBLE-only setup above.
        super.setVisibility(visibility);
    }

    /**
     * Flips the sticker panel. Opening it resets all bottom-button highlights, collapses the
     * filter and text panels and highlights the sticker button; closing it hides the panel. It is
     * called from the sticker button and after a sticker is picked.
     */
    private void toggleStickerList() {
        mToggleStickerListView = !mToggleStickerListView;
        TextView tvStickerTitle = null;
        ImageView imgviewStickerIcon = null;
        tvStickerTitle = (TextView) mViewRoot.findViewById(R.id.tv_btn_photo_sticker);
        imgviewStickerIcon = (ImageView) mViewRoot.findViewById(R.id.imgbtn_photo_sticker);

        // 포커싱 해제
        if (0 < mStickerView.getStickerCount()) {
            mStickerView.deselectSticker();
        }

        if (true == mToggleStickerListView) {

            // 아이콘 클리어
            clearBottomBtnIcon();

            // 글자 클리어
            clearBottomBtnTextColor();

            // 다른 항목이 펼쳐져 있는 경우 접는다.

            if (true == mToggleFilterListView) {
                mToggleFilterListView = false;
                mLayoutMidFilter.setVisibility(View.GONE);
            }

            if (true == mToggleTextListView) {
                mToggleTextListView = false;
                mLayoutMidText.setVisibility(View.GONE);
            }

            mLayoutMidSticker.setVisibility(View.VISIBLE);
            mLayoutMidSticker.startAnimation(PhotoReviewCustomAnimation.inFromBottomAnimation());
            tvStickerTitle.setTextColor(Color.parseColor("#26AAE0"));
            imgviewStickerIcon.setImageResource(R.drawable.pv_icon_sticker_on);
        } else {
            // The panel is set to GONE right after its slide-out animation is started.
            mLayoutMidSticker.startAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
            mLayoutMidSticker.setVisibility(View.GONE);
            tvStickerTitle.setTextColor(Color.parseColor("#C1CFD9"));
            imgviewStickerIcon.setImageResource(R.drawable.pv_icon_sticker_off);
            if (0 < mStickerView.getStickerCount()) {
                mStickerView.deselectSticker();
            }
        }
    }

    /**
     * Resets all three labels to the idle color; the caller then re-highlights only the panel it
     * opens.
     */
    private void clearBottomBtnTextColor() {
        ( (TextView) mViewRoot.findViewById(R.id.tv_btn_photo_filter)).setTextColor(Color
                .parseColor("#C1CFD9"));
        ( (TextView) mViewRoot.findViewById(R.id.tv_btn_photo_sticker)).setTextColor(Color
                .parseColor("#C1CFD9"));
        ( (TextView) mViewRoot.findViewById(R.id.tv_btn_photo_text)).setTextColor(Color
                .parseColor("#C1CFD9"));
    }

    /**
     * Puts all three bottom icons into their off state, in the same way the text colors are reset.
     */
    private void clearBottomBtnIcon() {
        ((ImageView) mViewRoot.findViewById(R.id.imgbtn_photo_filter))
                .setImageResource(R.drawable.pv_icon_img_off);
        ((ImageView) mViewRoot.findViewById(R.id.imgbtn_photo_sticker))
                .setImageResource(R.drawable.pv_icon_sticker_off);
        ((ImageView) mViewRoot.findViewById(R.id.imgbtn_photo_text))
                .setImageResource(R.drawable.pv_icon_text_off);
    }

    /**
     * Dispatches on which list was tapped: a filter is applied asynchronously, a sticker is added
     * to the photo, or a text color is applied.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        if (parent.getId() == mListViewFilter.getId()) {
            // A loading indicator is shown here and hidden in both the success and the failure
            // callback.
            PhotoReviewDataManager.getInstance().showLoading(mContext);
            // position indexes the filter array directly, so the filter list must be ordered the
            // same way as FilterManager_Lollipop's array.
            FilterInfo filterInfo = FilterManager_Lollipop.getInstance(mContext).getFilterArray()
                    .get(position);
            // 이미지 필터 적용
            FilterManager_Lollipop.getInstance(mContext).applyFilterImage(
                    PhotoReviewDataManager.getInstance().mBmpSelectedOne,
                    filterInfo.c, new FilterManager.FilterProcessListener() {

                            @Override
                            public final void onCompleteFilterProcess(Bitmap image,
                                    int filterID,
                                    Object userInfo) {
                                // The new position is set before the previous one is cleared, so
                                // tapping the same filter twice sets it true and then false; that
                                // item then shows unselected even though its filter is applied.
                                if (PhotoReviewImageEffectManager.getInstance().mListFilterStateData
                                        .size() > 0) {
                                    PhotoReviewImageEffectManager.getInstance().mListFilterStateData
                                            .set(position, true);
                                    if (mPrevSelectedFilterIndex >= 0) {
                                        PhotoReviewImageEffectManager.getInstance().mListFilterStateData
                                                .set(mPrevSelectedFilterIndex, false);
                                    }
                                }

                                mAdapterFilter.notifyDataSetChanged();
                                ( (ImageView) userInfo).setImageBitmap(image);
                                // The filtered image becomes the save source, and the preview view
                                // shows the same bitmap.
                                mUploadBitmap = image;
                                PhotoReviewDataManager.getInstance().hideLoading();

                                // The previous index moves only on success, so a failed filter
                                // leaves the earlier selection to be cleared next time.
                                mPrevSelectedFilterIndex = position;
                            }

                            @Override
                            public final void onFailureFilterProcess() {
                                // On failure only the loading indicator is hidden; the image and
                                // the selection flags stay as they were.
                                PhotoReviewDataManager.getInstance().hideLoading();
                            }
                        }, mImgViewPhoto);

        } else if (parent.getId() == mListViewSticker.getId()) {

            // Flips the tapped sticker's flag and then clears the previous one; re-tapping the
            // same sticker flips it true and then clears it back to false.
            PhotoReviewImageEffectManager.getInstance().mListStickerData
                    .get(position).mStateSelected = !PhotoReviewImageEffectManager.getInstance().mListStickerData
                    .get(position).mStateSelected;

            // 이전 스티커 해제
            if (mPrevSelectedStickerIndex >= 0) {
                PhotoReviewImageEffectManager.getInstance().mListStickerData
                        .get(mPrevSelectedStickerIndex).mStateSelected = false;
            }

            mAdapterSticker.notifyDataSetChanged();
            Bitmap stickerImg = PhotoReviewImageEffectManager.getInstance().mListStickerData
                    .get(position).mBmpThumbnail;
            // Each tap adds a new sticker built from the thumbnail bitmap, whatever the flag's
            // state ends up being.
            mStickerView.addSticker(stickerImg);

            mPrevSelectedStickerIndex = position;

            // 스티커 리스트가 닫히도록
            if (true == mToggleStickerListView) {
                toggleStickerList();
            }
        } else if (parent.getId() == mListViewTextColor.getId()) {
            // Uses the same flip-then-clear-previous pattern as stickers, so re-tapping one color
            // leaves it unselected.
            PhotoReviewImageEffectManager.getInstance().mListTextColorData
                    .get(position).mState = !PhotoReviewImageEffectManager.getInstance().mListTextColorData
                    .get(position).mState;
            // 이전 항목 해제
            if (mPrevSelectedTextColorIndex >= 0) {
                PhotoReviewImageEffectManager.getInstance().mListTextColorData
                        .get(mPrevSelectedTextColorIndex).mState = false;
            }

            mAdapterTextColor.notifyDataSetChanged();
            PhotoReviewTextColorData textColorData = PhotoReviewImageEffectManager
                    .getInstance().mListTextColorData.get(position);
            // With no sticker selected, the color becomes the text sticker default as well as the
            // current text color; with one selected, only the text color setter is called.
            if (!mIsStickerSelected) {
                mStickerView.setTextStickerDefaultTextColor(Color
                        .parseColor(textColorData.mColorValue));
                mStickerView.setTextStickerTextColor(Color.parseColor(textColorData.mColorValue));
                mStickerView.a(false);
            } else {
                mStickerView.setTextStickerTextColor(Color.parseColor(textColorData.mColorValue));
            }
            // Stored even when the same color is re-tapped, so the next pick clears this index.
            mPrevSelectedTextColorIndex = position;
        }
    }

    /**
     * Handles the couch-mark dismissal, starting over, saving and the three bottom panel buttons,
     * all dispatched by view id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Tapping the close icon and tapping the overlay itself both end in the same activity
            // call.
            case R.id.imgbtn_couch_close:{
            	mActivity.disableCouchMarkOneEdit();
            }
        	break;
        	
        	case R.id.layout_couch_mark_take_one_edit:{
        		mActivity.disableCouchMarkOneEdit();
        	}
        	break;
        	
        	
            // Starting over discards the placed stickers and passes 0 to the activity's setLayout.
            case R.id.imgbtn_photo_one_edit_again:{
                mStickerView.c.clear();
                mActivity.setLayout(0);
            }
            break;

        // 파일업로드
            case R.id.photoreview_btn_top_save: {
                // Save path: it flattens the displayed photo and any stickers into one bitmap,
                // writes it as a JPEG to the cache, queues it for upload, inserts it into the
                // media store, and then finishes.
                PhotoReviewDataManager.getInstance().showLoading(mContext);
                try{
                    PhotoReviewDataManager.getInstance().showLoading(mContext);
                    // The file name is indexed by the current upload list size; with two images
                    // already queued it is <cacheDir>/uploadimg2.jpg, and the add below makes the
                    // next save use index 3.
                    String strFilePath = mContext.getCacheDir().getAbsolutePath() + "/uploadimg"
                            + PhotoReviewDataManager.getInstance().mListUploadImage.size()
                            + ".jpg";

                    // With stickers, the sticker layer is rendered at the upload bitmap's height
                    // and overlaid on a copy of what the image view currently shows.
                    if (mStickerView.getStickerCount() > 0) {
                        int height = mUploadBitmap.getHeight();
                        Bitmap bmpSticker = mStickerView.getStickerImage(height);
                        mImgViewPhoto.buildDrawingCache();
                        // copy(ARGB_8888, true) gives a separate mutable bitmap, because the
                        // drawing cache belongs to the view and can be rebuilt or released by it.
                        mUploadBitmap = mImgViewPhoto.getDrawingCache().copy(Config.ARGB_8888, true);
                        mUploadBitmap = HBImageUtil.overlayBitmap(mUploadBitmap, bmpSticker);
                        FileUtils.saveBitmap(mUploadBitmap, strFilePath, CompressFormat.JPEG);

                        // The saved bitmap is added to the shared upload list, the ready flag is
                        // set, and the image is also inserted into the device's media store.
                        PhotoReviewDataManager.getInstance().mListUploadImage.add(mUploadBitmap);
                        PhotoReviewDataManager.getInstance().mIsUploadReady = true;
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                                mUploadBitmap, "11st", "photoreview");


                    } else {
                        mImgViewPhoto.buildDrawingCache();
                        mUploadBitmap = mImgViewPhoto.getDrawingCache().copy(Config.ARGB_8888, true);
                        // Without stickers, the file is saved and queued only when the
                        // drawing-cache copy produced a bitmap.
                        if(mUploadBitmap != null){
                            FileUtils.saveBitmap(mUploadBitmap, strFilePath, CompressFormat.JPEG);

                            PhotoReviewDataManager.getInstance().mListUploadImage.add(mUploadBitmap);
                            PhotoReviewDataManager.getInstance().mIsUploadReady = true;
                            MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                                    mUploadBitmap, "11st", "photoreview");
                        }
                    }
                } catch(OutOfMemoryError e){
                    Log.e("PRTakeOneEdit", "Fail to saveImage." + e.getMessage(), e);
                    Toast.makeText(mActivity, R.string.msg_photo_save_fail, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Log.e("PRTakeOneEdit", "Fail to saveImage." + e.getMessage(), e);
                    Toast.makeText(mActivity, R.string.msg_photo_save_fail_nospace, Toast.LENGTH_SHORT).show();
                }

                // The effect selection state is reset and the activity finished whether or not the
                // save succeeded.
                PhotoReviewImageEffectManager.getInstance().resetListState();
                mActivity.finish();
            }
                break;
            // 필터
            case R.id.photoreview_btn_bottom_edit_filter: {
                // Follows the same open and close pattern as toggleStickerList for the filter
                // panel, except that it does not deselect stickers.
                mToggleFilterListView = !mToggleFilterListView;
                TextView tvFilterTitle = null;
                ImageView imgviewFilterIcon = null;
                tvFilterTitle = (TextView) mViewRoot.findViewById(R.id.tv_btn_photo_filter);
                imgviewFilterIcon = (ImageView) mViewRoot.findViewById(R.id.imgbtn_photo_filter);

                if (true == mToggleFilterListView) {
                    // 아이콘 클리어
                    clearBottomBtnIcon();

                    // 글자 클리어
                    clearBottomBtnTextColor();

                    // 다른 항목이 펼쳐져 있는 경우 접는다.
                    if (true == mToggleStickerListView) {
                        mToggleStickerListView = false;
                        mLayoutMidSticker.setVisibility(View.GONE);
                    }

                    if (true == mToggleTextListView) {
                        mToggleTextListView = false;
                        mLayoutMidText.setVisibility(View.GONE);
                    }

                    mLayoutMidFilter.setVisibility(View.VISIBLE);
                    mLayoutMidFilter.startAnimation(PhotoReviewCustomAnimation.inFromBottomAnimation());
                    tvFilterTitle.setTextColor(Color.parseColor("#26AAE0"));
                    imgviewFilterIcon.setImageResource(R.drawable.pv_icon_img_on);
                } else {
                    // Closing starts the slide-out and hides the panel at once.
                    mLayoutMidFilter.startAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
                    mLayoutMidFilter.setVisibility(View.GONE);
                    tvFilterTitle.setTextColor(Color.parseColor("#C1CFD9"));
                    imgviewFilterIcon.setImageResource(R.drawable.pv_icon_img_off);
                }
            }
                break;

            // 스티커
            case R.id.photoreview_btn_bottom_edit_sticker:

                toggleStickerList();
                break;

            // 글자
            case R.id.photoreview_btn_bottom_edit_text:
                // The text-color panel follows the same open and close pattern and deselects any
                // focused sticker first.
                mToggleTextListView = !mToggleTextListView;
                TextView tvTextTitle = null;
                ImageView imgviewTextIcon = null;
                tvTextTitle = (TextView) mViewRoot.findViewById(R.id.tv_btn_photo_text);
                imgviewTextIcon = (ImageView) mViewRoot.findViewById(R.id.imgbtn_photo_text);

                // 포커싱 해제
                if (0 < mStickerView.getStickerCount()) {
                    mStickerView.deselectSticker();
                }

                if (true == mToggleTextListView) {
                    // 아이콘 클리어
                    clearBottomBtnIcon();

                    // 글자 클리어
                    clearBottomBtnTextColor();

                    // 다른 항목이 펼쳐져 있는 경우 접는다.
                    if (true == mToggleFilterListView) {
                        mToggleFilterListView = false;
                        mLayoutMidFilter.setVisibility(View.GONE);
                    }

                    if (true == mToggleStickerListView) {
                        mToggleStickerListView = false;
                        mLayoutMidSticker.setVisibility(View.GONE);
                    }

                    mLayoutMidText.setVisibility(View.VISIBLE);
                    mLayoutMidText.startAnimation(PhotoReviewCustomAnimation.inFromBottomAnimation());
                    tvTextTitle.setTextColor(Color.parseColor("#26AAE0"));
                    imgviewTextIcon.setImageResource(R.drawable.pv_icon_text_on);
                } else {
                    mLayoutMidText.startAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
                    mLayoutMidText.setVisibility(View.GONE);
                    tvTextTitle.setTextColor(Color.parseColor("#C1CFD9"));
                    imgviewTextIcon.setImageResource(R.drawable.pv_icon_text_off);
                    if (0 < mStickerView.getStickerCount()) {
                        mStickerView.deselectSticker();
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final void onStickerSelected(boolean isSelected) {
        // Read by the text-color branch of onItemClick.
        mIsStickerSelected = isSelected;
    }

    @Override
    public final void onStickerTextLengthExceed()
    {
        // Shown when the sticker view reports that text passed the 50-character limit set in the
        // constructor.
        Toast.makeText(mContext, R.string.msg_photo_text_limit, Toast.LENGTH_SHORT).show();
    }
}
