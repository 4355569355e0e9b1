/*
 * Names a ConsumableLiveData holding ValidationResult, so field contracts can refer to one type.
 */
package validation;

import common.android.arch.ConsumableLiveData;

public class ValidationLiveData extends ConsumableLiveData<ValidationResult> {
}
