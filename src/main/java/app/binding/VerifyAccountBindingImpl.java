/*
 * Binds a VerifyViewModel to a multi-step account verification screen that contains an included
 * toolbar. setVModel and ten observable-field callbacks each OR one bit into mDirtyFlags.
 * executeBindings snapshots and clears those bits, re-registers the view model's observable
 * fields, and works out step, gender, resubmission and rejected-field states. It then applies
 * visibilities, texts and static VerifyViewModel helpers to the views in groups chosen by which
 * bits changed. onFieldChange maps registration slots 0–9 to those bits, so slot numbers passed to
 * updateRegistration must match its cases. The toolbar binding is contained, so this binding
 * forwards the lifecycle owner, invalidation, pending checks and execution to it.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.bean.FaceMatchResult;
import com.obbeza.presto.deals.bean.S3DetectionResult;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyViewModel;

import java.util.List;

import my.lorlelin.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;

public class VerifyAccountBindingImpl extends VerifyAccountBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Starting at -1 sets every bit, so the binding reports pending bindings right from
     * construction.
     */
    private long mDirtyFlags = -1L;
    @Override public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so both bindings follow the screen's lifecycle
        // together.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    private final RelativeLayout rootLayout;
    private final View birthdaySpaceView;
    private final View btnSpaceView;

    /**
     * fieldId 0 is the data binding id for a change to the whole object; any other id returns
     * false and requests no rebind.
     */
    private boolean onChangeToolbar(WidgetToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: synchronized (this) { mDirtyFlags |= 0x40L; return true; }
        }
        return false;
    }

    private final View nameSpaceView;

    private final TextView tipsText;

    private final View icSpaceView;
    private final View passportSpaceView;
    private final TextView genderSpaceLabel;
    private final TextView descriptionText;
    private final TextView extraSectionLabel;
    private final ImageView stepImage;

    private final ConstraintLayout stepContainer;

    /**
     * fieldIndex is the slot number a field was registered under, matching the 10 local fields
     * passed to the superclass constructor; an unknown slot returns false.
     */
    @Override protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        switch (fieldIndex) {
            case 0: return onChangeStepDocument((ObservableField<S3DetectionResult>) object, fieldId);
            case 1: return onChangeGenderLabel((ObservableField<String>) object, fieldId);
            case 2: return onChangeStep((ObservableInt) object, fieldId);
            case 3: return onChangeStepResult((ObservableField<FaceMatchResult>) object, fieldId);
            case 4: return onChangeName((ObservableField<String>) object, fieldId);
            case 5: return onChangeRejectReason((ObservableField<String>) object, fieldId);
            case 6: return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
            case 7: return onChangeIssuingCountry((ObservableField<String>) object, fieldId);
            case 8: return onChangeDescription((ObservableField<String>) object, fieldId);
            case 9: return onChangeFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 8 holds vModel.fullName, and its bit 0x100 together with 0xc00 forms mask 0xd00, which
     * refreshes the two full-name inputs.
     */
    private boolean onChangeDescription(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0: synchronized (this) { mDirtyFlags |= 0x100L; return true; }
        }
        return false;
    }
    /**
     * Slot 9 holds icNumberMatched, and its bit 0x200 lies inside mask 0xe0d, so stepResult runs
     * again.
     */
    private boolean onChangeFlag(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: synchronized (this) { mDirtyFlags |= 0x200L; return true; }
        }
        return false;
    }

    /**
     * Slot 7 holds issuingCountryName, and bit 0x80 selects mask 0xc80, which rewrites codeError's
     * text.
     */
    private boolean onChangeIssuingCountry(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0: synchronized (this) { mDirtyFlags |= 0x80L; return true; }
        }
        return false;
    }
    /**
     * Slot 5 holds the birthday field, and bit 0x20 selects mask 0xc20, which recomputes the
     * birthday text and the section visibility.
     */
    private boolean onChangeRejectReason(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0: synchronized (this) { mDirtyFlags |= 0x20L; return true; }
        }
        return false;
    }
    /**
     * Slot 1 holds the gender field, and bit 0x2 selects mask 0xc02, which re-highlights the four
     * buttons.
     */
    private boolean onChangeGenderLabel(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0: synchronized (this) { mDirtyFlags |= 2L; return true; }
        }
        return false;
    }
    /**
     * Slot 4 holds the IC number field, and bit 0x10 selects mask 0xc10, which refills the two
     * inputs that show it.
     */
    private boolean onChangeName(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0: synchronized (this) { mDirtyFlags |= 0x10L; return true; }
        }
        return false;
    }

    /**
     * Slot 2 holds the OCR field count, and bit 0x4 lies in mask 0xe0d.
     */
    private boolean onChangeStep(ObservableInt observableInt, int fieldId) {
        switch (fieldId) {
            case 0: synchronized (this) { mDirtyFlags |= 4L; return true; }
        }
        return false;
    }
    /**
     * Slot 0 holds the face detection result, and bit 0x1 lies in mask 0xe0d.
     */
    private boolean onChangeStepDocument(ObservableField<S3DetectionResult> observableField, int fieldId) {
        switch (fieldId) { case 0: synchronized (this) { mDirtyFlags |= 1L; return true; } }
        return false;
    }
    /**
     * Slot 3 holds the face comparison result, and bit 0x8 lies in mask 0xe0d.
     */
    private boolean onChangeStepResult(ObservableField<FaceMatchResult> observableField, int fieldId) {
        switch (fieldId) { case 0: synchronized (this) { mDirtyFlags |= 0x8L; return true; } }
        return false;
    }

    @Override public void setVModel(VerifyViewModel vModel) {
        this.mVModel = vModel;
        // Every group mask in executeBindings includes 0x400, so a new view model rebinds all
        // model-driven views.
        synchronized (this) { mDirtyFlags |= 0x400L; }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // 46 is the variable id that setVModel also reports through notifyPropertyChanged.
        if (46 == variableId) { setVModel((VerifyViewModel) variable); return true; }
        return false;
    }

    private final View submitSpaceView;

    // Bits 0x1-0x200 track the observed fields, 0x400 the view model and 0x800 a full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and resetting under the lock lets a change that arrives during the pass set a
        // fresh bit for the next pass.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; }
        VerifyViewModel vModel = this.mVModel;
        List<String> rejectedList = null;
        Uri photoUri = null;
        S3DetectionResult detectionResult = null;
        FaceMatchResult comparisonResult = null;
        String birthdayText = null, issuingCountry = null, icNumber = null, fullName = null;
        int step = 0, ocrFieldCount = 0;
        int codeLayoutVisibility = 0, docLayoutVisibility = 0, birthdayTextVisibility = 0, stepImageVisibility = 0;
        boolean icNumberMatched = false, isPhotoStep = false, isResultStep = false, resubmit = false;
        boolean femaleSelected = false, maleSelected = false;
        // 0xfbf covers every tracked bit except 0x40, so a toolbar-only change skips all model
        // reads here.
        if ((0xfbfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xe0dL) != 0L) {
                ObservableField<S3DetectionResult> detectionField = null;
                ObservableInt ocrCountField = null;
                ObservableField<FaceMatchResult> comparisonField = null;
                ObservableBoolean matchedField = null;
                if (vModel != null) {
                    detectionField = vModel.faceRecogDetectionResult;
                    ocrCountField = vModel.ocrFieldCount;
                    comparisonField = vModel.faceRecogComparisonResult;
                    photoUri = vModel.getPhotoUri();
                    step = vModel.getStep();
                    matchedField = vModel.icNumberMatched;
                }
                // A null field unregisters its slot, so swapping in a null view model stops
                // observing the old model's fields.
                updateRegistration(0, detectionField);
                updateRegistration(2, ocrCountField);
                updateRegistration(3, comparisonField);
                updateRegistration(9, matchedField);
                if (detectionField != null) { detectionResult = detectionField.get(); }
                if (ocrCountField != null) { ocrFieldCount = ocrCountField.get(); }
                if (comparisonField != null) { comparisonResult = comparisonField.get(); }
                if (matchedField != null) { icNumberMatched = matchedField.get(); }
                // Step-based layouts are recomputed only on a model change or a full rebind: step
                // 2 shows codeLayout (0) and hides docLayout (8), step 6 does the reverse, and any
                // other step hides both.
                if ((dirtyFlags & 0xc00L) != 0L) {
                    isPhotoStep = step == 2;
                    isResultStep = step == 6;
                    // These ORs add higher bits to the local copy only; they gate the
                    // rejected-field branches further down and are never written back to
                    // mDirtyFlags.
                    if (isPhotoStep) { dirtyFlags |= 562950087639040L; } else { dirtyFlags |= 281475043819520L; }
                    if ((dirtyFlags & 0xc00L) != 0L) {
                        if (isResultStep) { dirtyFlags |= 8192L; } else { dirtyFlags |= 4096L; }
                    }
                    codeLayoutVisibility = isPhotoStep ? 0 : 8;
                    docLayoutVisibility = isResultStep ? 0 : 8;
                }
            }

            // The strings are compared exactly and case-sensitively; a null or any other gender
            // leaves both selections false.
            if ((dirtyFlags & 0xc02L) != 0L) {
                ObservableField<String> genderField = null;
                if (vModel != null) { genderField = vModel.gender; }
                updateRegistration(1, genderField);
                String gender = null;
                if (genderField != null) { gender = genderField.get(); }
                femaleSelected = "Female".equals(gender);
                maleSelected = "Male".equals(gender);
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                ObservableField<String> icNumberField = null;
                if (vModel != null) { icNumberField = vModel.icNumber; }
                updateRegistration(4, icNumberField);
                if (icNumberField != null) { icNumber = icNumberField.get(); }
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                ObservableField<String> birthdayField = null;
                // resubmit is read only in this branch, and since mask 0xc20 contains 0xc00, it is
                // always up to date whenever the 0xc00 blocks below use it.
                if (vModel != null) { birthdayField = vModel.birthday; resubmit = vModel.isResubmit(); }
                updateRegistration(5, birthdayField);
                if ((dirtyFlags & 0xc00L) != 0L) {
                    if (resubmit) { dirtyFlags |= 44126502944768L; } else { dirtyFlags |= 22063251472384L; }
                }
                if ((dirtyFlags & 0xc20L) != 0L) {
                    if (resubmit) { dirtyFlags |= 2147483648L; } else { dirtyFlags |= 1073741824L; }
                }
                if (birthdayField != null) { birthdayText = birthdayField.get(); }
                // Only null counts as missing. A null birthday gives GONE (8), while any non-null
                // text, even an empty one, stays VISIBLE (0).
                boolean birthdayMissing = birthdayText == null;
                if ((dirtyFlags & 0x40000c20L) != 0L) {
                    if (birthdayMissing) { dirtyFlags |= 549755813888L; } else { dirtyFlags |= 274877906944L; }
                }
                birthdayTextVisibility = birthdayMissing ? 8 : 0;
                if ((dirtyFlags & 0xc00L) != 0L) {
                    // During a resubmission the step image is hidden (8); otherwise it shows.
                    stepImageVisibility = resubmit ? 8 : 0;
                }
            }

            if ((dirtyFlags & 0xc80L) != 0L) {
                ObservableField<String> issuingCountryField = null;
                if (vModel != null) { issuingCountryField = vModel.issuingCountryName; }
                updateRegistration(7, issuingCountryField);
                if (issuingCountryField != null) { issuingCountry = issuingCountryField.get(); }
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                ObservableField<String> fullNameField = null;
                if (vModel != null) { fullNameField = vModel.fullName; }
                updateRegistration(8, fullNameField);
                if (fullNameField != null) { fullName = fullNameField.get(); }
            }
        }
        int fullNameVisibility = 0, birthdayVisibility = 0, issuingCountryVisibility = 0;
        int icNumberVisibility = 0, passportVisibility = 0, genderVisibility = 0;
        // This block runs when the earlier branches have added one of these higher bits. The
        // status bean's rejected-field list then decides which field rows appear.
        if ((dirtyFlags & 0x282280808000L) != 0L) {
            VerificationStatusBean statusBean = null;
            if (vModel != null) { statusBean = vModel.getStatusBean(); }
            if (statusBean != null) { rejectedList = statusBean.getRejectedFields(); }
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                boolean rejected = false;
                // For example, a rejected list containing "FullName" gives VISIBLE (0), while a
                // null list or a list without that entry gives GONE (8); the other fields below
                // follow the same rule.
                if (rejectedList != null) { rejected = rejectedList.contains("FullName"); }
                if (rejected) { dirtyFlags |= 140737488355328L; } else { dirtyFlags |= 70368744177664L; }
                fullNameVisibility = rejected ? 0 : 8;
            }
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                boolean rejected = false;
                if (rejectedList != null) { rejected = rejectedList.contains("Birthday"); }
                if (rejected) { dirtyFlags |= 33554432L; } else { dirtyFlags |= 16777216L; }
                birthdayVisibility = rejected ? 0 : 8;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                boolean rejected = false;
                if (rejectedList != null) { rejected = rejectedList.contains("IssuingCountry"); }
                if (rejected) { dirtyFlags |= 2097152L; } else { dirtyFlags |= 1048576L; }
                issuingCountryVisibility = rejected ? 0 : 8;
            }
            if ((dirtyFlags & 0x200000000000L) != 0L) {
                boolean rejected = false;
                if (rejectedList != null) { rejected = rejectedList.contains("IcNumber"); }
                if (rejected) { dirtyFlags |= 2199023255552L; } else { dirtyFlags |= 1099511627776L; }
                icNumberVisibility = rejected ? 0 : 8;
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                boolean rejected = false;
                if (rejectedList != null) { rejected = rejectedList.contains("PassportNumber"); }
                if (rejected) { dirtyFlags |= 34359738368L; } else { dirtyFlags |= 17179869184L; }
                passportVisibility = rejected ? 0 : 8;
            }
            if ((dirtyFlags & 0x280000000L) != 0L) {
                boolean rejected = false;
                if (rejectedList != null) { rejected = rejectedList.contains("Gender"); }
                if (rejected) { dirtyFlags |= 536870912L; } else { dirtyFlags |= 268435456L; }
                genderVisibility = rejected ? 0 : 8;
            }
        }
        int containerVisibility = 0;
        if ((dirtyFlags & 0xc00L) != 0L) {
            // Steps 2 and 6 hide the step container (8), and every other step shows it.
            boolean photoOrResultStep = isPhotoStep || isResultStep;
            if (photoOrResultStep) { dirtyFlags |= 131072L; } else { dirtyFlags |= 65536L; }
            containerVisibility = photoOrResultStep ? 8 : 0;
        }
        // Outside a resubmission every field row is shown; otherwise only the rejected ones.
        int shownFullName = 0, shownBirthday = 0, shownIssuingCountry = 0;
        int shownIcNumber = 0, shownPassport = 0, shownGender = 0;
        if ((dirtyFlags & 0xc00L) != 0L) {
            // When resubmitting, each row takes its rejected-field visibility; otherwise it takes
            // 0.
            shownPassport = !resubmit ? 0 : passportVisibility;
            shownFullName = !resubmit ? 0 : fullNameVisibility;
            shownBirthday = !resubmit ? 0 : birthdayVisibility;
            shownIssuingCountry = !resubmit ? 0 : issuingCountryVisibility;
            shownIcNumber = !resubmit ? 0 : icNumberVisibility;
            shownGender = resubmit ? genderVisibility : 0;
        }
        // Outside a resubmission this section follows the birthday visibility; during one it
        // follows whether Gender was rejected.
        int sectionVisibility = (dirtyFlags & 0xc20L) != 0L ? (!resubmit ? birthdayTextVisibility : genderVisibility) : 0;

        // Several views share one computed visibility. For example, emailInput and emailError both
        // take the IC-number row value, so they appear and disappear together.
        if ((dirtyFlags & 0xc00L) != 0L) {
            VerifyViewModel.stepTips(tipsText, step);
            icSpaceView.setVisibility(shownIcNumber);
            stepImage.setVisibility(stepImageVisibility);
            VerifyViewModel.stepIndexImg(stepImage, step);
            nameSpaceView.setVisibility(shownFullName);
            passportSpaceView.setVisibility(shownPassport);
            birthdaySpaceView.setVisibility(shownIssuingCountry);
            stepContainer.setVisibility(containerVisibility);
            btnSpaceView.setVisibility(shownBirthday);
            submitSpaceView.setVisibility(shownFullName);
            titleText.setVisibility(shownBirthday);
            emailInput.setVisibility(shownIcNumber);
            emailError.setVisibility(shownIcNumber);
            codeLayout.setVisibility(codeLayoutVisibility);
            phoneInput.setVisibility(shownFullName);
            phoneError.setVisibility(shownFullName);
            codeHint.setVisibility(shownBirthday);
            codeError.setVisibility(shownIssuingCountry);
            resendText.setVisibility(shownIssuingCountry);
            docLayout.setVisibility(docLayoutVisibility);
            addressLayout.setVisibility(shownGender);
            addressLabel.setVisibility(shownGender);
            addressInput.setVisibility(shownFullName);
            addressError.setVisibility(shownFullName);
            postcodeInput.setVisibility(shownPassport);
            postcodeError.setVisibility(shownPassport);
            // Both helpers get photoUri along with step, so their output can change within one
            // step once a photo exists.
            VerifyViewModel.stepDescription(cityError, photoUri, step);
            VerifyViewModel.updateRetakeBtn(submitButton, photoUri, step);
        }
        // This group also runs on a birthday change alone (bit 0x20), not only on model or full
        // rebinds.
        if ((dirtyFlags & 0xc20L) != 0L) {
            genderSpaceLabel.setVisibility(birthdayTextVisibility);
            TextViewBindingAdapter.setText(descriptionText, birthdayText);
            extraSectionLabel.setVisibility(sectionVisibility);
            step2Layout.setVisibility(sectionVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // The female flag drives nextButton and uploadButton, and the male flag drives
            // prevButton and captureButton, so each pair always highlights together.
            VerifyViewModel.highlightBtn(nextButton, femaleSelected);
            VerifyViewModel.highlightBtn(prevButton, maleSelected);
            VerifyViewModel.highlightBtn(uploadButton, femaleSelected);
            VerifyViewModel.highlightBtn(captureButton, maleSelected);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            // One IC number value fills both emailInput and postcodeInput.
            VerifyViewModel.setTextValue(emailInput, icNumber);
            VerifyViewModel.setTextValue(postcodeInput, icNumber);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            VerifyViewModel.setTextValue(phoneInput, fullName);
            VerifyViewModel.setTextValue(addressInput, fullName);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(codeError, issuingCountry);
        }
        if ((dirtyFlags & 0xe0dL) != 0L) {
            // stepResult takes every verification input at once, so a change to any of the four
            // observed fields in mask 0xe0d re-runs it with fresh values for all of them.
            VerifyViewModel.stepResult(stateError, comparisonResult, detectionResult, icNumberMatched, ocrFieldCount, photoUri, step);
        }
        // The included toolbar's pending bindings run in the same pass, after this layout's own
        // views.
        executeBindingsOn(toolbarBinding);
    }

    @Override public boolean hasPendingBindings(){
        synchronized(this){
            if(mDirtyFlags!=0){
                return true;
            }
        }
        // A change that is pending only in the toolbar still makes the whole binding report
        // pending work.
        if(toolbarBinding.hasPendingBindings()){return true;}
        return false;
    }
    @Override
    public void invalidateAll(){
        // 0x800 is in every group mask, so all branches run on the next pass; the toolbar is
        // invalidated as well.
        synchronized(this){mDirtyFlags=0x800L;}
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    public VerifyAccountBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 46 slots: tagged views at their tag index, the toolbar at 37 through
        // INCLUDES, and untagged ids at 38–45.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 46, INCLUDES, SPARSE_VIEW_IDS));
    }
    private VerifyAccountBindingImpl(DataBindingComponent dataBindingComponent, View view,Object[] objects) {
        // 10 is the number of local observable slots that onFieldChange handles.
        super(dataBindingComponent, view, 10, (ImageView) objects[39],(WidgetToolbarBinding) objects[37], (TextView)objects[30], (LinearLayout)objects[43], (Space) objects[44], (LinearLayout) objects[16],(Button)objects[18], (Button)objects[17],(Space)objects[41], (MaterialEditText) objects[11], (TextView) objects[10],  (LinearLayout) objects[38], (LinearLayout) objects[6], (MaterialEditText) objects[8], (TextView) objects[7], (TextView) objects[29],(TextView)objects[27], (TextView) objects[26], (LinearLayout)objects[19],(LinearLayout) objects[33],  (Button)objects[35],(Button)objects[34], (Space) objects[42], (TextView) objects[32], (MaterialEditText) objects[21], (TextView)objects[20], (MaterialEditText) objects[24] , (TextView)objects[23],(TextView)objects[5], (TextView) objects[4], (Button) objects[36], (Button) objects[45], (TextView) objects[40]);
        this.rootLayout=(RelativeLayout) objects[0];this.rootLayout.setTag(null);this.tipsText=(TextView) objects[1];this.tipsText.setTag(null);this.icSpaceView=(View) objects[12];this.icSpaceView.setTag(null);
        this.genderSpaceLabel=(TextView) objects[13];this.genderSpaceLabel.setTag(null);
        this.descriptionText=(TextView) objects[14];this.descriptionText.setTag(null);
        this.extraSectionLabel=(TextView) objects[15];this.extraSectionLabel.setTag(null);
        this.stepImage=(ImageView) objects[2];this.stepImage.setTag(null);
        this.nameSpaceView=(View) objects[22];this.nameSpaceView.setTag(null);
        this.passportSpaceView=(View) objects[25];this.passportSpaceView.setTag(null);
        this.birthdaySpaceView=(View) objects[28];this.birthdaySpaceView.setTag(null);
        this.stepContainer=(ConstraintLayout) objects[3];this.stepContainer.setTag(null);
        this.btnSpaceView=(View) objects[31];this.btnSpaceView.setTag(null);
        this.submitSpaceView=(View) objects[9];this.submitSpaceView.setTag(null);
        // Registering the toolbar as a contained binding ties its rebinds to this binding.
        setContainedBinding(this.toolbarBinding);
        this.titleText.setTag(null);
        this.step2Layout.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        this.emailInput.setTag(null);
        this.emailError.setTag(null);
        this.codeLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneError.setTag(null);
        this.codeHint.setTag(null);
        this.codeError.setTag(null);
        this.resendText.setTag(null);
        this.docLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.uploadButton.setTag(null);
        this.captureButton.setTag(null);
        this.addressLabel.setTag(null);
        this.addressInput.setTag(null);
        this.addressError.setTag(null); this.postcodeInput.setTag(null); this.postcodeError.setTag(null); this.cityError.setTag(null); this.stateError.setTag(null);
        this.submitButton.setTag(null); setRootTag(view);invalidateAll();
    }
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(46);
        // The widget_toolbar layout is included inside the root view (slot 0), and its binding
        // goes into slot 37.
        INCLUDES.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{37}, new int[]{R.layout.widget_toolbar});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // These ids carry no binding tag, so they are found by id and placed in slots 38 through
        // 45.
        SPARSE_VIEW_IDS.put(R.id.verify_account_kad, 38);
        SPARSE_VIEW_IDS.put(R.id.imageUploadPhotoBackground, 39); SPARSE_VIEW_IDS.put(R.id.verify_invalid_ic, 40); SPARSE_VIEW_IDS.put(R.id.verify_account_ic_gender_space, 41); SPARSE_VIEW_IDS.put(R.id.verify_account_passport_gender_space, 42); SPARSE_VIEW_IDS.put(R.id.verify_account_btn, 43); SPARSE_VIEW_IDS.put(R.id.verify_account_btn_space, 44); SPARSE_VIEW_IDS.put(R.id.verifyAccountSubmitBtn, 45); }
}
