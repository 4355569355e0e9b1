/*
 * Sync adapter for the account that only logs when it is created and when a sync runs.
 * onPerformSync reads nothing and records nothing in syncResult, so each sync ends with no
 * changes.
 */
package account;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.obbeza.presto.deals.utils.Logger;

public class SyncAdapter extends AbstractThreadedSyncAdapter {

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        Logger.i("Sync Adapter created");
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Logger.i("Sync Adapter called");
    }
}
