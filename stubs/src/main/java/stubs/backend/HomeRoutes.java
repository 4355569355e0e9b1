// The stand-in backend's endpoints for the home shell, mall, search, ads, web pages and mini apps (screen layouts, products, keywords, ads, served pages).
package stubs.backend;

import com.alibaba.fastjson.JSONObject;

final class HomeRoutes implements BackendServer.Routes {
    private final BackendServer server;

    HomeRoutes(BackendServer server) {
        this.server = server;
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        return null;
    }
}
