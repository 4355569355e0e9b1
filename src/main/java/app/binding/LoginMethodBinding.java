/*
 * Binds a login-method row whose four views (two images, a text view and a separator) are found
 * through the id table in VIEW_IDS. The binding has no variables, so executeBindings only clears
 * the dirty flag that invalidateAll sets. The views keep whatever the layout defines unless other
 * code changes them through the superclass fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class LoginMethodBinding extends LoginMethodsItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;

	@Nullable
	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		// Each id maps to a slot in the array that mapBindings returns. Slot 0 is the root, so the
		// ids take slots 1 to 4, and these slots must agree with the casts in the constructor; for
		// example, iconChecked is slot 3 and is passed first, as an ImageView.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.loginMethodIcon, 1);
		VIEW_IDS.put(R.id.loginMethodName, 2);
		VIEW_IDS.put(R.id.iconChecked, 3);
		VIEW_IDS.put(R.id.separator, 4);
	}

	@NonNull
	private final ConstraintLayout root;

	private long dirtyFlags = -1;

	public LoginMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots are mapped: the root plus the four ids above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
	}

	private LoginMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 0,
				(ImageView) bindings[3],
				(ImageView) bindings[1],
				(MaterialTextView) bindings[2],
				(View) bindings[4]);

		this.root = (ConstraintLayout) bindings[0];
		// Only the root's tag is cleared here; the other four views are reached through their ids.
		this.root.setTag(null);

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
		// Accepts any variable id and stores nothing.
		return variableSet;
	}

	@Override
	protected void executeBindings() {

		synchronized (this) {
			dirtyFlags = 0;
		}
	}
}
