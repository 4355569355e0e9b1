/*
 * Volley retry policy whose timeout grows by backoffMultiplier per retry, and which retries only
 * while a listener is set and the retry budget lasts.
 */
package my.lorlelin.app.api;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import my.lorlelin.app.util.CrashlyticsTraceHelper;

/**
 * 리트라이를 통해서 특정 API에 대한 재시도 여부를 결정하는 로직
 * 
 * 
 */
public class ESRetryPolicy implements RetryPolicy {
    private final static String TAG = ESRetryPolicy.class.getSimpleName();
    
    ApiHelper.RetryListener retryListener = null;
    int retryCount = 3;
    float backoffMultiplier = (float)1.6;
    int initialTimeout = 2500;
    
    int currentRetryCount = 0;
    
    public ESRetryPolicy() {
    }
    
    public ESRetryPolicy(final ApiHelper.RetryListener retryListener) {
        this.retryCount = 2;
        this.backoffMultiplier = (float)1.0;
        this.initialTimeout = 10000;
        this.retryListener = retryListener;
    }

    // 기본 재시도 설정을 유지하고 리스너만 지정
    public ESRetryPolicy(final ApiHelper.RetryListener retryListener, byte unused) {
        this.retryListener = retryListener;
    }
    
    @Override
    public int getCurrentTimeout() {
        // The timeout is initialTimeout multiplied by backoffMultiplier once per retry so far,
        // truncated at each step: with the default values, kept by the two-argument constructor,
        // 2500, 4000, 6400, 10240. The listener constructor uses 1.0, so its timeout stays 10000.
        int timeout = initialTimeout;
        for (int i = 0; i < currentRetryCount; i++) {
            timeout = (int)(timeout * backoffMultiplier);
        }
        return timeout;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        CrashlyticsTraceHelper.d(TAG, "retry" + error.getLocalizedMessage());
        
        // With no listener, as after the no-argument constructor, the first error is rethrown and
        // Volley stops retrying.
        if (currentRetryCount >= retryCount || retryListener == null) {
            throw error;
        }
        
        retryListener.onRetry(error);
        
        currentRetryCount += 1;
    }

}
