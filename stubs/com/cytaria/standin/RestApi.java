/*
 * Stand-in for the API server's REST half (not part of the app): the {"x": action, "pl": payload}
 * actions at apis/v1 (read from the "p" query or form field, or a raw JSON body), the game
 * server's public/v1 {command, data} endpoints (handed to GameSockets), poker/cashtables and the
 * coordinator's tournament states. It keeps users and their sessions, the OTPs it issues, wallets,
 * transactions, deposit orders, notes and hand histories, and answers from them. It starts with one
 * funded account (alice / secret123). The payment page of a deposit order is a stand-in that takes
 * no payment, so orders stay pending; it links back to the order's notify address.
 */
package com.cytaria.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RestApi implements StandInServer.Handler {

    private static final Pattern GAME_SERVER = Pattern.compile("/gs/(lobby|mtt/[^/]+|ct/[^/]+)/public/v1/?");
    private static final double TDS_RATE = 0.3;

    /** A registered user, with wallet and records. Amounts are in rupees. */
    public static final class User {
        public final int id;
        public final String uid = UUID.randomUUID().toString().substring(0, 8);
        public String username;
        public String password;
        public String email;
        public String mobile;
        public String state;
        public final String referralCode;
        public double userMoney;
        public double pokerMoney;
        public double pokerBonus;
        public double pocketCoins;
        /** Money moved into the poker wallet and not yet taken out: the rest of it is winnings. */
        public double pokerPrincipal;
        public final List<JSONObject> transactions = new ArrayList<>();
        /** Notes on other players: noted user → {nf, nt, clh}. */
        public final Map<String, JSONObject> notes = new ConcurrentHashMap<>();

        User(int id, String username) {
            this.id = id;
            this.username = username;
            this.referralCode = username.toUpperCase(Locale.ROOT) + id;
        }
    }

    /** An OTP flow: the mobile number, the code sent, and whether it was entered right. */
    private static final class Otp {
        final String mobile;
        String code;
        boolean verified;

        Otp(String mobile, String code) {
            this.mobile = mobile;
            this.code = code;
        }
    }

    private final StandInServer server;
    private final Random random = new Random();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Map<String, Otp> otps = new ConcurrentHashMap<>();
    /** Deposit orders by order id: {user, amount, status}. */
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    /** Hands played, by hand id (HandIdInfo JSON); a table records them with recordHand. */
    private final Map<String, JSONObject> hands = new ConcurrentHashMap<>();
    /** Hand summaries by table or tournament id, newest last. */
    private final Map<String, JSONArray> handsByTable = new ConcurrentHashMap<>();
    /** Paid tournament registrations: "tournament id|token" → {mode, fee}. */
    private final Map<String, JSONObject> registrations = new ConcurrentHashMap<>();
    /** The lobby's interstitial banner: its image file, served under /banner/, or null for none. */
    public String banner;
    private final JSONArray noteColors = new JSONArray().put("#e53935").put("#43a047").put("#1e88e5").put("#fdd835");

    public RestApi(StandInServer server) {
        this.server = server;
        User alice = addUser("alice", "secret123", "alice@example.com", "9000000001");
        alice.userMoney = 1000;
        alice.pocketCoins = 50;
        server.handler(GameSockets.class).hands = this::recordHand;
        server.handler(GameSockets.class).wallet = new GameSockets.Wallet() {
            @Override
            public String name(String token) {
                User user = token == null ? null : sessions.get(token);
                return user == null ? null : user.username;
            }

            @Override
            public double balance(String token) {
                User user = token == null ? null : sessions.get(token);
                return user == null ? 0 : user.pokerMoney;
            }

            @Override
            public boolean take(String token, double amount) {
                User user = token == null ? null : sessions.get(token);
                if (user == null || user.pokerMoney < amount) {
                    return false;
                }
                synchronized (user) {
                    user.pokerMoney -= amount; // the app's transaction list has no kind for a table's buy-in or cash-out
                }
                return true;
            }
        };
    }

    public User addUser(String username, String password, String email, String mobile) {
        User user = new User(users.size() + 1, username);
        user.password = password;
        user.email = email;
        user.mobile = mobile;
        users.put(username, user);
        return user;
    }

    /** The OTP last sent to a mobile number (what the SMS would carry). */
    public String lastOtp(String mobile) {
        for (Otp otp : otps.values()) {
            if (otp.mobile.equals(mobile) && !otp.verified) {
                return otp.code;
            }
        }
        return null;
    }

    /** The OTP sent last, to any number (the start's $OTP). */
    public static volatile String lastSent;

    /** Sends the OTP: there is no SMS here, so it is printed (and kept for lastOtp and lastSent). */
    private static Otp sms(Otp otp) {
        System.out.println("stand-in SMS to " + otp.mobile + ": your OTP is " + otp.code);
        lastSent = otp.code;
        return otp;
    }

    /** The seat a player had in a recorded hand, or null. */
    private static JSONObject seatOf(JSONObject hand, String player) throws Exception {
        JSONArray seats = hand == null ? new JSONArray() : hand.getJSONObject("init").getJSONArray("seats");
        for (int i = 0; i < seats.length(); i++) {
            if (player.equals(seats.getJSONObject(i).optString("playerName"))) {
                return seats.getJSONObject(i);
            }
        }
        return null;
    }

    /** Records a played hand: its HandIdInfo JSON and its summary row for the active list. */
    public void recordHand(String tableId, JSONObject handInfo, JSONObject summary) {
        hands.put(handInfo.optString("handID"), handInfo);
        handsByTable.computeIfAbsent(tableId.toLowerCase(Locale.ROOT), k -> new JSONArray()).put(summary);
    }

    @Override
    public MockResponse handle(RecordedRequest request) throws Exception {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String body = request.getBody().readUtf8();
        if (path.equals("/apis/v1")) {
            String p = url.queryParameter("p");
            if (p == null && body.startsWith("{")) {
                p = body;
            } else if (p == null) {
                p = HttpUrl.get("http://x/?" + body).queryParameter("p");
            }
            JSONObject call = new JSONObject(p);
            return json(apis(call.optString("x"), call.optJSONObject("pl") == null ? new JSONObject() : call.getJSONObject("pl")));
        }
        Matcher game = GAME_SERVER.matcher(path);
        if (game.matches() || path.startsWith("/coordinator/public/v1")) {
            JSONObject call = new JSONObject(body.isEmpty() ? "{}" : body);
            String token = url.queryParameter("angutha") != null ? url.queryParameter("angutha") : request.getHeader("angutha");
            String command = call.optString("command");
            JSONObject data = call.optJSONObject("data") == null ? new JSONObject() : call.getJSONObject("data");
            GameSockets sockets = server.handler(GameSockets.class);
            if (!game.matches()) {
                JSONObject states = new JSONObject();
                for (GameSockets.Tournament tournament : sockets.tournaments.values()) {
                    states.put(tournament.game.getString("id"), tournament.game);
                }
                return json(new JSONObject().put("states", states));
            }
            User player = token == null ? null : sessions.get(token);
            if (player != null) {
                data.put("player_id", String.valueOf(player.id)).put("player_name", player.username);
            }
            JSONObject refused = command.equals("register_tournament_player")
                    ? charge(game.group(1), token, data.optString("entry_method"), true)
                    : command.equals("unregister_tournament_player") ? charge(game.group(1), token, null, false) : null;
            JSONObject answer = refused != null ? refused : sockets.command(game.group(1), token, command, data);
            if (refused == null && command.equals("register_tournament_player") && !answer.getString("status").equals("success")) {
                charge(game.group(1), token, null, false); // the game server refused the registration: the fee back
            }
            return json(answer);
        }
        if (path.equals("/poker/cashtables")) {
            JSONArray rows = new JSONArray();
            JSONArray ct = server.handler(GameSockets.class).listing().getJSONArray("ct");
            for (int i = 0; i < ct.length(); i++) {
                JSONObject table = ct.getJSONObject(i);
                rows.put(new JSONObject().put("RoomName", table.get("id"))
                        .put("GameType", new JSONObject().put("type", table.get("gt")).put("full", "No Limit Hold'em").put("short", "NLH"))
                        .put("Anonymous", table.get("ia")).put("MaxPlayer", table.get("se")).put("MaxBuyIn", table.get("yb"))
                        .put("MinBuyIn", table.get("xb")).put("SmallBlind", table.get("sb")).put("BigBlind", table.get("bb")));
            }
            return json(ok(rows));
        }
        if (banner != null && path.equals("/banner/" + new java.io.File(banner).getName())) {
            return new MockResponse().setHeader("Content-Type", java.net.URLConnection.guessContentTypeFromName(banner))
                    .setBody(new okio.Buffer().write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(banner))));
        }
        if (path.startsWith("/pay/")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=UTF-8")
                    .setBody("<html><body><p>Payment service stand-in: no payment can be made here.</p><p><a href=\"" + server.baseUrl()
                            + "/pay/notify?order=" + path.substring("/pay/".length()) + "\">Back to Cytaria</a></p></body></html>");
        }
        return null;
    }

    /** Registration fee of a tournament, taken from (or given back to) the chosen wallet; the app's transaction list has no kind for it. */
    private JSONObject charge(String scope, String token, String mode, boolean register) throws Exception {
        User user = token == null ? null : sessions.get(token);
        GameSockets.Tournament tournament = server.handler(GameSockets.class).tournaments.get(scope.substring(scope.indexOf('/') + 1));
        if (user == null || tournament == null) {
            return new JSONObject().put("status", "error").put("message", user == null ? "Please log in again" : "No such tournament");
        }
        String key = tournament.game.getString("id") + "|" + token;
        double fee = tournament.game.optDouble("bi", 0);
        synchronized (user) {
            if (!register) {
                JSONObject paid = registrations.remove(key);
                if (paid != null) {
                    if ("pocket_coins".equals(paid.getString("mode"))) {
                        user.pocketCoins += paid.getDouble("fee");
                    } else {
                        user.pokerMoney += paid.getDouble("fee");
                    }
                }
                return null;
            }
            if (registrations.containsKey(key)) {
                return new JSONObject().put("status", "error").put("message", "Already registered");
            }
            boolean coins = "pocket_coins".equals(mode);
            if (coins ? user.pocketCoins < fee : user.pokerMoney < fee) {
                return new JSONObject().put("status", "error").put("message", "Insufficient balance");
            }
            if (coins) {
                user.pocketCoins -= fee;
            } else {
                user.pokerMoney -= fee;
            }
            registrations.put(key, new JSONObject().put("mode", coins ? "pocket_coins" : "poker_money").put("fee", fee));
        }
        return null;
    }

    private JSONObject apis(String action, JSONObject pl) throws Exception {
        switch (action) {
            case "login": {
                User user = findUser(pl.optString("login_id"));
                if (user == null || !user.password.equals(pl.optString("pwd"))) {
                    return error("Invalid username or password");
                }
                return ok(new JSONObject().put("token", newSession(user)));
            }
            case "signup_otp":
            case "otp_fp": {
                String mobile = pl.optString("mobile");
                boolean signUp = action.equals("signup_otp");
                if (!mobile.matches("\\d{10}")) {
                    return error("Please enter a valid 10 digit mobile number");
                }
                if (signUp == (findUser(mobile) != null)) {
                    return error(signUp ? "This mobile number is already registered" : "No account with this mobile number");
                }
                String token = UUID.randomUUID().toString();
                otps.put(token, sms(new Otp(mobile, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)))));
                return ok(new JSONObject().put(signUp ? "signup_token" : "fp_token", token).put("mobile", mobile));
            }
            case "signup_resend_otp": {
                Otp otp = otps.get(pl.optString("signup_token"));
                if (otp == null) {
                    return error("Please request a new OTP");
                }
                otp.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                sms(otp);
                return ok(new JSONObject().put("mobile", otp.mobile));
            }
            case "verify_otp":
            case "verify_otp_fp": {
                Otp otp = otps.get(pl.optString(action.equals("verify_otp") ? "signup_token" : "fp_token"));
                if (otp == null || !otp.code.equals(pl.optString("otp"))) {
                    return error("Invalid OTP");
                }
                otp.verified = true;
                return ok(new JSONObject().put("mobile", otp.mobile));
            }
            case "update_pwd": {
                Otp otp = otps.get(pl.optString("fp_token"));
                if (otp == null || !otp.verified) {
                    return error("Please verify the OTP first");
                }
                if (pl.optString("new_pwd").length() < 6) {
                    return error("Password must have at least 6 characters");
                }
                findUser(otp.mobile).password = pl.getString("new_pwd");
                otps.remove(pl.getString("fp_token"));
                return ok(new JSONObject().put("message", "Password updated"));
            }
            case "add_user": {
                Otp otp = otps.get(pl.optString("signup_token"));
                String username = pl.optString("username");
                if (otp == null || !otp.verified) {
                    return error("Please verify your mobile number first");
                }
                if (!username.matches("[A-Za-z0-9_]{4,16}") || findUser(username) != null) {
                    return error("This username is not available");
                }
                if (pl.optString("password").length() < 6) {
                    return error("Password must have at least 6 characters");
                }
                User user = addUser(username, pl.getString("password"), pl.optString("email"), otp.mobile);
                user.state = pl.optString("state");
                otps.remove(pl.getString("signup_token"));
                return ok(new JSONObject().put("uid", user.uid).put("username", username));
            }
            case "config_call":
                return ok(new JSONObject().put("ur", 0).put("uri", "").put("itu", false));
            case "app_install_track":
                return ok(new JSONObject());
            case "lobby_interstitial_banner":
                return banner == null ? error("No banner") : ok(new JSONObject().put("image_url", server.baseUrl() + "/banner/" + new java.io.File(banner).getName()));
            case "user_note_colors":
                return ok(noteColors);
            default:
                break;
        }
        User user = sessions.get(pl.optString("token"));
        if (user == null) {
            return error("Your session has expired, please log in again");
        }
        synchronized (user) {
            return userAction(action, pl, user);
        }
    }

    private JSONObject userAction(String action, JSONObject pl, User user) throws Exception {
        switch (action) {
            case "refresh_token":
                sessions.remove(pl.getString("token"));
                return ok(new JSONObject().put("token", newSession(user)));
            case "logout":
                sessions.remove(pl.getString("token"));
                System.out.println("stand-in server: " + user.username + " logged out, the session ended");
                return ok(new JSONObject().put("message", "Logged out"));
            case "profile":
                return ok(new JSONObject().put("profile", new JSONObject().put("id", user.id).put("uid", user.uid)
                        .put("username", user.username).put("email", user.email).put("mobile", user.mobile)
                        .put("ev", false).put("mv", true).put("kc", 0).put("rc", user.referralCode))
                        .put("balances", balances(user)));
            case "balance":
                return ok(balances(user));
            case "transfer_to_poker_wallet": {
                double amount = pl.optDouble("credit_amount", 0);
                if (amount <= 0 || amount > user.userMoney) {
                    return error("Insufficient balance");
                }
                user.userMoney -= amount;
                user.pokerMoney += amount;
                user.pokerPrincipal += amount;
                record(user, "debit", "transfer_to_poker_wallet", amount);
                return ok(balances(user));
            }
            case "bank_payout": {
                double amount = pl.optDouble("amount", 0);
                if (amount <= 0 || amount > user.userMoney) {
                    return error("Insufficient balance");
                }
                user.userMoney -= amount;
                record(user, "debit", "user_payout", amount);
                return ok(balances(user));
            }
            case "calculate_poker_earnings": {
                double winnings = Math.max(0, user.pokerMoney - user.pokerPrincipal);
                double tds = round(winnings * TDS_RATE);
                return ok(new JSONObject().put("winnings", money(winnings)).put("taxable_income", money(winnings))
                        .put("tds_deducted", money(tds)).put("debit_from_poker_wallet", money(winnings))
                        .put("withdrawal_eligible", money(winnings - tds)).put("error", ""));
            }
            case "transfer_poker_earnings": {
                double winnings = Math.max(0, user.pokerMoney - user.pokerPrincipal);
                if (winnings <= 0) {
                    return error("No poker earnings to transfer");
                }
                double tds = round(winnings * TDS_RATE);
                user.pokerMoney -= winnings;
                user.userMoney += winnings - tds;
                record(user, "credit", "transfer_poker_earnings", winnings - tds);
                record(user, "debit", "tds", tds);
                return ok(balances(user));
            }
            case "deposit_data": {
                double amount = pl.optDouble("amount", 0);
                if (amount <= 0) {
                    return error("Please enter a valid amount");
                }
                String orderId = "ORD" + (orders.size() + 1);
                orders.put(orderId, new JSONObject().put("user", user.username).put("amount", amount).put("status", "pending"));
                return ok(new JSONObject().put("appId", "standin").put("orderId", orderId).put("order_amount", money(amount))
                        .put("email", user.email).put("mobile", user.mobile).put("name", user.username)
                        .put("notifyUrl", server.baseUrl() + "/pay/notify").put("url", server.baseUrl() + "/pay/" + orderId)
                        .put("user_id", user.uid).put("error", ""));
            }
            case "deposit_status": {
                JSONObject order = orders.get(pl.optString("transaction_id"));
                if (order == null || !order.getString("user").equals(user.username)) {
                    return error("No such order");
                }
                if (!order.getString("status").equals("success")) {
                    return error("Payment " + order.getString("status") + " for order " + pl.getString("transaction_id"));
                }
                return ok(balances(user));
            }
            case "transaction_history": {
                JSONArray list = new JSONArray();
                String from = pl.optString("from");
                String to = pl.optString("to");
                for (JSONObject transaction : user.transactions) {
                    String day = transaction.getString("created_at").substring(0, 10);
                    if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                        list.put(transaction);
                    }
                }
                return ok(new JSONObject().put("transactions", list));
            }
            case "user_note":
                if (pl.has("for_user_list")) {
                    JSONArray list = new JSONArray();
                    JSONArray names = pl.getJSONArray("for_user_list");
                    for (int i = 0; i < names.length(); i++) {
                        JSONObject note = user.notes.get(names.getString(i));
                        if (note != null) {
                            list.put(note);
                        }
                    }
                    return ok(list);
                }
                user.notes.put(pl.getString("noted_for"), new JSONObject().put("nf", pl.getString("noted_for"))
                        .put("nt", pl.optString("note")).put("clh", pl.optString("color_hex")));
                return ok(new JSONObject());
            case "delete_user_note":
                return user.notes.remove(pl.optString("noted_for")) == null ? error("No note") : ok(new JSONObject());
            case "tournament_registration_info": {
                GameSockets.Tournament tournament = server.handler(GameSockets.class).tournaments.get(pl.optString("tournament_id"));
                if (tournament == null) {
                    return error("No such tournament");
                }
                double fee = tournament.game.optDouble("bi", 0);
                JSONArray modes = new JSONArray()
                        .put(new JSONObject().put("k", "poker_money").put("n", "Poker Money").put("v", fee)
                                .put("b", user.pokerMoney).put("a", user.pokerMoney >= fee))
                        .put(new JSONObject().put("k", "pocket_coins").put("n", "Pocket Coins").put("v", fee)
                                .put("b", user.pocketCoins).put("a", user.pocketCoins >= fee));
                return ok(new JSONObject().put("bu", new JSONObject().put("prize_pool", fee).put("reg_fee", 0).put("total", fee))
                        .put("m", modes));
            }
            case "hand_history_active": {
                // the hands the player played, each with the player's own cards
                String id = pl.has("tournamentid") ? pl.getString("tournamentid") : pl.optString("tableid");
                JSONArray list = handsByTable.getOrDefault(id.toLowerCase(Locale.ROOT), new JSONArray());
                JSONArray played = new JSONArray();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject seat = seatOf(hands.get(list.getJSONObject(i).getString("handID")), user.username);
                    if (seat != null) {
                        played.put(new JSONObject(list.getJSONObject(i).toString()).put("cards", seat.getJSONObject("holeCards").getString("cards")));
                    }
                }
                return ok(played);
            }
            case "hand_history": {
                // a hand the player played, with only the player's own hole cards (those shown are in the showdown)
                JSONObject hand = hands.get(pl.optString("hid"));
                if (seatOf(hand, user.username) == null) {
                    return error("Hand not found");
                }
                hand = new JSONObject(hand.toString());
                JSONArray seats = hand.getJSONObject("init").getJSONArray("seats");
                for (int i = 0; i < seats.length(); i++) {
                    if (!user.username.equals(seats.getJSONObject(i).optString("playerName"))) {
                        seats.getJSONObject(i).put("holeCards", new JSONObject().put("cards", "").put("count", 0).put("front", false));
                    }
                }
                return ok(hand);
            }
            default:
                return error("Unknown action " + action);
        }
    }

    private User findUser(String loginId) {
        for (User user : users.values()) {
            if (user.username.equalsIgnoreCase(loginId) || loginId.equals(user.mobile) || loginId.equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    private String newSession(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    private static void record(User user, String type, String context, double amount) throws Exception {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        user.transactions.add(new JSONObject().put("transaction_id", "T" + user.id + "-" + (user.transactions.size() + 1))
                .put("type", type).put("amount", money(amount)).put("context", context).put("status", "success")
                .put("comments", "").put("created_at", format.format(new java.util.Date())));
    }

    private static JSONObject balances(User user) throws Exception {
        return new JSONObject().put("user_money_real", money(user.userMoney))
                .put("poker_money_real", money(user.pokerMoney)).put("poker_money_bonus", money(user.pokerBonus))
                .put("poker_money_total", money(user.pokerMoney + user.pokerBonus)).put("pocket_coins", money(user.pocketCoins))
                .put("total_money", money(user.userMoney + user.pokerMoney + user.pokerBonus));
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", round(amount));
    }

    private static JSONObject ok(Object data) throws Exception {
        return new JSONObject().put("st", 1).put("er", "").put("d", data);
    }

    private static JSONObject error(String message) throws Exception {
        return new JSONObject().put("st", 0).put("er", message);
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(body.toString());
    }
}
