// Stand-in for the app's two company HTTP servers: the main API (BaseApi.BaseUrl, paths "app/...") and the
// law API (BaseApi.BaseUrl_WZX, paths "api/app/..."), both on one MockWebServer port on 127.0.0.1. Answers are
// computed from /backend/seed.json and from what the app sends; it also serves placeholder PNGs (/img/*),
// APK bytes (/apk/*) and small pages (/page/*), so no URL it hands out points outside.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class BackendServer {

    private static final Gson G = new Gson();
    private static final SecureRandom RND = new SecureRandom();
    private static final String[] ART = {"articleId", "articleTitle", "articleAuthor", "articleCover", "articleContent", "articleFromType"};
    private static final List<String[]> requests = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>();
    private static MockWebServer server;
    private static String base;
    private static JsonObject seed;

    /** 启动（每个 JVM 一次），返回 "http://127.0.0.1:端口/"，调用方写入 BaseApi.BaseUrl 和 BaseApi.BaseUrl_WZX */
    public static synchronized String start() throws IOException {
        if (server == null) {
            reset();
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest r) {
                    String body = r.getBody().clone().readUtf8();
                    requests.add(new String[]{r.getPath(), body});
                    synchronized (BackendServer.class) {
                        try {
                            return answer(r, body);
                        } catch (RuntimeException e) {
                            return send(env(500, "请求格式错误：" + e.getMessage()));
                        }
                    }
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            base = "http://127.0.0.1:" + server.getPort() + "/";
        }
        return base;
    }

    /** 收到的请求：{路径(含查询串), 请求体}，取时的副本（服务线程仍在添加） */
    public static List<String[]> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** 让所有 token 失效，下一次需要登录的调用答 code 401 */
    public static synchronized void expireTokens() {
        tokens.clear();
    }

    /** 短信是设备：最近发给该手机号的验证码（也打印在 System.out） */
    public static synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    /** 重新装入种子数据，清空 token、验证码和请求记录 */
    public static synchronized void reset() {
        seed = G.fromJson(new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        tokens.clear();
        sms.clear();
        requests.clear();
    }

    private static MockResponse answer(RecordedRequest r, String body) {
        HttpUrl url = r.getRequestUrl();
        String p = url.encodedPath();
        if (p.startsWith("/img/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png(0x808080 | (p.hashCode() & 0x7f7f7f))));
        }
        if (p.startsWith("/apk/")) {
            Buffer apk = new Buffer().writeUtf8("PK\u0003\u0004");
            for (int i = 0; i < 256; i++) apk.writeUtf8(p);
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(apk);
        }
        if (p.startsWith("/page/")) {
            return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8").setBody("<html><body><h3>" + p + "</h3></body></html>");
        }
        JsonObject in = body.isEmpty() ? new JsonObject() : G.fromJson(body, JsonObject.class);
        String token = r.getHeader("X-Access-Token");
        JsonObject me = token == null ? null : find("accounts", "workNo", tokens.get(token));
        JsonObject c;
        JsonArray list = new JsonArray();
        switch (p) {
            case "/app/auth/workNoLogin": {
                JsonObject a = find("accounts", "workNo", s(in, "username"));
                if (a != null && !a.get("active").getAsBoolean()) return send(env(654, "账号未激活，请先激活"));
                if (a == null || !s(a, "password").equals(s(in, "password"))) return send(env(500, "账号或密码错误"));
                String t = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
                tokens.put(t, s(a, "workNo"));
                JsonObject res = new JsonObject();
                res.addProperty("token", t);
                res.add("userInfo", pick(a, "workNo", "realname", "phone", "sex", "idCard"));
                list.add(pick(a, "departName"));
                JsonObject o = env(200, "登录成功");
                o.add("result", res);
                o.add("departs", list);
                return send(o);
            }
            case "/app/auth/phoneLoginSendSms": {
                String phone = s(in, "phone");
                if (!phone.matches("1\\d{10}")) return send(env(500, "手机号格式不正确"));
                String code = String.format("%06d", RND.nextInt(1000000));
                sms.put(phone, code);
                System.out.println("[短信] " + phone + " 验证码：" + code);
                return send(env(200, "验证码已发送"));
            }
            case "/app/auth/register": {
                String err = checkCode(in);
                JsonObject a = find("accounts", "workNo", s(in, "workNo"));
                if (err == null && a == null) err = "工号不存在";
                if (err == null && a.get("active").getAsBoolean()) err = "该工号已激活，请直接登录";
                if (err != null) return send(env(500, err));
                a.addProperty("active", true);
                a.addProperty("password", s(in, "password"));
                a.addProperty("realname", s(in, "realName"));
                a.addProperty("idCard", s(in, "idCard"));
                a.addProperty("phone", s(in, "phone"));
                sms.remove(s(in, "phone"));
                return send(env(200, "激活成功"));
            }
            case "/app/auth/resetPassword": {
                String err = checkCode(in);
                JsonObject a = find("accounts", "idCard", s(in, "idCard"));
                if (err == null && (a == null || !s(a, "phone").equals(s(in, "phone")))) err = "身份证号与手机号不匹配";
                if (err == null && !a.get("active").getAsBoolean()) err = "账号未激活，请先激活";
                if (err != null) return send(env(500, err));
                a.addProperty("password", s(in, "password"));
                sms.remove(s(in, "phone"));
                return send(env(200, "密码已重置"));
            }
            case "/app/homepage/getLaunchConfig": {
                JsonObject res = pick(seed, "launchBg", "update");
                if (me != null) res.add("baseInfo", pick(me, "isHealthy", "isExamine", "sex"));
                return ok("result", res);
            }
            case "/app/homepage/getHomepage":
                return ok("result", seed.get("home"));
            case "/app/homepage/getUserInfo":
                if (me == null) return expired();
                return ok("result", pick(me, "workNo", "realname", "sex", "isHealthy", "isExamine", "balance", "orgName", "postName"));
            case "/app/jsbridge/getUserInfo": {
                if (me == null) return expired();
                if (s(in, "appId").isEmpty()) return send(env(500, "appId不能为空"));
                JsonObject d = pick(me, "workNo", "realname", "phone", "sex", "idCard", "departName", "orgName", "postName");
                d.add("appId", in.get("appId"));
                JsonObject res = new JsonObject();
                res.addProperty("ciphertext", Base64.getEncoder().encodeToString(d.toString().getBytes(StandardCharsets.UTF_8)));
                return ok("result", res);
            }
            case "/app/cx369/getStationInfoById":
                c = find("stations", "stationId", url.queryParameter("stationId"));
                return c == null ? send(env(500, "站点不存在")) : ok("result", pick(c, "name", "stationId", "road", "publicTag", "line"));
            case "/app/physicalExamination/hospitalList":
                return ok("result", seed.get("hospitals"));
            case "/app/physicalExamination/checkReserveInfo": {
                c = find("reservations", "code", s(in, "id"));
                if (c == null) return send(env(500, "未查询到体检预约"));
                JsonObject res = pick(c, "id", "workNo", "hospitalName", "timePart");
                JsonObject a = find("accounts", "workNo", s(c, "workNo"));
                res.add("realname", a.get("realname"));
                res.add("idCard", a.get("idCard"));
                return ok("result", res);
            }
            case "/app/physicalExamination/checkReserve":
                c = find("reservations", "id", s(in, "reserveId"));
                if (c == null || !s(c, "code").equals(s(in, "id"))) return send(env(500, "预约信息不存在"));
                if (c.has("checkInTime")) return send(env(500, "该预约已于 " + s(c, "checkInTime") + " 签到，请勿重复签到"));
                c.addProperty("checkInTime", now());
                return send(env(200, "签到成功"));
            case "/app/pay/unifiedOrder": {
                if (me == null) return expired();
                if (!"alipay".equals(s(in, "payWay"))) return send(env(500, "不支持的支付方式"));
                JsonObject o = env(200, "下单成功");
                o.addProperty("result", "out_trade_no=" + System.currentTimeMillis() + s(me, "workNo") + "&pay_way=alipay&work_no="
                        + s(me, "workNo") + "&buyer=" + s(me, "realname") + "&timestamp=" + now().replace(' ', 'T'));
                return send(o);
            }
            case "/api/app/getArticleList":
                for (JsonElement e : seed.getAsJsonArray("articles")) {
                    if (s(e.getAsJsonObject(), "articleType").equals(url.queryParameter("articleType"))) list.add(pick(e.getAsJsonObject(), ART));
                }
                return ok("data", list);
            case "/api/app/getArticleDetailById":
                c = find("articles", "articleId", url.queryParameter("articleId"));
                return c == null ? send(env(500, "文章不存在")) : ok("data", pick(c, ART));
            case "/api/app/getMenus":
                return ok("data", seed.get("menus"));
            case "/api/app/getBottomVideo":
                for (JsonElement id : seed.getAsJsonArray("bottomVideo")) list.add(pick(find("articles", "articleId", id.getAsString()), ART));
                return ok("data", list);
            case "/api/app/getBottomKnowledge":
                return ok("data", pick(find("articles", "articleId", s(seed, "bottomKnowledge")), ART));
            case "/api/app/getConsultingList": {
                JsonArray all = seed.getAsJsonArray("consultings");
                for (int i = all.size() - 1; i >= 0; i--) {
                    c = all.get(i).getAsJsonObject();
                    if (s(c, "solveType").equals(url.queryParameter("solveType")) && s(c, "number").equals(url.queryParameter("number"))) {
                        list.add(pick(c, "consultingId", "consultingType", "consultingContent", "status", "createTime"));
                    }
                }
                return ok("data", list);
            }
            case "/api/app/getConsultingDetailById": {
                c = find("consultings", "consultingId", url.queryParameter("consultingId"));
                if (c == null) return send(env(500, "咨询不存在"));
                JsonObject d = pick(c, "consultingId", "consultingType", "consultingPersonType", "consultingContent", "consultingAnswer", "solveType");
                d.addProperty("isShowDialog", s(c, "status").equals("1") && !c.has("isHelpful") ? "1" : "0");
                return ok("data", d);
            }
            case "/api/app/save": {
                String number = s(in, "consultingNumber").isEmpty() && me != null ? s(me, "workNo") : s(in, "consultingNumber");
                if (number.isEmpty() || s(in, "consultingType").isEmpty() || s(in, "consultingPersonType").isEmpty()
                        || s(in, "consultingContent").isEmpty() || !s(in, "solveType").matches("[12]")) {
                    return send(env(500, "咨询信息不完整"));
                }
                JsonArray all = seed.getAsJsonArray("consultings");
                int id = 0;
                for (JsonElement e : all) id = Math.max(id, e.getAsJsonObject().get("consultingId").getAsInt());
                in.addProperty("consultingId", id + 1);
                in.addProperty("number", number);
                in.addProperty("status", "0");
                in.addProperty("createTime", now());
                all.add(in);
                return ok("data", pick(in, "consultingId"));
            }
            case "/api/app/update":
                c = find("consultings", "consultingId", s(in, "consultingId"));
                if (c == null) return send(env(500, "咨询不存在"));
                if (!s(c, "status").equals("1")) return send(env(500, "该咨询尚未答复"));
                if (c.has("isHelpful")) return send(env(500, "已反馈，请勿重复提交"));
                c.add("isHelpful", in.get("isHelpful"));
                c.add("needLawService", in.get("needLawService"));
                c.addProperty("feedbackTime", now());
                return send(env(200, "反馈成功"));
            default:
                return send(env(404, "接口不存在：" + p)).setResponseCode(404);
        }
    }

    private static String checkCode(JsonObject in) {
        if (!s(in, "code").equals(sms.get(s(in, "phone")))) return "验证码错误";
        if (s(in, "password").isEmpty() || !s(in, "password").equals(s(in, "confirmPassword"))) return "两次输入的密码不一致";
        return null;
    }

    private static JsonObject find(String list, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (value != null && s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k));
        return r;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject env(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", code == 200);
        o.addProperty("message", message);
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    private static MockResponse ok(String key, JsonElement payload) {
        JsonObject o = env(200, "操作成功");
        o.add(key, payload);
        return send(o);
    }

    private static MockResponse expired() {
        return send(env(401, "Token失效，请重新登录"));
    }

    private static MockResponse send(JsonObject o) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(abs(o).toString());
    }

    /** 种子里的 "/img/…"、"/apk/…"、"/page/…" 补上本服务的地址 */
    private static JsonElement abs(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("/(img|apk|page)/.*")) {
            return new JsonPrimitive(base + e.getAsString().substring(1));
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(abs(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), abs(x.getValue()));
            return o;
        }
        return e;
    }

    /** 16x16 纯色 PNG */
    private static byte[] png(int rgb) {
        Buffer raw = new Buffer();
        for (int y = 0; y < 16; y++) {
            raw.writeByte(0);
            for (int x = 0; x < 16; x++) raw.writeByte(rgb >> 16).writeByte(rgb >> 8).writeByte(rgb);
        }
        Deflater d = new Deflater();
        d.setInput(raw.readByteArray());
        d.finish();
        byte[] z = new byte[1024];
        int n = d.deflate(z);
        Buffer out = new Buffer().write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new Buffer().writeInt(16).writeInt(16).writeByte(8).writeByte(2).writeByte(0).writeByte(0).writeByte(0).readByteArray());
        chunk(out, "IDAT", Arrays.copyOf(z, n));
        chunk(out, "IEND", new byte[0]);
        return out.readByteArray();
    }

    private static void chunk(Buffer out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length).writeUtf8(type).write(data).writeInt((int) crc.getValue());
    }
}
