/*
 * Builds a dialog that starts non-cancelable, carries the app icon and shows a title and message,
 * then shows it only while the given activity is still alive. Callers create an instance, add
 * buttons or change cancelability through the setters, and call show last. Each setter writes
 * straight into the one shared builder, so setters called after show affect only later calls to
 * show.
 */
package skt.tmall.mobile.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import my.lorlelin.app.R;
import my.lorlelin.app.util.LogHelper;

public class AlertUtil {

	private static final String TAG = AlertUtil.class.getSimpleName();

	/**
	 * Public, so callers can set builder options the wrappers here do not offer before calling
	 * show.
	 */
	public final AlertDialog.Builder mBuilder;

	public AlertUtil(Context context, String title, String message) {
		mBuilder = new AlertDialog.Builder(context);
		// Each constructor starts non-cancelable, so the back key and outside touches do not close
		// the dialog until setCancelable(true) is called.
		mBuilder.setCancelable(false);
		mBuilder.setIcon(R.drawable.icon);
		mBuilder.setTitle(title);
		mBuilder.setMessage(message);
	}
	
	/**
	 * Here the message is a string resource id, and the title falls back to the app name.
	 */
	public AlertUtil(Context context, int message) {
		mBuilder = new AlertDialog.Builder(context);
		mBuilder.setCancelable(false);
		mBuilder.setIcon(R.drawable.icon);
		mBuilder.setTitle(R.string.app_name);
		mBuilder.setMessage(message);
	}
	
	public AlertUtil(Context context, String message) {
		mBuilder = new AlertDialog.Builder(context);
		mBuilder.setCancelable(false);
		mBuilder.setIcon(R.drawable.icon);
		mBuilder.setTitle(R.string.app_name);
		mBuilder.setMessage(message);
	}
	
	public final void setCancelable(boolean cancelable) {
		mBuilder.setCancelable(cancelable);
	}
	
	public final void setPositiveButton(int resourceId, DialogInterface.OnClickListener listener) {
		mBuilder.setPositiveButton(resourceId, listener);
	}
	
	public final void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		mBuilder.setPositiveButton(text, listener);
	}
	
	/** A cancel button that only closes the dialog. */
	public final void setNegativeButton() {
		mBuilder.setNegativeButton(android.R.string.cancel, null);
	}

	public final void setNegativeButton(int resourceId, DialogInterface.OnClickListener listener) {
		mBuilder.setNegativeButton(resourceId, listener);
	}
	
	public final void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		mBuilder.setNegativeButton(text, listener);
	}
	
	public final void setNegativeButtonDismiss() {
		// Labels the negative button with that string resource and closes the dialog explicitly in
		// its listener.
		mBuilder.setNegativeButton(R.string.h10_txt_showproducts00, new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}
	
	public final AlertDialog show(Activity activity) {
		// The activity is only checked here; the dialog itself is built from the context given to
		// the constructor.
		if(activity == null || activity.isFinishing()) {
			LogHelper.e(TAG, "Fail to show alert. Activity is finishing." + (activity != null ? activity.toString() : null));
			return null;
		}
		
		AlertDialog alertDialog = null;
		try	{
			 // Builds and displays in one call; any exception, including a stale window token,
			 // leaves alertDialog null, so callers must handle a null return.
			 alertDialog = mBuilder.show();
		}
		catch (WindowManager.BadTokenException e) {
			// The window token may no longer be valid
		}
		catch (Exception e) {
			// Showing the dialog failed; no dialog is returned
		}
		return alertDialog;
	}
	
}
