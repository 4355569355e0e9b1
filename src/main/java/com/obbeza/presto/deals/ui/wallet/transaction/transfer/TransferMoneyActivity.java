/*
 * Chooses and builds the amount-entry screen for a money transfer and gates it behind profile
 * setup. onCreateFragment picks EnterMoneyFragment or EnterLuckyMoneyFragment from the "type"
 * extra. It hands that fragment a bundle from one of two sources: a contact VIEW intent, resolved
 * to a stored Friend through the contact's phone number and friendsDb, or the "bundle" extra set
 * by getStartIntent. onCreate asks completeProfileTool to check mobile-number setup and then
 * transaction-PIN setup. Results come back through onActivityResult and the two callbacks, and
 * both fields are assigned by the members injector rather than by this class.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;

import app.completeprofile.CompleteProfileLauncher;
import app.objectbox.FriendDao;

import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyFragment;
import com.obbeza.presto.deals.utils.Logger;

public class TransferMoneyActivity extends TransferMoneyBaseActivity implements CompleteProfileLauncher.CompleteProfileCallback {

    FriendDao friendsDb;
    CompleteProfileLauncher completeProfileTool;

    @Override
    protected Fragment onCreateFragment() {
        Bundle bundle;
        // A contact VIEW intent takes priority; the "bundle" extra is used only when that lookup
        // returns null.
        if (getSelectedFriendBundle() != null) {
            bundle = getSelectedFriendBundle();
        } else {
            bundle = getIntent().getBundleExtra("bundle");
        }

        // A missing "type" extra defaults to 1, the plain money screen; any value other than 1 or
        // 2 throws.
        switch (getIntent().getIntExtra("type", 1)) {
            case 1:
                return EnterMoneyFragment.newInstance(bundle);
            case 2:
                return EnterLuckyMoneyFragment.newInstance(bundle);
            default:
                throw new IllegalArgumentException("Invalid transfer type");
        }
    }

    /**
     * Returns "" when the query yields no cursor or no rows, or when any exception is thrown, so
     * callers get a non-null string on every path.
     */
    private String getContactPhoneNumber(Uri contactData) {
        String contactNumber = "";
        Cursor cursor = null;
        try {
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME};

            cursor = getContentResolver().query(contactData, projection, null, null, null);

            if(cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                // Reads whichever column the cursor lists first, which for this projection is
                // expected to be the phone number.
                contactNumber = cursor.getString(cursor.getColumnIndex(cursor.getColumnNames()[0]));
            }
        } catch (Exception e) {
            Logger.e("Failed to get phone number " + e);
        } finally {
            // Closing in finally releases the cursor on every path, including the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return contactNumber;
    }

    private Bundle getSelectedFriendBundle() {
        Intent intent = getIntent();
        // getType() is null for intents without a MIME type, which ends the check at once and
        // returns null.
        if (intent != null && intent.getType() != null) {
            // For a type like "vnd.android.cursor.item/x" this gives two parts with "x" second; a
            // type with no slash yields one part and is rejected below.
            String parts[] = intent.getType().split("/");

            if (parts.length > 1 && "my.lorlelin.app.acc.account".equals(parts[1])
                    && Intent.ACTION_VIEW.equals(intent.getAction())) {
                String number = getContactPhoneNumber(intent.getData());
                // Whatever the lookup returns is stored under "selectedFriend" without any check.
                Friend friend = friendsDb.getFriendByMobileNum(number);
                Bundle bundle = new Bundle();
                bundle.putParcelable("selectedFriend", friend);
                return bundle;
            }
        }
        return null;
    }

    private boolean checkForCompleteProfile(CompleteProfileSetupType type){
        return completeProfileTool.checkAndLaunchCompleteProfileFlow(this, this, this, null, type);
    }

    /**
     * requestType must be 1 (money) or 2 (lucky money) for onCreateFragment to build a screen;
     * params is passed through as the "bundle" extra.
     */
    public static Intent getStartIntent(Context context, int requestType, Bundle params) {
        Intent intent = new Intent(context, TransferMoneyActivity.class);
        intent.putExtra("type", requestType);
        intent.putExtra("bundle", params);

        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also handed to completeProfileTool after the
        // superclass has seen it.
        completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType type) {
        // Only a failed mobile-number setup closes the screen; a failed transaction-PIN setup
        // leaves it open.
        if(type == CompleteProfileSetupType.SETUP_MOBILE_NUM)
            finish();
    }

    @Override
    public void onCompleteProfileSuccess() {
        // nothing to do
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // check if mobile num set up is complete
        if(checkForCompleteProfile(CompleteProfileSetupType.SETUP_MOBILE_NUM)){
            // check if txn pin is set up
            checkForCompleteProfile(CompleteProfileSetupType.SETUP_TXN_PIN);
        }

    }
}
