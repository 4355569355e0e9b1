/*
 * Serves as the clone that HBButton shows in place of the original button, and a click on it
 * reverses the swap. The click marks the original container visible and its own container hidden,
 * passes its container to removeFromParent, makes the original container VISIBLE again and lets
 * OptionManager reapply option visibility.
 */
package skt.tmall.mobile.hybrid.components.impl;

import android.app.Activity;
import android.view.View;

import my.lorlelin.app.product.OptionManager;

import skt.tmall.mobile.util.Trace;

public final class HBButtonToggle extends HBButton
{
    
    public HBButtonToggle(Activity activity)
    {
        super(activity);
    }

    /**
     * 버튼 이벤트 핸들러
     * @param v
     */
    public final void handleOnClickEvent(View v)
    {
    	Trace.e("11st-HBButtonToggle", "toggle button handleOnClickEvent");

    	try
    	{
    		
	        // If targetButton was never set, this throws, and the catch only logs the error.
	        HBButton targetBt = targetButton;
	    	targetBt.parentComponent.visibility = true;
	        this.parentComponent.visibility = false;
	        // Taking the container out here means the next toggle in HBButton can add it back
	        // again.
	        removeFromParent(this.parentComponent.getView());
	        View targetBtView = targetBt.parentComponent.getView();
	        
	        targetBtView.setVisibility(View.VISIBLE); // 원래 버튼을 보이게 한다.
	        targetBtView.invalidate(); // For Flush button(Actually Button container);
	        
	        OptionManager.checkShowOption(); // show hide 실제로 수행.
    	}
    	catch (Exception e)
    	{
    		Trace.e("11st-HBButtonToggle", "Fail to handleOnClickEvent." + e.getMessage(), e);
    	}

	}
    
    HBButton targetButton = null;
    
}
