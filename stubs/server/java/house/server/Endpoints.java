// Stand-in of the house API server: one small handler per API method, over the in-memory store.
package house.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import house.server.HouseServer.ApiException;
import house.server.HouseServer.Reply;
import house.server.HouseServer.Request;
import house.server.HouseServer.Upload;

import static house.server.Store.array;
import static house.server.Store.arrayContains;
import static house.server.Store.now;
import static house.server.Store.str;

/**
 * The API methods of IndexApi and ApiService (path api/&lt;method&gt;, fields named as the app's
 * parameters). Lists page from 1, ten rows a page.
 */
final class Endpoints {

    static final int PAGE_SIZE = 10;

    private final HouseServer server;
    private final Store store;

    Endpoints(HouseServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /* ---------------- helpers ---------------- */

    static Reply ok(Object data) {
        return new Reply(data, "成功");
    }

    static Reply ok(Object data, String msg) {
        return new Reply(data, msg);
    }

    static ApiException fail(String msg) {
        return new ApiException(msg);
    }

    static <T> List<T> page(List<T> rows, int page) {
        if (page < 1) page = 1;
        int from = (page - 1) * PAGE_SIZE;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** The rows whose field equals the value; an empty value keeps them all. */
    static List<JsonObject> matching(List<JsonObject> rows, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (value.isEmpty() || value.equals(str(row, field))) out.add(row);
        }
        return out;
    }

    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = row.get(k);
            o.add(k, e == null ? Store.text("") : e.deepCopy());
        }
        return o;
    }

    private JsonObject user(String userId) {
        if (userId.isEmpty()) throw fail("请先登录");
        JsonObject u = store.find("users", "id", userId);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    private JsonObject house(String houseId) {
        if (houseId.isEmpty()) throw fail("请选择楼盘");
        JsonObject h = store.find("houses", "id", houseId);
        if (h == null) throw fail("楼盘不存在");
        return h;
    }

    private static void checkMobile(String phone) {
        if (phone.isEmpty()) throw fail("请输入手机号");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
    }

    private void sendCode(String mobile, String what) {
        String code = store.newSmsCode(mobile);
        server.log("SMS " + what + " to " + mobile + ": " + code);
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty()) throw fail("请输入验证码");
        if (!store.useSmsCode(mobile, code)) throw fail("验证码错误");
    }

    /** The user as the app's UserBean reads it. */
    static JsonObject userView(JsonObject u) {
        return pick(u, "id", "username", "pwd", "mobile", "realname", "userimg", "ssgs", "ssgs_id", "area",
                "jibie", "md5id", "url", "state");
    }

    static List<JsonObject> one(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        list.add(o);
        return list;
    }

    /** A house as a list row (HouseBean); flag joined by ",". */
    static JsonObject houseRow(JsonObject h) {
        JsonObject o = pick(h, "id", "title", "img", "address", "disc", "price", "tag", "vr", "flag_hot", "yongjin",
                "lpmdapp", "pattern", "ch88h", "level", "iscanreport");
        StringBuilder flags = new StringBuilder();
        for (JsonElement e : array(h, "flag")) {
            if (flags.length() > 0) flags.append(',');
            flags.append(e.getAsString());
        }
        o.addProperty("flag", flags.toString());
        return o;
    }

    private List<JsonObject> houseRows(List<JsonObject> houses) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : houses) out.add(houseRow(h));
        return out;
    }

    /** Approved houses ("sh" 1), newest first as in the seed order. */
    private List<JsonObject> publicHouses() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : store.rows("houses")) {
            if ("1".equals(str(h, "sh"))) out.add(h);
        }
        return out;
    }

    private static boolean inCity(JsonObject h, String city) {
        if (city.isEmpty()) return true;
        String c = str(h, "city");
        String shortCity = city.replaceAll("市$", "");
        return c.equals(city) || c.replaceAll("市$", "").equals(shortCity);
    }

    private String saveUpload(Upload up) {
        return server.fileUrl(store.saveFile(up.fileName, up.bytes, up.contentType));
    }

    void register() {
        registerHome();
        registerAccount();
        registerHouse();
        registerMap();
        registerCustomer();
        registerMe();
        registerService();
        registerCommission();
        registerErp();
        registerReports();
        registerSetting();
    }

    /* ---------------- start / home ---------------- */

    private void registerHome() {
        server.register("getStartPics", r -> ok(store.rows("startPics")));
        server.register("getIndexBanners", r -> ok(store.rows("banners")));
        server.register("getIndexInfo", r -> {
            String city = r.p("city");
            JsonObject o = new JsonObject();
            JsonArray news = new JsonArray();
            for (JsonObject n : store.rows("news")) news.add(n);
            JsonArray agents = new JsonArray();
            for (JsonObject a : store.rows("agents")) {
                if (city.isEmpty() || inCity(a, city)) agents.add(pick(a, "id", "realname", "userimg", "ssgs"));
            }
            JsonArray ads = new JsonArray();
            for (JsonObject a : store.rows("ads")) ads.add(pick(a, "pic", "url"));
            o.add("news", news);
            o.add("agent", agents);
            o.add("ad_pic", ads);
            return ok(o);
        });
        server.register("getKnowCategories", r -> ok(store.rows("knowCategories")));
        server.register("getIndexHouses", r -> {
            String city = r.p("city");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : publicHouses()) {
                if (inCity(h, city)) list.add(h);
            }
            return ok(houseRows(page(list, r.i("page", 1))));
        });
        // the update packages are served by the server itself
        for (JsonObject u : store.rows("updates")) {
            byte[] apk = ("stand-in update package " + str(u, "version_num")).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            store.putFile(str(u, "file"), apk, "application/vnd.android.package-archive");
        }
        server.register("checkUpdate", r -> {
            String version = r.need("version", "缺少版本号");
            JsonObject latest = null;
            for (JsonObject u : store.rows("updates")) {
                if (latest == null || compareVersions(str(u, "version_num"), str(latest, "version_num")) > 0) latest = u;
            }
            if (latest == null || compareVersions(str(latest, "version_num"), version) <= 0) {
                throw fail("已是最新版本");
            }
            JsonObject o = new JsonObject();
            o.addProperty("version_num", str(latest, "version_num"));
            o.addProperty("linkurl", server.fileUrl(str(latest, "file")));
            return ok(o, str(latest, "note"));
        });
        server.register("getAboutUs", r -> ok(store.single("aboutUs")));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i], 0) : 0;
            int q = i < y.length ? parseIntOr(y[i], 0) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    static int parseIntOr(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double parseDoubleOr(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /* ---------------- account ---------------- */

    private JsonObject newUser(String mobile, String name, String pwd) {
        JsonObject u = new JsonObject();
        String id = store.nextId("users");
        u.addProperty("id", id);
        u.addProperty("username", mobile.isEmpty() ? "wx" + id : mobile);
        u.addProperty("pwd", pwd);
        u.addProperty("mobile", mobile);
        u.addProperty("realname", name);
        u.addProperty("userimg", "");
        u.addProperty("ssgs", "");
        u.addProperty("ssgs_id", "");
        u.addProperty("area", "");
        u.addProperty("jibie", "普通经纪人");
        u.addProperty("md5id", Integer.toHexString(("card" + id).hashCode()));
        u.addProperty("url", "http://app.example/h5/card.php?id=" + id);
        u.addProperty("state", "0");
        u.addProperty("referrer", "");
        u.addProperty("inv_time", Store.today());
        u.addProperty("openid", "");
        return store.insert("users", u);
    }

    private void registerAccount() {
        server.register("login", r -> {
            String phone = r.need("phone", "请输入手机号");
            String password = r.need("password", "请输入密码");
            JsonObject u = store.find("users", "mobile", phone);
            if (u == null) u = store.find("users", "username", phone);
            if (u == null) throw fail("该账号不存在");
            if (!password.equals(str(u, "pwd"))) throw fail("密码错误");
            u.addProperty("deviceId", r.p("deviceId"));
            return ok(one(userView(u)), "登录成功");
        });
        server.register("smsLogin", r -> {
            String phone = r.p("phone");
            checkMobile(phone);
            JsonObject u = store.find("users", "mobile", phone);
            if ("1".equals(r.p("type"))) {
                if (u == null) throw fail("该手机号未注册");
                sendCode(phone, "login code");
                return ok(new ArrayList<JsonObject>(), "验证码已发送");
            }
            checkCode(phone, r.p("code"));
            if (u == null) throw fail("该手机号未注册");
            return ok(one(userView(u)), "登录成功");
        });
        server.register("wxLogin", r -> {
            String openId = r.need("openId", "微信授权失败");
            JsonObject u = store.find("users", "openid", openId);
            if (u == null) {
                u = newUser("", r.p("nickName"), "");
                u.addProperty("openid", openId);
                u.addProperty("userimg", r.p("headImgUrl"));
            }
            return ok(one(userView(u)), "登录成功");
        });
        server.register("bindPhone", r -> {
            String phone = r.p("phone");
            checkMobile(phone);
            if ("1".equals(r.p("type"))) {
                sendCode(phone, "bind code");
                return ok(null, "验证码已发送");
            }
            JsonObject u = user(r.p("userId"));
            checkCode(phone, r.p("code"));
            JsonObject other = store.find("users", "mobile", phone);
            if (other != null && other != u) throw fail("该手机号已被绑定");
            u.addProperty("mobile", phone);
            u.addProperty("username", phone);
            String recommend = r.p("recommend");
            if (!recommend.isEmpty()) {
                JsonObject ref = store.find("users", "mobile", recommend);
                if (ref == null) ref = store.find("users", "username", recommend);
                if (ref == null) throw fail("推荐人不存在");
                u.addProperty("referrer", str(ref, "id"));
            }
            return ok(null, "绑定成功");
        });
        server.register("sendMessage", r -> {
            String phone = r.p("phone");
            checkMobile(phone);
            if ("1".equals(r.p("type")) && store.find("users", "mobile", phone) != null) throw fail("该手机号已注册");
            sendCode(phone, "register code");
            return ok(null, "验证码已发送");
        });
        server.register("register", r -> {
            String phone = r.p("phone");
            checkMobile(phone);
            String name = r.need("name", "请输入姓名");
            String password = r.need("password", "请输入密码");
            if (!password.equals(r.p("passwordAgain"))) throw fail("两次输入的密码不一致");
            if (password.length() < 6) throw fail("密码不能少于6位");
            if (store.find("users", "mobile", phone) != null) throw fail("该手机号已注册");
            checkCode(phone, r.p("code"));
            String referrer = "";
            String recommend = r.p("recommend");
            if (!recommend.isEmpty()) {
                JsonObject ref = store.find("users", "mobile", recommend);
                if (ref == null) ref = store.find("users", "username", recommend);
                if (ref == null) throw fail("推荐人不存在");
                referrer = str(ref, "id");
            }
            JsonObject u = newUser(phone, name, password);
            u.addProperty("referrer", referrer);
            return ok(null, "注册成功");
        });
        server.register("verifyResetCode", r -> {
            String phone = r.p("phone");
            checkMobile(phone);
            if (store.find("users", "mobile", phone) == null) throw fail("该手机号未注册");
            sendCode(phone, "reset code");
            return ok(null, "验证码已发送");
        });
        server.register("resetPassword", r -> {
            String phone = r.p("phone");
            checkMobile(phone);
            String password = r.need("password", "请输入密码");
            if (!password.equals(r.p("passwordAgain"))) throw fail("两次输入的密码不一致");
            JsonObject u = store.find("users", "mobile", phone);
            if (u == null) throw fail("该手机号未注册");
            checkCode(phone, r.p("code"));
            u.addProperty("pwd", password);
            return ok(null, "密码已重置");
        });
        server.register("unbindWeChat", r -> {
            JsonObject u = user(r.p("userId"));
            String mobile = str(u, "mobile");
            if (mobile.isEmpty()) throw fail("请先绑定手机号");
            if ("1".equals(r.p("type"))) {
                sendCode(mobile, "unbind code");
                return ok(null, "验证码已发送");
            }
            if (str(u, "openid").isEmpty()) throw fail("未绑定微信");
            checkCode(mobile, r.p("code"));
            String password = r.p("password");
            if (!password.isEmpty()) u.addProperty("pwd", password);
            if (str(u, "pwd").isEmpty()) throw fail("请设置登录密码");
            u.addProperty("openid", "");
            return ok(one(userView(u)), "解绑成功");
        });
    }

    /* ---------------- houses ---------------- */

    private JsonObject houseDetail(JsonObject h, String userId) {
        JsonObject d = new JsonObject();
        JsonObject content = pick(h, "id", "title", "address", "price", "progress", "flag", "flag_hot", "coupon", "anid",
                "lpmd", "lpmdapp", "yqx", "map", "tel", "sales_address", "kfs", "fwlx", "kpsj", "jfsj", "fcznx", "zxqk",
                "jzmj", "zdmj", "greening", "volume", "zhs", "ckcw", "property_cost", "wygs", "url", "csws", "fwcq", "sh",
                "indexpic", "img");
        // objects and lists stay objects and lists for the app's beans
        if (!h.has("coupon") || !h.get("coupon").isJsonObject()) {   // no coupon: an empty one, which the app hides
            JsonObject none = new JsonObject();
            none.addProperty("content", "");
            none.addProperty("coupon_id", "");
            content.add("coupon", none);
        }
        content.add("flag", array(h, "flag").deepCopy());
        d.add("content", content);
        String id = str(h, "id");
        d.add("commission", toArray(store.where("commissions", "build_id", id)));
        List<JsonObject> moments = houseNews(id);
        JsonArray news = new JsonArray();
        for (JsonObject m : moments) {
            JsonObject n = m.deepCopy();
            n.addProperty("total", String.valueOf(moments.size()));
            news.add(n);
        }
        d.add("build_news", news);
        JsonArray styles = new JsonArray();
        for (JsonObject s : store.where("houseStyles", "house_id", id)) {
            JsonObject o = s.deepCopy();
            boolean collected = !userId.isEmpty() && styleFavorite(userId, str(s, "id")) != null;
            o.addProperty("collection_status", collected ? "1" : "2");
            styles.add(o);
        }
        d.add("house_style", styles);
        JsonArray images = new JsonArray();
        for (JsonObject img : store.where("houseImages", "house_id", id)) {
            images.add(pick(img, "imagename", "details", "imgtype", "imgtype_name", "video_url", "aerial_url"));
        }
        // the styles' floor plans are the house's "户型图" pictures
        for (JsonObject s : store.where("houseStyles", "house_id", id)) {
            JsonObject img = pick(s, "imagename", "imgtype", "imgtype_name", "video_url", "aerial_url");
            img.addProperty("details", str(s, "img_title"));
            images.add(img);
        }
        d.add("house_all", images);
        d.addProperty("prepaid", str(h, "prepaid"));
        d.addProperty("remark", str(h, "remark"));
        return d;
    }

    /** A house's news, newest first. */
    private List<JsonObject> houseNews(String houseId) {
        List<JsonObject> rows = store.where("houseNews", "build_id", houseId);
        rows.sort((a, b) -> str(b, "addtime").compareTo(str(a, "addtime")));
        return rows;
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    private JsonObject favorite(String userId, String houseId) {
        for (JsonObject f : store.table("favorites")) {
            if (userId.equals(str(f, "uid")) && houseId.equals(str(f, "house_id"))) return f;
        }
        return null;
    }

    private JsonObject styleFavorite(String userId, String styleId) {
        for (JsonObject f : store.table("styleFavorites")) {
            if (userId.equals(str(f, "userid")) && styleId.equals(str(f, "house_type"))) return f;
        }
        return null;
    }

    /** Houses named by rows of a table (uid, house_id), newest row first. */
    private List<JsonObject> housesOf(String table, String userId) {
        List<JsonObject> rows = store.where(table, "uid", userId);
        Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows) {
            JsonObject h = store.find("houses", "id", str(f, "house_id"));
            if (h != null) out.add(h);
        }
        return out;
    }

    private void registerHouse() {
        server.register("getNewHouseDetail", r -> {
            JsonObject h = house(r.p("houseId"));
            String userId = r.p("userId");
            if (!userId.isEmpty() && store.find("users", "id", userId) != null) {
                // footprint: one row per house, moved to the newest place
                for (JsonObject f : store.where("footprints", "uid", userId)) {
                    if (str(f, "house_id").equals(str(h, "id"))) store.delete("footprints", f);
                }
                JsonObject f = new JsonObject();
                f.addProperty("uid", userId);
                f.addProperty("house_id", str(h, "id"));
                f.addProperty("addtime", now());
                store.table("footprints").add(f);
            }
            return ok(houseDetail(h, userId));
        });
        server.register("queryHouse", r -> {
            String userId = r.p("userId");
            JsonObject h = house(r.p("houseId"));
            return ok(favorite(userId, str(h, "id")) != null ? "1" : "0");
        });
        server.register("collectHouse", r -> {
            JsonObject u = user(r.p("userId"));
            JsonObject h = house(r.p("houseId"));
            JsonObject f = favorite(str(u, "id"), str(h, "id"));
            if ("1".equals(r.p("flag"))) {
                if (f == null) {
                    f = new JsonObject();
                    f.addProperty("uid", str(u, "id"));
                    f.addProperty("house_id", str(h, "id"));
                    f.addProperty("addtime", now());
                    store.table("favorites").add(f);
                }
                return ok(null, "收藏成功");
            }
            if (f != null) store.delete("favorites", f);
            return ok(null, "已取消收藏");
        });
        server.register("getFavoriteHouses", r -> {
            JsonObject u = user(r.p("userId"));
            return ok(houseRows(page(housesOf("favorites", str(u, "id")), r.i("page", 1))));
        });
        server.register("getFootprints", r -> {
            JsonObject u = user(r.p("userId"));
            return ok(houseRows(page(housesOf("footprints", str(u, "id")), r.i("page", 1))));
        });
        server.register("claimCoupon", r -> {
            JsonObject h = house(r.p("houseId"));
            String name = r.need("name", "请输入姓名");
            String tel = r.p("tel");
            checkMobile(tel);
            String couponId = r.need("couponId", "优惠券不存在");
            JsonElement coupon = h.get("coupon");
            if (coupon == null || !coupon.isJsonObject() || !couponId.equals(str(coupon.getAsJsonObject(), "coupon_id"))) {
                throw fail("优惠券不存在");
            }
            for (JsonObject c : store.where("couponClaims", "coupon_id", couponId)) {
                if (tel.equals(str(c, "tel"))) throw fail("您已领取过该优惠");
            }
            JsonObject c = new JsonObject();
            c.addProperty("coupon_id", couponId);
            c.addProperty("house_id", str(h, "id"));
            c.addProperty("name", name);
            c.addProperty("tel", tel);
            c.addProperty("uid", r.p("userId"));
            c.addProperty("addtime", now());
            store.insert("couponClaims", c);
            return ok(null, "领取成功");
        });
        server.register("getHouseMoments", r -> ok(houseNews(str(house(r.p("houseId")), "id"))));
        server.register("callAgent", r -> {
            JsonObject h = house(r.p("houseId"));
            JsonObject call = new JsonObject();
            call.addProperty("uid", r.p("userId"));
            call.addProperty("house_id", str(h, "id"));
            call.addProperty("name", r.p("name"));
            call.addProperty("tel", r.p("tel"));
            call.addProperty("addtime", now());
            store.insert("agentCalls", call);
            List<JsonObject> experts = new ArrayList<>();
            for (JsonElement id : array(h, "agents")) {
                JsonObject a = store.find("agents", "id", id.getAsString());
                if (a != null) experts.add(pick(a, "realname", "mobile"));
            }
            return ok(experts);
        });
        server.register("setHouseCollectStatus", r -> {
            JsonObject u = user(r.p("userId"));
            String styleId = r.need("houseTypeId", "请选择户型");
            JsonObject style = store.find("houseStyles", "id", styleId);
            if (style == null) throw fail("户型不存在");
            JsonObject f = styleFavorite(str(u, "id"), styleId);
            if (r.i("status", 0) == 1) {
                if (f == null) {
                    f = new JsonObject();
                    f.addProperty("userid", str(u, "id"));
                    f.addProperty("house_type", styleId);
                    f.addProperty("house_id", str(style, "house_id"));
                    f.addProperty("addtime", Store.today());
                    store.table("styleFavorites").add(f);
                }
                return ok(null, "收藏成功");
            }
            if (f != null) store.delete("styleFavorites", f);
            return ok(null, "已取消收藏");
        });
        server.register("getCollectedHouseStyles", r -> {
            JsonObject u = user(r.p("userId"));
            List<JsonObject> rows = store.where("styleFavorites", "userid", str(u, "id"));
            Collections.reverse(rows);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : page(rows, r.i("page", 1))) {
                JsonObject style = store.find("houseStyles", "id", str(f, "house_type"));
                JsonObject h = store.find("houses", "id", str(f, "house_id"));
                JsonObject o = pick(f, "house_type", "house_id", "userid", "addtime");
                o.addProperty("lp", str(h, "title"));
                o.addProperty("vr_url", str(style, "vr_url"));
                o.addProperty("imagename", str(style, "imagename"));
                out.add(o);
            }
            return ok(out);
        });
        server.register("getAgentHome", r -> {
            String id = r.need("agentId", "经纪人不存在");
            JsonObject a = store.find("agents", "id", id);
            JsonObject info;
            if (a != null) {
                info = pick(a, "realname", "userimg", "djs", "ssgs", "username", "h5");
            } else {
                // a user's own shop (Me "我的推广店铺"): every user sells the platform's houses
                JsonObject u = user(id);
                info = pick(u, "realname", "userimg", "ssgs", "username");
                info.addProperty("djs", "0");
                info.addProperty("h5", str(u, "url"));
            }
            JsonObject o = new JsonObject();
            o.add("ainfo", info);
            JsonArray builds = new JsonArray();
            for (JsonObject h : publicHouses()) {
                if (a != null && !arrayContains(array(h, "agents"), id)) continue;
                JsonObject b = new JsonObject();
                b.addProperty("id", str(h, "id"));
                b.addProperty("thumb", str(h, "img"));
                b.addProperty("lp", str(h, "title"));
                b.addProperty("price", str(h, "price"));
                b.addProperty("s1", str(h, "pattern"));
                b.addProperty("s2", str(h, "address"));
                b.addProperty("indexpic", str(h, "indexpic"));
                builds.add(b);
            }
            o.add("agent_build", builds);
            return ok(o);
        });
        server.register("getKnowContents", r -> {
            List<JsonObject> list = matching(store.rows("knowContents"), "catid", r.p("categoryId"));
            return ok(page(list, r.i("page", 1)));
        });
        server.register("getHouses", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : publicHouses()) {
                if ("1".equals(str(h, "iscanreport"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(h, "id"));
                    o.addProperty("lp", str(h, "title"));
                    list.add(o);
                }
            }
            return ok(list);
        });
        server.register("searchHouse", r -> {
            String keyword = r.p("keyword");
            String cityCode = r.p("cityCode");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : publicHouses()) {
                if (!cityCode.isEmpty() && !cityCode.equals(str(h, "adcode")) && !cityCode.equals(str(h, "city_adcode"))) continue;
                if (!keyword.isEmpty() && !str(h, "title").contains(keyword) && !str(h, "address").contains(keyword)) continue;
                list.add(h);
            }
            return ok(houseRows(page(list, r.i("page", 1))));
        });
        server.register("getHouseList", r -> {
            JsonObject u = user(r.p("userId"));
            return ok(houseRows(page(store.where("houses", "usid", str(u, "id")), r.i("page", 1))));
        });
        server.register("pushHouse", r -> {
            JsonObject u = user(r.p("usid"));
            String id = r.p("id");
            JsonObject h;
            if (id.isEmpty()) {
                h = new JsonObject();
                h.addProperty("usid", str(u, "id"));
                h.add("agents", new JsonArray());
                h.addProperty("iscanreport", "1");
                h.addProperty("img", "");
                store.insert("houses", h);
            } else {
                h = house(id);
                if (!str(u, "id").equals(str(h, "usid"))) throw fail("无权修改该楼盘");
            }
            h.addProperty("title", r.need("title", "请输入楼盘名称"));
            for (String k : new String[]{"kfs", "sell_address", "volume", "greening", "property_cost", "wygs", "zhs", "fwlx",
                    "zxqk", "fcznx", "kpsj", "jfsj", "tel", "map", "price", "ckcw", "zdmj", "jzmj", "lpmdapp", "flag_hot",
                    "indexpic", "listmap", "areacode", "unit", "start", "end", "status"}) {
                h.addProperty(k, r.p(k));
            }
            h.addProperty("sales_address", r.p("sell_address"));
            h.addProperty("address", r.p("sell_address"));
            h.addProperty("adcode", r.p("areacode"));
            String[] listmap = r.p("listmap").split(",");   // province,city,district
            h.addProperty("city", listmap.length > 1 ? listmap[1] : "");
            JsonObject district = store.find("gazetteer", "adcode", r.p("areacode"));
            h.addProperty("city_adcode", district == null ? "" : str(district, "parent"));
            h.addProperty("tag", r.p("fwlx"));   // the lists show the house's type and commission
            JsonArray flags = new JsonArray();
            for (String f : r.p("flag").split("[,，\\s]+")) {
                if (!f.isEmpty()) flags.add(f);
            }
            h.add("flag", flags);
            h.addProperty("sh", "0");
            String commissionJson = r.p("commissionJson");
            if (!commissionJson.isEmpty()) {
                for (JsonObject c : store.where("commissions", "build_id", str(h, "id"))) store.delete("commissions", c);
                JsonElement list = new JsonParser().parse(commissionJson);
                if (list.isJsonArray()) {
                    for (JsonElement e : list.getAsJsonArray()) {
                        JsonObject c = e.getAsJsonObject().deepCopy();
                        c.remove("id");
                        c.addProperty("build_id", str(h, "id"));
                        store.insert("commissions", c);
                    }
                    if (list.getAsJsonArray().size() > 0) {   // the first tier
                        h.addProperty("yongjin", str(list.getAsJsonArray().get(0).getAsJsonObject(), "price"));
                    }
                }
            }
            return ok(houseDetail(h, str(u, "id")), "提交成功");
        });
        server.register("saveHouseImages", r -> {
            JsonElement list = new JsonParser().parse(r.need("json", "请上传图片"));
            if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) throw fail("请上传图片");
            String houseId = r.p("houseId");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject img = e.getAsJsonObject();
                String hid = str(img, "house_id").isEmpty() ? houseId : str(img, "house_id");
                if (hid.isEmpty()) {
                    // the app sends the images of the house it just pushed: the newest of its houses
                    List<JsonObject> houses = store.rows("houses");
                    hid = str(houses.get(houses.size() - 1), "id");
                }
                JsonObject row = img.deepCopy();
                row.addProperty("house_id", hid);
                store.insert("houseImages", row);
            }
            return ok(null, "提交成功");
        });
        server.register("uploadImage", r -> {
            List<Upload> files = r.files("post");
            if (files.isEmpty()) throw fail("请选择图片");
            return ok(saveUpload(files.get(0)), "上传成功");
        });
        server.register("uploadFiles", r -> {
            List<Upload> files = r.files("post");
            if (files.isEmpty()) throw fail("请选择图片");
            List<String> urls = new ArrayList<>();
            for (Upload up : files) urls.add(saveUpload(up));
            return ok(urls, "上传成功");
        });
        server.register("addPlayCount", r -> {
            String url = r.need("url", "视频不存在");
            JsonObject v = store.find("videoPlays", "url", url);
            if (v == null) {
                v = new JsonObject();
                v.addProperty("url", url);
                v.addProperty("count", 0);
                store.table("videoPlays").add(v);
            }
            v.addProperty("count", v.get("count").getAsInt() + 1);
            return ok(null, "成功");
        });
        server.register("getContacts", r -> ok(store.rows("contacts")));
        server.register("getCityList", r -> {
            JsonArray hot = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonObject g : store.rows("gazetteer")) {
                if (!"city".equals(str(g, "level"))) continue;
                all.add(str(g, "name"));
                if ("1".equals(str(g, "hot"))) hot.add(str(g, "name"));
            }
            List<JsonObject> out = new ArrayList<>();
            JsonObject a = new JsonObject();
            a.addProperty("index", "热门");
            a.add("city", hot);
            JsonObject b = new JsonObject();
            b.addProperty("index", "全部");
            b.add("city", all);
            out.add(a);
            out.add(b);
            return ok(out);
        });
    }

    /* ---------------- map ---------------- */

    private void registerMap() {
        server.register("getAreas", r -> {
            String adcode = r.need("adcode", "缺少城市编码");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : store.rows("gazetteer")) {
                if (!"district".equals(str(g, "level")) || !adcode.equals(str(g, "parent"))) continue;
                int total = 0;
                for (JsonObject h : publicHouses()) {
                    if (str(g, "adcode").equals(str(h, "adcode"))) total++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("area", str(g, "name"));
                o.addProperty("totals", String.valueOf(total));
                o.addProperty("areaid", str(g, "adcode"));
                o.addProperty("center", str(g, "center"));
                out.add(o);
            }
            return ok(out);
        });
        server.register("getMapHouses", r -> {
            String adcode = r.need("adcode", "缺少区域编码");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : publicHouses()) {
                if (adcode.equals(str(h, "adcode")) || adcode.equals(str(h, "city_adcode"))) {
                    JsonObject o = new JsonObject();
                    String[] map = str(h, "map").split(",");
                    o.addProperty("map", map.length >= 2 ? map[0] + "," + map[1] : "");
                    o.addProperty("lp", str(h, "title"));
                    o.addProperty("id", str(h, "id"));
                    out.add(o);
                }
            }
            return ok(out);
        });
    }

    /* ---------------- customer reports (报备) ---------------- */

    static final String[] STATE_NAMES = {"", "待处理", "已报备", "已到访", "已认购", "已签约"};

    static String stateName(String state) {
        if ("99".equals(state)) return "无效";
        int s = parseIntOr(state, 1);
        return s >= 1 && s < STATE_NAMES.length ? STATE_NAMES[s] : "待处理";
    }

    private static void setState(JsonObject report, String state) {
        report.addProperty("state", state);
        report.addProperty("state_id", parseIntOr(state, 1));
        int s = parseIntOr(state, 1);
        report.addProperty("bl", "99".equals(state) ? "0" : String.valueOf(Math.min(1.0, s / 5.0)));
        report.addProperty("title", stateName(state));
    }

    private void addReportFollow(JsonObject report, String type, String who, String content) {
        JsonObject f = new JsonObject();
        f.addProperty("report_id", str(report, "id"));
        f.addProperty("type", type);
        f.addProperty("realname", who);
        f.addProperty("content", content);
        f.addProperty("create_time", now());
        store.table("reportFollows").add(f);
    }

    private void registerCustomer() {
        server.register("submitReport", r -> {
            JsonObject u = user(r.p("userId"));
            String name = r.need("name", "请输入客户姓名");
            String tels = r.need("tels", "请输入客户电话");
            List<String> phones = new ArrayList<>();
            for (String t : tels.split("\\|")) {
                if (!t.trim().isEmpty()) phones.add(t.trim());
            }
            if (phones.isEmpty()) throw fail("请输入客户电话");
            String houseIds = r.need("houseId", "请选择楼盘");
            int n = 0;
            for (String hid : houseIds.split(",")) {
                if (hid.trim().isEmpty()) continue;
                JsonObject h = house(hid.trim());
                if (!"1".equals(str(h, "iscanreport"))) throw fail(str(h, "title") + "暂不能报备");
                for (JsonObject old : store.where("reports", "house_id", str(h, "id"))) {
                    if (!"99".equals(str(old, "state")) && phones.contains(str(old, "phone").split("\\|")[0])) {
                        throw fail("该客户已在" + str(h, "title") + "报备过");
                    }
                }
                JsonObject rep = new JsonObject();
                rep.addProperty("uid", str(u, "id"));
                rep.addProperty("house_id", str(h, "id"));
                rep.addProperty("lp", str(h, "title"));
                rep.addProperty("customer", name);
                rep.addProperty("phone", String.join("|", phones));
                rep.addProperty("sex", r.p("sex"));
                rep.addProperty("idNo", r.p("idNo"));
                rep.addProperty("go_off", r.p("dateTime"));
                rep.addProperty("class", r.p("type"));
                rep.addProperty("location", r.p("location"));
                rep.addProperty("peopleCount", r.p("peopleCount"));
                rep.addProperty("content", r.p("remarks"));
                rep.addProperty("regtime", now());
                rep.addProperty("day", "3");
                JsonObject agent = h.has("agents") && array(h, "agents").size() > 0
                        ? store.find("agents", "id", array(h, "agents").get(0).getAsString()) : null;
                rep.addProperty("anzy", str(agent, "realname"));
                rep.addProperty("anmobile", str(agent, "mobile"));
                rep.addProperty("jibie", "");
                rep.addProperty("flag", "");
                setState(rep, "1");
                store.insert("reports", rep);
                addReportFollow(rep, "报备", str(u, "realname"), "提交报备");
                n++;
            }
            if (n == 0) throw fail("请选择楼盘");
            return ok(null, "报备成功");
        });
        server.register("getCustomerManagerList", r -> {
            JsonObject u = user(r.p("userId"));
            String type = r.p("type");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> rows = store.where("reports", "uid", str(u, "id"));
            Collections.reverse(rows);
            for (JsonObject rep : rows) {
                if (type.isEmpty() || "0".equals(type) || type.equals(str(rep, "state"))) {
                    out.add(pick(rep, "customer", "anzy", "day", "state", "anmobile", "go_off", "phone", "id", "lp", "bl",
                            "title", "house_id"));
                }
            }
            return ok(out);
        });
        server.register("editStatus", r -> {
            JsonObject rep = store.find("reports", "id", r.need("id", "报备不存在"));
            if (rep == null) throw fail("报备不存在");
            String state = r.need("state", "请选择状态");
            if (!"99".equals(state) && (parseIntOr(state, 0) < 1 || parseIntOr(state, 0) > 5)) throw fail("状态不正确");
            setState(rep, state);
            addReportFollow(rep, "申诉", "", "申诉为" + stateName(state));
            return ok(null, "申诉成功");
        });
    }

    /* ---------------- me ---------------- */

    private void registerMe() {
        server.register("getAboutMeInfo", r -> {
            JsonObject u = user(r.p("userId"));
            String id = str(u, "id");
            int reports = 0;
            int visits = 0;
            int deals = 0;
            for (JsonObject rep : store.where("reports", "uid", id)) {
                reports++;
                if ("3".equals(str(rep, "state"))) visits++;
                if ("5".equals(str(rep, "state"))) deals++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("df", String.valueOf(visits));
            o.addProperty("cj", String.valueOf(deals));
            o.addProperty("bb", String.valueOf(reports));
            return ok(o);
        });
        server.register("uploadUserImage", r -> {
            JsonObject u = user(r.p("userId"));
            List<Upload> files = r.files("post");
            if (files.isEmpty()) throw fail("请选择图片");
            String url = saveUpload(files.get(0));
            u.addProperty("userimg", url);
            return ok(url, "上传成功");
        });
        server.register("submitFeedback", r -> {
            JsonObject u = user(r.p("userId"));
            String content = r.need("content", "请输入反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("uid", str(u, "id"));
            f.addProperty("content", content);
            f.addProperty("addtime", now());
            store.insert("feedbacks", f);
            return ok(null, "反馈成功");
        });
        server.register("getReferees", r -> {
            JsonObject u = user(r.p("userId"));
            JsonObject o = new JsonObject();
            o.addProperty("referees_pic", str(store.single("referral") == null ? null : store.single("referral").getAsJsonObject(), "pic"));
            JsonArray users = new JsonArray();
            for (JsonObject x : store.where("users", "referrer", str(u, "id"))) {
                users.add(pick(x, "realname", "inv_time", "mobile", "jibie"));
            }
            double bonusEach = parseDoubleOr(str(store.single("referral") == null ? null : store.single("referral").getAsJsonObject(), "bonus"), 0);
            o.addProperty("bonus", String.valueOf((int) (bonusEach * users.size())));
            o.add("user", users);
            return ok(o);
        });
        server.register("getQrBackgrounds", r -> {
            String type = r.need("type", "缺少海报类型");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : store.where("qrBackgrounds", "type", type)) out.add(pick(q, "pic", "pic_thumb", "pic_title"));
            return ok(out);
        });
        server.register("bindCompany", r -> {
            JsonObject u = user(r.p("userId"));
            JsonObject shop = store.find("shops", "shopNo", r.need("shopNo", "请输入门店编号"));
            if (shop == null) throw fail("门店编号不存在");
            u.addProperty("area", str(shop, "area"));
            u.addProperty("shop_no", str(shop, "shopNo"));
            // the app keeps the message as the user's area
            return ok(null, str(shop, "area"));
        });
        server.register("collectStores", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("name", r.need("name", "请输入姓名"));
            String tel = r.p("tel");
            checkMobile(tel);
            a.addProperty("tel", tel);
            a.addProperty("shopName", r.need("shopName", "请输入门店名称"));
            a.addProperty("city", r.need("city", "请选择城市"));
            a.addProperty("addtime", now());
            store.insert("storeApplications", a);
            return ok(null, "申请成功");
        });
        server.register("getBranchOffices", r -> ok(store.rows("branchOffices")));
        server.register("bindBranchOffice", r -> {
            JsonObject u = user(r.p("userId"));
            JsonObject b = store.find("branchOffices", "ssgs_id", r.need("ssgsId", "请选择分公司"));
            if (b == null) throw fail("分公司不存在");
            if (!str(u, "ssgs_changed").isEmpty()) throw fail("分公司绑定只能修改一次");
            u.addProperty("ssgs_changed", "1");
            u.addProperty("ssgs", str(b, "ssgs"));
            u.addProperty("ssgs_id", str(b, "ssgs_id"));
            return ok(null, "绑定成功");
        });
        server.register("editNameMobile", r -> {
            JsonObject u = user(r.p("userId"));
            String mobile = r.p("mobile");
            String realname = r.p("realname");
            if (mobile.isEmpty() && realname.isEmpty()) throw fail("没有要修改的内容");
            if (!mobile.isEmpty()) {
                checkMobile(mobile);
                JsonObject other = store.find("users", "mobile", mobile);
                if (other != null && other != u) throw fail("该手机号已被使用");
                if (!str(u, "mobile_changed").isEmpty()) throw fail("手机只能修改一次");
                u.addProperty("mobile_changed", "1");
                u.addProperty("mobile", mobile);
            }
            if (!realname.isEmpty()) u.addProperty("realname", realname);
            return ok(null, "修改成功");
        });
        server.register("getSystemNotices", r -> ok(page(store.rows("notices"), r.i("page", 1))));
    }

    /* ---------------- service ---------------- */

    private void registerService() {
        server.register("getBusinessSchoolList", r -> ok(page(store.rows("school"), r.i("page", 1))));
        server.register("submitBuyHouse", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("kind", "buy");
            e.addProperty("style", r.need("style", "请选择户型"));
            e.addProperty("name", r.need("name", "请输入姓名"));
            e.addProperty("sex", r.p("sex"));
            String phone = r.p("phone");
            checkMobile(phone);
            e.addProperty("phone", phone);
            e.addProperty("price", r.need("price", "请输入价格"));
            e.addProperty("address", r.need("address", "请输入意向区域"));
            e.addProperty("type", r.p("type"));
            e.addProperty("addtime", now());
            store.insert("entrustments", e);
            return ok(null, "提交成功");
        });
        server.register("submitSellHouse", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("kind", "sell");
            e.addProperty("name", r.need("name", "请输入小区名称"));
            e.addProperty("area", r.need("area", "请输入面积"));
            e.addProperty("areaHot", r.p("areaHot"));
            String tel = r.p("tel");
            checkMobile(tel);
            e.addProperty("tel", tel);
            e.addProperty("ownerName", r.need("ownerName", "请输入业主姓名"));
            e.addProperty("advantage", r.p("advantage"));
            e.addProperty("address", r.need("address", "请输入地址"));
            e.addProperty("price", r.need("price", "请输入价格"));
            e.addProperty("addtime", now());
            store.insert("entrustments", e);
            return ok(null, "提交成功");
        });
        server.register("getMyAgents", r -> {
            JsonObject u = user(r.p("userId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : store.where("users", "referrer", str(u, "id"))) {
                JsonObject o = pick(x, "realname", "userimg", "username", "jibie", "mobile", "area", "sex", "id");
                o.addProperty("nickname", str(x, "realname"));
                out.add(o);
            }
            return ok(out);
        });
        server.register("getMyStores", r -> {
            JsonObject u = user(r.p("userId"));
            return ok(store.where("stores", "uid", str(u, "id")));
        });
        server.register("uploadStore", r -> {
            JsonObject u = user(r.p("userId"));
            JsonObject s = new JsonObject();
            s.addProperty("uid", str(u, "id"));
            s.addProperty("name", r.need("storeName", "请输入门店名称"));
            s.addProperty("address", r.need("storeAddress", "请输入门店地址"));
            s.addProperty("area", r.p("storeCity") + r.p("storeArea"));
            s.addProperty("detail", r.p("timeStart") + "-" + r.p("timeEnd") + " " + r.p("storeOther"));
            s.addProperty("service_category", r.p("storeCompany"));
            s.addProperty("realname", r.need("userName", "请输入负责人"));
            String tel = r.p("userTel");
            checkMobile(tel);
            s.addProperty("mobile", tel);
            s.addProperty("store_num", "1");
            s.addProperty("facepic", "");
            s.addProperty("level", "");
            s.addProperty("status", "0");
            store.insert("stores", s);
            return ok(null, "提交成功,请等待审核");
        });
        server.register("getContracts", r -> {
            JsonObject u = user(r.p("agentId"));
            u.addProperty("contract_house", r.p("houseId"));   // the record the agent is at: its saves go there
            return ok(matching(store.where("contracts", "agent_id", str(u, "id")), "house_id", r.p("houseId")));
        });
        server.register("saveContracts", r -> {
            JsonObject u = user(r.p("agentId"));
            JsonElement list = new JsonParser().parse(r.need("json", "请上传合同"));
            if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) throw fail("请上传合同");
            String houseId = str(u, "contract_house");
            List<JsonObject> mine = matching(store.where("contracts", "agent_id", str(u, "id")), "house_id", houseId);
            JsonObject c;
            if (mine.isEmpty()) {
                JsonObject h = store.find("houses", "id", houseId);
                c = new JsonObject();
                c.addProperty("agent_id", str(u, "id"));
                c.addProperty("house_id", houseId);
                c.addProperty("lp", str(h, "title"));
                c.addProperty("address", str(h, "address"));
                c.add("contracts", new JsonArray());
                store.insert("contracts", c);
            } else {
                c = mine.get(mine.size() - 1);
            }
            for (JsonElement e : list.getAsJsonArray()) {
                String url = e.isJsonPrimitive() ? e.getAsString() : str(e.getAsJsonObject(), "pic");
                JsonObject pic = new JsonObject();
                pic.addProperty("pic", url);
                pic.addProperty("status", 0);
                array(c, "contracts").add(pic);
            }
            return ok(null, "保存成功");
        });
        server.register("getCommissionSettings", r -> {
            JsonObject u = user(r.p("userId"));
            List<JsonObject> mine = store.where("commissionSettings", "uid", str(u, "id"));
            if (mine.isEmpty()) {
                for (JsonObject t : store.where("commissionSettings", "uid", "")) {
                    JsonObject c = t.deepCopy();
                    c.addProperty("uid", str(u, "id"));
                    store.table("commissionSettings").add(c);
                    mine.add(c);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine) out.add(pick(c, "name", "type", "percent"));
            return ok(out);
        });
        server.register("saveCommissionSettings", r -> {
            JsonObject u = user(r.p("userId"));
            String[] percents = r.need("percents", "请填写比例").split(",");
            String[] types = r.need("types", "请填写比例").split(",");
            if (percents.length != types.length) throw fail("参数错误");
            for (String p : percents) {
                int v = parseIntOr(p, -1);
                if (v < 0 || v > 100) throw fail("比例应在0到100之间");
            }
            for (int i = 0; i < types.length; i++) {
                boolean found = false;
                for (JsonObject c : store.where("commissionSettings", "uid", str(u, "id"))) {
                    if (types[i].trim().equals(str(c, "type"))) {
                        c.addProperty("percent", parseIntOr(percents[i], 0));
                        found = true;
                    }
                }
                if (!found) {
                    JsonObject t = null;
                    for (JsonObject c : store.where("commissionSettings", "uid", "")) {
                        if (types[i].trim().equals(str(c, "type"))) t = c;
                    }
                    if (t == null) throw fail("佣金类型不存在");
                    JsonObject c = t.deepCopy();
                    c.addProperty("uid", str(u, "id"));
                    c.addProperty("percent", parseIntOr(percents[i], 0));
                    store.table("commissionSettings").add(c);
                }
            }
            return ok(null, "保存成功");
        });
    }

    /* ---------------- commission / withdraw ---------------- */

    private JsonObject balance(String userId) {
        JsonObject b = store.find("commissionBalances", "uid", userId);
        if (b == null) {
            b = new JsonObject();
            b.addProperty("uid", userId);
            b.addProperty("can_amount", "0");
            b.addProperty("prepaid_amount", "0");
            b.addProperty("unpaid_amount", "0");
            store.table("commissionBalances").add(b);
        }
        return b;
    }

    private void registerCommission() {
        server.register("getCommissionBalance", r -> {
            JsonObject u = user(r.p("userId"));
            return ok(pick(balance(str(u, "id")), "can_amount", "prepaid_amount", "unpaid_amount"));
        });
        server.register("getCommissionRecords", r -> {
            JsonObject u = user(r.p("userId"));
            return ok(page(store.where("commissionRecords", "uid", str(u, "id")), r.i("page", 1)));
        });
        server.register("getBoundAccounts", r -> {
            JsonObject u = user(r.p("userId"));
            return ok(matching(store.where("bankCards", "uid", str(u, "id")), "type", r.p("type")));
        });
        server.register("applyWithdraw", r -> {
            JsonObject u = user(r.p("userId"));
            JsonObject card = store.find("bankCards", "id", r.need("accountId", "请选择提现账户"));
            if (card == null || !str(u, "id").equals(str(card, "uid"))) throw fail("提现账户不存在");
            double money = parseDoubleOr(r.need("money", "请输入提现金额"), -1);
            if (money <= 0) throw fail("提现金额不正确");
            JsonObject b = balance(str(u, "id"));
            double can = parseDoubleOr(str(b, "can_amount"), 0);
            if (money > can) throw fail("可提现金额不足");
            b.addProperty("can_amount", money2(can - money));
            JsonObject w = new JsonObject();
            w.addProperty("uid", str(u, "id"));
            w.addProperty("account_id", str(card, "id"));
            w.addProperty("money", money2(money));
            w.addProperty("status", "0");
            w.addProperty("addtime", now());
            store.insert("withdrawals", w);
            return ok(null, "提现申请已提交");
        });
        server.register("bindAccount", r -> {
            JsonObject u = user(r.p("userId"));
            String type = r.need("type", "请选择账户类型");
            if (!type.matches("[123]")) throw fail("账户类型不正确");
            String realname = r.need("realname", "请输入姓名");
            String num = r.need("accountNum", "请输入账号");
            if ("2".equals(type) && !num.matches("\\d{12,19}")) throw fail("银行卡号不正确");
            for (JsonObject c : store.where("bankCards", "uid", str(u, "id"))) {
                if (type.equals(str(c, "type")) && num.equals(str(c, "account_num"))) throw fail("该账户已绑定");
            }
            JsonObject c = new JsonObject();
            c.addProperty("uid", str(u, "id"));
            c.addProperty("type", Integer.parseInt(type));
            c.addProperty("bank_name", "2".equals(type) ? r.need("bankName", "请输入开户银行") : "1".equals(type) ? "微信" : "支付宝");
            c.addProperty("realname", realname);
            c.addProperty("account_num", num);
            c.addProperty("pic_url", "");
            store.insert("bankCards", c);
            return ok(null, "绑定成功");
        });
        server.register("getWithdrawRecords", r -> {
            JsonObject u = user(r.p("userId"));
            List<JsonObject> rows = store.where("withdrawals", "uid", str(u, "id"));
            Collections.reverse(rows);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : page(rows, r.i("page", 1))) {
                JsonObject o = new JsonObject();
                o.addProperty("uid", str(w, "uid"));
                o.addProperty("amount", str(w, "money"));
                o.addProperty("create_time", str(w, "addtime"));
                o.addProperty("state_name", "0".equals(str(w, "status")) ? "审核中" : "已到账");
                o.addProperty("type", str(store.find("bankCards", "id", str(w, "account_id")), "type"));
                out.add(o);
            }
            return ok(out);
        });
    }

    static String money2(double v) {
        String s = String.format(java.util.Locale.ROOT, "%.2f", v);
        return s.endsWith(".00") ? s.substring(0, s.length() - 3) : s;
    }

    /* ---------------- ERP customers ---------------- */

    private JsonObject customer(String id) {
        JsonObject c = store.find("customers", "id", id);
        if (c == null) throw fail("客户不存在");
        return c;
    }

    private void registerErp() {
        server.register("getCustomerCode", r -> {
            JsonObject counter = store.find("counters", "name", "customer");
            if (counter == null) {
                counter = new JsonObject();
                counter.addProperty("name", "customer");
                counter.addProperty("value", 0);
                store.table("counters").add(counter);
            }
            int v = counter.get("value").getAsInt() + 1;
            counter.addProperty("value", v);
            return ok(String.format("KH%s%04d", Store.today().replace("-", ""), v));
        });
        server.register("addCustomer", r -> {
            String name = r.need("name", "请输入客户姓名");
            String customerMobile = r.p("customerMobile");
            checkMobile(customerMobile);
            JsonObject owner = store.find("users", "mobile", r.p("myMobile"));
            if (owner == null) throw fail("录入人不存在");
            String code = r.need("customerCode", "缺少录入编号");
            if (store.find("customers", "xtbh", code) != null) throw fail("录入编号已使用");
            JsonObject c = new JsonObject();
            c.addProperty("uid", str(owner, "id"));
            c.addProperty("regtime", now());
            c.addProperty("identify", "");
            c.addProperty("realname", name);
            c.addProperty("phone", customerMobile);
            c.addProperty("xb", r.p("sex"));
            c.addProperty("xtbh", code);
            c.addProperty("qwmj", r.p("area"));
            c.addProperty("qwjg", r.p("expectPrice"));
            c.addProperty("bz", r.p("remark"));
            c.addProperty("wxh", r.p("weChat"));
            c.addProperty("lrr", r.p("myMobile"));
            c.addProperty("khjb", r.need("level", "请选择客户级别"));
            c.addProperty("khly", r.p("source"));
            store.insert("customers", c);
            return ok(null, "提交成功");
        });
        server.register("getCustomerCounts", r -> {
            JsonObject u = user(r.p("userId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject level : store.rows("customerLevels")) {
                int total = 0;
                for (JsonObject c : store.where("customers", "uid", str(u, "id"))) {
                    if (str(level, "khjb").equals(str(c, "khjb"))) total++;
                }
                JsonObject o = pick(level, "name", "khjb");
                o.addProperty("total", String.valueOf(total));
                out.add(o);
            }
            return ok(out);
        });
        server.register("getCustomers", r -> {
            JsonObject u = user(r.p("userId"));
            return ok(matching(store.where("customers", "uid", str(u, "id")), "khjb", r.p("khjb")));
        });
        server.register("updateCustomer", r -> {
            JsonObject c = customer(r.need("id", "客户不存在"));
            c.addProperty("realname", r.need("name", "请输入客户姓名"));
            c.addProperty("xb", r.p("sex"));
            c.addProperty("qwmj", r.p("area"));
            if (!r.p("level").isEmpty()) c.addProperty("khjb", r.p("level"));
            c.addProperty("khly", r.p("source"));
            c.addProperty("qwjg", r.p("price"));
            c.addProperty("bz", r.p("remark"));
            return ok(c, "保存成功");
        });
        server.register("getCustomerContacts", r -> {
            user(r.p("userId"));
            JsonObject c = customer(r.need("customerId", "客户不存在"));
            return ok(store.where("customerContacts", "customer_id", str(c, "id")));
        });
        server.register("addContact", r -> {
            JsonObject u = user(r.p("userId"));
            JsonObject c = customer(r.need("customerId", "客户不存在"));
            JsonObject k = new JsonObject();
            k.addProperty("customer_id", str(c, "id"));
            k.addProperty("uid", str(u, "id"));
            fillContact(k, r);
            k.addProperty("look_num", 0);
            store.insert("customerContacts", k);
            return ok(one(k), "添加成功");
        });
        server.register("updateContact", r -> {
            user(r.p("userId"));
            JsonObject k = store.find("customerContacts", "id", r.need("contactId", "联系人不存在"));
            if (k == null || !str(k, "customer_id").equals(r.p("customerId"))) throw fail("联系人不存在");
            fillContact(k, r);
            return ok(one(k), "修改成功");
        });
        server.register("getFollowRecords", r -> {
            JsonObject c = customer(r.need("customerId", "客户不存在"));
            List<JsonObject> rows = store.where("followRecords", "customer_id", str(c, "id"));
            Collections.reverse(rows);
            return ok(page(rows, r.i("page", 1)));
        });
        server.register("addFollowRecord", r -> {
            JsonObject c = store.find("customers", "xtbh", r.need("inputCode", "客户不存在"));
            if (c == null) throw fail("客户不存在");
            JsonObject owner = store.find("users", "mobile", r.p("uploaderMobile"));
            JsonObject f = new JsonObject();
            f.addProperty("customer_id", str(c, "id"));
            f.addProperty("owner_name", owner == null ? r.p("uploaderMobile") : str(owner, "realname"));
            f.addProperty("deal_type", r.need("followType", "请选择跟进方式"));
            f.addProperty("deal_time", now());
            f.addProperty("detail", r.need("content", "请输入跟进内容"));
            f.addProperty("next_time", r.p("nextFollowDate"));
            store.insert("followRecords", f);
            return ok(null, "提交成功");
        });
    }

    private static void fillContact(JsonObject k, Request r) {
        k.addProperty("realname", r.need("name", "请输入联系人姓名"));
        k.addProperty("xb", r.p("sex"));
        String tel = r.p("tel");
        checkMobile(tel);
        k.addProperty("phone", tel);
        k.addProperty("wxh", r.p("weChat"));
        k.addProperty("jibie", r.p("identity"));
        k.addProperty("ifjueze", r.p("decisionMaker"));
    }

    /* ---------------- report settings (service side) ---------------- */

    /**
     * The report channel of a user: the reports on the houses the user published, of one state
     * (stateId 1-5, 6 for 无效, which the reports keep as 99), whose customer, phone or house holds
     * the keyword; newest first.
     */
    private List<JsonObject> channelReports(Request r) {
        String uid = str(user(r.p("userId")), "id");
        int stateId = r.i("stateId", 1);
        String state = stateId == 6 ? "99" : String.valueOf(stateId);
        String keyword = r.p("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : store.rows("reports")) {
            if (!uid.equals(str(store.find("houses", "id", str(rep, "house_id")), "usid")) || !state.equals(str(rep, "state"))) continue;
            if (str(rep, "customer").contains(keyword) || str(rep, "phone").contains(keyword) || str(rep, "lp").contains(keyword)) {
                out.add(0, rep);
            }
        }
        return out;
    }

    /** A report as the channel's list reads it: the state by name, 无效 as state 6, its kind never blank. */
    private static JsonObject channelRow(JsonObject rep) {
        JsonObject o = rep.deepCopy();
        o.addProperty("state", stateName(str(rep, "state")));
        o.addProperty("state_id", "99".equals(str(rep, "state")) ? 6 : parseIntOr(str(rep, "state"), 1));
        if (str(rep, "class").isEmpty()) o.addProperty("class", "报备");
        return o;
    }

    private void registerReports() {
        server.register("getReportSettings", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rep : page(channelReports(r), r.i("page", 1))) out.add(channelRow(rep));
            return ok(out);
        });
        server.register("getReportTotal", r -> {
            JsonObject total = new JsonObject();
            total.addProperty("total", String.valueOf(channelReports(r).size()));
            return ok(total);
        });
        server.register("updateReportState", r -> {
            JsonObject rep = store.find("reports", "id", r.need("id", "报备不存在"));
            if (rep == null) throw fail("报备不存在");
            int state = r.i("stateId", -1) == 6 ? 99 : r.i("stateId", -1);   // the channel's 无效
            if (state != 99 && (state < 1 || state > 5)) throw fail("状态不正确");
            setState(rep, String.valueOf(state));
            addReportFollow(rep, stateName(String.valueOf(state)), "", r.p("remark"));
            return ok("状态已修改为" + stateName(String.valueOf(state)), "修改成功");
        });
        server.register("editCustomerInfo", r -> {
            JsonObject rep = store.find("reports", "id", r.need("id", "报备不存在"));
            if (rep == null) throw fail("报备不存在");
            rep.addProperty("age", r.p("age"));
            rep.addProperty("area", r.p("area"));
            rep.addProperty("purpose", r.p("purpose"));
            rep.addProperty("work", r.p("work"));
            rep.addProperty("demand_area", r.p("demand_area"));
            rep.addProperty("ask_emphases", r.p("search_focus"));
            rep.addProperty("limit_credit", r.p("limit_credit"));
            rep.addProperty("for_purchasing", r.p("limit_buy"));
            rep.addProperty("resistances", r.p("resistant"));
            rep.addProperty("family_member", r.p("family"));
            rep.addProperty("payment_type", r.p("pay_type"));
            return ok(null, "保存成功");
        });
        server.register("getFollowList", r -> {
            String id = r.need("reportId", "报备不存在");
            List<JsonObject> rows = store.where("reportFollows", "report_id", id);
            Collections.reverse(rows);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : page(rows, r.i("page", 1))) out.add(pick(f, "type", "realname", "content", "create_time"));
            return ok(out);
        });
    }

    /* ---------------- setting: identity authentication ---------------- */

    /** The fields of a user's authentication (AuthInfoBean) and the message when one is missing. */
    private static final String[][] AUTH_FIELDS = {{"cardno", "请输入身份证号"}, {"bank_card", "请输入银行卡号"},
            {"account_name", "请输入开户名"}, {"address", "请输入地址"}, {"pic1", "请上传身份证正面照片"},
            {"pic2", "请上传身份证反面照片"}};

    private void registerSetting() {
        server.register("getAuthInfo", r -> {
            JsonObject a = store.find("authInfos", "uid", str(user(r.p("userId")), "id"));
            JsonObject o = new JsonObject();
            for (String[] f : AUTH_FIELDS) o.addProperty(f[0], a == null ? "" : str(a, f[0]));
            return ok(o);
        });
        server.register("submitAuthInfo", r -> {
            String uid = str(user(r.p("userId")), "id");
            JsonObject a = new JsonObject();
            a.addProperty("uid", uid);
            for (String[] f : AUTH_FIELDS) a.addProperty(f[0], r.need(f[0], f[1]));
            a.addProperty("addtime", now());
            JsonObject old = store.find("authInfos", "uid", uid);
            if (old != null) store.delete("authInfos", old);
            store.insert("authInfos", a);
            return ok(null, "提交成功,请等待审核");
        });
    }
}
