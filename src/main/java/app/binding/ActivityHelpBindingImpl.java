/*
 * Binds the help screen, which has no variables of its own. The screen has a toolbar include in
 * the root layout and three container_widget_help includes in the top ConstraintLayout, plus three
 * views found only by id. The dirty flags record only change notices from four observed local
 * fields and full invalidation. Invalidation, pending-binding checks, execution and the lifecycle
 * owner are all passed on to the four child bindings, so this class does no view updates itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class ActivityHelpBindingImpl extends ActivityHelpBinding {
	/**
	 * Index 0 is the root LinearLayout, whose toolbar include lands in array slot 2. Index 1 is
	 * the top ConstraintLayout, whose three help includes land in slots 3, 4 and 5.
	 */
	private static final IncludedLayouts includes;
	/**
	 * These id-only views fill slots 6 to 8 of the nine-entry bindings array, and no expression
	 * ever updates them.
	 */
	private static final SparseIntArray viewIdMap;
	/**
	 * Bit 1 is local field 0, bit 2 is field 1, bit 4 is field 2, bit 8 is field 3, and 16 means
	 * all. The field starts at -1 so every bit counts as dirty until the constructor's
	 * invalidateAll.
	 */
	private long dirtyFlags = -1L;
	private final LinearLayout rootLayout;
	private final ConstraintLayout topLayout;

	static {
		includes = new IncludedLayouts(9);
		includes.setIncludes(0, new String[] { "widget_toolbar" }, new int[] { 2 },
				new int[] { R.layout.widget_toolbar });
		includes.setIncludes(1,
				new String[] { "container_widget_help", "container_widget_help", "container_widget_help" },
				new int[] { 3, 4, 5 },
				new int[] { R.layout.container_widget_help, R.layout.container_widget_help,
						R.layout.container_widget_help });
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.imageView, 6);
		viewIdMap.put(R.id.help_tips, 7);
		viewIdMap.put(R.id.tv_app_version, 8);
	}

	public ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
	}

	/**
	 * Only fieldId 0, a whole-object change, sets the bit and returns true so the base class asks
	 * for a rebind. Any other field id is ignored and returns false.
	 */
	private boolean onChangeToolbar(WidgetToolbarBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeHelpB(ContainerWidgetHelpBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}

			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeHelpC(ContainerWidgetHelpBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
			}

			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeHelpA(ContainerWidgetHelpBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// The flags are read under the lock that the onChange methods use to write them, so a
			// bit set from another thread is seen here.
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		if (this.toolbar.hasPendingBindings()) {
			return true;
		} else if (this.btnContact.hasPendingBindings()) {
			return true;
		} else if (this.btnFaq.hasPendingBindings()) {
			return true;
		} else if (this.btnClose.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning 16 replaces any earlier bits instead of adding to them.
			this.dirtyFlags = 16L;
		}

		this.toolbar.invalidateAll();
		this.btnContact.invalidateAll();
		this.btnFaq.invalidateAll();
		this.btnClose.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// There are no expressions to evaluate, so clearing the flags and flushing the four child
		// bindings is the whole pass.
		synchronized (this) {
			this.dirtyFlags = 0L;
		}

		executeBindingsOn(this.toolbar);
		executeBindingsOn(this.btnContact);
		executeBindingsOn(this.btnFaq);
		executeBindingsOn(this.btnClose);
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbar.setLifecycleOwner(lifecycleOwner);
		this.btnContact.setLifecycleOwner(lifecycleOwner);
		this.btnFaq.setLifecycleOwner(lifecycleOwner);
		this.btnClose.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		// Returns true for every id but stores nothing.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Maps local field 0 to bit 1, 1 to bit 2, 2 to bit 4 and 3 to bit 8. Ids outside 0 to 3
		// return false.
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				if (localFieldId != 2) {
					return localFieldId != 3 ? false
							: this.onChangeHelpC((ContainerWidgetHelpBinding) object, fieldId);
				} else {
					return this.onChangeHelpB((ContainerWidgetHelpBinding) object, fieldId);
				}
			} else {
				return this.onChangeHelpA((ContainerWidgetHelpBinding) object, fieldId);
			}
		} else {
			return this.onChangeToolbar((WidgetToolbarBinding) object, fieldId);
		}
	}

	private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A localFieldCount of 4 matches the four ids that onFieldChange handles. Slots 2 to 8 go
		// to the base class, and slots 0 and 1 are kept here.
		super(bindingComponent, root, 4, (MaterialTextView) bindings[7], (ImageView) bindings[6],
				(WidgetToolbarBinding) bindings[2], (TextView) bindings[8], (ContainerWidgetHelpBinding) bindings[4],
				(ContainerWidgetHelpBinding) bindings[3], (ContainerWidgetHelpBinding) bindings[5]);
		this.rootLayout = (LinearLayout) bindings[0];
		// The tag is cleared once the view has been taken from the bindings array.
		this.rootLayout.setTag((String) null);
		this.topLayout = (ConstraintLayout) bindings[1];
		this.topLayout.setTag((String) null);
		// Registers each child with this binding, so the child's rebind requests are routed
		// through this parent.
		this.setContainedBinding(this.toolbar);
		this.setContainedBinding(this.btnFaq);
		this.setContainedBinding(this.btnContact);
		this.setContainedBinding(this.btnClose);
		this.setRootTag(root);
		// Runs only after every child is assigned, because invalidateAll calls methods on all four
		// of them.
		this.invalidateAll();
	}
}
