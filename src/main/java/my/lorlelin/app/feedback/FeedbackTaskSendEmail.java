/*
 * Runs a simulated email send on a background thread and reports the result to an optional
 * callback on the main thread.
 */
package my.lorlelin.app.feedback;

import android.os.AsyncTask;

final class FeedbackTaskSendEmail extends AsyncTask{
    private SendEmailResultCallback mCallback;

    public interface SendEmailResultCallback {
        void onSendResult(boolean isOk);
    }

    /**
     * Static, so all task instances share it; starting at true makes the first send return false
     * and the next return true.
     */
    private static boolean mocSendResult = true;
    @Override
    protected final Object doInBackground(Object[] params) {
        return mockSend();
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (mCallback != null) {
            mCallback.onSendResult((Boolean) result);
        }
    }

    // Simulated send: waits, then alternates between success and failure
    private static Boolean mockSend(){
        mocSendResult = !mocSendResult;
        try {
            // Blocks only the worker thread for three seconds; an interruption is printed and the
            // flipped result is still returned.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mocSendResult;
    }
}
