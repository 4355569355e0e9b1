/*
 * Sends JSON POST requests and opens websocket connections to the app's server. Each builder
 * checks connectivity, picks the request type from the session key and URL, and resolves the key:
 * the stored session token, a fresh AES key, or none. It wraps the payload in an envelope with
 * device headers and a request id, encrypts it for secured types, and sends it through ServiceApi
 * on the io scheduler. postEmpty, postWithBody, postSecured and postRaw hand the ApiRequest
 * holding that key to ResponseHandler.handleResult so replies can be decrypted, while post3DS and
 * postPDf send the payload as given. Building an envelope also starts a location lookup that only
 * updates preferences.
 */
package app.http;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.bean.WebSocketMessage;
import com.obbeza.presto.deals.http.rxhttp.APIRequestType;
import com.obbeza.presto.deals.http.rxhttp.NoInternetException;
import com.obbeza.presto.deals.http.rxhttp.ServerException;
import com.obbeza.presto.deals.utils.CommonUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.TrueTimeHelper;

import common.Lazy;
import common.PojoHelper;

import config.AppEndpoints;

import constants.MediaTypes;

import crypto.RsaCipher;
import crypto.AesCipher;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.appunite.websocket.rx.RxWebSockets;
import com.appunite.websocket.rx.object.GsonObjectSerializer;
import com.appunite.websocket.rx.object.RxObjectWebSockets;
import com.appunite.websocket.rx.object.messages.RxObjectEvent;
import websocket.WebSocketMessageDeserializer;

/**
 * Created through ApiClientFactory; locationRequest and locationCallback are replaced each time a
 * fresh location update has to be requested.
 */
public class ApiClient {
    private final ServiceApi apiService;
    private final OkHttpClient httpClient;
    private final FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Media type used by postRaw only; the other body-building paths use MediaTypes.JSON.
     */
    private static final Lazy jsonMediaType = new Lazy(() -> {
        return MediaType.parse("application/json; charset=UTF-8");
    });

    ApiClient(OkHttpClient client, ServiceApi apiService, FusedLocationProviderClient locationClient) {
        this.httpClient = client;
        this.apiService = apiService;
        this.locationClient = locationClient;
    }

    /**
     * An empty session key makes this a guest call, so whether it is encrypted depends only on
     * whether the URL is listed in AppEndpoints.apiUrls.
     */
    public Observable<JSONObject> post(String url, RequestCallback callback) {
        return this.post("", url, callback);
    }

    /**
     * Observable.defer runs the connectivity check, key resolution and envelope building at
     * subscription time. Every subscription, retries included, therefore builds a new request with
     * a new requestId and, for guest-secured calls, a new AES key.
     */
    public Observable<JSONObject> post(String sessionKey, String url, RequestCallback callback) {
        return Observable.defer(() -> {
            return this.postEmpty(sessionKey, url, callback);
        });
    }

    /**
     * There is no session key here, so postWithBody can only produce a GuestAPI or GuestSecuredAPI
     * call.
     */
    public Observable<JSONObject> post(String url, JSONObject jsonObjectPayLoad, RequestCallback callback) {
        return Observable.defer(() -> {
            return this.postWithBody(url, jsonObjectPayLoad, callback);
        });
    }

    /**
     * A non-empty sessionKey makes this a SecuredAPI call encrypted with the stored session token;
     * the sessionKey itself is also handed to ServiceApi.post.
     */
    public Observable<JSONObject> post(String sessionKey, String url, JSONObject jsonObjectPayLoad, RequestCallback callback) {
        return Observable.defer(() -> {
            return this.postSecured(sessionKey, url, jsonObjectPayLoad, callback);
        });
    }

    /**
     * Deferred like the envelope paths, but the payload is neither wrapped nor encrypted, and the
     * raw ResponseBody bypasses ResponseHandler.
     */
    public Observable<ResponseBody> post3DS(String url, JSONObject jsonObjectPayLoad, RequestCallback callback) {
        return Observable.defer(() -> {
            return this.post3DSDeferred(url, jsonObjectPayLoad, callback);
        });
    }

    /**
     * Not deferred: connectivity is checked and the body built when this method is called rather
     * than on subscription. The payload goes out unencrypted and the raw ResponseBody is returned.
     */
    public Observable<ResponseBody> postPDf(String sessionKey, String url, JSONObject jsonObjectPayLoad, RequestCallback callback) {
        if (!this.isNetworkAvailable()) {
            return Observable.error(new NoInternetException());
        } else {
            String xDeviceId = PucApplication.getInstance().getDeviceID();
            RequestBody requestBody = RequestBody.create(MediaTypes.JSON, jsonObjectPayLoad.toJSONString());
            // Progress and subscribe callbacks are forwarded only when a callback was given, so
            // callback may be null.
            return this.apiService.postPDF(sessionKey, xDeviceId, url, requestBody, (u, t) -> {
                if (callback != null) {
                    callback.onProgress(u, t);
                }

            }).subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> {
                if (callback != null) {
                    callback.doOnSubscribe();
                }

            });
        }
    }

    /**
     * The string is placed unchanged into the envelope's data field, without being parsed.
     */
    public Observable<JSONObject> postString(String sessionKey, String url, String jsonRowString) {
        return Observable.defer(() -> {
            return this.postRaw(sessionKey, url, jsonRowString);
        });
    }

    /**
     * Not deferred: the key is resolved when this method is called. Authentication travels in
     * headers. encryptPayload is given the sessionKey as the text to encrypt, so header a carries
     * the IV and b the encrypted session key, while field c is not sent. The ApiRequest with the
     * resolved type and key is handed to the message deserializer.
     */
    public Observable<RxObjectEvent> wsConnect(String sessionKey, String url) {
        if (!this.isNetworkAvailable()) {
            return Observable.error(new NoInternetException());
        } else {
            String xDeviceId = PucApplication.getInstance().getDeviceID();
            APIRequestType apiRequestType = this.resolveRequestType(sessionKey, url);
            String secretKey = this.resolveSessionKey(apiRequestType);
            ApiRequest apiRequest = new ApiRequest(apiRequestType, secretKey, url);
            JSONObject headersJSON = this.encryptPayload(apiRequestType, sessionKey, secretKey);
            // x-request-id is filled from the session key rather than a generated id.
            Request request = (new Request.Builder()).get().url(url).addHeader("x-ws-auth-a", PojoHelper.getOrDefault(headersJSON.getString("a"), "")).addHeader("x-ws-auth-b", PojoHelper.getOrDefault(headersJSON.getString("b"), "")).addHeader("x-request-id", PojoHelper.getOrDefault(sessionKey, "")).addHeader("x-device-id", xDeviceId).build();
            RxWebSockets connector = new RxWebSockets(this.httpClient, request);
            Gson gson = (new GsonBuilder()).registerTypeAdapter(WebSocketMessage.class, new WebSocketMessageDeserializer(apiRequest)).create();
            GsonObjectSerializer converter = new GsonObjectSerializer(gson, WebSocketMessage.class);
            // RxWebSockets yields an RxJava 1 observable; RxJavaInterop converts it to RxJava 2 to
            // match the other methods.
            return RxJavaInterop.toV2Observable((new RxObjectWebSockets(connector, converter)).webSocketObservable());
        }
    }

    private ObservableSource post3DSDeferred(String url, JSONObject jsonObjectPayLoad, RequestCallback callback) {
        if (!this.isNetworkAvailable()) {
            return Observable.error(new NoInternetException());
        } else {
            // The JSONObject is passed to ServiceApi directly instead of as a RequestBody built
            // with toJSONString.
            return this.apiService.post3DS(url, jsonObjectPayLoad, (u, t) -> {
                if (callback != null) {
                    callback.onProgress(u, t);
                }

            }).subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> {
                if (callback != null) {
                    callback.doOnSubscribe();
                }

            });
        }
    }

    private ObservableSource postWithBody(String url, JSONObject jsonObjectPayLoad, RequestCallback callback) {
        if (!this.isNetworkAvailable()) {
            return Observable.error(new NoInternetException());
        } else {
            String xDeviceId = PucApplication.getInstance().getDeviceID();
            APIRequestType apiRequestType = this.resolveRequestType("", url);
            String secretKey = this.resolveSessionKey(apiRequestType);
            String sessionKey = secretKey;
            // Here the type is GuestAPI or GuestSecuredAPI, so this only rejects a guest-secured
            // call whose generated key is empty; sessionKey is just another name for the resolved
            // key.
            if (!APIRequestType.GuestAPI.equals(apiRequestType) && sessionKey.length() == 0) {
                PucApplication.getInstance().logOut("");
                return Observable.error(new ServerException("User session not found, please re-login again."));
            }
            ApiRequest apiRequest = new ApiRequest(apiRequestType, sessionKey, url);
            // The envelope replaces the caller's object; for guest-secured URLs what is sent is
            // the encrypted a/b/c object, not the caller's fields.
            jsonObjectPayLoad = this.buildPayload(apiRequestType, sessionKey, jsonObjectPayLoad);
            RequestBody requestBody = RequestBody.create(MediaTypes.JSON, jsonObjectPayLoad.toJSONString());
            // Unlike postSecured, no session key is passed to ServiceApi.
            return this.apiService.post(xDeviceId, url, requestBody, (u, t) -> {
                if (callback != null) {
                    callback.onProgress(u, t);
                }

            }).subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> {
                if (callback != null) {
                    callback.doOnSubscribe();
                }

            }).compose(ResponseHandler.handleResult(apiRequest));
        }
    }

    private ObservableSource postSecured(String sessionKey, String url, JSONObject jsonObjectPayLoad, RequestCallback callback) {
        if (!this.isNetworkAvailable()) {
            return Observable.error(new NoInternetException());
        } else {
            String xDeviceId = PucApplication.getInstance().getDeviceID();
            APIRequestType apiRequestType = this.resolveRequestType(sessionKey, url);
            String secretKey = this.resolveSessionKey(apiRequestType);
            // A secured call without a stored session token logs the user out and fails before
            // anything is sent; guest calls are allowed an empty key.
            if (!APIRequestType.GuestAPI.equals(apiRequestType) && secretKey.length() == 0) {
                PucApplication.getInstance().logOut("");
                return Observable.error(new ServerException("User session not found, please re-login again."));
            } else {
                // The ApiRequest must carry the same key used for encryption, because
                // ResponseHandler decrypts the reply with it.
                ApiRequest apiRequest = new ApiRequest(apiRequestType, secretKey, url);
                jsonObjectPayLoad = this.buildPayload(apiRequestType, secretKey, jsonObjectPayLoad);
                RequestBody requestBody = RequestBody.create(MediaTypes.JSON, jsonObjectPayLoad.toJSONString());
                // The caller's sessionKey goes to ServiceApi while the resolved key encrypts the
                // body.
                return this.apiService.post(sessionKey, xDeviceId, url, requestBody, (u, t) -> {
                    if (callback != null) {
                        callback.onProgress(u, t);
                    }

                }).subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> {
                    if (callback != null) {
                        callback.doOnSubscribe();
                    }

                }).compose(ResponseHandler.handleResult(apiRequest));
            }
        }
    }

    private ObservableSource postEmpty(String sessionKey, String url, RequestCallback callback) {
        if (!this.isNetworkAvailable()) {
            return Observable.error(new NoInternetException());
        } else {
            String xDeviceId = PucApplication.getInstance().getDeviceID();
            APIRequestType apiRequestType = this.resolveRequestType(sessionKey, url);
            String secretKey = this.resolveSessionKey(apiRequestType);
            if (!APIRequestType.GuestAPI.equals(apiRequestType) && secretKey.length() == 0) {
                PucApplication.getInstance().logOut("");
                return Observable.error(new ServerException("User session not found, please re-login again."));
            } else {
                ApiRequest apiRequest = new ApiRequest(apiRequestType, secretKey, url);
                JSONObject jsonObject = new JSONObject();
                // Even with no payload an envelope is built, so data holds the string {} and
                // secured calls still encrypt it.
                jsonObject = this.buildPayload(apiRequestType, secretKey, jsonObject);
                RequestBody requestBody = RequestBody.create(MediaTypes.JSON, jsonObject.toJSONString());
                return this.apiService.post(sessionKey, xDeviceId, url, requestBody, (u, t) -> {
                    if (callback != null) {
                        callback.onProgress(u, t);
                    }

                }).subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> {
                    if (callback != null) {
                        callback.doOnSubscribe();
                    }

                }).compose(ResponseHandler.handleResult(apiRequest));
            }
        }
    }

    private ObservableSource postRaw(String sessionKey, String url, String jsonRowString) {
        if (!this.isNetworkAvailable()) {
            return Observable.error(new NoInternetException());
        } else {
            String xDeviceId = PucApplication.getInstance().getDeviceID();
            APIRequestType apiRequestType = this.resolveRequestType(sessionKey, url);
            String secretKey = this.resolveSessionKey(apiRequestType);
            if (!APIRequestType.GuestAPI.equals(apiRequestType) && secretKey.length() == 0) {
                PucApplication.getInstance().logOut("");
                return Observable.error(new ServerException("User session not found, please re-login again."));
            } else {
                ApiRequest apiRequest = new ApiRequest(apiRequestType, secretKey, url);
                // The raw string is enveloped directly, skipping the JSONObject serialisation done
                // by buildPayload.
                JSONObject jsonObject = this.buildEnvelope(apiRequestType, secretKey, jsonRowString);
                RequestBody requestBody = RequestBody.create(jsonObject.toJSONString(), (MediaType) jsonMediaType.get());
                // Raw-string posts take no callback, so an empty progress listener is given and no
                // doOnSubscribe hook is attached.
                return this.apiService.post(sessionKey, xDeviceId, url, requestBody, (u, t) -> {
                }).subscribeOn(Schedulers.io()).compose(ResponseHandler.handleResult(apiRequest));
            }
        }
    }

    /**
     * Runs on every envelope build. The fix arrives later through a listener, so the envelope
     * never waits for it; only the last_location preference changes. Without either location
     * permission the stored value is removed. Any exception is logged and swallowed, so a location
     * problem cannot fail the request.
     */
    private void requestLastLocation() {
        try {
            Context context = PucApplication.getInstance().getBaseContext();
            if (CommonUtils.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                this.locationClient.getLastLocation().addOnSuccessListener((location) -> {
                    this.handleLocation(context, location);
                });
            } else {
                PreferenceUtils.remove(context, "app", "last_location");
            }
        } catch (Exception e) {
            Logger.e(e);
        }

    }

    private void handleLocation(Context context, Location location) {
        if (location == null) {
            // no cached fix: ask for a fresh location update
            this.locationCallback = this.createLocationCallback();
            // A new request and callback are created for every missing fix and stored in the
            // fields, overwriting the previous ones.
            this.locationRequest = this.createLocationRequest();
            this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.myLooper());
        } else {
            // Saved as latitude,longitude text, e.g. 51.5 and -0.12 become 51.5,-0.12.
            PreferenceUtils.put(context, "app", "last_location", location.getLatitude() + "," + location.getLongitude());
        }

    }

    /**
     * One-shot: onLocationResult always unregisters after the first result, and
     * onLocationAvailability unregisters once location is reported unavailable; in both no-fix
     * cases the saved location is cleared.
     */
    private LocationCallback createLocationCallback() {
        Context context = PucApplication.getInstance().getBaseContext();
        return new LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                if (!locationAvailability.isLocationAvailable()) {
                    ApiClient.this.locationClient.removeLocationUpdates(this);
                    PreferenceUtils.remove(context, "app", "last_location");
                }

            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                ApiClient.this.locationClient.removeLocationUpdates(this);
                Location location = locationResult.getLastLocation();
                if (location == null) {
                    PreferenceUtils.remove(context, "app", "last_location");
                } else {
                    PreferenceUtils.put(context, "app", "last_location", location.getLatitude() + "," + location.getLongitude());
                }

            }
        };
    }

    private LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        // An interval of 10 s with updates no faster than 5 s.
        request.setInterval(10000L);
        request.setFastestInterval(5000L);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return request;
    }

    /**
     * Only the active network is checked; a null ConnectivityManager or no active network counts
     * as offline.
     */
    private boolean isNetworkAvailable() {
        boolean isAvailable = false;
        // connectivity is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) PucApplication.getInstance().getBaseContext().getSystemService("connectivity");
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (networkInfo != null && networkInfo.isConnected()) {
            isAvailable = true;
        }

        return isAvailable;
    }

    /**
     * SecuredAPI returns the stored session token. GuestSecuredAPI generates a new AES key on
     * every call, which later travels RSA-encrypted in field c. GuestAPI and any other value
     * return an empty key.
     */
    private String resolveSessionKey(APIRequestType apiRequestType) {
        String token;
        switch (apiRequestType) {
            case SecuredAPI:
                token = PucApplication.getInstance().getSessiontoken();
                return token;
            case GuestSecuredAPI:
                token = AesCipher.generateAesKey();
                return token;
            case GuestAPI:
            default:
                token = "";
                return token;
        }
    }

    /**
     * A non-empty session key always gives SecuredAPI, whatever the URL. Otherwise the URL is
     * matched exactly against AppEndpoints.apiUrls: a listed URL is plain GuestAPI and anything
     * else is GuestSecuredAPI, e.g. an empty key with an unlisted URL gives GuestSecuredAPI.
     */
    private APIRequestType resolveRequestType(String sessionKey, String url) {
        if (!TextUtils.isEmpty(sessionKey)) {
            return APIRequestType.SecuredAPI;
        } else {
            return !Arrays.asList(AppEndpoints.apiUrls).contains(url) ? APIRequestType.GuestSecuredAPI : APIRequestType.GuestAPI;
        }
    }

    /**
     * Serialises the object so every caller shares the string-based envelope.
     */
    private JSONObject buildPayload(APIRequestType apiRequestType, String sessionKey, JSONObject jsonObjectPayLoad) {
        return this.buildEnvelope(apiRequestType, sessionKey, jsonObjectPayLoad.toJSONString());
    }

    /**
     * The envelope holds headers (device info and ntp time), the payload as a string in data, and
     * a random requestId. For example, payload {"x":1} becomes data "{\"x\":1}", a string rather
     * than a nested object. GuestAPI returns the envelope itself; the secured types return the
     * encrypted a/b/c object instead.
     */
    private JSONObject buildEnvelope(APIRequestType apiRequestType, String sessionKey, String s) {
        JSONObject env = new JSONObject();
        JSONObject header = new JSONObject();
        this.requestLastLocation();
        header.put("deviceInfo", CommonUtils.getDeviceInfo(PucApplication.getInstance().getBaseContext()));
        header.put("ntp", TrueTimeHelper.currentTimeMillisOrSystem());
        env.put("headers", header);
        env.put("data", s);
        env.put("requestId", CommonUtils.getRandomUDID());
        // Serialised before the switch so the encrypted forms cover headers and requestId as well
        // as data.
        String data = env.toJSONString();
        JSONObject payload = new JSONObject();
        switch (apiRequestType) {
            case GuestAPI:
                // guest calls send the envelope unencrypted
                return env;
            case SecuredAPI:
            case GuestSecuredAPI:
                // The secured cases fall through to the default return, which yields this
                // encrypted object.
                payload = this.encryptPayload(apiRequestType, data, sessionKey);
            default:
                return payload;
        }
    }

    // "a": IV, "b": AES-encrypted payload, "c": RSA-encrypted AES key (guest-secured calls only)
    private JSONObject encryptPayload(APIRequestType apiRequestType, String payload, String sessionKey) {
        JSONObject result = new JSONObject();

        try {
            // Only guest-secured calls send their freshly generated key, RSA-encrypted with the
            // public key loaded from public_key.pem; for secured calls c is an empty string.
            String rsa = APIRequestType.GuestSecuredAPI == apiRequestType ? RsaCipher.rsaEncrypt(sessionKey, RsaCipher.getPublicKey(PucApplication.getInstance().getApplicationContext(), "public_key.pem")) : "";
            result.put("c", rsa);
            // A new IV is made for each call and sent Base64-encoded in a; that same Base64 string
            // is what aesEncryption receives.
            String iv = Base64.encodeToString(AesCipher.generateIV(), 2);
            result.put("a", iv);
            String aes = AesCipher.aesEncryption(payload, sessionKey, iv);
            result.put("b", aes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
