/*
 * Fills a carrot reward dialog from a CarrotsAwardUi model: the title shows the awarded count
 * through a format string, the confirm button reads one of two labels, and four views follow the
 * bonus-round flag. setAwardUi, also reached through setVariable with id 1, stores the model, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings copies and clears the bits under the lock,
 * then recomputes model-driven values when 0x1 or 0x2 is set and reloads the skip message only on
 * 0x2, which invalidateAll sets.
 */
package app.binding;

import android.view.View;

import com.obbeza.presto.deals.utils.ViewHelper;

public class CarrotsAwardBinding extends CarrotHarvestSuccessBinding  {

    /**
     * No layout is included here, so mapBindings receives null for includes.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 7 to 9 hold views found by id; slots 0 to 6 are the root and the views this class
        // writes to, and the constructor clears their tags.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(my.lorlelin.app.R.id.ivClose, 7);
        viewsWithIds.put(my.lorlelin.app.R.id.layoutMain, 8);
        viewsWithIds.put(my.lorlelin.app.R.id.ivBunnyWithCarrots, 9);
    }
    // bit set of pending binding updates; -1 marks everything as pending
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.ImageView bunnyImage;
    private final android.widget.TextView bonusText;
    private final android.widget.TextView bonusLabel;

    public CarrotsAwardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private CarrotsAwardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.buttonConfirm.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.bunnyImage = (android.widget.ImageView) bindings[2];
        this.bunnyImage.setTag(null);
        this.bonusText = (android.widget.TextView) bindings[3];
        this.bonusText.setTag(null);
        this.bonusLabel = (android.widget.TextView) bindings[4];
        this.bonusLabel.setTag(null);
        this.textMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAwardUi((com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsAwardUi) variable);
        }
        else {
            // Any id other than 1 returns false, telling the caller this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAwardUi(com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsAwardUi AwardUi) {
        this.mAwardUi = AwardUi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under property id 1, the same id that setVariable accepts for this
        // model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so bits set by setAwardUi while the views are
        // updated stay for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsAwardUi awardUi = this.mAwardUi;
        java.lang.String buttonConfirmAndroidTextAwardUiIsEligibleForBonusRoundCarrotsSuccessDialogButtonPlayNowAndroidStringCarrotsSuccessDialogButtonGreat = null;
        java.lang.String textMessageCarrotsSuccessDialogSkipAndroidStringCarrotsSuccessDialogSkip = null;
        boolean awardUiIsEligibleForBonusRound = false;
        int awardUiCarrotAwarded = 0;
        java.lang.String titleTextAwardUiCarrotAwardedJavaLangStringFormatCarrotsSuccessDialogTitleInteger = null;

        // Mask 0x3 fires on a new model (0x1) or a full invalidate (0x2); both recompute the
        // title, button label and bonus flag.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model keeps the defaults false and 0: the title is formatted with 0, the
                // button gets the carrots_success_dialog_button_great string, and false goes to
                // every visibility call.
                if (awardUi != null) {
                    // read awardUi.isEligibleForBonusRound
                    awardUiIsEligibleForBonusRound = awardUi.isEligibleForBonusRound();
                    // read awardUi.carrotAwarded
                    awardUiCarrotAwarded = awardUi.getCarrotAwarded();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(awardUiIsEligibleForBonusRound) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read awardUi.isEligibleForBonusRound ? @android:string/carrots_success_dialog_button_play_now : @android:string/carrots_success_dialog_button_great
                buttonConfirmAndroidTextAwardUiIsEligibleForBonusRoundCarrotsSuccessDialogButtonPlayNowAndroidStringCarrotsSuccessDialogButtonGreat = ((awardUiIsEligibleForBonusRound) ? (buttonConfirm.getResources().getString(my.lorlelin.app.R.string.carrots_success_dialog_button_play_now)) : (buttonConfirm.getResources().getString(my.lorlelin.app.R.string.carrots_success_dialog_button_great)));
                // read java.lang.String.format(@android:string/carrots_success_dialog_title, awardUi.carrotAwarded)
                titleTextAwardUiCarrotAwardedJavaLangStringFormatCarrotsSuccessDialogTitleInteger = java.lang.String.format(titleText.getResources().getString(my.lorlelin.app.R.string.carrots_success_dialog_title), awardUiCarrotAwarded);
        }
        // The skip text depends on no model value, so it loads only on a full invalidate, not when
        // setAwardUi runs.
        if ((dirtyFlags & 0x2L) != 0) {

                textMessageCarrotsSuccessDialogSkipAndroidStringCarrotsSuccessDialogSkip = textMessage.getResources().getString(my.lorlelin.app.R.string.carrots_success_dialog_skip);

                // String.format with no arguments still turns %% into % and throws if the string
                // holds a specifier that needs an argument.
                textMessageCarrotsSuccessDialogSkipAndroidStringCarrotsSuccessDialogSkip = java.lang.String.format(textMessageCarrotsSuccessDialogSkipAndroidStringCarrotsSuccessDialogSkip);
        }
        // Example: carrotAwarded 5 with eligibility true formats 5 into the title resource, shows
        // the play-now label and passes true for the four bonus views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonConfirm, buttonConfirmAndroidTextAwardUiIsEligibleForBonusRoundCarrotsSuccessDialogButtonPlayNowAndroidStringCarrotsSuccessDialogButtonGreat);
            ViewHelper.htmlText(this.titleText, titleTextAwardUiCarrotAwardedJavaLangStringFormatCarrotsSuccessDialogTitleInteger);
            ViewHelper.setVisibility(this.bunnyImage, awardUiIsEligibleForBonusRound);
            ViewHelper.setVisibility(this.bonusText, awardUiIsEligibleForBonusRound);
            ViewHelper.setVisibility(this.bonusLabel, awardUiIsEligibleForBonusRound);
            ViewHelper.setVisibility(this.textMessage, awardUiIsEligibleForBonusRound);
        }
        // textMessage gets its text only on a full invalidate, while its visibility above follows
        // each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewHelper.htmlText(this.textMessage, textMessageCarrotsSuccessDialogSkipAndroidStringCarrotsSuccessDialogSkip);
        }
    }
}
