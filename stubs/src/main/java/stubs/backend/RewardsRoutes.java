// The stand-in backend's endpoints for the lottery, voucher orders, deal orders, carrots and reward codes.
package stubs.backend;

import com.alibaba.fastjson.JSONObject;

final class RewardsRoutes implements BackendServer.Routes {
    private final BackendServer server;

    RewardsRoutes(BackendServer server) {
        this.server = server;
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        return null;
    }
}
