/*
 * Drives a two-stage photo collage screen. In the take stage a camera preview sits behind the
 * collage template, so a transparent frame shows the live image, and each shot is cropped to that
 * frame's rectangle. In the edit stage the user picks templates, filters, stickers and text
 * colors, then saves. A per-frame state list (0 empty, 1 waiting for a shot, 2 filled) is shared
 * by the capture callback, frame-selection events and click handlers. It decides which frame is
 * next, where delete buttons and camera icons go, and when the center button becomes save.
 * setVisibility(VISIBLE) builds the camera and template first, and mActivity must be assigned
 * before clicks or captures.
 */
package skt.tmall.mobile.photoreview;

import my.lorlelin.app.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrara.imageframework.collage.CollageView;
import com.obrara.imageframework.collage.TemplateInfo;
import com.obrara.imageframework.filter.FilterInfo;
import com.obrara.imageframework.filter.FilterManager;
import com.obrara.imageframework.filter.FilterManager_Lollipop;
import com.obrara.imageframework.sticker.StickerView;
import com.obrara.imageframework.util.FileUtils;

import java.io.IOException;
import java.util.ArrayList;

import skt.tmall.mobile.hybrid.util.HBImageUtil;
import skt.tmall.mobile.util.Trace;

/**
 * Acts as click, list-item, collage-frame and sticker listener for its own child views, so the UI
 * events of both stages all arrive in this one object.
 */
public class PhotoReviewTakePartLayer extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener, CollageView.OnFrameStatusChangedListener, StickerView.OnStickerStatusChangedListener
{
	private final Context mContext;
    /**
     * Owning screen, used for toasts, starting the gallery picker, switching layouts and
     * finishing, and read for mIsOnlyFrontCamera; it has to be set before those paths run.
     */
    PhotoReviewMain mActivity;
    private int mStateLayout;//찍기 = 0, 편집 = 1
    /**
     * Holds PICTURE_SOURCE_OUTSIDE or PICTURE_SOURCE_INSIDE; it is passed to each new preview and
     * to the shot scaler, and flipped by the camera-change button.
     */
    int mCameraState;
    
    /**
     * Frame the next capture is cropped into, or -1 when none; set by frame selection, by the
     * advance after a shot, and just before a capture on release.
     */
    int mIndexSelectedFrame;
    /**
     * In take mode, the last frame the user selected; the template branch of onItemClick also
     * stores the last chosen template position here, and changeLayout(0) resets it to -1.
     */
    private int mPrevSelectedFrameIndex;
    private int mPrevSelectedFilterIndex;
    private int mPrevSelectedStickerIndex;
    private int mPrevSelectedTextColorIndex;
    /**
     * True while the bottom center button acts as the camera trigger, false after
     * switchBtnCameraOrSave turns it into the save button.
     */
    private boolean mToggleBtnBottomCenterCamera;
    PhotoReviewCameraPreview mCameraPreview;

    /**
     * Flash state saved before the camera is rebuilt after a shot; -1 means nothing saved yet, so
     * new previews keep their default flash.
     */
    private int mPrevCameraFlash;

    /**
     * The 2, 3 and 4 frame buttons clear this flag and hide the panel inline instead of calling
     * toggleMidLayoutFrameNum.
     */
    private boolean mToggleMidLayoutFrameNum;
    /**
     * At most one of these four edit panels is open, because opening any of them clears the other
     * three flags and hides their panels.
     */
    private boolean mToggleTemplateListView;
    private boolean mToggleFilterListView;
    private boolean mToggleStickerListView;
    private boolean mToggleTextListView;
    
    boolean mIsEnableCouchMark;
    /**
     * Filtered bitmaps collected from the asynchronous filter callbacks before they are written
     * into the collage.
     */
    private ArrayList<Bitmap> mListFilterAcceptImgs;
    /**
     * Snapshot of the template's frame images taken on entering edit mode; each filter pass reads
     * its inputs from here.
     */
    private SparseArray<Bitmap> mListOriImages;
    
    final View mViewRoot;
    /**
     * One entry per frame: 0 empty, 1 selected and showing the live preview, 2 holding an image.
     * initTemplate rebuilds it with mNumFrame entries, and every overlay and button decision reads
     * it.
     */
    final ArrayList<Integer> mListFrameState;
    final CollageView mTemplateLayout;
    final StickerView mStickerLayout;

    /**
     * Frame whose delete button was tapped; onFrameSelected reads it on release, and each
     * initDeleteBtns call sets it back to -1.
     */
    private int mPrevDeleteBtnIndex;
    /**
     * Reported by the sticker view; decides whether a chosen text color recolors the selected
     * sticker or becomes the default for new text.
     */
    private boolean mIsStickerSelected;
    
    /**
     * Take-stage and edit-stage containers; changeLayout makes one visible and hides the other for
     * states 0 and 1.
     */
    private final RelativeLayout mLayoutPartTake;
    private final RelativeLayout mLayoutPartEdit;
    private final RelativeLayout mLayoutMidFrameSelect;
    final RelativeLayout mLayoutCouchMarkPartEdit;
    private final RelativeLayout mLayoutTemplateDeleteBtns;
    private final RelativeLayout mLayoutTemplateRectCameraIcons;
    private final LinearLayout mLayoutMidTemplate;
    private final LinearLayout mLayoutMidSticker;
    private final LinearLayout mLayoutMidText;
    private final LinearLayout mLayoutMidFilter;
    
    private final ImageView mImgBtnCouchMarkClose;
    private final PhotoReviewHorizontalListView mListViewSticker;
    private final PhotoReviewHorizontalListView mListViewTextColor;
    private final PhotoReviewHorizontalListView mListViewFilter;
    private final PhotoReviewHorizontalListView mListViewTemplate;
    
    private final PhotoReviewListAdapterSticker mAdapterSticker;
    private final PhotoReviewListAdapterTextColor mAdapterTextColor;
    private final PhotoReviewListAdapterFilter mAdapterFilter;
    /**
     * Created by initTemplate for the current frame count, so it is null until initTemplate has
     * run.
     */
    private PhotoReviewListAdapterTemplate mAdapterTemplate;
    
    /**
     * Cancel and complete buttons for text entry, built in the constructor and handed to the
     * sticker view.
     */
    private Button mBtnTextInputComplete;
    private Button mBtnTextInputCancel;

    //view id shared by all frame delete buttons
    private static final int photo_review_del = 43523344;

    /**
     * Camera sources toggled by the camera-change button; flash changes are refused while INSIDE
     * is active.
     */
    private static final int PICTURE_SOURCE_OUTSIDE = 0;
    private static final int PICTURE_SOURCE_INSIDE = 1;

    /**
     * Runs when a capture finishes: restarts the camera, crops the shot into the selected frame,
     * then advances to the next empty frame or, once every frame is filled, turns the center
     * button into save.
     */
    final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() 
    {
		@Override
		public final void onPictureTaken(final byte[] data, final Camera camera) 
		{
			try
			{
				// A null buffer is ignored, leaving the frame state as the caller set it and the
				// loading indicator shown.
				if (data != null)
				{
					Camera.Parameters param = camera.getParameters();
					// Flash is switched off on the old camera before teardown; the parameters are
					// not pushed when mIsOnlyFrontCamera is true.
					param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					
					if(false == mActivity.mIsOnlyFrontCamera)
						camera.setParameters(param);
					
					// Saved so initCamera and resizeCamera can reapply the user's flash choice on
					// the new preview.
					mPrevCameraFlash = mCameraPreview.getFlashState();
					
					// The preview is rebuilt from scratch after each shot: removed, recreated for
					// the current source, then resized in a posted task.
					removeCamera();
					initCamera();
					resizeCamera();

					// The JPEG data is decoded to the template's size and then forced to exactly
					// that size, so frame rectangles, which are in template coordinates, can be
					// cut straight out of it. For a 1080x1080 template and a frame rect from
					// (540,0) to (1080,540), a 540x540 piece taken at x=540, y=0 goes into the
					// frame.
					Bitmap shotBmp = PhotoReviewUtils.scaleBitmap(mContext, data, mTemplateLayout.getWidth(), mTemplateLayout.getHeight(), mCameraState);
					Bitmap bmpThumb = PhotoReviewUtils.getThumbnailBitmap(data);
					// A thumbnail of the full shot goes to the shared data manager and is
					// overwritten by each capture.
					PhotoReviewDataManager.getInstance().mBmpSelectedOneThumbnail = bmpThumb;
					
					Rect frameRect = mTemplateLayout.getFrameRect(mIndexSelectedFrame);
	
					shotBmp = Bitmap.createScaledBitmap(shotBmp, mTemplateLayout.getWidth(), mTemplateLayout.getHeight(), true);
					Bitmap frameBmp = Bitmap.createBitmap(shotBmp, frameRect.left, frameRect.top, frameRect.width(), frameRect.height());
					
					mTemplateLayout.setFrameImage(mIndexSelectedFrame, frameBmp);
					
					PhotoReviewDataManager.getInstance().hideLoading();
					
					mListFrameState.set(mIndexSelectedFrame, 2);//mark the captured frame as filled
					if (-1 != getNextTemplateIndex())//move on to the next empty frame
					{
						// getNextTemplateIndex is called a second time; no state changed since the
						// check, so it returns the same index. That frame becomes the waiting one
						// and turns transparent over the preview.
						mIndexSelectedFrame = getNextTemplateIndex();
	                    mTemplateLayout.requestTransparentFrame(mIndexSelectedFrame, true);
	                    mListFrameState.set(mIndexSelectedFrame, 1);
					}
					else
					{
						// Reached only when no empty frame remains; with every frame filled the
						// center button switches to save, which also stops the preview.
						if (true == checkFulledFrame())
						{
							switchBtnCameraOrSave();
						}
					}
	
					// Overlays are rebuilt from the updated states: delete buttons over filled
					// frames, camera icons over empty ones.
					initDeleteBtns();
					initCameraIcons();
				}
			}
			catch(OutOfMemoryError e)
			{
				// On out-of-memory the loading overlay is hidden and a toast shown; the frame
				// keeps whatever state it already had.
				Log.e("PRTakePartLayer", "Fail to onPictureTaken.", e);
				PhotoReviewDataManager.getInstance().hideLoading();
				Toast.makeText(mActivity, R.string.photoreview_out_of_memory, Toast.LENGTH_SHORT).show();
			}
		}
    };
    
    /**
     * Inflates the layout into this view, starts every index at -1 and every panel flag closed,
     * wires the listeners, configures the sticker and collage views, and builds the cancel and
     * complete buttons that the sticker view uses while text is entered.
     */
    public PhotoReviewTakePartLayer(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        mStateLayout = 0;
        mIndexSelectedFrame = -1;
        mPrevSelectedFrameIndex = -1;
        mPrevSelectedFilterIndex = -1;
        mPrevSelectedStickerIndex = -1;
        mPrevSelectedTextColorIndex = -1;
        mToggleBtnBottomCenterCamera = true;
        mCameraPreview = null;
        mPrevCameraFlash = -1;
        mToggleMidLayoutFrameNum = false;
        mToggleTemplateListView = false;
        mToggleFilterListView = false;
        mToggleStickerListView = false;
        mToggleTextListView = false;
        mIsEnableCouchMark = false;
        mListFilterAcceptImgs = null;
        mListOriImages = null;
        mIsStickerSelected = false;
        mPrevDeleteBtnIndex = -1;

        mContext = context;

        // Inflating with this as root attaches the layout's children to this view, so the returned
        // root is this view and all later lookups go through it.
        mViewRoot = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.photoreview_take_part_layer, this);
        RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(relparams);
        mListFrameState = new ArrayList<Integer>();
        mLayoutPartTake = (RelativeLayout)mViewRoot.findViewById(R.id.photoreview_take_layout);
        mLayoutPartEdit = (RelativeLayout)mViewRoot.findViewById(R.id.photoreview_edit_layout);
        mLayoutMidFrameSelect = (RelativeLayout)mViewRoot.findViewById(R.id.photoreview_bottom_frameselect);
        mLayoutCouchMarkPartEdit = (RelativeLayout)mViewRoot.findViewById(R.id.photoreview_couchmark_part_edit);
        mLayoutCouchMarkPartEdit.setOnClickListener(this);
        mImgBtnCouchMarkClose = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_couchmark_close);
        mImgBtnCouchMarkClose.setOnClickListener(this);
        mLayoutMidTemplate = (LinearLayout)mViewRoot.findViewById(R.id.photoreview_mid_layout_template);
        mListViewTemplate = (PhotoReviewHorizontalListView)mViewRoot.findViewById(R.id.photoreview_horizontallistview_template);
        mListViewTemplate.setOnItemClickListener(this);
        mStickerLayout = (StickerView)mViewRoot.findViewById(R.id.photoreview_sticker_view);
        
        mStickerLayout.setCloseImage();
        mStickerLayout.setScaleImage();
        mStickerLayout.setTextEditImage();
        mStickerLayout.setStickerSelectionColorWithWidth(Color.parseColor("#C0CEE4"), PhotoReviewUtils.convertDpToPixel(mContext, 2));
        mStickerLayout.setTextInputBorderColorWithWidth(Color.parseColor("#C0CEE4"), PhotoReviewUtils.convertDpToPixel(mContext, 2));
        mStickerLayout.setScaleButtonLocation(0);
        mStickerLayout.setCloseButtonLocation(3);
        mStickerLayout.setEditButtonLocation(2);
        mStickerLayout.setStickerScale();
        mStickerLayout.setTextStickerLimitLength(50);
        mStickerLayout.setTextStickerTextSize(25);
        mStickerLayout.setStickerStatusChangedListener(this);
        mStickerLayout.setTranslatePadding(new Point(200, 200));
        
        mLayoutMidSticker = (LinearLayout)mViewRoot.findViewById(R.id.photoreview_mid_layout_sticker);
        mListViewSticker = (PhotoReviewHorizontalListView)mViewRoot.findViewById(R.id.photoreview_horizontallistview_sticker);
        mListViewSticker.setOnItemClickListener(this);
        mAdapterSticker = new PhotoReviewListAdapterSticker(mContext, PhotoReviewImageEffectManager.getInstance().mListStickerData);
        mListViewSticker.setAdapter(mAdapterSticker);
        mLayoutMidText = (LinearLayout)mViewRoot.findViewById(R.id.photoreview_mid_layout_text);
        mListViewTextColor = (PhotoReviewHorizontalListView)mViewRoot.findViewById(R.id.photoreview_horizontallistview_textcolor);
        mAdapterTextColor = new PhotoReviewListAdapterTextColor(mContext, PhotoReviewImageEffectManager.getInstance().mListTextColorData);
        mListViewTextColor.setAdapter(mAdapterTextColor);
        mListViewTextColor.setOnItemClickListener(this);
        mLayoutMidFilter = (LinearLayout)mViewRoot.findViewById(R.id.photoreview_mid_layout_filter);
        mListViewFilter = (PhotoReviewHorizontalListView)mViewRoot.findViewById(R.id.photoreview_horizontallistview_filter);
        mListViewFilter.setOnItemClickListener(this);
        mAdapterFilter = new PhotoReviewListAdapterFilter(mContext);
        mListViewFilter.setAdapter(mAdapterFilter);
        mLayoutTemplateDeleteBtns = (RelativeLayout)mViewRoot.findViewById(R.id.photoreview_template_delbtns_layout);
        mLayoutTemplateRectCameraIcons = (RelativeLayout)mViewRoot.findViewById(R.id.photoreview_template_rect_cameraicons_layout);
        mTemplateLayout = (CollageView)mViewRoot.findViewById(R.id.photoreview_template_layout);
        
        mTemplateLayout.setFrameStatusChangedListener(this);
        mTemplateLayout.setFrameImageScale();
       
    	mTemplateLayout.setTemplateBackgroundColor(Color.parseColor("#C0CEE4"));
    	mTemplateLayout.setFrameSelectionColor(Color.parseColor("#00FFFFFF"));
    	mTemplateLayout.setFrameDragNDropColor(Color.MAGENTA);
    	mTemplateLayout.setFrameBackgroundColor(Color.parseColor("#2E3035"));
    	mTemplateLayout.setFrameDragNDropEnabled(false);

        // Cancel sits at the top-left and complete at the top-right, both 10dp in from the edges.
        RelativeLayout.LayoutParams tempLP1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tempLP1.topMargin = (int)PhotoReviewUtils.convertDpToPixel(mContext, 10);
        tempLP1.leftMargin = (int)PhotoReviewUtils.convertDpToPixel(mContext, 10);
        
        mBtnTextInputCancel = new Button(mContext);
        mBtnTextInputCancel.setText(R.string.visibilitycontrol_left_cancel_text_input);
        mBtnTextInputCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mBtnTextInputCancel.setTextColor(Color.BLACK);
        mBtnTextInputCancel.setBackgroundResource(R.drawable.btn_radius5_selector);
        tempLP1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mBtnTextInputCancel.setLayoutParams(tempLP1);
        
        RelativeLayout.LayoutParams tempLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tempLP.topMargin = (int)PhotoReviewUtils.convertDpToPixel(mContext, 10);
        tempLP.rightMargin = (int)PhotoReviewUtils.convertDpToPixel(mContext, 10);

        mBtnTextInputComplete = new Button(mContext);
        mBtnTextInputComplete.setText(R.string.visibilitycontrol_right_complete_text_input);
        mBtnTextInputComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mBtnTextInputComplete.setTextColor(Color.BLACK);
        mBtnTextInputComplete.setBackgroundResource(R.drawable.btn_radius5_selector);
        tempLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mBtnTextInputComplete.setLayoutParams(tempLP);

        mStickerLayout.setTextStickerButton(mBtnTextInputCancel, mBtnTextInputComplete);

        // Always null at this point, so this creates the list that filter results are collected
        // into.
        if (PhotoReviewTakePartLayer.this.mListFilterAcceptImgs == null) {
            PhotoReviewTakePartLayer.this.mListFilterAcceptImgs = new ArrayList<Bitmap>();
        }
    }

    /**
     * Reports whether changeLayout(1) showed the edit coach mark on this view.
     */
    public boolean getCouchMarkState(){
        return mIsEnableCouchMark;
    }

    /**
     * Creates a fresh preview for mCameraState and places it exactly over the template, using the
     * template's current size and position; the container is emptied first so only the new preview
     * remains. Before the first layout the template's width and height are still 0, which is why
     * resizeCamera follows each call.
     */
    private void initCamera()
    {
    	mCameraPreview = new PhotoReviewCameraPreview(mContext, mCameraState);

        final FrameLayout preview = (FrameLayout)mViewRoot.findViewById(R.id.photoreview_camera_preview);
        
        RelativeLayout.LayoutParams tmpLayoutParams = new RelativeLayout.LayoutParams(mTemplateLayout.getWidth(), mTemplateLayout.getHeight());
        tmpLayoutParams.leftMargin = mTemplateLayout.getLeft();
        tmpLayoutParams.topMargin = mTemplateLayout.getTop();
        preview.setLayoutParams(tmpLayoutParams);
        preview.setVisibility(View.VISIBLE);
        preview.removeAllViews();
        preview.addView(mCameraPreview);
        mCameraPreview.startCamera();
        
        // A flash state saved after an earlier shot is carried over to the new preview.
        if (0 <= mPrevCameraFlash)
        {
        	mCameraPreview.setFlashValue(mPrevCameraFlash);
        	updateFlashButtonImage();
        }	
    }
    
    /**
     * Repeats initCamera's sizing inside a task posted to the template, so it uses the size and
     * position the template has when the queued task runs. It then starts the preview again and
     * restores the saved flash.
     */
    private void resizeCamera()
    {
		mTemplateLayout.post(new Runnable() 
		{
			@Override
			public final void run()
			{
				final FrameLayout preview = (FrameLayout)mViewRoot.findViewById(R.id.photoreview_camera_preview);
		        RelativeLayout.LayoutParams tmpLayoutParams = new RelativeLayout.LayoutParams(mTemplateLayout.getWidth(), mTemplateLayout.getHeight());
		        tmpLayoutParams.leftMargin = mTemplateLayout.getLeft();
		        tmpLayoutParams.topMargin = mTemplateLayout.getTop();
		        preview.setLayoutParams(tmpLayoutParams);
		        preview.setVisibility(View.VISIBLE);
		        
		        mCameraPreview.startCamera();
		        
		        if (0 <= mPrevCameraFlash)
		        {
		        	mCameraPreview.setFlashValue(mPrevCameraFlash);
		        	updateFlashButtonImage();
		        }					
			}
		 }); 
    }
    
    /**
     * Drops the preview view from its container; the container itself stays visible.
     */
    private void removeCamera()
    {
        final FrameLayout preview = (FrameLayout)mViewRoot.findViewById(R.id.photoreview_camera_preview);
        preview.setVisibility(View.VISIBLE);
        preview.removeAllViews();
    }

    /**
     * Rebuilds one delete button per filled frame in an overlay sized and placed like the
     * template. Each 39dp button sits at the frame's top-right corner, pushed 15px right and 15px
     * up. For a frame with right 540 and top 0 and a 78px button, leftMargin is 540-78+15=477 and
     * topMargin is -15.
     */
    final void initDeleteBtns()
    {
    	// Cleared at once, before the posted rebuild runs.
    	mPrevDeleteBtnIndex = -1;
    	final PhotoReviewTakePartLayer layer = this;
		mTemplateLayout.post(new Runnable() 
		{
			@Override
			public final void run()
			{
				RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(mTemplateLayout.getWidth(), mTemplateLayout.getHeight());
				layoutparams.leftMargin = mTemplateLayout.getLeft();
				layoutparams.topMargin = mTemplateLayout.getTop();
				mLayoutTemplateDeleteBtns.setLayoutParams(layoutparams);
				mLayoutTemplateDeleteBtns.removeAllViews();
		    	for (int i = 0; i < PhotoReviewDataManager.getInstance().mNumFrame; i++)
				{
					if (2 == mListFrameState.get(i))
					{
						RelativeLayout.LayoutParams btnparams;
						ImageView btnTemp;
						
						Rect rect = mTemplateLayout.getFrameRect(i);
						int iBtnSize = (int)PhotoReviewUtils.convertDpToPixel(mContext, 39);
						
						btnparams = new RelativeLayout.LayoutParams(iBtnSize, iBtnSize);
						btnparams.leftMargin = rect.right - iBtnSize + DELBTN_LEFT_MARGIN;
						btnparams.topMargin = rect.top - DELBTN_TOP_MARGIN;
						
						btnTemp = new ImageView(mContext);
						// Every delete button shares photo_review_del, so onClick routes them all
						// to one case; the tag carries the frame index as its first character, for
						// example 2FRAME_DEL_BTN for frame 2.
						btnTemp.setId(photo_review_del);
						btnTemp.setTag(i + "FRAME_DEL_BTN");
						
						btnTemp.setOnClickListener(layer);
						
						btnTemp.setImageResource(R.drawable.btn_photo_review_rectdelete_selector);
						
						btnTemp.setLayoutParams(btnparams);
						
						mLayoutTemplateDeleteBtns.addView(btnTemp);
					}
				}
		    	mLayoutTemplateDeleteBtns.invalidate();
			}
		});
    }
    
    final void removeDeleteBtns()
    {
    	mLayoutTemplateDeleteBtns.removeAllViews();
    	mLayoutTemplateDeleteBtns.invalidate();
    }
    
    /**
     * Resets the take stage for the data manager's current mNumFrame. It applies the first
     * template for that count, turns the center button back into the camera, marks every frame
     * empty with no image, then makes frame 0 the waiting frame. mNumFrame must be at least 1,
     * since frame 0 is set unconditionally. If no template exists for the count, the previous
     * template stays in place.
     */
    final void initTemplate()
    {
    	if (PhotoReviewImageEffectManager.getInstance().getTemplateListByNum(PhotoReviewDataManager.getInstance().mNumFrame ,mContext).size() > 0)
    	{
    		TemplateInfo info = PhotoReviewImageEffectManager.getInstance().getTemplateListByNum(PhotoReviewDataManager.getInstance().mNumFrame, mContext).get(0);
    		try 
    		{
				mTemplateLayout.setTemplateInfo(info);
			} 
    		catch (IOException e) 
			{
    			// A failure to load the template is only traced; the frame states below are still
    			// reset.
    			Trace.e("PRTakePartLayer", "Fail to initTemplate().", e);
			}    		
    	}    		
    	
    	resetBtnCameraOrSave();
    	
    	mListFrameState.clear();
    	for (int i = 0; i < PhotoReviewDataManager.getInstance().mNumFrame; i++)
    	{
    		mListFrameState.add(0);
    	}
		
		SparseArray<Bitmap> array = new SparseArray<Bitmap>();
		for (int i = 0; i < PhotoReviewDataManager.getInstance().mNumFrame; i++) {
		    array.append(i, null);
		    mListFrameState.set(i, 0);
		}
		mTemplateLayout.setFrameImages(array);

    	mListFrameState.set(0, 1);
        mTemplateLayout.requestTransparentFrame(0, true);

    	// The template list adapter is recreated for the new count, and its first entry is marked
    	// chosen to match the template applied above.
    	mAdapterTemplate = new PhotoReviewListAdapterTemplate(mContext, PhotoReviewImageEffectManager.getInstance().getTemplateListByNum(PhotoReviewDataManager.getInstance().mNumFrame, mContext));
		mListViewTemplate.setAdapter(mAdapterTemplate);
    	PhotoReviewImageEffectManager.getInstance().mListTemplateStateData.set(0, true);
    }
    
    /**
     * Pixel offsets that move each delete button past the frame's top-right corner.
     */
    private static final int DELBTN_LEFT_MARGIN = 15;
    private static final int DELBTN_TOP_MARGIN = 15;
    
    /**
     * Opens or closes the frame-count panel with a slide animation and swaps the handle image and
     * background to match.
     */
    private void toggleMidLayoutFrameNum()
    {
    	mToggleMidLayoutFrameNum = !mToggleMidLayoutFrameNum;
    	
		ImageView btnBottomDivision = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_divison);
		
		if (true == mToggleMidLayoutFrameNum)
		{
			mLayoutMidFrameSelect.setVisibility(RelativeLayout.VISIBLE);
			mLayoutMidFrameSelect.setAnimation(PhotoReviewCustomAnimation.inFromBottomAnimation());			
			btnBottomDivision.setBackgroundResource(R.drawable.photoreview_bg_frameselect_dim);
			btnBottomDivision.setImageResource(R.drawable.btn_photo_review_bottom_handle_down_selector);
		}
		else
		{
			mLayoutMidFrameSelect.setAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
			mLayoutMidFrameSelect.setVisibility(RelativeLayout.GONE);
			btnBottomDivision.setBackgroundColor(Color.parseColor("#00FFFFFF"));
			btnBottomDivision.setImageResource(R.drawable.btn_photo_review_bottom_handle_up_selector);
		}
    }
    
    /**
     * Toggles the sticker panel. Any selected sticker is deselected both on open and on close.
     * Opening resets all four bottom edit buttons to their plain look, closes whichever other
     * panel was open and highlights the sticker button.
     */
    private void toggleMidListViewSticker()
    {
    	mToggleStickerListView = !mToggleStickerListView;
		
		ImageView imgviewStickerIcon = (ImageView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_icon_sticker);
		TextView tvStickerTitle = (TextView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_title_sticker);
		
		if (0 < mStickerLayout.getStickerCount())
			mStickerLayout.deselectSticker();
		
		if (true == mToggleStickerListView)
		{
			clearBottomEditBtn();
			
			if (true == mToggleTemplateListView)
			{
				mToggleTemplateListView = false;
				mLayoutMidTemplate.setVisibility(LinearLayout.GONE);
			}
			
			if (true == mToggleFilterListView)
			{
				mToggleFilterListView = false;
				mLayoutMidFilter.setVisibility(LinearLayout.GONE);
			}
			
			if (true == mToggleTextListView)
			{
				mToggleTextListView = false;
				mLayoutMidText.setVisibility(LinearLayout.GONE);
			}	
			
			mLayoutMidSticker.setVisibility(LinearLayout.VISIBLE);
			mLayoutMidSticker.startAnimation(PhotoReviewCustomAnimation.inFromBottomAnimation());
			imgviewStickerIcon.setImageResource(R.drawable.btn_photo_review_bottom_sticker_active);
			tvStickerTitle.setTextColor(Color.parseColor("#26AAE0"));
		}
		else
		{
			mLayoutMidSticker.startAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
			mLayoutMidSticker.setVisibility(LinearLayout.GONE);
			imgviewStickerIcon.setImageResource(R.drawable.btn_photo_review_bottom_sticker_selector);
			tvStickerTitle.setTextColor(Color.parseColor("#C1CFD9"));
			
			if (0 < mStickerLayout.getStickerCount())
				mStickerLayout.deselectSticker();
		}
    }
    
    /**
     * Same pattern as the sticker toggle, applied to the text color panel.
     */
    private void toggleMidListViewText()
    {
    	mToggleTextListView = !mToggleTextListView;
		
		ImageView imgviewTextIcon = (ImageView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_icon_text);
		TextView tvTextTitle = (TextView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_title_text);
		
		if (0 < mStickerLayout.getStickerCount())
			mStickerLayout.deselectSticker();
		
		if (true == mToggleTextListView)
		{
			clearBottomEditBtn();
			
			if (true == mToggleTemplateListView)
			{
				mToggleTemplateListView = false;
				mLayoutMidTemplate.setVisibility(LinearLayout.GONE);
			}
			
			if (true == mToggleFilterListView)
			{
				mToggleFilterListView = false;
				mLayoutMidFilter.setVisibility(LinearLayout.GONE);
			}
			
			if (true == mToggleStickerListView)
			{
				mToggleStickerListView = false;
				mLayoutMidSticker.setVisibility(LinearLayout.GONE);
			}
			
			mLayoutMidText.setVisibility(LinearLayout.VISIBLE);
			mLayoutMidText.startAnimation(PhotoReviewCustomAnimation.inFromBottomAnimation());
			imgviewTextIcon.setImageResource(R.drawable.btn_photo_review_bottom_text_active);
			tvTextTitle.setTextColor(Color.parseColor("#26AAE0"));
		}
		else
		{
			mLayoutMidText.startAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
			mLayoutMidText.setVisibility(LinearLayout.GONE);
			imgviewTextIcon.setImageResource(R.drawable.btn_photo_review_bottom_text_selector);
			tvTextTitle.setTextColor(Color.parseColor("#C1CFD9"));
			
			if (0 < mStickerLayout.getStickerCount())
				mStickerLayout.deselectSticker();
		}
    }
    
    /**
     * Returns all four bottom edit buttons to plain icons and grey titles before one of them is
     * highlighted.
     */
    private void clearBottomEditBtn()
    {
    	((ImageView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_icon_template)).setImageResource(R.drawable.btn_photo_review_bottom_template_selector);
		((ImageView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_icon_filter)).setImageResource(R.drawable.btn_photo_review_bottom_filter_selector);
		((ImageView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_icon_sticker)).setImageResource(R.drawable.btn_photo_review_bottom_sticker_selector);
		((ImageView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_icon_text)).setImageResource(R.drawable.btn_photo_review_bottom_text_selector);
		
		((TextView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_title_template)).setTextColor(Color.parseColor("#C1CFD9"));
		((TextView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_title_filter)).setTextColor(Color.parseColor("#C1CFD9"));
		((TextView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_title_sticker)).setTextColor(Color.parseColor("#C1CFD9"));
		((TextView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_title_text)).setTextColor(Color.parseColor("#C1CFD9"));
    }
    
    /**
     * Becoming visible builds the take stage in this order: preview, then template and frame
     * states, then deferred preview sizing and camera icons, since the icons read the frame states
     * set by initTemplate. Becoming GONE stops and removes the preview; INVISIBLE changes neither.
     */
    @Override
    public void setVisibility(int visibility)
    {
        if(visibility == View.VISIBLE)
        {
            initCamera();
            initTemplate();
            resizeCamera();
            initCameraIcons();
        }
        else if(View.GONE == visibility)
        {
            if(mCameraPreview != null)
            {
        		mCameraPreview.stopCamera();
        		removeCamera();
            }
        }

        super.setVisibility(visibility);
    }
    
    /**
     * Switches between take (0) and edit (1) and brings the camera and overlays in line. Take
     * recreates the preview and clears remembered selections. Edit hides the overlays, disables
     * the template, snapshots frame images for filtering and stops the camera. Other values only
     * store the state. Edit needs initTemplate to have run, because it uses the template adapter.
     */
    final void changeLayout(final int iState)
    {
    	mStateLayout = iState;
        if (0 == mStateLayout)//Take
        {
        	mLayoutPartTake.setVisibility(RelativeLayout.VISIBLE);
	        mLayoutPartEdit.setVisibility(RelativeLayout.GONE);
        	if (null != mCameraPreview)
        		mCameraPreview.setVisibility(RelativeLayout.VISIBLE);
        	
        	if (null != mStickerLayout && 0 < mStickerLayout.getStickerCount())
        		mStickerLayout.deselectSticker();
        	
        	if (null != mTemplateLayout)
        		mTemplateLayout.setEnabled(true);
        	
			initCamera();
			resizeCamera();
			
			// Clearing these makes the next frame tap count as a new selection, and no stale
			// template, filter, sticker or color index is cleared later.
			mPrevSelectedFilterIndex = -1;
			mPrevSelectedFrameIndex = -1;
			mPrevSelectedStickerIndex = -1;
			mPrevSelectedTextColorIndex = -1;
			
			initCameraIcons();
	        // When every frame is already filled, delete buttons are shown so a frame can be
	        // reopened for a new shot.
	        if (true == checkFulledFrame())
	        	initDeleteBtns();
        }
        else if (1 == mStateLayout)//Edit
        {
        	// The coach mark appears only while the data manager's flag is still false;
        	// mIsEnableCouchMark records that it was shown.
        	if (false == PhotoReviewDataManager.getInstance().mIsEnableCouchMarkPartEdit)
        	{
        		mLayoutCouchMarkPartEdit.setVisibility(View.VISIBLE);
				mIsEnableCouchMark = true;
        	}
			
        	removeDeleteBtns();
        	
        	if (null != mLayoutTemplateRectCameraIcons)
        	{
        		mLayoutTemplateRectCameraIcons.removeAllViews();
        		mLayoutTemplateRectCameraIcons.invalidate();
        	}
        	
        	mTemplateLayout.deselectFrame();
        	
        	PhotoReviewImageEffectManager.getInstance().mListTemplateStateData.set(0, true);
        	mAdapterTemplate.notifyDataSetChanged();
        	mTemplateLayout.setEnabled(false);
        	// Frame images as they stand on entering edit; each filter choice in this session
        	// reads its inputs from this snapshot.
        	mListOriImages = mTemplateLayout.getFrameImages();


            if(mCameraPreview != null)
            {
            	mCameraPreview.stopCamera();
            	removeCamera();
            }

            mLayoutPartTake.setVisibility(RelativeLayout.GONE);
	        mLayoutPartEdit.setVisibility(RelativeLayout.VISIBLE);
            if(mCameraPreview != null)
            	mCameraPreview.setVisibility(RelativeLayout.GONE);

            if (true == mToggleMidLayoutFrameNum)
            {
            	mToggleMidLayoutFrameNum = false;
            	mLayoutMidFrameSelect.setVisibility(RelativeLayout.GONE);
            }
            // Filter previews are built from the collage rendered with 96, and then the filter
            // list reloads.
            mAdapterFilter.setFilteringImg(mTemplateLayout.getCollageImage(96));
            mAdapterFilter.reloadData();
        }        
    }


    
    /**
     * Records the selection so the text color list knows whether to recolor the selected sticker.
     */
    @Override
	public final void onStickerSelected(final boolean isSelected)
	{
		mIsStickerSelected = isSelected;
	}
    
	/**
	 * Reacts to the user picking or releasing a frame in the take stage. Picking an empty frame
	 * makes it the waiting frame, and picking a filled one re-shows the current waiting frame.
	 * Releasing a waiting frame captures into it, and releasing any other frame empties it. In
	 * edit mode, selection only updates mIndexSelectedFrame.
	 */
	@Override
	public final void onFrameSelected(final boolean isSelected)
	{
		if (true == isSelected)
		{
			mIndexSelectedFrame = mTemplateLayout.getSelectedFrameIndex();

        	// A new selection of an empty frame in take mode; comparing with
        	// mPrevSelectedFrameIndex keeps a repeated event for the same frame from resetting it
        	// again.
        	if (0 == mListFrameState.get(mIndexSelectedFrame) && 0 == mStateLayout &&  mIndexSelectedFrame != mPrevSelectedFrameIndex)
        	{
	        	if (checkFulledFrame())//fulled frame check
	                switchBtnCameraOrSave();
	        	
	            mTemplateLayout.setFrameImages(mTemplateLayout.getFrameImages());
	            
	            //state reset to 'not selected'
	            for (int i = 0; i < mListFrameState.size(); i++)
	            {
	            	if (1 == mListFrameState.get(i))
	            		mListFrameState.set(i, 0);
	            }
	            
	            // The preview is restarted so the newly waiting frame shows the live camera.
	            mCameraPreview.startCamera();
	            
	            mPrevSelectedFrameIndex = mTemplateLayout.getSelectedFrameIndex();
	            
	            //initialize selected frame
	            mTemplateLayout.setFrameImage(mIndexSelectedFrame, null);
	            mTemplateLayout.requestTransparentFrame(mIndexSelectedFrame, true);
	            mTemplateLayout.invalidate();
	            if (0 <= mIndexSelectedFrame)
	            	mListFrameState.set(mIndexSelectedFrame, 1);

	            initCameraIcons();
	            initDeleteBtns();
        	}
        	else if (1 == mListFrameState.get(mIndexSelectedFrame) && 0 == mStateLayout)
        	{
        		mPrevSelectedFrameIndex = mTemplateLayout.getSelectedFrameIndex();
        	}
        	else if (2 == mListFrameState.get(mIndexSelectedFrame) && 0 == mStateLayout)
        	{
        		//다음에 선택할 프레임을 그려야 한다.
        		if ((-1) != (getNextTemplateSelectIndex()))
            	{
            		// mIndexSelectedFrame is pointed back at the waiting frame, so the next
            		// capture still lands there and not in the filled frame just tapped.
            		mIndexSelectedFrame = getNextTemplateSelectIndex();
            		mTemplateLayout.requestTransparentFrame(mIndexSelectedFrame, false);
                	new Handler().postDelayed(new Runnable()
					{
						@Override
						public final void run()
						{
		                    mTemplateLayout.requestTransparentFrame(mIndexSelectedFrame, true);
						}
					}, 10);
            	}
        		
        		mPrevSelectedFrameIndex = mTemplateLayout.getSelectedFrameIndex();
        	}
		}
		else
		{
			// Releases only matter in take mode; with every frame filled, the remembered indices
			// are simply cleared.
			if(0 == mStateLayout)
			{
				if (true == checkFulledFrame())
				{
					mPrevSelectedFrameIndex = -1;
					mPrevDeleteBtnIndex = -1;
					mIndexSelectedFrame = -1;
				}
				else
				{
					mIndexSelectedFrame = -1;
					mTemplateLayout.setFrameImages(mTemplateLayout.getFrameImages());

					// With no earlier selection remembered there is nothing to capture or empty,
					// and the overlays are not rebuilt either.
					if (0 > mPrevSelectedFrameIndex)
						return;
					
		        	if (1 == mListFrameState.get(mPrevSelectedFrameIndex) && 0 == mStateLayout)
		        	{
						//해제된 프레임(마지막 프레임)을 캡처한다.
			            mTemplateLayout.requestTransparentFrame(mPrevSelectedFrameIndex, true);
			            // State 2 is set before the asynchronous capture, so this frame counts as
			            // filled right away. pictureCallback crops into mIndexSelectedFrame,
			            // assigned on the next line, and sets 2 again when the shot arrives.
			            mListFrameState.set(mPrevSelectedFrameIndex, 2);
			            mIndexSelectedFrame = mPrevSelectedFrameIndex;
			            mCameraPreview.Capture(pictureCallback);
			            PhotoReviewDataManager.getInstance().showLoading(mContext);
			            // Clearing the index skips the emptying step below for the frame just
			            // captured.
			            mPrevSelectedFrameIndex = -1;
		        	}
		        	
		        	// Reached when the released frame was not waiting, for example a filled frame
		        	// selected and then released; its image is dropped and its state returns to 0.
		        	if (0 <= mPrevSelectedFrameIndex)
		        	{
		        		//사용자가 선택 해제를 하였기 때문에 사진은 초기화
		        		mTemplateLayout.requestTransparentFrame(mPrevSelectedFrameIndex, false);
			            mTemplateLayout.setFrameImage(mPrevSelectedFrameIndex, null);
			            mListFrameState.set(mPrevSelectedFrameIndex, 0);
			            mPrevSelectedFrameIndex = -1;
		        	}
		            if (0 <= mPrevDeleteBtnIndex)
		            {
		            	//삭제 버튼을 통해서 그 프레임을 초기화한다.
		            	mTemplateLayout.requestTransparentFrame(mPrevDeleteBtnIndex, false);
		            	mTemplateLayout.setFrameImage(mPrevDeleteBtnIndex, null);
	            		mListFrameState.set(mPrevDeleteBtnIndex, 0);
		            	mPrevDeleteBtnIndex = -1;
		            }
				}
				initDeleteBtns();
				initCameraIcons();
			}
		}
	}

	/**
	 * Dispatches taps from the four horizontal lists by comparing the parent's id. Each branch
	 * marks the tapped entry in the effect manager's list, clears the previously chosen one and
	 * refreshes the adapter before applying the effect.
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{
		if (parent.getId() == mListViewTemplate.getId())
		{
			TemplateInfo info = PhotoReviewImageEffectManager.getInstance().getTemplateListByNum(PhotoReviewDataManager.getInstance().mNumFrame, mContext).get(position);
			try 
			{
				mTemplateLayout.setTemplateInfo(info);
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
    		// Position 0 is cleared explicitly because initTemplate and changeLayout(1) mark it
    		// chosen without recording it in mPrevSelectedFrameIndex.
    		PhotoReviewImageEffectManager.getInstance().mListTemplateStateData.set(0, false);
            PhotoReviewImageEffectManager.getInstance().mListTemplateStateData.set(position, true);
            // In this branch mPrevSelectedFrameIndex holds the previously chosen template
            // position, not a frame index.
            if (0 <= mPrevSelectedFrameIndex)
            	PhotoReviewImageEffectManager.getInstance().mListTemplateStateData.set(mPrevSelectedFrameIndex, false);
        	mPrevSelectedFrameIndex = position;
			mAdapterTemplate.notifyDataSetChanged();
		}
		else if (parent.getId() == mListViewFilter.getId())
		{
			// Loading stays up until the callback for the last image delivers a result or a
			// failure callback runs.
			PhotoReviewDataManager.getInstance().showLoading(mContext);
			FilterInfo info = FilterManager_Lollipop.getInstance(mContext).getFilterArray().get(position);
			// Selection flags are touched only when the filter state list has entries.
			if (PhotoReviewImageEffectManager.getInstance().mListFilterStateData.size() > 0)
			{
				PhotoReviewImageEffectManager.getInstance().mListFilterStateData.set(position, true);
				if (0 <= mPrevSelectedFilterIndex)
				{
					PhotoReviewImageEffectManager.getInstance().mListFilterStateData.set(mPrevSelectedFilterIndex, false);
				}
			}
			mAdapterFilter.notifyDataSetChanged();
			// Results of the previous filter are discarded before the new pass starts.
			mListFilterAcceptImgs.clear();
			// Each original frame image is passed to the filter manager, and results are appended
			// as their callbacks arrive. Once the callback for the last index delivers, the
			// collected bitmaps are written into the collage view, list position j going to entry
			// j, and loading is hidden. With three frames, the callback for index 2 triggers the
			// copy.
			for(int i=0;i<mListOriImages.size();i++){
                final int index = i;
                FilterManager_Lollipop.getInstance(mContext).applyFilterImage(mListOriImages.valueAt(i), info.c, new FilterManager.FilterProcessListener(){
                    @Override
                    public final void onCompleteFilterProcess(Bitmap filterResult, int requestKey, Object requestObj) {
                        if(filterResult != null){
                            mListFilterAcceptImgs.add(filterResult);
                            if(index == mListOriImages.size() - 1){
                                //apply the filtered images to the collage frames and redraw
                                CollageView collageView = mTemplateLayout;
                                ArrayList<Bitmap> filteredImages = mListFilterAcceptImgs;
                                for (int j = 0; j < filteredImages.size() && j <= collageView.b.size() - 1; j++) {
                                    collageView.b.get(j).p = filteredImages.get(j);
                                }
                                collageView.B.sendEmptyMessage(0);
                                PhotoReviewDataManager.getInstance().hideLoading();
                            }
                        }

                    }

                    @Override
                    public final void onFailureFilterProcess() {
                        PhotoReviewDataManager.getInstance().hideLoading();
                    }

                }, null);
            }
            // Recorded after the passes are requested, so the next filter tap clears this one's
            // flag.
            mPrevSelectedFilterIndex = position;
		}
		else if (parent.getId() == mListViewSticker.getId())
		{
			// Flips the tapped sticker's flag, clears the previous one, adds the sticker bitmap to
			// the sticker view and closes the panel if it is open.
			PhotoReviewImageEffectManager.getInstance().mListStickerData.get(position).mStateSelected = !PhotoReviewImageEffectManager.getInstance().mListStickerData.get(position).mStateSelected;
			if (0 <= mPrevSelectedStickerIndex)
				PhotoReviewImageEffectManager.getInstance().mListStickerData.get(mPrevSelectedStickerIndex).mStateSelected = false;
			mAdapterSticker.notifyDataSetChanged();
			Bitmap bmpSticker = PhotoReviewImageEffectManager.getInstance().mListStickerData.get(position).mBmpThumbnail;
			mStickerLayout.addSticker(bmpSticker);
			mPrevSelectedStickerIndex = position;
			
			if (true == mToggleStickerListView)
	        	toggleMidListViewSticker();
		}
		else if (parent.getId() == mListViewTextColor.getId())
		{
			// Flips the tapped color, clears the previous one, then applies the color. mColorValue
			// must be a string Color.parseColor accepts, such as #RRGGBB, or an
			// IllegalArgumentException is thrown.
			PhotoReviewImageEffectManager.getInstance().mListTextColorData.get(position).mState = !PhotoReviewImageEffectManager.getInstance().mListTextColorData.get(position).mState;
			if (0 <= mPrevSelectedTextColorIndex)
				PhotoReviewImageEffectManager.getInstance().mListTextColorData.get(mPrevSelectedTextColorIndex).mState = false;
			mAdapterTextColor.notifyDataSetChanged();
			
			PhotoReviewTextColorData data = PhotoReviewImageEffectManager.getInstance().mListTextColorData.get(position);
			
			if (!mIsStickerSelected)//default text mode
			{
				mStickerLayout.setTextStickerDefaultTextColor(Color.parseColor(data.mColorValue));
                mStickerLayout.a(false);
			}
			else//selected stickerview text mode
			{
				mStickerLayout.setTextStickerTextColor(Color.parseColor(data.mColorValue));
			}

			mPrevSelectedTextColorIndex = position;
		}
	}

	/**
	 * Handles every button of both stages by view id. Delete buttons share photo_review_del. The
	 * other cases drive the camera, the frame states, the frame count, the edit panels, saving,
	 * going back and the coach mark.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
        {
        	case photo_review_del:
        		processDelButton(v.getTag().toString());
	        	break;
	        	
        	case R.id.photoreview_top_camera_flash:
	        	//note : now, not supported front camera
	        	if(mCameraPreview.isUsableFlash() && (mCameraState != PICTURE_SOURCE_INSIDE))
				{
	        		mCameraPreview.changeFlashState();
	
	        		updateFlashButtonImage();
				}
	        	else
	        	{
	        		Toast.makeText(mContext, R.string.take_camera_toast_msg_not_use_flash, Toast.LENGTH_SHORT).show();
	        	}
	        	break;
        	
        	case R.id.photoreview_top_camera_change:
        		if (false == mActivity.mIsOnlyFrontCamera)
        		{
		            // Flips the source and rebuilds the preview; when mIsOnlyFrontCamera is true a
		            // toast is shown instead.
		            mCameraState = (mCameraState == PICTURE_SOURCE_OUTSIDE ?PICTURE_SOURCE_INSIDE  : PICTURE_SOURCE_OUTSIDE );
		            initCamera();
		            resizeCamera();
        		}
	            else
	            	Toast.makeText(mContext, R.string.take_camera_toast_msg_not_use_change, Toast.LENGTH_SHORT).show();
	        	break;
        	
        	//Bottom Gallery Button
        	case R.id.photoreview_btn_bottom_gallery:
        	{
        		// The picker is told how many frames are not yet filled (states 0 and 1), for
        		// example 2 for states [2,1,0]; its result returns to the activity under request
        		// code 11.
        		Intent intent_selector = new Intent(mContext, PhotoSelector.class);
        		intent_selector.putExtra("PICK_NUM", checkEmptyFrame());
        		mActivity.startActivityForResult(intent_selector, 11);
        		
        		if (true == mToggleMidLayoutFrameNum)
        			toggleMidLayoutFrameNum();
        		break;
        	}
        	
        	//Bottom Center Button(Camera or Edit(Save))
        	case R.id.photoreview_btn_bottom_center_camera:       	
        		// Applies when a frame is selected and not every frame is filled. State 0 or 2
        		// makes the current frame the waiting one, and state 1 captures into it.
        		// mIndexSelectedFrame, kept by onFrameSelected, picks the frame. When every frame
        		// is filled, the button acts as save and enters edit mode.
        		if (0 <= mTemplateLayout.getSelectedFrameIndex() && false == checkFulledFrame())
        		{
        			switch (mListFrameState.get(mIndexSelectedFrame))
        			{
        				case 0:
        				case 2:
        					initFrameRectNowState();
        					for (int i = 0; i < mListFrameState.size(); i++)
        					{
        						if (1 == mListFrameState.get(i))
        							mListFrameState.set(i, 0);
        					}
        					mTemplateLayout.requestTransparentFrame(mIndexSelectedFrame, true);
        					mListFrameState.set(mIndexSelectedFrame, 1);
        					initDeleteBtns();
        					break;
        					
        				case 1:
        					// Capture is asynchronous; the state is set to 2 now, and
        					// pictureCallback moves on to the next frame when the shot arrives.
        					mCameraPreview.Capture(pictureCallback);
        					mListFrameState.set(mIndexSelectedFrame, 2);
        					PhotoReviewDataManager.getInstance().showLoading(mContext);
        					break;
        					
        				default:
        					break;
        			}
        			
        			if (true == mToggleMidLayoutFrameNum)
        				toggleMidLayoutFrameNum();
        			
        			initCameraIcons();
        		}
        		else if (true == checkFulledFrame())//fulled frame check
	        	{
	        		changeLayout(1);
	        	}
	        	break;
        	
        	//Left Edit Button(Frame Num)
        	case R.id.photoreview_btn_bottom_divison:
        		// Opening the frame-count panel while any frame is filled asks for confirmation,
        		// and OK resets the template before opening the panel. Closing it, or opening it
        		// with no filled frame, toggles directly.
        		if (!mToggleMidLayoutFrameNum && 0 < checkFulledFrameNum())
        		{
	        		AlertDialog.Builder dlg_builder = new AlertDialog.Builder(mContext);
	                dlg_builder.setMessage(R.string.photoreview_part_take_frame_number_reset_alert_msg)
	                    .setCancelable(false)
	                    .setPositiveButton(R.string.popup_ok, new DialogInterface.OnClickListener()
	                    {
	                        public void onClick(final DialogInterface dialog, final int which)
	                        {
	                        	// If every frame was filled, the preview is restarted, since the
	                        	// switch to save stops it.
	                        	if (true == checkFulledFrame())//fulled frame check
	        	            		mCameraPreview.startCamera();
	        	            	
	            				initTemplate();
	            				initCameraIcons();
	        	            	initDeleteBtns();
	        	            	
	        	            	dialog.dismiss();
	        	            	
	        	            	toggleMidLayoutFrameNum();
	                        }
	                    })
	                    .setNegativeButton(R.string.visibilitycontrol_left_cancel_text_input, new DialogInterface.OnClickListener()
	                    {
							public void onClick(final DialogInterface dialog, final int which)
							{
								dialog.cancel();
							}
	                    });
	                
	                AlertDialog alert = dlg_builder.create();
	                alert.show();
        		}
        		else
        		{
        			toggleMidLayoutFrameNum();
        		}
	        	break;
	        	
        	//Bottom FrameNum Select
        	case R.id.photoreview_btn_bottom_2_frame:
        		// Sets the frame count, closes the panel inline and rebuilds the template, camera
        		// icons and delete buttons for 2 frames; the 3 and 4 frame cases work the same
        		// way.
        		PhotoReviewDataManager.getInstance().mNumFrame = 2;
        		
        		if (true == mToggleMidLayoutFrameNum)
        		{
        			mToggleMidLayoutFrameNum = false;
	        		ImageView btnBottomDivision = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_divison);
	        		mLayoutMidFrameSelect.setAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
	        		mLayoutMidFrameSelect.setVisibility(RelativeLayout.GONE);
	    			btnBottomDivision.setBackgroundColor(Color.parseColor("#00FFFFFF"));
	    			btnBottomDivision.setImageResource(R.drawable.btn_photo_review_bottom_handle_up_selector);
        		}
        		
        		initTemplate();
        		initCameraIcons();
        		initDeleteBtns();
        		break;
        	
        	case R.id.photoreview_btn_bottom_3_frame:
        		PhotoReviewDataManager.getInstance().mNumFrame = 3;
        		
        		if (true == mToggleMidLayoutFrameNum)
        		{
        			mToggleMidLayoutFrameNum = false;
	        		ImageView btnBottomDivision = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_divison);
	        		mLayoutMidFrameSelect.setAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
	        		mLayoutMidFrameSelect.setVisibility(RelativeLayout.GONE);
	    			btnBottomDivision.setBackgroundColor(Color.parseColor("#00FFFFFF"));
	    			btnBottomDivision.setImageResource(R.drawable.btn_photo_review_bottom_handle_up_selector);
        		}
        		
        		initTemplate();
        		initCameraIcons();
        		initDeleteBtns();
	        	break;
        	
        	case R.id.photoreview_btn_bottom_4_frame:
        		PhotoReviewDataManager.getInstance().mNumFrame = 4;
        		
        		if (true == mToggleMidLayoutFrameNum)
        		{
        			mToggleMidLayoutFrameNum = false;
	        		ImageView btnBottomDivision = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_divison);
	        		mLayoutMidFrameSelect.setAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
	        		mLayoutMidFrameSelect.setVisibility(RelativeLayout.GONE);
	    			btnBottomDivision.setBackgroundColor(Color.parseColor("#00FFFFFF"));
	    			btnBottomDivision.setImageResource(R.drawable.btn_photo_review_bottom_handle_up_selector);
        		}
        		
        		initTemplate();
        		initCameraIcons();
        		initDeleteBtns();
	        	break;
	        	
	        	//Bottom Template Mode
        	case R.id.photoreview_btn_bottom_edit_template:
				// Template panel toggle, with the same one-open-panel rule as the sticker and text
				// toggles.
				mToggleTemplateListView = !mToggleTemplateListView;
				
				ImageView imgbtn_template = (ImageView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_icon_template);
				TextView tv_template = (TextView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_title_template);
				
				if (true == mToggleTemplateListView)
				{
					clearBottomEditBtn();
					
					if (true == mToggleFilterListView)
					{
						mToggleFilterListView = false;
						mLayoutMidFilter.setVisibility(LinearLayout.GONE);
					}
					
					if (true == mToggleStickerListView)
					{
						mToggleStickerListView = false;
						mLayoutMidSticker.setVisibility(LinearLayout.GONE);
					}
					
					if (true == mToggleTextListView)
					{
						mToggleTextListView = false;
						mLayoutMidText.setVisibility(LinearLayout.GONE);
					}
					
					mLayoutMidTemplate.setVisibility(LinearLayout.VISIBLE);
					mLayoutMidTemplate.startAnimation(PhotoReviewCustomAnimation.inFromBottomAnimation());
					imgbtn_template.setImageResource(R.drawable.btn_photo_review_bottom_template_active);
					tv_template.setTextColor(Color.parseColor("#26AAE0"));
				}
				else
				{
					mLayoutMidTemplate.startAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
					mLayoutMidTemplate.setVisibility(LinearLayout.GONE);
					imgbtn_template.setImageResource(R.drawable.btn_photo_review_bottom_template_selector);
					tv_template.setTextColor(Color.parseColor("#C1CFD9"));
				}
	        	break;
	        	
	        	//Bottom Filter Mode
        	case R.id.photoreview_btn_bottom_edit_filter:
				// Filter panel toggle, following the same pattern.
				mToggleFilterListView = !mToggleFilterListView;
				
				ImageView imgbtn_filter = (ImageView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_icon_filter);
				TextView tv_filter = (TextView)mViewRoot.findViewById(R.id.photoreview_bottom_edit_btn_title_filter);
				
				if (true == mToggleFilterListView)
				{
					clearBottomEditBtn();
					
					if (true == mToggleTemplateListView)
					{
						mToggleTemplateListView = false;
						mLayoutMidTemplate.setVisibility(LinearLayout.GONE);
					}
					
					if (true == mToggleStickerListView)
					{
						mToggleStickerListView = false;
						mLayoutMidSticker.setVisibility(LinearLayout.GONE);
					}
					
					if (true == mToggleTextListView)
					{
						mToggleTextListView = false;
						mLayoutMidText.setVisibility(LinearLayout.GONE);
					}
					
					mLayoutMidFilter.setVisibility(LinearLayout.VISIBLE);
					mLayoutMidFilter.startAnimation(PhotoReviewCustomAnimation.inFromBottomAnimation());
					imgbtn_filter.setImageResource(R.drawable.btn_photo_review_bottom_filter_active);
					tv_filter.setTextColor(Color.parseColor("#26AAE0"));
				}
				else
				{
					mLayoutMidFilter.startAnimation(PhotoReviewCustomAnimation.outToBottomAnimation());
					mLayoutMidFilter.setVisibility(LinearLayout.GONE);
					imgbtn_filter.setImageResource(R.drawable.btn_photo_review_bottom_filter_selector);
					tv_filter.setTextColor(Color.parseColor("#C1CFD9"));
				}
	        	break;
	        	
        	case R.id.photoreview_btn_bottom_edit_sticker:
	        	toggleMidListViewSticker();
	        	break;
	        	
        	case R.id.photoreview_btn_bottom_edit_text:
	        	toggleMidListViewText();
	        	break;
	        	
        	//Top Edit Button(Save)
        	case R.id.photoreview_btn_top_save:        		
              	try
    			{
                    // Each save writes a new file named by the current upload count; with two
                    // images already queued, this one goes to uploadimg2.jpg in the cache
                    // directory.
                    String path = mContext.getCacheDir().getAbsolutePath() + "/uploadimg" + PhotoReviewDataManager.getInstance().mListUploadImage.size() + ".jpg";
                    // The collage is rendered with 640; when stickers exist, the sticker layer
                    // rendered with the same value is overlaid on it.
                    Bitmap bmpAdded = mTemplateLayout.getCollageImage(640);
                    
                    if (0 < mStickerLayout.getStickerCount())
						{
    						bmpAdded = HBImageUtil.overlayBitmap(bmpAdded, mStickerLayout.getStickerImage(640));
						}
                    
                    // The image is rescaled, written as JPEG, queued for upload with the ready
                    // flag set, and inserted into the device's media store.
                    if (null != bmpAdded)
                    {
                    	Bitmap bmpResize = HBImageUtil.changeScaleBitmap(bmpAdded);
                        FileUtils.saveBitmap(bmpResize, path, Bitmap.CompressFormat.JPEG);
                        PhotoReviewDataManager.getInstance().mListUploadImage.add(bmpResize);
                        PhotoReviewDataManager.getInstance().mIsUploadReady = true;
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmpResize, "sampleshop", "photoreview");
                    }    
    			}
    			catch(OutOfMemoryError e)
    			{
					Log.e("PRTakePartLayer", "Fail to saveImage." + e.getMessage(), e);
					
					Toast.makeText(mActivity, R.string.take_out_of_memory_error, Toast.LENGTH_SHORT).show();
    			}
    			catch (IOException e)
    			{
					Log.e("PRTakePartLayer", "Fail to saveImage." + e.getMessage(), e);
					
					Toast.makeText(mActivity, R.string.take_file_creation_error, Toast.LENGTH_SHORT).show();
				}
    			
    			// Effect list states are reset and the screen finishes whether or not saving
    			// succeeded; errors only produce a toast.
    			PhotoReviewImageEffectManager.getInstance().resetListState();
    			
    			//note : 수정 사진 저장완료 후 종료처리
    			mActivity.finish();

	        	break;
	        	
        	//Reset and go back to the take layout
        	case R.id.imgbtn_take_one_back:
        	case R.id.photoreview_btn_top_edit_back:
        		// Going back clears the collage, the sticker view, the effect selections and the
        		// delete buttons, then asks the activity for layout 0.
        		mTemplateLayout.clear();
        		mStickerLayout.c.clear();
            	
        		PhotoReviewImageEffectManager.getInstance().resetListState();
            	
        		removeDeleteBtns();
        		mActivity.setLayout(0);
	        	break;
	        	
        	// Tapping the coach mark overlay or its close button lets the activity turn the coach
        	// mark off.
        	case R.id.photoreview_couchmark_part_edit:
        	case R.id.photoreview_btn_couchmark_close:
        		mActivity.disableCouchMarkPartEdit();
	        	break;
        }
	}

	/**
	 * Reopens a filled frame for a new shot. Its index comes from the first character of the tag.
	 * Any other waiting frame returns to empty, this frame's image is cleared, and it becomes the
	 * waiting frame. The center button goes back to camera and the preview restarts. Null or empty
	 * tags are ignored.
	 */
	private void processDelButton(final String btnTag)
	{
		if (null != btnTag && 0 < btnTag.length())
		{
			int iIndex = Integer.parseInt(btnTag.substring(0, 1));
			mPrevDeleteBtnIndex = iIndex;
			
			mTemplateLayout.setFrameImages(mTemplateLayout.getFrameImages());
			for (int i = 0; i < mListFrameState.size(); i++)
            {
            	if (1 == mListFrameState.get(i))
            		mListFrameState.set(i, 0);
            }
            mTemplateLayout.setFrameImage(iIndex, null);
			mTemplateLayout.requestTransparentFrame(iIndex, true);
	        mTemplateLayout.invalidate();
            mListFrameState.set(iIndex, 1);
            
        	resetBtnCameraOrSave();

            initDeleteBtns();
            initCameraIcons();

            mCameraPreview.startCamera();
		}
	}
	
	/**
	 * Maps preview flash states 0, 1 and 2 to the auto, on and off images; any other value leaves
	 * the image unchanged.
	 */
	private void updateFlashButtonImage()
	{
		ImageView btnTopCameraFlash = (ImageView)mViewRoot.findViewById(R.id.photoreview_top_camera_flash);
		switch(mCameraPreview.getFlashState())
		{
			case 0:
				btnTopCameraFlash.setImageResource(R.drawable.btn_photo_review_edit_camera_flash_auto_selector);
				break;
				
			case 1:
				btnTopCameraFlash.setImageResource(R.drawable.btn_photo_review_edit_camera_flash_on_selector);
				break;
				
			case 2:
				btnTopCameraFlash.setImageResource(R.drawable.btn_photo_review_edit_camera_flash_off_selector);
				break;
		}
	}
	
	//returns the index of the next empty frame, -1 if there is none
	int getNextTemplateIndex()
	{
		int iIndex = -1;
		
		// When the selected frame is the last one, the search wraps to the first empty frame from
		// index 0. With 3 frames, index 2 selected and states [0,2,2], it returns 0.
		if(mIndexSelectedFrame >= (PhotoReviewDataManager.getInstance().mNumFrame - 1))
		{
	        for(int i = 0; i < mListFrameState.size(); i++)
	        {
	        	if (0 == mListFrameState.get(i))
	        	{
	        		iIndex = i;
	        		break;
	        	}
	        }
		}
        else
        {
        	// Otherwise the following frame is used if it is empty. Failing that, the loop keeps
        	// overwriting iIndex and so yields the last empty frame. For states [2,2,2,0] with
        	// frame 1 selected, frame 2 is filled and 3 is returned.
        	if (0 == mListFrameState.get(mIndexSelectedFrame + 1))
	    		iIndex = mIndexSelectedFrame + 1;
        	else
        	{
        		for (int i = 0; i < mListFrameState.size(); i++)
    	        {
        			int iTempIndex = i;
        			if (i > mListFrameState.size() - 1)
        				iTempIndex = i - mListFrameState.size();
    	        	if (0 == mListFrameState.get(iTempIndex))
    	        	{
    	        		iIndex = iTempIndex;
    	        	}
    	        }
        	}
        }
		return iIndex;
	}
	
	//returns the index of the frame waiting for a shot, -1 if there is none
	private int getNextTemplateSelectIndex()
	{
		int iIndex = -1;
		
		for (int i = 0; i < mListFrameState.size(); i++)
        {
        	if (1 == mListFrameState.get(i))
        	{
        		iIndex = i;
        		break;
        	}
        }
        	
		return iIndex;
	}
	
	//true when every frame is in state 2 (filled)
	final boolean checkFulledFrame()
	{
		// An empty state list counts as full, because the loop finds no unfilled entry; that is
		// the case before initTemplate first runs.
		boolean bResult = false;
		
        for(int i = 0; i < mListFrameState.size(); i++)
        {
        	if (2 != mListFrameState.get(i))
        	{
        		bResult = false;
        		return bResult;
        	}
        }
        bResult = true;
        
		return bResult;
	}
	
	//number of frames not yet filled
	private int checkEmptyFrame()
	{
		// Waiting frames count as not filled, along with empty ones.
		int iNum = 0;
        for(int i = 0; i < mListFrameState.size(); i++)
        {
        	if (2 != mListFrameState.get(i))
        	{
        		iNum++;
        	}
        }
        
		return iNum;
	}
	//number of filled frames
	private int checkFulledFrameNum()
	{
		// A non-zero count makes the frame-count button ask before resetting.
		int iNum = 0;
        for(int i = 0; i < mListFrameState.size(); i++)
        {
        	if (2 == mListFrameState.get(i))
        	{
        		iNum++;
                
        	}
        }
        
		return iNum;
	}
	
	/**
	 * Flips the center button between camera and save and stops the preview on every call, even
	 * when flipping back to camera; callers restart it where needed. The gallery button is hidden
	 * while the center button is save.
	 */
	final void switchBtnCameraOrSave()
	{
    	mToggleBtnBottomCenterCamera = !mToggleBtnBottomCenterCamera;

    	mCameraPreview.stopCamera();
        
        ImageView imgbtn_center = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_center_camera);
        ImageView imgbtn_gallery = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_gallery);
        if (true == mToggleBtnBottomCenterCamera)
        {
        	imgbtn_center.setImageResource(R.drawable.btn_photo_review_bottom_camera_selector);
        	imgbtn_gallery.setVisibility(RelativeLayout.VISIBLE);
        }
        else
        {
        	imgbtn_center.setImageResource(R.drawable.btn_photo_review_bottom_save_selector);
    		imgbtn_gallery.setVisibility(RelativeLayout.GONE);
        }
	}
	
    /**
     * Forces the camera look and shows the gallery button; unlike switchBtnCameraOrSave, it does
     * not touch the preview.
     */
    private void resetBtnCameraOrSave()
	{
    	mToggleBtnBottomCenterCamera = true;
        
        ImageView imgbtn_center = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_center_camera);
        ImageView imgbtn_gallery = (ImageView)mViewRoot.findViewById(R.id.photoreview_btn_bottom_gallery);
        if (true == mToggleBtnBottomCenterCamera)
        {
        	imgbtn_center.setImageResource(R.drawable.btn_photo_review_bottom_camera_selector);
        	imgbtn_gallery.setVisibility(RelativeLayout.VISIBLE);
        }
        else
        {
        	imgbtn_center.setImageResource(R.drawable.btn_photo_review_bottom_save_selector);
    		imgbtn_gallery.setVisibility(RelativeLayout.GONE);
        }
	}

    /**
     * Re-applies the template's current frame images before the waiting frame changes.
     */
    private void initFrameRectNowState()
    {
    	mTemplateLayout.setFrameImages(mTemplateLayout.getFrameImages());
       
    }

    /**
     * Rebuilds camera icons over empty frames only, in an overlay sized and placed like the
     * template, inside a posted task. Each icon is offset 35px left and 27px up from the frame
     * centre. For a rect from (0,0) to (540,540) the margins are 235 and 243. Frames without a
     * rect get no icon.
     */
    final void initCameraIcons(){
    	mTemplateLayout.post(new Runnable() 
		{
			@Override
			public final void run()
			{
		    	RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(mTemplateLayout.getWidth(), mTemplateLayout.getHeight());
				layoutparams.leftMargin = mTemplateLayout.getLeft();
				layoutparams.topMargin = mTemplateLayout.getTop();
				if(null != mLayoutTemplateRectCameraIcons){
				    mLayoutTemplateRectCameraIcons.setLayoutParams(layoutparams);
			        mLayoutTemplateRectCameraIcons.removeAllViews();
			        for (int i = 0; i < PhotoReviewDataManager.getInstance().mNumFrame; i++)
					{
						if (0 == mListFrameState.get(i))
						{
							RelativeLayout.LayoutParams btnparams;
							ImageView btnTemp;
							
							Rect rect = mTemplateLayout.getFrameRect(i);
							
							btnparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							if(null != rect){
							    btnparams.leftMargin = rect.left + (rect.width() / 2) - 35;
							    btnparams.topMargin = rect.top + (rect.height() / 2) - 27;
							    btnTemp = new ImageView(mContext);
							    btnTemp.setImageResource(R.drawable.icon_photoreview_rect_camera);
							    btnTemp.setLayoutParams(btnparams);
							    mLayoutTemplateRectCameraIcons.addView(btnTemp);
							}
						}
					}
			        mLayoutTemplateRectCameraIcons.invalidate();
				}
			}
			});
    }

	/**
	 * Toast for the sticker view's text-length callback.
	 */
	@Override
	public final void onStickerTextLengthExceed() {
		Toast.makeText(mContext, R.string.sticker_text_length_exceed, Toast.LENGTH_SHORT).show();
	}
}
