/*
 * Injection contract that receives an InboxFragment to fill its fields.
 */
package inbox;

import com.obbeza.presto.deals.ui.inbox.InboxFragment;

public interface InboxFragmentInjector {
    void injectInboxFragment(InboxFragment fragment);
}
