/*
 * Shared singleton Runnable whose run does nothing, usable as a placeholder action.
 */
package app.concurrent;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    private NoOpRunnable() {
    }

    @Override
    public final void run() {
    }
}
