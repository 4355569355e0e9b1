// The account, settings and KYC endpoints of the stand-in backend: profile and settings updates,
// password change (credential and KYC status: WalletRoutes; friends: FriendsRoutes).
package stubs.backend;

import com.alibaba.fastjson.JSONObject;

final class AccountRoutes implements BackendServer.Routes {
    private final BackendServer server;

    AccountRoutes(BackendServer server) {
        this.server = server;
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/c/op/profile/password/update")) {
            loggedIn(account);
            String newPassword = request.getString("newPassword");
            if (account.password == null || !account.password.equals(request.getString("currentPassword"))) {
                throw new BackendServer.ApiError(1101, "Your current password is incorrect.");
            }
            if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(request.getString("confirmNewPassword"))) {
                throw new BackendServer.ApiError(1102, "The new passwords do not match.");
            }
            account.password = newPassword;
            return new JSONObject();
        }
        if (path.endsWith("/c/profile/setting/update")) {
            for (String key : new String[] {"notifiable", "discoverable", "allowMarketing"}) {
                loggedIn(account).profile.put(key, request.getBooleanValue(key));
            }
            return new JSONObject();
        }
        if (path.endsWith("/c/op/profile/detail/update")) {
            for (String key : new String[] {"consumerName", "birthday", "gender", "consumerAddress"}) {
                if (request.containsKey(key)) loggedIn(account).profile.put(key, request.get(key));
            }
            return new JSONObject(account.profile);
        }
        return null;
    }

    private static BackendServer.Account loggedIn(BackendServer.Account account) throws BackendServer.ApiError {
        if (account == null) {
            throw new BackendServer.ApiError(1006, "Session expired, please log in again.");
        }
        return account;
    }
}
