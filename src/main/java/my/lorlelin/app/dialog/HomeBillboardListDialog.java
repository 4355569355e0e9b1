/*
 * Shows a non-dimming popup that lists billboard banners inside a given screen rectangle.
 * showDialog closes any earlier instance held in a static field, then creates and shows a new one.
 * onCreate builds a vertical RecyclerView over a HomeTabBannerOnlyAdapter, and the adapter calls
 * back into onClick. onAttachedToWindow sends the GA screen and the promotion impressions, then
 * moves the window onto the rectangle. The close paths (close button, outside touch, back press,
 * banner click) send a GA event where they have one and call removeScreen, which pairs with the
 * addScreen done on attach.
 */
package my.lorlelin.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.adapter.HomeTabBannerOnlyAdapter;
import my.lorlelin.app.data.HomeDataJSON;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

import skt.tmall.mobile.util.URLUtil;

public class HomeBillboardListDialog extends Dialog implements HomeTabBannerOnlyAdapter.HomeTabBannerOnlyAdapterEventCallback {
    private static final String TAG = HomeBillboardListDialog.class.getSimpleName();

    final Rect mRect;
    final HomeDataJSON mHomeDataJSON;
    private final HomeTabBannerOnlyAdapter mHomeTabBannerOnlyAdapter;

    private RecyclerView mRecyclerView;

    /**
     * Holds at most one dialog at a time. closeDialog dismisses it and sets the field to null, and
     * both static methods are synchronized on the class.
     */
    private static HomeBillboardListDialog sHomeBillboardListDialog = null;

    /**
     * Instances are made only through showDialog. rect sets the window's position and size, and
     * the adapter receives this dialog as its event callback, so banner clicks arrive in onClick.
     */
    private HomeBillboardListDialog(Context context, final Rect rect, final HomeDataJSON homeDataJSON) {
        super(context);
        mRect = rect;
        mHomeDataJSON = homeDataJSON;
        mHomeTabBannerOnlyAdapter = new HomeTabBannerOnlyAdapter(homeDataJSON, this);
    }

    @Override
    public void onAttachedToWindow() { // 다이얼로그 UI가 Attach 되었을때 발생하는 메소드
        super.onAttachedToWindow();
        GaWrapper.getInstance().addScreen("Main/Home/BillboardList");

        // Impressions come from the adapter's banner list, and a null list sends an empty list.
        // Any exception is logged rather than thrown, so the window placement below still runs.
        try {
            List<Promotion> gaPromotionList = new ArrayList<>();
            List<HomeDataJSON.ResponseJSON.BannerDisplay> list = mHomeTabBannerOnlyAdapter.mBillboardBannerList;

            if (list != null) {
                for (final HomeDataJSON.ResponseJSON.BannerDisplay bannerDisplay : list) {
                    gaPromotionList.add(bannerDisplay.promotion);
                }
            }

            GaWrapper.getInstance().sendEC_InternalPromotion(gaPromotionList);
        } catch (Exception e) {
            CrashlyticsTraceHelper.e(TAG, "HomeTabBannerOnlyAdapter::ctor Exception:" + e.getMessage());
            CrashlyticsTraceHelper.logException(e);
        }

        // updateViewLayout needs a view already added to the window manager, which is why this
        // runs on attach and not in onCreate. With TOP|LEFT gravity, x and y are offsets from the
        // screen's top-left corner. For example, Rect(0, 200, 720, 1200) gives a 720x1000 window
        // at y=200.
        View view = getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();

        int x = mRect.left;
        int y = mRect.top;
        int w = mRect.width();
        int h = mRect.height();

        lp.gravity = Gravity.TOP | Gravity.LEFT;  // 좌측 상단 기준으로
        lp.x = x;   // 시작 위치 (왼쪽)
        lp.y = y;   // 시작 위치 (상단)
        lp.width = w;
        lp.height = h;

        getWindow().getWindowManager().updateViewLayout(view, lp);
    }

    public static synchronized void showDialog(Context context, Rect rect, HomeDataJSON homeDataJSON) {
        // wasShowing is read before closeDialog clears the field. A visible earlier dialog had
        // pushed its GA screen, so that screen is popped here before the new dialog pushes
        // "Main/Home/BillboardList" again on attach.
        boolean wasShowing = sHomeBillboardListDialog != null && sHomeBillboardListDialog.isShowing();
        closeDialog();
        if (wasShowing) {
            GaWrapper.getInstance().removeScreen();
        }
        GaWrapper.getInstance().sendEvent("Main/Home", "Billboard", "ChangeScreenTo", "Main/Home/BillboardList");
        sHomeBillboardListDialog = new HomeBillboardListDialog(context, rect, homeDataJSON);
        sHomeBillboardListDialog.setCanceledOnTouchOutside(true);
        // show() runs onCreate first, then onAttachedToWindow.
        sHomeBillboardListDialog.show();
    }

    private static synchronized void closeDialog() {
        if (sHomeBillboardListDialog != null) {
            if (sHomeBillboardListDialog.isShowing()) {
                sHomeBillboardListDialog.dismiss();
            }

            sHomeBillboardListDialog = null;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // dialog title은 제거

        Window window = getWindow();

        // Colour 0 makes the window background fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // NOT_TOUCH_MODAL lets touches outside the window reach the views behind it.
        // WATCH_OUTSIDE_TOUCH makes those touches arrive at onTouchEvent as ACTION_OUTSIDE.
        // Clearing DIM_BEHIND leaves the screen behind undimmed.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;

        setContentView(R.layout.homedesk_billboard_list_pigeon);

        mRecyclerView = (RecyclerView) findViewById(R.id.rcyclview);
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mHomeTabBannerOnlyAdapter);

        final View btnCloseX = findViewById(R.id.btnCloseX);
        btnCloseX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GaWrapper ga = GaWrapper.getInstance();
                ga.sendEvent("Main/Home/BillboardList", "UX", "CloseBy", "Button");

                closeDialog();
                ga.removeScreen();
            }
        });
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDivBillboard: {
                // the banner data is stored on the view under a separate tag key
                if (view.getTag(R.id.TAG_DATA_OBJECT) instanceof HomeDataJSON.ResponseJSON.BannerDisplay) {
                    HomeDataJSON.ResponseJSON.BannerDisplay bannerDisplay = (HomeDataJSON.ResponseJSON.BannerDisplay) view.getTag(R.id.TAG_DATA_OBJECT);
                    String moveUrl = bannerDisplay.bannerLink;

                    // A null, empty or whitespace-only link only pops the GA screen. Otherwise the
                    // promotion click is sent with the link's path, and then the URL is handed to
                    // Common.handleUrl with the owner activity.
                    if (moveUrl != null && moveUrl.trim().length() > 0) {
                        GaWrapper.getInstance().sendEC_PromotionClick("Main/Home/BillboardList", "Billboard", URLUtil.getPath(moveUrl), bannerDisplay.promotion);
                        GaWrapper.getInstance().removeScreen();
                        Common.handleUrl(view, moveUrl, getOwnerActivity());
                    } else {
                        GaWrapper.getInstance().removeScreen();
                    }
                }

                // Closing waits 200 ms on a Handler for the current thread's looper. This also
                // happens when the tag is not a BannerDisplay, and in that case no GA screen is
                // removed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        closeDialog();
                    }
                }, 200);
                break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE arrives here because of the WATCH_OUTSIDE_TOUCH flag set in onCreate. The
        // event is still passed on to the superclass.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            GaWrapper.getInstance().sendEvent("Main/Home/BillboardList", "UX", "CloseBy", "Outside");
            closeDialog();
            GaWrapper.getInstance().removeScreen();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The static field keeps this dismissed instance until the next showDialog. There
        // isShowing() is false, so no second removeScreen is sent.
        super.onBackPressed();
        GaWrapper.getInstance().sendEvent("Main/Home/BillboardList", "UX", "CloseBy", "BackPress");
        GaWrapper.getInstance().removeScreen();
    }
}
