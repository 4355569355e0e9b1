/*
 * A MediatorLiveData that holds the data and also tracks a separate ResourceStatus of READY,
 * LOADING, SUCCESS or ERROR. Setting data posts SUCCESS, and the post helpers change the status
 * from any thread. Static helpers bind that status to a SwipeRefreshLayout spinner or to a
 * toast-then-reset handler. Protected RxJava helpers refresh a stored access token on the User
 * before a request runs, redeem gift codes, and copy merchant fields from a remote config list
 * onto a voucher.
 */
package common.android.arch.resource;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.bean.firebaseconfig.PrestoMallMerchantList;
import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderVoucherDetailJson;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.RemoteConfigRepository;

import common.android.arch.Maybe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import app.user.User;

/**
 * live data that also tracks the ui state of a generic onetime resource operation
 */
public class ResourceLiveData<T> extends MediatorLiveData<T> {

  /**
   * Starts as READY from the instance initializer, so getResourceState returns a status even
   * before any post.
   */
  private final MediatorLiveData<ResourceStatus> state = new MediatorLiveData<ResourceStatus>() {
    {
      setValue(new ResourceStatus(ResourceState.READY));
    }
  };

  /**
   * Static entry point for ContextStateObserver, which cannot call the private showErrorAndConsume
   * itself.
   */
  public static void handleDefaultState(ResourceLiveData live, Context context, ResourceStatus status) {
    live.showErrorAndConsume(context, status);
  }


  public static <T> void bindLoading(LifecycleOwner owner, ResourceLiveData m,
                                     SwipeRefreshLayout layout) {
    // A null layout binds nothing, so callers can pass an optional view.
    if (layout != null) {
      m.getResourceStateLive().observe(owner, new RefreshLayoutObserver(layout));
    }
  }

  public static void applyLoading(SwipeRefreshLayout refresh, ResourceStatus data) {
    applyRefreshing(refresh, data);
  }

  /**
   * Returns null when the JSON is empty, does not parse, or has no merchant list. Otherwise it
   * returns the first merchant whose non-empty seller number equals the item's seller number.
   */
  private PrestoMallMerchantList.PrestoMallMerchantItem findMerchantItem(String merchantListJson, UIOrderItem item) {
    if (!TextUtils.isEmpty(merchantListJson)) {
      PrestoMallMerchantList merchantList = JsonObjectUtils.parseObject(merchantListJson, PrestoMallMerchantList.class);
      if (merchantList != null && merchantList.getMerchant() != null) {
        String sellerMemNo = item.sellerMemNo;
        for (PrestoMallMerchantList.PrestoMallMerchantItem merchant : merchantList.getMerchant()) {
          if (!TextUtils.isEmpty(merchant.getSellerMemNo()) && sellerMemNo.equals(merchant.getSellerMemNo())) {
            return merchant;
          }
        }
      }
    }
    return null;
  }

  /**
   * Matches the reference number ignoring case and returns the first hit. The raw list is assumed
   * to hold MiniAppInfo elements.
   */
  private MiniAppInfo findMiniAppItem(List items, String refNum) {
    for (MiniAppInfo item : (List<MiniAppInfo>) items) {
      if (refNum.equalsIgnoreCase(item.getRefNum())) {
        return item;
      }
    }
    return null;
  }

  private static void applyRefreshing(SwipeRefreshLayout refresh, ResourceStatus data) {
    refresh.setRefreshing(data.getState() == ResourceState.LOADING);
  }

  /**
   * requests a new presto mall access token when the stored one has expired
   */
  private Single<Maybe> fetchPrestoMallAccessToken(User user, ApiModelUtil api, Boolean trigger) {
    Date now = new Date();
    Date expiredDate = user.getPrestoMallExpiredDate();
    Logger.d("now=" + now + ",expiredDate=" + expiredDate);
    // A new token is fetched only when a token is stored and the current time is past its expiry.
    // An empty token or one not yet expired both lead to the autoAuthorise result at the end.
    if (!TextUtils.isEmpty(user.getPrestoMallAccessToken()) && now.after(expiredDate)) {
      MiniAppInfoList miniAppInfo = JsonObjectUtils.parseObject(SharedInstanceProvider.get().getAsString("acache_miniapp_info"),
          MiniAppInfoList.class);
      if (miniAppInfo != null) {
        // The mini app entry with this fixed reference number supplies the partner reference sent
        // with the token call.
        MiniAppInfo miniApp = findMiniAppItem(miniAppInfo.getMiniAppInfoItemList(), "MINI00001");
        if (miniApp != null) {
          // fromObservable errors when the observable is empty or emits more than one item. Like a
          // failed call, that becomes an empty Maybe, which makes applyAccessToken clear the
          // stored token.
          return Single.fromObservable(api.partnerAccessToken(user.getLoginToken(), miniApp.getPartnerRefNum()))
              .<Maybe>map(token -> Maybe.create(token))
              .onErrorReturn(error -> Maybe.create(null));
        }
      }
      Logger.w("Failed to get mini app partnerRefNum.");
      // A missing cache entry or mini app also gives an empty result, and that clears the stored
      // token.
      return Single.just(Maybe.create(null));
    }
    JSONObject autoAuthorise = new JSONObject();
    autoAuthorise.put("autoAuthorise", Boolean.TRUE);
    // This marker tells applyAccessToken to leave the user's token and expiry untouched.
    return Single.just(Maybe.create(autoAuthorise));
  }

  /**
   * stores the fetched access token on the user, clears it when none was fetched
   */
  private static <J> SingleSource<Response<J>> applyAccessToken(User user, Single<Response<J>> request,
                                                                Maybe result) {
    // An empty result clears the token and sets the expiry to 0.
    if (result.element() == null) {
      user.setPrestoMallAccessToken(null);
      user.setPrestoMallExpiredDate(0L);
    } else {
      JSONObject token = (JSONObject) result.element();
      // Only a real fetched token is stored. The autoAuthorise marker skips the update, and the
      // request is returned unchanged in every case.
      if (!token.getBooleanValue("autoAuthorise")) {
        String accessToken = token.getString("accessToken");
        long expiredDate = token.getLongValue("expiredDate");
        user.setPrestoMallAccessToken(accessToken);
        user.setPrestoMallExpiredDate(expiredDate);
      }
    }
    return request;
  }

  private static SingleSource<Boolean> redeemResult(JSONObject result) {
    // Any non-null response counts as success; a null one gives FALSE.
    if (result != null) {
      return Single.just(Boolean.TRUE);
    }
    return Single.just(Boolean.FALSE);
  }

  private SingleSource<OrderVoucherDetailJson> applyMerchantDetails(UIOrderItem item, OrderVoucherDetailJson json,
                                                                   String merchantListJson) {
    PrestoMallMerchantList.PrestoMallMerchantItem merchant = findMerchantItem(merchantListJson, item);
    if (merchant != null) {
      json.setGiftCode(merchant.isGiftCode());
      json.setMerchantCode(merchant.getMerchantCode());
      json.setCustomMessage(merchant.getCustomMessage());
    }
    return Single.just(json);
  }

  /**
   * The observer is tied to the owner's lifecycle. It toasts ERROR text and then resets the status
   * to READY.
   */
  public void bindDefaultStateConsumption(LifecycleOwner owner, Context context) {
    state.observe(owner, new ContextStateObserver(this, context));
  }

  /**
   * refreshes the presto mall access token if needed before running the request
   */
  protected <J> Single<Response<J>> checkAccessToken(User user, ApiModelUtil api, Single<Response<J>> request) {
    // The chain starts on the io scheduler, so the cache read, the token call and the user update
    // all run off the main thread. The request is subscribed only after applyAccessToken has
    // updated the user.
    return Single.just(Boolean.TRUE).subscribeOn(Schedulers.io())
        .flatMap(trigger -> fetchPrestoMallAccessToken(user, api, trigger))
        .flatMap(result -> applyAccessToken(user, request, result));
  }

  /**
   * resets a non-ready resource state to ready, returns the state before
   */
  public ResourceStatus consumeState() {
    // A null status is treated as READY.
    ResourceStatus last = getResourceState();
    if (last == null) {
      last = new ResourceStatus(ResourceState.READY);
    }

    // Posting only for non-READY statuses keeps an observer that calls this on every change from
    // looping on its own READY post.
    if (!ResourceState.READY.equals(last.getState())) {
      postReady();
    }

    // The status is returned as it was before the reset. The reset itself is posted and lands
    // later.
    return last;
  }

  public ResourceStatus getResourceState() {
    return state.getValue();
  }

  public LiveData getResourceStateLive() {
    return state;
  }

  public void initReady() {
    state.setValue(new ResourceStatus(ResourceState.READY));
  }

  protected Single<Boolean> isGiftCodeRedeemSuccess(User user, ApiModelUtil api, ArrayList<String> list) {
    // A null or empty list gives FALSE at once, without calling the API.
    if (list == null || list.isEmpty()) {
      return Single.just(Boolean.FALSE);
    }
    // A failed call gives FALSE.
    return Single.fromObservable(api.redeemBatchRewardCode(user.getLoginToken(), list))
        .flatMap(result -> redeemResult(result))
        .onErrorReturn(error -> Boolean.FALSE);
  }

  public boolean isLoading() {
    // Null-safe: a missing status counts as not loading.
    return getResourceState() != null && ResourceState.LOADING.equals(getResourceState().getState());
  }

  @Override
  protected void onActive() {
    super.onActive();
    // The status is reset to READY only when none is stored. An existing status of any kind is
    // kept across inactive and active cycles.
    if (getResourceState() == null) initReady();
  }

  private void showErrorAndConsume(Context context, ResourceStatus resourceStatus) {
    if (resourceStatus.getState() == ResourceState.ERROR) {
      // Only ERROR shows a toast. Consumption runs for every status.
      Toast.makeText(context, resourceStatus.getErrorText(), Toast.LENGTH_SHORT).show();
    }

    consumeState();
  }

  public void postError() {
    postError(null);
  }

  public void postError(String error) {
    state.postValue(new ResourceStatus(ResourceState.ERROR, error));
  }

  public void postLoading() {
    state.postValue(new ResourceStatus(ResourceState.LOADING));
  }

  public void postReady() {
    state.postValue(new ResourceStatus(ResourceState.READY));
  }

  public void postRemoteError(Throwable error) {
    // The message of the throwable becomes the error text, so a throwable without a message gives
    // ERROR with null text.
    postError(error.getMessage());
  }

  public void postSuccess() {
    state.postValue(new ResourceStatus(ResourceState.SUCCESS));
  }

  /**
   * fills in the merchant details of the voucher from the remote config merchant list
   */
  protected Single<OrderVoucherDetailJson> setRelatedMerchantDetails(RemoteConfigRepository remoteConfig,
                                                                     OrderVoucherDetailJson json, UIOrderItem item) {
    // Deferred so the remote config is read at subscription; a read failure becomes an empty
    // string, and json then passes through unchanged.
    return Single.defer(() -> remoteConfig.getRemoteConfigValue("PrestoMallMerchantList"))
        .onErrorReturn(error -> "")
        .flatMap(merchantListJson -> applyMerchantDetails(item, json, merchantListJson));
  }

  @Override
  public void setValue(T value) {
    // The data is set synchronously, but SUCCESS is posted, so status observers see it after the
    // data observers.
    super.setValue(value);
    state.postValue(new ResourceStatus(ResourceState.SUCCESS));
  }
}
