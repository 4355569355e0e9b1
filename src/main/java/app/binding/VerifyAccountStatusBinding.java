/*
 * Binds the account-verification status screen to a VerifyAccountStatusViewModel, with an included
 * toolbar layout kept as a child binding. setViewModel sets bit 0x10 and invalidateAll sets 0x20.
 * The view model's two ObservableBooleans and its ObservableField are registered as local fields
 * 0, 1 and 2, and the toolbar as field 3; a change to any of them sets bit 0x1, 0x2, 0x4 or 0x8
 * through onFieldChange. executeBindings uses these bits to refresh only the views tied to the
 * changed value, then runs the toolbar's pending bindings. Invalidation, pending checks and the
 * lifecycle owner are passed on to the toolbar too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusViewModel;

import my.lorlelin.app.R;

public class VerifyAccountStatusBinding extends VerifyAccountStatusFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;

	@Nullable
	private static final SparseIntArray VIEW_IDS;

	static {
		// Thirteen slots are mapped, and the include declared on the root (index 0) places
		// widget_toolbar in slot 5.
		INCLUDES = new ViewDataBinding.IncludedLayouts(13);
		INCLUDES.setIncludes(0, new String[]{"widget_toolbar"},
				new int[]{5},
				new int[]{R.layout.widget_toolbar});
		VIEW_IDS = new SparseIntArray();
		// Views found by id take slots 6 to 12; slots 1 to 4 are mapped views whose tags the
		// constructor clears.
		VIEW_IDS.put(R.id.vw_kit_kat_background, 6);
		VIEW_IDS.put(R.id.verify_account_status, 7);
		VIEW_IDS.put(R.id.verify_status_image, 8);
		VIEW_IDS.put(R.id.verify_status_title, 9);
		VIEW_IDS.put(R.id.verify_status_description, 10);
		VIEW_IDS.put(R.id.verify_status_rejection_title, 11);
		VIEW_IDS.put(R.id.verifyStatusBtn, 12);
	}

	// views
	@NonNull
	private final RelativeLayout relativeRoot;
	@NonNull
	private final LinearLayout rejectionReasonList;
	@NonNull
	private final LinearLayout rejectionFieldList;

	private final ScrollView scrollView;

	/**
	 * Bits 0x1 to 0x8 mark the four observed fields, 0x10 the view model and 0x20 a full
	 * invalidate.
	 */
	private long dirtyFlags = -1;

	public VerifyAccountStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
	}

	private VerifyAccountStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// The local field count of 4 matches the four cases handled in onFieldChange.
		super(bindingComponent, root, 4,
				(WidgetToolbarBinding) bindings[5],
				(RelativeLayout) bindings[7],
				(Button) bindings[12],
				(TextView) bindings[10],
				(ImageView) bindings[8],
				(TextView) bindings[3],
				(TextView) bindings[11],
				(TextView) bindings[9],
				(View) bindings[6]);

		this.relativeRoot = (RelativeLayout) bindings[0];
		this.relativeRoot.setTag(null);

		this.scrollView = (ScrollView) bindings[1];
		this.scrollView.setTag(null);

		this.rejectionReasonList = (LinearLayout) bindings[2];
		this.rejectionReasonList.setTag(null);

		this.rejectionFieldList = (LinearLayout) bindings[4];
		this.rejectionFieldList.setTag(null);

		// Registers the toolbar binding as contained in this one, so this binding becomes its
		// parent.
		setContainedBinding(toolbarSection);

		this.messageText.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x20;
		}
		// The toolbar is invalidated too, so a full refresh also covers the included layout.
		toolbarSection.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending is true while either this binding or the toolbar has changes not yet applied.
		return (toolbarSection.hasPendingBindings()) || (false);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeIsPending((ObservableBoolean) object, fieldId);
			case 1:
				return onChangeIsRejected((ObservableBoolean) object, fieldId);
			case 2:
				return onChangeStatusBean((ObservableField) object, fieldId);
			case 3:
				return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeIsPending(ObservableBoolean object, int fieldId) {
		// Only fieldId 0, the all-properties id, marks the value dirty; any other property id
		// returns false and schedules no rebind.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeIsRejected(ObservableBoolean object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeStatusBean(ObservableField object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeToolbar(WidgetToolbarBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The owner is passed on so the toolbar binding works against the same lifecycle.
		this.toolbarSection.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;

		// Id 48 is the view model; other ids return false.
		if (48 == variableId) {

			setViewModel((VerifyAccountStatusViewModel) variable);

		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable VerifyAccountStatusViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x10;
		}
		notifyPropertyChanged(48);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {

		boolean rejectionFields, rejectionReasons = false;
		long dirtyFlags;
		VerificationStatusBean statusBean = null;
		int scrollViewVisibility = 0;
		int rejectionFieldVisibility = 0;

		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		VerifyAccountStatusViewModel viewModel = this.mViewModel;

		ObservableBoolean showRejectionFields = null;
		ObservableBoolean showRejectionReasons = null;
		ObservableField statusMessage = null;

		// Mask 0x37 combines bits 0x1, 0x2 and 0x4 with the view-model and invalidate bits. Each
		// sub-block below tests its own field bit together with 0x30.
		if ((dirtyFlags & 0x37) != 0) {
			// Mask 0x31 means showRejectionFields changed, a new view model was set, or everything
			// was invalidated.
			if ((dirtyFlags & 0x31) != 0) {
				if (viewModel != null) {
					showRejectionFields = viewModel.showRejectionFields;
				}
				// updateRegistration moves local field 0's listener to the current observable, so
				// after a view-model swap the new object is watched.
				updateRegistration(0, showRejectionFields);
				rejectionFields = showRejectionFields != null
						? showRejectionFields.get() : false;
				if ((dirtyFlags & 0x31) != 0) {
					dirtyFlags |= rejectionFields ? 0x80 : 0x40;
				}
				// For example, true makes the scroll view VISIBLE, while false or a missing field
				// makes it GONE.
				scrollViewVisibility = rejectionFields ? View.VISIBLE : View.GONE;
			}

			if ((dirtyFlags & 0x32) != 0) {
				if (viewModel != null) {
					showRejectionReasons = viewModel.showRejectionReasons;
				}
				updateRegistration(1, showRejectionReasons);
				rejectionReasons = showRejectionReasons != null
						? showRejectionReasons.get() : false;
				if ((dirtyFlags & 0x32) != 0) {
					dirtyFlags |= rejectionReasons ? 0x200 : 0x100;
				}
				// The mapping is inverted: true hides the field list with GONE, and false or a
				// missing field shows it.
				rejectionFieldVisibility = rejectionReasons ? View.GONE : View.VISIBLE;
			}
			if ((dirtyFlags & 0x34) != 0) {
				if (viewModel != null) {
					statusMessage = viewModel.statusMessage;
				}
				updateRegistration(2, statusMessage);
				// The raw ObservableField value is cast to VerificationStatusBean; a missing field
				// gives null.
				statusBean = statusMessage != null ? (VerificationStatusBean) statusMessage.get()
						: null;
			}
		}

		if ((dirtyFlags & 0x31) != 0) {
			this.scrollView.setVisibility(scrollViewVisibility);
		}

		if ((dirtyFlags & 0x34) != 0) {
			// Both lists are rebuilt from the same bean and the same row layout whenever the
			// status field or the view model changes.
			VerifyAccountStatusViewModel.setRejectionReasonList(this.rejectionReasonList, statusBean,
					R.layout.item_kyc_rejection_reason);
			VerifyAccountStatusViewModel.setRejectionFieldList(this.rejectionFieldList, statusBean,
					R.layout.item_kyc_rejection_reason);
		}

		if ((dirtyFlags & 0x32) != 0) {
			this.rejectionFieldList.setVisibility(rejectionFieldVisibility);
			// messageText is passed to loadImage together with the rejection-reasons flag.
			VerifyAccountStatusViewModel.loadImage(this.messageText, rejectionReasons);
		}

		// The toolbar's pending bindings run on every pass, after this binding's own views are
		// updated.
		ViewDataBinding.executeBindingsOn(toolbarSection);
	}
}
