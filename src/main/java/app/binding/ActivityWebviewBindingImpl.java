/*
 * Binds the web view screen, which has no variables of its own. The dirty flags record only a
 * change notice from local field 0 (bit 1) and full invalidation (bit 2). executeBindings clears
 * them and flushes the child binding held in viewModel. That child also receives the lifecycle
 * owner and invalidation, and it is checked for pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;
import com.obbeza.presto.deals.widget.webview.PrestoLollipopFixedWebView;

import my.lorlelin.app.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;
	/**
	 * Starts at -1, so every bit counts as dirty until the constructor's invalidateAll sets it to
	 * 2.
	 */
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	static {
		// There are eight slots: 0 is the root ConstraintLayout, 2 is the toolbar include, and 1
		// and 3 to 7 are views found only by id.
		includes = new IncludedLayouts(8);
		includes.setIncludes(0, new String[] { "widget_toolbar" }, new int[] { 2 },
				new int[] { R.layout.widget_toolbar });
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.webViewBunnyProgressbar, 1);
		viewIdMap.put(R.id.webViewProgressBar, 3);
		viewIdMap.put(R.id.separator, 4);
		viewIdMap.put(R.id.webViewErrorView, 5);
		viewIdMap.put(R.id.webViewRoot, 6);
		viewIdMap.put(R.id.webView, 7);
	}

	public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
	}

	private boolean onChangeToolbar(WidgetToolbarBinding binding, int fieldId) {
		// Only a whole-object change, fieldId 0, marks the flags and requests a rebind.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// The flags are read under the same lock that writes them.
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		if (this.viewModel.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}

		this.viewModel.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There are no expressions here, so clearing the flags and running the child's pending
			// bindings is the whole pass.
			this.dirtyFlags = 0L;
		}

		executeBindingsOn(this.viewModel);
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.viewModel.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		// Returns true for every id but stores nothing.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return localFieldId != 0 ? false : this.onChangeToolbar((WidgetToolbarBinding) object, fieldId);
	}

	private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Seven slots go to the base class and one local field is registered. Slot 0 is kept here
		// as the root.
		super(bindingComponent, root, 1, (View) bindings[4], (WidgetToolbarBinding) bindings[2],
				(PrestoLollipopFixedWebView) bindings[7], (View) bindings[1], (PucEmptyErrorView) bindings[5],
				(ProgressBar) bindings[3], (LinearLayout) bindings[6]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag((String) null);
		this.setContainedBinding(this.viewModel);
		this.setRootTag(root);
		// Called last, after the child binding is registered, because invalidateAll calls into
		// viewModel.
		this.invalidateAll();
	}
}
