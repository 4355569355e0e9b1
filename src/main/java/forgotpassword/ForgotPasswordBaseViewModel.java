/*
 * Empty subclass of ConsumableLiveData that the forgot-password view model uses to hold the verify
 * result.
 */
package forgotpassword;

import common.android.arch.ConsumableLiveData;

public class ForgotPasswordBaseViewModel extends ConsumableLiveData { }
