package ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A link inside a text: drawn underlined in the text's link colour; subclasses say where it leads.
 */
public abstract class LinkClickListener extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(paint.linkColor);
        paint.setUnderlineText(true);
    }
}
