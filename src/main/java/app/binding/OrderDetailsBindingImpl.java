/*
 * Turns an order-details view model into the state of a screen of views, with the toolbar's views
 * handled by a nested include binding. The public constructor collects every view into one array
 * with mapBindings. It hands most slots to the parent class and keeps nine in fields here.
 * invalidateAll() and setViewModel() set bits in mDirtyFlags (always under a lock on this) and
 * request a rebind. A later executeBindings() takes a snapshot of those bits, reads the bean and
 * its nested parts from the view model, works out visibilities, and pushes values into the views.
 * It then runs the toolbar's own bindings.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.OrderDetailsBean;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import my.lorlelin.app.R;

/**
 * Binds the order details layout to an OrderDetailsViewModel and forwards binding work to the
 * included toolbar. All UI updates happen in executeBindings(), driven by the bits in mDirtyFlags.
 */
public class OrderDetailsBindingImpl extends OrderDetailsBinding {

    /**
     * Sized for 77 binding slots (indices 0 to 76); setIncludes below records that the root view
     * at slot 0 holds the toolbar include, whose binding lands in slot 37.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(77);
        INCLUDES.setIncludes(0,
            new String[] {"widget_toolbar"},
            new int[] {37},
            new int[] {R.layout.widget_toolbar});
        // Views that are found by id rather than by binding tag get their slots from this map,
        // here slots 38 to 76; slots below 38, other than 37, are located by mapBindings on its
        // own.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_order_details_earned, 38);
        VIEW_ID_MAP.put(R.id.tvLearnMore, 39);
        VIEW_ID_MAP.put(R.id.vw_line_separator_cash_back_title, 40);
        VIEW_ID_MAP.put(R.id.btn_share_deal, 41);
        VIEW_ID_MAP.put(R.id.tv_order_details_redemption_details_title, 42);
        VIEW_ID_MAP.put(R.id.vw_line_separator_redemption_details_title, 43);
        VIEW_ID_MAP.put(R.id.tv_order_details_redemption_date_title, 44);
        VIEW_ID_MAP.put(R.id.vw_line_separator_redemption_date_title, 45);
        VIEW_ID_MAP.put(R.id.tv_order_details_start_date_title, 46);
        VIEW_ID_MAP.put(R.id.vw_line_separator_details_start_date, 47);
        VIEW_ID_MAP.put(R.id.tv_order_details_end_date_title, 48);
        VIEW_ID_MAP.put(R.id.tv_order_details_redemption_outlet_title, 49);
        VIEW_ID_MAP.put(R.id.vw_line_separator_redemption_outlet_title, 50);
        VIEW_ID_MAP.put(R.id.tv_order_details_self_redeem_title, 51);
        VIEW_ID_MAP.put(R.id.tv_order_details_redemption_status_title, 52);
        VIEW_ID_MAP.put(R.id.vw_line_separator_redemption_status_title, 53);
        VIEW_ID_MAP.put(R.id.tv_order_details_status_title, 54);
        VIEW_ID_MAP.put(R.id.vw_line_separator_details_status, 55);
        VIEW_ID_MAP.put(R.id.tv_order_details_redeemed_date_title, 56);
        VIEW_ID_MAP.put(R.id.tv_order_details_title, 57);
        VIEW_ID_MAP.put(R.id.vw_line_separator_details_title, 58);
        VIEW_ID_MAP.put(R.id.tv_order_details_ref_no_title, 59);
        VIEW_ID_MAP.put(R.id.vw_line_separator_details_ref_no, 60);
        VIEW_ID_MAP.put(R.id.tv_order_details_purchased_on_title, 61);
        VIEW_ID_MAP.put(R.id.vw_line_separator_details_purchased_on, 62);
        VIEW_ID_MAP.put(R.id.tv_order_details_order_status_title, 63);
        VIEW_ID_MAP.put(R.id.vw_line_separator_details_order_status, 64);
        VIEW_ID_MAP.put(R.id.tv_order_details_quantity_title, 65);
        VIEW_ID_MAP.put(R.id.vw_line_separator_details_quantity, 66);
        VIEW_ID_MAP.put(R.id.tv_order_details_total_amount_title, 67);
        VIEW_ID_MAP.put(R.id.tv_order_details_gov_tax_msg, 68);
        VIEW_ID_MAP.put(R.id.vw_line_separator_details_total_amount, 69);
        VIEW_ID_MAP.put(R.id.order_details_confirm_redeem, 70);
        VIEW_ID_MAP.put(R.id.tv_order_redeem_order_title, 71);
        VIEW_ID_MAP.put(R.id.vw_line_separator_redeem_order_title, 72);
        VIEW_ID_MAP.put(R.id.tv_order_details_redeem_note, 73);
        VIEW_ID_MAP.put(R.id.order_details_confirm_btn, 74);
        VIEW_ID_MAP.put(R.id.tv_order_details_tnc_title, 75);
        VIEW_ID_MAP.put(R.id.vw_line_separator_tnc_title, 76);
    }

    // views
    private final android.widget.Button confirmButton;
    private final android.widget.TextView dealEndDateText;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout redemptionCodeSection;
    private final android.widget.LinearLayout outletAddressList;
    private final androidx.constraintlayout.widget.ConstraintLayout redemptionOutletSection;
    private final android.widget.TextView redemptionDetailsText;
    private final androidx.constraintlayout.widget.ConstraintLayout redemptionSection;
    private final android.widget.TextView termsAndConditionsText;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces it with 8
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's hierarchy and returns an Object[] of 77 entries, with each
        // view at its slot; the private constructor below relies on those fixed slot positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, INCLUDES, VIEW_ID_MAP));
    }

    private OrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local field ids this binding observes (only id 0, the toolbar, in
        // onFieldChange). The casts must match the real view types at each slot, and their order
        // must match the parent constructor's parameters, or construction fails with a
        // ClassCastException or binds the wrong views.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (app.binding.WidgetToolbarBinding) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[76]
            );
        // Clears the tag that mapBindings used to find each view, for the parent's views here and
        // for the nine kept in fields just below (slots 8, 7, 0, 24, 27, 20, 23, 19, 36).
        this.cardSummary.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[8];
        this.confirmButton.setTag(null);
        this.dealEndDateText = (android.widget.TextView) bindings[7];
        this.dealEndDateText.setTag(null);
        this.imageStatus.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.outletAddressList = (android.widget.LinearLayout) bindings[24];
        this.outletAddressList.setTag(null);
        this.redemptionCodeSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[27];
        this.redemptionCodeSection.setTag(null);
        this.redemptionDetailsText = (android.widget.TextView) bindings[20];
        this.redemptionDetailsText.setTag(null);
        this.redemptionOutletSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.redemptionOutletSection.setTag(null);
        this.redemptionSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.redemptionSection.setTag(null);
        this.termsAndConditionsText = (android.widget.TextView) bindings[36];
        this.termsAndConditionsText.setTag(null);
        this.layoutHeader.setTag(null);
        this.layoutItems.setTag(null);
        this.textPaymentMethod.setTag(null);
        this.buttonContact.setTag(null);
        this.layoutShipping.setTag(null);
        this.textShippingName.setTag(null);
        this.imageBrand.setTag(null);
        this.textOrderNo.setTag(null);
        this.textOrderDate.setTag(null);
        this.textTotal.setTag(null);
        // Registers the toolbar as a contained binding instead of clearing a tag; its bindings are
        // then driven from executeBindings() through executeBindingsOn.
        setContainedBinding(this.includeToolbar);
        this.textValue1.setTag(null);
        this.textValue6.setTag(null);
        this.textValue8.setTag(null);
        this.textValue9.setTag(null);
        this.textValue10.setTag(null);
        this.textValue12.setTag(null);
        this.textValue15.setTag(null);
        this.textValue16.setTag(null);
        this.textValue20.setTag(null);
        this.textValue22.setTag(null);
        this.textValue24.setTag(null);
        this.textValue28.setTag(null);
        this.textValue32.setTag(null);
        this.textValue34.setTag(null);
        this.textValue36.setTag(null);
        this.dividerTop.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later, then
        // invalidateAll() schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: any pending bit 1 or 4 is dropped, which is harmless because
        // bit 8 alone falls within the 0xc mask and rebinds every view.
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        // Invalidates the toolbar too, so a full rebind of this screen also rebinds the toolbar's
        // views.
        includeToolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if the toolbar has pending
        // bindings of its own; the lock matches the one executeBindings() takes when it reads and
        // clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 1; any other fieldId is ignored and returns false. Bit 1 does not
     * fall within the 0xc mask in executeBindings(), so a toolbar change only causes
     * executeBindingsOn(includeToolbar) to run.
     */
    private boolean onChangeToolbar(WidgetToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; no other local field ids exist, so every other
        // value returns false and sets no bits.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.binding.WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar so both bindings observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id it does not handle, so a caller can tell that the variable was
        // not taken; 47 goes to setView and 48 to setViewModel.
        boolean variableSet = true;
        if (47 == variableId) {
            setView((android.view.View) variable);
        }
        else if (48 == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(android.view.View View) {
        // Only stores the value. No dirty bit is set and executeBindings() never reads it, so this triggers no
        // rebinding.
        this.mView = View;
    }

    @Override
    public void setViewModel(OrderDetailsViewModel ViewModel) {
        // The reference is written outside the lock. executeBindings() reads it once into a local,
        // so a view model set during a bind is used on the next pass, which this method's
        // requestRebind schedules.
        this.mViewModel = ViewModel;
        synchronized(this) {
                // Bit 4 alone is enough to select the 0xc block in executeBindings(), which rebinds every view.
                mDirtyFlags |= 4L;
        }
        // Raises change id 48, the same id setVariable routes to this setter, to any observers of
        // this binding before the rebind is requested.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Bits set by another thread while views are
        // being updated stay in mDirtyFlags and cause a later pass, so they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailsViewModel viewModel = this.mViewModel;
        OrderDetailsBean detailsBean = null;
        boolean viewModelIsVoucher = false;
        boolean viewModelIsVoucher1 = false;
        // Both voucher values come from the same getter. The first drives cardSummary,
        // redemptionCodeSection and layoutHeader; the second drives dealEndDateText,
        // confirmButton and dividerTop.
        int viewModelIsVoucherViewGONEViewVISIBLE = 0;
        int viewModelIsVoucherViewGONE = 0;
        java.util.List<OrderDetailsBean.DealOutlet> detailsDealOutlets = null;
        OrderDetailsBean.RedemptionInfo redemptionInfo = null;
        OrderDetailsBean.RedemptionDetail redemptionDetail = null;
        OrderDetailsBean.OrderInfo orderInfo = null;
        OrderDetailsBean.CashBackInfo cashBackInfo = null;
        OrderDetailsBean.DealInfo dealInfo = null;
        OrderDetailsBean.PaymentInfo paymentInfo = null;
        java.lang.String redemptionInfoRedemptionCode = null;
        long redemptionInfoRedemptionEndDateLong = 0;
        long redemptionInfoRedemptionStartDateLong = 0;
        java.lang.String redemptionInfoRedemptionDetails = null;
        boolean redemptionInfoRedeemable = false;
        java.lang.String redemptionDetailRedemptionStatus = null;
        long redemptionDetailRedeemedDateLong = 0;
        boolean redemptionDetailIsPendingRefund = false;
        int orderInfoOrderAmount = 0;
        int orderInfoOrderQuantity = 0;
        java.lang.String orderInfoOrderStatus = null;
        java.lang.String orderInfoOrderRefNum = null;
        long orderInfoTransactionDateLong = 0;
        int cashBackInfoGroupCashBack = 0;
        int cashBackInfoShareCashBack = 0;
        int cashBackInfoClickCashBack = 0;
        int cashBackInfoProductCashBack = 0;
        int dealInfoDealPrice = 0;
        java.lang.String dealInfoDealStatus = null;
        java.lang.String dealInfoDealCoverPhoto = null;
        java.lang.String dealInfoSellerName = null;
        java.lang.String dealInfoDealName = null;
        long dealInfoDealEndDateLong = 0;
        java.lang.String dealInfoDealTNC = null;
        java.util.List paymentInfoPaymentMethods = null;
        boolean detailsDealOutletsEmpty = false;
        boolean detailsDealOutletsEmpty1 = false;
        boolean redemptionInfoRedemptionDetailsIsEmpty = false;
        boolean redemptionDetailRedemptionStatusEqualsFulfilled = false;
        boolean dealInfoDealStatusEqualsEnded = false;
        int redemptionInfoRedemptionDetailsIsEmptyViewGONEViewVISIBLE = 0;
        int detailsDealOutletsEmpty1ViewVISIBLEViewGONE = 0;
        int redemptionDetailRedemptionStatusEqualsFulfilledViewGONEViewVISIBLE = 0;
        int dealInfoDealStatusEqualsEndedViewGONEViewVISIBLE = 0;
        boolean dealInfoDealTNCIsEmpty = false;
        int viewModelIsVoucherViewGONEDealInfoDealStatusEqualsEndedViewGONEViewVISIBLE = 0;
        int dealInfoDealTNCIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xcL) != 0) {
            // With a null view model, both voucher values stay false and detailsBean stays null.
            // Every derived value then keeps its default: nulls, zeros and false. For example, the
            // header and the redemption code section become VISIBLE, and the helpers below receive
            // null strings and zero dates.
            if(viewModel != null) {
                // read viewModel.isVoucher
                viewModelIsVoucher = viewModel.isVoucher();
                // read viewModel.isVoucher
                viewModelIsVoucher1 = viewModel.isVoucher();
                // read viewModel.detailsBean
                detailsBean = viewModel.getDetailsBean();
            }


            // These ORs only change the local copy. Of all the bits added in this block, just 0x40
            // is tested again. It comes from the non-voucher mask 0x50040 and not from 0xa0080,
            // and it decides whether the terms text is checked for emptiness further down.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelIsVoucher) {
                        dirtyFlags |= 0xa0080L;
                }
                else {
                        dirtyFlags |= 0x50040L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelIsVoucher1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read viewModel.isVoucher ? View.GONE : View.VISIBLE
            viewModelIsVoucherViewGONEViewVISIBLE = ((viewModelIsVoucher) ? (View.GONE) : (View.VISIBLE));
            // read viewModel.isVoucher ? View.GONE : View.VISIBLE
            viewModelIsVoucherViewGONE = ((viewModelIsVoucher1) ? (View.GONE) : (View.VISIBLE));

            // A null bean leaves all seven parts null, so each later block that is guarded by a
            // null check is skipped and its values stay at their defaults.
            if(detailsBean != null) {
                // read detailsBean.redemptionInfo
                redemptionInfo = detailsBean.getRedemptionInfo();
                // read detailsBean.redemptionDetail
                redemptionDetail = detailsBean.getRedemptionDetail();
                // read detailsBean.orderInfo
                orderInfo = detailsBean.getOrderInfo();
                // read detailsBean.cashBackInfo
                cashBackInfo = detailsBean.getCashBackInfo();
                // read detailsBean.dealInfo
                dealInfo = detailsBean.getDealInfo();
                // read detailsBean.paymentInfo
                paymentInfo = detailsBean.getPaymentInfo();
                // read detailsBean.dealOutlets
                detailsDealOutlets = detailsBean.getDealOutlets();
            }

            if(redemptionInfo != null) {
                // read redemptionInfo.redemptionCode
                redemptionInfoRedemptionCode = redemptionInfo.getRedemptionCode();
                // read redemptionInfo.redemptionEndDate
                redemptionInfoRedemptionEndDateLong = redemptionInfo.getRedemptionEndDate();
                // read redemptionInfo.redemptionStartDate
                redemptionInfoRedemptionStartDateLong = redemptionInfo.getRedemptionStartDate();
                // read redemptionInfo.redemptionDetails
                redemptionInfoRedemptionDetails = redemptionInfo.getRedemptionDetails();
                // read redemptionInfo.redeemable
                redemptionInfoRedeemable = redemptionInfo.isRedeemable();
            }
            if(redemptionDetail != null) {
                // read redemptionDetail.redemptionStatus
                redemptionDetailRedemptionStatus = redemptionDetail.getRedemptionStatus();
                // read redemptionDetail.redeemedDate
                redemptionDetailRedeemedDateLong = redemptionDetail.getRedeemedDate();
                // read redemptionDetail.isPendingRefund
                redemptionDetailIsPendingRefund = redemptionDetail.isPendingRefund();
            }
            if(orderInfo != null) {
                // read orderInfo.orderAmount
                orderInfoOrderAmount = orderInfo.getOrderAmount();
                // read orderInfo.orderQuantity
                orderInfoOrderQuantity = orderInfo.getOrderQuantity();
                // read orderInfo.orderStatus
                orderInfoOrderStatus = orderInfo.getOrderStatus();
                // read orderInfo.orderRefNum
                orderInfoOrderRefNum = orderInfo.getOrderRefNum();
                // read orderInfo.transactionDate
                orderInfoTransactionDateLong = orderInfo.getTransactionDate();
            }
            if(cashBackInfo != null) {
                // read cashBackInfo.groupCashBack
                cashBackInfoGroupCashBack = cashBackInfo.getGroupCashBack();
                // read cashBackInfo.shareCashBack
                cashBackInfoShareCashBack = cashBackInfo.getShareCashBack();
                // read cashBackInfo.clickCashBack
                cashBackInfoClickCashBack = cashBackInfo.getClickCashBack();
                // read cashBackInfo.productCashBack
                cashBackInfoProductCashBack = cashBackInfo.getProductCashBack();
            }
            if(dealInfo != null) {
                // read dealInfo.dealPrice
                dealInfoDealPrice = dealInfo.getDealPrice();
                // read dealInfo.dealStatus
                dealInfoDealStatus = dealInfo.getDealStatus();
                // read dealInfo.dealCoverPhoto
                dealInfoDealCoverPhoto = dealInfo.getDealCoverPhoto();
                // read dealInfo.sellerName
                dealInfoSellerName = dealInfo.getSellerName();
                // read dealInfo.dealName
                dealInfoDealName = dealInfo.getDealName();
                // read dealInfo.dealEndDate
                dealInfoDealEndDateLong = dealInfo.getDealEndDate();
                // read dealInfo.dealTNC
                dealInfoDealTNC = dealInfo.getDealTNC();
            }
            if(paymentInfo != null) {
                // read paymentInfo.paymentMethods
                paymentInfoPaymentMethods = paymentInfo.getPaymentMethods();
            }
            // read detailsBean.dealOutlets.isEmpty()
            if(detailsDealOutlets != null) {
                // A null outlet list leaves detailsDealOutletsEmpty false, so its negation is
                // true. The outlet section is then shown, and setAddressList receives null. Only a
                // non-null empty list hides the section.
                detailsDealOutletsEmpty = detailsDealOutlets.isEmpty();
            }
            // read TextUtils.isEmpty(redemptionInfo.redemptionDetails)
            redemptionInfoRedemptionDetailsIsEmpty = TextUtils.isEmpty(redemptionInfoRedemptionDetails);
            // read !detailsBean.dealOutlets.isEmpty()
            detailsDealOutletsEmpty1 = !detailsDealOutletsEmpty;

            if((dirtyFlags & 0xcL) != 0) {
                if(redemptionInfoRedemptionDetailsIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(detailsDealOutletsEmpty1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            // read redemptionDetail.redemptionStatus.equals("Fulfilled")
            if(redemptionDetailRedemptionStatus != null) {
                // Case-sensitive exact match: "fulfilled" or " Fulfilled" counts as not fulfilled,
                // which keeps imageStatus, buttonContact, textValue15, textValue34 and textValue36
                // visible.
                redemptionDetailRedemptionStatusEqualsFulfilled = redemptionDetailRedemptionStatus.equals("Fulfilled");
            }

            if((dirtyFlags & 0xcL) != 0) {
                if(redemptionDetailRedemptionStatusEqualsFulfilled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read dealInfo.dealStatus.equals("Ended")
            if(dealInfoDealStatus != null) {
                dealInfoDealStatusEqualsEnded = dealInfoDealStatus.equals("Ended");
            }

            // The mask 0x4000c includes both 0xc bits, so inside this block the test always passes
            // for the same reason as the 0xc checks.
            if((dirtyFlags & 0x4000cL) != 0) {
                if(dealInfoDealStatusEqualsEnded) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read TextUtils.isEmpty(redemptionInfo.redemptionDetails) ? View.GONE : View.VISIBLE
            redemptionInfoRedemptionDetailsIsEmptyViewGONEViewVISIBLE = ((redemptionInfoRedemptionDetailsIsEmpty) ? (View.GONE) : (View.VISIBLE));
            // read !detailsBean.dealOutlets.isEmpty() ? View.VISIBLE : View.GONE
            detailsDealOutletsEmpty1ViewVISIBLEViewGONE = ((detailsDealOutletsEmpty1) ? (View.VISIBLE) : (View.GONE));
            // read redemptionDetail.redemptionStatus.equals("Fulfilled") ? View.GONE : View.VISIBLE
            redemptionDetailRedemptionStatusEqualsFulfilledViewGONEViewVISIBLE = ((redemptionDetailRedemptionStatusEqualsFulfilled) ? (View.GONE) : (View.VISIBLE));
            // read dealInfo.dealStatus.equals("Ended") ? View.GONE : View.VISIBLE
            dealInfoDealStatusEqualsEndedViewGONEViewVISIBLE = ((dealInfoDealStatusEqualsEnded) ? (View.GONE) : (View.VISIBLE));
        }


        // Runs only on the non-voucher path, the only one that sets 0x40. Example: isVoucher false
        // with dealTNC null sets 0x40, so isEmpty(null) gives true and layoutShipping is hidden;
        // with dealTNC "x" it gives false and layoutShipping is shown.
        if ((dirtyFlags & 0x40L) != 0) {
            // read TextUtils.isEmpty(dealInfo.dealTNC)
            dealInfoDealTNCIsEmpty = TextUtils.isEmpty(dealInfoDealTNC);
        }


        // Example: not a voucher and dealStatus "Ended" gives GONE; not a voucher and any other
        // status, or null, gives VISIBLE; a voucher gives GONE whatever the status.
        if ((dirtyFlags & 0xcL) != 0) {
            // read viewModel.isVoucher ? View.GONE : (dealInfo.dealStatus.equals("Ended") ? View.GONE : View.VISIBLE)
            viewModelIsVoucherViewGONEDealInfoDealStatusEqualsEndedViewGONEViewVISIBLE = ((viewModelIsVoucher) ? (View.GONE) : (dealInfoDealStatusEqualsEndedViewGONEViewVISIBLE));
            // a voucher is treated as having no terms
            if(viewModelIsVoucher) {
                // On the voucher path the emptiness check above was skipped, so this assignment is
                // what hides layoutShipping for vouchers, even when dealTNC has text.
                dealInfoDealTNCIsEmpty = true;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dealInfoDealTNCIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Computed inside this block because it depends on both the optional emptiness check
            // and the voucher override; outside a 0xc pass it would stay 0, which is VISIBLE.
            dealInfoDealTNCIsEmptyViewGONEViewVISIBLE = ((dealInfoDealTNCIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Every view is written in this one block. Helpers on OrderDetailsViewModel get raw
            // values that may be null or zero when the bean or a part of it was missing, so each
            // must handle those inputs.
            this.cardSummary.setVisibility(viewModelIsVoucherViewGONEDealInfoDealStatusEqualsEndedViewGONEViewVISIBLE);
            this.imageStatus.setVisibility(redemptionDetailRedemptionStatusEqualsFulfilledViewGONEViewVISIBLE);
            // imageStatus gets its visibility from the redemption status but its image from the
            // code helper; the two are set independently.
            OrderDetailsViewModel.getQRCode(this.imageStatus, redemptionInfoRedemptionCode);
            this.redemptionSection.setVisibility(redemptionInfoRedemptionDetailsIsEmptyViewGONEViewVISIBLE);
            OrderDetailsViewModel.getRedemptionDetails(this.redemptionDetailsText, redemptionInfoRedemptionDetails);
            this.redemptionOutletSection.setVisibility(detailsDealOutletsEmpty1ViewVISIBLEViewGONE);
            OrderDetailsViewModel.setAddressList(this.outletAddressList, R.layout.item_order_details_outlet_address, detailsDealOutlets);
            this.redemptionCodeSection.setVisibility(viewModelIsVoucherViewGONEViewVISIBLE);
            OrderDetailsViewModel.getRedemptionDetails(this.termsAndConditionsText, dealInfoDealTNC);
            this.dealEndDateText.setVisibility(viewModelIsVoucherViewGONE);
            // Visibility comes from the second voucher value, while the end-date helper also
            // receives the deal status, so the text may depend on status even when the view is
            // visible.
            OrderDetailsViewModel.getEndDate(this.dealEndDateText, dealInfoDealEndDateLong, dealInfoDealStatus);
            this.confirmButton.setVisibility(viewModelIsVoucherViewGONE);
            this.layoutHeader.setVisibility(viewModelIsVoucherViewGONEViewVISIBLE);
            // layoutItems is given to the helper with no visibility set here; what it shows
            // depends only on the redeemable flag, the start date and the status passed in.
            OrderDetailsViewModel.setRedemptionSection(this.layoutItems, redemptionInfoRedeemable, redemptionInfoRedemptionStartDateLong, redemptionDetailRedemptionStatus);
            OrderDetailsViewModel.getBoughtAmount(this.textPaymentMethod, orderInfoOrderQuantity);
            this.buttonContact.setVisibility(redemptionDetailRedemptionStatusEqualsFulfilledViewGONEViewVISIBLE);
            // buttonContact has its visibility set from the status on the line above and is then
            // handed to the helper with the end and start dates.
            OrderDetailsViewModel.setSelfRedeemBtn(this.buttonContact, redemptionInfoRedemptionEndDateLong, redemptionInfoRedemptionStartDateLong);
            this.layoutShipping.setVisibility(dealInfoDealTNCIsEmptyViewGONEViewVISIBLE);
            // All four cash-back amounts, the quantity and the deal status go to one helper. With
            // a null cashBackInfo all four arrive as 0.
            OrderDetailsViewModel.setTotalEarnedCashBack(this.textShippingName, orderInfoOrderQuantity, cashBackInfoProductCashBack, cashBackInfoGroupCashBack, cashBackInfoShareCashBack, cashBackInfoClickCashBack, dealInfoDealStatus);
            OrderDetailsViewModel.getCoverPhoto(this.imageBrand, dealInfoDealCoverPhoto);
            TextViewBindingAdapter.setText(this.textOrderNo, dealInfoSellerName);
            OrderDetailsViewModel.getDealPrice(this.textOrderDate, dealInfoDealPrice);
            TextViewBindingAdapter.setText(this.textTotal, dealInfoDealName);
            // textValue1 is tied only to the Ended check and not to the voucher flag, unlike
            // cardSummary, which combines both.
            this.textValue1.setVisibility(dealInfoDealStatusEqualsEndedViewGONEViewVISIBLE);
            OrderDetailsViewModel.setOrderStatus(this.textValue6, redemptionDetailIsPendingRefund, orderInfoOrderStatus);
            OrderDetailsViewModel.setPaymentAmountText(this.textValue8, paymentInfoPaymentMethods);
            OrderDetailsViewModel.setPaymentTypeText(this.textValue9, paymentInfoPaymentMethods);
            // The same date helper formats the transaction date here and the redeemed date two
            // views below. When redemptionDetail is null the second call gets 0.
            OrderDetailsViewModel.getPurchaseOn(this.textValue10, orderInfoTransactionDateLong);
            OrderDetailsViewModel.getQuantity(this.textValue12, orderInfoOrderQuantity);
            this.textValue15.setVisibility(redemptionDetailRedemptionStatusEqualsFulfilledViewGONEViewVISIBLE);
            // textValue15 is filled even when the Fulfilled status has just hidden it, so its text
            // is current if the status later changes.
            OrderDetailsViewModel.getRedemptionEndDate(this.textValue15, redemptionInfoRedemptionEndDateLong, redemptionInfoRedemptionStartDateLong);
            OrderDetailsViewModel.getPurchaseOn(this.textValue16, redemptionDetailRedeemedDateLong);
            OrderDetailsViewModel.setRedemptionEndDate(this.textValue20, redemptionInfoRedemptionEndDateLong);
            OrderDetailsViewModel.setRedemptionStartDate(this.textValue22, redemptionInfoRedemptionStartDateLong);
            TextViewBindingAdapter.setText(this.textValue24, orderInfoOrderRefNum);
            OrderDetailsViewModel.setRedemptionStatus(this.textValue28, redemptionDetailRedemptionStatus);
            // getDealPrice also formats the order amount here, so changing that helper affects
            // both the deal price and the order total.
            OrderDetailsViewModel.getDealPrice(this.textValue32, orderInfoOrderAmount);
            TextViewBindingAdapter.setText(this.textValue34, redemptionInfoRedemptionCode);
            // textValue34 and textValue36 follow the same Fulfilled rule as imageStatus and
            // buttonContact; the code text is still set before the view is hidden.
            this.textValue34.setVisibility(redemptionDetailRedemptionStatusEqualsFulfilledViewGONEViewVISIBLE);
            this.textValue36.setVisibility(redemptionDetailRedemptionStatusEqualsFulfilledViewGONEViewVISIBLE);
            // dividerTop, dealEndDateText and confirmButton share the second voucher value, so all
            // three hide together for a voucher.
            this.dividerTop.setVisibility(viewModelIsVoucherViewGONE);
        }
        // Runs on every pass, outside the flag checks. A toolbar-only change (bit 1, outside 0xc)
        // reaches the toolbar this way without rebinding any view above.
        executeBindingsOn(includeToolbar);
    }
}
