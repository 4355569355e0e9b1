/*
 * Turns the send-feedback API response into a single boolean for SendEmailResultCallback. Success
 * reports true, while a failed response, a server-down notice and a Volley error each report
 * false. The controller is used only for its log tag.
 */
package my.lorlelin.app.feedback;

import android.util.Log;

import com.android.volley.VolleyError;

import my.lorlelin.app.api.ApiCallback;
import my.lorlelin.app.api.SingleResultJson;
import my.lorlelin.app.data.ServerNoticeJSON;

final class SendEmailApiCallback implements ApiCallback<SingleResultJson> {
    final FeedbackController controller;
    final FeedbackTaskSendEmail.SendEmailResultCallback callback;

    SendEmailApiCallback(FeedbackController controller, FeedbackTaskSendEmail.SendEmailResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onApiSuccess(String status, SingleResultJson message) {
        Log.d(controller.TAG, "onApiSuccess: ");
        callback.onSendResult(true);
    }

    @Override
    public void onApiFailed(String urlWithParam, String rawResponse, String errMessage) {
        Log.d(controller.TAG, "onApiFailed: ");
        callback.onSendResult(false);
    }

    @Override
    public void onApiServerDown(String urlWithParam, ServerNoticeJSON serverNotice) {
        Log.d(controller.TAG, "onApiServerDown: ");
        // The server notice is dropped here, so the caller cannot tell this case apart from the
        // other failures.
        callback.onSendResult(false);

    }

    @Override
    public void onApiVolleyError(String urlWithParam, VolleyError error) {
        Log.d(controller.TAG, "onApiVolleyError: ");
        callback.onSendResult(false);
    }
}
