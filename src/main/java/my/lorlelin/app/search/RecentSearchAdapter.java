/*
 * Binds recent search keywords to list rows. It adds a trailing "delete all" row, or shows a
 * single placeholder row when the list is empty. getCount, getItemViewType and getView all derive
 * each row's kind from the size of the held list, so a position equal to that size always means
 * the delete-all row. Each row keeps its position as a view tag, which the shared click listeners
 * read back to pick the keyword to search or the entry to remove through SearchManager.
 */
package my.lorlelin.app.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.util.AlertUtil;

public final class RecentSearchAdapter extends ArrayAdapter<RecentSearchVO> {

	private static final String TAG = "11st-RecentSearchAdapter";
	/**
	 * Read by every count, type and click lookup in this class, and replaced by setData.
	 */
	List<RecentSearchVO> recentSearchVOList = null;
	final SearchBoardControl searchBoardControl;
	final Activity activity;

	RecentSearchAdapter(Activity activty, List<RecentSearchVO> rescentSearchVOList, SearchBoardControl searchBoardControl) {
		super(activty, R.layout.search_board_recentsearch_listitem, rescentSearchVOList);
		this.activity = activty;
		this.recentSearchVOList = rescentSearchVOList;
		this.searchBoardControl = searchBoardControl;
	}

	/** Shows this list of recent searches from now on (the caller notifies the change). */
	public final void setData(List<RecentSearchVO> recentSearchVOList) {
		this.recentSearchVOList = recentSearchVOList;
	}

	/**
	 * Counts from the list given to the constructor (or to setData). With 3 keywords there are 4 rows: positions 0
	 * to 2 are keywords and 3 is "delete all". An empty list still shows 1 row.
	 */
	@Override
	public int getCount() {
		int count = 0;
		if (this.recentSearchVOList.size() > 0) {
			count = this.recentSearchVOList.size() + 1;
		} else {
			count = 1;
		}
		return count;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the three kinds returned by getItemViewType, so the list only recycles a view
		// into a row with the same layout.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 keywords, positions 0 to 2 give type 2 and position 3 gives type 1; with no
		// keywords, the only row 0 gives type 0.
		if (this.recentSearchVOList.size() == 0) {
			return 0;
		} else if (this.recentSearchVOList.size() == position) {
			return 1;
		} else {
			return 2;
		}
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View v, ViewGroup parent) {
		View view = v;

		if (getItemViewType(position) == 0) {
			LayoutInflater inflater = this.activity.getLayoutInflater();

			if (view == null) {
				view = inflater.inflate(R.layout.search_board_norecent_listitem, null);
			}
		} else if (getItemViewType(position) == 1) {
			if (view == null) {
				view = this.activity.getLayoutInflater().inflate(R.layout.search_board_recentdeleteall_listitem, null);
			}

			View btnRecentDelete = view.findViewById(R.id.btn_recent_delete);
			// Wired on every bind, so a recycled delete-all view behaves the same as a fresh one.
			btnRecentDelete.setOnClickListener(onClickDeleteListener);
			btnRecentDelete.setTag(position);
		} else {
			if (view == null) {
				view = this.activity.getLayoutInflater().inflate(R.layout.search_board_recentsearch_listitem, null);
				// Set only when inflating, because a recycled view of this type already carries
				// this listener; its tags below are rebound for the new position.
				view.findViewById(R.id.imgBtnRecentSearchDelete).setOnClickListener(onClickDeleteListener);
			}

			RecentSearchVO model = this.recentSearchVOList.get(position);

			view.findViewById(R.id.imgBtnRecentSearchDelete).setTag(position);

			// rowClick reads this tag to find the keyword, so it must be refreshed on each bind.
			view.setTag(position);

			view.setOnClickListener(rowClick);

			TextView tv = (TextView)view.findViewById(R.id.txtRecentSearchKeyword);
			tv.setText(model.keyword);
		}

		return view;
	}

	final View.OnClickListener rowClick = new View.OnClickListener() {
		@Override
		public final void onClick(View v) {
			int position = (Integer)v.getTag();
			RecentSearchVO recentModel = recentSearchVOList.get(position);

			searchBoardControl.searchKeyword(v, recentModel.keyword);
			GaWrapper.getInstance().sendClickEventWithoutvalue("Search", "Recent>Keywords");
		}
	};
	boolean isAllDelete = false;
	final View.OnClickListener onClickDeleteListener = new View.OnClickListener() {
		@Override
		public final void onClick(View v) {
			LogHelper.d(TAG, "최근 검색어 삭제 onClick " + v.toString());
			int position = (Integer)v.getTag();

			// With 3 keywords, tag 3 comes from the delete-all button and asks for confirmation
			// first, while tags 0 to 2 remove one entry at once without a dialog.
			int message_id = R.string.search_recentsearch_msg_01;
			// Reset on every click, so a single delete after a delete-all click is not treated as
			// delete-all.
			isAllDelete = false;

			// The last row is the "delete all" row
			if (position == recentSearchVOList.size()) {
				message_id = R.string.search_recentsearch_msg_02;
				isAllDelete = true;
			}

			if (isAllDelete) {
				AlertUtil alert = new AlertUtil(getContext(), message_id);
				alert.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
					@Override
					public final void onClick(DialogInterface dialog, int which) {
						// Runs only when the positive button is pressed.
						SearchManager.getInstance().removeAllRecentSearch(getContext(), false);
						notifyDataSetChanged();
						GaWrapper.getInstance().sendClickEventWithoutvalue("Search", "Recent>Delete all");
						dialog.dismiss();
					}
				});
				alert.setNegativeButton();
				alert.setCancelable(true);
				alert.show(activity);
			} else {
				SearchManager.getInstance().removeRecentSearch(getContext(), position);
				notifyDataSetChanged();
				GaWrapper.getInstance().sendClickEventWithoutvalue("Search", "Recent>Delete individual");
			}
		}
	};
}
