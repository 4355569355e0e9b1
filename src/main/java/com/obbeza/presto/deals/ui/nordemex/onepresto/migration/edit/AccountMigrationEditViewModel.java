/*
 * Runs an account migration request on a background thread and publishes loading, success or error
 * states through migrationResult. attemptMigration posts loading, sends the request through
 * repository.migrationOP and parses the JSON reply into an AccountMigrationResponse, which is then
 * mapped to a MigrationEvent. Only a MIGRATION_SUCCESS event goes on to log in: the
 * transaction-PIN flag and bio token are stored, AuthCredentials are built from the request's
 * contact fields and the response tokens, and auth is finalized as LOGIN. A failure anywhere in
 * that login chain becomes MIGRATION_ERROR_LOGIN instead of an error state, while failures before
 * it reach postError.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit;

import android.app.Application;
import android.util.Base64;

import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.nordemex.rpc.AccountMigrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.AccountMigrationResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonSingles;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import livedata.MigrationResultLiveData;

import crypto.TokenStore;

import app.auth.AuthCredentials;
import app.auth.AuthFlowManager;

public class AccountMigrationEditViewModel extends CompositeDisposableViewModel {
    /**
     * Public so the view can observe it; its loading state is also the guard that keeps
     * attemptMigration from starting a second request.
     */
    public final MigrationResultLiveData migrationResult;
    private final Application application;
    private final ApiModelUtil repository;
    private final AuthFlowManager authHelper;

    public AccountMigrationEditViewModel(Application application, MigrationResultLiveData migrationResult, ApiModelUtil repository, AuthFlowManager authHelper) {
        super();
        this.application = application;
        this.migrationResult = migrationResult;
        this.repository = repository;
        this.authHelper = authHelper;
    }

    /**
     * postValue rather than setValue, because the subscriber runs on the io scheduler and not the
     * main thread.
     */
    private void postSuccess(MigrationEvent event) {
        migrationResult.postValue(ResourceWrapper.success(event));
    }

    private void postError(Throwable error) {
        migrationResult.postValue(ResourceWrapper.error(error));
    }

    /**
     * Events other than MIGRATION_SUCCESS are emitted as they are, with no login attempt and
     * nothing stored.
     */
    private Single<MigrationEvent> resolveMigrationEvent(AccountMigrationRequest request, AccountMigrationResponse response) {
        MigrationEvent event = MigrationEvent.from(response);
        if (MigrationEvent.MIGRATION_SUCCESS.equals(event)) {
            // onErrorResumeNext turns any error from storing, building credentials or finalizeAuth
            // into a successful MIGRATION_ERROR_LOGIN emission, so postSuccess receives it.
            return loginAfterMigration(request, response)
                    .map(loginSuccess -> selectEvent(event, loginSuccess))
                    .onErrorResumeNext(Single.just(MigrationEvent.MIGRATION_ERROR_LOGIN));
        }

        return Single.just(event);
    }

    private Single<Boolean> loginAfterMigration(AccountMigrationRequest request, AccountMigrationResponse response) {
        return storeMigrationDataAsync(response)
                .flatMap(stored -> buildAuthCredentials(request, response, stored))
                .flatMap(this::finalizeLogin);
    }

    private SingleSource<AccountMigrationResponse> requestMigration(AccountMigrationRequest request) throws Exception {

        return JsonSingles.asSingle(repository.migrationOP(request), AccountMigrationResponse.class);
    }

    private SingleSource<MigrationEvent> handleMigrationResponse(AccountMigrationRequest request, AccountMigrationResponse response) throws Exception {

        return resolveMigrationEvent(request, response);
    }

    /**
     * Returns the event from the response unchanged; the login Boolean only makes this step wait
     * for the login to finish.
     */
    private static MigrationEvent selectEvent(MigrationEvent event, Boolean ready) throws Exception {

        return event;
    }

    private static SingleSource<AuthCredentials> buildAuthCredentials(AccountMigrationRequest model, AccountMigrationResponse response, Boolean ready) throws Exception {
        AuthCredentials request = new AuthCredentials();
        request.email = model.getEmail();
        request.mobileNum = model.getMobileNum();
        request.mobileCountryCode = model.getMobileCountryCode();
        // The account reference number from the response serves as the login token.
        request.loginToken = response.accountRefNum;
        request.sessionToken = response.sessionToken;
        return Single.just(request);
    }

    private SingleSource<Boolean> finalizeLogin(AuthCredentials request) throws Exception {

        return authHelper.finalizeAuth(request, AuthType.LOGIN);
    }

    /**
     * An exception from PreferenceUtils.put escapes and fails the login chain, ending as
     * MIGRATION_ERROR_LOGIN; a bad bio token is swallowed and still returns TRUE.
     */
    private Boolean storeMigrationData(AccountMigrationResponse response) throws java.lang.Exception {
        PreferenceUtils.put(application, "user", "user_transaction_pin", response.txnPinCreated);
        try {
            var bioToken = Base64.decode(response.bioToken, Base64.NO_WRAP);
            TokenStore.storeToken(application, bioToken, "bio_token");
        } catch (Exception ignored) {
            // A missing or malformed bio token is ignored.
        }
        return Boolean.TRUE;
    }

    private Single<Boolean> storeMigrationDataAsync(AccountMigrationResponse response) {
        // fromCallable delays the writes until subscription, so they run on the io thread of the
        // enclosing chain and their exceptions become Rx errors.
        return Single.fromCallable(() -> storeMigrationData(response));
    }

    public void attemptMigration(AccountMigrationRequest request) {
        ResourceWrapper<MigrationEvent> resource = migrationResult.getValue();
        // A null value means no attempt has been made yet; while loading, repeated calls are
        // dropped, not queued.
        if (resource == null || !resource.isLoading()) {
            migrationResult.postValue(ResourceWrapper.loading());
            // defer keeps the repository call from running on the caller's thread; it starts on
            // the io scheduler when subscribed.
            var single = Single.defer(() -> requestMigration(request))
                    .flatMap(response -> handleMigrationResponse(request, response))
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::postSuccess, this::postError);
            compositeDisposable.add(single);
        }
    }
}
