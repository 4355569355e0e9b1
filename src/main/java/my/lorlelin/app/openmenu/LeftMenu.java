/*
 * Builds the side menu inside a ScrollView: a two-level category accordion, a two-column grid of
 * service links, a customer-service row and an optional feedback entry. Menu data comes from the
 * PreloadData singleton. If neither list is cached, the menu URL is fetched, the lists from the
 * response are stored back into PreloadData, and the menu is rendered from there. Every clickable
 * leaf carries a MenuInfo tag. Its own listener sends an item analytics event, then hands off to
 * onClick, which navigates, hides the menu and handles the access code. mActivity is read by the
 * fetch and by navigation, so setActivity should run before onCreateView.
 */
package my.lorlelin.app.openmenu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import my.lorlelin.app.R;
import my.lorlelin.app.data.CategoryData;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.data.ServicesData;
import my.lorlelin.app.feedback.FeedbackController;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.manager.HBSchemeManager;
import skt.tmall.mobile.util.CUtil;

public final class LeftMenu extends FrameLayout implements View.OnClickListener {

    final String TAG = "LeftMenu";
    /**
     * Set to true by onClick, together with popping the analytics screen stack, whenever a
     * non-scheme link is loaded; nothing in this class sets it back to false.
     */
    public static boolean sSuspendRestoreGAScreen = false;

    public static String LINK = "link";
    public static String TEXT = "text";
    public static String ICON_URL = "iconUrl";

    public LeftMenu(Context context) {
        super(context);
    }

    /**
     * Root view returned by onCreateView; updateMenuArea replaces its single child on each render.
     */
    private ScrollView mScrollView = null;
    /**
     * Category row most recently expanded; the animation listener reads it to scroll that row into
     * view.
     */
    private View mSelectedCategoryView = null;
    /**
     * Container holding the top-level category rows, set while building the category group; the
     * accordion listener walks its children to collapse them all.
     */
    private ViewGroup mCategoryGroupItemsView = null;
    private Activity mActivity = null;

    public void setActivity(Activity a) {
        mActivity = a;
    }

    public View onCreateView(LayoutInflater inflater) {
        LogHelper.d(
                TAG,
                "onCreateView"
        );

        // Inflated without a parent, so the caller must attach the returned view itself.
        mScrollView = (ScrollView) inflater.inflate(
                R.layout.openmenu_left_menu, null, false
        );

        PreloadData preloadDataInstance = PreloadData.getInstance();
        JSONObject jo = preloadDataInstance.data;

        // The fetch runs only when both lists are missing. If either list is cached, that data is
        // used, and updateMenuArea still returns early when categoryList is absent.
        if(jo.optJSONArray("categoryList") == null && jo.optJSONArray("sideServiceList") == null) {
            String menuUrl = Defines.getURLWithCommonParameter("URL_MENU", mActivity);
            LogHelper.d(TAG, "url : " + menuUrl);
            VolleyNetUtilSingleton.getString(menuUrl, new VolleyNetUtilSingleton.StringRequestCallback() {
                @Override
                public void onReceived(String url, boolean success, String json, String errorMessage) {
                    if (success) {
                        JSONObject mJSON = null;

                        PreloadData preloadDataInstance = PreloadData.getInstance();

                        // A parse failure leaves mJSON null, so nothing is stored, but rendering
                        // below still runs with whatever PreloadData already holds.
                        try {
                            mJSON = new JSONObject(json);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        if (mJSON != null) {
                            // Both lists sit under the response object; a list missing there
                            // leaves its old PreloadData value in place.
                            mJSON = mJSON.optJSONObject("response");

                            if(mJSON != null && mJSON.optJSONArray("categoryList") != null) {
                                preloadDataInstance.setPreloadData("categoryList", mJSON.optJSONArray("categoryList"));
                            }

                            if(mJSON != null && mJSON.optJSONArray("sideServiceList") != null) {
                                preloadDataInstance.setPreloadData("sideServiceList", mJSON.optJSONArray("sideServiceList"));
                            }
                        }

                        JSONObject jo = preloadDataInstance.data;

                        try {
                            // Feedback always comes from PreloadData, never from this response.
                            // isNull is true for a missing key or JSON null. getJSONObject throws
                            // for any other non-object value, in which case the error is logged
                            // and the menu is not redrawn.
                            updateMenuArea(jo.optJSONArray("categoryList"),
                                    jo.optJSONArray("sideServiceList"),
                                    jo.isNull("feedback") ? null : jo.getJSONObject("feedback"));
                        } catch (JSONException e) {
                            CrashlyticsTraceHelper.logException(e);
                            e.printStackTrace();
                        }
                    } else {
                        // updateMenuArea returns at once on a null category list, so a failed
                        // request leaves the ScrollView as inflated.
                        updateMenuArea(null, null, null);
                    }
                }
            });
        } else {
            // optJSONObject yields null for a missing or non-object feedback value, which simply
            // hides the feedback entry.
            updateMenuArea(jo.optJSONArray("categoryList"),
                    jo.optJSONArray("sideServiceList"),
                    jo.optJSONObject("feedback"));
        }

        return mScrollView;
    }

    protected void updateMenuArea(JSONArray joCategory, JSONArray joService, JSONObject joFeedback){
        // The category list is required; a null service list or feedback object alone still
        // renders.
        if (joCategory == null) {
            LogHelper.e(TAG, "Invalid menu JSON arguments. jsonObject is null.");
            return;
        }

        LogHelper.d(
                TAG,
                "joCategory : " + joCategory
        );

        // The view is built with this FrameLayout's context, not mActivity.
        View view = makeSideMenuView(getContext(), joCategory, joService, joFeedback);

        ViewGroup parentView = mScrollView;
        if (parentView != null) {
            // Clearing first makes a second render replace the menu instead of stacking a copy
            // under it.
            parentView.removeAllViews();

            if (view != null) {
                parentView.addView(view);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag == null || !(tag instanceof MenuInfo)) {
            return;
        }

        MenuInfo info = (MenuInfo) tag;
        String link = info.link;
        if (link == null) {
            return;
        }

        // A null link returned above before the menu was hidden. An empty link skips navigation
        // but still hides the menu and processes the access code.
        if (link != null && link.length() > 0) {

            if (link.startsWith("app://")) {
                // 하이브리드 scheme 매니저에게 연결 요청
                HBSchemeManager.getInstance().openHybridScheme(view, link, mActivity);
            } else {
                // Special case( No Back stack append case)
                GaWrapper.getInstance();
                GaWrapper.popScreenStack();
                LeftMenu.sSuspendRestoreGAScreen = true;
                HBComponentManager.getInstance().loadUrl(link);
            }
        }

        OpenMenuManager.getInstance().hideLeftMenu();

        String accessCode = info.accessCode;

        if (accessCode != null) {
            LogHelper.d(
                    TAG,
                    "menuInfo.accessCode : " + accessCode
            );

            // Category sub-items carry a ##-prefixed code and a param1 tag and have already sent
            // their own Category event, so here they only have every '#' stripped and stored back.
            // For example, ##305 becomes 305. A later tap on the same view still takes this branch
            // because param1 is set, so the Left menu event is never sent for sub-items. Header,
            // customer and service items send it with their plain code.
            if (!accessCode.startsWith("##") && view.getTag(R.id.param1) == null) { // 대카, 중카, 소카가 아닌 명시적 액세스 코드로
                GaWrapper.getInstance().sendClickEventWithoutvalue( "Left menu", accessCode );
            } else {
                accessCode = accessCode.replace("#", "");
                info.accessCode = accessCode;
            }
        }
    }

    private View makeSideMenuView(Context context, JSONArray joCategoryArea, JSONArray joDpServiceArea, JSONObject joFeedback) {

        // Returns null when both lists are null; updateMenuArea then clears the ScrollView and
        // adds nothing.
        if (context == null || (joCategoryArea == null && joDpServiceArea == null)) {
            LogHelper.e(TAG, "Invalid arguments. context: " + context +
                    " or Invalid menu JSON arguments. jsonObject is null");
            return null;
        }

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewGroup sideMenuView = (ViewGroup) layoutInflater
                .inflate(R.layout.openmenu_left_menu_inner, null);

        // Sections are appended in a fixed order: categories, then services; the customer row and
        // feedback slot come from the inflated layout.
        ViewGroup layoutContents = (ViewGroup) sideMenuView
                .findViewById(R.id.layoutContents);
        if (joCategoryArea != null) {
            View leftMenuCategoryGroup = makeSideMenuCategoryGroup(context, joCategoryArea, layoutInflater);
            layoutContents.addView(leftMenuCategoryGroup);
        }

        if (joDpServiceArea != null) {
            View leftMenuDpServiceGroup = makeSideMenuDpServiceGroup(context, joDpServiceArea, layoutInflater);
            layoutContents.addView(leftMenuDpServiceGroup);
        }

        // Its access code has no ## prefix and the view has no param1 tag, so onClick sends a Left
        // menu event for it.
        View rowCustomer = sideMenuView.findViewById(R.id.rowCustomer);
        rowCustomer.setTag(new MenuInfo(
                        PreloadData.getInstance().getUrl("customerUrl"), "Customer service>More")
        );
        rowCustomer.setOnClickListener(this);

        if (joFeedback != null) {

            Boolean enabled;
            String feedbackText;

            // getBoolean and getString throw when a key is missing or has the wrong type; the
            // catch keeps the menu but drops the feedback entry.
            try {
                enabled = joFeedback.getBoolean("enabled");
                feedbackText = joFeedback.getString("text");
                // The feedback entry is attached only when enabled is true and the text is
                // non-empty.
                if (enabled && !feedbackText.isEmpty()) {
                    FeedbackController.attachView(getContext(), sideMenuView,
                            new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    OpenMenuManager.getInstance().hideLeftMenu();
                                    //start feedback activity
                                    FeedbackController.startActivity(mActivity);
                                }
                            },
                            feedbackText
                    );
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return sideMenuView;
    }

    /**
     * Sets the section title and, only for a non-empty URL, makes the More label clickable.
     * Otherwise the label keeps whatever the layout gives it. Returns the same group it was
     * passed.
     */
    private View setHeaderView(String title, String url, ViewGroup sideMenuView, String accessCode) {
        if (title != null) {
            TextView txtTitle = (TextView) sideMenuView
                    .findViewById(R.id.txtHeaderTitle);
            txtTitle.setText(title);
        }

        TextView txtMore = (TextView) sideMenuView
                .findViewById(R.id.txtHeaderMore);

        if (url != null && url.length() > 0) {
            txtMore.setTag(R.id.param3, title); // For Google Analytics
            txtMore.setTag(new MenuInfo(url, accessCode));
            txtMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The title is read back from the view's param3 tag, which was stored above
                    // for this event.
                    String title = (String) v.getTag(R.id.param3);
                    if (title != null) {
                        GaWrapper.getInstance().sendEvent("LeftMenu", "Header", "View", title);
                    }

                    // Hands off to the shared handler for navigation, menu hiding and the
                    // access-code event.
                    LeftMenu.this.onClick(v);
                }
            });
        }

        return sideMenuView;
    }

    /**
     * Gson turns the flat JSON array into maps. Entries whose ctgrLv text starts with 1 become top
     * rows; any other entry becomes a child of each earlier top row whose ctgrNo equals its
     * hgCtgrNo. Because only earlier rows are searched, a child listed before its parent is
     * dropped.
     */
    private View makeSideMenuCategoryGroup(Context context, JSONArray jo, LayoutInflater layoutInflater) {
        ViewGroup sideMenuCategoryGroup = (ViewGroup) layoutInflater
                .inflate(R.layout.openmenu_left_menu_category_group, null);

        String title = context.getResources().getString(
                R.string.openmenu_leftmenu_category_title);
        String url = PreloadData.getInstance().getUrl("categoryUrl");
        setHeaderView( title, url, sideMenuCategoryGroup, "Category>More");

        // Category container
        ViewGroup layoutCategoryContents = (ViewGroup) sideMenuCategoryGroup
                .findViewById(R.id.layoutCategoryContents);
        // Saved so the accordion listener can collapse every row later.
        mCategoryGroupItemsView = layoutCategoryContents;

        List<CategoryData> resultList = new ArrayList<CategoryData>();

        Gson gson = new Gson();
        List<Map> jsonList = gson.fromJson(jo.toString(), new TypeToken<List<Map>>() {}.getType());

        int jsonListSize = jsonList.size();

        for (int i = 0; i < jsonListSize; i++) {
            Map map = jsonList.get(i);

            // Example: [{ctgrLv 1, ctgrNo 10}, {ctgrLv 2, hgCtgrNo 10}] gives one top row holding
            // one child. The level is matched by text prefix, so any value whose text begins with
            // 1 counts as top-level.
            if(map.get("ctgrLv") != null && map.get("ctgrLv").toString().startsWith("1")) {
                CategoryData categoryData = new CategoryData();

                categoryData.ctgrNm  =  CUtil.convertToString(map, "ctgrNm"    , "");
                categoryData.refCtgrNo  =  CUtil.convertToString(map, "refCtgrNo"  , "");
                categoryData.ctgrNo  =  CUtil.convertToString(map, "ctgrNo"  , "");
                categoryData.ctgrLv  =  CUtil.convertToString(map, "ctgrLv"  , "");
                categoryData.hgCtgrNo  =  CUtil.convertToString(map, "hgCtgrNo"  , "");
                categoryData.dispRnk  =  CUtil.convertToString(map, "dispRnk"  , "");
                categoryData.ctgrKindCd  =  CUtil.convertToString(map, "ctgrKindCd"  , "");
                categoryData.ctgrCd  =  CUtil.convertToString(map, "ctgrCd"  , "");
                categoryData.refCtgrCd  =  CUtil.convertToString(map, "refCtgrCd"  , "");
                // Only top rows take an icon, read from imgIconUrl; children never get imgUrl.
                categoryData.imgUrl  =  CUtil.convertToString(map, "imgIconUrl"  , "");
                categoryData.dispObjLnkUrl  =  CUtil.convertToString(map, "dispObjLnkUrl"  , "");

                resultList.add(categoryData);
            } else {
                // Every matching top row is checked, so a duplicated ctgrNo attaches the child to
                // each row that carries it.
                for(int j = 0; j < resultList.size(); j++) {
                    if(map.get("hgCtgrNo") != null && resultList.get(j).ctgrNo != null) {
                        if(map.get("hgCtgrNo").toString().equals(resultList.get(j).ctgrNo)) {
                            CategoryData categoryData = new CategoryData();

                            categoryData.ctgrNm  =  CUtil.convertToString(map, "ctgrNm"    , "");
                            categoryData.refCtgrNo  =  CUtil.convertToString(map, "refCtgrNo"  , "");
                            categoryData.ctgrNo  =  CUtil.convertToString(map, "ctgrNo"  , "");
                            categoryData.ctgrLv  =  CUtil.convertToString(map, "ctgrLv"  , "");
                            categoryData.hgCtgrNo  =  CUtil.convertToString(map, "hgCtgrNo"  , "");
                            categoryData.dispRnk  =  CUtil.convertToString(map, "dispRnk"  , "");
                            categoryData.ctgrKindCd  =  CUtil.convertToString(map, "ctgrKindCd"  , "");
                            categoryData.ctgrCd  =  CUtil.convertToString(map, "ctgrCd"  , "");
                            categoryData.refCtgrCd  =  CUtil.convertToString(map, "refCtgrCd"  , "");
                            categoryData.dispObjLnkUrl  =  CUtil.convertToString(map, "dispObjLnkUrl"  , "");

                            CategoryData hgCategoryData = resultList.get(j);

                            if(hgCategoryData.childCategory == null) {
                                hgCategoryData.childCategory = new ArrayList<CategoryData>();
                            }

                            hgCategoryData.childCategory.add(categoryData);
                        }

                    }
                }
            }
        }

        if (resultList.size() > 0) {

            for (int i = 0, size = resultList.size(); i < size; i++) {

                CategoryData joItem = resultList.get(i);
                if (joItem != null) {
                    View leftMenuCategoryItem = makeSideMenuCategoryItem(
                            context, joItem, layoutInflater);
                    layoutCategoryContents.addView(leftMenuCategoryItem);

                }
            }
        }

        return sideMenuCategoryGroup;
    }

    /**
     * Builds one accordion row, which uses the shared expand/collapse listener, plus its sub-item
     * views. Each linked sub-item gets a ##-prefixed access code and its parent's name in param1,
     * which lets onClick tell it apart.
     */
    private View makeSideMenuCategoryItem(Context context,
                                          final CategoryData jo, LayoutInflater layoutInflater) {
        ViewGroup categoryItemView = (ViewGroup) layoutInflater.inflate(
                R.layout.openmenu_left_menu_category_item, null);
        categoryItemView.setFocusable(true);
        categoryItemView.setClickable(true);

        categoryItemView.setOnClickListener(mCategoryItemClickListener);

        // Category name
        String title = jo.ctgrNm;
        if (title != null) {
            TextView txtName = (TextView) categoryItemView
                    .findViewById(R.id.txtCategoryItemName);
            txtName.setText(title);
        }

        // Category image
        String iconUrl = jo.imgUrl;
        if (iconUrl != null) {
            ImageView imgIcon = (ImageView) categoryItemView
                    .findViewById(R.id.imgCategoryItemIcon);
            // Glide loads the icon asynchronously into the row's image view.
            Glide.with(context).load(iconUrl).into(imgIcon);

        }

        final List<CategoryData> subItem = jo.childCategory;

        if (subItem != null && subItem.size() > 0) {
            ViewGroup categorySubItemsView = (ViewGroup) categoryItemView
                    .findViewById(R.id.layoutCategorySubItems);

            for (int i = 0, size = subItem.size(); i < size; i++) {
                final CategoryData joItem = subItem.get(i);
                // The parent row's name, the same on every pass, is stored on each sub-item for
                // its analytics label.
                final String categoryName = jo.ctgrNm;

                ViewGroup categorySubItemView = (ViewGroup) layoutInflater
                        .inflate(
                                R.layout.openmenu_left_menu_category_sub_item,
                                null);

                String url = joItem.dispObjLnkUrl;
                // A sub-item without a link is still shown by name but gets no tag, listener or
                // clickability.
                if (url != null && url.length() > 0) {
                    categorySubItemView.setTag(new MenuInfo(
                            url, "##" + joItem.ctgrNo ));
                    categorySubItemView.setTag(R.id.param3, joItem.ctgrNm); // For Google analytics(item name)
                    categorySubItemView.setTag(R.id.param1, categoryName); // For Google analytics(parent category name)

                    categorySubItemView.setFocusable(true);
                    categorySubItemView.setClickable(true);
                    categorySubItemView
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    String title = (String) v.getTag(
                                            R.id.param3);
                                    String categoryName = (String) v.getTag(R.id.param1);
                                    // The label joins parent and child names; parent A and child B
                                    // give A / B.
                                    if (title != null && categoryName != null) {
                                        GaWrapper.getInstance().sendEvent("LeftMenu", "Category", "View", categoryName +  " / " + title );
                                    }

                                    LeftMenu.this.onClick(v);
                                }
                            });
                }

                String subCategoryName = joItem.ctgrNm;
                if (subCategoryName != null) {
                    TextView txtSubCategoryName = (TextView) categorySubItemView
                            .findViewById(R.id.txtCategorySubItemName);
                    txtSubCategoryName.setText(subCategoryName);
                }

                categorySubItemsView.addView(categorySubItemView);
            }
        }

        return categoryItemView;
    }

    /** 카테고리 아이템 클릭 핸들러 */
    private final View.OnClickListener mCategoryItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // Selection is read before every row is reset. Tapping the open row leaves all rows
            // collapsed and scrolls to the top; tapping any other row expands it.
            boolean isChecked = view.isSelected();

            if (mCategoryGroupItemsView != null) {
                for (int i = 0, lenth = mCategoryGroupItemsView
                        .getChildCount(); i < lenth; i++) {
                    View item = mCategoryGroupItemsView.getChildAt(i);
                    // Each row is reset: deselected, sub-list hidden, disclosure indicator cleared
                    // and bottom line shown.
                    item.setSelected(false);

                    View layoutSubItems = item
                            .findViewById(R.id.layoutCategorySubItems);
                    if (layoutSubItems != null) {
                        layoutSubItems.setVisibility(View.GONE);
                    }

                    View viewDisclosure = item
                            .findViewById(R.id.viewCategoryDisclosure);
                    if (viewDisclosure != null) {
                        viewDisclosure.setSelected(false);
                    }

                    View viewBottomLine = item
                            .findViewById(R.id.viewCategoryBottomLine);
                    if (viewBottomLine != null) {
                        viewBottomLine.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (!isChecked) {
                view.setSelected(true);
                View layoutSubItems = view
                        .findViewById(R.id.layoutCategorySubItems);
                View viewBottomLine = view
                        .findViewById(R.id.viewCategoryBottomLine);
                if (layoutSubItems != null) {
                    layoutSubItems.setVisibility(View.VISIBLE);
                    layoutSubItems.setSelected(false);
                }
                if (viewBottomLine != null) {
                    // The bottom line is hidden while a row is open, the reverse of the reset
                    // state above.
                    viewBottomLine.setVisibility(View.GONE);
                }
                // Stored before the animation starts so onAnimationStart can scroll to this row.
                mSelectedCategoryView = view;

                Animation animation = AnimationUtils.loadAnimation(getContext(),
                        R.animator.openmenu_category_sub_list_sliding_down);
                animation
                        .setAnimationListener(mCategoryItemAnimationListener);
                if (layoutSubItems != null) {
                    layoutSubItems.startAnimation(animation);
                }
            } else {
                // The loop above already collapsed this row; only the scroll is reset.
                mScrollView.scrollTo(0, 0);
            }
        }
    };

    /** 카테고리 슬라이딩 다운 애니메이션 리스너 */
    final Animation.AnimationListener mCategoryItemAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            if (mSelectedCategoryView != null) {
                // The row's offset and the container's offset are added. A row at 120 in a
                // container at 300 scrolls to 420.
                int y = mSelectedCategoryView.getTop();
                if (mCategoryGroupItemsView != null) {
                    y += mCategoryGroupItemsView.getTop();
                }
                mScrollView.scrollTo(0, y);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }
    };

    /**
     * Reuses the category group layout with a service title. Each entry is reduced to a title and
     * link, then laid out two per row.
     */
    private View makeSideMenuDpServiceGroup(Context context, JSONArray jo, LayoutInflater layoutInflater) {
        ViewGroup sideMenuDpServiceGroup = (ViewGroup) layoutInflater
                .inflate(R.layout.openmenu_left_menu_category_group, null);

        String title = context.getResources().getString(
                R.string.openmenu_leftmenu_dp_service_title);
        String url = PreloadData.getInstance().getUrl("allserviceUrl");
        setHeaderView(title, url, sideMenuDpServiceGroup, "11street's service>More");

        ViewGroup layoutDpServiceContents = (ViewGroup) sideMenuDpServiceGroup
                .findViewById(R.id.layoutCategoryContents);

        List<ServicesData> sresultList = new ArrayList<ServicesData>();
        Gson gson = new Gson();
        List<Map<String, Object>> mService = gson.fromJson(jo.toString(), new TypeToken<List<Map<String, Object>>>(){}.getType());
        if(mService != null) {
            ServicesData cateData1;
            Map<String, Object> cateMap1 = null;
            for(int j = 0; j < mService.size(); j++) {
                cateMap1 = mService.get(j);
                cateData1 = new ServicesData();
                cateData1.title = CUtil.convertToString(cateMap1, "dispObjNm", "");
                cateData1.link = CUtil.convertToString(cateMap1, "dispObjLnkUrl", "");
                sresultList.add(cateData1);
            }
        }

        ServicesData joRowItem1, joRowItem2;

        int itemCount = sresultList.size();

        // Items are paired by stepping two at a time; 5 items give rows (0,1), (2,3) and (4,
        // empty).
        for (int i = 0; i < itemCount; i += 2) {
            joRowItem1 = sresultList.get(i);

            if (i + 1 < itemCount) {
                joRowItem2 = sresultList.get(i + 1);
            } else {
                joRowItem2 = null;
            }

            ViewGroup leftMenuDpServiceItem = (ViewGroup) layoutInflater
                    .inflate(R.layout.openmenu_left_menu_dp_service_item,
                            null);

            View leftMenuDpServiceSubItem1 = leftMenuDpServiceItem
                    .findViewById(R.id.layoutDpServiceItemOne);
            if (joRowItem1 != null) {
                setSideMenuServiceItem(leftMenuDpServiceSubItem1, joRowItem1);
            } else {
                leftMenuDpServiceSubItem1.setVisibility(View.INVISIBLE);
            }

            View leftMenuDpServiceSubItem2 = leftMenuDpServiceItem
                    .findViewById(R.id.layoutDpServiceItemTwo);
            if (joRowItem2 != null) {
                setSideMenuServiceItem(leftMenuDpServiceSubItem2, joRowItem2);
            } else {
                // INVISIBLE rather than GONE keeps the empty half of the row's space, so a lone
                // last item stays in the left column.
                leftMenuDpServiceSubItem2.setVisibility(View.INVISIBLE);
            }

            layoutDpServiceContents.addView(leftMenuDpServiceItem);

        }
        return sideMenuDpServiceGroup;
    }

    /**
     * Fills one grid cell. Only a non-empty link makes it clickable and tagged. Its access code
     * has no ## prefix, so onClick also sends a Left menu event.
     */
    private View setSideMenuServiceItem(View serviceView, ServicesData jo) {
        String url = jo.link;
        if (url != null && url.length() > 0) {
            serviceView.setTag(R.id.param3, jo.title); // For Google Analytics item name
            serviceView.setTag(new MenuInfo(url, "11street's serice>"+jo.title));

            serviceView.setFocusable(true);
            serviceView.setClickable(true);
            serviceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title stored in param3 is read back here for the ServiceBanner event.
                    String title = (String)v.getTag(R.id.param3);
                    if (title != null) {
                        GaWrapper.getInstance().sendEvent("LeftMenu", "ServiceBanner", "View", title);
                    }
                    LeftMenu.this.onClick(v);
                }
            });
        }

        String text = jo.title;
        if (text != null) {
            TextView txtDpServiceItemName = (TextView) serviceView
                    .findViewById(R.id.txtDpServiceItemName);
            txtDpServiceItemName.setText(text);
        }

        return serviceView;
    }

    // 각 아이템의 엑세스 코드나 링크 url도 가지고 있도록 한다.
    public final class MenuInfo {
        /**
         * link is fixed, but accessCode stays mutable because onClick strips '#' characters from
         * it in place.
         */
        public final String link;
        public String accessCode;

        public MenuInfo(String link, String accessCode) {
            this.link = link;
            this.accessCode = accessCode;
        }
    }
}
