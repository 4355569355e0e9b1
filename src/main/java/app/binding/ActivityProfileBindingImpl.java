/*
 * Binds the profile screen to a User. setUserModel stores the user, sets dirty bit 2 and asks for
 * a rebind. executeBindings then copies the user's text fields and avatar path into the views and
 * chooses whether the mobile number text or its empty-state container is shown. One child binding,
 * held in viewModel, is registered as contained and gets the lifecycle owner, invalidation,
 * pending checks and execution. Local field 0 is the only observed field, and its changes set bit
 * 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.user.User;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileViewModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {
	private static final IncludedLayouts includes;
	private static final SparseIntArray viewIdMap;
	/**
	 * Bit 1 is a toolbar field change, 2 a new user and 4 invalidateAll. executeBindings also ORs
	 * in 40 (bits 8 and 32) or 80 (bits 16 and 64) for the two mobile-number branches. The field
	 * starts at -1, so every bit is set until the constructor runs.
	 */
	private long dirtyFlags = -1L;
	private final TextView mobileNumText;
	private final FrameLayout mobileNumContainer;
	private final ConstraintLayout rootLayout;

	static {
		includes = new IncludedLayouts(27);
		includes.setIncludes(0, new String[] { "widget_toolbar" }, new int[] { 11 },
				new int[] { R.layout.widget_toolbar });
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.cl_profile_head_view, 12);
		viewIdMap.put(R.id.profile_verified, 13);
		viewIdMap.put(R.id.iconCamera, 14);
		viewIdMap.put(R.id.profile_mobile_met, 15);
		viewIdMap.put(R.id.mobileNumAddNow, 16);
		viewIdMap.put(R.id.profileEmailAddress, 17);
		viewIdMap.put(R.id.profile_gender_btn_ll, 18);
		viewIdMap.put(R.id.profileMaleBtn, 19);
		viewIdMap.put(R.id.profile_gender_space, 20);
		viewIdMap.put(R.id.profileFemaleBtn, 21);
		viewIdMap.put(R.id.profile_gender_ll, 22);
		viewIdMap.put(R.id.profile_male, 23);
		viewIdMap.put(R.id.profile_female, 24);
		viewIdMap.put(R.id.profile_birthday_line, 25);
		viewIdMap.put(R.id.profileUpdateButton, 26);
	}

	public ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewIdMap));
	}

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

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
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
			// Only bit 4 is set, but that is enough, because executeBindings tests the mask 6,
			// which includes the user bit 2.
			this.dirtyFlags = 4L;
		}

		this.viewModel.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// 0 is View.VISIBLE. The value changes to 8, View.GONE, only when the user reports an
		// empty mobile number.
		int mobileNumTextVisibility = 0;
		long dirty;
		synchronized (this) {
			// Copying and clearing under one lock means a setUserModel during this pass sets fresh
			// bits for the next pass instead of being wiped out.
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Read once into a local, so the whole pass uses one user even if setUserModel runs at the
		// same time.
		User user = this.mUserModel;
		// 2L: user model changed, 4L: everything invalidated
		long userDirty = dirty & 6L;
		String mobileNum = null;
		String realName;
		String postalCode;
		String avatarPath;
		String consumerName;
		String address;
		int mobileNumContainerVisibility;
		String birthday;
		if (userDirty != 0L) {
			String mobileCountryCode;
			boolean mobileNumEmpty;
			// A null user leaves every text null and mobileNumEmpty false. The number text then
			// stays visible, the container is hidden, and the format string is still filled with
			// two null arguments.
			if (user != null) {
				mobileNum = user.getMobileNum();
				realName = user.getRealName();
				mobileCountryCode = user.getMobileCountryCode();
				postalCode = user.getPostalCode();
				avatarPath = user.getAvatarPath();
				consumerName = user.getConsumerName();
				mobileNumEmpty = user.isMobileNumEmpty();
				birthday = user.getBirthday();
				address = user.getAddress();
			} else {
				mobileNumEmpty = false;
				address = null;
				realName = null;
				mobileCountryCode = null;
				postalCode = null;
				avatarPath = null;
				consumerName = null;
				birthday = null;
			}

			if (userDirty != 0L) {
				if (mobileNumEmpty) {
					// 80 sets bits 16 and 64 for an empty number, and 40 sets bits 8 and 32
					// otherwise.
					dirty |= 80L;
				} else {
					dirty |= 40L;
				}
			}

			// Formats the country code and then the number into R.string.app_mobile_num. This
			// happens even when the number is empty and the text is about to be hidden.
			mobileNum = this.mobileNumText.getResources().getString(R.string.app_mobile_num, mobileCountryCode,
					mobileNum);
			// The two views swap visibility. For an empty number the container gets 0 and the text
			// 8, and for a non-empty one the container gets 8 and the text 0.
			mobileNumContainerVisibility = mobileNumEmpty ? 0 : 8;
			if (mobileNumEmpty) {
				mobileNumTextVisibility = 8;
			}
		} else {
			mobileNumContainerVisibility = 0;
			birthday = null;
			address = null;
			realName = null;
			postalCode = null;
			avatarPath = null;
			consumerName = null;
		}

		// The views are written only when bit 2 or 4 is set. A toolbar-only change, bit 1 (dirty
		// value 1), skips straight to the child binding.
		if ((dirty & 6L) != 0L) {
			TextViewBindingAdapter.setText(this.mobileNumText, mobileNum);
			this.mobileNumText.setVisibility(mobileNumTextVisibility);
			this.mobileNumContainer.setVisibility(mobileNumContainerVisibility);
			TextViewBindingAdapter.setText(this.textInput, address);
			// The avatar goes through ProfileViewModel.loadAvatar with the stored path, which may
			// be null.
			ProfileViewModel.loadAvatar(this.avatarView, avatarPath);
			// birthday feeds both titleText and labelText, and consumerName feeds both captionText
			// and passwordInput.
			TextViewBindingAdapter.setText(this.titleText, birthday);
			TextViewBindingAdapter.setText(this.labelText, birthday);
			TextViewBindingAdapter.setText(this.captionText, consumerName);
			TextViewBindingAdapter.setText(this.passwordInput, consumerName);
			TextViewBindingAdapter.setText(this.phoneInput, postalCode);
			TextViewBindingAdapter.setText(this.statusText, realName);
		}

		// Runs on every pass, whatever bits were set.
		executeBindingsOn(this.viewModel);
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.viewModel.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setUserModel(User userModel) {
		this.mUserModel = userModel;
		synchronized (this) {
			// Sets the bit under the same lock that executeBindings uses to read and clear the
			// flags.
			this.dirtyFlags |= 2L;
		}

		// 45 is the same id that setVariable matches for this user variable.
		this.notifyPropertyChanged(45);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean handled = true;
		// Any other id returns false, so a caller can tell that the variable was not taken.
		if (45 == variableId) {
			this.setUserModel((User) value);
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0 is observed. Every other id returns false and causes no rebind.
		return localFieldId != 0 ? false : this.onChangeToolbar((WidgetToolbarBinding) object, fieldId);
	}

	private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 24 views from the bindings array to the base class and registers one local field.
		super(bindingComponent, root, 1, (ConstraintLayout) bindings[12], (ImageView) bindings[14],
				(TextView) bindings[16], (MaterialEditText) bindings[9], (PucGradientCircleImageView) bindings[1],
				(TextView) bindings[8], (View) bindings[25], (TextView) bindings[7], (TextView) bindings[17],
				(TextView) bindings[24], (Button) bindings[21], (LinearLayout) bindings[18],
				(LinearLayout) bindings[22], (Space) bindings[20], (TextView) bindings[3], (TextView) bindings[23],
				(Button) bindings[19], (MaterialEditText) bindings[15], (MaterialEditText) bindings[6],
				(MaterialEditText) bindings[10], (TextView) bindings[2], (WidgetToolbarBinding) bindings[11],
				(Button) bindings[26], (ImageView) bindings[13]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag((String) null);
		// These two views are kept here because only this class's executeBindings writes to them.
		this.mobileNumText = (TextView) bindings[4];
		this.mobileNumText.setTag((String) null);
		this.mobileNumContainer = (FrameLayout) bindings[5];
		this.mobileNumContainer.setTag((String) null);
		this.textInput.setTag((String) null);
		this.avatarView.setTag((String) null);
		this.titleText.setTag((String) null);
		this.labelText.setTag((String) null);
		this.captionText.setTag((String) null);
		this.passwordInput.setTag((String) null);
		this.phoneInput.setTag((String) null);
		this.statusText.setTag((String) null);
		this.setContainedBinding(this.viewModel);
		this.setRootTag(root);
		// The first pass writes the views from whatever user is set at that moment, which is none
		// yet, so the texts start out null.
		this.invalidateAll();
	}
}
