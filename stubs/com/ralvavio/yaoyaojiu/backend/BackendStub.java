// Stand-in for the app's backend server, which can't be had here: a loopback HTTP server keeping its state in memory.
package com.ralvavio.yaoyaojiu.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvavio.yaoyaojiu.utils.AesCBC;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendStub implements HttpHandler {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    private static final int CODE_REGISTER = 1, CODE_PASS = 3, CODE_CASH = 4, CODE_GOODS = 5;

    private final HttpServer server;
    private final ExecutorService executor;
    private final String base;
    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private JsonObject seed;
    private JsonObject config;
    private final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> codes = new HashMap<String, JsonObject>();   // by ticket ("number")
    private final Map<String, String> lastCodes = new HashMap<String, String>();
    private final Map<String, JsonObject> qrcodes = new HashMap<String, JsonObject>(); // by mobile#userid
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private int nextId = 1000;

    private BackendStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }
        });
        loadSeed();
        server.createContext("/", this);
        server.setExecutor(executor);
    }

    public static BackendStub start() {
        final BackendStub stub;
        try {
            stub = new BackendStub();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
        // the server's dispatcher thread takes its daemon flag from the thread that starts it
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                stub.server.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return stub;
    }

    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code "sent" to this phone, or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** What this user's phone last reported as its location (the request as sent), or null. */
    public synchronized String location(String mobile) {
        return s(users.get(mobile), "location");
    }

    private void loadSeed() throws IOException {
        InputStream in = BackendStub.class.getResourceAsStream("seed.json");
        if (in == null)
            throw new IOException("seed.json not on the class path");
        String text = new String(readAll(in), UTF8).replace("${base}", base);
        seed = new JsonParser().parse(text).getAsJsonObject();
        config = seed.getAsJsonObject("app_config");
        for (JsonElement e : seed.getAsJsonArray("users"))
            users.put(s(e.getAsJsonObject(), "mobile"), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet())
            files.put(e.getKey(), png(Integer.parseInt(e.getValue().getAsString(), 16)));
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/") || path.startsWith("/page/") || path.startsWith("/contract/")) {
                serveStatic(ex, path);
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String data = type != null && type.startsWith("multipart/") ? part(body, type, "data") : null;
            JsonObject reply;
            synchronized (this) {
                JsonObject q = new JsonObject();
                if (data != null)
                    q = decrypt(data);
                reply = q == null ? fail("参数错误") : answer(path, q);
            }
            if (reply == null)
                send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(UTF8));
            else
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
        }
    }

    private synchronized void serveStatic(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        byte[] bytes = null;
        String type = "text/html; charset=utf-8";
        if (path.startsWith("/files/")) {
            bytes = files.get(name);
            type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                    : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        } else if (path.startsWith("/page/") && seed.getAsJsonObject("pages").has(name)) {
            JsonArray page = seed.getAsJsonObject("pages").getAsJsonArray(name);
            bytes = html(page.get(0).getAsString(), page.get(1).getAsString());
        } else if (path.startsWith("/contract/")) {
            bytes = contractPage(name);
        }
        if (bytes == null)
            send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(UTF8));
        else
            send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The body of the multipart part with this name, or null. */
    static String part(byte[] body, String contentType, String name) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find())
            return null;
        String text = new String(body, LATIN1), delimiter = "--" + m.group(1);
        for (String part : text.split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).matches("(?is).*content-disposition:[^\r\n]*name=\"" + name + "\".*"))
                continue;
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n"))
                content = content.substring(0, content.length() - 2);
            return new String(content.getBytes(LATIN1), UTF8);
        }
        return null;
    }

    /** The request object the app encrypted into the data part, or null when it can't be read. */
    static JsonObject decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesCBC.KEY.getBytes(UTF8), "AES"),
                    new IvParameterSpec(AesCBC.IV.getBytes(UTF8)));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(data.trim()));
            return new JsonParser().parse(new String(plain, UTF8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- dispatch

    private JsonObject answer(String path, JsonObject q) {
        JsonObject u = users.get(s(q, "mobile"));
        switch (path) {
            // app start
            case "/app_config": return ok(config);
            case "/notice": return ok(seed.get("notices"));
            case "/version": return ok(seed.get("version"));
            case "/guide": return ok(seed.get("guides"));
            case "/category": return ok(categories());
            // account
            case "/login": return login(q, u);
            case "/get_code": return getCode(q, u);
            case "/register": return register(q, u);
            case "/get_pass": return getPass(q, u);
            case "/uploadImage": return upload(q);
            // merchant / product catalogue (no user needed)
            case "/products": case "/productsbycateid": return products(q);
            case "/product_view": return productView(q);
            case "/getMonpay": return monpay(q);
            case "/company": return ok(page(seed.getAsJsonArray("shops"), i(q, "page"), i(q, "pagesize"), false, "userid", "nicheng", "mobile", "nickname", "address", "hzsh_shop_photo"));
            case "/company_view": return shopView(q);
            case "/upload_confirm_picture": return interviewPicture(q);
            default:
                break;
        }
        if (u == null)
            return known(path) ? fail("用户不存在，请重新登录") : null;
        switch (path) {
            case "/get_auth_status": case "/api/auth_status": return ok(authRate(u));
            case "/getlimit": case "/refresh_amount": return ok(pick(u, "amount", "canfenqi", "fqlimit", "qblimit", "status"));
            case "/location": u.add("location", q); return ok("定位成功", null);
            case "/analysis": arr(u, "steps").add(stamp(q)); return ok("提交成功", null);
            case "/device": u.add("device", q); return ok("提交成功", null);
            case "/feedback": return feedback(q, u);
            case "/message": return messages(q, u);
            case "/recommand_save": return saveRecommand(q, u);
            case "/recommand": return recommand(u);
            case "/recommand_list": return recommandList(q, u);
            case "/promote": return promote(u);
            // NewAuthApi
            case "/get_user_card": return ok(obj(u, "card"));
            case "/save_user_card": return saveCard(q, u);
            case "/get_bank_info": return ok(pick(u, "bank", "bankno"));
            case "/save_bank_info": return saveUrl(q, u, "bank_photo", "请先上传银行卡照片", "提交成功，银行卡信息审核中");
            case "/record_info_save": return saveUrl(q, u, "record", "请先上传录音", "保存成功");
            case "/contact_list": return ok(arr(u, "contacts"));
            case "/contact_add": return addContact(q, u);
            case "/contact_delete": return delContact(q, u);
            case "/face_info": return face(u);
            case "/face_info_save": return saveUrl(q, u, "face", "请先上传头像", "保存成功");
            case "/get_promote_item": return promoteItems(u, i(q, "type"), null);
            case "/get_single_promote_status": return promoteItems(u, i(q, "type"), s(q, "itemid"));
            case "/customer_info": return ok(obj(u, "info"));
            case "/customer_info_save": return saveInfo(q, u);
            case "/recheck": return submitForReview(u, false);
            // FengQiApi
            case "/fenqi": return fenqi(q, u);
            case "/fenqi_confirm": return confirmFenqi(q, u);
            case "/cash": return cash(q, u);
            case "/create_qb_contract": return qbContract(u);
            case "/submit_qb_contract": return submitQbContract(q, u);
            // MerchantShopAPI
            case "/create_company_code": return createCode(q, u);
            case "/get_order_by_code": return orderByCode(q, u);
            case "/order_contact": return orderContact(q, u);
            // OrderApi, progress
            case "/order": return orders(q, u);
            case "/order_view": return orderView(q, u);
            case "/order_confirm_save": return confirmOrder(q, u);
            case "/order_delete": return deleteOrder(q, u);
            case "/progress": return ok(page(arr(u, "progress"), i(q, "page"), 10, true,
                    "id", "oid", "cid", "addtime", "bz", "status", "status_desc", "upload_status", "upload_desc"));
            // AuthApi (legacy steps)
            case "/api/auth_1": return stored(u, "auth1");
            case "/api/auth_1_save": return saveAuth1(q, u);
            case "/api/auth_2": return auth2(u);
            case "/api/auth_2_save": return saveStep(q, u, "auth2", "jhrxx", "亲属联系人不能为空");
            case "/api/auth_3_new": return stored(u, "auth3");
            case "/api/auth_3_new_save": return saveStep(q, u, "auth3", "exhibit", "请先上传认证照片");
            case "/api/auth_more": return authMore(q, u);
            case "/api/auth_more_save": return saveAuthMore(q, u);
            case "/api/auth_info": return authInfo(u);
            case "/api/auth_confirm": return authConfirm(u);
            case "/api/auth_confirm_save": return saveStep(q, u, "confirm", "htconfirm", "请先确认合同");
            case "/api/auth_submit": return submitForReview(u, true);
            case "/api/auth_view": return authView(u);
            default: return null;
        }
    }

    private static boolean known(String path) {
        return path.matches("/(get_auth_status|getlimit|refresh_amount|location|analysis|device|feedback|message|recommand(_save|_list)?"
                + "|promote|get_user_card|save_user_card|get_bank_info|save_bank_info|record_info_save|contact_(list|add|delete)"
                + "|face_info(_save)?|get_promote_item|get_single_promote_status|customer_info(_save)?|recheck|fenqi(_confirm)?|cash"
                + "|create_qb_contract|submit_qb_contract|create_company_code|get_order_by_code|order_contact|order(_view|_confirm_save|_delete)?"
                + "|progress|api/auth_(1|1_save|2|2_save|3_new|3_new_save|more|more_save|info|confirm|confirm_save|submit|view|status))");
    }

    // ---------------------------------------------------------------- account

    private JsonObject login(JsonObject q, JsonObject u) {
        if (u == null)
            return fail("该手机号未注册");
        if (!s(u, "password").equals(s(q, "password")))
            return fail("密码错误");
        JsonObject user = pick(u, "mobile", "name", "bank", "bankno", "face", "amount", "qblimit", "fqlimit", "canfenqi", "status");
        int unread = 0;
        for (JsonElement m : arr(u, "messages"))
            if ("0".equals(s(m.getAsJsonObject(), "isread")))
                unread++;
        user.addProperty("newmsg", unread);
        return ok("登录成功", user);
    }

    private JsonObject getCode(JsonObject q, JsonObject u) {
        String mobile = s(q, "mobile");
        int type = i(q, "type");
        if (mobile == null || !mobile.matches("1\\d{10}"))
            return fail("手机号格式不正确");
        if (type == CODE_REGISTER && u != null)
            return fail("该手机号已注册");
        if (type != CODE_REGISTER && u == null)
            return fail("该手机号未注册");
        String code = String.valueOf(100000 + random.nextInt(900000));
        String number = Long.toHexString(random.nextLong() | Long.MIN_VALUE);
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("type", type);
        sms.addProperty("code", code);
        codes.put(number, sms);
        lastCodes.put(mobile, code);
        JsonObject data = new JsonObject();
        data.addProperty("number", number);
        return ok("验证码已发送", data);
    }

    /** True when code is the one sent with this ticket to this phone for one of the types; a code is used once. */
    private boolean codeOk(JsonObject q, int... types) {
        String number = s(q, "number");
        JsonObject sms = number == null ? null : codes.get(number);
        if (sms == null || !sms.get("mobile").getAsString().equals(s(q, "mobile")) || !sms.get("code").getAsString().equals(s(q, "code")))
            return false;
        for (int type : types) {
            if (type == i(sms, "type")) {
                codes.remove(number);
                return true;
            }
        }
        return false;
    }

    private JsonObject register(JsonObject q, JsonObject u) {
        String mobile = s(q, "mobile"), password = s(q, "password");
        if (u != null)
            return fail("该手机号已注册");
        if (empty(s(q, "name")))
            return fail("姓名不能为空");
        if (password == null || !password.matches("\\w{6,20}"))
            return fail("密码格式不正确");
        if (!codeOk(q, CODE_REGISTER))
            return fail("验证码错误");
        u = new JsonObject();
        u.addProperty("id", id());
        for (String key : new String[]{"mobile", "password", "name", "province", "city"})
            u.addProperty(key, s(q, key));
        u.addProperty("status", -2);
        for (String key : new String[]{"amount", "qblimit", "fqlimit", "canfenqi", "credit"})
            u.addProperty(key, 0);
        users.put(mobile, u);
        message(u, "欢迎注册，上传身份证并签署钱包合同即可申请钱包额度");
        JsonObject data = new JsonObject();
        data.addProperty("uid", s(u, "id"));
        return ok("注册成功", data);
    }

    private JsonObject getPass(JsonObject q, JsonObject u) {
        String password = s(q, "password");
        if (u == null)
            return fail("该手机号未注册");
        if (password == null || !password.matches("\\w{6,20}"))
            return fail("密码格式不正确");
        if (!codeOk(q, CODE_PASS))
            return fail("验证码错误");
        u.addProperty("password", password);
        JsonObject data = new JsonObject();
        data.addProperty("password", password);
        return ok("密码修改成功", data);
    }

    private JsonObject feedback(JsonObject q, JsonObject u) {
        if (empty(s(q, "content")))
            return fail("内容不能为空");
        arr(u, "feedback").add(stamp(q));
        return ok("提交成功，感谢您的反馈", null);
    }

    private JsonObject messages(JsonObject q, JsonObject u) {
        JsonArray list = arr(u, "messages");
        JsonArray page = copy(page(list, i(q, "page"), i(q, "pagesize"), true));
        for (JsonElement m : page)
            find(list, "id", s(m.getAsJsonObject(), "id")).addProperty("isread", "1");
        return ok(page);
    }

    private void message(JsonObject u, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id());
        m.addProperty("fromid", "0");
        m.addProperty("toid", s(u, "id"));
        m.addProperty("addtime", now());
        m.addProperty("content", content);
        m.addProperty("isread", "0");
        m.addProperty("type", "1");
        m.addProperty("name", "系统消息");
        m.addProperty("mobile", s(u, "mobile"));
        arr(u, "messages").add(m);
    }

    private JsonObject saveRecommand(JsonObject q, JsonObject u) {
        String tjrmobile = s(q, "tjrmobile");
        if (empty(s(q, "tjrname")))
            return fail("姓名不能为空");
        if (empty(tjrmobile))
            return fail("手机号不能为空");
        JsonObject referrer = users.get(tjrmobile);
        if (referrer == null)
            return fail("推荐人未注册");
        if (referrer == u)
            return fail("不能填写自己为推荐人");
        if (find(seed.getAsJsonArray("recommands"), "frommobile", s(u, "mobile")) != null)
            return fail("您已填写过推荐人");
        JsonObject r = new JsonObject();
        r.addProperty("id", id());
        r.addProperty("fromid", s(u, "id"));
        r.addProperty("fromname", s(u, "name"));
        r.addProperty("frommobile", s(u, "mobile"));
        r.addProperty("receiveid", s(referrer, "id"));
        r.addProperty("receivename", s(q, "tjrname"));
        r.addProperty("receivemobile", tjrmobile);
        r.addProperty("amount", s(seed, "promote_reward"));
        r.addProperty("status", 0);
        r.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        r.addProperty("content", s(u, "name") + "填写您为推荐人");
        seed.getAsJsonArray("recommands").add(r);
        return ok("保存成功", null);
    }

    private JsonObject recommand(JsonObject u) {
        JsonObject r = find(seed.getAsJsonArray("recommands"), "frommobile", s(u, "mobile"));
        return r == null ? fail("您还没有填写推荐人") : ok(r);
    }

    private JsonObject recommandList(JsonObject q, JsonObject u) {
        return ok(page(mine(seed.getAsJsonArray("recommands"), "receivemobile", s(u, "mobile")), i(q, "page"), i(q, "pagesize"), true));
    }

    private JsonObject promote(JsonObject u) {
        int total = 0;
        for (JsonElement e : mine(seed.getAsJsonArray("recommands"), "receivemobile", s(u, "mobile"))) {
            if (i(e.getAsJsonObject(), "status") == 0) {
                total += i(e.getAsJsonObject(), "amount");
                e.getAsJsonObject().addProperty("status", 1);
            }
        }
        if (total == 0)
            return fail("暂无可结算的推广奖励");
        message(u, "推广奖励" + total + "元已结算");
        return ok("结算成功，共" + total + "元", null);
    }

    // ---------------------------------------------------------------- credit steps (NewAuthApi)

    private JsonObject authRate(JsonObject u) {
        boolean basic = u.has("info") || u.has("auth1"), lxrxx = arr(u, "contacts").size() > 0 || u.has("auth2");
        boolean auth = u.has("auth3"), up = obj(u, "auth4").entrySet().size() > 0 || u.has("record");
        JsonObject r = new JsonObject();
        r.addProperty("id", s(u, "id"));
        r.addProperty("status", i(u, "status"));
        r.addProperty("basic", basic);
        r.addProperty("lxrxx", lxrxx);
        r.addProperty("auth", auth);
        r.addProperty("up", up);
        r.addProperty("credit", i(u, "credit"));
        r.addProperty("wcd", 250 * ((basic ? 1 : 0) + (lxrxx ? 1 : 0) + (auth ? 1 : 0) + (up ? 1 : 0)));
        r.addProperty("upload_status", u.has("face") ? 1 : 0);
        r.addProperty("upload_desc", u.has("face") ? "已上传" : "未上传");
        return r;
    }

    private JsonArray rateList(JsonObject u) {
        JsonArray list = new JsonArray();
        list.add(authRate(u));
        return list;
    }

    private JsonObject saveCard(JsonObject q, JsonObject u) {
        if (empty(s(q, "card1")))
            return fail("请先上传身份证正面照片");
        if (empty(s(q, "card2")))
            return fail("请先上传身份证反面照片");
        u.add("card", pick(q, "card1", "card2"));
        if (i(u, "status") == -2)
            u.addProperty("status", 0);
        return ok("保存成功", pick(u, "status"));
    }

    private JsonObject saveUrl(JsonObject q, JsonObject u, String key, String missing, String done) {
        if (empty(s(q, "url")))
            return fail(missing);
        u.addProperty(key, s(q, "url"));
        return ok(done, key.equals("record") ? new JsonArray() : rateList(u));
    }

    private JsonObject addContact(JsonObject q, JsonObject u) {
        if (empty(s(q, "name")))
            return fail("联系人姓名不能为空");
        if (empty(s(q, "re_mobile")))
            return fail("联系人手机号不能为空");
        if (find(arr(u, "contacts"), "mobile", s(q, "re_mobile")) != null)
            return fail("该联系人已添加");
        JsonObject c = pick(q, "name", "relation", "address");
        c.addProperty("id", Integer.parseInt(id()));
        c.addProperty("mobile", s(q, "re_mobile"));
        arr(u, "contacts").add(c);
        return ok("添加成功", rateList(u));
    }

    private JsonObject delContact(JsonObject q, JsonObject u) {
        JsonObject c = find(arr(u, "contacts"), "id", s(q, "id"));
        if (c == null)
            return fail("联系人不存在");
        arr(u, "contacts").remove(c);
        return ok("删除成功", arr(u, "contacts"));
    }

    private JsonObject face(JsonObject u) {
        JsonObject data = new JsonObject();
        if (u.has("face"))
            data.add("url", u.get("face"));
        return ok(data);
    }

    private JsonObject promoteItems(JsonObject u, int type, String itemid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("promote_items")) {
            JsonObject item = e.getAsJsonObject();
            if (i(item, "type") != type || (itemid != null && !itemid.equals(s(item, "itemid"))))
                continue;
            String key = s(item, "key");
            boolean done = key.equals("contacts") ? arr(u, "contacts").size() > 0 : u.has(key);
            JsonObject view = pick(item, "itemid", "name", "thumb", "url", "status");
            view.addProperty("rzstatus", done ? 3 : 0);
            list.add(view);
        }
        return ok(list);
    }

    private JsonObject saveInfo(JsonObject q, JsonObject u) {
        if (empty(s(q, "name")))
            return fail("姓名不能为空");
        u.add("info", pick(q, "name", "school", "grade", "address", "qq", "weixin"));
        u.addProperty("name", s(q, "name"));
        return ok("保存成功", rateList(u));
    }

    /** /recheck (status -1) and the legacy /api/auth_submit send the user's data for review. */
    private JsonObject submitForReview(JsonObject u, boolean legacy) {
        int status = i(u, "status");
        if (status == 2)
            return fail("您的资料正在审核中");
        if (status == 99)
            return fail("您的钱包已开通");
        if (status == 1)
            return fail("您暂不符合我们的授信要求");
        if (legacy ? !(u.has("auth1") && u.has("auth2")) : status != -1)
            return fail("请先完善认证资料");
        u.addProperty("status", 2);
        progress(u, "", "资料已提交，等待审核");
        return ok("提交成功", null);
    }

    // ---------------------------------------------------------------- catalogue, fees, contracts (FengQiApi)

    private JsonArray categories() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = pick(e.getAsJsonObject(), "cate_id", "cate_name");
            c.addProperty("num", mine(seed.getAsJsonArray("products"), "cate_id", s(c, "cate_id")).size());
            list.add(c);
        }
        return list;
    }

    private JsonObject products(JsonObject q) {
        String catid = s(q, "catid");
        JsonArray all = empty(catid) ? seed.getAsJsonArray("products") : mine(seed.getAsJsonArray("products"), "cate_id", catid);
        JsonArray list = new JsonArray();
        for (JsonElement e : page(all, i(q, "page"), i(q, "pagesize"), false)) {
            JsonObject p = e.getAsJsonObject(), view = pick(p, "id", "thumb", "title", "price", "divide");
            view.addProperty("monpay", (int) Math.round(quote(i(p, "price"), i(p, "first"), i(p, "divide"), i(p, "type")).get("monpay").getAsDouble()));
            list.add(view);
        }
        return ok(list);
    }

    private JsonObject productView(JsonObject q) {
        JsonObject p = find(seed.getAsJsonArray("products"), "id", s(q, "id"));
        if (p == null)
            return fail("商品不存在");
        JsonObject view = pick(p, "id", "title", "price", "type", "divide", "first", "fee", "paydate", "divides");
        view.addProperty("monpay", (int) Math.round(quote(i(p, "price"), i(p, "first"), i(p, "divide"), i(p, "type")).get("monpay").getAsDouble()));
        return ok(view);
    }

    private JsonObject monpay(JsonObject q) {
        int price = i(q, "price"), first = i(q, "first"), divide = i(q, "divide");
        if (price <= 0)
            return fail("金额不正确");
        if (first < 0 || first >= price)
            return fail("首付金额不正确");
        if (divide <= 0)
            return fail("期数不正确");
        return ok(quote(price, first, divide, i(q, "type")));
    }

    /** Fees: type 101 borrows by day (divide = days, repaid at once), any other type by month (divide = months). */
    private JsonObject quote(int price, int first, int divide, int type) {
        JsonObject rates = seed.getAsJsonObject("rates");
        double principal = price - first;
        Calendar due = Calendar.getInstance();
        JsonObject fee = new JsonObject();
        fee.addProperty("price", price);
        fee.addProperty("first", String.valueOf(first));
        fee.addProperty("divide", String.valueOf(divide));
        fee.addProperty("fwf", Math.round(principal * d(config, "tx_fee") * 100) / 100.0);
        int interest;
        if (type == 101) {
            interest = (int) Math.round(principal * d(rates, "day") * divide);
            fee.addProperty("monpay", principal + interest);
            due.add(Calendar.DAY_OF_MONTH, divide);
        } else {
            interest = (int) Math.round(principal * d(rates, "month") * divide);
            fee.addProperty("monpay", Math.round((principal + interest) * 100 / divide) / 100.0);
            due.add(Calendar.MONTH, 1);
        }
        fee.addProperty("fee", interest);
        fee.addProperty("backdate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(due.getTime()));
        return fee;
    }

    /** Null when the user may take this order, else why not. Type 1 (monthly loan) and 101 (daily loan) use the wallet amount. */
    private String roomFor(JsonObject u, JsonObject order) {
        if (i(u, "status") != 99)
            return "您的钱包尚未开通，暂不能申请";
        boolean wallet = i(order, "type") == 1 || i(order, "type") == 101;
        int need = i(order, "price") - i(order, "first");
        return need > i(u, wallet ? "amount" : "canfenqi") ? (wallet ? "可用额度不足" : "可分期额度不足") : null;
    }

    private JsonObject fenqi(JsonObject q, JsonObject u) {
        JsonObject order = pick(q, "title", "price", "divide", "first", "monpay", "fee", "fwf", "bz", "productid", "type");
        if (i(order, "price") <= 0 || i(order, "divide") <= 0)
            return fail("分期信息不正确");
        String refused = roomFor(u, order);
        if (refused != null)
            return fail(refused);
        if (!codeOk(q, CODE_CASH, CODE_GOODS))
            return fail("验证码错误");
        addOrder(u, order, 0);
        return ok("合同已生成", contact(order));
    }

    private JsonObject contact(JsonObject order) {
        JsonObject c = new JsonObject();
        c.addProperty("id", s(order, "id"));
        c.addProperty("title", s(order, "title") + "分期合同");
        c.addProperty("url", base + "/contract/" + s(order, "id"));
        return c;
    }

    private JsonObject confirmFenqi(JsonObject q, JsonObject u) {
        JsonObject order = find(arr(u, "orders"), "id", s(q, "id"));
        if (order == null)
            return fail("订单不存在");
        if (i(order, "status") != 0)
            return fail("该订单已提交");
        if (order.has("shop") && !order.has("face"))
            return fail("请先上传面签照片");
        String refused = roomFor(u, order);
        if (refused != null)
            return fail(refused);
        String limit = i(order, "type") == 1 ? "amount" : "canfenqi";
        u.addProperty(limit, i(u, limit) - (i(order, "price") - i(order, "first")));
        order.addProperty("status", 10);
        order.addProperty("htpath", s(q, "url"));
        progress(u, s(order, "id"), "分期申请已提交，等待审核");
        message(u, "您的分期申请（" + s(order, "title") + "）已提交，请等待审核");
        return ok("提交成功", null);
    }

    private JsonObject cash(JsonObject q, JsonObject u) {
        int price = i(q, "price"), days = i(q, "divide");
        if (price <= 0 || days <= 0)
            return fail("借款信息不正确");
        JsonObject order = new JsonObject();
        order.addProperty("title", price + "元借款");
        order.addProperty("price", String.valueOf(price));
        order.addProperty("first", "0");
        order.addProperty("divide", String.valueOf(days));
        order.addProperty("fee", String.valueOf(i(q, "fee")));
        order.addProperty("monpay", String.valueOf(price + i(q, "fee")));
        order.addProperty("type", 101);
        order.addProperty("bz", "按日借款" + days + "天，用途：" + typeName(s(q, "yongtu")));
        String refused = roomFor(u, order);
        if (refused != null)
            return fail(refused);
        if (!codeOk(q, CODE_CASH))
            return fail("验证码错误");
        addOrder(u, order, 10);
        u.addProperty("amount", i(u, "amount") - price);
        progress(u, s(order, "id"), "借款申请已提交，等待审核");
        message(u, "您的" + price + "元借款申请已提交，请等待审核");
        return ok("申请成功", null);
    }

    private String typeName(String code) {
        JsonObject type = find(config.getAsJsonArray("jk_type"), "code", code);
        return type == null ? "其他" : s(type, "name");
    }

    private JsonObject qbContract(JsonObject u) {
        JsonObject c = new JsonObject();
        c.addProperty("title", "钱包服务合同");
        c.addProperty("url", base + "/contract/qb" + s(u, "id"));
        c.addProperty("hint", s(config, "baoquan_hint"));
        return ok(c);
    }

    private JsonObject submitQbContract(JsonObject q, JsonObject u) {
        int status = i(u, "status");
        if (status == -2)
            return fail("请先上传身份证照片");
        if (status != 0 && status != -1)
            return submitForReview(u, false);
        u.addProperty("qb_contract", s(q, "pdf"));
        u.addProperty("status", 2);
        progress(u, "", "钱包开通申请已提交，等待审核");
        message(u, "您的钱包开通申请已提交，请等待审核");
        return ok("提交成功", null);
    }

    private byte[] contractPage(String name) {
        if (name.startsWith("qb")) {
            for (JsonObject u : users.values())
                if (name.equals("qb" + s(u, "id")))
                    return html("钱包服务合同", "借款人：" + s(u, "name") + "（" + s(u, "mobile") + "）。" + s(config, "baoquan_hint"));
            return null;
        }
        JsonObject order = anyOrder(name);
        return order == null ? null : html(s(order, "title") + "分期合同", "金额" + s(order, "price") + "元，首付" + s(order, "first")
                + "元，分" + s(order, "divide") + "期，每期" + s(order, "monpay") + "元，利息" + s(order, "fee") + "元"
                + (order.has("fwf") ? "，服务费" + s(order, "fwf") + "元。" : "。"));
    }

    // ---------------------------------------------------------------- uploads, merchants

    private JsonObject upload(JsonObject q) {
        String content = s(q, "base64"), type = s(q, "type");
        if (empty(content))
            return fail("上传内容为空");
        String name = "up" + id() + ("image/png".equals(type) ? ".png" : "audio/wav".equals(type) ? ".wav" : ".jpg");
        try {
            files.put(name, Base64.getMimeDecoder().decode(content));
        } catch (IllegalArgumentException e) {
            return fail("上传失败，文件格式不正确");
        }
        JsonObject data = new JsonObject();
        data.addProperty("imgurl", base + "/files/" + name);
        return ok("上传成功", data);
    }

    private JsonObject shopView(JsonObject q) {
        JsonObject shop = find(seed.getAsJsonArray("shops"), "userid", s(q, "userid"));
        return shop == null ? fail("商户不存在") : ok(pick(shop, "hzsh_shop_photo", "nicheng", "address", "nickname", "mobile"));
    }

    private JsonObject createCode(JsonObject q, JsonObject u) {
        if (find(seed.getAsJsonArray("shops"), "userid", s(q, "userid")) == null)
            return fail("商户不存在");
        String code = String.valueOf(10000000 + random.nextInt(90000000));
        JsonObject qr = new JsonObject();
        qr.addProperty("code", code);
        qrcodes.put(s(u, "mobile") + "#" + s(q, "userid"), qr);
        final BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        files.put("qr" + code + ".png", png(matrix.getWidth(), (x, y) -> matrix.get(x, y) ? 0x000000 : 0xFFFFFF));
        JsonObject data = new JsonObject();
        data.addProperty("url", base + "/files/qr" + code + ".png");
        return ok(data);
    }

    /** The order the merchant made from the user's QR code: the shop's current offer, made once per code. */
    private JsonObject orderByCode(JsonObject q, JsonObject u) {
        JsonObject shop = find(seed.getAsJsonArray("shops"), "userid", s(q, "userid"));
        JsonObject qr = qrcodes.get(s(u, "mobile") + "#" + s(q, "userid"));
        if (shop == null || qr == null)
            return fail("请先出示分期二维码");
        JsonObject order = find(arr(u, "orders"), "id", s(qr, "orderid"));
        if (order == null) {
            JsonObject offer = shop.getAsJsonObject("offer");
            int price = i(offer, "price"), first = i(offer, "first"), divide = i(offer, "divide");
            JsonObject fee = quote(price, first, divide, 2);
            order = pick(offer, "title", "price", "first", "divide");
            order.addProperty("monpay", money(d(fee, "monpay")));
            order.addProperty("fee", s(fee, "fee"));
            order.addProperty("fwf", money(d(fee, "fwf")));
            order.addProperty("type", 2);
            order.addProperty("bz", "商户：" + s(shop, "nicheng"));
            order.addProperty("shop", s(shop, "userid"));
            addOrder(u, order, 0);
            qr.addProperty("orderid", s(order, "id"));
        }
        return ok(pick(order, "id"));
    }

    private JsonObject interviewPicture(JsonObject q) {
        JsonObject order = anyOrder(s(q, "id"));
        if (order == null)
            return fail("订单不存在");
        if (empty(s(q, "url")))
            return fail("请先上传面签照片");
        order.addProperty("face", s(q, "url"));
        return ok("上传成功", new JsonObject());
    }

    private JsonObject orderContact(JsonObject q, JsonObject u) {
        JsonObject order = find(arr(u, "orders"), "id", s(q, "id"));
        return order == null ? fail("订单不存在") : ok(contact(order));
    }

    // ---------------------------------------------------------------- orders (OrderApi), progress

    private void addOrder(JsonObject u, JsonObject order, int status) {
        order.addProperty("id", id());
        order.addProperty("addtime", now());
        order.addProperty("status", status);
        arr(u, "orders").add(order);
    }

    private JsonObject anyOrder(String id) {
        for (JsonObject u : users.values()) {
            JsonObject order = find(arr(u, "orders"), "id", id);
            if (order != null)
                return order;
        }
        return null;
    }

    private void progress(JsonObject u, String oid, String bz) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id());
        p.addProperty("oid", oid);
        p.addProperty("cid", "1");
        p.addProperty("addtime", now());
        p.addProperty("status", "10");
        p.addProperty("status_desc", "待审核");
        p.addProperty("bz", bz);
        arr(u, "progress").add(p);
    }

    /** status_desc and status_color (the colour names the app knows) for an order status. */
    private static JsonObject withStatus(JsonObject order) {
        int status = i(order, "status");
        String[] view = status == 0 ? new String[]{"待签约", "orange"} : status == 10 ? new String[]{"待审核", "orange"}
                : status == 99 ? new String[]{"还款中", "green"} : status == 100 ? new String[]{"已结清", "black"}
                : status == -99 ? new String[]{"已拒绝", "red"} : new String[]{"处理中", "blue"};
        order.addProperty("status_desc", view[0]);
        order.addProperty("status_color", view[1]);
        return order;
    }

    private JsonObject orders(JsonObject q, JsonObject u) {
        int type = i(q, "type");
        JsonArray chosen = new JsonArray();
        for (JsonElement e : arr(u, "orders")) {
            int status = i(e.getAsJsonObject(), "status");
            if (type == 0 || (type == 1) == (status >= 99))
                chosen.add(e);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : page(chosen, i(q, "page"), i(q, "pagesize"), true,
                "id", "title", "price", "first", "divide", "monpay", "addtime", "status"))
            list.add(withStatus(e.getAsJsonObject()));
        return ok(list);
    }

    private JsonObject orderView(JsonObject q, JsonObject u) {
        JsonObject order = find(arr(u, "orders"), "id", s(q, "id"));
        if (order == null)
            return fail("订单不存在");
        JsonObject view = withStatus(pick(order, "id", "title", "price", "first", "monpay", "divide", "bz", "addtime", "status",
                "htconfirm", "htpath", "repayment"));
        if (!view.has("repayment"))
            view.add("repayment", new JsonArray());
        view.addProperty("check", i(order, "status") == 99 || i(order, "status") == 100 ? "审核通过" : i(order, "status") == -99 ? "审核未通过" : "");
        Calendar due = Calendar.getInstance();
        try {
            due.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s(order, "addtime")));
        } catch (java.text.ParseException ignored) {
        }
        if (i(order, "type") == 101)
            due.add(Calendar.DAY_OF_MONTH, i(order, "divide"));
        else
            due.add(Calendar.MONTH, view.getAsJsonArray("repayment").size() + 1);
        view.addProperty("next_paytime", due.getTimeInMillis() / 1000);
        view.addProperty("paydate", String.valueOf(due.get(Calendar.DAY_OF_MONTH)));
        view.addProperty("upload_status", order.has("face") ? 1 : 0);
        view.addProperty("upload_desc", order.has("face") ? "面签照片已上传" : "");
        return ok(view);
    }

    private JsonObject confirmOrder(JsonObject q, JsonObject u) {
        JsonObject order = find(arr(u, "orders"), "id", s(q, "oid"));
        if (order == null)
            return fail("订单不存在");
        for (String key : new String[]{"shouhuo_status", "meid1", "htconfirm"})
            if (s(q, key) != null)
                order.addProperty(key, s(q, key));
        return ok("确认成功", null);
    }

    private JsonObject deleteOrder(JsonObject q, JsonObject u) {
        JsonObject order = find(arr(u, "orders"), "id", s(q, "id"));
        if (order == null)
            return fail("订单不存在");
        if (i(order, "status") != 0 && i(order, "status") != -99)
            return fail("该订单正在处理，不能删除");
        arr(u, "orders").remove(order);
        return ok("删除成功", null);
    }

    // ---------------------------------------------------------------- legacy steps (AuthApi /api/*)

    private JsonObject stored(JsonObject u, String key) {
        if (!u.has(key))
            return fail("暂无认证资料");
        JsonObject data = copy(u.get(key)).getAsJsonObject();
        data.addProperty("id", s(u, "id"));
        return ok(data);
    }

    private JsonObject saveStep(JsonObject q, JsonObject u, String key, String required, String missing) {
        if (q.get(required) == null || q.get(required).isJsonNull())
            return fail(missing);
        q.remove("mobile");
        u.add(key, q);
        return ok("保存成功", null);
    }

    private JsonObject saveAuth1(JsonObject q, JsonObject u) {
        if (empty(s(q, "name")))
            return fail("姓名不能为空");
        if (empty(s(q, "sfz")))
            return fail("身份证不能为空");
        for (String key : new String[]{"name", "bank", "bankno", "province", "city"})
            u.addProperty(key, s(q, key));
        return saveStep(q, u, "auth1", "name", "姓名不能为空");
    }

    private JsonObject auth2(JsonObject u) {
        JsonObject reply = stored(u, "auth2");
        if (reply.get("success").getAsBoolean()) {
            for (String list : new String[]{"jhrxx", "lxrxx"})
                for (JsonElement e : reply.getAsJsonObject("data").getAsJsonArray(list))
                    e.getAsJsonObject().addProperty("relation", i(e.getAsJsonObject(), "relation"));
        }
        return reply;
    }

    private JsonObject authMore(JsonObject q, JsonObject u) {
        JsonObject item = obj(u, "auth4").getAsJsonObject(String.valueOf(s(q, "type")));
        return item == null ? fail("暂无认证资料") : ok(item);
    }

    private JsonObject saveAuthMore(JsonObject q, JsonObject u) {
        String type = s(q, "type");
        if (type == null || !type.matches("sjfw|taobao|jd|telephone"))
            return fail("认证类型不正确");
        JsonObject item = pick(q, "sjfw", "taobao", "taobaopwd", "jd", "jdpwd", "telephone", "telephone_name");
        if (item.entrySet().isEmpty())
            return fail("内容不能为空");
        JsonObject all = obj(u, "auth4");
        all.add(type, item);
        u.add("auth4", all);
        return ok("保存成功", null);
    }

    private JsonObject authInfo(JsonObject u) {
        JsonObject data = new JsonObject();
        for (String type : new String[]{"jd", "taobao", "telephone", "sjfw"})
            data.addProperty(type, obj(u, "auth4").has(type));
        data.addProperty("id", s(u, "id"));
        return ok(data);
    }

    private JsonObject authConfirm(JsonObject u) {
        JsonObject data = new JsonObject();
        data.addProperty("id", s(u, "id"));
        data.addProperty("confirm_hint", s(config, "confirm_hint"));
        data.addProperty("htconfirm", s(obj(u, "confirm"), "htconfirm"));
        data.addProperty("htpath", base + "/contract/qb" + s(u, "id"));
        data.addProperty("status", String.valueOf(i(u, "status")));
        data.addProperty("upload_status", u.has("face") ? 1 : 0);
        data.addProperty("upload_desc", u.has("face") ? "已上传" : "未上传");
        return ok(data);
    }

    private JsonObject authView(JsonObject u) {
        JsonObject data = u.has("auth1") ? copy(u.get("auth1")).getAsJsonObject() : pick(u, "name", "bank", "bankno");
        JsonObject rate = authRate(u);
        data.addProperty("id", s(u, "id"));
        data.addProperty("lxrxx", rate.get("lxrxx").getAsBoolean());
        data.addProperty("auth", rate.get("auth").getAsBoolean());
        data.addProperty("xxw", !empty(s(obj(u, "auth3"), "xxw")));
        for (String type : new String[]{"jd", "taobao", "telephone", "sjfw"})
            data.addProperty(type, obj(u, "auth4").has(type));
        int status = i(u, "status");
        data.addProperty("status", status == 2 ? "0" : String.valueOf(status));
        return ok(data);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(JsonElement data) {
        return ok("获取成功", data);
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", msg);
        if (data != null)
            o.add("data", data);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        return (int) Math.round(d(o, key));
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return new java.math.BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }

    private static boolean empty(String v) {
        return v == null || v.trim().length() == 0;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonArray))
            o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The stored object under key, or an empty one (not stored). */
    private static JsonObject obj(JsonObject o, String key) {
        return o.get(key) instanceof JsonObject ? o.getAsJsonObject(key) : new JsonObject();
    }

    /** A new object with just these keys (those present). */
    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys)
            if (o.get(key) != null && !o.get(key).isJsonNull())
                out.add(key, o.get(key));
        return out;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        if (value == null)
            return null;
        for (JsonElement e : list)
            if (value.equals(s(e.getAsJsonObject(), key)))
                return e.getAsJsonObject();
        return null;
    }

    private static JsonArray mine(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list)
            if (value != null && value.equals(s(e.getAsJsonObject(), key)))
                out.add(e);
        return out;
    }

    /** One page (from 1, size 10 when not given), newest first when the list is kept oldest first; keys picks fields. */
    private static JsonArray page(JsonArray list, int page, int size, boolean newestFirst, String... keys) {
        page = Math.max(page, 1);
        size = size > 0 ? size : 10;
        JsonArray out = new JsonArray();
        for (int n = (page - 1) * size; n < Math.min(page * size, list.size()); n++) {
            JsonObject e = list.get(newestFirst ? list.size() - 1 - n : n).getAsJsonObject();
            out.add(keys.length == 0 ? e : pick(e, keys));
        }
        return out;
    }

    private static <T extends JsonElement> T copy(T e) {
        @SuppressWarnings("unchecked")
        T c = (T) new JsonParser().parse(e.toString());
        return c;
    }

    private static JsonObject stamp(JsonObject q) {
        q.add("addtime", new JsonPrimitive(now()));
        return q;
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static byte[] html(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>").getBytes(UTF8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** A 64x64 PNG of one solid colour: the placeholder for pictures the server hands out. */
    static byte[] png(int rgb) {
        return png(64, (x, y) -> rgb);
    }

    /** A square PNG of this size with the colour rgbAt gives each pixel. */
    static byte[] png(int size, IntBinaryOperator rgbAt) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    int rgb = rgbAt.applyAsInt(x, y);
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
            z.close();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(LATIN1));
        crc.update(data);
        out.writeInt(data.length);
        out.write(type.getBytes(LATIN1));
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
