/*
 * Configures one generated form-field binding as a plain text, email, mobile-with-country,
 * password, masked-digit or spinner input, and keeps its state in a CountryCodeForm looked up by
 * save-state id. rebind must run first: it stores the binding and fetches the model from a
 * CountryCodeFormCache scoped to the owner, and nearly every other method dereferences both.
 * bindLifecycle subscribes the widgets to the model's phone, phoneMediator and country LiveData,
 * so text and country written to the model reach the screen only while those observers are
 * attached; unbindLifecycle detaches them. setFormType records the kind in the model, and many
 * getters branch on that recorded kind. Setters return this for chaining.
 */
package app.country.form;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.DropdownOption;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.NonEditableFormType;
import com.obbeza.presto.deals.utils.forms.validations.password.PasswordRequirementAdapter;
import com.obbeza.presto.deals.utils.forms.validations.password.UIPasswordRequirementItem;
import com.obbeza.presto.deals.utils.AppUtils2;

import common.android.arch.ObserverFactory;
import common.android.recycler.NonScrollingLinearLayoutManager;

import java.util.List;
import java.util.Objects;

import my.lorlelin.app.R;

import app.binding.WidgetFormFillEditTextBinding;

import util.function.MoreObjects;

public class FormInputView {

    /**
     * Set only by rebind; null until then, so any other call before rebind throws.
     */
    private WidgetFormFillEditTextBinding binding;
    /**
     * Key into CountryCodeFormCache; two views with the same id share one model and therefore the
     * same text, country and form type.
     */
    private int saveStateId;
    /**
     * Holds the form type, editable flag, non-editable style and the phone, phoneMediator and
     * country LiveData that the observers render.
     */
    private CountryCodeForm viewModel;

    /**
     * Hides the country-code group and the spinner, then sets text input, adding the multi-line
     * flag when asked, plus a clear-text end icon.
     */
    private void applyBasicForm(boolean multiLine) {
        toggleCountryCodeVisibility(false);
        toggleSpinnerVisibility(false);

        int finalInputType = multiLine ?
                InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_CLASS_TEXT
                : InputType.TYPE_CLASS_TEXT;

        binding.editText.setCursorVisible(true);
        binding.editText.setInputType(finalInputType);
        binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        binding.textInputLayout.setEndIconDrawable(R.drawable.ic_input_clear);
        binding.textInputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.charcoal_40));
    }

    /**
     * Plain switch on the enum, so a null type throws NullPointerException and values without a
     * case leave the widgets as they are. SPINNER is the last case, so it needs no return.
     */
    private void applyFormType(FormType type, boolean multiLine) {
        switch (type) {
            case BASIC: {
                applyBasicForm(multiLine);
                return;
            }
            case EMAIL: {
                applyEmailForm(true);
                return;
            }
            case MASKED_DIGIT:
                applyMaskedDigitForm();
                return;
            case MOBILE: {
                applyMobileForm(true);
                return;
            }
            case PASSWORD: {
                applyPasswordForm(true);
                return;
            }
            case SPINNER: {
                applySpinnerForm();
            }
        }
    }

    private Context getContext() {
        return getBinding().getRoot().getContext();
    }

    /**
     * Masked-digit forms show helper text in helperLabel and all other kinds use counterLabel, so
     * helper setters must run after setFormType to reach the right label.
     */
    private AppCompatTextView getHelperTextView() {
        return getFormType() == FormType.MASKED_DIGIT ? binding.helperLabel : binding.counterLabel;
    }

    /**
     * Applies only to the MOBILE_WITH_FLAG non-editable style: hides countText, shows clearIcon
     * (where applyCountry puts the flag) and sets the font on unitText.
     */
    private void applyMobileWithFlagStyle() {
        if (getNonEditableFormType() != NonEditableFormType.MOBILE_WITH_FLAG) return;

        final Context context = getContext();
        final Typeface typeface = ResourcesCompat.getFont(context, R.font.montserrat);

        binding.countText.setVisibility(View.GONE);
        binding.clearIcon.setVisibility(View.VISIBLE);
        binding.unitText.setTypeface(typeface);
    }

    /**
     * Supplied lazily to requireNonNull, so the string is built only when the country is missing.
     */
    private static String nullCountryMessage() {
        return "This won't ever be null if invoked anytime after the first onResume";
    }

    /**
     * Clicks are dropped while the model's editable flag is false, not the edit text's own enabled
     * state.
     */
    private void dispatchActionClick(View.OnClickListener listener, View view) {
        if (listener == null || !isEnabled()) return;
        listener.onClick(view);
    }

    private void dispatchCountryCodeClick(View.OnClickListener listener, View view) {
        if (listener == null || !isEnabled()) return;
        listener.onClick(view);
    }

    /**
     * Routes taps on the underline to the spinner so it opens its list.
     */
    private void performSpinnerClick(View view) {
        binding.additionalSpinner.performClick();
    }

    /**
     * Wires the three LiveData streams to the widgets: phone fills the input, phoneMediator fills
     * unitText, and country drives applyCountry. LiveData delivers only to owners that are at
     * least started.
     */
    private void observeLiveData(LifecycleOwner owner) {
        viewModel.phone.observe(owner, ObserverFactory.observerOf(this::applyInputText));
        viewModel.phoneMediator.observe(owner, ObserverFactory.observerOf(this::setDisplayText));
        viewModel.country.observe(owner, ObserverFactory.observerOf(this::applyCountry));
    }

    /**
     * Shows inputRoot when editable and spinnerRoot otherwise; the flag styling is applied only on
     * the read-only path.
     */
    private void applyEnabledState(boolean enabled) {
        toggleEditableAndReadOnly(enabled);

        if (enabled) return;
        applyMobileWithFlagStyle();
    }

    /**
     * Runs for each country change but acts only on MOBILE forms. When editable, the country's max
     * length replaces the input filters and errorLabel shows the code, wrapped in parentheses when
     * the edit text is disabled, e.g. code "+44" becomes "(+44)". When read-only with the flag
     * style, the flag is loaded into clearIcon instead. clearOnDetach releases the Glide request
     * when the view detaches.
     */
    private void applyCountry(UICountry country) {
        if (getFormType() != FormType.MOBILE) return;

        if (isEnabled()) {
            setMaxLength(country.getMaxLength());
            binding.errorLabel.setText(isInputEnabled() ? country.getCode() : String.format("(%s)", country.getCode()));

            Glide.with(binding.endIcon)
                    .load(country.getFlagUrl())
                    .into(binding.endIcon)
                    .clearOnDetach();

        } else if (getNonEditableFormType() == NonEditableFormType.MOBILE_WITH_FLAG) {
            Glide.with(binding.clearIcon)
                    .load(country.getFlagUrl())
                    .into(binding.clearIcon)
                    .clearOnDetach();
        }
    }

    /**
     * Writes straight into the widget; for masked-digit forms this is the pin view.
     */
    private void applyInputText(String text) {
        getInputEditText().setText(text);
    }

    private void setDisplayText(String text) {
        binding.unitText.setText(text);
    }

    /**
     * Counterpart of observeLiveData; it must remove the same three streams so no observer keeps
     * updating a stale binding.
     */
    private void removeObservers(LifecycleOwner owner) {
        viewModel.phone.removeObservers(owner);
        viewModel.phoneMediator.removeObservers(owner);
        viewModel.country.removeObservers(owner);
    }

    /**
     * Editable and read-only layouts are exclusive: exactly one of spinnerRoot and inputRoot is
     * visible.
     */
    private void toggleEditableAndReadOnly(boolean enabled) {
        binding.spinnerRoot.setVisibility(enabled ? View.GONE : View.VISIBLE);
        binding.inputRoot.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as the basic form but with the email variation and a clear icon when hideInput is true;
     * applyFormType always passes true.
     */
    private void applyEmailForm(boolean hideInput) {
        toggleCountryCodeVisibility(false);
        toggleSpinnerVisibility(false);

        int finalInputType = hideInput ?
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                | InputType.TYPE_CLASS_TEXT :
                InputType.TYPE_CLASS_TEXT;

        binding.editText.setCursorVisible(true);
        binding.editText.setInputType(finalInputType);
        binding.textInputLayout.setEndIconMode(hideInput ?
                TextInputLayout.END_ICON_CLEAR_TEXT :
                TextInputLayout.END_ICON_NONE);
        binding.textInputLayout.setEndIconDrawable(R.drawable.ic_input_clear);
        binding.textInputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.charcoal_40));
    }

    /**
     * Shows the pin-entry root and hides the normal input root; the other apply methods do not
     * reverse this.
     */
    private void applyMaskedDigitForm() {
        toggleOtpFormVisibility(true);
        toggleEditableFormVisibility(false);
    }

    /**
     * Sets an initial country code through the model before showing the country group, so
     * applyCountry can set the length limit and flag once observers run.
     */
    private void applyMobileForm(boolean numeric) {
        setCountryCode("60");
        toggleCountryCodeVisibility(true);
        toggleSpinnerVisibility(false);

        final int finalInputType = numeric ?
                InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT;

        binding.editText.setCursorVisible(true);
        binding.editText.setInputType(finalInputType);
        binding.textInputLayout.setEndIconMode(numeric ?
                TextInputLayout.END_ICON_CLEAR_TEXT :
                TextInputLayout.END_ICON_NONE);
        binding.textInputLayout.setEndIconDrawable(R.drawable.ic_input_clear);
        binding.textInputLayout.setEndIconTintList(ContextCompat.getColorStateList(getContext(), R.color.charcoal_40));
    }

    /**
     * With hideInput the text is masked and the end icon becomes the password visibility toggle.
     */
    private void applyPasswordForm(boolean hideInput) {
        toggleCountryCodeVisibility(false);
        toggleSpinnerVisibility(false);

        final int finalInputType = hideInput ?
                InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT
                : InputType.TYPE_CLASS_TEXT;

        binding.editText.setCursorVisible(true);
        binding.editText.setInputType(finalInputType);
        binding.textInputLayout.setEndIconMode(hideInput ?
                TextInputLayout.END_ICON_PASSWORD_TOGGLE :
                TextInputLayout.END_ICON_NONE);
        binding.textInputLayout.setEndIconDrawable(R.drawable.presto_password_toggle);
    }

    /**
     * The edit text only displays the chosen option: cursor hidden, focus cleared, no end icon,
     * and tapping the underline opens the spinner.
     */
    private void applySpinnerForm() {
        toggleCountryCodeVisibility(false);
        toggleSpinnerVisibility(true);

        binding.editText.setCursorVisible(false);
        binding.editText.clearFocus();
        binding.editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_CLASS_TEXT);
        binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        binding.underline.setOnClickListener(this::performSpinnerClick);
    }

    /**
     * Call after rebind, since observers are attached to the model it fetched.
     */
    public <T extends LifecycleOwner & ViewModelStoreOwner> FormInputView bindLifecycle(T owner) {
        observeLiveData(owner);
        return this;
    }

    /**
     * Masked-digit forms hold focus in the pin view, so focus is cleared there instead of the edit
     * text.
     */
    public FormInputView clearFocus() {
        if (FormType.MASKED_DIGIT.equals(getFormType())) {
            binding.pinView.clearFocus();
        } else {
            binding.editText.clearFocus();
        }
        return this;
    }

    /**
     * Goes through the model's phone LiveData, so the field empties only when an observer is
     * attached.
     */
    public FormInputView clearInput() {
        setText("");
        return this;
    }

    /**
     * Clears the edit text directly, skipping the model, so phone LiveData keeps its old value; it
     * also never touches the pin view.
     */
    public FormInputView clearInputAlt() {
        binding.editText.getText().clear();
        return this;
    }

    /**
     * Removes every filter, including the length limit set by setMaxLength or applyCountry.
     */
    public FormInputView clearInputFilter() {
        binding.editText.setFilters(new InputFilter[0]);
        return this;
    }

    public WidgetFormFillEditTextBinding getBinding() {
        return binding;
    }

    public UICountry getCountryCodeModel() {
        return viewModel.country.getValue();
    }

    public FormType getFormType() {
        return viewModel.formType.get();
    }

    /**
     * Throws with nullCountryMessage when no country is set yet. signed selects getCode over
     * getUnsignedCode.
     */
    public String getInputCountryCode(boolean signed) {
        UICountry model = MoreObjects.requireNonNull(viewModel.country.getValue(), FormInputView::nullCountryMessage);

        if (signed) {
            return model.getCode();
        }
        return model.getUnsignedCode();
    }

    public AppCompatEditText getInputEditText() {
        if (getFormType() == FormType.MASKED_DIGIT) return binding.pinView;
        return this.binding.editText;
    }

    /**
     * Reads the active input: pin view for masked digits, edit text otherwise; a null text yields
     * "". Only MOBILE forms whose country reports isMalaysia are changed.
     */
    public String getInputText() {
        final AppCompatEditText editText = getInputEditText();
        final CharSequence charSequence = editText.getText();
        if (charSequence == null) return "";

        final FormType formType = this.viewModel.formType.get();
        CharSequence result = charSequence;

        if (!FormType.MOBILE.equals(formType)) {
            return result.toString();
        }

        final UICountry country = getCountryCodeModel();

        if (country == null || !country.isMalaysia()) {
            return result.toString();
        }

        final int length = result.length();

        if (length <= 0) {
            return result.toString();
        }

        // Specific rule for local Malaysia phone number: drop a leading '0'.
        final int minLength = country.getMinLength();

        // Drops the leading zero only when the text is longer than the country's minimum, e.g. min
        // 9: "0123456789" (10 chars) becomes "123456789", while a 9-char "012345678" stays. The
        // shortened text is written back to the edit text, not to phone LiveData, so reading input
        // can change what is on screen.
        if (length > minLength && result.charAt(0) == '0') {
            editText.setText(result.subSequence(1, length));
            result = editText.getText();
        }

        return result.toString();
    }

    public int getInputType() {
        return this.binding.editText.getInputType();
    }

    public NonEditableFormType getNonEditableFormType() {
        return this.viewModel.nonEditableFormType.get();
    }

    public int getSaveStateId() {
        return this.saveStateId;
    }

    public SpinnerAdapter getSpinnerAdapter() {
        return this.binding.additionalSpinner.getAdapter();
    }

    /**
     * Reflects the model's editable flag; a null flag counts as false.
     */
    public boolean isEnabled() {
        return Boolean.TRUE.equals(this.viewModel.editable.get());
    }

    /**
     * Throws NullPointerException if no form type has been set.
     */
    public boolean isFormTypeSpinner() {
        return Boolean.TRUE.equals(this.viewModel.formType.get().equals(FormType.SPINNER));
    }

    public boolean isInputEnabled() {
        return this.binding.editText.isEnabled();
    }

    /**
     * Delegates to getInputText, so it can also strip a leading zero from a mobile number.
     */
    public boolean isInputTextEmpty() {
        return TextUtils.isEmpty(getInputText());
    }

    public boolean isInputTextHasFocus() {
        return this.binding.editText.hasFocus();
    }

    /**
     * Tracks iconFrame, the view that toggleVisibility shows or hides.
     */
    public Boolean isVisible() {
        return this.binding.iconFrame.getVisibility() == View.VISIBLE;
    }

    /**
     * Must be called before any other method. The cache is obtained from ViewModelProvider scoped
     * to owner, so the model outlives the binding as long as that owner's ViewModelStore lives,
     * and a new binding picks up the previous state for the same id.
     */
    public <T extends ViewModelStoreOwner & LifecycleOwner> FormInputView rebind(int saveStateId, WidgetFormFillEditTextBinding binding, T owner) {
        this.binding = binding;
        this.saveStateId = saveStateId;

        final ViewModelProvider factory = new ViewModelProvider(owner);
        final CountryCodeFormCache stateCache = factory.get(CountryCodeFormCache.class);
        this.viewModel = stateCache.get(saveStateId);

        return this;
    }

    public FormInputView requestFocus() {
        if (FormType.MASKED_DIGIT.equals(getFormType())) {
            binding.pinView.requestFocus();
        } else {
            binding.editText.requestFocus();
        }
        return this;
    }

    /**
     * Only for MOBILE forms; no-op when no country is set yet or the unsigned codes match.
     * Otherwise the typed number is cleared before the new country is set.
     */
    public FormInputView resetCountryCode(UICountry country) {
        if (!FormType.MOBILE.equals(getFormType())) return this;

        final UICountry current = this.getCountryCodeModel();
        if (current == null || country.getUnsignedCode().equals(current.getUnsignedCode())) return this;

        this.clearInput();
        this.setCountryCode(country);

        return this;
    }

    public FormInputView setActionButtonEnabled(boolean enabled) {
        binding.titleLabel.setEnabled(enabled);
        return this;
    }

    public FormInputView setActionButtonListener(View.OnClickListener listener) {
        return setOnActionButtonClick(listener);
    }

    public FormInputView setActionButtonSubText(String text) {
        binding.subtitleLabel.setText(text);
        return this;
    }

    public FormInputView setActionButtonSubTextVisibility(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        binding.subtitleLabel.setVisibility(visibility);
        return this;
    }

    public FormInputView setActionButtonText(String text) {
        binding.titleLabel.setText(text);
        return this;
    }

    public FormInputView setActionButtonVisibility(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        binding.titleLabel.setVisibility(visibility);
        return this;
    }

    /**
     * Posts to country LiveData; the widgets update through applyCountry while observed.
     */
    public FormInputView setCountryCode(UICountry model) {
        viewModel.country.setValue(model);
        return this;
    }

    /**
     * Delegates code lookup to the model; applyMobileForm calls this with its initial code.
     */
    public FormInputView setCountryCode(String code) {
        viewModel.setCountryFromCode(code);
        return this;
    }

    /**
     * Hands the dial code to the model's initCountryCode, which fills country LiveData.
     */
    public FormInputView setCountryCodeAsync(String dialCode) {
        viewModel.initCountryCode(dialCode);
        return this;
    }

    /**
     * Records the type in the model before applying it, so getters used during the apply step see
     * the new type.
     */
    public FormInputView setFormType(FormType formType, boolean multiLine) {
        viewModel.formType.set(formType);
        applyFormType(formType, multiLine);
        return this;
    }

    public FormInputView setFormType(FormType formType) {
        return setFormType(formType, false);
    }

    /**
     * Stores the non-editable style first, so later read-only handling sees it.
     */
    public FormInputView setFormType(FormType formType, NonEditableFormType nonEditableFormType) {
        viewModel.nonEditableFormType.set(nonEditableFormType);
        return setFormType(formType);
    }

    /**
     * Empty or null text hides the helper label; otherwise it is shown and filled.
     */
    public FormInputView setHelperText(CharSequence helperText) {
        final boolean visibility = !TextUtils.isEmpty(helperText);
        setHelperTextVisibility(visibility);
        this.getHelperTextView().setText(helperText);
        return this;
    }

    public FormInputView setHelperTextColor(int color) {
        this.getHelperTextView().setTextColor(color);
        return this;
    }

    public FormInputView setHelperTextVisibility(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        this.getHelperTextView().setVisibility(visibility);
        return this;
    }

    public FormInputView setHintText(CharSequence text) {
        binding.textInputLayout.setHint(text);
        binding.countText.setHint(text);
        return this;
    }

    /**
     * Updates the model flag that gates click dispatch and applyCountry, then swaps layouts.
     */
    public FormInputView setInputEnabled(boolean enabled) {
        viewModel.editable.set(enabled);
        applyEnabledState(enabled);
        return this;
    }

    public FormInputView setInputLineColor(int color) {
        binding.divider.setBackgroundColor(color);
        return this;
    }

    public FormInputView setInputLineVisibility(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        binding.divider.setVisibility(visibility);
        return this;
    }

    /**
     * Cell size is (full display width minus a side margin) / digit count, using integer division.
     * The margin is 92 dp when screen equals "dialog" (null-safe) and 72 dp otherwise. For a 1080
     * px display where dpToPx gives 216 px for 72 dp and 6 digits: (1080 - 216) / 6 = 144 px
     * square cells. A digit count of zero throws ArithmeticException.
     */
    public FormInputView setMaskedDigitDynamicRendering(int numberOfDigit, String screen) {
        final float marginDp = 72.0F;
        final float marginLargeDp = 92.0F;
        final float margin = Objects.equals(screen, "dialog") ? marginLargeDp : marginDp;
        // Uses the whole display's width, not this view's measured width.
        final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        final int contentWidth = screenWidth - AppUtils2.dpToPx(binding.getRoot().getContext(), margin);
        final int itemUnitWidth = contentWidth / numberOfDigit;

        binding.pinView.setItemWidth(itemUnitWidth);
        binding.pinView.setItemHeight(itemUnitWidth);

        return this;
    }

    /**
     * A null or empty title hides the prefix label instead of showing blank text.
     */
    public FormInputView setMaskedDigitTitle(String title) {
        if (title != null && !title.isEmpty()) {
            binding.prefixText.setText(title);
            binding.prefixText.setVisibility(View.VISIBLE);
        } else {
            binding.prefixText.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * Masked-digit forms limit length by pin cell count. Other forms replace the whole filter
     * array with one LengthFilter, discarding any other filters.
     */
    public FormInputView setMaxLength(int length) {
        if (getFormType() == FormType.MASKED_DIGIT) {
            binding.pinView.setItemCount(length);
        } else {
            binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        return this;
    }

    /**
     * Wraps the listener so clicks are ignored while the form is not editable; a null listener
     * makes clicks do nothing.
     */
    public FormInputView setOnActionButtonClick(View.OnClickListener listener) {
        binding.titleLabel.setOnClickListener(view -> dispatchActionClick(listener, view));
        return this;
    }

    public FormInputView setOnCountryCodeClick(View.OnClickListener listener) {
        binding.separator.setOnClickListener(view -> dispatchCountryCodeClick(listener, view));
        return this;
    }

    /**
     * Attached to whichever input is active at call time, so call after setFormType for
     * masked-digit forms.
     */
    public FormInputView setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        this.getInputEditText().setOnFocusChangeListener(listener);
        return this;
    }

    public FormInputView setSpinnerAdapter(ArrayAdapter<DropdownOption> adapter) {
        binding.additionalSpinner.setAdapter(adapter);
        return this;
    }

    /**
     * Disables the spinner and installs the listener; the spinner is opened through the underline
     * click wired in applySpinnerForm.
     */
    public FormInputView setSpinnerItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        binding.additionalSpinner.setEnabled(false);
        binding.additionalSpinner.setOnItemSelectedListener(listener);
        return this;
    }

    /**
     * Writes to phone LiveData rather than the widget; the text appears through applyInputText
     * while observed.
     */
    public FormInputView setText(String text) {
        viewModel.phone.setValue(text);
        return this;
    }

    /**
     * Removes the end icon before showing the action label; unlike toggleActionButton it leaves
     * the click listener unchanged.
     */
    public FormInputView showActionButton(int textRes) {
        final Context context = getContext();
        binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        setActionButtonVisibility(true);
        setActionButtonText(context.getString(textRes));
        return this;
    }

    public FormInputView toggleActionButton(int textRes, View.OnClickListener listener) {
        final Context context = getContext();
        binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        setActionButtonVisibility(true);
        setOnActionButtonClick(listener);
        setActionButtonText(context.getString(textRes));
        return this;
    }

    public FormInputView toggleCountryCodeVisibility(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        binding.groupOptions.setVisibility(visibility);
        return this;
    }

    public FormInputView toggleEditableFormVisibility(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        binding.inputRoot.setVisibility(visibility);
        return this;
    }

    public FormInputView toggleNoEndIcon() {
        binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        return this;
    }

    public FormInputView toggleOtpFormVisibility(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        binding.actionRoot.setVisibility(visibility);
        return this;
    }

    /**
     * Turns off the floating hint and shows hintRes in countText and suffixLabel instead. The
     * suffix label is hidden when hintRes is the R.string.empty resource id.
     */
    public FormInputView toggleSeparateHint(int hintRes, int textHintRes) {
        final Context context = binding.getRoot().getContext();
        binding.textInputLayout.setHintEnabled(false);
        binding.countText.setHint(hintRes);

        binding.suffixLabel.setText(hintRes);
        binding.editText.setHint(context.getString(textHintRes));

        final boolean needHide = hintRes == R.string.empty;
        binding.suffixLabel.setVisibility(needHide ? View.GONE : View.VISIBLE);

        return this;
    }

    /**
     * Passes false to setSingleLine, so the edit text is allowed to span several lines.
     */
    public FormInputView toggleSingleLine() {
        binding.editText.setSingleLine(false);
        return this;
    }

    /**
     * The spinner is INVISIBLE, not VISIBLE, in spinner mode: it keeps its layout space while the
     * edit text shows the selection.
     */
    public FormInputView toggleSpinnerVisibility(boolean visible) {
        final int groupVisibility = visible ? View.VISIBLE : View.GONE;
        binding.secondaryGroup.setVisibility(groupVisibility);

        final int spinnerVisibility = visible ? View.INVISIBLE : View.GONE;
        binding.additionalSpinner.setVisibility(spinnerVisibility);

        return this;
    }

    public FormInputView toggleVisibility(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        binding.iconFrame.setVisibility(visibility);
        return this;
    }

    public <T extends LifecycleOwner & ViewModelStoreOwner> FormInputView unbindLifecycle(T owner) {
        this.removeObservers(owner);
        return this;
    }

    /**
     * Has an effect only after useAlternativePasswordHelper has installed the adapter; otherwise
     * the items are ignored.
     */
    public FormInputView updateAlternativePasswordHelper(List<UIPasswordRequirementItem> items) {
        RecyclerView.Adapter adapter = this.binding.optionsRecycler.getAdapter();

        if (adapter instanceof PasswordRequirementAdapter) {
            ((PasswordRequirementAdapter) adapter).submitList(items);
        }

        return this;
    }

    /**
     * Sets up the requirement list once, with a non-scrolling vertical layout and default items in
     * the READY state; later calls skip this and only redo the visibility changes.
     */
    public FormInputView useAlternativePasswordHelper() {
        if (!(this.binding.optionsRecycler.getAdapter() instanceof PasswordRequirementAdapter)) {
            final WidgetFormFillEditTextBinding binding = this.binding;
            final RecyclerView container = binding.optionsRecycler;
            final NonScrollingLinearLayoutManager layoutManager = new NonScrollingLinearLayoutManager(binding.getRoot().getContext(), RecyclerView.VERTICAL, false);

            container.setLayoutManager(layoutManager);

            final PasswordRequirementAdapter adapter = new PasswordRequirementAdapter();
            final List<UIPasswordRequirementItem> items = UIPasswordRequirementItem.createDefault(UIPasswordRequirementItem.CurrentState.READY);
            adapter.submitList(items);
            container.setAdapter(adapter);
        }

        // Hides the regular helper label for the current form type and shows the field container.
        this.getHelperTextView().setVisibility(View.GONE);
        this.binding.fieldContainer.setVisibility(View.VISIBLE);

        return this;
    }
}
