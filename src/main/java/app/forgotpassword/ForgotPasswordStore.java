/*
 * Live data type carrying the finalize result as a ResourceWrapper around a fastjson JSONObject.
 */
package app.forgotpassword;

import com.alibaba.fastjson.JSONObject;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceWrapper;

public class ForgotPasswordStore extends ConsumableLiveData<ResourceWrapper<JSONObject>> {
}
