package my.lorlelin.app.search;

/**
 * Re-applies the grid button's checked state, then attaches the grid listener.
 */
public final class GridToggleRunnable implements Runnable {
    final HybridSearchManager manager;
    public GridToggleRunnable(HybridSearchManager manager) {
        this.manager = manager;
    }
    @Override
    public void run() {
        boolean isChecked = manager.binding.btnGridList.isChecked();

        // flip the checked state and restore it
        manager.binding.btnGridList.setChecked(!isChecked);
        manager.binding.btnGridList.setChecked(isChecked);

        // attach the grid change listener
        manager.binding.btnGridList.setOnCheckedChangeListener(manager.onGridChangedListener);
    }
}
