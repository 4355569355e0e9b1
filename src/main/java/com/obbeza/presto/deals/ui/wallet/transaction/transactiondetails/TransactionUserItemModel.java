/*
 * Holds one row of the transaction-details people list for data binding, plus the static binding
 * adapters the row layout uses. setRecipient or setOtherRecipient copies the amount, photo, name,
 * status, date and contact fields out of a bean. For OtherRecipient, the previously set type
 * decides which bean getters are read. The adapters then choose visibility and text for each view
 * from the status string. "Completed" shows the amount and date and hides the status. "Pending" or
 * "Declined" shows the raw status. Any other status counts as expired.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.obbeza.presto.deals.bean.OtherRecipient;
import com.obbeza.presto.deals.bean.Recipient;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

/**
 * The setters assign fields without calling notifyPropertyChanged, so bound views pick up values
 * when the whole model is bound again.
 */
public class TransactionUserItemModel extends BaseObservable{

    @Bindable
    private String itemUserPhoto;
    @Bindable
    private String itemUserName;
    @Bindable
    private String itemDate;
    @Bindable
    private String itemStatus;
    @Bindable
    private String itemAmount;
    @Bindable
    private String itemFriendRequestStatus;
    @Bindable
    private String itemMobileNum;
    @Bindable
    private String itemAccountRefNum;
    @Bindable
    private boolean hasCover;
    @Bindable
    private boolean lastItem;

    /**
     * Transaction type string. setOtherRecipient switches on it, so it must be set first:
     * switching on a null string throws NullPointerException.
     */
    private String type;
    private Recipient recipient;
    private OtherRecipient otherRecipient;

    /**
     * Implemented by the list's owner. TransactionUsersAdapter calls it when a row's action button
     * is clicked, passing the row's model and its current adapter position.
     */
    public interface OnAddFriendClickListener {
        void onAddFriendClick(TransactionUserItemModel itemModel, int position);
    }

    /**
     * Both attributes feed one call. The cover flag is only ever turned on here, and a false value
     * leaves the view's existing cover state unchanged.
     */
    @BindingAdapter({"transactionUserPhoto", "coverUserPhoto"})
    public static void loadImage(ImageView image, String href, boolean hasCover) {
        // Only non-empty hrefs that AppUtils2.isPhotoUrl accepts are checked for an http prefix;
        // all other hrefs, empty ones included, load unchanged.
        if (!TextUtils.isEmpty(href) && AppUtils2.isPhotoUrl(href)) {
            // A relative path gets a fixed base URL in front. For example, "a/b.jpg" becomes that
            // base followed by "a/b.jpg".
            if (!href.startsWith("http")) {
                String mCorrectUrl = "https://lips-web.example/lips/" + href;
                ImageLoader.load(image.getContext(), mCorrectUrl, image);
            } else {
                ImageLoader.load(image.getContext(), href, image);
            }
        } else {
            ImageLoader.load(image.getContext(), href, image);
        }

        // The cast needs the bound ImageView to be a PucGradientCircleImageView whenever hasCover
        // is true; any other view type throws ClassCastException.
        if (hasCover) {
            ((PucGradientCircleImageView) image).setHasCover(true);
        }
    }

    @BindingAdapter({"txnStatusForDate", "txnType"})
    public static void setDate(TextView view, String status, String type) {
        Context context = view.getContext();
        // A completed transaction shows the view with whatever text it already has. status must
        // not be null, and the type is only read when the status is not completed.
        if (status.equals("Completed")) {
            view.setVisibility(View.VISIBLE);
        } else {
            // Lucky money and transfer types, each with or without an H or T prefix, choose
            // between hiding the date and showing an expired message.
            switch (type) {
                case "HLuckyMoneyReceived":
                case "TLuckyMoneyReceived":
                case "LuckyMoneyReceived":
                case "HLuckyMoney":
                case "TLuckyMoney":
                case "LuckyMoney":
                    // Pending or declined hides the date. Any other status, for example "Expired",
                    // shows the type's expired message instead.
                    if (status.equals("Pending") || status.equals("Declined")) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                        view.setText(context.getString(R.string.transaction_details_lucky_money_expired));
                    }
                    break;
                case "HTransfer":
                case "TTransfer":
                case "Transfer":
                    if (status.equals("Pending") || status.equals("Declined")) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                        view.setText(context.getString(R.string.transaction_details_money_transfer_expired));
                    }
                    break;
                // Unlisted types hide the view when the status is not completed.
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Mirrors setAmount: the status line is hidden exactly when the amount is shown.
     */
    @BindingAdapter("txnStatusForAmount")
    public static void setStatus(TextView view, String status) {
        Context context = view.getContext();
        if (status.equals("Completed")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // Pending or declined is shown as the raw status string, keeping the view's current
            // text color.
            if (status.equals("Pending") || status.equals("Declined")) {
                view.setText(status);
            } else {
                // Any other status shows the too-late message and turns the text orange. Nothing
                // sets the color back, so a reused view keeps the orange color.
                view.setText(view.getContext().getString(R.string.lucky_money_too_late));
                view.setTextColor(context.getResources().getColor(R.color.primary_orange));
            }
        }
    }

    @BindingAdapter({"txnStatus", "txnAmount"})
    public static void setAmount(TextView view, String status, String amount) {
        Context context = view.getContext();
        if (status.equals("Completed")) {
            // The amount is passed as the format argument of the app_currency string resource.
            String amountVal = context.getString(R.string.app_currency, amount);
            view.setVisibility(View.VISIBLE);
            view.setText(amountVal);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public String getItemUserPhoto() {
        return itemUserPhoto;
    }

    public void setItemUserPhoto(String itemUserPhoto) {
        this.itemUserPhoto = itemUserPhoto;
    }

    public String getItemUserName() {
        return itemUserName;
    }

    public void setItemUserName(String itemUserName) {
        this.itemUserName = itemUserName;
    }

    public String getItemDate() {
        return itemDate;
    }

    public void setItemDate(String itemDate) {
        this.itemDate = itemDate;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public boolean isHasCover() {
        return hasCover;
    }

    public void setHasCover(boolean hasCover) {
        this.hasCover = hasCover;
    }

    public String getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(String itemAmount) {
        this.itemAmount = itemAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemFriendRequestStatus() {
        return itemFriendRequestStatus;
    }

    public void setItemFriendRequestStatus(String itemFriendRequestStatus) {
        this.itemFriendRequestStatus = itemFriendRequestStatus;
    }

    public Recipient getRecipient() {
        return recipient;
    }

    /**
     * Copies display fields from a Recipient. The amount goes through AppUtils2.getCorrectAmount
     * and the completion date through AppUtils2.getEnglishDate. The request status must not be
     * null because equals is called on it.
     */
    public void setRecipient(Recipient data) {
        this.recipient = data;
        setItemAmount(AppUtils2.getCorrectAmount(data.getPaidAmount()));
        setItemUserPhoto(data.getAvatarPath());
        setItemUserName(data.getNickName());
        setItemStatus(data.getRequestStatus());
        setItemDate(AppUtils2.getEnglishDate(data.getTxnCompletedDate()));
        // The cover is only ever set here, never cleared, so reusing one model for a later
        // non-pending recipient keeps the cover.
        if (data.getRequestStatus().equals("Pending")) {
            setHasCover(true);
        }
        setItemFriendRequestStatus(data.getFriendRequestStatus());
        setItemMobileNum(data.getMobileNum());
    }

    public OtherRecipient getOtherRecipient() {
        return otherRecipient;
    }

    /**
     * Status and date come from the same getters for every type. The amount and contact fields
     * depend on type.
     */
    public void setOtherRecipient(OtherRecipient data) {
        this.otherRecipient = data;
        setItemStatus(data.getRecordStatus());
        setItemDate(AppUtils2.getEnglishDate(data.getTxnCompletedDate()));
        if (data.getRecordStatus().equals("Pending")) {
            setHasCover(true);
        }
        // For lucky money (not the Received variants) and transfers, the recipient-side getters
        // are read.
        switch (type) {
            case "TLuckyMoney":
            case "HLuckyMoney":
            case "LuckyMoney":
            case "HTransfer":
            case "TTransfer":
            case "Transfer":
                setItemAmount(AppUtils2.getCorrectAmount(data.getTransferAmount()));
                setItemUserPhoto(data.getRecipientPhoto());
                setItemUserName(data.getRecipientName());
                setItemFriendRequestStatus(data.getRecipientFriendRequestStatus());
                setItemMobileNum(data.getRecipientMobileNum());
                setItemAccountRefNum(data.getRecipientAccountRefNum());
                break;
            // Every other type, including the LuckyMoneyReceived variants, reads the bean's own
            // amount, photo, name and contact getters.
            default:
                setItemAmount(AppUtils2.getCorrectAmount(data.getAmount()));
                setItemUserPhoto(data.getPhoto());
                setItemUserName(data.getName());
                setItemFriendRequestStatus(data.getFriendRequestStatus());
                setItemMobileNum(data.getMobileNum());
                setItemAccountRefNum(data.getAccountRefNum());
                break;
        }
    }

    public String getItemMobileNum() {
        return itemMobileNum;
    }

    public void setItemMobileNum(String itemMobileNum) {
        this.itemMobileNum = itemMobileNum;
    }

    public String getItemAccountRefNum() {
        return itemAccountRefNum;
    }

    public void setItemAccountRefNum(String itemAccountRefNum) {
        this.itemAccountRefNum = itemAccountRefNum;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }


}
