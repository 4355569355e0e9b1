package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.nordemex.rpc.AccountMigrationResponse;
import com.obbeza.presto.deals.utils.JsonSingles;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.obbeza.presto.deals.AppTestRunner;

/**
 * The migration reply, parsed as the migration call parses it, decides where the account
 * migration screen goes next.
 */
@RunWith(AppTestRunner.class)
public class MigrationEventTest {

    private static MigrationEvent eventOf(String json) {
        AccountMigrationResponse response = JsonSingles.asSingle(Observable.just(JSONObject.parseObject(json)),
                AccountMigrationResponse.class).blockingGet();
        return MigrationEvent.from(response);
    }

    @Test
    public void migrationRoutesByReply() {
        assertEquals(MigrationEvent.MIGRATION_SUCCESS,
                eventOf("{\"success\":true,\"accountRefNum\":\"A1\",\"sessionToken\":\"s\"}"));
        // Success without a session token can't log the user in.
        assertEquals(MigrationEvent.MIGRATION_ERROR_LOGIN, eventOf("{\"success\":true,\"accountRefNum\":\"A1\"}"));
        // An existing mobile number wins over the login and OTP flags.
        assertEquals(MigrationEvent.EXISTING_MOBILE_NO,
                eventOf("{\"success\":false,\"mobileExists\":true,\"requiresLogin\":true,\"requiresOtp\":true}"));
        assertEquals(MigrationEvent.REQUIRES_OTP, eventOf("{\"success\":false,\"requiresOtp\":true}"));
        assertEquals(MigrationEvent.MIGRATION_ERROR_GENERIC, eventOf("{\"success\":false}"));
    }
}
