/*
 * Gives typed access to the title and subtitle TextViews of the
 * section_account_migration_intro_list layout and declares two bindable values, a header string
 * and a detail resource id, whose setters are left abstract for a subclass. Every static bind and
 * inflate overload ends in a ViewDataBinding helper with that layout id. The overloads without a
 * component argument first call DataBindingUtil.getDefaultComponent(), discard its result and pass
 * null on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class AccountMigrationIntroBinding2 extends ViewDataBinding {
	/**
	 * The getters return these fields as they are, so they read 0 and null until a subclass stores
	 * values in them.
	 */
	protected int detailRes;
	protected String headerText;
	public final TextView subtitleView;
	public final TextView titleView;

	protected AccountMigrationIntroBinding2(Object bindingComponent, View root, int localFieldCount,
			TextView titleView, TextView subtitleView) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	public static AccountMigrationIntroBinding2 bind(View root) {
		// The returned component is not used, so the binding is always created with a null
		// component.
		DataBindingUtil.getDefaultComponent();
		return bind(root, null);
	}

	public static AccountMigrationIntroBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	public int getDetailRes() {
		return this.detailRes;
	}

	public String getHeaderText() {
		return this.headerText;
	}

	@Deprecated
	public static AccountMigrationIntroBinding2 bind(View root, Object component) {
		// bind looks the binding up by this layout id, and the cast assumes the root was inflated
		// from that layout.
		return (AccountMigrationIntroBinding2) bind(component, root, R.layout.section_account_migration_intro_list);
	}

	@Deprecated
	public static AccountMigrationIntroBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			Object component) {
		// With a null root and attachToRoot false, the view comes back unattached and without
		// parent layout params.
		return inflateInternal(inflater, R.layout.section_account_migration_intro_list, root, attachToRoot, component);
	}

	public static AccountMigrationIntroBinding2 inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@Deprecated
	public static AccountMigrationIntroBinding2 inflate(LayoutInflater inflater, Object component) {
		return inflateInternal(inflater, R.layout.section_account_migration_intro_list, null, false, component);
	}

	/**
	 * Abstract, so any change to the layout's expressions has to be carried out by the subclass.
	 */
	public abstract void setDetailRes(int detailRes);

	public abstract void setHeaderText(String headerText);
}
