/*
 * Holds one opened lucky-money entry (a recipient, a status string and a completed flag) and
 * offers static helpers that fill views. loadPhoto and both setMoneyReceiveDate overloads work
 * only on the view passed in and keep no state. The instance accessors keep the entry's own state,
 * and the photo accessors read and write through the recipient object.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.obbeza.presto.deals.bean.OtherRecipient;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

public class LuckyMoneyOpenedItem
{

	private OtherRecipient otherRecipient;
	private String status;

	private boolean completed;

	/**
	 * Falls back to the bundled default portrait when photo is null or empty, so an entry without
	 * a photo still gets an image loaded.
	 */
	public static void loadPhoto(PucGradientCircleImageView img, String photo)
	{
		Logger.d("avatar url---> " + photo);
		if (TextUtils.isEmpty(photo))
		{
			ImageLoader.load(
				img.getContext(),
				ImageLoader.getDrawableUrl(img.getContext(), R.drawable.default_portrait),
				img
			);
		}
		else
		{
			ImageLoader.load(img.getContext(), photo, img);
		}
	}

	public static void setMoneyReceiveDate(TextView view, String status, long time)
	{
		Context context = view.getContext();
		// A null or empty status leaves the view's text untouched. "Expired" and "NoneLeft" share
		// one label, "Pending" shows the blank string resource, and any other status shows time
		// formatted as a date.
		if (!TextUtils.isEmpty(status))
		{
			switch (status)
			{
				case "Expired":
				case "NoneLeft":
					view.setText(context.getString(R.string.lucky_money_expired));
					break;

				case "Pending":
					view.setText(context.getString(R.string.blank));
					break;

				default:
					view.setText(AppUtils2.getEnglishDate(time));
			}
		}
	}

	public OtherRecipient getOtherRecipient()
	{
		return otherRecipient;
	}

	/**
	 * Delegates to otherRecipient, so setOtherRecipient must have been called first; setPhoto
	 * below has the same requirement.
	 */
	public String getPhoto()
	{
		return otherRecipient.getPhoto();
	}

	public String getStatus()
	{
		return status;
	}

	public boolean isCompleted()
	{
		return completed;
	}

	public void setCompleted(boolean completed)
	{
		this.completed = completed;
	}

	public void setOtherRecipient(OtherRecipient otherRecipient)
	{
		this.otherRecipient = otherRecipient;
	}

	public void setPhoto(String photo)
	{
		this.otherRecipient.setPhoto(photo);
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public static void setMoneyReceiveDate(TextView view, int amount, String msg, boolean isReceived)
	{
		Context context = view.getContext();
		// When received, amount goes through getCorrectAmount into the currency format string.
		// Otherwise msg is shown as it is, and only the too-late message switches the text colour
		// to dark orange.
		if (isReceived)
		{
			view.setText(context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(amount)));
		}
		else
		{
			view.setText(msg);
			if (context.getString(R.string.lucky_money_too_late).equals(msg))
			{
				view.setTextColor(context.getResources().getColor(R.color.dark_orange));
			}
		}
	}

	public interface OnAddFriendClickListener
	{

		void onAddFriendClick(LuckyMoneyOpenedItem item, int position);
	}
}
