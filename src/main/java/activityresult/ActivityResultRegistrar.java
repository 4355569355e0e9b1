/*
 * Declares how a launcher is obtained for an activity-result contract. One overload takes an
 * explicit ActivityResultRegistry; the other has no registry parameter, so the implementation
 * picks the registry.
 */
package activityresult;

import androidx.activity.result.ActivityResultRegistry;

import androidx.activity.result.contract.ActivityResultContract;

public interface ActivityResultRegistrar {

    <I, O> ActivityResultLauncher<I> registerForActivityResult
            (
                    ActivityResultContract<I, O> contract,
                    ActivityResultRegistry registry,
                    ActivityResultCallback<O> callback
            );

    <I, O> ActivityResultLauncher<I> registerForActivityResult
            (
                    ActivityResultContract<I, O> contract,
                    ActivityResultCallback<O> callback
            );
}
