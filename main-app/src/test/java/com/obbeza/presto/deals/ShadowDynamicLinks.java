package com.obbeza.presto.deals;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Play services behind Firebase Dynamic Links (the served library's
 * FirebaseDynamicLinks implementation, internal class zze of firebase-dynamic-links 18.0.0), which
 * Robolectric lacks: there the lookup fails ("DynamicLinks.API is not available on this device"), so
 * the screens that ask it never go on to their own handling. The stand-in backend issues no dynamic
 * links, so the lookup answers as a device does for an intent that carries none: no pending link.
 * Registered for all app tests in robolectric.properties.
 */
@Implements(className = "com.google.firebase.dynamiclinks.internal.zze")
public class ShadowDynamicLinks {

    /** Set by a test whose start comes from a dynamic link: the next lookup answers when the test completes it. */
    public static TaskCompletionSource<PendingDynamicLinkData> next;

    @Implementation
    protected Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        TaskCompletionSource<PendingDynamicLinkData> pending = next;
        next = null;
        return pending != null ? pending.getTask() : Tasks.forResult(null);
    }
}
