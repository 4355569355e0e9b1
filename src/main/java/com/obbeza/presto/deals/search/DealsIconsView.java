/*
 * Linear layout that shows a row or column of square icons, each an ImageView whose image Glide
 * loads from a URL. Construction fixes the orientation, read from a styleable attribute when
 * attributes are given, and setIcons then rebuilds the children from a list of URLs. The size and
 * margins last passed to setIcons stay in fields that addIcon reads and the one-argument overload
 * reuses.
 */
package com.obbeza.presto.deals.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obbeza.presto.deals.R;

import java.util.List;

public class DealsIconsView extends LinearLayout {

    /**
     * Pixel values converted from dp; the four-argument setIcons overwrites them, so later
     * one-argument calls keep the last sizes given.
     */
    int iconSize = Common.dpToPx(36);
    int topPadding = Common.dpToPx(3);
    int leftPadding = Common.dpToPx(5);

    public DealsIconsView(Context context) {
        super(context);
        init();

    }

    public DealsIconsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    public DealsIconsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

    }

    @TargetApi(21)
    public DealsIconsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);

    }

    void init() {
            setOrientation(VERTICAL);
    }

    void init(AttributeSet attrs) {

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.DealsIconsView);
        // Index 0 of the DealsIconsView styleable defaults to true when unset; true gives a
        // vertical layout and false a horizontal one.
        boolean isHorizontal = array.getBoolean(0, true);
        if( isHorizontal) {
            setOrientation(VERTICAL);
        }else {
            setOrientation(HORIZONTAL);

        }
        array.recycle();
    }

    public void setIcons(List<String> icons) {
            setIcons(icons, iconSize, topPadding, leftPadding);

    }

    public void setIcons(List<String> icons, int iconSize, int topPadding, int leftPadding) {


        // Old icons are removed first, so each call replaces the whole set; a null list leaves the
        // view empty.
        removeAllViews();
        this.iconSize = iconSize;
        this.topPadding = topPadding;
        this.leftPadding = leftPadding;
        if (icons != null) {
            int index = 0;

            for (String url : icons) {
                addIcon(index, url);
                index++;
            }
        }
    }

    void addIcon(int i, String url) {

        ImageView imageView = new ImageView(getContext());

        // Each icon is an iconSize square with only left and top margins, so the gaps come before
        // each icon and none follows the last.
        LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        params.setMargins(leftPadding, topPadding, 0, 0);
        addView(imageView, params);

        Glide.with(getContext())
                .load(url)
                .into(imageView);

    }
}
