/*
 * Drives a RecyclerView of event promotions. Row 0 is always a header and the last row is always a
 * footer. Between them sits either one row per loaded promotion or a single loading, no-data or
 * retry row, chosen by mState. The owner sets the state with changeState, fills the list with
 * setPromotionList or addPromotionList, and gets clicks, header creation and page requests through
 * EventTabAdapterCallback. Binding a row at or past the end of the loaded list asks the callback
 * for another page; mIsPaging blocks repeat requests until changeState or onResumeHasBeenCalled
 * clears it, and mIsEndOfData stops them once a page comes back short.
 */
package my.lorlelin.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.data.EventDataJSON;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.ga.PromotionData;
import my.lorlelin.app.util.LogHelper;
import my.lorlelin.app.view.MainFooterView;

public class EventTabAdapter extends RecyclerView.Adapter {

    public static final String TAG = EventTabAdapter.class.getSimpleName();
    /**
     * Page size assumed for each response; a page with fewer items than this marks the end of the
     * data.
     */
    private final int MAX_ITEM_IN_ONE_PAGE = 10;
    /**
     * Loaded promotions in display order; adapter position p shows element p - 1 because the
     * header takes position 0.
     */
    public final List<EventDataJSON.ResponseJSON.PromotionListJSON> mPromotionList;
    private final Context mContext;
    private final EventTabAdapterCallback mCallback;
    /**
     * Set once a page returns fewer than MAX_ITEM_IN_ONE_PAGE items; while true, no further pages
     * are requested.
     */
    public boolean mIsEndOfData = false;
    /**
     * One of the State constants; it starts as State.Loading and decides both the row count and
     * each row's view type.
     */
    private int mState = 1;
    /**
     * True from the moment a page request is sent until changeState or onResumeHasBeenCalled
     * resets it, so binding several rows near the end asks only once.
     */
    private boolean mIsPaging = false;
    /**
     * Height given to the no-data and retry rows; -1 is ViewGroup.LayoutParams.MATCH_PARENT until
     * calculateFixedHeightForLoading measures a real value.
     */
    public int mFixedHeightForLoading = -1;
    /**
     * One listener is shared by every clickable view the holders register, so the promotion row,
     * the header spinner and the show-more text all reach the callback, which tells them apart by
     * the view it receives.
     */
    final View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public final void onClick(final View v) {
            mCallback.onClick(v);
        }

    };
    /**
     * A new footer view is built each time a footer holder is created, and it is rebound with the
     * login text on every non-promotion bind.
     */
    public MainFooterView mMainFooterView;
    public ViewHolder mFooterViewHolder;
    private ViewHolder mNoPromotionViewHolder;
    public ViewHolder mLoadingViewHolder;
    public ViewHolder mHeaderViewHolder;

    public EventTabAdapter(final Context context,
                           final EventTabAdapterCallback callback) {
        mContext = context;
        mPromotionList = new ArrayList<EventDataJSON.ResponseJSON.PromotionListJSON>();
        mCallback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The first switch only picks a layout; the footer has none and uses a MainFooterView
        // built in code instead, so iLayoutRes stays -1 and is never inflated for it.
        final int iLayoutRes;
        switch (viewType) {
            case ViewType.Loading:
                iLayoutRes = R.layout.row_loading_middle;
                break;
            case ViewType.HEADER:
                iLayoutRes = R.layout.row_event_header;
                break;
            case ViewType.PROMOTION_ITEM:
                iLayoutRes = R.layout.row_promotion_item;
                break;
            case ViewType.NoData:
                iLayoutRes = R.layout.row_no_event;
                break;
            case ViewType.Retry:
                iLayoutRes = R.layout.row_retry;
                break;
            default:
                iLayoutRes = -1;
                this.mMainFooterView = new MainFooterView(viewGroup.getContext());
                break;
        }
        final ViewHolder viewHolder;
        // <editor-fold desc="Footer">
        if (viewType == ViewType.Footer) {
            viewHolder = new ViewHolder(this.mMainFooterView, viewType);
        } else {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(iLayoutRes, viewGroup, false);
            viewHolder = new ViewHolder(view, viewType);
        }
        // </editor-fold>
        // <editor-fold desc="Init holder">
        switch (viewType) {
            case ViewType.Footer:
                mFooterViewHolder = viewHolder;
                break;
            case ViewType.Loading:
                mLoadingViewHolder = viewHolder;
                break;
            // The header holder goes to the callback as soon as it exists so the owner can fill
            // the header views; it is also kept for measuring in calculateFixedHeightForLoading.
            case ViewType.HEADER: {
                mHeaderViewHolder = viewHolder;
                mCallback.onCreateHeader(mHeaderViewHolder);
            }
            break;
            case ViewType.NoData: {
                mNoPromotionViewHolder = viewHolder;
                // <editor-fold desc="set height">
                final ViewGroup.LayoutParams lp = mNoPromotionViewHolder.mParent.getLayoutParams();
                // The no-data and retry rows take the stored height at creation; onBindViewHolder
                // applies it again because the value can change after the holder exists.
                lp.height = mFixedHeightForLoading;
                mNoPromotionViewHolder.mParent.setLayoutParams(lp);
                // </editor-fold>
            }
            break;
            case ViewType.Retry: {
                final ViewGroup.LayoutParams lp = viewHolder.mParent.getLayoutParams();
                lp.height = mFixedHeightForLoading;
                viewHolder.mParent.setLayoutParams(lp);
            }
            break;
            default:
                break;
        }
        // </editor-fold>
        return viewHolder;
    }

    @Override
    public final long getItemId(final int i) {
        // The id is just the position, so a row's id shifts whenever rows are inserted before it.
        return i;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder vh = (ViewHolder) viewHolder;
        switch (vh.mViewType) {
            case ViewType.PROMOTION_ITEM: {
                // Position minus one skips the header; with three promotions, positions 1 to 3
                // read indexes 0 to 2.
                final EventDataJSON.ResponseJSON.PromotionListJSON singleData = mPromotionList.get(position - 1);
                final String bannerImageUrl = singleData.bannerImageUrl;
                final String bannerClickUrl = singleData.bannerClickUrl;
                // <editor-fold desc="檢查 img & link">
                if ((bannerImageUrl == null) || (bannerImageUrl.trim().length() <= 0))
                    singleData.bannerImageUrl = null;
                else
                    singleData.bannerImageUrl = bannerImageUrl.trim();
                // Both URLs are normalised on the stored item itself: blank or missing becomes
                // null and other values are trimmed, so the item tagged below for the click
                // callback carries the cleaned values.
                if ((bannerClickUrl == null) || (bannerClickUrl.trim().length() <= 0))
                    singleData.bannerClickUrl = null;
                else
                    singleData.bannerClickUrl = bannerClickUrl.trim();
                // </editor-fold>
                // <editor-fold desc="bannerImg">
                if ((singleData.bannerImageUrl != null) && (singleData.bannerImageUrl.length() > 0)) {
                    // A missing image makes the thumbnail INVISIBLE rather than GONE, so the row
                    // keeps its size.
                    vh.get(R.id.iv_thumb).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(singleData.bannerImageUrl).placeholder(R.drawable.placeholder_detail).into((ImageView) vh.get(R.id.iv_thumb));
                } else
                    vh.get(R.id.iv_thumb).setVisibility(View.INVISIBLE);
                // The bound item rides on the clickable root under R.id.tag_data, which lets the
                // click callback tell which promotion was tapped.
                vh.get(R.id.ll_promotion_item_root).setTag(R.id.tag_data, singleData);
                // </editor-fold>
            }
            break;
            default:
                // Rebinding reapplies the height so these rows pick up a value measured after they
                // were created.
                if ((vh.mViewType == ViewType.NoData) || (vh.mViewType == ViewType.Retry)) {
                    final ViewGroup.LayoutParams lp = vh.mParent.getLayoutParams();
                    lp.height = mFixedHeightForLoading;
                    vh.mParent.setLayoutParams(lp);
                }
                // Every non-promotion bind refreshes the footer's login text, but only once a
                // footer view has been built.
                if (mMainFooterView != null)
                    mMainFooterView.setLoginText();
                break;
        }// end of bind data switch
        // <editor-fold desc="determine paging | 判斷分頁">
        if (((mState == State.HasEvent) || (mState == State.FailedLoad)) && (position >= mPromotionList.size()) && (mPromotionList.size() > 0) && !mIsEndOfData && !mIsPaging) {
            mIsPaging = true;
            mCallback.onRequestMoreData();
        }
        // </editor-fold>
    }// end if onBindViewHolder

    @Override
    public final int getItemCount() {
        final int iItemCount;
        // In HasEvent the count is the list plus header and footer, so 10 promotions give 12 rows;
        // every other state shows exactly three rows.
        if (mState == State.HasEvent) {
            // 1 for header
            // 1 for footer
            iItemCount = mPromotionList.size() + 2;
        } else {
            // Loading / No Data / Failed
            iItemCount = 3;// header + (loading/nodata/failed) + footer
        }
        return iItemCount;
    }

    @Override
    public final int getItemViewType(final int position) {
        final int iViewType;
        // Position 0 is the header in every state. In Loading, NoEvent and FailedLoad, position 1
        // is that state's single placeholder row and anything after it is the footer. In HasEvent,
        // positions 1 to size are promotions and size + 1 is the footer, so with 3 items position
        // 4 is the footer.
        if (mState == State.Loading)
            switch (position) {
                case 0:
                    iViewType = ViewType.HEADER;
                    break;
                case 1:
                    iViewType = ViewType.Loading;
                    break;
                default:
                    iViewType = ViewType.Footer;
                    break;
            }
        else if (mState == State.HasEvent)
            if (position != 0)
                iViewType = position > mPromotionList.size() ? ViewType.Footer : ViewType.PROMOTION_ITEM;
            else
                iViewType = ViewType.HEADER;
        else if (mState == State.NoEvent)
            switch (position) {
                case 0:
                    iViewType = ViewType.HEADER;
                    break;
                case 1:
                    iViewType = ViewType.NoData;
                    break;
                default:
                    iViewType = ViewType.Footer;
                    break;
            }
        else if (mState == State.FailedLoad)
            switch (position) {
                case 0:
                    iViewType = ViewType.HEADER;
                    break;
                case 1:
                    iViewType = ViewType.Retry;
                    break;
                default:
                    iViewType = ViewType.Footer;
                    break;
            }
        else if (position != 0)
            iViewType = position > mPromotionList.size() + 1 ? ViewType.Footer : ViewType.PROMOTION_ITEM;
        else
            iViewType = ViewType.HEADER;
        return iViewType;
    }

    /**
     * The no-data and retry rows take the room the list leaves under the header, so that with
     * the footer below them they fill one screen.
     */
    public final void calculateFixedHeightForLoading(final RecyclerView recyclerView) {
        // With a 1600-pixel list and a 400-pixel header the rows get 1200; before the header
        // holder exists, the whole list height is used.
        int height = recyclerView.getHeight();
        if (mHeaderViewHolder != null) {
            height -= mHeaderViewHolder.itemView.getHeight();
        }
        // Zero or negative results, as when the list has not been laid out yet, are ignored, and
        // an unchanged value skips the full refresh.
        if (height > 0 && height != mFixedHeightForLoading) {
            mFixedHeightForLoading = height;
            notifyDataSetChanged();
        }
    }

    /** The screen came back: a page request that was cut off may be made again. */
    public final void onResumeHasBeenCalled() {
        // Only the paging guard is reset and nothing is refreshed, so a new request waits for the
        // next bind that reaches the end.
        mIsPaging = false;
    }

    /** How many promotions are loaded (the pages so far). */
    public final int getTotalPromotion() {
        return mPromotionList.size();
    }

    // <editor-fold desc="Method - Update or Add Data">
    public final void changeState(final int state) {
        // Switching state also reopens paging and refreshes every row, since both the count and
        // the view types depend on mState. The list setters do not notify, so their changes show
        // only after this or another refresh.
        mState = state;
        this.mIsPaging = false;
        this.notifyDataSetChanged();
    }

    public final void setPromotionList(final List<EventDataJSON.ResponseJSON.PromotionListJSON> lstData) {
        // Replaces the whole list and reopens paging. Items are numbered from 0, and unlike
        // addPromotionList no promotion batch is passed to GaWrapper here.
        mPromotionList.clear();
        mIsEndOfData = false;
        int i = 0;
        for (final EventDataJSON.ResponseJSON.PromotionListJSON data : lstData) {
            // Each item's promotion object is built from the item, its index in the full list and
            // the label "Main/Event".
            data.promotion = PromotionData.toPromotion(data, i++, "Main/Event");
            mPromotionList.add(data);
        }
        // A page shorter than ten ends the data: 7 items set mIsEndOfData, while exactly 10 leave
        // it open until a later short or empty page arrives.
        if (lstData.size() < MAX_ITEM_IN_ONE_PAGE)
            mIsEndOfData = true;
    }


    public final void addPromotionList(final List<EventDataJSON.ResponseJSON.PromotionListJSON> lstData) {
        final List<Promotion> GAPromotionList = new ArrayList<Promotion>();
        // Numbering continues from the current size, so a second page of ten gets indexes 10 to 19
        // and each promotion keeps a distinct position.
        int i = mPromotionList.size();
        for (final EventDataJSON.ResponseJSON.PromotionListJSON data : lstData) {
            data.promotion = PromotionData.toPromotion(data, i++, "Main/Event");
            mPromotionList.add(data);
            GAPromotionList.add(data.promotion);
        }
        // Only the newly appended page's promotions are passed, in one call.
        GaWrapper.getInstance().sendEC_InternalPromotion(GAPromotionList);
        // Neither mIsPaging nor the rows are touched here; changeState must follow for the new
        // rows to show and for the next page to become requestable.
        if (lstData.size() < MAX_ITEM_IN_ONE_PAGE)
            mIsEndOfData = true;
    }

    // </editor-fold>

    public interface EventTabAdapterCallback {
        /**
         * Called from onBindViewHolder when the end of the list is reached, at most once until
         * mIsPaging is reset.
         */
        void onRequestMoreData();

        /**
         * Called once for each header holder created.
         */
        void onCreateHeader(final ViewHolder headerViewHolder);

        void onClick(final View v);
    }

    /**
     * View-type codes 0 to 5 in declaration order; they must stay distinct because both switches
     * in onCreateViewHolder and the holder constructor dispatch on them.
     */
    class ViewType {
        public static final int Loading = 0;
        public static final int HEADER = ViewType.Loading + 1;
        public static final int Footer = ViewType.HEADER + 1;
        public static final int PROMOTION_ITEM = ViewType.Footer + 1;
        public static final int NoData = ViewType.PROMOTION_ITEM + 1;
        public static final int Retry = ViewType.NoData + 1;
    }

    /**
     * Values for mState passed to changeState; Loading is the starting state.
     */
    public static final class State {
        public static final int Loading = 1, HasEvent = 2, NoEvent = 3;
        public static final int FailedLoad = 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final String TAG = ViewHolder.class.getSimpleName();
        /**
         * The row's root view; placeholder-row heights are set on its layout params.
         */
        public final View mParent;
        final int mViewType;
        /**
         * Per-row store of the child views registered with putView; get reads from it instead of
         * searching the view tree.
         */
        private final HViewHolder mViewHolder = new HViewHolder();

        public ViewHolder(final View v, final int viewType) {
            super(v);
            mParent = v;
            mViewType = viewType;
            switch (mViewType) {
                case ViewType.PROMOTION_ITEM: {
                    this.putView(R.id.ll_promotion_item_root).setOnClickListener(mOnClickListener);
                    this.putView(R.id.iv_thumb);
                }
                break;
                case ViewType.HEADER: {
                    this.putView(R.id.head_spinner).setOnClickListener(mOnClickListener);
                    this.putView(R.id.tv_show_more).setOnClickListener(mOnClickListener);
                }
                break;
            }
        }// end of constructor

        /**
         * Looks the view up once and stores it only if found; otherwise null is returned, so
         * chaining setOnClickListener relies on the layout containing that id.
         */
        private View putView(final int res) {
            final View oView = mParent.findViewById(res);
            if (oView != null)
                this.mViewHolder.set(oView);
            return oView;
        }

        // <editor-fold desc="findViewById">
        public final View get(final int res) {
            // Views never registered with putView are not searched for here; they come back null
            // with a debug log line.
            final View oView = this.mViewHolder.get(res);
            if (oView == null)
                LogHelper.d(TAG, "get(" + res + "), View res == NULL");
            return oView;
        }// end of findViewById
        // </editor-fold>


    }
}
