// Stands in for the app's backend: a small working server on loopback (the CommonApi endpoints and the WebSocket) keeping real state.
package com.ixlevia.management.may.coco.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The app's backend on 127.0.0.1: every reply is the envelope {code,msg,data} with HTTP 200; users, the coin ledger,
 * offer progress, sign-in, uploads and withdrawals live in {@link State}. Start it, point the app at {@link #baseUrl()}
 * (system property coco.server) and {@link #wsUrl()} (coco.ws); the public methods below model the back office.
 */
public class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String CATALOG = "stubs/server/com/ixlevia/management/may/coco/server/catalog.json";
    private static final int OK = 200, REFUSED = 400;

    private final Path stateFile;
    private State state = new State();
    private JsonObject cat;
    private final Map<String, JsonObject> offers = new LinkedHashMap<>();
    private final Map<String, Function<Call, JsonElement>> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> uploadKeys = new HashSet<>();
    private HttpServer http;
    private ExecutorService pool;
    private PushSocket ws;
    private String base;

    public StandInServer() {
        this(null);
    }

    /** With a state file, users, ledger and progress are read from it at start and written to it after each change. */
    public StandInServer(Path stateFile) {
        this.stateFile = stateFile;
    }

    public synchronized StandInServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            Path file = Path.of(System.getProperty("basedir", "."), CATALOG);
            cat = new JsonParser().parse(Files.readString(file).replace("{base}", base)).getAsJsonObject();
            for (JsonElement o : cat.getAsJsonArray("offers")) offers.put(str(o, "no"), o.getAsJsonObject());
            if (stateFile != null && Files.exists(stateFile)) state = GSON.fromJson(Files.readString(stateFile), State.class);
            routes();
            pool = Executors.newCachedThreadPool();
            http.setExecutor(pool);
            http.createContext("/", this::exchange);
            http.start();
            ws = new PushSocket(this);
            ws.start();
            ws.started.await(10, TimeUnit.SECONDS);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("coco.server", base);
        System.setProperty("coco.ws", wsUrl());
        return this;
    }

    public String baseUrl() {
        return base;
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + ws.getPort() + "/wss";
    }

    public synchronized void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            ws.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---------------------------------------------------------------- back office (tests move state with these)

    /** Approves what the user sent for review on the offer (a submission or a recharge step), credits it and pushes type 2. */
    public synchronized boolean approve(String userToken, String offerNo) {
        State.User u = byToken(userToken);
        JsonObject o = offers.get(offerNo);
        State.Progress p = u == null || o == null ? null : prog(u, offerNo);
        if (p == null || p.removed) return false;
        int coins;
        if (recharge(o)) {
            Integer id = null;
            for (Map.Entry<Integer, Integer> e : p.stepStatus.entrySet()) if (e.getValue() == 2) id = e.getKey();
            if (id == null) return false;
            coins = Math.min(num(rechargeStep(o, id), "reward"), num(o, "reward") - p.credited);
            p.stepStatus.put(id, 1);
            p.stepDay.put(id, today());
            credit(u, coins, "Offer step reward", str(o, "name"));
            p.credited += coins;
            if (done(o, p)) coins += complete(u, o, p);
        } else {
            if (p.status != 5) return false;
            if (num(o, "type") == 23 && !p.orderApproved) {
                p.orderApproved = true;
                p.status = 2;
                save();
                return true;
            }
            coins = complete(u, o, p);
        }
        ws.push(u.token, obj("type", 2, "code", 88, "coins", coins, "crash", money(coins), "no", offerNo, "symbol", sym(),
                "task_no", offerNo, "task_type", num(o, "type"), "additional_reward", num(o, "additional_reward")));
        save();
        return true;
    }

    /** Turns down the user's submission on the offer: it shows as failed with the remark. */
    public synchronized boolean reject(String userToken, String offerNo, String remark) {
        State.User u = byToken(userToken);
        State.Progress p = u == null ? null : prog(u, offerNo);
        if (p == null || p.status == 1 || p.status == 3) return false;
        p.status = 3;
        p.remark = remark;
        save();
        return true;
    }

    /** Settles a withdrawal: paid (status 4) or failed (status 6, coins refunded). */
    public synchronized boolean settleWithdrawal(int withdrawalId, boolean paid, String notice) {
        for (State.Withdrawal w : state.withdrawals) {
            if (w.id != withdrawalId || w.status != 2) continue;
            w.status = paid ? 4 : 6;
            w.notice = notice == null ? "" : notice;
            if (!paid) credit(user(w.uid), w.jf, "Cash-out refund", w.orderNo);
            save();
            return true;
        }
        return false;
    }

    /** Deactivates the account: its calls then answer code -2. */
    public synchronized boolean block(String userToken) {
        State.User u = byToken(userToken);
        if (u != null) u.blocked = true;
        save();
        return u != null;
    }

    /** Releases a new app version: the update check offers it from then on (flag 1). */
    public synchronized void release(String version) {
        cat.getAsJsonObject("update").addProperty("newest_version", version);
        cat.getAsJsonObject("update").addProperty("flag", 1);
    }

    synchronized boolean knows(String token) {
        return byToken(token) != null;
    }

    // ---------------------------------------------------------------- transport

    static final class Call {
        JsonObject b = new JsonObject();
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> files = new HashMap<>();
        State.User found;
        StandInServer server;

        String s(String k) {
            return str(b, k);
        }

        int i(String k) {
            return num(b, k);
        }

        State.User user() {
            if (found == null) found = server.newUser(b);
            return found;
        }
    }

    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refused refuse(String msg) {
        return new Refused(REFUSED, msg);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonElement reply;
            synchronized (this) {
                reply = reply(path, ex.getRequestHeaders().getFirst("token"), type, raw);
                save();
            }
            send(ex, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement reply(String path, String token, String type, byte[] raw) {
        Function<Call, JsonElement> h = routes.get(path.startsWith("/") ? path : "/" + path);
        if (h == null) return envelope(404, "No such endpoint", null);
        Call c = new Call();
        c.server = this;
        try {
            if (type.startsWith("multipart/form-data")) multipart(c, raw, type.substring(type.indexOf("boundary=") + 9));
            else if (raw.length > 0) c.b = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return envelope(REFUSED, "Bad request", null);
        }
        c.found = find(token, c.b);
        if (c.found != null && c.found.blocked) return envelope(-2, "This account is inactive", null);
        try {
            return envelope(OK, "success", h.apply(c));
        } catch (Refused r) {
            return envelope(r.code, r.getMessage(), null);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        return obj("code", code, "msg", msg, "data", data == null ? JsonNull.INSTANCE : data);
    }

    private static void multipart(Call c, byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String body = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            c.parts.put(name.group(1), body.getBytes(StandardCharsets.ISO_8859_1));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) c.files.put(name.group(1), file.group(1));
            else c.b.addProperty(name.group(1), new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(path.substring(1));
        }
        if (path.startsWith("/img/")) {
            send(ex, "image/png", placeholder(path));
        } else if (bytes != null) {
            send(ex, path.endsWith(".png") ? "image/png" : path.endsWith(".webp") ? "image/webp" : "image/jpeg", bytes);
        } else if (path.startsWith("/api/bjl/")) {
            send(ex, "application/json; charset=utf-8", GSON.toJson(envelope(OK, "success", warehouse(path, query(ex)))).getBytes(StandardCharsets.UTF_8));
        } else {
            ex.sendResponseHeaders(404, -1);
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    /** A solid placeholder picture, its colour taken from the name, for icons, avatars and example screenshots. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private void save() {
        if (stateFile == null) return;
        try {
            Files.writeString(stateFile, GSON.toJson(state));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String path, Function<Call, JsonElement> h) {
        routes.put(path, h);
    }

    private void routes() {
        JsonObject none = new JsonObject();
        // users
        on("/jfq2offer/offer_tourist_login", c -> "2".equals(c.s("type")) ? bind(c) : obj("token", guest(c).token));
        on("/jfq2offer/login_index", this::googleLogin);
        on("/jfq2offer/check_email_bind", c -> obj("flag", byEmail(c.s("email")) == null ? 1 : 0));
        on("/jfq2offer/user_data", c -> userInfo(c.user()));
        on("/jfq2offer/me_id_token", c -> { c.user().fcm = c.s("id_token"); return none; });
        on("/jfq2offer/index_attribution", c -> { c.user().referrer = c.s("key"); return none; });
        on("/jfq2offer/user_bind_invite_code", c -> { invite(c.user(), c.s("invite_code")); return none; });
        on("/jfq2offer/get_ShareUrl", c -> obj("url", base + "invite/" + c.user().uid,
                "refer_context", "Earn rewards with me! inviteCode_" + c.user().uid));
        for (String beat : new String[]{"one", "two", "three"}) on("/jfq2offer/verify_" + beat + "_heart", c -> new JsonArray());
        on("/api/ping", c -> none);
        on("/api/ping_submit", c -> none);
        on("/jfq2offer/offer_ad_notice", c -> none);
        on("/jfq2offer/not_start_task", c -> none);
        on("/jfq2offer/me_check_update", c -> cat.get("update"));
        on("/jfq2offer/pay_ChannelIcon", c -> cat.get("pay_channel"));
        // home, sign-in, new-user rewards
        on("/jfq2offer/offer_task_index", this::offerList);
        on("/jfq2offer/task_no_callback_guide", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : offers.values())
                if (out.size() < 3 && !str(o, "no").equals(c.s("no")) && available(c.user(), o)) out.add(itemOffer(c.user(), o));
            return out;
        });
        on("/jfq2offer/offer_dayli_index", c -> {
            int[] s = signIn(c.user());
            return obj("dayli_num", s[0], "dayli_flag", s[1], "res", cat.get("sign_in"));
        });
        on("/jfq2offer/offer_new_daily", this::signInSubmit);
        on("/jfq2offer/task_new_user_package", c -> newUserPackage(c.user()));
        on("/jfq2offer/task_get_new_user_rewards", this::newUserReward);
        on("/jfq2offer/me_send_new_user_coins", c -> {
            State.User u = c.user();
            if (u.gift) throw refuse("The gift was already received");
            u.gift = true;
            credit(u, num(cat, "new_user_gift"), "New user gift", "Welcome");
            return obj("no", "gift", "get_task_sum", (int) state.users.stream().filter(x -> x.gift).count());
        });
        on("/jfq2offer/welfare_video_reward", c -> obj("id", c.user().videoId, "ad_down_time", Math.max(0, c.user().videoAt - now())));
        on("/jfq2offer/offer_welfare_reward", c -> {
            State.User u = c.user();
            if (c.i("id") != u.videoId || now() < u.videoAt) throw refuse("The video reward is not ready");
            credit(u, num(cat, "video_reward"), "Video reward", "Watched a video");
            u.videoId++;
            u.videoAt = now() + num(cat, "video_cooldown");
            return none;
        });
        // offers
        on("/jfq2offer/index_task_info", c -> offerEntity(c.user(), offer(c.s("no"))));
        on("/offer_earn/index_remain_pay_task_info", c -> offerEntity(c.user(), offer(c.s("no"))));
        on("/jfq2offer/index_new_task_info", c -> game(c.user(), offer(c.s("no"))));
        on("/jfq2offer/index_new_events_task_info", c -> multi(c.user(), offer(c.s("no"))));
        on("/jfq2offer/index_gamecpl_task_info", c -> cpl(c.user(), offer(c.s("no"))));
        on("/jfq2offer/wjdc_info", c -> questionnaire(c.user(), offer(c.s("no"))));
        on("/jfq2offer/index_task_start", this::startTask);
        on("/jfq2offer/offer_add_user_task_packagegame", c -> {
            State.User u = c.user();
            String no = offer(c.s("no")).get("no").getAsString();
            State.Progress p = prog(u, no);
            if (p != null && p.status == 1) throw refuse("The offer is already completed");
            if (p == null) u.offers.put(no, p = progress());
            p.removed = true;
            return none;
        });
        on("/jfq2offer/me_task_step_bak", this::stepReward);
        on("/jfq2offer/index_check_task_remain_flag", c -> {
            State.Progress p = prog(c.user(), offer(c.s("no")).get("no").getAsString());
            return obj("flag", p != null && !p.removed && p.status == 2 && called(offer(c.s("no")), p) ? 1 : 0);
        });
        on("/jfq2offer/index_task_submit", this::submit);
        on("/jfq2offer/reset_pay_task_submit", this::repeatPurchase);
        on("/offer_earn/index_remain_pay_task_step", this::rechargeStep);
        on("/jfq2offer/index_events_task_step", this::multiStep);
        on("/jfq2offer/wjdc_new_submit", this::survey);
        on("/jfq2offer/task_game_event", this::cplEvent);
        on("/jfq2offer/offer_task_play", c -> {
            JsonObject o = offer(c.s("no"));
            State.Progress p = active(c.user(), str(o, "no"));
            if (p.stepDay.containsValue(today())) throw refuse("Today's game reward was already paid, come back tomorrow");
            p.stepDay.put(p.stepDay.size() + 1, today());
            int coins = Math.max(0, Math.min(num(o, "play_reward"), num(o, "reward") - p.credited));
            credit(c.user(), coins, "Game reward", str(o, "name") + " day " + p.stepDay.size());
            p.credited += coins;
            if (done(o, p)) complete(c.user(), o, p);
            return null;
        });
        on("/jfq2offer/welfare_additional_reward", c -> {
            JsonObject o = offer(c.s("no"));
            State.Progress p = prog(c.user(), str(o, "no"));
            if (p == null || p.status != 1 || p.extraTaken || num(o, "additional_reward") <= 0) throw refuse("No extra reward");
            p.extraTaken = true;
            credit(c.user(), num(o, "additional_reward"), "Extra reward", str(o, "name"));
            return none;
        });
        on("/jfq2offer/offer_my_task_index_v1", c -> myOffers(c.user()));
        on("/jfq2offer/img_upload", this::upload);
        // wallet
        on("/jfq2offer/pay_balance_index", c -> {
            JsonArray out = new JsonArray();
            List<State.Entry> ledger = c.user().ledger;
            for (int i = ledger.size() - 1; i >= 0; i--) {
                State.Entry e = ledger.get(i);
                out.add(obj("id", e.id, "sub_type_name", e.type, "remark", e.remark, "balance", e.amount,
                        "create_time", String.valueOf(e.time), "type", e.amount > 0 ? 1 : 2));
            }
            return out;
        });
        on("/jfq2offer/pay_withdrawal_list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("cashout")) {
                JsonObject opt = e.getAsJsonObject();
                if (!(opt.has("once") && withdrawn(c.user(), opt, false))) out.add(cashoutItem(c.user(), opt));
            }
            return out;
        });
        on("/jfq2offer/pay_money_task_withdrawal_list", c -> specials(c.user()));
        on("/jfq2offer/pay_tx_check", c -> {
            JsonObject opt = option(c.i("tx_id"));
            return obj("success_num", success(c.user(), opt), "task_num", completion(opt));
        });
        on("/jfq2offer/pay_get_user_smailpay", c -> {
            JsonObject small = small();
            boolean open = small != null && !withdrawn(c.user(), small, false);
            int need = small == null ? 1 : completion(small);
            return obj("completion_conditions", need, "money", open ? fmt(dbl(small, "money")) : "0",
                    "success_conditions", open ? Math.min(need, success(c.user(), small)) : 0);
        });
        on("/jfq2offer/pay_backmoney_index", c -> {
            JsonObject form = cat.getAsJsonObject("backmoney").deepCopy();
            form.addProperty("first_withdraw", withdrawals(c.user()).isEmpty() ? 1 : 0);
            return form;
        });
        on("/jfq2offer/pay_check_ifsc", c -> {
            if (!c.s("isfc").trim().toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) throw refuse("Invalid IFSC code");
            return none;
        });
        on("/jfq2offer/pay_tixian_v1", this::withdraw);
        on("/jfq2offer/pay_my_bank_request", c -> {
            JsonArray out = new JsonArray();
            for (State.Withdrawal w : withdrawals(c.user()))
                out.add(obj("id", w.id, "type", w.option, "jf", w.jf, "status", w.status, "type_name", w.channel, "order_no", w.orderNo,
                        "money", w.money, "create_time", String.valueOf(w.time), "tx_notice", w.notice, "user_bank_name", w.account,
                        "status_name", statusName(w), "tx_share_url", ""));
            return out;
        });
        on("/jfq2offer/index_get_pay_histroy", c -> {
            JsonArray out = new JsonArray();
            for (int i = state.withdrawals.size() - 1; i >= 0 && out.size() < 50; i--) {
                State.Withdrawal w = state.withdrawals.get(i);
                State.User u = user(w.uid);
                out.add(obj("id", w.id, "touxiang", avatar(u), "nickname", mask(u.nickname), "time", date(w.time), "currency", sym() + w.money));
            }
            return out;
        });
        on("/jfq2offer/index_payment_voucher", c -> voucher(c.i("id")));
    }

    // ---------------------------------------------------------------- users

    /** The caller: by the token header, else by the body's randomUUID, else by its deviceId. */
    private State.User find(String token, JsonObject b) {
        State.User u = byToken(token);
        String device = str(b, "randomUUID"), deviceId = str(b, "deviceId");
        for (State.User x : state.users) if (u == null && !device.isEmpty() && device.equals(x.device)) u = x;
        for (State.User x : state.users) if (u == null && !deviceId.isEmpty() && deviceId.equals(x.deviceId)) u = x;
        return u;
    }

    private State.User byToken(String token) {
        for (State.User u : state.users) if (token != null && token.equals(u.token)) return u;
        return null;
    }

    private State.User byEmail(String email) {
        for (State.User u : state.users) if (!email.isEmpty() && email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    private State.User user(int uid) {
        for (State.User u : state.users) if (u.uid == uid) return u;
        throw refuse("No such user");
    }

    State.User newUser(JsonObject b) {
        State.User u = new State.User();
        u.uid = state.nextUid++;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.device = str(b, "randomUUID");
        u.deviceId = str(b, "deviceId");
        u.gaid = str(b, "gaid");
        u.nickname = "Guest" + u.uid;
        state.users.add(u);
        return u;
    }

    private State.User guest(Call c) {
        State.User u = find(null, c.b);
        if (u == null) {
            u = c.found = newUser(c.b);
            try {
                invite(u, c.s("proxy_code"));
            } catch (Refused ignored) {
                // a clipboard text without a valid invitation is no invitation
            }
        }
        return u;
    }

    private JsonElement bind(Call c) {
        State.User u = c.user(), other = byEmail(c.s("email"));
        if (c.s("email").isEmpty()) throw refuse("No Google account");
        if (other != null && other != u) throw refuse("This Google account belongs to another user");
        if (!u.email.isEmpty() && !u.email.equalsIgnoreCase(c.s("email"))) throw refuse("This user has another Google account");
        google(u, c);
        return obj("token", u.token);
    }

    private JsonElement googleLogin(Call c) {
        if (c.s("email").isEmpty()) throw refuse("No Google account");
        State.User u = byEmail(c.s("email"));
        if (u == null) {
            u = newUser(new JsonObject());
            u.gaid = c.s("gaid");
        }
        google(u, c);
        return obj("token", u.token);
    }

    private static void google(State.User u, Call c) {
        u.email = c.s("email");
        if (!c.s("nickname").isEmpty()) u.nickname = c.s("nickname");
        if (c.s("touxiang").startsWith("http")) u.avatar = c.s("touxiang");
    }

    /** The user's Google photo, else one of the catalog's avatars. */
    private String avatar(State.User u) {
        JsonArray avatars = cat.getAsJsonArray("avatars");
        return u.avatar.isEmpty() ? avatars.get(u.uid % avatars.size()).getAsString() : u.avatar;
    }

    private void invite(State.User u, String text) {
        Matcher m = Pattern.compile("inviteCode_(\\d+)").matcher(text);
        if (!m.find()) throw refuse("No invitation code");
        State.User inviter = user(Integer.parseInt(m.group(1)));
        if (inviter == u || u.invitedBy != 0) throw refuse("The invitation code can't be used");
        u.invitedBy = inviter.uid;
        int reward = num(cat, "referral_reward");
        credit(inviter, reward, "Referral reward", u.nickname);
        ws.push(inviter.token, obj("type", 130, "reward", reward));
    }

    private JsonObject userInfo(State.User u) {
        JsonObject first = null;
        for (JsonElement e : cat.getAsJsonArray("cashout")) {
            JsonObject opt = e.getAsJsonObject();
            if (!(opt.has("once") && withdrawn(u, opt, false)) && (first == null || num(opt, "jf") < num(first, "jf"))) first = opt;
        }
        int inProgress = 0, done = done(u);
        for (String no : u.offers.keySet()) if (prog(u, no).status == 2 && !prog(u, no).removed) inProgress++;
        return fill("UserInfoEntity", obj("uid", u.uid, "balance", u.balance, "money", money(u.balance), "pertukaran_balance", money(u.balance),
                "new_user_local_money", Double.parseDouble(money(num(cat, "new_user_gift"))), "new_user_reward_flag", u.gift ? 1 : 0,
                "area", num(cat, "area"), "first_jf", first == null ? 0 : num(first, "jf"), "first_money", first == null ? "0.00" : fmt(dbl(first, "money")),
                "my_task_count", inProgress, "welfare_complete_sum", done, "money_fuhao_res", sym(), "symbol", sym(), "touxiang", avatar(u),
                "app_version", str(cat.getAsJsonObject("update"), "newest_version"), "cash_group_url", str(cat, "help_url")));
    }

    private void credit(State.User u, int amount, String type, String remark) {
        if (amount == 0) return;
        u.balance += amount;
        State.Entry e = new State.Entry();
        e.id = state.nextId++;
        e.amount = amount;
        e.type = type;
        e.remark = remark;
        e.time = now();
        u.ledger.add(e);
    }

    // ---------------------------------------------------------------- sign-in and new-user rewards

    /** {today's slot 1..7, 1 if already signed today}. */
    private int[] signIn(State.User u) {
        long today = today();
        if (u.signDay == today) return new int[]{u.signSlot, 1};
        return new int[]{u.signDay == today - 1 ? u.signSlot % 7 + 1 : 1, 0};
    }

    private JsonElement signInSubmit(Call c) {
        State.User u = c.user();
        int[] s = signIn(u);
        if (s[1] == 1) throw refuse("Already signed in today");
        if (c.i("dayli_num") != s[0]) throw refuse("Today is day " + s[0]);
        JsonObject res = cat.getAsJsonObject("sign_in");
        int reward = num(res, "reward_" + s[0]) * num(res, "multiple_" + s[0]);
        u.signSlot = s[0];
        u.signDay = today();
        credit(u, reward, "Sign-in reward", "Day " + s[0]);
        return obj("reward", reward);
    }

    private int packageFlag(State.User u, JsonObject step) {
        return u.packageClaimed.contains(num(step, "id")) ? 2 : u.balance >= num(step, "target_reward") ? 1 : 0;
    }

    private JsonElement newUserPackage(State.User u) {
        JsonArray steps = new JsonArray();
        int target = 0, coinSteps = 0;
        for (JsonElement e : cat.getAsJsonArray("new_user_package")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("flag", packageFlag(u, s));
            if (num(s, "reward_type") == 1) { // the coin boxes; the last step is the first cash out
                target = Math.max(target, num(s, "target_reward"));
                coinSteps++;
            }
            steps.add(s);
        }
        int claimed = u.packageClaimed.size();
        return obj("data", steps, "msg", "", "pay_money_sum", "0", "refresh_task_type", 0, "small_pay_flag", "0", "first_jf", target,
                "user_balance", u.balance, "get_flag", claimed == coinSteps ? 1 : 0, "status", claimed == coinSteps ? 1 : 0);
    }

    private JsonElement newUserReward(Call c) {
        State.User u = c.user();
        for (JsonElement e : cat.getAsJsonArray("new_user_package")) {
            JsonObject s = e.getAsJsonObject();
            if (num(s, "id") != c.i("id") || num(s, "reward_type") != 1) continue;
            if (packageFlag(u, s) != 1) throw refuse(packageFlag(u, s) == 2 ? "Already claimed" : "Earn more coins first");
            u.packageClaimed.add(num(s, "id"));
            credit(u, num(s, "reward"), "New user reward", "Step " + num(s, "id"));
            return obj("reward", num(s, "reward"), "crash", money(num(s, "reward")), "reward_count", u.packageClaimed.size());
        }
        throw refuse("No such reward");
    }

    // ---------------------------------------------------------------- offers

    private JsonObject offer(String no) {
        JsonObject o = offers.get(no);
        if (o == null) throw refuse("No such offer");
        return o;
    }

    private static State.Progress progress() {
        State.Progress p = new State.Progress();
        p.start = now();
        return p;
    }

    /** The user's progress on the offer, failed once its time limit has passed. */
    private State.Progress prog(State.User u, String no) {
        State.Progress p = u.offers.get(no);
        JsonObject o = offers.get(no);
        if (p != null && p.status == 2 && o != null && num(o, "limit_time") > 0 && now() > p.start + num(o, "limit_time")) {
            p.status = 3;
            p.remark = "Time limit exceeded";
        }
        return p;
    }

    private State.Progress active(State.User u, String no) {
        State.Progress p = prog(u, no);
        if (p == null || p.removed || (p.status != 2 && p.status != 5)) throw refuse("The offer is not in progress");
        return p;
    }

    private boolean available(State.User u, JsonObject o) {
        State.Progress p = prog(u, str(o, "no"));
        return p == null || (!p.removed && p.status == 3);
    }

    private int takers(String no) {
        return (int) state.users.stream().filter(u -> u.offers.containsKey(no) && !u.offers.get(no).removed).count();
    }

    private static boolean recharge(JsonObject o) {
        return num(o, "type") == 25 || num(o, "type") == 26;
    }

    /** The advertiser's callback: it arrives callback_after seconds after the start. */
    private static boolean called(JsonObject o, State.Progress p) {
        return now() >= p.start + num(o, "callback_after");
    }

    private int done(State.User u) {
        int n = 0;
        for (String no : u.offers.keySet()) if (prog(u, no).status == 1) n++;
        return n;
    }

    /** Marks the offer done, credits what is left of its reward and pushes what the completion unlocks. */
    private int complete(State.User u, JsonObject o, State.Progress p) {
        int coins = Math.max(0, num(o, "reward") - p.credited);
        credit(u, coins, "Offer reward", str(o, "name"));
        p.credited += coins;
        p.status = 1;
        p.ok = now();
        JsonObject small = small();
        if (small != null && !u.smallPushed && !withdrawn(u, small, false) && success(u, small) >= completion(small)) {
            u.smallPushed = true;
            ws.push(u.token, obj("type", 15, "code", 100, "coins", String.valueOf(num(small, "jf")), "crash", dbl(small, "money"),
                    "symbol", sym(), "task_type", 0));
        }
        for (JsonObject next : offers.values()) {
            if (!available(u, next)) continue;
            JsonObject item = itemOffer(u, next);
            item.addProperty("type", 100);
            ws.push(u.token, item);
            break;
        }
        return coins;
    }

    /** {units done, units in all} of the user's progress on the offer. */
    private int[] units(JsonObject o, State.Progress p) {
        int type = num(o, "type");
        int total = type == 10 ? 2 : type == 23 ? 4 : type == 2 || type == 3 || type == 17 ? 3
                : type == 21 ? o.getAsJsonArray("questions").size() : type == 18 ? cplCount(o) : type == 16 ? Math.max(1, num(o, "play_days"))
                : o.has("steps") ? o.getAsJsonArray("steps").size() : 1;
        if (p == null) return new int[]{0, total};
        if (p.status == 1) return new int[]{total, total};
        int done = type == 21 ? p.answers.size() : type == 16 ? p.stepDay.size() : type == 18 || type == 22 ? p.events.size()
                : recharge(o) ? (int) p.stepStatus.values().stream().filter(s -> s == 1).count()
                : Math.min(total, p.steps.size() + (p.status == 5 ? 1 : 0));
        return new int[]{done, total};
    }

    private boolean done(JsonObject o, State.Progress p) {
        int[] un = units(o, p);
        return un[0] >= un[1];
    }

    private long remaining(JsonObject o, State.Progress p) {
        return p == null || p.status != 2 || num(o, "limit_time") <= 0 ? 0 : Math.max(0, p.start + num(o, "limit_time") - now());
    }

    /** Fields every offer reply shares. */
    private JsonObject common(State.User u, JsonObject o) {
        State.Progress p = prog(u, str(o, "no"));
        boolean taken = p != null && !p.removed && p.status != 3;
        int[] small = smallProgress(u);
        return obj("app_name", str(o, "name"), "is_get", taken ? 1 : 0, "now_time", now(), "start_time", p == null ? 0 : p.start,
                "ok_time", p == null ? 0 : p.ok, "local_money", local(num(o, "reward")), "currency", sym(), "money", money(num(o, "reward")),
                "touxiang", cat.get("avatars"), "limit_time", num(o, "limit_time"), "get_task_sum", takers(str(o, "no")),
                "completion_conditions", small[1], "success_conditions", small[0]);
    }

    private JsonObject itemOffer(State.User u, JsonObject o) {
        State.Progress p = prog(u, str(o, "no"));
        return fill("ItemOfferEntity", o, common(u, o), obj("task_type", num(o, "type"), "ing_flag", p != null && p.status == 2 ? 1 : 0,
                "status", p == null ? 0 : p.status, "local_money_no_symbol", Double.parseDouble(money(num(o, "reward"))),
                "reward_v1", local(num(o, "reward")), "my_count_down", remaining(o, p), "button_title", "Earn",
                "task_step", num(o, "type") == 22 ? multiSteps(o, p) : new JsonArray()));
    }

    private JsonElement offerList(Call c) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject o : offers.values()) if (available(c.user(), o)) open.add(o);
        int limit = c.i("limit") > 0 ? c.i("limit") : 20, from = Math.max(0, c.i("page") - 1) * limit;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(open.size(), from + limit); i++) out.add(itemOffer(c.user(), open.get(i)));
        return out;
    }

    private static JsonArray examples(JsonObject o, String key) {
        JsonArray out = new JsonArray();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(obj("img", e.getAsString()));
        return out;
    }

    private JsonElement offerEntity(State.User u, JsonObject o) {
        State.Progress p = prog(u, str(o, "no"));
        int[] un = units(o, p);
        JsonArray imgs = o.has("img_example") ? o.getAsJsonArray("img_example") : new JsonArray();
        return fill("OfferEntity", o, common(u, o), obj("img_example", examples(o, "img_example"), "img_example_url", imgs,
                "img_num", imgs.size(), "step2_img_example", examples(o, "step2_img_example"), "step3_img_example", examples(o, "step3_img_example"),
                "step", rechargeSteps(o, p), "success_step_num", un[0], "total_step_num", un[1], "task_time_out", remaining(o, p),
                "reset_pay_task_step4_flag", p != null && p.orderApproved ? 1 : 0));
    }

    /** A game paid once a day for play_days days; its one step tells the day and whether today is paid. */
    private JsonElement game(State.User u, JsonObject o) {
        State.Progress p = prog(u, str(o, "no"));
        int plays = p == null ? 0 : p.stepDay.size();
        boolean today = p != null && p.stepDay.containsValue(today());
        JsonArray step = new JsonArray();
        step.add(fill("Step", obj("id", 1, "no", str(o, "no"), "play_days", num(o, "play_days"), "play_num", today ? plays : plays + 1,
                "play_reward", num(o, "play_reward"), "reward_flag", today ? 1 : 0, "reward", num(o, "reward"), "step_title", str(o, "name"))));
        return fill("OfferGameEntity", o, common(u, o), obj("step", step));
    }

    private JsonElement multi(State.User u, JsonObject o) {
        return fill("TaskMulti", o, common(u, o), obj("step", multiSteps(o, prog(u, str(o, "no")))));
    }

    private JsonArray multiSteps(JsonObject o, State.Progress p) {
        JsonArray out = new JsonArray();
        JsonArray steps = o.has("steps") ? o.getAsJsonArray("steps") : new JsonArray();
        for (int i = 0; i < steps.size(); i++) {
            JsonObject s = steps.get(i).getAsJsonObject();
            out.add(fill("StepMulti", s, obj("no", str(o, "no"), "sort", i + 1, "action_name", str(s, "step_title"),
                    "event_name", str(s, "action"), "full_time", num(o, "full_time"),
                    "status", p != null && p.events.contains(str(s, "id")) ? 1 : 0)));
        }
        return out;
    }

    private JsonArray rechargeSteps(JsonObject o, State.Progress p) {
        JsonArray out = new JsonArray();
        if (!recharge(o)) return out;
        boolean current = false;
        long before = -1;
        for (JsonElement e : o.getAsJsonArray("steps")) {
            JsonObject s = e.getAsJsonObject();
            int id = num(s, "id"), status = p == null ? 0 : p.stepStatus.getOrDefault(id, 0), destination = 0;
            if (current || (p == null && out.size() > 0)) status = -1; // steps not reached yet are locked
            else if (status != 1 && p != null) {
                current = true;
                destination = 1;
                if (status == 0 && s.has("next_day") && before == today()) status = -1;
            }
            before = p == null ? -1 : p.stepDay.getOrDefault(id, -1L);
            out.add(fill("Step", s, obj("no", str(o, "no"), "sort", out.size() + 1, "action_name", str(s, "step_title"), "status", status,
                    "destination_status", destination, "is_upload", s.has("img_example") ? 1 : 0, "full_time", num(o, "full_time"))));
        }
        return out;
    }

    private static JsonObject rechargeStep(JsonObject o, int id) {
        for (JsonElement e : o.getAsJsonArray("steps")) if (num(e, "id") == id) return e.getAsJsonObject();
        throw refuse("No such step");
    }

    private JsonArray cplEvents(JsonObject o) {
        return o.has("events") ? o.getAsJsonArray("events") : new JsonArray();
    }

    private int cplCount(JsonObject o) {
        int n = 0;
        for (JsonElement e : cplEvents(o)) n += e.getAsJsonObject().getAsJsonArray("data").size();
        return Math.max(1, n);
    }

    private JsonElement cpl(State.User u, JsonObject o) {
        State.Progress p = prog(u, str(o, "no"));
        JsonArray levels = new JsonArray();
        int earned = 0;
        for (JsonElement e : cplEvents(o)) {
            JsonArray data = new JsonArray();
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("data")) {
                boolean done = p != null && p.events.contains(str(e, "server_name") + "/" + str(d, "title"));
                earned += done ? num(d, "reward") : 0;
                data.add(obj("title", str(d, "title"), "reward", num(d, "reward"), "status", done ? 1 : 0));
            }
            levels.add(obj("server_name", str(e, "server_name"), "data", data));
        }
        return fill("CPLInfo", o, common(u, o), obj("all", levels, "step", obj("ad_callback", new JsonArray(), "add_level", levels),
                "total_reward", num(o, "reward"), "user_total_reward", earned, "task_reward", num(o, "reward"),
                "reward_pertukaran_balance", local(num(o, "reward")), "check_id", p == null ? "" : String.valueOf(p.id)));
    }

    private JsonElement questionnaire(State.User u, JsonObject o) {
        State.Progress p = prog(u, str(o, "no"));
        JsonArray questions = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("questions")) {
            JsonArray options = new JsonArray();
            Integer chosen = p == null ? null : p.answers.get(num(e, "id"));
            for (JsonElement op : e.getAsJsonObject().getAsJsonArray("options"))
                options.add(obj("id", num(op, "id"), "name", str(op, "name"), "option_img", "", "isCorrect", false,
                        "isSelect", chosen != null && chosen == num(op, "id")));
            questions.add(obj("id", num(e, "id"), "title", str(e, "title"), "tips", str(e, "tips"), "type", num(e, "type"), "options", options));
        }
        return obj("id", num(o, "id"), "logo", str(o, "icon"), "name", str(o, "name"), "local_money", local(num(o, "reward")),
                "questions", questions, "reward", num(o, "reward"), "customerService", str(o, "customerService"), "touxiang", cat.get("avatars"));
    }

    private JsonElement startTask(Call c) {
        JsonObject o = offer(c.s("no"));
        State.User u = c.user();
        String no = str(o, "no");
        State.Progress p = prog(u, no);
        if (p != null && p.removed) throw refuse("The offer was removed");
        if (p != null && p.status != 3) throw refuse("The offer is already taken");
        u.offers.put(no, p = progress());
        p.id = state.nextId++;
        if (num(o, "type") == 24) complete(u, o, p);
        if (recharge(o)) { // the first recharge step is the start itself: done and paid at once
            JsonObject first = o.getAsJsonArray("steps").get(0).getAsJsonObject();
            p.stepStatus.put(num(first, "id"), 1);
            p.stepDay.put(num(first, "id"), today());
            credit(u, num(first, "reward"), "Offer step reward", str(o, "name"));
            p.credited += num(first, "reward");
        }
        JsonArray words = new JsonArray();
        if (!str(o, "comment").isEmpty()) words.add(str(o, "comment"));
        return obj("check_id", String.valueOf(p.id), "app_url", str(o, "app_url"), "key_word", words, "limit_time", remaining(o, p));
    }

    private static final String[] STEP_REWARDS = {"step_one_reward", "step_two_reward", "step_three_reward", "step_four_reward"};

    private JsonElement stepReward(Call c) {
        JsonObject o = offer(c.s("no"));
        State.User u = c.user();
        State.Progress p = active(u, str(o, "no"));
        int step = c.i("step");
        if (step < 1 || step > 4) throw refuse("No such step");
        if (p.steps.contains(step)) throw refuse("The step reward was already claimed");
        p.steps.add(step);
        int coins = Math.max(0, Math.min(num(o, STEP_REWARDS[step - 1]), num(o, "reward") - p.credited));
        credit(u, coins, "Offer step reward", str(o, "name"));
        p.credited += coins;
        return obj("crash", money(coins), "reward", coins, "symbol", sym());
    }

    /** The "|"-joined image URLs, each of which must be an upload of this server. */
    private List<String> images(String joined, int need) {
        List<String> out = new ArrayList<>();
        for (String url : joined.split("\\|")) {
            if (url.isEmpty()) continue;
            if (!url.startsWith(base) || !uploads.containsKey(url.substring(base.length()))) throw refuse("Unknown screenshot");
            out.add(url);
        }
        if (out.size() < need) throw refuse("Upload " + need + " screenshot(s)");
        return out;
    }

    private JsonObject submitBean(State.User u, JsonObject o, int reward) {
        int[] small = smallProgress(u);
        JsonObject s = small();
        return obj("is_auto_success", reward > 0 ? 1 : 0, "fetch_task_index_flag", 1, "reward", reward, "completion_conditions", small[1],
                "money", s == null ? 0.0 : dbl(s, "money"), "success_conditions", small[0], "additional_reward", num(o, "additional_reward"),
                "no", str(o, "no"));
    }

    private JsonElement submit(Call c) {
        JsonObject o = offer(c.s("no"));
        State.User u = c.user();
        State.Progress p = active(u, str(o, "no"));
        if (p.status == 5) throw refuse("Already submitted, under review");
        if (recharge(o) || num(o, "type") == 21 || num(o, "type") == 22) throw refuse("This offer is finished step by step");
        int need = o.has("img_example") ? o.getAsJsonArray("img_example").size() : 0;
        if (need > 0) {
            p.imgs = images(c.s("img"), need);
            p.status = 5;
            return submitBean(u, o, 0);
        }
        if (!called(o, p)) throw refuse("The offer's completion has not been reported yet");
        return submitBean(u, o, complete(u, o, p));
    }

    private JsonElement repeatPurchase(Call c) {
        JsonObject o = offer(c.s("no"));
        State.User u = c.user();
        State.Progress p = active(u, str(o, "no"));
        if (p.status == 5) throw refuse("Under review");
        if (!c.s("step3_img_example").isEmpty()) {
            if (p.orderApproved) throw refuse("The order was already approved");
            p.orderImgs = images(c.s("step3_img_example"), 1);
        } else {
            if (!p.orderApproved) throw refuse("The order is not approved yet");
            p.imgs = images(c.s("step4_img_example"), 1);
        }
        p.status = 5;
        return submitBean(u, o, 0);
    }

    private JsonElement rechargeStep(Call c) {
        JsonObject o = offer(c.s("no"));
        State.User u = c.user();
        State.Progress p = active(u, str(o, "no"));
        if (!recharge(o)) throw refuse("Not a recharge offer");
        JsonObject current = null;
        for (JsonElement e : rechargeSteps(o, p)) if (num(e, "destination_status") == 1) current = e.getAsJsonObject();
        if (current == null || num(current, "id") != c.i("step_id") || !str(current, "action").equals(c.s("action"))) throw refuse("This is not the current step");
        if (num(current, "status") == -1) throw refuse("Come back tomorrow for this step");
        if (num(current, "status") != 0) throw refuse("The step is under review");
        int id = num(current, "id"), need = current.getAsJsonArray("img_example").size();
        p.imgs = images(c.s("img_example"), need);
        p.stepStatus.put(id, 2);
        if (need == 0) approve(u.token, str(o, "no"));
        return new JsonObject();
    }

    private JsonElement multiStep(Call c) {
        JsonObject o = offer(c.s("no"));
        State.User u = c.user();
        State.Progress p = active(u, str(o, "no"));
        JsonObject step = null;
        for (JsonElement e : o.getAsJsonArray("steps")) if (step == null && !p.events.contains(str(e, "id"))) step = e.getAsJsonObject();
        if (step == null || !str(step, "action").equals(c.s("action"))) throw refuse("This is not the current step");
        p.events.add(str(step, "id"));
        int coins = Math.max(0, Math.min(num(step, "reward"), num(o, "reward") - p.credited));
        credit(u, coins, "Offer step reward", str(o, "name"));
        p.credited += coins;
        if (done(o, p)) coins += complete(u, o, p);
        int[] small = smallProgress(u);
        return obj("task_info_event_detail_total", o.getAsJsonArray("steps").size(), "success_conditions", small[0],
                "completion_conditions", small[1], "reward", coins, "local_money", local(coins), "money", u.balance);
    }

    private JsonElement survey(Call c) {
        JsonObject o = offer(c.s("no"));
        State.User u = c.user();
        String no = str(o, "no");
        State.Progress p = prog(u, no);
        if (p == null || p.removed) u.offers.put(no, p = progress());
        if (p.status != 2) throw refuse("The survey is finished");
        Map<Integer, Integer> given = new HashMap<>();
        for (JsonElement a : new JsonParser().parse(c.s("data")).getAsJsonArray()) {
            int q = num(a, a.getAsJsonObject().has("questionId") ? "questionId" : "id");
            int option = num(a, a.getAsJsonObject().has("optionId") ? "optionId" : "answers");
            boolean known = false;
            for (JsonElement e : o.getAsJsonArray("questions"))
                if (num(e, "id") == q) for (JsonElement op : e.getAsJsonObject().getAsJsonArray("options")) known |= num(op, "id") == option;
            if (!known) throw refuse("No such answer");
            if (p.answers.containsKey(q)) throw refuse("The question was already answered");
            given.put(q, option);
        }
        p.answers.putAll(given);
        int coins = done(o, p) ? complete(u, o, p) : 0;
        int[] small = smallProgress(u);
        return obj("crash", money(coins), "reward", coins, "symbol", sym(), "completion_conditions", small[1],
                "money", Double.parseDouble(money(coins)), "success_conditions", small[0], "additional_reward", 0);
    }

    private JsonElement cplEvent(Call c) {
        JsonObject o = offer(c.s("no"));
        State.User u = c.user();
        State.Progress p = active(u, str(o, "no"));
        for (JsonElement e : cplEvents(o))
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("data")) {
                String key = str(e, "server_name") + "/" + str(d, "title");
                if (!str(e, "server_name").equals(c.s("event1")) || !str(d, "title").equals(c.s("event2"))) continue;
                if (!p.events.add(key)) throw refuse("The event was already rewarded");
                int coins = Math.max(0, Math.min(num(d, "reward"), num(o, "reward") - p.credited));
                credit(u, coins, "Game event reward", str(o, "name"));
                p.credited += coins;
                if (done(o, p)) complete(u, o, p);
                return new JsonObject();
            }
        throw refuse("No such event");
    }

    private JsonElement myOffers(State.User u) {
        List<String> nos = new ArrayList<>(u.offers.keySet());
        JsonArray out = new JsonArray();
        for (int i = nos.size() - 1; i >= 0; i--) {
            State.Progress p = prog(u, nos.get(i));
            JsonObject o = offers.get(nos.get(i));
            if (o == null || p.removed) continue;
            int[] un = units(o, p);
            long left = remaining(o, p);
            out.add(fill("MyOfferItemEntity", o, obj("id", p.id, "task_name", str(o, "name"), "app_name", str(o, "name"), "uid", u.uid,
                    "status", p.status, "status_name", p.status == 1 ? "Completed" : p.status == 2 ? "In progress" : p.status == 5 ? "Under review" : "Failed",
                    "reward", num(o, "reward"), "ok_time", p.ok, "create_time", p.start, "my_count_down", left, "count_down", left,
                    "task_count_down", left, "limit_time", num(o, "limit_time"), "step_rate", un[0] * 100 / un[1], "step", un[0],
                    "step_total", un[1], "ing_step", un[0], "normal_step_count", un[1], "get_task_sum", takers(nos.get(i)),
                    "view_time", p.status == 5 ? "Reviewed within 24 hours" : "", "remark", p.remark, "currency", sym(),
                    "callback_flag", p.status == 2 && called(o, p) ? 1 : 0, "reward_v1", local(num(o, "reward")))));
        }
        return out;
    }

    private JsonElement upload(Call c) {
        byte[] img = c.parts.get("img");
        if (img == null || img.length == 0) throw refuse("No image");
        String key = (c.found == null ? 0 : c.found.uid) + "|" + c.s("no") + "|" + digest(img);
        if (!uploadKeys.add(key)) throw refuse("This image was already uploaded");
        String name = String.valueOf(c.files.get("img")).toLowerCase(Locale.ROOT);
        String ext = name.matches(".*\\.(png|jpe?g|webp)") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "upload/" + state.nextId++ + ext;
        uploads.put(path, img);
        return obj("src", path, "url", base + path);
    }

    private static String digest(byte[] bytes) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- cash-out

    private JsonObject small() {
        for (JsonElement e : cat.getAsJsonArray("cashout")) if (num(e, "tx_type") == 4) return e.getAsJsonObject();
        return null;
    }

    /** {offers done, offers needed} towards the small cash-out. */
    private int[] smallProgress(State.User u) {
        JsonObject s = small();
        int need = s == null ? 1 : completion(s);
        return new int[]{Math.min(need, done(u)), need};
    }

    private JsonObject option(int id) {
        for (String list : new String[]{"cashout", "special"})
            for (JsonElement e : cat.getAsJsonArray(list)) if (num(e, "id") == id) return e.getAsJsonObject();
        throw refuse("No such cash-out option");
    }

    private int completion(JsonObject opt) {
        return opt.has("no") ? 1 : Math.max(1, num(opt, "completion_conditions"));
    }

    private int success(State.User u, JsonObject opt) {
        if (opt.has("no")) {
            State.Progress p = prog(u, str(opt, "no"));
            return p != null && p.status == 1 ? 1 : 0;
        }
        if (num(opt, "event_type") == 3) return (int) state.users.stream().filter(x -> x.invitedBy == u.uid).count();
        return done(u);
    }

    private List<State.Withdrawal> withdrawals(State.User u) {
        List<State.Withdrawal> out = new ArrayList<>();
        for (State.Withdrawal w : state.withdrawals) if (w.uid == u.uid) out.add(0, w);
        return out;
    }

    private boolean withdrawn(State.User u, JsonObject opt, boolean todayOnly) {
        for (State.Withdrawal w : withdrawals(u))
            if (w.option == num(opt, "id") && w.status != 6 && (!todayOnly || w.time / 86400 == now() / 86400)) return true;
        return false;
    }

    private JsonObject cashoutItem(State.User u, JsonObject opt) {
        int ok = success(u, opt), need = completion(opt);
        return fill("ItemCashoutList", opt, obj("area", num(cat, "area"), "symbol", sym(), "local_money", sym() + fmt(dbl(opt, "money")),
                "success_conditions", ok, "completion_conditions", need, "tomorrow_flag", !opt.has("once") && withdrawn(u, opt, true) ? 1 : 0,
                "small_pay_status", num(opt, "tx_type") == 4 && ok >= need ? 1 : 0, "type", 1, "sort", num(opt, "id"),
                "get_task_sum", (int) state.withdrawals.stream().filter(w -> w.option == num(opt, "id")).count()));
    }

    private JsonElement specials(State.User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("special")) {
            JsonObject opt = e.getAsJsonObject(), o = offer(str(opt, "no"));
            if (withdrawn(u, opt, false)) continue;
            State.Progress p = prog(u, str(o, "no"));
            int status = p == null || p.removed || p.status == 3 ? 0 : p.status;
            int[] un = units(o, p);
            out.add(fill("SpecialTaskWithdraw", opt, obj("area", num(cat, "area"), "icon", str(o, "icon"), "reward", num(o, "reward"),
                    "local_money", local(num(o, "reward")), "symbol", sym(), "status", status, "success_conditions", success(u, opt),
                    "completion_conditions", 1, "step_rate", un[0] * 100 / un[1], "my_count_down", remaining(o, p),
                    "touxiang", cat.get("avatars"), "get_task_sum", takers(str(o, "no")), "tx_type", 1, "type", 1)));
        }
        return out;
    }

    private JsonElement withdraw(Call c) {
        State.User u = c.user();
        JsonObject opt = option(c.i("id"));
        int jf = num(opt, "jf");
        if (u.balance < jf) throw refuse("Insufficient balance");
        if (opt.has("once") && withdrawn(u, opt, false)) throw refuse("This cash-out can be used once");
        if (!opt.has("once") && withdrawn(u, opt, true)) throw refuse("Come back tomorrow for this cash-out");
        if (success(u, opt) < completion(opt)) throw refuse("Complete more offers first");
        if (c.s("pay_account").isEmpty()) throw refuse("Enter the account to pay to");
        State.Withdrawal w = new State.Withdrawal();
        w.id = state.nextId++;
        w.uid = u.uid;
        w.option = num(opt, "id");
        w.jf = jf;
        w.money = fmt(dbl(opt, "money"));
        w.account = c.s("pay_account");
        w.name = c.s("real_name");
        w.bank = c.s("bank");
        w.channel = str(opt, "pay_name");
        w.orderNo = "W" + (100000 + w.id);
        w.time = now();
        state.withdrawals.add(w);
        credit(u, -jf, "Cash-out", w.orderNo);
        return obj("share_tag_flag", 0);
    }

    private static String statusName(State.Withdrawal w) {
        return w.status == 4 ? "Success" : w.status == 6 ? "Failed" : "Processing";
    }

    private JsonElement voucher(int id) {
        for (State.Withdrawal w : state.withdrawals) {
            if (w.id != id) continue;
            JsonArray rewards = new JsonArray();
            for (State.Entry e : user(w.uid).ledger)
                if (e.amount > 0 && e.time <= w.time && rewards.size() < 10)
                    rewards.add(obj("date_time", date(e.time), "reward", String.valueOf(e.amount), "reward_name", e.type));
            JsonArray card = new JsonArray();
            String[][] rows = {{"Order", w.orderNo}, {"Amount", sym() + w.money}, {"Channel", w.channel}, {"Status", statusName(w)}};
            for (String[] r : rows) card.add(obj("pay_file_name", r[0], "pay_val", r[1]));
            return obj("reward_list", rewards, "pay_card_list", card);
        }
        throw refuse("No such cash-out");
    }

    private JsonElement warehouse(String path, Map<String, String> q) {
        JsonArray all = cat.getAsJsonObject("warehouse").getAsJsonArray(path.endsWith("/outPage") ? "out" : "in");
        String name = q.getOrDefault("suppliesName", ""), project = q.getOrDefault("projectId", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : all)
            if (str(e, "suppliesName").contains(name) && (project.isEmpty() || project.equals(str(e, "projectId")))) hits.add(e.getAsJsonObject());
        int size = Math.max(1, parse(q.get("page"), 10)), current = Math.max(1, parse(q.get("current"), 1));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(hits.size(), current * size); i++) records.add(fill("WareHoseRecord", hits.get(i)));
        return obj("countId", "", "current", String.valueOf(current), "hitCount", false, "maxLimit", "", "optimizeCountSql", true,
                "orders", new JsonArray(), "pages", String.valueOf((hits.size() + size - 1) / size), "records", records, "searchCount", true,
                "size", String.valueOf(size), "total", String.valueOf(hits.size()));
    }

    // ---------------------------------------------------------------- helpers

    private double rate() {
        return cat.get("coins_per_unit").getAsDouble();
    }

    private String sym() {
        return str(cat, "symbol");
    }

    private String money(int coins) {
        return fmt(coins / rate());
    }

    private String local(int coins) {
        return sym() + money(coins);
    }

    private static String fmt(double money) {
        return String.format(Locale.US, "%.2f", money);
    }

    /** Wall-clock seconds: Instant, which Robolectric does not swap for its paused clock as it does System.currentTimeMillis. */
    private static long now() {
        return Instant.now().getEpochSecond();
    }

    private static long today() {
        return LocalDate.now().toEpochDay();
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(seconds * 1000));
    }

    private static String mask(String name) {
        return name.length() <= 2 ? name + "***" : name.substring(0, 2) + "***" + name.substring(name.length() - 1);
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String str(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int num(JsonElement o, String k) {
        String v = str(o, k).trim();
        return v.isEmpty() ? 0 : new java.math.BigDecimal(v).intValue();
    }

    private static double dbl(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsDouble() : 0;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Every field of the named reply (catalog "templates"), each with its declared JSON type, taken from the last layer that has it. */
    private JsonObject fill(String template, JsonObject... layers) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> f : cat.getAsJsonObject("templates").getAsJsonObject(template).entrySet()) {
            JsonElement v = null;
            for (JsonObject l : layers) if (l.has(f.getKey())) v = l.get(f.getKey());
            out.add(f.getKey(), typed(f.getValue(), v));
        }
        return out;
    }

    private static JsonElement typed(JsonElement proto, JsonElement v) {
        if (v == null || v.isJsonNull()) return proto.deepCopy();
        if (!proto.isJsonPrimitive() || !v.isJsonPrimitive()) return v;
        JsonPrimitive p = proto.getAsJsonPrimitive();
        if (p.isString()) return new JsonPrimitive(v.getAsString());
        if (p.isBoolean()) return new JsonPrimitive(v.getAsBoolean());
        java.math.BigDecimal d = v.getAsBigDecimal();
        return p.getAsString().contains(".") ? new JsonPrimitive(d.doubleValue()) : new JsonPrimitive(d.longValue());
    }
}
