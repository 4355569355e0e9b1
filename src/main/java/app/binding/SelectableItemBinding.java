/*
 * Shows one category chip from a CategoryItem: its display name as the text, and its selected
 * state as the background drawable and text colour. setModel stores the model, sets bit 0x1 and
 * schedules a rebind, while invalidateAll sets 0x2. executeBindings copies and clears those bits,
 * reads the model, and writes the three view properties only when either bit was set. A null model
 * renders as unselected with a null name.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.CategoryItem;

import androidx.appcompat.content.res.AppCompatResources;
import my.lorlelin.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class SelectableItemBinding extends ExclusiveDealCategoryItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;

	@Nullable
	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = null;
	}

	@NonNull
	private final LinearLayout root;

	/**
	 * Bit 0x1 means the model changed and 0x2 means a full invalidate. The value starts at -1
	 * until the constructor's invalidateAll sets 0x2.
	 */
	private long dirtyFlags = -1;

	public SelectableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots are mapped: 0 is the root LinearLayout and 1 is the category name text.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
	}

	private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 0,
				(TextView) bindings[1]);

		this.categoryNameText.setTag(null);

		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2;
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

		// Id 24 is the model; other ids return false and leave the state unchanged.
		if (24 == variableId) {

			setModel((CategoryItem) variable);

		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public void setModel(@Nullable CategoryItem model) {
		// The model is stored before the flag is set, so the rebind scheduled below reads the new
		// model.
		this.mModel = model;
		synchronized (this) {
			dirtyFlags |= 0x1;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {

		int textColor = 0;
		boolean isSelected = false;
		long dirtyFlags;
		String displayName = null;
		Drawable backgroundFlag = null;

		synchronized (this) {
			// The flags are copied and cleared under the lock, so a setModel during this pass sets
			// new bits that stay pending for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		CategoryItem model = this.mModel;

		// Either 0x1 or 0x2 triggers a recompute, so the constructor's first pass binds even when
		// no model has been set.
		if ((dirtyFlags & 0x3) != 0) {
			if (model != null) {
				displayName = model.getDisplayName();
				isSelected = model.isSelected();
			}

			if ((dirtyFlags & 0x3) != 0) {
				dirtyFlags |= isSelected ? 0x28 : 0x14;
			}
			// A selected item gets the selected oval background and presto_white text. An
			// unselected item, including a null model, gets the white ripple oval and charcoal_100
			// text.
			backgroundFlag = isSelected ? AppCompatResources.getDrawable(this.categoryNameText.getContext(), R.drawable.item_bg_fill_oval_selected)
					: AppCompatResources.getDrawable(this.categoryNameText.getContext(), R.drawable.item_bg_fill_oval_white_ripple);
			textColor = isSelected ? ViewDataBinding.getColorFromResource(categoryNameText, R.color.presto_white)
					: ViewDataBinding.getColorFromResource(categoryNameText, R.color.charcoal_100);
		}

		// Nothing is written when neither bit was set.
		if ((dirtyFlags & 0x3) != 0) {
			ViewBindingAdapter.setBackground(this.categoryNameText, backgroundFlag);
			this.categoryNameText.setTextColor(textColor);
			TextViewBindingAdapter.setText(this.categoryNameText, displayName);
		}
	}
}
