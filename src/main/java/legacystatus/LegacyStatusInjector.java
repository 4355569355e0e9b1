package legacystatus;

import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;

/**
 * Component hook that injects the members of a LegacyStatusActivity.
 */
public interface LegacyStatusInjector {
  void injectLegacyStatusActivity(LegacyStatusActivity legacyStatusActivity);
}
