package scan.di;

import com.obbeza.presto.deals.ui.scanner.ScanActivity;

/**
 * Injects dependencies into {@link ScanActivity}.
 */
public interface ScanActivityInjector {
    /**
     * Injects dependencies into the given activity.
     * @param scanActivity The target instance.
     */
    void injectScanActivity(ScanActivity scanActivity);
}
