// The stand-in backend's endpoints for the home shell, mall, search, ads, web pages and mini apps (screen layouts, products, keywords, ads, served pages).
// State: the mall's widgets (the home layout), a product catalogue of two merchants, the accounts'
// carts, and the keywords searched so far (popular keywords are the most searched). Search and the
// mall's endless list are GETs on the shop-platform hosts; their query strings reach here merged into the request.
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeRoutes implements BackendServer.Routes {

    /** One product of the catalogue; prices in cents. */
    public static final class Product {
        final String merchant;
        final String number;
        final String name;
        final String brand;
        final String category;
        final long price;
        final long originalPrice;
        final String shipping;
        final boolean overseas;

        Product(String merchant, String number, String name, String brand, String category, long price,
                long originalPrice, String shipping, boolean overseas) {
            this.merchant = merchant;
            this.number = number;
            this.name = name;
            this.brand = brand;
            this.category = category;
            this.price = price;
            this.originalPrice = originalPrice;
            this.shipping = shipping;
            this.overseas = overseas;
        }
    }

    private final BackendServer server;
    private final List<JSONObject> widgets = new CopyOnWriteArrayList<>();
    private final List<Product> products = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    /** The ads shown after login: each has "kind" popUp (a dialog) or fullScreen, and the fields the app reads. */
    private final List<JSONObject> ads = new CopyOnWriteArrayList<>();
    /** Whether the backend is down for maintenance (served to the app as Remote Config's PrestoMaintenance). */
    private volatile boolean maintenance;
    /** The app versions the backend still takes, "|"-separated (/c/app-version); an app of another version must update. The app's own, 8.7.1, by default. */
    private volatile String appVersions = "8.7.1";
    /** The sites the scanner opens in the app's web view (Remote Config's PrestoQRWhitelist): "type", "domain" (a host), "title", "miniAppRefNum". */
    private final JSONArray qrWhitelist = new JSONArray();
    /** The lottery page's notice (Remote Config's PrestoCALVOVIA dmcNotice): "noticeEnabled", "noticeTitle", "noticeMessage"; off at the start. */
    private volatile JSONObject lotteryNotice = new JSONObject().fluentPut("noticeEnabled", false);
    /** The user tokens issued to mini apps' partners: token to "account partner". */
    private final Map<String, String> userTokens = new java.util.concurrent.ConcurrentHashMap<>();

    /** The voucher club's products ("itemRefNum", "productName", "productClassification", "amount" in cents). */
    private final List<JSONObject> clubProducts = new CopyOnWriteArrayList<>();
    /** The voucher club's purchases, newest last, each with its account's "accountRefNum". */
    private final List<JSONObject> clubPurchases = new CopyOnWriteArrayList<>();
    /** The accounts' carts: an account's reference number to the numbers of the products put in them, oldest first. */
    private final Map<String, List<String>> carts = new java.util.concurrent.ConcurrentHashMap<>();

    HomeRoutes(BackendServer server) {
        this.server = server;
        server.generalInfo().put("searchInfoUrl", server.url() + "/search/info");
        // the cart tab's carts: one a merchant of the catalogue, its cart page on the shop platform
        JSONArray carts = new JSONArray();
        for (String[] merchant : new String[][] {{"MALL", "Mall"}, {"DEALS", "Deals"}}) {
            carts.add(new JSONObject().fluentPut("label", merchant[1]).fluentPut("url", server.url() + "/web/cart/" + merchant[0]));
        }
        server.generalInfo().put("cart", carts);
        server.serve("/web/voucher-club", this::voucherClubPage);
        server.serve("/web/faq", this::faqPage);
        server.serve("/web/cart/", this::cartPage);
        server.serve("/web/product/", this::productPage);
        server.servePage("/web/app-store", "App store", "The latest version of the app.");
    }

    /** Puts a product of the catalogue in the account's cart of the product's merchant. */
    public void addToCart(BackendServer.Account account, String number) {
        carts.computeIfAbsent(account.accountRefNum, k -> new CopyOnWriteArrayList<>()).add(number);
    }

    /** A product's page (/web/product/NUMBER), which the mall and the search results open in the mall mini app: its name, brand, merchant and prices. */
    private void productPage(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String number = exchange.getRequestURI().getPath().substring("/web/product/".length());
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body>");
        Product product = products.stream().filter(p -> p.number.equals(number)).findFirst().orElse(null);
        if (product == null) {
            html.append("<p>This product is no longer sold.</p>");
        } else {
            html.append("<h1>").append(product.name).append("</h1><p>").append(product.brand).append(", sold by ").append(product.merchant)
                    .append("</p><p>RM").append(String.format("%.2f", product.price / 100.0));
            if (product.originalPrice > product.price) html.append(" <s>RM").append(String.format("%.2f", product.originalPrice / 100.0)).append("</s>");
            html.append("</p>");
        }
        BackendServer.sendPage(exchange, product == null ? 404 : 200, html.append("</body></html>").toString());
    }

    /**
     * A cart's page (/web/cart/MERCHANT): that merchant's products in the account's cart, and their
     * total. The page gets the account from the app's bridge
     * (BackendServer.accountOfPage).
     */
    private void cartPage(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String merchant = exchange.getRequestURI().getPath().substring("/web/cart/".length());
        BackendServer.Account account = server.accountOfPage(exchange);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><h1>" + merchant + " cart</h1>");
        if (account == null) {
            html.append("<p>Please log in to see your cart.</p>").append(BackendServer.USER_TOKEN_SCRIPT);
        } else {
            long total = 0;
            html.append("<ul>");
            for (String number : carts.getOrDefault(account.accountRefNum, List.of())) {
                for (Product product : products) {
                    if (product.number.equals(number) && product.merchant.equals(merchant)) {
                        html.append("<li>").append(product.name).append(" RM").append(String.format("%.2f", product.price / 100.0)).append("</li>");
                        total += product.price;
                    }
                }
            }
            html.append("</ul><p>Total RM").append(String.format("%.2f", total / 100.0)).append("</p>");
        }
        BackendServer.sendPage(exchange, 200, html.append("</body></html>").toString());
    }

    /** The help's FAQ page (shown in the app's web view, postType noPost): questions and a button back to the home page through the app's JS bridge. */
    private void faqPage(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        byte[] page = ("<!DOCTYPE html><html><body><h1>FAQ</h1>"
                + "<h2>How do I top up?</h2><p>Open the wallet and choose Top up.</p>"
                + "<h2>How do I reset my PIN?</h2><p>Choose Forgot PIN on the PIN screen.</p>"
                + "<button onclick=\"PrestoMPInterface.navBackHome()\">Back to home</button></body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, page.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    /** Puts a product in the voucher club (price in cents); the club's page lists it. */
    public void addClubProduct(String itemRefNum, String name, String classification, long amount) {
        JSONObject product = new JSONObject();
        product.put("itemRefNum", itemRefNum);
        product.put("productName", name);
        product.put("productClassification", classification);
        product.put("amount", amount);
        clubProducts.add(product);
    }

    /** The voucher club's purchases of the account, oldest first. */
    public List<JSONObject> clubPurchases(BackendServer.Account account) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject purchase : clubPurchases) {
            if (account.accountRefNum.equals(purchase.getString("accountRefNum"))) mine.add(purchase);
        }
        return mine;
    }

    /** The voucher club's web mini-program: a plain page of its products whose buttons call the app's JS bridge (VCMPInterface). */
    private void voucherClubPage(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><h1>Voucher Club</h1><ul>");
        for (JSONObject product : clubProducts) {
            html.append("<li>").append(product.getString("productName")).append(" RM")
                    .append(String.format("%.2f", product.getLongValue("amount") / 100.0))
                    .append(" <button onclick=\"VCMPInterface.doPayment('Wallet','").append(product.getString("itemRefNum"))
                    .append("',").append(product.getLongValue("amount")).append(",'','')\">Buy</button></li>");
        }
        html.append("</ul><button onclick=\"VCMPInterface.getVCTransactionHistory('{\\'pageNum\\':1}')\">My purchases</button></body></html>");
        byte[] page = html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, page.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    private JSONObject clubProduct(String itemRefNum) throws BackendServer.ApiError {
        for (JSONObject product : clubProducts) {
            if (product.getString("itemRefNum").equals(itemRefNum)) return product;
        }
        throw new BackendServer.ApiError(5101, "This voucher is no longer available.");
    }

    private JSONObject clubPurchase(BackendServer.Account account, String transactionRefNum) throws BackendServer.ApiError {
        for (JSONObject purchase : clubPurchases(account)) {
            if (purchase.getString("transactionRefNum").equals(transactionRefNum)) return purchase;
        }
        throw new BackendServer.ApiError(5102, "Transaction not found.");
    }

    /** The voucher club's endpoints: products of a classification, a purchase paid from the wallet with the PIN, its query, the history. */
    private JSONObject voucherClub(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/vc/product/classification")) {
            String classification = request.getString("productClassification");
            JSONArray list = new JSONArray();
            for (JSONObject product : clubProducts) {
                if (classification == null || classification.isEmpty()
                        || classification.equals(product.getString("productClassification"))) list.add(product);
            }
            JSONObject reply = new JSONObject();
            reply.put("products", list);
            return reply;
        }
        if (account == null) throw new BackendServer.ApiError(1006, "Session expired, please log in again.");
        if (path.endsWith("/vc/transaction/init")) {
            JSONObject product = clubProduct(request.getString("itemRefNum"));
            long amount = request.getLongValue("txnAmount");
            if (amount != product.getLongValue("amount")) throw new BackendServer.ApiError(5103, "The price has changed.");
            String pin = account.profile.getString("transactionPin");
            if (pin == null || !pin.equals(request.getString("txnPin"))) {
                throw new BackendServer.ApiError(9927, "Incorrect transaction PIN.");
            }
            JSONArray details = request.getJSONArray("paymentDetail");
            String source = details == null || details.isEmpty() ? "Wallet" : details.getJSONObject(0).getString("paymentType");
            String ref = WalletRoutes.of(server).debit(account, source, amount, "Voucher Club: " + product.getString("productName"));
            JSONObject purchase = new JSONObject();
            purchase.put("accountRefNum", account.accountRefNum);
            purchase.put("transactionRefNum", "VC" + ref);
            purchase.put("transactionStatus", "Success");
            purchase.put("itemRefNum", product.getString("itemRefNum"));
            purchase.put("productName", product.getString("productName"));
            purchase.put("txnAmount", amount);
            purchase.put("paymentType", source);
            purchase.put("mobileNum", request.getString("mobileNum"));
            purchase.put("transactionDate", System.currentTimeMillis());
            clubPurchases.add(purchase);
            return view(purchase);
        }
        if (path.endsWith("/vc/transaction/finalise") || path.endsWith("/vc/transaction/query")
                || path.endsWith("/vc/transaction/history/detail")) {
            return view(clubPurchase(account, request.getString("transactionRefNum")));
        }
        if (path.endsWith("/vc/transaction/history/listing")) {
            JSONArray list = new JSONArray();
            List<JSONObject> mine = clubPurchases(account);
            for (int i = mine.size() - 1; i >= 0; i--) list.add(view(mine.get(i)));
            JSONObject reply = new JSONObject();
            reply.put("transactions", list);
            reply.put("total", list.size());
            return reply;
        }
        return null;
    }

    private static JSONObject view(JSONObject purchase) {
        JSONObject reply = (JSONObject) purchase.clone();
        reply.remove("accountRefNum");
        return reply;
    }

    /** The home part of the given stand-in. */
    public static HomeRoutes of(BackendServer server) {
        return server.part(HomeRoutes.class);
    }

    /** Adds a widget to the end of the home layout (type, title, and for banners their items' titles). */
    public JSONObject addWidget(String widgetType, String title) {
        JSONObject widget = new JSONObject();
        widget.put("widgetRefNum", "W" + (widgets.size() + 1));
        widget.put("widgetType", widgetType);
        widget.put("title", title);
        widget.put("items", new JSONArray());
        widgets.add(widget);
        return widget;
    }

    /** Takes a widget that addWidget gave off the home layout again. */
    public void removeWidget(JSONObject widget) {
        widgets.remove(widget);
    }

    /** Adds an item (a banner, an endless-list tab) to a widget; endless tabs list the mall's products. */
    public JSONObject addItem(JSONObject widget, String title, String contentUrl) {
        JSONObject item = new JSONObject();
        JSONArray items = widget.getJSONArray("items");
        item.put("widgetItemRefNum", widget.getString("widgetRefNum") + "-" + (items.size() + 1));
        item.put("title", title);
        item.put("name", title);
        item.put("imageUrl", server.url() + "/img/" + item.getString("widgetItemRefNum") + ".png");
        item.put("contentType", "url");
        item.put("contentUrl", contentUrl);
        if ("pm-endless-scroll".equals(widget.getString("widgetType"))) {
            item.put("apiType", "new-arrivals");
            item.put("apiUrl", server.url() + "/mall/products/" + title);
        }
        items.add(item);
        return item;
    }

    /** Adds a product to the catalogue of a merchant ("MALL" or "DEALS"). */
    public void addProduct(String merchant, String number, String name, String brand, String category, long price,
                           long originalPrice, String shipping, boolean overseas) {
        products.add(new Product(merchant, number, name, brand, category, price, originalPrice, shipping, overseas));
    }

    /** Adds an ad ("popUp" or "fullScreen") with its header, sub-header and the link a tap follows. */
    public JSONObject addAd(String kind, String header, String subHeader, String url) {
        JSONObject ad = new JSONObject();
        ad.put("kind", kind);
        ad.put("adRefNum", "AD" + (ads.size() + 1));
        ad.put("adName", header);
        ad.put("header", header);
        ad.put("subHeader", subHeader);
        ad.put("image", server.url() + "/img/ad" + (ads.size() + 1) + ".png");
        ad.put("url", url);
        ad.put("redirectionLinkHeader", header);
        ad.put("frequency", "OnceEveryLogin");
        ads.add(ad);
        return ad;
    }

    /** Takes an ad that addAd gave off the backend again. */
    public void removeAd(JSONObject ad) {
        ads.remove(ad);
    }

    /** Takes the backend down for maintenance, or brings it back. */
    public void setMaintenance(boolean down) {
        maintenance = down;
    }

    /** Sets the app versions the backend still takes ("|"-separated); an app of another version is asked to update. */
    public void setAppVersions(String versions) {
        appVersions = versions;
    }

    /** Whitelists a site for the scanner: a scanned link on that host opens in the app's web view under the title. */
    public synchronized void whitelistSite(String domain, String title, String miniAppRefNum) {
        JSONObject site = new JSONObject();
        site.put("type", "web");
        site.put("domain", domain);
        site.put("title", title);
        site.put("miniAppRefNum", miniAppRefNum);
        qrWhitelist.add(site);
    }

    /** Sets the notice that the lottery page shows in a dialog while it is enabled. */
    public void setLotteryNotice(boolean enabled, String title, String message) {
        lotteryNotice = new JSONObject().fluentPut("noticeEnabled", enabled).fluentPut("noticeTitle", title).fluentPut("noticeMessage", message);
    }

    /** How many times a keyword was searched. */
    public int searchCount(String keyword) {
        synchronized (searchCounts) {
            return searchCounts.getOrDefault(keyword.toLowerCase(), 0);
        }
    }

    /** The account and partner a mini app's user token was issued for ("ACC1001 PTN1"), or null. */
    public String userTokenOwner(String token) {
        return userTokens.get(token);
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/v1/c/screen-layout/widgets")) {
            JSONObject reply = server.part(WalletRoutes.class).route(path, request, account);
            JSONArray layout = new JSONArray();
            layout.addAll(widgets);
            reply.put("homeLayout", widgets.isEmpty() ? "" : layout.toJSONString());
            return reply;
        }
        if (path.endsWith("/c/spadvertisement")) {
            if (account == null) throw new BackendServer.ApiError(1006, "Session expired, please log in again.");
            JSONArray popUp = new JSONArray();
            JSONArray fullScreen = new JSONArray();
            for (JSONObject ad : ads) {
                JSONObject item = (JSONObject) ad.clone();
                item.remove("kind");
                ("popUp".equals(ad.getString("kind")) ? popUp : fullScreen).add(item);
            }
            JSONObject reply = new JSONObject();
            reply.put("popUp", popUp);
            reply.put("fullScreen", fullScreen);
            return reply;
        }
        if (path.endsWith("/c/app-version")) {
            JSONObject reply = new JSONObject();
            reply.put("appVerAndroid", appVersions);
            reply.put("appVerHuawei", appVersions);
            reply.put("urlAndroidStore", server.url() + "/web/app-store");
            reply.put("urlHuaweiStore", server.url() + "/web/app-store");
            return reply;
        }
        if (path.equals("/remote-config/template")) {
            JSONObject entries = new JSONObject();
            entries.put("PrestoMaintenance", String.valueOf(maintenance));
            // the Cash Back page's top-up ("+"), which opens the credits top-up the wallet part serves
            entries.put("PrestoUrls", new JSONObject().fluentPut("giftCard", new JSONObject().fluentPut("isEnabled", true)).toJSONString());
            synchronized (this) {
                entries.put("PrestoQRWhitelist", new JSONObject().fluentPut("whitelistedDomains", qrWhitelist).toJSONString());
            }
            // the e-store menu's pages (Manage my e-store, My orders) and its cart, the mall's cart
            entries.put("PrestoDirect", new JSONObject().fluentPut("manageUrl", server.url() + "/web/e-store/manage")
                    .fluentPut("myOrderUrl", server.url() + "/web/e-store/orders").fluentPut("myCartUrl", server.url() + "/web/cart/MALL").toJSONString());
            // the web views' behaviours: no mini app's alert is a minors' prompt
            entries.put("WebViewBehaviors", new JSONObject().fluentPut("alerts", new JSONObject()).toJSONString());
            // the membership termination page's terms, the body of its web view
            entries.put("PrestoAccountTerminationHTML", "<h3>Before you terminate your membership</h3><ul>"
                    + "<li>Withdraw your wallet balance first: a membership with money in its wallet stays open.</li>"
                    + "<li>Once terminated, you can no longer log in with this account.</li></ul>");
            // the lottery page's notice, as the operator set it
            entries.put("PrestoCALVOVIA", new JSONObject().fluentPut("dmcNotice", lotteryNotice).toJSONString());
            // the voucher merchants, each redeemed by its code (no gift codes)
            entries.put("PrestoMallMerchantList", new JSONObject().fluentPut("merchant", RewardsRoutes.of(server).voucherMerchants()).toJSONString());
            JSONObject reply = new JSONObject();
            reply.put("entries", entries);
            return reply;
        }
        if (path.equals("/search/info")) {
            JSONObject reply = new JSONObject();
            reply.put("baseUrl", server.url() + "/search");
            JSONArray merchants = new JSONArray();
            merchants.add(merchant("MALL", "Mall"));
            merchants.add(merchant("DEALS", "Deals"));
            reply.put("merchants", merchants);
            return reply;
        }
        if (path.startsWith("/search/") && path.endsWith("/autocomplete")) {
            String merchant = path.split("/")[2];
            String keyword = request.getString("kwd") == null ? "" : request.getString("kwd").toLowerCase();
            JSONArray keywords = new JSONArray();
            for (Product product : products) {
                if (product.merchant.equals(merchant) && product.name.toLowerCase().contains(keyword)
                        && !keywords.contains(product.name) && keywords.size() < 10) {
                    keywords.add(product.name);
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("keywords", keywords);
            return reply;
        }
        if (path.startsWith("/search/") && path.endsWith("/products")) {
            return search(path.split("/")[2], request);
        }
        if (path.startsWith("/search/") && path.endsWith("/filter")) {
            return filters(path.split("/")[2], request);
        }
        if (path.endsWith("/v1/c/accounts/generate-user-token")) {
            if (account == null) throw new BackendServer.ApiError(1006, "Session expired, please log in again.");
            String partner = request.getString("partnerRefNum");
            if (partner == null || partner.isEmpty()) {
                throw new BackendServer.ApiError(4001, "This mini app has no partner to sign you in to.");
            }
            String token = "UT" + Integer.toHexString((account.accountRefNum + partner + userTokens.size()).hashCode());
            userTokens.put(token, account.accountRefNum + " " + partner);
            JSONObject reply = new JSONObject();
            reply.put("userToken", token);
            reply.put("partnerRefNum", partner);
            return reply;
        }
        if (path.startsWith("/mall/products/")) {
            return mallProducts(request);
        }
        if (path.contains("/vc/")) {
            return voucherClub(path, request, account);
        }
        return null;
    }

    private JSONObject merchant(String code, String name) {
        JSONObject merchant = new JSONObject();
        merchant.put("merchantCode", code);
        merchant.put("merchantName", name);
        merchant.put("categoryFilterLevel", 2);
        merchant.put("brandFilterEnabled", true);
        merchant.put("priceFilterEnabled", true);
        merchant.put("shippingFilterEnabled", true);
        merchant.put("shipFromFilterEnabled", true);
        JSONArray sorts = new JSONArray();
        sorts.add(sort("POPULAR", "Most popular"));
        sorts.add(sort("LOW_PRICE", "Lowest price"));
        sorts.add(sort("HIGH_PRICE", "Highest price"));
        merchant.put("sortMethods", sorts);
        // popular keywords: the most searched first, then the merchant's brands
        List<String> top = new ArrayList<>();
        synchronized (searchCounts) {
            searchCounts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .forEach(e -> top.add(e.getKey()));
        }
        for (Product product : products) {
            String brand = product.brand.toLowerCase();
            if (product.merchant.equals(code) && !top.contains(brand)) top.add(brand);
        }
        merchant.put("topKeywords", top.subList(0, Math.min(8, top.size())));
        JSONObject endpoints = new JSONObject();
        endpoints.put("searchProduct", server.url() + "/search/" + code + "/products");
        endpoints.put("searchProductFilter", server.url() + "/search/" + code + "/filter");
        endpoints.put("searchProductAutocomplete", server.url() + "/search/" + code + "/autocomplete");
        merchant.put("endpoints", endpoints);
        return merchant;
    }

    private static JSONObject sort(String code, String label) {
        JSONObject sort = new JSONObject();
        sort.put("code", code);
        sort.put("label", label);
        return sort;
    }

    /** The merchant's products that match the keyword and every filter the request names. */
    private List<Product> matching(String merchant, JSONObject request) {
        String keyword = request.getString("kwd") == null ? "" : request.getString("kwd").toLowerCase();
        List<String> brands = values(request, "brand");
        String category = request.getString("lCtgrNo");
        String subCategory = request.getString("mCtgrNo");
        String province = request.getString("provinceCd");
        long min = request.getString("minPrice") == null || request.getString("minPrice").isEmpty() ? -1 : request.getLongValue("minPrice");
        long max = request.getString("maxPrice") == null || request.getString("maxPrice").isEmpty() ? -1 : request.getLongValue("maxPrice");
        boolean free = "true".equals(request.getString("freeShipping"));
        boolean conditional = "true".equals(request.getString("conditionalShipping"));
        List<Product> found = new ArrayList<>();
        for (Product product : products) {
            if (!product.merchant.equals(merchant)) continue;
            if (!keyword.isEmpty() && !(product.name + " " + product.brand).toLowerCase().contains(keyword)) continue;
            if (!brands.isEmpty() && !brands.contains(product.brand)) continue;
            String[] path = product.category.split("/");
            if (category != null && !category.equals(path[0])) continue;
            if (subCategory != null && !(path.length > 1 && subCategory.equals(path[1]))) continue;
            if ("MY".equals(province) && product.overseas || "OVERSEAS".equals(province) && !product.overseas) continue;
            if (min >= 0 && product.price < min || max >= 0 && product.price > max) continue;
            if (free && !"free".equals(product.shipping) || conditional && !"conditional".equals(product.shipping)) continue;
            found.add(product);
        }
        return found;
    }

    private static List<String> values(JSONObject request, String name) {
        List<String> values = new ArrayList<>();
        Object value = request.get(name);
        if (value instanceof JSONArray) {
            for (Object one : (JSONArray) value) values.add(String.valueOf(one));
        } else if (value != null) {
            values.add(String.valueOf(value));
        }
        return values;
    }

    private JSONObject search(String merchant, JSONObject request) {
        String keyword = request.getString("kwd");
        if (keyword != null && !keyword.isEmpty() && "1".equals(request.getString("pageNum"))) {
            synchronized (searchCounts) {
                searchCounts.merge(keyword.toLowerCase(), 1, Integer::sum);
            }
        }
        List<Product> found = matching(merchant, request);
        String sort = request.getString("sortCd");
        if ("LOW_PRICE".equals(sort)) found.sort(Comparator.comparingLong(p -> p.price));
        if ("HIGH_PRICE".equals(sort)) found.sort(Comparator.comparingLong((Product p) -> p.price).reversed());
        int page = Math.max(1, request.getIntValue("pageNum"));
        int size = request.getIntValue("pageSize") > 0 ? request.getIntValue("pageSize") : 10;
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Product product = found.get(i);
            JSONObject item = new JSONObject();
            item.put("prdNo", product.number);
            item.put("prdNm", product.name);
            item.put("brandNm", product.brand);
            item.put("lctgrNm", product.category);
            item.put("selPrc", product.originalPrice);
            item.put("finalDscPrc", product.price);
            item.put("discountRate", product.originalPrice == 0 ? 0 : 100 - product.price * 100 / product.originalPrice);
            item.put("freeShipping", "free".equals(product.shipping));
            item.put("overseas", product.overseas);
            item.put("nckNm", product.merchant);
            item.put("prdUrl", RewardsRoutes.MALL_PRODUCT_WEB + "/web/product/" + product.number);
            list.add(item);
        }
        long min = found.stream().mapToLong(p -> p.price).min().orElse(0);
        long max = found.stream().mapToLong(p -> p.price).max().orElse(0);
        JSONObject reply = new JSONObject();
        reply.put("page", page);
        reply.put("size", size);
        reply.put("totalCount", found.size());
        reply.put("minPrice", min);
        reply.put("maxPrice", max);
        reply.put("productList", list);
        return reply;
    }

    /**
     * The brands and ship-from places of the keyword's products, and their categories (a product's
     * category is a path "large/medium"): the large ones, or with lCtgrNo the medium ones under it,
     * with their counts.
     */
    private JSONObject filters(String merchant, JSONObject request) {
        JSONObject unfiltered = new JSONObject();
        unfiltered.put("kwd", request.getString("kwd"));
        String parent = request.getString("lCtgrNo");
        int level = request.getString("mCtgrNo") != null ? 2 : parent != null ? 1 : 0;
        Map<String, Integer> brands = new LinkedHashMap<>();
        Map<String, Integer> categories = new LinkedHashMap<>();
        for (Product product : matching(merchant, unfiltered)) {
            brands.merge(product.brand, 1, Integer::sum);
            String[] path = product.category.split("/");
            if (path.length > level && (parent == null || parent.equals(path[0]))) {
                categories.merge(path[level], 1, Integer::sum);
            }
        }
        JSONArray brandList = new JSONArray();
        brands.keySet().forEach(b -> {
            JSONObject brand = new JSONObject();
            brand.put("brandCode", b);
            brand.put("brandName", b);
            brandList.add(brand);
        });
        JSONArray categoryList = new JSONArray();
        categories.forEach((c, n) -> {
            JSONObject category = new JSONObject();
            category.put("categoryNo", c);
            category.put("categoryName", c);
            category.put("count", n);
            categoryList.add(category);
        });
        JSONObject reply = new JSONObject();
        reply.put("brandList", brandList);
        reply.put("categoryList", categoryList);
        reply.put("provinceList", new JSONArray());
        return reply;
    }

    /** One page (of 20, page from 1) of the mall's products, newest first. */
    private JSONObject mallProducts(JSONObject request) {
        List<Product> mall = new ArrayList<>();
        for (Product product : products) {
            if (product.merchant.equals("MALL")) mall.add(0, product);
        }
        int page = Math.max(1, request.getIntValue("page"));
        int size = request.getIntValue("size") > 0 ? request.getIntValue("size") : 20;
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(mall.size(), page * size); i++) {
            Product product = mall.get(i);
            JSONObject item = new JSONObject();
            item.put("productNumber", Long.parseLong(product.number.replaceAll("\\D", "")));
            item.put("productName", product.name);
            item.put("brandName", product.brand);
            item.put("lctgrNm", product.category);
            item.put("dealPrice", String.format("%.2f", product.price / 100.0));
            item.put("originalPrice", String.format("%.2f", product.originalPrice / 100.0));
            item.put("discountRate", product.originalPrice == 0 ? 0 : 100 - product.price * 100 / product.originalPrice);
            item.put("bannerImage", "");
            item.put("productUrl", RewardsRoutes.MALL_PRODUCT_WEB + "/web/product/" + product.number);
            item.put("sellerName", product.merchant);
            list.add(item);
        }
        JSONObject reply = new JSONObject();
        reply.put("total", mall.size());
        reply.put("size", size);
        reply.put("page", page);
        reply.put("products", list);
        return reply;
    }
}
