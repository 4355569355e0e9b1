package skt.tmall.mobile.popupbrowser;

import my.lorlelin.app.R;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.product.OptionManager;

import skt.tmall.mobile.manager.HBComponentManager;

/**
 * SPopupBrowser 관리 Singleton 객체<br>
 */
public final class SPopupBrowserManager {

    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static final SPopupBrowserManager ourInstance = new SPopupBrowserManager();

    /**
     * Used as a stack. The last element is the top popup, and hideBrowser() removes from the end.
     */
    public final List<SPopupBrowser> mSPopupBrowserList = new ArrayList<>();

    public ViewGroup mViewGroup;

    /**
     * SPopupBrowser 가 표시되는 Activity.<br>
     */
    public Activity activity;

    /**
     * SPopupBrowserManager 싱글톤 클래스 객체를 반환한다.<br>
     *
     * @return SPopupBrowserManager 객체.
     */
    public static SPopupBrowserManager getInstance() {
        return ourInstance;
    }

    /**
     * 생성자를 private 지정하여 외부에서 생성을 막는다.<br>
     */
    private SPopupBrowserManager() {
    }

    /**
     * SPopupBrowser 객체를 삭제한다.<br>
     */
    public final void destroy() {
        // Detaches each popup from whatever parent holds it, then empties the stack. Popups that
        // were never attached are only dropped from the list.
        for (SPopupBrowser mSPopupBrowser : mSPopupBrowserList) {
            if (mSPopupBrowser.getParent() != null) {
                ((ViewGroup) mSPopupBrowser.getParent()).removeView(mSPopupBrowser);
            }
        }
        mSPopupBrowserList.clear();
    }

    /**
     * 스택에 추가된 SPopupBrowser 객체 중 최상위 SPopupBrowser 객체를 반환한다.<br>
     *
     * @return mSPopupBrowserList 에 추가된 객체 중 최상위 SPopupBrowser 객체. 없으면 null.
     */
    public final SPopupBrowser getBrowser() {
        // Returns the top of the stack, or null when the list is empty.
        return mSPopupBrowserList.size() > 0 ? mSPopupBrowserList.get(mSPopupBrowserList.size() - 1) : null;
    }

    /**
     * Popup 이 열린 상태에서 WebView 등 다른 영역의 표시 여부를 처리한다.<br>
     *
     * @param visible Popup 이 열리면 false, 닫히면 true 를 넘겨줌.
     */
    final void syncOtherViews(boolean visible) {
        // activity must be set before this is called. Views with these IDs that are not in the
        // current layout are skipped.
        final View forBrowser = activity.findViewById(R.id.forBrowser);
        if (forBrowser != null) {
            forBrowser.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        final View frameSubToolBar = activity.findViewById(R.id.frameSubToolBar);
        if (frameSubToolBar != null) {
            frameSubToolBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 스택의 최상위 SPopupBrowser 를 닫고, 부모 화면에 전달할 액션(URL 또는 스크립트)을 처리한다.<br>
     *
     * @param strJSON URL 호출해야 할 액션 스크립트와 타입.<br>
     */
    public final void hideBrowser(final String strJSON) {
        if (mSPopupBrowserList.size() > 0) {
            if (strJSON != null) {
                // Parses into the top popup before it is closed, so the parent action fields read
                // below reflect strJSON.
                getBrowser().parseJSON(strJSON);
            }
            final int i = mSPopupBrowserList.size() - 1;
            final SPopupBrowser popupBrowser = mSPopupBrowserList.get(i);
            // Does nothing on animation end. The other views are restored straight away below,
            // when no popup is left showing, without waiting for the animation.
            final SPopupBrowser.PopupAnimationListener listener = new SPopupBrowser.PopupAnimationListener() {
                @Override
                public void onAnimationEnd() {
                }
            };
            OptionManager.getInstance().drawer.close(false, 0L);
            // A popup that is not showing is still removed from the stack, but without animation
            // or a parent action.
            if (popupBrowser.mIsShowing) {
                if (popupBrowser.mIvBG != null) {
                    // 배경을 흐리게 사라지게 한 뒤 숨긴다.
                    final Animation animation = new AlphaAnimation(1.0f, 0.2f);
                    animation.setDuration(600L);
                    animation.setAnimationListener(popupBrowser.new MyAnimationListener(listener));
                    popupBrowser.mIvBG.setAnimation(animation);
                    popupBrowser.mIvBG.startAnimation(animation);
                    // GONE is set right after starting the 1.0 to 0.2 fade over 600 ms.
                    popupBrowser.mIvBG.setVisibility(View.GONE);
                }
                popupBrowser.startAnimation(popupBrowser.mOutToRightAnimation);
                popupBrowser.setVisibility(View.GONE);
                // 부모 화면에 전달할 액션이 있으면 URL 또는 스크립트로 실행한다.
                if (popupBrowser.mParentAction != null && popupBrowser.mParentAction.length() > 0) {
                    if (popupBrowser.mIsParentActionUrl) {
                        HBComponentManager.getInstance().loadUrl(popupBrowser.mParentAction);
                    } else {
                        HBComponentManager.getInstance().loadScript(popupBrowser.mParentAction);
                    }
                }
                popupBrowser.mIsShowing = false;
            }
            mSPopupBrowserList.remove(i);

            syncOtherViews(!isShowing());
        }
    }

    /**
     * Opens a popup browser over the view group from the page's layer JSON (layerURL, layerName,
     * controls, pType/pAction): its title bar shows only with a title, its control bar only with
     * controls and each of close, history and refresh by its control; it slides in from the right
     * on top of the stack, one step wider for each popup below it, and the views under it are
     * hidden while it shows.
     */
    public final void open(final ViewGroup viewGroup, final String strJSON) {
        mViewGroup = viewGroup;
        final SPopupBrowser popupBrowser = new SPopupBrowser(activity, viewGroup);
        popupBrowser.parseJSON(strJSON);
        popupBrowser.setTitleText(popupBrowser.mTitle);
        popupBrowser.mLayoutTop.setVisibility(popupBrowser.mIsShowTitle ? View.VISIBLE : View.GONE);
        popupBrowser.findViewById(R.id.id_control_layout).setVisibility(popupBrowser.mIsShowControl ? View.VISIBLE : View.GONE);
        popupBrowser.mBtnTopClose.setVisibility(popupBrowser.mIsShowClose ? View.VISIBLE : View.GONE);
        popupBrowser.initHistoryControls(popupBrowser.mIsShowHistory);
        popupBrowser.mBtnRefresh.setVisibility(popupBrowser.mIsShowRefresh ? View.VISIBLE : View.GONE);
        viewGroup.addView(popupBrowser, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupBrowser.setDepth(mSPopupBrowserList.size());
        mSPopupBrowserList.add(popupBrowser);
        popupBrowser.mIsShowing = true;
        popupBrowser.setVisibility(View.VISIBLE);
        popupBrowser.startAnimation(popupBrowser.mInFromRightAnimation);
        popupBrowser.loadUrl(popupBrowser.mUrl);
        syncOtherViews(false);
    }

    /**
     * SPopupBrowser 가 열려있는지 여부를 반환한다.<br>
     *
     * @return 새 페이지가 열려있으면 true, 아니면 false.
     */
    public final boolean isShowing() {
        // Checks only the top popup. Popups below it do not count.
        return getBrowser() != null && getBrowser().mIsShowing;
    }
}
