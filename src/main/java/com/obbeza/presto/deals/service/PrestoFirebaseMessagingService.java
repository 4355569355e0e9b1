/*
 * Receives Firebase push messages and tokens and hands both to NotifierTool. Each message is
 * tagged MARKETING or PRESTO by its sentBy data field, and each new token is forwarded as the
 * Firebase token.
 */
package com.obbeza.presto.deals.service;

import com.google.firebase.messaging.RemoteMessage;
import com.obbeza.presto.deals.notifier.NotificationType;
import com.obbeza.presto.deals.notifier.NotifierTool;
import com.obbeza.presto.deals.utils.Logger;

import java.util.Map;

import javax.inject.Inject;

import app.user.User;

public class PrestoFirebaseMessagingService extends InjectableMessagingService {
    @Inject
    User user;
    @Inject
    NotifierTool notifierTool;

    private void updateToken(String pToken) {
        notifierTool.updateFirebaseToken(pToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();
        // The match ignores case, so a sentBy of "11STCCSCLIENT" also counts as marketing. A
        // missing sentBy key falls through to PRESTO.
        if(data.containsKey("sentBy") && "11stCcsClient".equalsIgnoreCase(data.get("sentBy"))) {
            notifierTool.operateNotification(remoteMessage, data, NotificationType.MARKETING);
        } else {
            notifierTool.operateNotification(remoteMessage, data, NotificationType.PRESTO);
        }
    }

    @Override
    public void onNewToken(String s) {
        Logger.d("Refreshed token: " + s);
        updateToken(s);
    }
}
