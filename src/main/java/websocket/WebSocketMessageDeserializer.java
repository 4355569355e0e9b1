/*
 * Gson deserializer that turns a WebSocket JSON envelope into a WebSocketMessage. The element is
 * re-serialized to text and parsed by fastjson into a ResponseEnvelope. When its z and y strings
 * are both non-empty, y is AES-decrypted with keyProvider's key and z, then parsed as the message.
 * Success flag, error code and error message are then copied from the envelope onto the result.
 */
package websocket;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obbeza.presto.deals.bean.WebSocketMessage;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import crypto.AesCipher;
import app.http.BasicResult;

import java.lang.reflect.Type;

import app.http.ApiRequest;
import app.http.ResponseEnvelope;

/**
 * <p>
 *     WebSocket message deserializer.
 * </p>
 * */
public class WebSocketMessageDeserializer implements JsonDeserializer<WebSocketMessage> {
    ApiRequest keyProvider;

    /***
     * <p>
     *     Constructor
     * </p>
     * @param keyProvider The provider of the decryption key.
     */
    public WebSocketMessageDeserializer(ApiRequest keyProvider){
        this.keyProvider = keyProvider;
    }

    @Override
    public WebSocketMessage deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Logger.d("jsonElement=" + jsonElement.toString());
        ResponseEnvelope responseEnvelope = null;
        WebSocketMessage re = null;
        // Failures in parsing, key lookup or decryption are logged and swallowed here, not
        // rethrown as JsonParseException.
        try {
            responseEnvelope = JSON.parseObject(jsonElement.toString(), ResponseEnvelope.class);
            // The key is fetched for each message, so a key change in keyProvider applies to the
            // next message.
            String key = keyProvider.getKey();
            String ivString = responseEnvelope.getZ();
            String encryptedData = responseEnvelope.getY();
            if (!TextUtils.isEmpty(ivString) && !TextUtils.isEmpty(encryptedData)) {
                String a = AesCipher.aesDecryption(encryptedData,key,ivString);
                Logger.d("a=" + a);
                BasicResult<WebSocketMessage> basicResult = new BasicResult<>();
                basicResult.setData(JsonObjectUtils.parseObject(a,WebSocketMessage.class));
                Logger.d("basicResult=" + basicResult.toString());
                re = basicResult.getData();
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        // If the envelope failed to parse, the result is null. If the envelope parsed but the
        // payload was absent or failed, the result is an empty message carrying only the status
        // fields. Otherwise it is the decrypted message with those fields overwritten from the
        // envelope.
        if (responseEnvelope != null) {
            if (re == null) {
                re = new WebSocketMessage();
            }
            re.setSuccess(responseEnvelope.isSuccess());
            re.setErrorCode(responseEnvelope.getErrorCode());
            re.setErrorMessage(responseEnvelope.getErrorMessage());
        }
        return re;
    }
}
