package helpertext;

import androidx.annotation.StringRes;

/**
 * Which helper text a field shows: its own text (0 for none), the text after a successful
 * validation, and whether the field keeps showing its own text when the input is valid.
 */
public final class HelperTextState {
    @StringRes
    private final int originalHelperTextRes;

    @StringRes
    private final int onSuccessHelperTextRes;

    private final boolean useOriginalHelperText;

    public HelperTextState(@StringRes int originalHelperTextRes, @StringRes int onSuccessHelperTextRes,
                           boolean useOriginalHelperText) {
        this.originalHelperTextRes = originalHelperTextRes;
        this.onSuccessHelperTextRes = onSuccessHelperTextRes;
        this.useOriginalHelperText = useOriginalHelperText;
    }

    public int getOriginalHelperTextRes() {
        return originalHelperTextRes;
    }

    public int getOnSuccessHelperTextRes() {
        return onSuccessHelperTextRes;
    }

    public boolean isUseOriginalHelperText() {
        return useOriginalHelperText;
    }
}
