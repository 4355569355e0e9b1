package resultstate;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;

import common.android.arch.resource.ResourceWrapper;

/**
 * State of the request that sets the new password: loading, the server's answer, or the error. It
 * keeps its last value, so a new request can see one is still loading.
 */
public class FinalizeResultLiveData extends MutableLiveData<ResourceWrapper<JSONObject>> {
}
