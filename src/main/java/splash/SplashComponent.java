/*
 * Injection contract with one method that fills a SplashActivity.
 */
package splash;

import com.obbeza.presto.deals.ui.splash.SplashActivity;

public interface SplashComponent {
    void injectSplashActivity(SplashActivity splashActivity);
}
