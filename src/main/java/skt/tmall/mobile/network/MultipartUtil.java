/*
 * Builds and sends one multipart/form-data POST over HttpURLConnection, reports upload progress
 * through ProgressListener, and returns the response body as text. The constructor sets the
 * headers, the user agent and the WebView cookies, then opens the output stream, so every header
 * is fixed before the parameters and mFiles entries are collected. request() writes every
 * parameter part, then every file part through flushFilePart, and receive() writes the closing
 * boundary and reads the reply. Each write feeds notifyTransfered, which turns bytes sent into a
 * percent of mProgressLength; while the server answers, a Timer raises the percent by one every
 * 300 ms. The stream is closed after sending and a TimerTask can be scheduled only once, so an
 * instance serves one request.
 */
package skt.tmall.mobile.network;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import my.lorlelin.app.util.CrashlyticsTraceHelper;

import skt.tmall.mobile.util.CUtil;
import skt.tmall.mobile.util.Trace;

/**
 * This utility class provides an abstraction layer for sending multipart HTTP
 * POST requests to a web server.
 * 
 */
public final class MultipartUtil {
	
	private final String TAG = "11st-MultipartUtil";
	
    private HttpURLConnection mConn;
    /**
     * Delimiter of the form "===<current millis>===". It separates the parts in the body and is
     * also named in the Content-Type header.
     */
    private String mBoundary;
    /**
     * Running count of body bytes written so far; only notifyTransfered adds to it.
     */
    private long mTransferredLength;

    private OutputStream mOutputStream;
    private final String mCharset;
    private final Context mContext;
    
    /**
     * Divisor for the percent: the sum of name+value lengths from addParameter, doubled at the
     * start of request().
     */
    public long mProgressLength;
    
    private Map<String, String> mParams;
    /**
     * Maps field name to file; each entry becomes one file part, written in HashMap order rather
     * than insertion order.
     */
    public Map<String, File> mFiles;
    
    /**
     * Last reported percent, written both by notifyTransfered and by the timer thread.
     */
    int mPercent;
    ProgressListener mListener;
    
    private Timer mTimer;
	
	/**
	 * Started by receive() after the body is sent; it runs on the Timer's own thread, so those
	 * onProgressChanged calls arrive off the caller's thread.
	 */
	TimerTask mTimerTask;
	
    /**
     * Callbacks come in this order: onStart when request() begins, onProgressChanged during writes
     * and while waiting, onReceive after the closing boundary is sent, and onFinish only after a
     * 200 response is read.
     */
    public interface ProgressListener {
    	void onStart();
        void onProgressChanged(int percent);
        void onReceive();
        void onFinish();
    }

    /**
     * This constructor initializes a new HTTP POST request with content type
     * is set to multipart/form-data
     * 
     * @param requestURL
     * @param charset
     * @throws IOException
     */
    public MultipartUtil(Context context, String requestURL, ProgressListener progressListener, String charset) throws IOException {
        this.mCharset = charset;
        this.mContext = context;
        this.mListener = progressListener;
        mBoundary = "===" + System.currentTimeMillis() + "===";
        
        URL url = new URL(requestURL);
        mConn = (HttpURLConnection) url.openConnection();
        // Allows 4 s to connect and 30 s between reads of the response.
        mConn.setConnectTimeout(4000);
        mConn.setReadTimeout(30000);
        mConn.setDoOutput(true); // indicates POST method
        mConn.setDoInput(true);
        mConn.setRequestProperty("Accept-Charset", charset);
        mConn.setRequestProperty("Content-Type", 
                "multipart/form-data; boundary=" + mBoundary);
        
        // Builds the shared user agent on first use; below API 17 with no cached default, the
        // caught IllegalAccessException skips the User-Agent header and construction goes on.
        try {
			UserAgentManager userAgentManager = UserAgentManager.getInstance();
			if (userAgentManager.mUserAgent == null) {
				if (userAgentManager.mDefaultUserAgent == null) {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
						throw new IllegalAccessException("Must call generateUserAgentForApp function before use.");
					}
					userAgentManager.mDefaultUserAgent = UserAgentManager.getDefaultUserAgentFromNewAPI(mContext);
				}
				userAgentManager.mDefaultUserAgent = userAgentManager.mDefaultUserAgent;
				userAgentManager.mUserAgent = userAgentManager.getUserAgentForApp(mContext, userAgentManager.mDefaultUserAgent, "CP_11STMY", "01", UserAgentManager.STORE_NAME);
			}
			mConn.setRequestProperty("User-Agent", userAgentManager.mUserAgent);
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		}
        
        // Before Lollipop, CookieSyncManager must exist before CookieManager is used; a failure
        // here is logged and ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        	try {
        		CookieSyncManager.createInstance(context);
        	} catch (Exception e) {
        		CrashlyticsTraceHelper.e(TAG, " (MultipartUtil:setRequestCookie) Exception for CookieSyncManager operation : %s", e.getMessage());
        		CrashlyticsTraceHelper.i(TAG, "Continue proceed to further track any crash happen or not");
        	}
        }
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
        	// Cookies the WebView holds for this URL are forwarded, so the upload shares the
        	// browser session.
        	String cookie = cookieManager.getCookie(requestURL);
        	// make sure the site cookie is always sent
        	if (!CUtil.convertToString(cookie, "").contains("XSITE=1400010013")) {
        		// A null or empty cookie string becomes just the site cookie; otherwise the site
        		// cookie is appended after "; ".
        		cookie = (cookie == null || cookie.isEmpty() ? "" : cookie + "; ") + "XSITE=1400010013;";
        	}
        	if (cookie != null) {
        		mConn.setRequestProperty("Cookie", cookie);
        	}
        	if (Trace.isDebug) {
        		Trace.e(TAG, "Request cookies of" + requestURL + "\n" + cookie);
        	}
        }
        
        // getOutputStream connects the request, so every header above must be set first, because
        // request properties cannot be changed once connected.
        mOutputStream = new DataOutputStream(mConn.getOutputStream());
        
        mPercent = 0;
        mProgressLength = 0;
        mTimer = new Timer();
        // Advances progress while the server processes the body: each tick adds one, capped at
        // 100.
        mTimerTask = new TimerTask() {
            @Override
            public final void run() {
                if (mListener != null) {
                	mPercent++;
                	
                	if(mPercent > 100) {
                		mPercent = 100;
                	}
                	
                    mListener.onProgressChanged(mPercent);
                }
            }
        };
        
        mParams = new HashMap<String, String>();
        mFiles = new HashMap<String, File>();
    }
    
    /**
     * Queues a text field; a repeated name replaces the earlier value. Its characters count toward
     * mProgressLength, e.g. name "id" with value "abc" adds 5.
     */
    public final void addParameter(String name, String value) {
        mParams.put(name, value);
        mProgressLength += (name + value).length();
    }
    
    public final String request() throws IOException {
    	if (mListener != null) {
    		mListener.onStart();
        }
        
    	// With parameters "id"="abc" and "n"="1", mProgressLength goes from 7 to 14 here.
    	mProgressLength *= 2;
    	
        // Each parameter becomes one part: boundary line, Content-Disposition with the name,
        // text/plain in mCharset, blank line, then the value and CRLF. The text is encoded before
        // writing, so progress counts bytes, not chars.
        for (String key : mParams.keySet()) {
        	String value = mParams.get(key);
        	
        	StringBuilder sb = new StringBuilder();
            sb.append("--" + mBoundary).append("\r\n");
            sb.append("Content-Disposition: form-data; name=\"" + key + "\"").append("\r\n");
            sb.append("Content-Type: text/plain; charset=" + mCharset).append("\r\n");
            sb.append("\r\n");
            sb.append(value).append("\r\n");
            
            byte[] charBuffer = sb.toString().getBytes(mCharset);
            
            mOutputStream.write(charBuffer);
            mOutputStream.flush();
            
            notifyTransfered(charBuffer.length);
        }
        
        // File parts follow all text parts.
        for (String fieldName : mFiles.keySet()) {
        	File uploadFile = mFiles.get(fieldName);
        	flushFilePart(fieldName, uploadFile);
        }
        
        // receive() ends the body and blocks until the server answers.
        String response = receive();
        return response;
    }
    
    private void notifyTransfered(long transferredLength) {
    	mTransferredLength += transferredLength;
    	
        // Integer percent of bytes sent over mProgressLength, e.g. 300 bytes against 1200 gives
        // 25; mProgressLength must be above zero, so some non-empty parameter text must be added
        // before request().
        mPercent = (int) (mTransferredLength * 100 / this.mProgressLength);
        
        if (mListener != null) {
            mListener.onProgressChanged(mPercent);
        }
    }

    /**
     * Adds a upload file section to the request
     * 
     * @param fieldName
     *            name attribute in <input type="file" name="..." />
     * @param uploadFile
     *            a File to be uploaded
     * @throws IOException
     */
    private void flushFilePart(String fieldName, File uploadFile)
            throws IOException {
        // The part header adds the file name and a content type guessed from its extension,
        // falling back to application/octet-stream; e.g. photo.jpg gives image/jpeg.
        String fileName = uploadFile.getName();
        StringBuilder sb = new StringBuilder();
        sb.append("--" + mBoundary).append("\r\n");
        sb.append("Content-Disposition: form-data; name=\"" + fieldName
                + "\"; filename=\"" + fileName + "\"").append("\r\n");
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        sb.append("Content-Type: "
                + (contentType != null ? contentType : "application/octet-stream")).append(
                "\r\n");
        sb.append("Content-Transfer-Encoding: binary\r\n");
        sb.append("\r\n");
        
        byte[] charBuffer = sb.toString().getBytes(mCharset);
        mOutputStream.write(charBuffer);
        mOutputStream.flush();
        
        notifyTransfered(charBuffer.length);
    	
        // File bytes are copied raw in chunks of up to 4096 bytes, each chunk reported, and the
        // input stream is closed even if a write fails.
        FileInputStream inputStream = new FileInputStream(uploadFile);
        try {
        byte[] buffer = new byte[4096];
        int bytesRead = -1;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            mOutputStream.write(buffer, 0, bytesRead);
            notifyTransfered(bytesRead);
        }
        mOutputStream.flush();
        } finally {
        inputStream.close();
        }
        
        // CRLF ends the file data, so the next boundary starts on its own line.
        charBuffer = "\r\n".getBytes(mCharset);
        mOutputStream.write(charBuffer);
        mOutputStream.flush();
        
        notifyTransfered(charBuffer.length);
    }

    /**
     * Finishes the request and receives response from the server
     * 
     * @return the response body
     * @throws IOException
     *             if network error
     * 
     */
    private String receive() throws IOException {
        // The closing delimiter is the boundary followed by "--", with an extra CRLF before it.
        StringBuilder sb = new StringBuilder();
        sb.append("\r\n");
        sb.append("--" + mBoundary + "--").append("\r\n");
        byte[] charBuffer = sb.toString().getBytes(mCharset);
        
        mOutputStream.write(charBuffer);
        mOutputStream.flush();
        // Closing the stream ends the request body; nothing more can be written after this.
        mOutputStream.close();
        notifyTransfered(charBuffer.length);
        
        if (mListener != null) {
        	mListener.onReceive();
        }
        
		//Set the listener and delay 300ms to refresh progress value	
		mTimer.schedule(mTimerTask, 300, 300);

        String response;

        try {
        // getResponseCode blocks until the server replies. Only 200 is read; any other status
        // becomes an IOException, and onFinish is then not called.
        int status = mConn.getResponseCode();
        if (status == HttpURLConnection.HTTP_OK) {
            // Decoded with the charset from the response Content-Type, or with mCharset when it
            // names none.
            InputStreamReader reader = new InputStreamReader(mConn.getInputStream(), getResponseCharset());
            StringWriter sw = new StringWriter();
            char[] buffer = new char[4096];
            int bytesRead = -1;
            while ((bytesRead = reader.read(buffer)) != -1) {
                sw.write(buffer, 0, bytesRead);
            }
            response = sw.toString();
            // Set-Cookie headers are copied to the WebView store under the connection's final URL.
            syncCookiesToWebkit(mContext, mConn.getURL().toString(), mConn);
            sw.close();
            reader.close();

            mConn.disconnect();
        } else {
        	mTimer.cancel();
            throw new IOException("Server returned non-OK status: " + status);
        }
        } finally {
        	// Stops the progress ticks whether the reply was read, had a bad status or failed with
        	// an I/O error.
        	mTimer.cancel();
        }
        
        if (mListener != null) {
            mListener.onFinish();
        }
        
        return response;
    }
    
	private String getResponseCharset() {
		String cs = mCharset;
		String contentHeader = mConn.getHeaderField("Content-Type");
		if (contentHeader != null) {
			// Content-Type = 
			// "Content-Type" ":" media-type
			// media-type = type "/" subtype *( ";" parameter )
			// parameter = attribute "=" value
			//
			// ex) Content-type = text/html; charset=euc-kr
			//
			String blankRemoved = contentHeader.replace(" ", "");
			// Spaces are removed first, so "text/plain; charset=UTF-8" splits into "text/plain"
			// and "charset=UTF-8", giving "UTF-8"; the first charset parameter wins.
			String[] keyValueSets = blankRemoved.split(";");
			for(String keyValueSet : keyValueSets) {
				if(keyValueSet.startsWith("charset=")) {
					String[] keyValue = keyValueSet.split("=", 2); // result [0] = charset, [1] = euc-kr
					cs = keyValue[1];
					break;
				}
			}
		}
		return cs;
	}
	
	/**
	 * Copies every non-null Set-Cookie value into the WebView CookieManager and persists it,
	 * through CookieSyncManager.sync before Lollipop and flush from Lollipop on. Exceptions are
	 * logged and swallowed, so a cookie failure does not fail the upload.
	 */
	private static void syncCookiesToWebkit(Context context, String url, URLConnection conn)
    {
		try {
	        Map<String, List<String>> headerFields = conn.getHeaderFields();
	        List<String> cookies = headerFields.get("Set-Cookie");
	        
	        if (cookies != null)
	        {
	            CookieManager appCookieManager = CookieManager.getInstance();
	            if (appCookieManager != null) {
					appCookieManager.setAcceptCookie(true);
					StringBuilder logCookie = new StringBuilder();
	                for (String cookie : cookies)
	                {
	                    if (cookie != null)
	                    {
	                        appCookieManager.setCookie(url, cookie);
	                        logCookie.append(cookie + "\n");
	                    }
	                }
	                if (Trace.isDebug) Trace.e("11st-MultipartUtil", "Response Set-Cookie of " + url + "\n" + logCookie.toString());
	                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
	                	try {
	                		CookieSyncManager.createInstance(context).sync();
	                	} catch (Exception e) {
	        				CrashlyticsTraceHelper.e("11st-MultipartUtil", " (MultipartUtil:syncCookiesToWebkit) Exception for CookieSyncManager operation : %s", e.getMessage());
	        				CrashlyticsTraceHelper.i("11st-MultipartUtil", "Continue proceed to further track any crash happen or not");
	        			}
	                } else {
	                	appCookieManager.flush();
	                }
	            }
	        }
		} catch (IllegalStateException e) {
			Trace.e("11st-MultipartUtil", "Fail to sync cookie." + e.getMessage(), e);
		}catch (Exception e) {
			Trace.e("11st-MultipartUtil", "Fail to sync cookie." + e.getMessage(), e);
		}
    }
}
