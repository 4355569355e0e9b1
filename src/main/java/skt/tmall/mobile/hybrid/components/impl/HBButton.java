/*
 * Wraps a native Button as a hybrid component whose click either opens the component's request
 * through HBSchemeManager or, in toggle mode, swaps the button's container for a cloned one.
 * setData reads up to four background image URLs from the JSON and registers each non-empty one
 * with HBComponentManager, and the mere presence of a "toggle" key switches on toggle mode. On the
 * first toggle click an HBButtonToggle clone is built inside a new HBView container with copied
 * layout params and cached in btnToggle; later clicks reuse it. The clone container is added
 * beside the original container, which is then made invisible, and the clone's own click undoes
 * the swap.
 */
package skt.tmall.mobile.hybrid.components.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import my.lorlelin.app.R;
import my.lorlelin.app.product.OptionManager;

import org.json.JSONObject;

import skt.tmall.mobile.hybrid.components.HBComponent;
import skt.tmall.mobile.hybrid.util.HBStringUtil;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.manager.HBSchemeManager;
import skt.tmall.mobile.manager.SImageDownloadManager;
import skt.tmall.mobile.util.Trace;

public class HBButton extends HBComponent
{
    /**
     * The native view returned by getView; release sets it to null.
     */
    protected Button button = null; // Native View
    /**
     * Each background URL stays empty until setData finds its key.
     */
    protected String bgImageOff = "";
    protected String bgImageOver = "";
    protected String bgImageOn = "";
    protected String bgImageOut = "";
    @Override
    public View getView()
    {
        return button;
    }

    public HBButton(Activity activity)
    {
        // Passes null data, so the other constructor skips setData.
        this(activity, null);
    }
    
    public HBButton(Activity activity, JSONObject data)
    {
        super(activity, data);
        
        // setData calls data.has without a null check, so it may only run when data is present.
        if(data != null)
        {
            setData(activity, data);
        }
    }

    @Override
    public void release()
    {
        super.release();

        button = null;
    }
    

    @Override
    public void setData(Activity activity, JSONObject data) 
    {
        super.setData(activity, data);
        
        // Absent keys leave the field unchanged, and an empty value is stored but not registered
        // with the manager.
        if(data.has("bgImageOff"))
        {
            bgImageOff = data.optString("bgImageOff");
            if (HBStringUtil.isNotEmpty(bgImageOff))
            	HBComponentManager.getInstance().addHybridImageURL(bgImageOff);
        }

        if(data.has("bgImageOver"))
        {
            bgImageOver = data.optString("bgImageOver");
            if (HBStringUtil.isNotEmpty(bgImageOver))
            	HBComponentManager.getInstance().addHybridImageURL(bgImageOver);
        }

        if(data.has("bgImageOn"))
        {
            bgImageOn = data.optString("bgImageOn");
            if (HBStringUtil.isNotEmpty(bgImageOn))
            	HBComponentManager.getInstance().addHybridImageURL(bgImageOn);
        }

        if(data.has("bgImageOut"))
        {
            bgImageOut = data.optString("bgImageOut");
            if (HBStringUtil.isNotEmpty(bgImageOut))
            	HBComponentManager.getInstance().addHybridImageURL(bgImageOut);
        }
        
        // Only the key's presence counts, so "toggle": false still turns toggle mode on, and no
        // later setData call turns it off.
        if (data.has("toggle"))
        {
        	this.isToggle = true;
        }
        
    }
    

    /**
     * 버튼 이벤트 핸들러
     * @param v
     */
    public void handleOnClickEvent(View v)
    {
    	if (isToggle)
    	{
    		// toggle
    		handleToggleOnClickEvent(v);
    	}
    	else
    	{
	        // The request is sent with this button's view and the manager's current activity.
	        HBComponentManager componentMgr = HBComponentManager.getInstance();
	        HBSchemeManager.getInstance().openHybridScheme(this.getView(), request, componentMgr.activity);
    	}
    }


    /**
     * This listener is attached to clone buttons, and because handleOnClickEvent is overridden in
     * HBButtonToggle, a clone's click runs the restore path rather than the toggle path.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public final void onClick(View view)
        {
            handleOnClickEvent(view);

            Object vtag = view.getTag();
            if (vtag != null)
            {
                if (vtag instanceof String)
                {
                	Trace.te("11st-HBButton", "vtag : " + vtag);
                }
            }
        }
    };

        
    
    /**
     * The method is synchronized, and isRunningToggleChange blocks a nested call while a swap is
     * in progress.
     */
    private synchronized void handleToggleOnClickEvent(View v)
    {
    	Trace.e("11st-HBButton", "handleToggleOnClickEvent");
    	// 1. button swap

    	
    	Trace.e("11st-HBButton", "toggle button left: "
    			+ v.getLeft()
    			+ " top:" + v.getTop()
    			+ " right:" + v.getRight()
    			+ " bottom:" + v.getBottom()
    			+ " width:" + v.getWidth()
    			+ " height:" + v.getHeight()
    			+ " baseline: " + v.getBaseline());

    	
    	// The flag is cleared in the finally block, so a failed swap does not block later clicks.
    	if (isRunningToggleChange == false)
    	{
		    	isRunningToggleChange = true;
		    	
		    	OptionManager.getInstance().hideOption(); // option 메뉴를 감춤
		    	
		    	if (parentComponent != null)
		    	{
			    	// hide the container immediately
			    	parentComponent.visibility = false;
			    	
				    // nudge the WebView scroll position up by one pixel
				    WebView curWebView = HBComponentManager.getInstance().mCurrentBrowser.mWebView;
				    int prevX = curWebView.getScrollX();
				    int prevY = curWebView.getScrollY();
				    // The scroll moves up one pixel only when the view is already scrolled, so
				    // with scrollY 120 it goes to 119, and at 0 it stays put.
				    if (prevY > 0)
				    {
				    	curWebView.scrollTo(prevX, prevY-1);
				    }
		    	}
		    	
		    	Trace.e("11st-HBButton", "processToggle");
		    	
		    try
		    {
		    	// 버튼 컨테이너 복제후 교체 작업.
		    	{
			    	HBButton targetButton = this;
		    		
					// Insert Toggle
					if (targetButton.parentComponent != null)
					{
						// The clone is built on the first toggle only; afterwards the cached
						// btnToggle is re-attached with fresh layout params.
						if (targetButton.btnToggle == null)
						{
							HBView toggleContainer = new HBView(getActivity());
							// createView must run before getView and getViewGroup are used below.
							toggleContainer.createView(getActivity());
							
					        // The casts assume FrameLayout params, and a ClassCastException here
					        // is caught and logged below.
					        FrameLayout.LayoutParams contLparam = copyLayoutParams((android.widget.FrameLayout.LayoutParams) targetButton.parentComponent.getView().getLayoutParams());
					        toggleContainer.getView().setLayoutParams(contLparam);
					        toggleContainer.getView().setBackgroundDrawable(null);
					        
					        HBButtonToggle cloneBt = new HBButtonToggle(getActivity());
					        // The back link to this button lets the clone's click restore the
					        // original container.
					        cloneBt.parentComponent = toggleContainer;
					        cloneBt.targetButton = this;
					        Activity activity = getActivity();
					        cloneBt.button = new Button(activity);
					        cloneBt.button.setOnClickListener(((HBButton) cloneBt).onClickListener);

					        // load the clone's background images
					        SImageDownloadManager downloadMgr = SImageDownloadManager.getInstance();
					        cloneBt.bgImageOff = bgImageOff;
					        cloneBt.bgImageOver = bgImageOver;
					        cloneBt.bgImageOut = bgImageOut;
					        String imageOff = cloneBt.bgImageOff;
					        String imageOver = cloneBt.bgImageOver;
					        String imageOut = cloneBt.bgImageOut;
					        Button cloneButton = cloneBt.button;
					        // The download is requested only when the off URL is not blank, so a
					        // value of "  " is skipped, and the URLs are passed in off, over, out
					        // order.
					        if (activity != null && imageOff != null && !"".equals(imageOff.trim()))
					        {
					        	Trace.i("SImageDownloadManager", "setButtonImage = " + imageOff);
					        	downloadMgr.setButtonBackgroundFromURL(activity,
					        			new String[]{imageOff, imageOver, imageOut}, cloneButton);
					        }
	
					        FrameLayout.LayoutParams btnLparam = copyLayoutParams((FrameLayout.LayoutParams) targetButton.button.getLayoutParams());
					        cloneBt.button.setLayoutParams(btnLparam);
					        cloneBt.button.setBackgroundResource(R.drawable.btn_hybrid_default_bg);
					        toggleContainer.getViewGroup().addView(cloneBt.button);
					        
					        targetButton.btnToggle = cloneBt;
						}
						else
						{
							// Android refuses to add a view that already has a parent, so the
							// reused container is detached first.
							if (targetButton.btnToggle.parentComponent != null)
								HBButtonToggle.removeFromParent(targetButton.btnToggle.parentComponent.getView()); // 이미 물려있으면 일단 뺀다.
							// Layout params are copied again so that any change to the original's
							// position since the last toggle carries over.
							FrameLayout.LayoutParams contLparam = copyLayoutParams((FrameLayout.LayoutParams)targetButton.parentComponent.getView().getLayoutParams());
							targetButton.btnToggle.parentComponent.getView().setLayoutParams(contLparam);
							FrameLayout.LayoutParams btnLparam = copyLayoutParams((FrameLayout.LayoutParams)targetButton.button.getLayoutParams());
							targetButton.btnToggle.button.setLayoutParams(btnLparam);
						}
						
						// 붙이기
						ViewGroup targetBtViewGroup = ((ViewGroup)targetButton.parentComponent.getView().getParent());
						// The clone container is appended as the last child of the original
						// container's parent.
						targetBtViewGroup.addView(targetButton.btnToggle.parentComponent.getView());
						
						OptionManager.getInstance().hideOption(); // option 메뉴를 감춤
						
						// hide the original button container
						targetButton.parentComponent.getView().setVisibility(View.INVISIBLE);
						
						targetButton.btnToggle.button.invalidate(); // For flush button
					}
		    	}

		    }
		    catch (Exception e)
		    {
		    	Trace.e("11st-HBButton", "Fail to toggle. " + e.getMessage(), e);
		    }
		    finally {
	    		isRunningToggleChange = false;
		    }
    	}
    }
    
    boolean isRunningToggleChange = false;
    
    /**
     * Only width, height, gravity and the four margins are copied: for example, 200x80 with
     * margins 10, 20, 0, 0 gives a new object with those values, so changing the copy leaves the
     * original untouched.
     */
    private static FrameLayout.LayoutParams copyLayoutParams(android.widget.FrameLayout.LayoutParams layoutParams)
	{
    	FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height, layoutParams.gravity);
    	
    	newParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
		return newParams;
	}

	/**
	 * This is set only by the presence of the "toggle" key in setData.
	 */
	private boolean isToggle = false;
    
    /**
     * This holds the clone after the first toggle; it is null until then.
     */
    private HBButtonToggle btnToggle = null;
    
}
