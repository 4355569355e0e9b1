/*
 * Binds mall widgets into a RecyclerView, using a layout resource id as each item's view type so
 * onCreateViewHolder inflates that id directly. Section fields and the list arrive through
 * updateData. When the list goes from empty to non-empty or back, it sends range insert or remove
 * notifications; otherwise it sends a full refresh. Item ids are the positions.
 */
package app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;
import com.obbeza.presto.deals.utils.DisplayUtils;
import com.obbeza.presto.deals.utils.ListUtils;

import java.util.List;

import my.lorlelin.app.R;

public class MallWidgetRecyclerAdapter extends RecyclerView.Adapter<MallWidgetRecyclerAdapter.BindingViewHolder> {
	private Context context;
	private LayoutInflater inflater;
	private int sectionId;
	private String sectionTitle;
	private String sectionLink;
	private List widgets;
	private MallWidgetListener handler;
	private int itemLayout;
	/**
	 * Set only by the five-argument updateData; it divides the screen width for scrollable service
	 * items.
	 */
	private int columnCount;

	public MallWidgetRecyclerAdapter(Context context, MallWidgetListener handler, int itemLayout) {
		// Stable ids have to be declared before any observer registers, hence the call in the
		// constructor.
		setHasStableIds(true);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.handler = handler;
		this.itemLayout = itemLayout;
	}

	@Override
	public int getItemCount() {
		// Before the first updateData the list is null, and the adapter shows nothing.
		return widgets == null ? 0 : widgets.size();
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getItemViewType(int pos) {
		MallWidgetBean widgetBean = (MallWidgetBean) widgets.get(pos);
		int layoutRes = 0;
		if (widgetBean != null && widgetBean.getStyleType() != null) {
			switch (widgetBean.getStyleType()) {
				case "card-info-numeric":
					layoutRes = R.layout.item_imageview_155dp_info;
					break;
				case "card-action":
					layoutRes = R.layout.item_imageview_155dp_action;
					break;
				default:
					layoutRes = 0;
			}
		}
		if (layoutRes == 0) {
			layoutRes = itemLayout;
		}

		return layoutRes;
	}

	public void updateData(int sectionId, String sectionTitle, String sectionLink, List<MallWidgetBean> widgets, int columnCount) {
		this.columnCount = columnCount;
        updateData(sectionId, sectionTitle, sectionLink, widgets);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		MallWidgetBean widget = (MallWidgetBean) widgets.get(position);

		// data binding variable ids: handler, widget, section id, title, link
		holder.binding.setVariable(21, handler);
		holder.binding.setVariable(24, widget);
		holder.binding.setVariable(28, sectionId);
		holder.binding.setVariable(29, sectionTitle);
		holder.binding.setVariable(30, sectionLink);

		// This layout can be the view type only when itemLayout is that layout, since the switch
		// never returns it. For "scrollable-service" sections each item gets the screen width
		// divided by columnCount, for example 1080 px over 4 columns gives 270 px.
		if (getItemViewType(position) == R.layout.item_service_matchparent) {
			if ("scrollable-service".equalsIgnoreCase(sectionLink)) {
				holder.binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				holder.binding.getRoot().getLayoutParams().width = DisplayUtils.getScreenWidth(holder.binding.getRoot().getContext()) / columnCount;
			}
		}
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, position, parent, false);

		return new BindingViewHolder(dataBinding);
	}

	public void updateData(int sectionId, String sectionTitle, String sectionLink, List<MallWidgetBean> widgets) {
		this.sectionId = sectionId;
		this.sectionTitle = sectionTitle;
		this.sectionLink = sectionLink;

		// Sizes are read before this.widgets is replaced, because a removal needs the old count.
		// Example: null to 3 items notifies an insertion of 3 at 0, and 5 items to empty notifies
		// a removal of 5. Any other pair, including both empty, refreshes everything.
		boolean insert = ListUtils.isEmpty(this.widgets) && !ListUtils.isEmpty(widgets);
		boolean remove = ListUtils.isEmpty(widgets) && !ListUtils.isEmpty(this.widgets);
		int sizeChange = insert ? widgets.size() : (remove ? this.widgets.size() : 0);

		this.widgets = widgets;

		if(insert) {
			notifyItemRangeInserted(0, sizeChange);
		} else if(remove) {
			notifyItemRangeRemoved(0, sizeChange);
		} else {
			notifyDataSetChanged();
		}
	}

	public static class BindingViewHolder extends RecyclerView.ViewHolder {
		public ViewDataBinding binding;

		BindingViewHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
