package my.lorlelin.app.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ListView;

import my.lorlelin.app.product.data.OptionRootData;

/**
 * The option drawer at the bottom of a product page (OptionManager): its first child, the
 * handle, is the part that shows; a tap on it opens the drawer to the height its option list
 * needs, or closes it back to the bar. status is 0 while closed and 1 while open.
 */
public class OpenDrawer extends FrameLayout {

    public interface OpenDrawerListener {
        void onScrollStarted();

        void onDrawerOpened();

        void onDrawerClosed();
    }

    public static final int STATUS_CLOSED = 0;
    public static final int STATUS_OPENED = 1;
    private static final long ANIMATION_DURATION = 300L;

    public int status = STATUS_CLOSED;
    /** The visible part of the drawer; its height is the drawer's open height. */
    public View drawer_handle;
    private OpenDrawerListener mListener;
    private OptionRootData mData;
    private int mBottomOffset;
    private int mClosedHeight = -1;

    public OpenDrawer(Context context) {
        super(context);
    }

    public OpenDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer_handle = getChildCount() > 0 ? getChildAt(0) : this;
        drawer_handle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == STATUS_OPENED) {
                    close(true, 0);
                } else {
                    open();
                }
            }
        });
    }

    public void setOnOpenDrawerListener(OpenDrawerListener listener) {
        mListener = listener;
    }

    public void setData(OptionRootData data) {
        mData = data;
    }

    /** Keeps the drawer above the sub toolbar (its height in dp, 0 when the toolbar is hidden). */
    public void setBottomOffset(int bottomOffsetDp) {
        mBottomOffset = (int) (bottomOffsetDp * getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).bottomMargin = mBottomOffset;
            setLayoutParams(params);
        }
    }

    /**
     * The open height: the handle's content measured at full length, at most the room the parent
     * leaves above the bottom offset.
     */
    public int getProperHeightByListViewSize() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        drawer_handle.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int wanted = drawer_handle.getMeasuredHeight();
        ListView list = findListView(drawer_handle);
        if (list != null && list.getAdapter() != null) {
            // the list shows all its rows when the drawer is open
            int rows = 0;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                row.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                rows += row.getMeasuredHeight() + list.getDividerHeight();
            }
            wanted += Math.max(0, rows - list.getMeasuredHeight());
        }
        View parent = (View) getParent();
        int room = parent != null && parent.getHeight() > 0 ? parent.getHeight() - mBottomOffset : wanted;
        return Math.min(wanted, room);
    }

    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void open() {
        if (status == STATUS_OPENED) {
            return;
        }
        if (mClosedHeight < 0) {
            mClosedHeight = drawer_handle.getHeight();
        }
        if (mListener != null) {
            mListener.onScrollStarted();
        }
        DrawerResizeAnimation.start(drawer_handle, getProperHeightByListViewSize(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                status = STATUS_OPENED;
                if (mListener != null) {
                    mListener.onDrawerOpened();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, ANIMATION_DURATION);
    }

    /** Closes the drawer, animated or at once; delay is in milliseconds. */
    public void close(final boolean animate, long delay) {
        Runnable closing = new Runnable() {
            @Override
            public void run() {
                int closedHeight = Math.max(0, mClosedHeight);
                if (!animate || drawer_handle.getHeight() <= closedHeight) {
                    if (mClosedHeight >= 0) {
                        DrawerResizeAnimation.resize(drawer_handle, closedHeight);
                    }
                    closed();
                    return;
                }
                DrawerResizeAnimation.start(drawer_handle, closedHeight, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        closed();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                }, ANIMATION_DURATION);
            }
        };
        if (delay > 0) {
            postDelayed(closing, delay);
        } else {
            closing.run();
        }
    }

    private void closed() {
        boolean wasOpen = status == STATUS_OPENED;
        status = STATUS_CLOSED;
        if (wasOpen && mListener != null) {
            mListener.onDrawerClosed();
        }
    }

    /**
     * After the open drawer grew to fit new option rows (OptionManager), its layout is settled
     * once the resize animation ends.
     */
    public Animation.AnimationListener newResizeListener() {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                requestLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }
}
