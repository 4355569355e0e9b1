/*
 * Hilt injection entry point that supplies a FullScreenImageFragment with its dependencies.
 */
package fullscreen;

public interface FullScreenImageFragmentInjector {
    void injectFullScreenImageFragment(FullScreenImageFragment fragment);
}
