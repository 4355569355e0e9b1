/*
 * Declares the single injection entry point for an InboxDetailActivity instance.
 */
package app.inbox;

import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailActivity;

public interface InboxDetailInjector {
    void injectInboxDetailActivity(InboxDetailActivity injectedInstance);
}
