/*
 * Live data typed for password-update results; only classes in this package can construct it.
 */
package ui.changepassword;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceWrapper;

public class ChangePasswordLiveData extends ConsumableLiveData<ResourceWrapper<Boolean>> {
    ChangePasswordLiveData() {
        super();
    }
}
