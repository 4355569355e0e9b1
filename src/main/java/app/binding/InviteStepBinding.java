/*
 * Fills one invite step row from an InviteStepUi: icon, progress bar, title, description and
 * step-number text. setStep stores the step, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock, then
 * recomputes every value when either of the two low bits is set. The step's active, completed and
 * progress state choose the drawable, the text colours and the title label. A null step falls back
 * to the pending look with zero counts.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.utils.ViewHelper;

import androidx.appcompat.content.res.AppCompatResources;
import invite.InviteStepUi;
import my.lorlelin.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class InviteStepBinding extends CarrotsInviteStepItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES;

	@Nullable
	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = null;
	}

	@NonNull
	private final ConstraintLayout root;

	/**
	 * Bit 0x1 means the step changed and 0x2 means a full invalidate. The higher bits are only
	 * ever OR-ed into the local copy inside executeBindings.
	 */
	private long dirtyFlags = -1;

	public InviteStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Six view slots are mapped, and slot 0 is the root ConstraintLayout.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
	}

	private InviteStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 0,
				(ImageView) bindings[1],
				(ProgressBar) bindings[3],
				(TextView) bindings[4],
				(TextView) bindings[5],
				(TextView) bindings[2]);

		this.iconImage.setTag(null);

		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);

		this.progressBar.setTag(null);

		this.titleText.setTag(null);

		this.descriptionText.setTag(null);

		this.stepNumberText.setTag(null);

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

		// Variable id 38 is the step; any other id is left untouched and reported as false.
		if (38 == variableId) {

			setStep((InviteStepUi) variable);

		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public void setStep(@Nullable InviteStepUi step) {
		this.mStep = step;
		synchronized (this) {
			dirtyFlags |= 0x1;
		}
		// Observers of this binding are told that property 38 changed before the rebind is
		// scheduled.
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {

		long dirtyFlags;
		String carrotsText = null;
		String progressLabel;
		boolean isStepCompleted = false;
		boolean hasProgress = false;
		Drawable img = null;
		int titleTxtClr = 0;
		int buddyCount = 0;
		int subTitleTxtClr = 0;
		boolean isSubTitleInvisible = false;
		int progress = 0;
		int carrots = 0;
		boolean isCurrentStep = false;
		String invitingBuddyTxt = null;
		String awardedCarrotsString = null;
		String progressLabelText = null;
		InviteStepUi step;

		synchronized (this) {
			// Copying and zeroing the flags under the lock means a setStep that arrives during
			// this pass sets fresh bits for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		step = this.mStep;

		// Mask 0x3 covers both the step-changed bit and the invalidate bit, so the first pass
		// after construction (flags 0x2) also runs this block.
		if ((dirtyFlags & 0x3) != 0) {
			if (step != null) {
				progress = step.getStepProgress();
				isCurrentStep = step.isActive();
				isStepCompleted = step.isCompleted();
				buddyCount = step.getBuddyCount();
				carrots = step.getAwardedCarrots();
			}

			if ((dirtyFlags & 0x3) != 0) {
				dirtyFlags |= isCurrentStep ? 0x28 : 0x14;
			}
			if ((dirtyFlags & 0x3) != 0) {
				// Bit 0x200 marks a completed step and 0x100 an unfinished one, and the blocks
				// below read them to build only the label that will be shown. For example, a
				// completed step adds 0x200, the awarded-carrots string is formatted, and
				// progressLabelText stays null.
				dirtyFlags |= isStepCompleted ? 0x200 : 0x100;
			}

			hasProgress = progress > 0;

			// Only the current step gets the current icon; any other step, including a null one,
			// gets the pending icon.
			img = isCurrentStep ? AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_invite_step_current)
					: AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_invite_step_pending);
			subTitleTxtClr = isCurrentStep ? ViewDataBinding.getColorFromResource(descriptionText, R.color.carrots_medium_brown)
					: ViewDataBinding.getColorFromResource(descriptionText, R.color.charcoal_40);

			// The description is hidden unless the step is completed.
			isSubTitleInvisible = !isStepCompleted;

			stepNumberText.getResources()
					.getQuantityString(R.plurals.carrots_invite_step_title, buddyCount, buddyCount);

			// buddyCount both selects the plural form and fills its placeholder.
			carrotsText = stepNumberText.getResources()
					.getQuantityString(R.plurals.carrots_invite_step_title, buddyCount, buddyCount);

			// The carrots count is formatted into the sub-title template with the default locale.
			invitingBuddyTxt = String.format(descriptionText.getResources().getString(R.string.carrots_invite_step_sub_title), carrots);

			if ((dirtyFlags & 0x3) != 0) {
				dirtyFlags |= hasProgress ? 0x80 : 0x40;
			}

			// The title turns brown once progress is above zero. For example, progress 0 keeps it
			// charcoal_40.
			titleTxtClr = ViewDataBinding.getColorFromResource(titleText,
					hasProgress ? R.color.carrots_medium_brown : R.color.charcoal_40);
		}

		if ((dirtyFlags & 0x200) != 0) {
			String awardedCarrotsFormat = titleText.getResources().getString(R.string.carrots_invite_step_awarded_carrots);
			awardedCarrotsString = String.format(awardedCarrotsFormat, carrots);
		}

		if ((dirtyFlags & 0x100) != 0) {
			// A null step yields a null label here.
			progressLabelText = step != null ? step.getProgressLabel() : null;
		}

		// completed steps show the awarded carrots, others their progress label
		progressLabel = (dirtyFlags & 0x3) != 0
				? (isStepCompleted ? awardedCarrotsString : progressLabelText) : null;

		// Views are written only when bit 0x1 or 0x2 was set; otherwise this pass touches none of
		// them.
		if ((dirtyFlags & 0x3) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.iconImage, img);
			this.progressBar.setProgress(progress);
			this.titleText.setTextColor(titleTxtClr);
			TextViewBindingAdapter.setText(this.titleText, progressLabel);
			this.descriptionText.setTextColor(subTitleTxtClr);
			TextViewBindingAdapter.setText(this.descriptionText, invitingBuddyTxt);
			ViewHelper.setInvisible(this.descriptionText, isSubTitleInvisible);
			TextViewBindingAdapter.setText(this.stepNumberText, carrotsText);
		}
	}
}
