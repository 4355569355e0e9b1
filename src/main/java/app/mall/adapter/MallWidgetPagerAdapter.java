/*
 * Supplies pages to a ViewPager. instantiateItem inflates a fresh binding for each page, with no
 * view reuse. It binds an optional item parsed from the widget's JSON, plus the same handler,
 * widget and section variables as the list adapters. It then adds the root to the container and
 * returns that root as the page key, which isViewFromObject matches by identity and destroyItem
 * removes.
 */
package app.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson;
import com.obbeza.presto.deals.utils.JsonObjectUtils;

import java.util.List;

public class MallWidgetPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
	private LayoutInflater inflater;
	private int sectionId;
	private String sectionTitle;
	private String sectionLink;
	private List widgets;
	private MallWidgetListener handler;
	private int itemLayout;

	public MallWidgetPagerAdapter(Context context, int sectionId, String sectionTitle, String sectionLink, List<MallWidgetBean> widgets, MallWidgetListener handler, int itemLayout) {
		this.inflater = LayoutInflater.from(context);
		this.sectionId = sectionId;
		this.sectionTitle = sectionTitle;
		this.sectionLink = sectionLink;
		this.widgets = widgets;
		this.handler = handler;
		this.itemLayout = itemLayout;
	}

	/**
	 * An empty or null JSON string skips parsing, so variable 15 keeps its default in the freshly
	 * inflated binding.
	 */
	private void bindDynamicItem(MallWidgetBean widgetBean, ViewDataBinding binding) {

		// the dynamic item is a JSON string parsed into an OrderItemJson
		if (TextUtils.isEmpty(widgetBean.getDynamicItem())) {
			return;
		}
		OrderItemJson dynamicItem = JsonObjectUtils.parseObject(widgetBean.getDynamicItem(), OrderItemJson.class);

		binding.setVariable(15, dynamicItem);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the root view returned by instantiateItem, so the cast to View holds.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return widgets.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		MallWidgetBean widget = (MallWidgetBean) widgets.get(position);

		// attachToParent is false because the root is added to the container explicitly below.
		ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemLayout, container, false);

        bindDynamicItem(widget, binding);

		// data binding variable ids: handler, widget, section id, title, link
		binding.setVariable(21, handler);
		binding.setVariable(24, widget);
		binding.setVariable(28, sectionId);
		binding.setVariable(29, sectionTitle);
		binding.setVariable(30, sectionLink);

		container.addView(binding.getRoot());
		// The root view itself is the page key, which is why isViewFromObject can compare with ==.
		return binding.getRoot();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
