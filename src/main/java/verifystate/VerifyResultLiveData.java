package verifystate;

import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordVerifyResponse;

import common.android.arch.resource.ResourceWrapper;

/**
 * State of the forgot-password verify request: loading, the server's answer, or the error. It
 * keeps its last value, so a new request can see one is still loading.
 */
public class VerifyResultLiveData extends MutableLiveData<ResourceWrapper<ForgotPasswordVerifyResponse>> {
}
