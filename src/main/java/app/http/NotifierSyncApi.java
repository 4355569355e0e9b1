package app.http;

import com.obbeza.presto.deals.notifier.remote.NotifierSyncJSON;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The notifier sync service: reports the state of a shown notification (NotifierSyncWorker).
 */
public interface NotifierSyncApi {
    @POST("notifier/state")
    Single<Response<ResponseBody>> updateState(@Body NotifierSyncJSON json);
}
