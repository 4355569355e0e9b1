/*
 * Gives typed access to the single TabLayout of the widget_dmc_go_tab_layout layout and declares
 * no bindable values. Every static bind and inflate overload ends in a ViewDataBinding helper with
 * that layout id. The overloads without a component argument call
 * DataBindingUtil.getDefaultComponent(), discard the result and pass a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import my.lorlelin.app.R;

public abstract class CalvoViaTabLayoutBinding extends ViewDataBinding {
	/**
	 * Set once, in the constructor, from the view that the subclass passes in.
	 */
	public final TabLayout tabLayout;

	protected CalvoViaTabLayoutBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout) {
		super(bindingComponent, root, localFieldCount);
		this.tabLayout = tabLayout;
	}

	public static CalvoViaTabLayoutBinding bind(View root) {
		DataBindingUtil.getDefaultComponent();
		return bind(root, null);
	}

	public static CalvoViaTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	@Deprecated
	public static CalvoViaTabLayoutBinding bind(View root, Object component) {
		// The cast assumes that the binding found for this layout id is of this class.
		return (CalvoViaTabLayoutBinding) bind(component, root, R.layout.widget_dmc_go_tab_layout);
	}

	@Deprecated
	public static CalvoViaTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			Object component) {
		return inflateInternal(inflater, R.layout.widget_dmc_go_tab_layout, root, attachToRoot, component);
	}

	/**
	 * The view is inflated with no parent, so it is not attached and gets no layout params from a
	 * parent.
	 */
	public static CalvoViaTabLayoutBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@Deprecated
	public static CalvoViaTabLayoutBinding inflate(LayoutInflater inflater, Object component) {
		return inflateInternal(inflater, R.layout.widget_dmc_go_tab_layout, null, false, component);
	}
}
