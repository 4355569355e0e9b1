package scan.di;

import com.obbeza.presto.deals.ui.scanner.ScanFragment;

/**
 * Injects dependencies into {@link ScanFragment}.
 */
public interface ScanFragmentInjector {
    /**
     * Injects dependencies into this Fragment instance.
     * @param fragment The target instance.
     */
    void injectScanFragment(ScanFragment fragment);
}
