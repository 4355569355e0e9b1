// The stand-in backend's endpoints for payments (merchants, QR codes, payments, mini-app terms, outstanding payments, banks, loyalty points).
package stubs.backend;

import com.alibaba.fastjson.JSONObject;

final class PaymentRoutes implements BackendServer.Routes {
    private final BackendServer server;

    PaymentRoutes(BackendServer server) {
        this.server = server;
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        return null;
    }
}
