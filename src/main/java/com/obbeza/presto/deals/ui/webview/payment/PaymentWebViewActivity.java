/*
 * Hosts the payment web view screen. Static builders pack the URL, title, reference number, back
 * behaviour and caller code into an Intent, and the fragment created for the screen receives all
 * of those extras. A back press either finishes the screen outright or falls through to the
 * default handling. When the activity is finishing, its destruction publishes on the LiveDataBus
 * each event id the caller asked for.
 */
package com.obbeza.presto.deals.ui.webview.payment;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.livedata.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

public class PaymentWebViewActivity extends PaymentWebViewActivityBase {
    @NonNull
    public static Intent getStartIntent(@NonNull Context context, @NonNull String url, @Nullable String title,
                                        String miniAppRefNum, boolean backAsFinish) {
        // The shorter overloads fill in a caller code of 5 and no finish events, then delegate to
        // the full builder.
        return getStartIntent(context, url, title, miniAppRefNum, backAsFinish, 5);
    }

    @NonNull
    public static Intent getStartIntent(@NonNull Context context, @NonNull String url, @Nullable String title,
                                        String miniAppRefNum, boolean backAsFinish, int from) {
        return getStartIntent(context, url, title, miniAppRefNum, backAsFinish, from, null);
    }

    @NonNull
    public static Intent getStartIntent(@NonNull Context context, @NonNull String url, @Nullable String title,
                                        String miniAppRefNum, boolean backAsFinish, List<Integer> publishableEventsOnFinish) {
        return getStartIntent(context, url, title, miniAppRefNum, backAsFinish, 5, publishableEventsOnFinish);
    }

    @NonNull
    public static Intent getStartIntent(@NonNull Context context, @NonNull String url, @Nullable String title,
                                        String miniAppRefNum, boolean backAsFinish, int from, List<Integer> publishableEventsOnFinish) {
        // The "type" extra is always 2 for intents built here.
        Intent intent = new Intent(context, PaymentWebViewActivity.class)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("miniAppRefNum", miniAppRefNum)
                .putExtra("back_as_finish", backAsFinish)
                .putExtra("from", from)
                .putExtra("type", 2);
        if (publishableEventsOnFinish != null) {
            // The list is copied into an ArrayList so that getIntegerArrayListExtra can read it
            // back in onDestroy. A null list leaves the key absent, so nothing is published on
            // finish.
            intent.putExtra("PUBLISHABLE_EVENTS_ON_FINISH", new ArrayList<>(publishableEventsOnFinish));
        }
        return intent;
    }

    private boolean backAsFinish;

    @Override
    public void onBackPressed() {
        if (backAsFinish) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @NonNull
    @Override
    protected Fragment onCreateFragment() {
        // The flag is read here and then used by onBackPressed. It defaults to false when the
        // extra is missing, which keeps the normal back behaviour.
        backAsFinish = getIntent().getBooleanExtra("back_as_finish", false);
        return PaymentWebViewFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Events are published only when the activity is truly finishing, not when it is destroyed
        // and recreated for a configuration change. Each closed screen therefore publishes its
        // events once.
        if (isFinishing()) {
            Intent intent = getIntent();
            if (intent.hasExtra("PUBLISHABLE_EVENTS_ON_FINISH")) {
                ArrayList<Integer> publishableEvents = intent.getIntegerArrayListExtra("PUBLISHABLE_EVENTS_ON_FINISH");

                if (publishableEvents != null && !publishableEvents.isEmpty()) {
                    for (Integer publishableEvent : publishableEvents) {
                        LiveDataBus.publish(publishableEvent, "");
                    }
                }
            }
        }

    }

}
