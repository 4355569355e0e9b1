/*
 * Container component backed by a FrameLayout. setData collects child components for every key in
 * HBLayout.supportedComponents into childComponents. createView builds the FrameLayout and loads
 * bgImage as its background; until createView runs, getView returns null.
 */
package skt.tmall.mobile.hybrid.components.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import skt.tmall.mobile.hybrid.components.HBComponent;
import skt.tmall.mobile.hybrid.components.HBLayout;
import skt.tmall.mobile.manager.SImageDownloadManager;

public class HBView extends HBComponent {

	protected ViewGroup viewGroup = null;

	public HBView(Activity activity) {
		this(activity, null);
	}

	public HBView(Activity activity, JSONObject json) {
		super(activity, json);

		if (json != null) {
			setData(activity, json);
		}
	}

	@Override
	public final void setData(Activity activity, JSONObject json) {

		super.setData(activity, json);

		// The map is created only once, so repeated setData calls merge new children into it.
		if (childComponents == null) {
			childComponents = new LinkedHashMap<String, HBComponent>();
		}

		Iterator<String> keyIterator = HBLayout.supportedComponents.keySet()
				.iterator();
		while (keyIterator.hasNext()) {
			String key = keyIterator.next();
			LinkedHashMap<String, HBComponent> component = parseComponents(
					activity, json, key, this);

			// A null result is skipped; putAll lets a later child replace an earlier one stored
			// under the same name.
			if (component != null) {
				childComponents.putAll(component);
			}
		}
	}

	@Override
	public final View getView() {
		return viewGroup;
	}

	public final ViewGroup getViewGroup() {
		return this.viewGroup;
	}

	public final void createView(Activity activity) {

		this.viewGroup = new FrameLayout(activity);

		// image
		SImageDownloadManager.getInstance().setBackgroundFromURL(activity,
				this.bgImage, this.viewGroup);
	}
}
