/*
 * Holds the display values of one inbox row as a data-binding observable and supplies static
 * helpers that fill a TextView or ImageView from a message type, an amount or a date string. The
 * values are either copied in one step from an InboxMessage by setRevampItemInbox or set field by
 * field. Equality and hashing depend only on that source message. Each static helper picks its
 * text, color or icon by comparing the message type against fixed type strings.
 */
package com.obbeza.presto.deals.ui.inbox;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.obbeza.presto.deals.utils.AppUtils2;

import java.util.Objects;

import inbox.InboxMessage;

import my.lorlelin.app.R;

public class InboxItem extends BaseObservable {
    private String msgBody;
    private String msgType;
    private String title;
    private String transferDate;
    private long transferAmount;
    private boolean msgRead;
    /**
     * Source message the display fields are copied from; equals and hashCode use only this
     * reference's equality.
     */
    private InboxMessage revampItemInbox;
    private InboxItemClickListener itemClickListener;

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public boolean isMsgRead() {
        return msgRead;
    }

    public void setMsgRead(boolean msgRead) {
        this.msgRead = msgRead;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public InboxMessage getRevampItemInbox() {
        return revampItemInbox;
    }

    /**
     * Copies five display fields from the message, but transferAmount keeps whatever it held
     * before (0 on a new item). A null message throws NullPointerException at the first getter
     * call.
     */
    public void setRevampItemInbox(InboxMessage revampItemInbox) {
        this.revampItemInbox = revampItemInbox;
        msgType = revampItemInbox.getMsgType();
        title = revampItemInbox.getMsgTitle();
        transferDate = revampItemInbox.getCreatedDate();
        msgRead = revampItemInbox.isRead();
        msgBody = revampItemInbox.getMsgBody();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(long transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public void SetOnInboxItemClick(InboxItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InboxItem inboxItem = (InboxItem) o;
        // Two items are equal when their source messages are equal, even if title, amount or read
        // state differ; hashCode hashes the same message so the two stay consistent.
        return getRevampItemInbox().equals(inboxItem.getRevampItemInbox());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getRevampItemInbox());
    }

    public interface InboxItemClickListener {
        void onInboxItemClick(InboxItem item, int position);
    }

    /**
     * For "LuckyMoney" or "Standard" the title and body are joined by a newline, e.g. "Hi" and
     * "Body" show as "Hi\nBody". Any other type, null included, shows only the title.
     */
    public static void setTitle(TextView textView, String messageType, String msgTitle, String msgBody) {
        if ("LuckyMoney".equals(messageType) || "Standard".equals(messageType)) {
            textView.setText(msgTitle + "\n" + msgBody);
        } else {
            textView.setText(msgTitle);
        }
    }

    /**
     * Label and color come from the type first: the four received or send types show the receive
     * label in gray, and the two requested types show the request label in gray. Other types go by
     * sign: -500 shows the request label in the primary color with getCorrectAmount(500), while 0
     * or 500 shows the receive label in green. A null messageType throws.
     */
    public static void textColor(TextView textView, String messageType, long amount) {
        Context mContext = textView.getContext();

        if (messageType.equals("RLuckyMoneyReceived") || messageType.equals("RTransferReceived")
                || messageType.equals("RSendCollectReq") || messageType.equals("RSendSplitBillReq")) {
            textView.setText(AppUtils2.getAlignTopPriceSpannableString(mContext,
                    mContext.getString(R.string.app_rm_receive), R.color.puc_gray_body,
                    10, AppUtils2.getCorrectAmount(amount), R.color.puc_gray_body, 24));
        } else if (messageType.equals("RCollectRequested") || messageType.equals("RSplitBillRequested")) {
            textView.setText(AppUtils2.getAlignTopPriceSpannableString(mContext,
                    mContext.getString(R.string.app_rm_request), R.color.puc_gray_body,
                    10, AppUtils2.getCorrectAmount(amount), R.color.puc_gray_body, 24));
        } else {
            if (amount < 0) {
                textView.setText(AppUtils2.getAlignTopPriceSpannableString(mContext,
                        mContext.getString(R.string.app_rm_request), R.color.colorPrimary,
                        10, AppUtils2.getCorrectAmount(Math.abs(amount)), R.color.colorPrimary, 24));
            } else {
                textView.setText(AppUtils2.getAlignTopPriceSpannableString(mContext,
                        mContext.getString(R.string.app_rm_receive), R.color.puc_green_text,
                        10, AppUtils2.getCorrectAmount(Math.abs(amount)), R.color.puc_green_text, 24));
            }
        }
        // The text is set before this check, but a zero amount then hides the view.
        if (Math.abs(amount) == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public static void setItemName(TextView textName, String msgType, String senderName) {
        Context mContext = textName.getContext();
        // Only the two received types set text. Any other type leaves the view's existing text in
        // place.
        if (msgType.equals("RLuckyMoneyReceived"))
            textName.setText(mContext.getString(R.string.inbox_lucky_money_sender_msg, senderName));
        else if (msgType.equals("RTransferReceived"))
            textName.setText(mContext.getString(R.string.inbox_transfer_money_sender_msg, senderName));
    }

    /**
     * Matching ignores case; an unmatched type leaves the current image unchanged.
     */
    public static void loadImage(ImageView iconImage, String messageType) {
        // drawable resource ids of the message type icons
        if (messageType.equalsIgnoreCase("Standard")) {
            iconImage.setImageResource(R.drawable.ic_inbox_standard);
        } else if (messageType.equalsIgnoreCase("Promotion")) {
            iconImage.setImageResource(R.drawable.ic_inbox_promotion);
        } else if (messageType.equalsIgnoreCase("Update")) {
            iconImage.setImageResource(R.drawable.ic_inbox_update);
        } else if (messageType.equalsIgnoreCase("LuckyMoney")) {
            iconImage.setImageResource(R.drawable.ic_inbox_lucky_money);
        } else if (messageType.equalsIgnoreCase("OutstandingPayment")) {
            iconImage.setImageResource(R.drawable.ic_outstanding_payment);
        }
    }

    public static void getDate(TextView date, String unixTime) {
        // A value without "/" is parsed as a number and formatted by getEnglishDate, so a
        // non-numeric value without a slash throws NumberFormatException. A value containing "/"
        // is shown as it is.
        if (!unixTime.contains("/")) {
            date.setText(AppUtils2.getEnglishDate(Long.valueOf(unixTime)));
        } else {
            date.setText(unixTime);
        }
    }
}
