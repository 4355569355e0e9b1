package app.binding;

/**
 * One row of item_kyc_rejection_reason: the icon drawn beside the reason (a drawable resource id)
 * and the reason's text.
 */
public class TextBindingAdapter {

    private final int resId;
    private final String message;

    public TextBindingAdapter(int resId, String message) {
        this.resId = resId;
        this.message = message;
    }

    public int getResId() {
        return resId;
    }

    public String getMessage() {
        return message;
    }
}
