package activityresult;

import androidx.core.app.ActivityOptionsCompat;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Starts the contract's request with an input; the result arrives at the callback given at
 * registration.
 */
public abstract class ActivityResultLauncher<I> {

    //---------------------------< Launcher >---------------------------

    /**
     * Launches with the given input and no options.
     */
    public void launch(I input) {
        // Passes null options, so the one-argument form always launches without
        // ActivityOptionsCompat.
        launch(input, null);
    }

    public abstract void launch(I input, ActivityOptionsCompat options);

    //---------------------------< Unregister >---------------------------

    /**
     * Unregisters this launcher.
     */
    public abstract void unregister();

    //---------------------------< Accessors >---------------------------

    /**
     * The contract being used in this launcher.
     */
    public abstract ActivityResultContract<I, ?> getContract();
}
