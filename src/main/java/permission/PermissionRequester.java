package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import android.app.Activity;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks for a fixed set of runtime permissions on behalf of an activity or fragment. Create it
 * while the screen is being created (a field initialiser), since it registers for the system's
 * permission answer then.
 */
public class PermissionRequester {

    public interface PermissionCallback {
        /** Every permission of the set is held, whether just granted or granted before. */
        void onPermissionGrantedOrAlreadyGranted();

        /** At least one permission of the set was refused. */
        void onPermissionNotGranted();
    }

    private final String[] permissions;
    private final ActivityResultCaller caller;
    private final ActivityResultLauncher<String[]> launcher;
    private PermissionCallback pending;
    private String[] pendingEachPermissions;
    private ObservableEmitter<PermissionResult> pendingEach;

    public PermissionRequester(ActivityResultCaller caller, String... permissions) {
        this.permissions = permissions;
        this.caller = caller;
        this.launcher = caller.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    /** Answers at once if every permission is held; otherwise asks the user, then answers. */
    public void request(Context context, PermissionCallback callback) {
        if (isGranted(context)) {
            callback.onPermissionGrantedOrAlreadyGranted();
            return;
        }
        pending = callback;
        launcher.launch(permissions);
    }

    public boolean isGranted(Context context) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the given permissions and emits one result per permission, in the order given, then
     * completes.
     */
    public Observable<PermissionResult> requestEach(String... requested) {
        return Observable.create(emitter -> {
            pendingEachPermissions = requested;
            pendingEach = emitter;
            launcher.launch(requested);
        });
    }

    private boolean shouldShowRationale(String permission) {
        if (caller instanceof Fragment) {
            return ((Fragment) caller).shouldShowRequestPermissionRationale(permission);
        } else if (caller instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) caller, permission);
        }
        return false;
    }

    private void onResult(Map<String, Boolean> results) {
        ObservableEmitter<PermissionResult> each = pendingEach;
        String[] eachPermissions = pendingEachPermissions;
        pendingEach = null;
        pendingEachPermissions = null;
        if (each != null && eachPermissions != null) {
            for (String permission : eachPermissions) {
                boolean granted = Boolean.TRUE.equals(results.get(permission));
                each.onNext(new PermissionResult(permission, granted, !granted && shouldShowRationale(permission)));
            }
            each.onComplete();
        }
        PermissionCallback callback = pending;
        pending = null;
        if (callback == null) {
            return;
        }
        for (String permission : permissions) {
            if (!Boolean.TRUE.equals(results.get(permission))) {
                callback.onPermissionNotGranted();
                return;
            }
        }
        callback.onPermissionGrantedOrAlreadyGranted();
    }
}
