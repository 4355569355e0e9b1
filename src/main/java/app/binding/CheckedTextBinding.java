/*
 * Binds a layout whose only mapped view is a CheckedTextView in slot 0, which is handed to the
 * superclass as its sorting text. The binding declares no variables and observes no fields, so a
 * rebind only clears the dirty flag. The constructor sets bit 0x1 through invalidateAll, and
 * executeBindings resets it to zero, after which hasPendingBindings returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckedTextBinding extends ItemSortingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;

	@Nullable
	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = null;
	}

	/**
	 * Starts at -1 so that every bit reads as pending until invalidateAll narrows it to 0x1.
	 */
	private long dirtyFlags = -1;

	public CheckedTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
	}

	private CheckedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 0,
				(CheckedTextView) bindings[0]);

		// The view's tag is cleared once mapBindings has located it in slot 0.
		this.sortingText.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {

		synchronized (this) {
			dirtyFlags = 0;
		}
	}
}
