package skt.tmall.mobile.photoreview;

import android.content.Context;
import android.util.AttributeSet;

import my.lorlelin.app.view.HorizontalListView;

/**
 * The photo review's sideways lists (gallery, filters, stickers, text colours, templates and the
 * images to upload): a HorizontalListView.
 */
public class PhotoReviewHorizontalListView extends HorizontalListView {

    public PhotoReviewHorizontalListView(Context context) {
        super(context);
    }

    public PhotoReviewHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
