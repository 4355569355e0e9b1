/*
 * Untitled dialog that lists the title suggestions held in PhotoReviewJson's selected title list
 * and reports a tapped entry through OnTitleCallback. onCreate binds the list view to an
 * ArrayAdapter over that shared list. A tap passes the string at that position to the callback and
 * dismisses the dialog.
 */
package my.lorlelin.app.photoreview;

import my.lorlelin.app.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public final class PhotoReviewTitleDialog extends Dialog implements
OnCancelListener, OnDismissListener, OnItemClickListener {
private ListView mListViewTitle;
private ArrayAdapter<String> mListAdapter;
private final Context mContext;

/**
 * Not set by the constructor; the caller must assign it before the user taps an item.
 */
OnTitleCallback mTitleCallback;


	public PhotoReviewTitleDialog(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features can only be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_photoreview_spinner);

		mListViewTitle = (ListView)findViewById(R.id.listViewTitle);
		mListViewTitle.setOnItemClickListener(this);
		
		mListAdapter = new ArrayAdapter<String>(mContext, R.layout.photoreview_spinner_dropdown_item, PhotoReviewJson.getInstance().mListSelectedTitleItem);
		mListViewTitle.setAdapter(mListAdapter);
		mListViewTitle.setOnItemClickListener(this);				

	}	
	
	public interface OnTitleCallback {
		public void onSelectedTitle(String title);
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if( position >= 0 ){
			// Reads from the same list the adapter shows, so the tapped position matches the
			// displayed text as long as the list stays unchanged while the dialog is open.
			mTitleCallback.onSelectedTitle(PhotoReviewJson.getInstance().mListSelectedTitleItem.get(position));

			dismiss();
		}
	}

	

}
