/*
 * Keeps a row's child views in a SparseArray keyed by view id, so adapters look them up by id
 * instead of searching the view tree on each bind.
 */
package my.lorlelin.app.adapter;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;

import my.lorlelin.app.util.LogHelper;

public final class HViewHolder {
	final HashMap<String, String> mExtraMap = new HashMap<String, String>();

	private final SparseArray<View> mViewHolder = new SparseArray<View>();

	public final void set(View newView) {
		if (newView == null) {
			LogHelper.e("HViewHolder", "set(View == null), ignore it !!!");
			return;
		}

		final int id = newView.getId();
		// A second view with the same id replaces the first, and null views are ignored.
		if (mViewHolder.get(id) != null) {
			LogHelper.e("HViewHolder", "set(View), id: " + newView.getId() + " is already exist, so delete it before add new.");
			mViewHolder.delete(id);

		}

		mViewHolder.put(id, newView);
	}

	public final View get(int id) {
		View res = mViewHolder.get(id);
		if (res == null) LogHelper.d("HViewHolder", "get(" + id + "), View res == NULL");

		return res;
	}
}
