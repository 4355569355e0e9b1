/*
 * Injection contract that receives an InboxContainerActivity to fill its fields.
 */
package inbox;

import com.obbeza.presto.deals.ui.inbox.InboxContainerActivity;

public interface InboxContainerActivityInjector {
    void injectInboxContainerActivity(InboxContainerActivity activity);
}
