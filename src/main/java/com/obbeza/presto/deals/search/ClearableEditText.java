package com.obbeza.presto.deals.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The keyword field of the search screen. Clearing is driven by the screen's own clear control
 * (SearchRevampFragment empties the field and hides that control), so this field adds nothing to
 * AppCompatEditText but the view class the layout and bindings name.
 */
public class ClearableEditText extends AppCompatEditText {

    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
