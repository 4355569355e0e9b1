/*
 * Adapts a list of MallWidgetBean for an AdapterView. Each row inflates itemLayout once and keeps
 * its data binding in the view's tag for reuse. Every call rebinds the handler, the widget and the
 * section id, title and link.
 */
package app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;

import java.util.List;

public class MallWidgetAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private int sectionId;
	private String sectionTitle;
	private String sectionLink;
	private List widgets;
	private MallWidgetListener handler;
	private int itemLayout;

	public MallWidgetAdapter(Context context, int sectionId, String sectionTitle, String sectionLink, List<MallWidgetBean> widgets, MallWidgetListener handler, int itemLayout) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.sectionId = sectionId;
		this.sectionTitle = sectionTitle;
		this.sectionLink = sectionLink;
		this.widgets = widgets;
		this.handler = handler;
		this.itemLayout = itemLayout;
	}

	@Override
	public int getCount() {
		return widgets.size();
	}

	@Override
	public Object getItem(int i) {
		return widgets.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the row id.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		MallWidgetBean widget = (MallWidgetBean) widgets.get(i);

		BindingHolder holder;
		if (view == null) {
			view = inflater.inflate(itemLayout, null);
			// bind needs itemLayout to be a data binding layout. The holder is cached in the tag
			// so reused rows skip both inflating and binding.
			holder = new BindingHolder(DataBindingUtil.bind(view));
			view.setTag(holder);
		} else {
			holder = (BindingHolder) view.getTag();
		}

		// data binding variable ids: handler, widget, section id, title, link
		holder.binding.setVariable(21, handler);
		// These ids must match the variables the layout declares; setVariable returns false for an
		// unknown id, and that value is not bound.
		holder.binding.setVariable(24, widget);
		holder.binding.setVariable(28, sectionId);
		holder.binding.setVariable(29, sectionTitle);
		holder.binding.setVariable(30, sectionLink);

		return view;
	}

	public static class BindingHolder {

		public ViewDataBinding binding;

		BindingHolder(ViewDataBinding binding) {
			this.binding = binding;
		}
	}
}
