/*
 * Opens the QR payment WebSocket stream for a user by handing the full endpoint URL and the user's
 * email to the shared ApiClient.
 */
package com.obbeza.presto.deals.utils;

import app.http.ApiClient;
import com.appunite.websocket.rx.object.messages.RxObjectEvent;
import io.reactivex.Observable;

public class PaymentWsClient {
    private final String baseUrl = "https://pay-api-ws.acme.example/v1";

    private final ApiClient wsConnector;


    /**
     * Package-private, so instances are built by PaymentWsClientFactory in this package.
     */
    PaymentWsClient(ApiClient wsConnector) {
        this.wsConnector = wsConnector;
    }

    public Observable<RxObjectEvent> qrPayment(String userEmail) {
        return wsConnector.wsConnect(userEmail, baseUrl + "/ws/c/qr-payment");
    }
}
