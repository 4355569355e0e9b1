// The stand-in backend's endpoints for the lottery, voucher orders, deal orders, carrots and reward codes, and the e-store's pages (its seller page, the account's mall orders).
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class RewardsRoutes implements BackendServer.Routes {
    /** A reward code: what it gives, and who redeemed it (null while unused). */
    static final class RewardCode {
        final String title;
        BackendServer.Account redeemedBy;

        RewardCode(String title) {
            this.title = title;
        }
    }

    /** A merchant that accepts vouchers: its redemption code and seller number. */
    static final class Merchant {
        final String code;
        final String name;
        final long sellerMemNo;

        Merchant(String code, String name, long sellerMemNo) {
            this.code = code;
            this.name = name;
            this.sellerMemNo = sellerMemNo;
        }
    }

    /** One e-voucher of an order; used once, at a merchant. */
    static final class Voucher {
        final String id;
        final String code;
        String usedAt;
        String usedDate;

        Voucher(String id, String code) {
            this.id = id;
            this.code = code;
        }
    }

    /** A voucher order of the mall: one product, its vouchers, the merchant that redeems them. */
    static final class VoucherOrder {
        final long orderNo;
        final BackendServer.Account buyer;
        final String productName;
        final float paid;
        final Merchant merchant;
        final Date orderDate = new Date();
        final Date validUntil = new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30));
        final List<Voucher> vouchers = new ArrayList<>();

        VoucherOrder(long orderNo, BackendServer.Account buyer, String productName, float paid, Merchant merchant) {
            this.orderNo = orderNo;
            this.buyer = buyer;
            this.productName = productName;
            this.paid = paid;
            this.merchant = merchant;
        }
    }

    /** A deal bought by an account: redeemed once, by its redemption code, at the merchant whose QR is scanned. */
    static final class DealOrder {
        final String orderRefNum;
        final String dealRefNum;
        final BackendServer.Account buyer;
        final String dealName;
        final String sellerName;
        final long priceCents;
        final int quantity;
        final String redemptionCode;
        final String merchantRefNum;
        final long orderDate = System.currentTimeMillis();
        long redeemedDate;
        int shares;

        DealOrder(String orderRefNum, String dealRefNum, BackendServer.Account buyer, String dealName, String sellerName,
                  long priceCents, int quantity, String redemptionCode, String merchantRefNum) {
            this.orderRefNum = orderRefNum;
            this.dealRefNum = dealRefNum;
            this.buyer = buyer;
            this.dealName = dealName;
            this.sellerName = sellerName;
            this.priceCents = priceCents;
            this.quantity = quantity;
            this.redemptionCode = redemptionCode;
            this.merchantRefNum = merchantRefNum;
        }
    }

    /** A lottery ticket: won, no win or waiting for its draw; a won prize is claimed once. */
    static final class Ticket {
        final String ref;
        final String title;
        final String status;
        final long winCents;
        final long date;
        String prizeStatus;

        Ticket(String ref, String title, String status, long winCents, long date) {
            this.ref = ref;
            this.title = title;
            this.status = status;
            this.winCents = winCents;
            this.date = date;
            this.prizeStatus = "Won".equals(status) ? "Pending" : "";
        }
    }

    /** An account's lottery: its spending by month ("M/yyyy", cents) and its tickets, newest first. */
    static final class Lottery {
        final Map<String, Long> spending = new ConcurrentHashMap<>();
        final List<Ticket> tickets = new ArrayList<>();
    }

    /** An account's carrots: the balance, today's harvest, the check-in streak and the bonus game. */
    static final class Carrots {
        int balance;
        int streak;
        String lastHarvestDay = "";
        int bonusGameChance;
        boolean bonusGameStarted;
        boolean playedBonusGame;
        int buddiesInvited;
    }

    /** Carrots a check-in gives on each day of the week-long streak. */
    static final int[] CHECK_IN_CARROTS = {5, 5, 10, 10, 15, 15, 50};

    /** Spending (cents) that earns one ticket. */
    static final long SPEND_PER_TICKET = 5000;

    private final BackendServer server;
    private final Map<String, Lottery> lotteries = new ConcurrentHashMap<>();
    private final Map<String, Carrots> carrots = new ConcurrentHashMap<>();
    private final Map<String, RewardCode> rewardCodes = new ConcurrentHashMap<>();
    private final Map<String, Merchant> merchants = new ConcurrentHashMap<>();
    private final Map<Long, VoucherOrder> voucherOrders = new ConcurrentHashMap<>();
    private final Map<String, DealOrder> dealOrders = new ConcurrentHashMap<>();
    /** Mall access tokens (Authorization: Bearer ...) to their accounts. */
    private final Map<String, BackendServer.Account> mallTokens = new ConcurrentHashMap<>();
    private long orderCounter = 880000;
    private boolean mallListed;

    RewardsRoutes(BackendServer server) {
        this.server = server;
        server.serve("/main/v1/member/", this::handleMall);
        server.serve("/web/carrots-game", this::carrotsGamePage);
        server.serve("/o2o/redeem", this::merchantPage);
        server.servePage("/web/lottery-tnc", "Lucky draw terms", "Each RM" + SPEND_PER_TICKET / 100 + " spent in a month earns one ticket. Prizes are claimed within 30 days of the draw.");
        server.servePage("/web/lottery-how", "How to earn tickets", "Pay with your wallet: each RM" + SPEND_PER_TICKET / 100 + " spent in a month earns one ticket for that month's draw.");
        // the e-store menu's rows (Remote Config's PrestoDirect): the seller's page and the account's mall orders
        server.servePage("/web/e-store/manage", "My e-store", "Open your e-store on Presto Mall: list your products, set their prices and ship your orders.");
        server.serve("/web/e-store/orders", this::ordersPage);
        // the lottery intro's terms and FAQ, which the app opens in a PDF viewer: one-page PDFs
        servePdf("/pdf/lottery-tnc.pdf", "Lucky draw terms: each RM" + SPEND_PER_TICKET / 100 + " spent in a month earns one ticket.");
        servePdf("/pdf/lottery-faq.pdf", "Lucky draw FAQ: prizes are claimed within 30 days of the draw.");
        // the texts of the lottery page's empty tabs, as the general info gives them
        JSONObject emptyTabs = new JSONObject();
        emptyTabs.put("allTabsTextNoSpend", "No tickets yet. Spend RM" + SPEND_PER_TICKET / 100 + " this month to earn one.");
        emptyTabs.put("allTabsTextNonEligibleSpend", "Almost there! Spend RM" + SPEND_PER_TICKET / 100 + " in a month to earn a ticket.");
        emptyTabs.put("allTabsTextEligibleSpend", "Your ticket for this month is on its way.");
        emptyTabs.put("wonTabsText", "No winning tickets yet.");
        emptyTabs.put("noWinTabsText", "No tickets without a win.");
        server.generalInfo().put("lotteryTicketListLayout", emptyTabs);
        // the lottery intro's pages ("How to earn tickets"), as the general info gives them: picture addresses, comma-separated
        server.serve("/img/lottery-intro/", RewardsRoutes::introPicture);
        server.generalInfo().put("lotteryIntroImages", server.url() + "/img/lottery-intro/1.png," + server.url() + "/img/lottery-intro/2.png");
    }

    /** Serves a one-page PDF showing the text at the path. */
    private void servePdf(String path, String text) {
        byte[] pdf = WalletRoutes.pdf(text);
        server.serve(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf);
            }
        });
    }

    /** An intro page's picture (the lottery's, the pay-merchant Help's): a plain placeholder, one red rectangle on white. */
    static void introPicture(HttpExchange exchange) throws IOException {
        picture(exchange, 360, 480, 0xE4002B);
    }

    /** A plain placeholder picture of width x height: one rectangle of the colour (RGB) on white. */
    static void picture(HttpExchange exchange, int width, int height, int colour) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(new java.awt.Color(colour));
        g.fillRect(width / 6, height / 6, width * 2 / 3, height * 2 / 3);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** The bonus game's page: a plain page whose button ends the game through the app's JS bridge with the score. */
    private void carrotsGamePage(HttpExchange exchange) throws IOException {
        byte[] page = ("<!DOCTYPE html><html><body><h1>Carrot bonus game</h1><p>Tap to end the game with your score.</p>"
                + "<button onclick=\"PrestoMPInterface.gameFinish(JSON.stringify({type:'BonusGame',score:30}))\">Finish</button>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    /**
     * The e-store's "My orders" page: the account's mall orders, newest first. The page gets the
     * account from the app's bridge (BackendServer.accountOfPage).
     */
    private void ordersPage(HttpExchange exchange) throws IOException {
        BackendServer.Account account = server.accountOfPage(exchange);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><h1>My orders</h1>");
        if (account == null) {
            html.append("<p>Please log in to see your orders.</p>").append(BackendServer.USER_TOKEN_SCRIPT);
        } else {
            html.append("<ul>");
            voucherOrders.values().stream().filter(order -> order.buyer == account).sorted((a, b) -> Long.compare(b.orderNo, a.orderNo))
                    .forEach(order -> html.append("<li>Order ").append(order.orderNo).append(": ").append(order.productName)
                            .append(String.format(" RM%.2f", order.paid)).append("</li>"));
            html.append("</ul>");
        }
        BackendServer.sendPage(exchange, 200, html.append("</body></html>").toString());
    }

    /** The rewards part of the given stand-in. */
    public static RewardsRoutes of(BackendServer server) {
        return server.part(RewardsRoutes.class);
    }

    /** Issues a reward code that gives the titled reward; the text of its QR (type PQRP, the code in Base64). */
    public String addRewardCode(String code, String title) {
        rewardCodes.put(code, new RewardCode(title));
        String encoded = Base64.getEncoder().encodeToString(code.getBytes(StandardCharsets.UTF_8));
        return server.url() + "/qr/?t=PQRP&rn=" + URLEncoder.encode(encoded, StandardCharsets.UTF_8);
    }

    /** The account that redeemed the code, or null. */
    public BackendServer.Account rewardCodeRedeemedBy(String code) {
        RewardCode rewardCode = rewardCodes.get(code);
        return rewardCode == null ? null : rewardCode.redeemedBy;
    }

    private Carrots carrots(BackendServer.Account account) {
        return carrots.computeIfAbsent(account.accountRefNum, k -> new Carrots());
    }

    /** The account's carrot balance. */
    public int carrotBalance(BackendServer.Account account) {
        return carrots(account).balance;
    }

    /** Gives the account chances at the bonus game, as a finished task would. */
    public void addBonusGameChances(BackendServer.Account account, int chances) {
        carrots(account).bonusGameChance += chances;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private JSONObject carrotsInfo(BackendServer.Account account) {
        Carrots c = carrots(account);
        synchronized (c) {
            boolean forHarvest = !today().equals(c.lastHarvestDay);
            JSONObject reply = new JSONObject();
            reply.put("carrotBalance", c.balance);
            reply.put("carrotForHarvest", forHarvest ? CHECK_IN_CARROTS[c.streak % 7] : 0);
            reply.put("carrotHarvestState", forHarvest ? "ForHarvest" : "Harvested");
            reply.put("carrotHarvestStateMessage", forHarvest ? "Your carrots are ready to harvest!" : "Come back tomorrow for more carrots.");
            reply.put("consecutiveHarvest", forHarvest ? c.streak % 7 : (c.streak - 1) % 7 + 1);
            reply.put("bonusGameChance", c.bonusGameChance);
            reply.put("carrotGameEligible", c.bonusGameChance > 0);
            reply.put("bonusGameStarted", c.bonusGameStarted);
            reply.put("bonusGameUrl", server.url() + "/web/carrots-game");
            reply.put("playedBonusGameBefore", c.playedBonusGame);
            reply.put("bonusGameTimeInSeconds", 30);
            JSONArray days = new JSONArray();
            for (int day = 1; day <= 7; day++) {
                JSONObject checkIn = new JSONObject();
                checkIn.put("day", day);
                checkIn.put("carrots", CHECK_IN_CARROTS[day - 1]);
                days.add(checkIn);
            }
            reply.put("dailyCheckIns", days);
            return reply;
        }
    }

    private static JSONObject task(String type, String status, int carrots, String name, String message, int chances) {
        JSONObject task = new JSONObject();
        task.put("taskType", type);
        task.put("taskStatus", status);
        task.put("carrots", carrots);
        task.put("taskName", name);
        task.put("message", message);
        task.put("bonusGameChance", chances);
        return task;
    }

    private JSONObject carrotTasks(BackendServer.Account account) {
        Carrots c = carrots(account);
        JSONArray tasks = new JSONArray();
        synchronized (c) {
            boolean harvested = today().equals(c.lastHarvestDay);
            tasks.add(task("DailyHarvest", harvested ? "Completed" : "Pending", harvested ? 0 : CHECK_IN_CARROTS[c.streak % 7],
                    "Daily harvest", harvested ? "Harvested today" : "Harvest your carrots today", 0));
            tasks.add(task("BonusGame", c.bonusGameChance > 0 ? "Pending" : "Completed", 0,
                    "Bonus round", c.bonusGameChance + " chance" + (c.bonusGameChance == 1 ? "" : "s") + " left", c.bonusGameChance));
            tasks.add(task("InviteBuddies", "Pending", 20, "Invite buddies", c.buddiesInvited + " buddies joined", 1));
        }
        JSONObject reply = new JSONObject();
        reply.put("tasks", tasks);
        return reply;
    }

    /** Awards carrots: the daily check-in harvest once a day, or a bonus game's score once a chance was started. */
    private JSONObject awardCarrots(BackendServer.Account account, JSONObject request) throws BackendServer.ApiError {
        Carrots c = carrots(account);
        int awarded;
        synchronized (c) {
            String type = orDefault(request.getString("awardType"), "");
            if ("DailyCheckin".equals(type)) {
                if (today().equals(c.lastHarvestDay)) {
                    throw new BackendServer.ApiError(1501, "You have already harvested today.");
                }
                awarded = CHECK_IN_CARROTS[c.streak % 7];
                c.streak++;
                c.lastHarvestDay = today();
            } else if ("BonusGame".equals(type)) {
                if (!c.bonusGameStarted) {
                    throw new BackendServer.ApiError(1502, "No bonus game is running.");
                }
                awarded = Math.max(0, Math.min(request.getIntValue("score"), 100));
                c.bonusGameStarted = false;
                c.playedBonusGame = true;
            } else {
                throw new BackendServer.ApiError(1503, "Unknown award.");
            }
            c.balance += awarded;
        }
        JSONObject reply = new JSONObject();
        reply.put("carrotAwarded", awarded);
        reply.put("carrotBalance", c.balance);
        return reply;
    }

    private JSONObject startBonusGame(BackendServer.Account account) throws BackendServer.ApiError {
        Carrots c = carrots(account);
        synchronized (c) {
            if (c.bonusGameChance <= 0) {
                throw new BackendServer.ApiError(1504, "Not eligible. Please try tomorrow");
            }
            c.bonusGameChance--;
            c.bonusGameStarted = true;
        }
        JSONObject reply = new JSONObject();
        reply.put("success", true);
        return reply;
    }

    private JSONObject inviteBuddies(BackendServer.Account account) {
        JSONObject reply = new JSONObject();
        String code = "CR" + account.accountRefNum;
        reply.put("url", server.url() + "/invite/" + code);
        reply.put("referralCode", code);
        reply.put("startDate", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        reply.put("endDate", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30));
        reply.put("active", true);
        reply.put("usageCount", carrots(account).buddiesInvited);
        return reply;
    }

    private Lottery lottery(BackendServer.Account account) {
        return lotteries.computeIfAbsent(account.accountRefNum, k -> new Lottery());
    }

    /** Records a payment of the account (cents) in its lottery month ("M/yyyy"); each full step of spending earns a ticket that then draws as given ("Won", "NoWin" or "Pending"). */
    public synchronized String addLotterySpending(BackendServer.Account account, String month, long cents, String draw, long winCents) {
        Lottery lottery = lottery(account);
        long before = lottery.spending.getOrDefault(month, 0L);
        lottery.spending.put(month, before + cents);
        String ref = null;
        // the payment's time: now, moved to its month (the same day, or that month's last)
        java.util.Calendar paid = java.util.Calendar.getInstance();
        String[] monthYear = month.split("/");
        paid.add(java.util.Calendar.MONTH, (Integer.parseInt(monthYear[1]) - paid.get(java.util.Calendar.YEAR)) * 12
                + Integer.parseInt(monthYear[0]) - 1 - paid.get(java.util.Calendar.MONTH));
        for (long earned = (before + cents) / SPEND_PER_TICKET - before / SPEND_PER_TICKET; earned > 0; earned--) {
            ref = "LT" + (++orderCounter);
            lottery.tickets.add(0, new Ticket(ref, "Ticket " + ref, draw, "Won".equals(draw) ? winCents : 0, paid.getTimeInMillis()));
        }
        return ref;
    }

    /** The prize status of the account's ticket ("Pending" until claimed, then "Redeemed"). */
    public String ticketPrizeStatus(BackendServer.Account account, String ref) {
        return findTicket(account, ref).prizeStatus;
    }

    private Ticket findTicket(BackendServer.Account account, String ref) {
        synchronized (this) {
            for (Ticket ticket : lottery(account).tickets) {
                if (ticket.ref.equals(ref)) return ticket;
            }
        }
        return null;
    }

    private JSONObject lotteryUserInfo(BackendServer.Account account) {
        Lottery lottery = lottery(account);
        int toClaim = 0;
        synchronized (this) {
            for (Ticket ticket : lottery.tickets) {
                if ("Pending".equals(ticket.prizeStatus)) toClaim++;
            }
        }
        long thisMonth = lottery.spending.getOrDefault(monthKey(new Date()), 0L);
        JSONObject reply = new JSONObject();
        reply.put("optIn", true);
        reply.put("valid", true);
        reply.put("ticketsToRedeem", toClaim);
        reply.put("userSpendingType", thisMonth == 0 ? "NoSpend" : thisMonth < SPEND_PER_TICKET ? "NonEligibleSpend" : "EligibleSpend");
        reply.put("noticeText", toClaim == 0 ? "" : "You have " + toClaim + " prize" + (toClaim == 1 ? "" : "s") + " to claim.");
        reply.put("status", lottery.tickets.isEmpty() ? "NoTicket" : "Active");
        reply.put("amountSpentPerLotteryTicket", SPEND_PER_TICKET / 100);
        String base = server.url();
        reply.put("tncUrl", base + "/web/lottery-tnc");
        reply.put("howToSpendUrl", base + "/web/lottery-how");
        reply.put("tncPdfUrl", base + "/pdf/lottery-tnc.pdf");
        reply.put("faqPdfUrl", base + "/pdf/lottery-faq.pdf");
        return reply;
    }

    private static String monthKey(Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        return (calendar.get(java.util.Calendar.MONTH) + 1) + "/" + calendar.get(java.util.Calendar.YEAR);
    }

    private JSONObject ticketList(BackendServer.Account account, JSONObject request) {
        String type = orDefault(request.getString("listingType"), "");
        int start = request.getIntValue("startIndex");
        int count = request.getIntValue("recordNum") <= 0 ? 10 : request.getIntValue("recordNum");
        JSONArray list = new JSONArray();
        int total = 0;
        synchronized (this) {
            for (Ticket ticket : lottery(account).tickets) {
                if (!type.isEmpty() && !type.equals(ticket.status)) continue;
                if (total >= start && list.size() < count) {
                    JSONObject item = new JSONObject();
                    item.put("listingType", ticket.status);
                    item.put("relatedRecordRefNum", ticket.ref);
                    item.put("relatedRecordType", "LotteryTicket");
                    item.put("ticketType", "4D");
                    // the time as the ticket row shows it (the list pages by startIndex, not by date)
                    item.put("transactionDate", new SimpleDateFormat("d MMM yyyy, h:mm a", java.util.Locale.ENGLISH).format(new Date(ticket.date)));
                    item.put("title", ticket.title);
                    item.put("ticketStatus", ticket.status);
                    item.put("prizeStatus", ticket.prizeStatus);
                    item.put("ticketTypeIconUrl", "");
                    list.add(item);
                }
                total++;
            }
        }
        JSONObject reply = new JSONObject();
        reply.put("ticketList", list);
        reply.put("total", total);
        return reply;
    }

    private JSONObject ticketInfo(BackendServer.Account account, JSONObject request) throws BackendServer.ApiError {
        Ticket ticket = findTicket(account, orDefault(request.getString("ticketRefNum"), ""));
        if (ticket == null) {
            throw new BackendServer.ApiError(1401, "This ticket was not found.");
        }
        java.util.Calendar draw = java.util.Calendar.getInstance();
        draw.setTimeInMillis(ticket.date);
        JSONObject details = new JSONObject();
        details.put("webCode", ticket.ref.substring(2));
        // a 1+3D ticket (the kind the ticket page lays out): its number and its RM1 stake, all on Big
        details.put("ticketType", "1+3D");
        details.put("betNum", String.format("%04d", Math.abs(ticket.ref.hashCode()) % 10000));
        details.put("boxType", "Straight");
        details.put("boxNum", "1");
        details.put("bigAmount", 1);
        details.put("smallAmount", 0);
        details.put("drawBatchNum", "D" + monthKey(new Date(ticket.date)).replace("/", ""));
        details.put("drawDateDayOfWeek", draw.get(java.util.Calendar.DAY_OF_WEEK));
        details.put("drawDateDay", draw.get(java.util.Calendar.DAY_OF_MONTH));
        details.put("drawDateMonth", draw.get(java.util.Calendar.MONTH) + 1);
        details.put("drawDateYear", draw.get(java.util.Calendar.YEAR));
        details.put("drawDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date(ticket.date)));
        details.put("value", "1.00");
        details.put("tncUrl", server.url() + "/web/lottery-tnc"); // the ticket page's help icon opens it
        // the status as the ticket page shows it (its text, as the list's row words it); the reply's own ticketStatus stays the code
        details.put("ticketStatus", "NoWin".equals(ticket.status) ? "No Winning" : "Pending".equals(ticket.status) ? "Waiting to Draw" : ticket.status);
        JSONObject reply = new JSONObject();
        reply.put("ticketRefNum", ticket.ref);
        reply.put("barcode", ticket.ref);
        reply.put("ticketStatus", ticket.status);
        reply.put("prizeStatus", ticket.prizeStatus);
        reply.put("winAmount", ticket.winCents == 0 ? "" : String.format("%d.%02d", ticket.winCents / 100, ticket.winCents % 100));
        reply.put("prizeExpiryDays", "Pending".equals(ticket.prizeStatus) ? 30 : 0);
        reply.put("ticketDetails", details);
        return reply;
    }

    /** Claims a won ticket's prize, once. */
    private JSONObject redeemTicket(BackendServer.Account account, JSONObject request) throws BackendServer.ApiError {
        Ticket ticket = findTicket(account, orDefault(request.getString("ticketRefNum"), ""));
        synchronized (this) {
            if (ticket == null || !"Won".equals(ticket.status)) {
                throw new BackendServer.ApiError(1402, "This ticket has no prize to claim.");
            }
            if (!"Pending".equals(ticket.prizeStatus)) {
                throw new BackendServer.ApiError(1403, "This prize has already been claimed.");
            }
            ticket.prizeStatus = "Redeemed";
        }
        JSONObject reply = new JSONObject();
        reply.put("success", true);
        reply.put("ticketRefNum", ticket.ref);
        reply.put("prizeStatus", ticket.prizeStatus);
        return reply;
    }

    /** The account's mall id, as its profile's mall profile names it. */
    private static String mallId(BackendServer.Account account) {
        return "MALL" + account.accountRefNum;
    }

    /** Adds a voucher order of the account with the given number of vouchers, redeemable at the merchant; its order number. */
    public synchronized long addVoucherOrder(BackendServer.Account account, String productName, float paid,
                                             String merchantCode, String merchantName, int vouchers) {
        Merchant merchant = merchants.computeIfAbsent(merchantCode, k -> new Merchant(k, merchantName, 70000 + merchants.size()));
        VoucherOrder order = new VoucherOrder(++orderCounter, account, productName, paid, merchant);
        for (int i = 1; i <= vouchers; i++) {
            order.vouchers.add(new Voucher("EV" + order.orderNo + "-" + i, "C" + order.orderNo + i));
        }
        voucherOrders.put(order.orderNo, order);
        JSONObject mallProfile = new JSONObject();
        mallProfile.put("partnerAccountReference", mallId(account));
        account.profile.put("prestoMallProfile", mallProfile);
        account.profile.put("prestoMallBound", true);
        return order.orderNo;
    }

    /** How many voucher orders the account has. */
    int voucherOrderCount(BackendServer.Account account) {
        return (int) voucherOrders.values().stream().filter(order -> order.buyer == account).count();
    }

    /** Where the order's voucher (1-based) was used, or null while unused. */
    public String voucherUsedAt(long orderNo, int index) {
        return voucherOrders.get(orderNo).vouchers.get(index - 1).usedAt;
    }

    /** The mall mini app's host: its vouchers' merchants show QR links on it. */
    static final String MALL_WEB = "https://m-shop.shop-platform.example";
    /** The host of the mall's product pages (the mall's and the search results' product links), which the mall mini app allows. */
    static final String MALL_PRODUCT_WEB = "https://m-product.shop-platform.example";

    /** Lists the mall, MINI00001, among the mini apps (once): loaded from MALL_WEB, its partner, its product pages' host allowed. */
    public synchronized void listMall() {
        if (!mallListed) {
            JSONObject mall = server.addMiniApp("MINI00001", "Presto Mall", MALL_WEB + "/");
            mall.put("partnerRefNum", "PTN00001");
            mall.put("allowedDomain", List.of(MALL_PRODUCT_WEB));
            mallListed = true;
        }
    }

    /**
     * The text of the QR a voucher merchant shows: a link on the mall mini app's host (the mall
     * is listed among the mini apps on first use) with the merchant's code and seller number.
     */
    public synchronized String merchantQr(String merchantCode) {
        listMall();
        Merchant merchant = merchants.get(merchantCode);
        return MALL_WEB + "/o2o/redeem?merchantCode=" + merchant.code + "&sellerMemNo=" + merchant.sellerMemNo;
    }

    /** The merchants that redeem vouchers (Remote Config's PrestoMallMerchantList): name, code, seller number; none takes gift codes. */
    synchronized JSONArray voucherMerchants() {
        JSONArray list = new JSONArray();
        for (Merchant merchant : merchants.values()) {
            list.add(new JSONObject().fluentPut("merchantName", merchant.name).fluentPut("merchantCode", merchant.code)
                    .fluentPut("sellerMemNo", String.valueOf(merchant.sellerMemNo)).fluentPut("isGiftCode", false));
        }
        return list;
    }

    /** A merchant QR's link opened: the merchant's page (the scanner only follows it to its final URL). */
    private void merchantPage(HttpExchange exchange) throws IOException {
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        Merchant merchant = null;
        for (Merchant m : merchants.values()) {
            if (query.contains("merchantCode=" + m.code + "&")) merchant = m;
        }
        byte[] page = (merchant == null ? "<html><body>Unknown merchant</body></html>"
                : "<html><body><h1>" + merchant.name + "</h1><p>Vouchers redeemed here.</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(merchant == null ? 404 : 200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    /** The account's mall id and a mall access token for it, as the mall sign-in gives them. */
    public String[] mallLogin(BackendServer.Account account) {
        String token = "MT" + java.util.UUID.randomUUID();
        mallTokens.put(token, account);
        return new String[] {mallId(account), token};
    }

    /** The mall's member API (O2OApi): plain JSON in and out, the caller known by its Bearer token. */
    private void handleMall(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        BackendServer.Account account = mallTokens.get(auth.replaceFirst("^Bearer ", ""));
        JSONObject reply;
        int code = 200;
        if (account == null) {
            reply = status("401", "Please log in to the mall again.");
            code = 401;
        } else if (parts.length == 7 && "order".equals(parts[4]) && mallId(account).equals(parts[5])) {
            reply = orderList(account);
        } else if (parts.length == 7 && "redemption".equals(parts[4]) && mallId(account).equals(parts[5])) {
            VoucherOrder order = voucherOrders.get(parseLong(parts[6]));
            reply = order == null || order.buyer != account ? status("404", "Order not found.") : voucherDetail(order);
        } else if (parts.length == 6 && "order".equals(parts[4]) && "redemption".equals(parts[5])) {
            reply = redeem(account, JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else {
            reply = status("404", "Not served by the stand-in.");
            code = 404;
        }
        byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject status(String code, String message) {
        JSONObject status = new JSONObject();
        status.put("code", code);
        status.put("message", message);
        JSONObject reply = new JSONObject();
        reply.put("status", status);
        return reply;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private JSONObject orderList(BackendServer.Account account) {
        JSONArray data = new JSONArray();
        SimpleDateFormat raw = new SimpleDateFormat("yyyyMMddHHmmss");
        for (VoucherOrder order : voucherOrders.values()) {
            if (order.buyer != account) continue;
            JSONObject product = new JSONObject();
            product.put("productName", order.productName);
            product.put("productType", "EVOUCHER");
            product.put("productPrice", order.paid / order.vouchers.size());
            product.put("validUntilDate", raw.format(order.validUntil));
            product.put("sellerMemNo", order.merchant.sellerMemNo);
            product.put("quantity", order.vouchers.size());
            product.put("useYn", order.vouchers.stream().allMatch(v -> v.usedAt != null) ? "Y" : "N");
            JSONObject payment = new JSONObject();
            payment.put("orderAmount", order.paid);
            payment.put("discountAmount", 0);
            payment.put("shippingFeeAmount", 0);
            payment.put("paidAmount", order.paid);
            JSONObject item = new JSONObject();
            item.put("orderNo", order.orderNo);
            item.put("orderDate", raw.format(order.orderDate));
            item.put("orderStatus", "Purchase Confirmed");
            item.put("products", List.of(product));
            item.put("payment", payment);
            data.add(item);
        }
        data.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("orderNo"), ((JSONObject) a).getLongValue("orderNo")));
        JSONObject reply = status("200", "OK");
        JSONObject paging = new JSONObject();
        paging.put("offset", 0);
        paging.put("limit", data.size());
        paging.put("total", data.size());
        reply.put("paging", paging);
        reply.put("data", data);
        return reply;
    }

    private JSONObject voucherDetail(VoucherOrder order) {
        SimpleDateFormat validity = new SimpleDateFormat("dd/MM/yyyy");
        JSONArray details = new JSONArray();
        synchronized (order) {
            for (Voucher voucher : order.vouchers) {
                JSONObject option = new JSONObject();
                option.put("optionId", voucher.id);
                option.put("optionNm", order.productName);
                JSONObject detail = new JSONObject();
                detail.put("evoucherId", voucher.id);
                detail.put("evoucherCode", voucher.code);
                detail.put("option", option);
                detail.put("validity_bgn_dt", validity.format(order.orderDate));
                detail.put("validity_end_dt", validity.format(order.validUntil));
                detail.put("use_yn", voucher.usedAt == null ? "N" : "Y");
                detail.put("redeemLoc", voucher.usedAt);
                detail.put("useDt", voucher.usedDate);
                details.add(detail);
            }
        }
        JSONObject extra = new JSONObject();
        extra.put("tnc", "One voucher a visit.");
        extra.put("instruction", "Show this screen at " + order.merchant.name + ".");
        extra.put("location", order.merchant.name);
        JSONObject evoucher = new JSONObject();
        evoucher.put("name", order.productName);
        evoucher.put("description", order.productName + " at " + order.merchant.name);
        evoucher.put("quantity", order.vouchers.size());
        evoucher.put("evoucherDetail", details);
        evoucher.put("evoucherExtraInfo", extra);
        JSONObject reply = status("200", "OK");
        reply.put("orderNo", String.valueOf(order.orderNo));
        reply.put("evouchers", List.of(evoucher));
        return reply;
    }

    /** Uses the named vouchers of the order at the merchant whose code was scanned or typed. */
    private JSONObject redeem(BackendServer.Account account, JSONObject request) {
        VoucherOrder order = voucherOrders.get(parseLong(String.valueOf(request.getString("orderNo"))));
        if (order == null || order.buyer != account) {
            return status("404", "Order not found.");
        }
        Merchant merchant = merchants.get(String.valueOf(request.getString("merchantCd")).trim().toUpperCase());
        if (merchant != null && request.getString("sellerMemNo") != null && !"true".equals(request.getString("isManual"))
                && !String.valueOf(merchant.sellerMemNo).equals(request.getString("sellerMemNo"))) {
            merchant = null;
        }
        if (merchant != order.merchant) {
            return status("409", "This merchant does not accept these vouchers.");
        }
        JSONArray wanted = request.getJSONArray("evouchers");
        if (wanted == null || wanted.isEmpty()) {
            return status("400", "No voucher chosen.");
        }
        synchronized (order) {
            List<Voucher> chosen = new ArrayList<>();
            for (int i = 0; i < wanted.size(); i++) {
                String id = wanted.getJSONObject(i).getString("eVoucherId");
                Voucher found = order.vouchers.stream().filter(v -> v.id.equals(id)).findFirst().orElse(null);
                if (found == null || found.usedAt != null) {
                    return status("409", "A voucher was already used.");
                }
                chosen.add(found);
            }
            String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
            for (Voucher voucher : chosen) {
                voucher.usedAt = merchant.name;
                voucher.usedDate = now;
            }
        }
        return status("200", "Redeemed");
    }

    /** Adds a deal order of the account, redeemable at the merchant (its QR's text is the merchant reference); its order reference. */
    public synchronized String addDealOrder(BackendServer.Account account, String dealName, String sellerName, long priceCents,
                                            int quantity, String merchantRefNum) {
        long number = ++orderCounter;
        DealOrder order = new DealOrder("OR" + number, "DL" + number, account, dealName, sellerName, priceCents, quantity,
                "RC" + number, merchantRefNum);
        dealOrders.put(order.orderRefNum, order);
        return order.orderRefNum;
    }

    /** When the deal order was redeemed (0 while unredeemed). */
    public long dealOrderRedeemedDate(String orderRefNum) {
        return dealOrders.get(orderRefNum).redeemedDate;
    }

    /** How often the deal order's deal was shared. */
    public int dealShares(String orderRefNum) {
        return dealOrders.get(orderRefNum).shares;
    }

    private JSONObject dealOrderDetail(BackendServer.Account account, JSONObject request) throws BackendServer.ApiError {
        DealOrder order = dealOrders.get(orDefault(request.getString("orderRefNum"), ""));
        if (order == null || order.buyer != account) {
            throw new BackendServer.ApiError(1601, "This order was not found.");
        }
        long amount = order.priceCents * order.quantity;
        JSONObject deal = new JSONObject();
        deal.put("sellerName", order.sellerName);
        deal.put("dealStatus", "Active");
        deal.put("dealRefNum", order.dealRefNum);
        deal.put("dealCoverPhoto", "");
        deal.put("dealPrice", order.priceCents);
        deal.put("dealEndDate", order.orderDate + TimeUnit.DAYS.toMillis(30));
        deal.put("dealName", order.dealName);
        deal.put("dealTNC", "One redemption per order at " + order.sellerName + ".");
        deal.put("dealType", "Deal");
        JSONObject info = new JSONObject();
        info.put("orderAmount", amount);
        info.put("orderRefNum", order.orderRefNum);
        info.put("orderStatus", "Completed");
        info.put("orderQuantity", order.quantity);
        info.put("transactionDate", order.orderDate);
        JSONObject method = new JSONObject();
        method.put("amount", amount);
        method.put("paymentType", "Wallet");
        JSONObject payment = new JSONObject();
        payment.put("paymentStatus", "Completed");
        payment.put("paymentMethods", List.of(method));
        JSONObject redeemed = new JSONObject();
        redeemed.put("redeemedDate", order.redeemedDate);
        redeemed.put("pendingRefund", false);
        redeemed.put("redemptionStatus", order.redeemedDate == 0 ? "Unfulfilled" : "Fulfilled");
        JSONObject redemption = new JSONObject();
        redemption.put("redemptionDetails", "Scan the QR code at the counter of " + order.sellerName + ".");
        redemption.put("redeemable", true);
        redemption.put("redemptionStartDate", order.orderDate - TimeUnit.MINUTES.toMillis(1));
        redemption.put("redemptionEndDate", order.orderDate + TimeUnit.DAYS.toMillis(30));
        redemption.put("redemptionCode", order.redemptionCode);
        JSONObject outlet = new JSONObject();
        outlet.put("outletRefNum", order.merchantRefNum);
        outlet.put("outletName", order.sellerName);
        outlet.put("location", order.sellerName);
        outlet.put("fullAddress", "1 Jalan Stand-In, Kuala Lumpur");
        JSONObject cashBack = new JSONObject();
        cashBack.put("numShare", order.shares);
        cashBack.put("productCashBack", amount / 10);
        JSONObject reply = new JSONObject();
        reply.put("dealInfo", deal);
        reply.put("orderInfo", info);
        reply.put("paymentInfo", payment);
        reply.put("redemptionDetail", redeemed);
        reply.put("redemptionInfo", redemption);
        reply.put("dealOutlets", List.of(outlet));
        reply.put("cashBackInfo", cashBack);
        return reply;
    }

    /** The account's unredeemed deal order with the code, redeemable at the scanned merchant; else the refusal. */
    private DealOrder redeemableDealOrder(BackendServer.Account account, JSONObject request) throws BackendServer.ApiError {
        String code = orDefault(request.getString("redemptionCode"), "");
        DealOrder order = dealOrders.values().stream().filter(o -> o.redemptionCode.equals(code)).findFirst().orElse(null);
        if (order == null || order.buyer != account) {
            throw new BackendServer.ApiError(1602, "This order was not found.");
        }
        if (!order.merchantRefNum.equals(orDefault(request.getString("merchantRefNum"), "").trim())) {
            throw new BackendServer.ApiError(1603, "This merchant does not accept this deal.");
        }
        if (order.redeemedDate != 0) {
            throw new BackendServer.ApiError(1604, "This order was already redeemed.");
        }
        return order;
    }

    private JSONObject redeemDealOrder(BackendServer.Account account, JSONObject request, boolean finalise) throws BackendServer.ApiError {
        JSONObject reply = new JSONObject();
        synchronized (this) {
            DealOrder order = redeemableDealOrder(account, request);
            if (finalise) {
                order.redeemedDate = System.currentTimeMillis();
            }
            reply.put("orderRefNum", order.orderRefNum);
            reply.put("merchantName", order.sellerName);
        }
        return reply;
    }

    private JSONObject shareDeal(BackendServer.Account account, JSONObject request) throws BackendServer.ApiError {
        String dealRef = orDefault(request.getString("dealRefNum"), "");
        DealOrder order = dealOrders.values().stream().filter(o -> o.dealRefNum.equals(dealRef)).findFirst().orElse(null);
        if (order == null) {
            throw new BackendServer.ApiError(1605, "This deal was not found.");
        }
        synchronized (this) {
            order.shares++;
        }
        JSONObject reply = new JSONObject();
        reply.put("linkUrlMessage", "Get " + order.dealName + " at " + order.sellerName + ": " + server.url() + "/deal/" + dealRef
                + "?ref=" + account.accountRefNum);
        return reply;
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/c/reward-code/redeem")) {
            return redeemRewardCode(request, loggedIn(account));
        }
        if (path.endsWith("/c/carrot-loyalty/info")) {
            return carrotsInfo(loggedIn(account));
        }
        if (path.endsWith("/c/carrot-loyalty/task")) {
            return carrotTasks(loggedIn(account));
        }
        if (path.endsWith("/c/carrot-loyalty/award")) {
            return awardCarrots(loggedIn(account), request);
        }
        if (path.endsWith("/c/carrot-loyalty/game/started")) {
            return startBonusGame(loggedIn(account));
        }
        if (path.endsWith("/c/carrot-loyalty/invite-buddies")) {
            return inviteBuddies(loggedIn(account));
        }
        if (path.endsWith("/c/order/detail/get")) {
            return dealOrderDetail(loggedIn(account), request);
        }
        if (path.endsWith("/c/order/redeem/validate")) {
            return redeemDealOrder(loggedIn(account), request, false);
        }
        if (path.endsWith("/c/order/redeem/finalise")) {
            return redeemDealOrder(loggedIn(account), request, true);
        }
        if (path.endsWith("/c/deal/share")) {
            return shareDeal(loggedIn(account), request);
        }
        if (path.endsWith("/c/lottery/user/info")) {
            return lotteryUserInfo(loggedIn(account));
        }
        if (path.endsWith("/c/lottery/user/spending")) {
            JSONObject reply = new JSONObject();
            reply.put("monthlySpending", lottery(loggedIn(account)).spending.getOrDefault(orDefault(request.getString("date"), ""), 0L));
            return reply;
        }
        if (path.endsWith("/c/lottery/ticket/list")) {
            return ticketList(loggedIn(account), request);
        }
        if (path.endsWith("/c/lottery/ticket/info")) {
            return ticketInfo(loggedIn(account), request);
        }
        if (path.endsWith("/c/lottery/ticket/redeem")) {
            return redeemTicket(loggedIn(account), request);
        }
        if (path.endsWith("/v1/c/partner-access-token")) {
            String[] login = mallLogin(loggedIn(account));
            JSONObject reply = new JSONObject();
            reply.put("accessToken", login[1]);
            reply.put("expiredDate", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));
            return reply;
        }
        return null;
    }

    private JSONObject redeemRewardCode(JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        String code;
        try {
            code = new String(Base64.getDecoder().decode(orDefault(request.getString("rewardCode"), "")), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            code = "";
        }
        RewardCode rewardCode = rewardCodes.get(code);
        if (rewardCode == null) {
            throw new BackendServer.ApiError(1301, "This reward code does not exist.");
        }
        JSONObject reply = new JSONObject();
        synchronized (rewardCode) {
            if (rewardCode.redeemedBy != null) {
                reply.put("redemptionStatus", "Failed");
                reply.put("failureReason", "AlreadyRedeemed");
                reply.put("displayTitle", "Code already used");
                reply.put("displayMessage", "The code " + code + " has already been redeemed.");
            } else {
                rewardCode.redeemedBy = account;
                reply.put("redemptionStatus", "Success");
                reply.put("failureReason", "");
                reply.put("displayTitle", "Reward redeemed");
                reply.put("displayMessage", "You got " + rewardCode.title + ".");
            }
        }
        reply.put("displayImagePath", "");
        return reply;
    }

    private static BackendServer.Account loggedIn(BackendServer.Account account) throws BackendServer.ApiError {
        if (account == null) {
            throw new BackendServer.ApiError(1006, "Session expired, please log in again.");
        }
        return account;
    }

    private static String orDefault(String value, String otherwise) {
        return value == null ? otherwise : value;
    }
}
