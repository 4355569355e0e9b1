/*
 * Shows a full-screen translucent coach-mark overlay with a background image sized to the screen.
 * Tapping the start image records in preferences that the mark was seen, then cancels the dialog.
 * Any dismissal pops the GA screen and clears HBComponentManager.isShowing.
 */
package my.lorlelin.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import my.lorlelin.app.R;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.global.util.FlexScreen;
import my.lorlelin.app.util.HPreferences;

import skt.tmall.mobile.manager.HBComponentManager;

public final class WebViewCoachDialog extends Dialog implements
		android.view.View.OnClickListener
{
	private ImageView ivImage;
	private ImageView through_image_start;

	public WebViewCoachDialog(Activity activity)
	{
		super(activity, android.R.style.Theme_Translucent_NoTitleBar);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.qapping_coach);
		View view = findViewById(R.id.long_coach_fl);
		view.setBackgroundResource(R.color.coach_mark_bg);

		ivImage = (ImageView) findViewById(R.id.iv_image);
		through_image_start = (ImageView) findViewById(R.id.through_image_start);

		through_image_start.setOnClickListener(this);

		ivImage.setImageResource(R.drawable.qapping_bg);
		// The image is sized to the screen minus the status bar. For example, a 1080x1920 screen
		// with a 72 px bar gives 1080x1848. The layout params are edited in place before the first
		// layout pass.
		ivImage.getLayoutParams().width = FlexScreen.getInstance().screenWidth;
		ivImage.getLayoutParams().height = FlexScreen.getInstance().screenHeight
				- FlexScreen.getInstance().statusBarHeight;
	}

	@Override
	public final void onClick(View v)
	{
		HPreferences.setInt(
				"INT_SUBWEB_COACH_MARK" ,
				1 );

		// cancel() ends in dismiss(), so the tracking cleanup there also runs on this path.
		cancel();
	}

	@Override
	public final void dismiss()
	{
		super.dismiss();

		// Tracking
		GaWrapper.getInstance().removeScreen();
		HBComponentManager.isShowing = false;
	}

}
