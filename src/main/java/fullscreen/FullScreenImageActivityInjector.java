/*
 * Hilt injection entry point that supplies a FullScreenImageActivity with its dependencies.
 */
package fullscreen;

import com.obbeza.presto.deals.ui.friends.fullscreenimage.FullScreenImageActivity;

public interface FullScreenImageActivityInjector {
    void injectFullScreenImageActivity(FullScreenImageActivity activity);
}
