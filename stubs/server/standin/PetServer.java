// Stand-in for the app's backend server (the real one can't be had): a small in-memory server on
// 127.0.0.1 built on the JDK's HttpServer. The app's fixed addresses reach it through the JVM
// settings http.proxyHost=127.0.0.1 and http.proxyPort=port(). It answers any host and path prefix,
// dispatches on the "s" query value "/Home/Api/<name>", and answers the envelope
// {"status": true|false, "data": ..., "reason": "..."} from state that earlier requests made.
// Verification codes (the SMS service) are printed on the console. Uploaded files are served back
// by the URL that add_oss returns.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class PetServer {
    private static final int PAGE_SIZE = 10;
    private final HttpServer server;
    private final JSONObject data;
    private final Random random = new Random();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final List<JSONObject> works = new ArrayList<>();
    private final Map<String, JSONObject> pets = new LinkedHashMap<>();
    private final List<JSONObject> letters = new ArrayList<>();
    private final List<JSONObject> societies = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    private final List<JSONObject> titleApplications = new ArrayList<>();
    private int nextId = 1;

    private PetServer() throws IOException, JSONException {
        data = new JSONObject(read(PetServer.class.getResourceAsStream("/standin-data.json")));
        // Port 0 lets the system pick a free port; every account, work, pet and file lives only in
        // this object's memory and is gone after stop.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        JSONObject association = data.getJSONObject("association_user");
        newUser(association.getString("tel"), association.getString("password")).put("nickname", association.getString("nickname"))
                .put("type", association.getString("type")).put("is_president", "1");
        JSONArray list = data.getJSONArray("societies");
        for (int i = 0; i < list.length(); i++) {
            JSONObject society = list.getJSONObject(i);
            societies.add(society.put("id", id()).put("image", "").put("content", society.getString("name")));
        }
        files.put("banner1.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        JSONArray music = data.getJSONArray("music");
        for (int i = 0; i < music.length(); i++) files.put("music/" + music.getJSONObject(i).getString("file"), wav());
    }

    /** Starts a server on a free loopback port. */
    public static PetServer start() throws IOException, JSONException {
        PetServer petServer = new PetServer();
        petServer.server.start();
        System.out.println("[stand-in server] listening on 127.0.0.1:" + petServer.port());
        return petServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What the SMS service would have sent to this phone last. */
    public synchronized String lastCode(String tel) {
        return codes.get(tel);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            int uploads = path.indexOf("/Uploads/");
            if (uploads >= 0) {
                // Whatever precedes /Uploads/ is ignored, so /petapp/Uploads/7_a.jpg and
                // /x/Uploads/7_a.jpg give the same stored file; an unknown name gives 404 with an
                // empty body.
                byte[] file = files.get(path.substring(uploads + 9));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            parseForm(query, params);
            byte[] body = readBytes(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, parts);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String s = params.containsKey("s") ? params.get("s") : "";
            String[] route = s.replaceFirst("^/Home/Api/", "").split("/");
            // Pairs after the API name become parameters and override form values:
            // s=/Home/Api/works_info/wid/5 gives route [works_info, wid, 5], so wid is 5.
            for (int i = 1; i + 1 < route.length; i += 2) params.put(route[i], route[i + 1]);
            String host = "http://" + exchange.getRequestURI().getHost();
            Object reply;
            // api and lastCode share this lock, so all stored state is read and changed by one
            // request at a time.
            synchronized (this) {
                reply = api(route[0], params, parts, host);
            }
            // A null reply, from adopt or any unknown API name, becomes a small HTML page headed
            // by that name.
            if (reply == null) {
                send(exchange, 200, ("<html><body><h1>" + route[0] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object api(String name, Map<String, String> p, Map<String, byte[]> parts, String host) throws JSONException {
        String uid = p.containsKey("uid") ? p.get("uid") : "";
        JSONObject me = users.get(uid);
        switch (name) {
            case "reg_message":
            case "retrieve_message":
            case "account_message":
            case "cancellation_message": {
                String tel = p.containsKey("username") ? p.get("username") : p.get("tel");
                if (tel == null || tel.length() < 11) return fail("手机号格式不正确");
                // The token is compared only when the request sends teltoken; without it any value
                // of eleven or more characters passes this step.
                if (p.containsKey("teltoken") && !p.get("teltoken").equals(token(tel))) return fail("验证失败");
                if (name.equals("reg_message") && findByTel(tel) != null) return fail("该手机号已注册");
                if (!name.equals("reg_message") && !name.equals("account_message") && findByTel(tel) == null) return fail("该手机号未注册");
                // Six zero-padded digits, e.g. 4217 gives 004217; a new request replaces the
                // phone's earlier code.
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(tel, code);
                System.out.println("[stand-in SMS] code for " + tel + ": " + code);
                return ok("验证码已发送");
            }
            case "register": {
                String tel = p.get("tel");
                if (findByTel(tel) != null) return fail("该手机号已注册");
                if (!checkCode(tel, p.get("code"))) return fail("验证码错误");
                newUser(tel, p.get("possword"));
                return ok("注册成功");
            }
            case "login": {
                JSONObject user = findByTel(p.get("tel"));
                if (user == null) return fail("该手机号未注册");
                if (!user.getString("password").equals(p.get("password"))) return fail("密码错误");
                return ok(new JSONObject().put("uid", user.getString("id")));
            }
            case "retrieve": {
                JSONObject user = findByTel(p.get("tel"));
                if (user == null) return fail("该手机号未注册");
                if (!checkCode(p.get("tel"), p.get("code"))) return fail("验证码错误");
                user.put("password", p.get("password"));
                return ok("密码已修改");
            }
            case "change_tel": {
                if (me == null) return fail("用户不存在");
                if (findByTel(p.get("tel")) != null) return fail("该手机号已注册");
                if (!checkCode(p.get("tel"), p.get("code"))) return fail("验证码错误");
                me.put("account", p.get("tel"));
                return ok("更换成功");
            }
            case "cancellation": {
                if (me == null) return fail("用户不存在");
                if (!me.getString("account").equals(p.get("tel"))) return fail("手机号不是当前账号");
                if (!checkCode(me.getString("account"), p.get("code"))) return fail("验证码错误");
                users.remove(uid);
                // Only the account and its works go; its pets, letters and entries in others'
                // follows and member lists stay.
                works.removeIf(w -> uid.equals(w.optString("uid")));
                return ok("注销成功");
            }
            case "personal":
                if (me == null) return fail("用户不存在");
                return ok(profile(me));
            case "modify": {
                if (me == null) return fail("用户不存在");
                for (String key : new String[]{"nickname", "sex", "birthday", "city", "address", "describe", "name", "id_no", "head", "idone", "idtwo", "tel"}) {
                    // An empty value is skipped, so a field cannot be cleared through modify.
                    if (p.containsKey(key) && !p.get(key).isEmpty()) me.put(key, p.get(key));
                }
                if ("1".equals(p.get("sex")) || "2".equals(p.get("sex"))) me.put("sex", p.get("sex").equals("1") ? "男" : "女");
                return ok("修改成功");
            }
            case "add_oss": {
                if (parts.isEmpty()) return fail("请选择文件");
                List<String> urls = new ArrayList<>();
                for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                    // Stored under a new id and the part's file name, e.g. id 7 and a.jpg give
                    // 7_a.jpg, so uploads in different requests with equal names do not collide.
                    String file = id() + "_" + part.getKey();
                    files.put(file, part.getValue());
                    urls.add(host + "/petapp/Uploads/" + file);
                }
                return ok(String.join(",", urls));
            }
            case "upload_works": {
                if (me == null) return fail("请先登录");
                JSONObject work = new JSONObject();
                for (Map.Entry<String, String> e : p.entrySet()) work.put(e.getKey(), e.getValue());
                String images = p.containsKey("images") ? p.get("images") : "";
                JSONArray imageList = new JSONArray();
                for (String image : images.split(",")) if (!image.isEmpty()) imageList.put(image);
                // The cover is the image parameter when given, else the first of the
                // comma-separated images, else empty.
                String cover = p.containsKey("image") && !p.get("image").isEmpty() ? p.get("image") : imageList.optString(0, "");
                work.put("id", id()).put("uid", uid).put("images", imageList.length() == 0 ? "" : imageList.toString()).put("image", cover)
                        .put("video", p.containsKey("video") ? p.get("video") : "").put("words", p.containsKey("words") ? p.get("words") : "null")
                        .put("city", city(p, me)).put("send_type", p.containsKey("send_type") ? p.get("send_type") : "9")
                        .put("music", musicUrl(p.get("music"), host)).put("music_name", musicName(p.get("music")))
                        .put("if_onekey", p.containsKey("if_onekey") ? p.get("if_onekey") : "0")
                        .put("score", 0).put("likes", new JSONArray()).put("comments", new JSONArray());
                if ("1".equals(p.get("if_onekey")) && !p.containsKey("petsid")) {
                    // a lost pet with a chip: the poster's pet that carries it
                    for (JSONObject pet : pets.values()) {
                        // The petsid link is P plus the pet's id; a request that sends petsid
                        // keeps its own.
                        if (pet.getString("uid").equals(uid) && pet.optString("chip").equals(p.get("chip"))) work.put("petsid", "P" + pet.get("id")).put("real_petid", pet.get("id"));
                    }
                }
                works.add(0, work);
                return ok("发布成功");
            }
            case "release_adopt": {
                if (me == null) return fail("请先登录");
                if (p.get("pets_name") == null || p.get("pets_name").isEmpty()) return fail("请输入宠物名字");
                JSONObject work = new JSONObject();
                for (Map.Entry<String, String> e : p.entrySet()) work.put(e.getKey(), e.getValue());
                String petId = id();
                pets.put(petId, new JSONObject().put("id", petId).put("uid", uid).put("petsid", "P" + petId).put("name", p.get("pets_name"))
                        .put("chip", p.containsKey("xpno") ? p.get("xpno") : "").put("country", p.containsKey("country") ? p.get("country") : "")
                        .put("variety_name", p.containsKey("varieties") ? p.get("varieties") : "").put("age", p.containsKey("age") ? p.get("age") : "")
                        .put("sex", p.containsKey("sex") ? p.get("sex") : "").put("vaccine_date", p.containsKey("vaccine") ? p.get("vaccine") : "")
                        .put("sterilizat", p.containsKey("infert") ? p.get("infert") : "").put("character", p.containsKey("character") ? p.get("character") : "")
                        .put("life_image", p.containsKey("images") ? p.get("images") : "").put("head", p.containsKey("image") ? p.get("image") : "")
                        .put("adopters", new JSONArray()));
                JSONArray imageList = new JSONArray();
                for (String image : (p.containsKey("images") ? p.get("images") : "").split(",")) if (!image.isEmpty()) imageList.put(image);
                work.put("id", id()).put("uid", uid).put("video", "").put("words", p.containsKey("words") ? p.get("words") : "null")
                        .put("images", imageList.toString()).put("image", imageList.optString(0, "")).put("petsid", petId).put("petx_id", "P" + petId)
                        .put("user_petsno", me.get("pet_number")).put("send_type", p.containsKey("type") ? p.get("type") : "2").put("if_onekey", "0")
                        .put("music", "").put("music_name", "").put("city", city(p, me)).put("score", 0)
                        .put("likes", new JSONArray()).put("comments", new JSONArray());
                works.add(0, work);
                return ok("发布成功");
            }
            case "works_list": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject w : works) if (cityMatches(w, p.get("city"))) list.add(w);
                JSONArray page = new JSONArray();
                for (JSONObject w : page(list, p.get("page"))) {
                    JSONObject author = users.get(w.getString("uid"));
                    // Image sizes are fixed: 300 by 300, or 300 by 400 for a work with a video.
                    page.put(new JSONObject().put("id", w.get("id")).put("city", w.get("city")).put("user", author == null ? "" : author.get("nickname"))
                            .put("video", w.get("video")).put("imagewidth", "300").put("imageheight", w.getString("video").isEmpty() ? "300" : "400")
                            .put("images", w.get("images")).put("image", w.get("image")).put("head", author == null ? "" : author.get("head"))
                            .put("music", w.get("music")).put("music_name", w.get("music_name")).put("follow", String.valueOf(w.getJSONArray("likes").length())));
                }
                // An empty first page still succeeds; an empty later page fails, which ends
                // paging.
                if (page.length() == 0 && !"1".equals(p.get("page"))) return fail("没有更多了");
                return ok(page);
            }
            case "video_all": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject w : works) {
                    if (w.getString("send_type").equals(p.get("send_type")) && cityMatches(w, p.get("city"))) list.add(w);
                }
                JSONArray page = new JSONArray();
                for (JSONObject w : page(list, p.get("page"))) {
                    page.put(new JSONObject().put("id", w.get("id")).put("image", w.get("image")).put("name", w.optString("title", w.getString("words")))
                            .put("send_type", w.get("send_type")).put("if_onekey", w.get("if_onekey")));
                }
                // The banners go on the envelope beside data, and an empty result puts the text
                // 暂无数据 in data instead of an array.
                return ok(page.length() == 0 ? "暂无数据" : page).put("background_image", banners(host));
            }
            case "works_info": {
                JSONObject w = work(p.get("wid"));
                if (w == null) return fail("作品不存在");
                w.put("score", w.getInt("score") + 1);
                JSONObject author = users.get(w.getString("uid"));
                JSONObject info = new JSONObject(w.toString());
                info.remove("likes");
                info.remove("comments");
                for (String key : new String[]{"chip", "petsid", "real_petid", "lost_address", "pet_features", "remark", "reward_money", "xpno",
                        "user_petsno", "want_people", "petx_id", "country", "varieties", "character", "pets_name", "age", "sex", "vaccine", "infert"}) {
                    if (!info.has(key)) info.put(key, "null");
                }
                // pets is keyed by the bare id, so only release_adopt works, whose petsid holds
                // that id, find their pet; upload_works stores P plus the id.
                JSONObject pet = pets.get(w.optString("petsid"));
                if (pet != null && pet.has("adopters")) info.put("want_people", String.valueOf(pet.getJSONArray("adopters").length()));
                info.put("is_adopt", pet != null && pet.has("adopters") && contains(pet.getJSONArray("adopters"), uid) ? "1" : "0");
                info.put("is_fabulous", contains(w.getJSONArray("likes"), uid) ? "1" : "0")
                        .put("attention", me != null && contains(me.getJSONArray("follows"), w.getString("uid")) ? "1" : "0")
                        .put("follow", String.valueOf(w.getJSONArray("likes").length()))
                        .put("user", new JSONObject().put("id", w.get("uid")).put("nickname", author == null ? "" : author.get("nickname"))
                                .put("head", author == null ? "" : author.get("head")).put("pet_number", author == null ? "" : author.get("pet_number")).toString())
                        .put("userstatus", "无")
                        .put("commentcount", String.valueOf(w.getJSONArray("comments").length()))
                        .put("comment", w.getJSONArray("comments"))
                        .put("is_del", uid.equals(w.getString("uid")) ? "1" : "0");
                return ok(info);
            }
            case "personal_work": {
                JSONObject author = users.get(uid);
                if (author == null) return fail("用户不存在");
                JSONArray list = new JSONArray();
                for (JSONObject w : works) {
                    if (w.getString("uid").equals(uid) && (!p.containsKey("send_type") || p.get("send_type").isEmpty() || p.get("send_type").equals(w.getString("send_type")))) {
                        list.put(new JSONObject().put("id", w.get("id")).put("image", w.get("image")));
                    }
                }
                JSONObject profile = profile(author);
                return ok(list.length() == 0 ? "无" : list).put("user", profile.toString()).put("user_type", author.get("type"))
                        .put("background", author.get("background"));
            }
            case "delete_woke": {
                JSONObject w = work(p.get("id"));
                if (w == null) return fail("作品不存在");
                // The author is not compared with uid: any caller may delete any work by id.
                works.remove(w);
                return ok("删除成功");
            }
            case "likes":
            case "cancel_likes": {
                JSONObject w = work(p.get("wid"));
                if (w == null || me == null) return fail("作品不存在");
                boolean liked = contains(w.getJSONArray("likes"), uid);
                // Succeeds only when the call changes the state: likes on a liked work, or
                // cancel_likes on an unliked one, fails.
                if (name.equals("likes") == liked) return fail(liked ? "已经点过赞了" : "还没有点赞");
                if (liked) remove(w.getJSONArray("likes"), uid); else w.getJSONArray("likes").put(uid);
                return ok(liked ? "取消成功" : "点赞成功");
            }
            case "attention":
            case "cancel_attention": {
                String target = p.get("wid");
                if (me == null || !users.containsKey(target)) return fail("用户不存在");
                if (target.equals(uid)) return fail("不能关注自己");
                boolean following = contains(me.getJSONArray("follows"), target);
                if (name.equals("attention") == following) return fail(following ? "已经关注了" : "还没有关注");
                if (following) remove(me.getJSONArray("follows"), target); else me.getJSONArray("follows").put(target);
                return ok(following ? "取消关注成功" : "关注成功");
            }
            case "my_attention": {
                if (me == null) return fail("用户不存在");
                JSONArray list = new JSONArray();
                JSONArray follows = me.getJSONArray("follows");
                for (int i = 0; i < follows.length(); i++) {
                    JSONObject u = users.get(follows.getString(i));
                    // Filters by typeGroup: type 1 lists associations, 2 merchants, empty or
                    // absent all; ordinary users match only the empty filter.
                    if (u == null || !(p.get("type") == null || p.get("type").isEmpty() || p.get("type").equals(typeGroup(u)))) continue;
                    for (JSONObject w : works) {
                        if (w.getString("uid").equals(u.getString("id"))) list.put(new JSONObject().put("id", w.get("id")).put("image", w.get("image")));
                    }
                }
                return ok(list.length() == 0 ? "无" : list);
            }
            case "comment": {
                JSONObject w = work(p.get("wid"));
                if (w == null || me == null) return fail("作品不存在");
                if (p.get("content") == null || p.get("content").trim().isEmpty()) return fail("评论内容不能为空");
                String id = id();
                w.getJSONArray("comments").put(new JSONObject().put("id", id).put("user_id", uid).put("user", me.get("nickname"))
                        .put("head", me.get("head")).put("content", p.get("content")));
                return ok("评论成功").put("id", id);
            }
            case "comment_del":
                for (JSONObject w : works) {
                    JSONArray comments = w.getJSONArray("comments");
                    for (int i = 0; i < comments.length(); i++) {
                        if (comments.getJSONObject(i).getString("id").equals(p.get("id"))) {
                            comments.remove(i);
                            return ok("删除成功");
                        }
                    }
                }
                return fail("评论不存在");
            case "report":
            case "shield":
            case "application_title": {
                if (me == null) return fail("用户不存在");
                // report only checks that the work exists and records nothing; shield ids are
                // stored but no list reads them.
                if (name.equals("report") && work(p.get("wid")) == null) return fail("作品不存在");
                if (name.equals("shield")) me.getJSONArray("shielded").put(p.get("wid"));
                if (name.equals("application_title")) {
                    titleApplications.add(new JSONObject().put("uid", uid).put("title_id", p.get("title_id")).put("content", p.get("content")));
                }
                return ok(name.equals("report") ? "举报成功" : name.equals("shield") ? "屏蔽成功" : "申请成功");
            }
            case "set_blacklist":
            case "delete_blacklist": {
                if (me == null) return fail("用户不存在");
                String other = p.containsKey("list_staff") ? p.get("list_staff") : p.get("id");
                if (name.equals("set_blacklist")) {
                    if (contains(me.getJSONArray("blacklist"), other)) return fail("已在黑名单中");
                    me.getJSONArray("blacklist").put(other);
                    return ok("已加入黑名单");
                }
                if (!contains(me.getJSONArray("blacklist"), other)) return fail("不在黑名单中");
                remove(me.getJSONArray("blacklist"), other);
                return ok("已移出黑名单");
            }
            case "blacklist": {
                if (me == null) return fail("用户不存在");
                JSONArray list = new JSONArray();
                JSONArray black = me.getJSONArray("blacklist");
                for (int i = 0; i < black.length(); i++) {
                    JSONObject u = users.get(black.getString(i));
                    if (u != null) list.put(new JSONObject().put("id", u.get("id")).put("nickname", u.get("nickname")).put("head", u.get("head")));
                }
                return ok(list.length() == 0 ? "无" : list);
            }
            case "search": {
                String word = p.containsKey("search") ? p.get("search") : "";
                if (word.trim().isEmpty()) return fail("请输入搜索内容");
                JSONArray list = new JSONArray();
                if (p.containsKey("type")) {
                    for (JSONObject w : works) {
                        if (w.getString("send_type").equals(p.get("type")) && cityMatches(w, p.get("city")) && (w.getString("words") + w.optString("title")).contains(word)) {
                            list.put(new JSONObject().put("id", w.get("id")).put("image", w.get("image")).put("name", w.optString("title", w.getString("words"))));
                        }
                    }
                } else {
                    for (JSONObject u : users.values()) {
                        if (u.getString("nickname").contains(word) || u.getString("pet_number").equals(word)) {
                            list.put(new JSONObject().put("id", u.get("id")).put("nickname", u.get("nickname")).put("name", u.get("nickname")).put("head", u.get("head"))
                                    .put("is_follow", me != null && contains(me.getJSONArray("follows"), u.getString("id")) ? "1" : "0"));
                        }
                    }
                }
                return list.length() == 0 ? fail("没有找到") : ok(list);
            }
            case "private_letter": {
                if (me == null || !users.containsKey(p.get("send_uid"))) return fail("用户不存在");
                if (p.get("content") == null || p.get("content").trim().isEmpty()) return fail("内容不可为空");
                if (contains(users.get(p.get("send_uid")).getJSONArray("blacklist"), uid)) return fail("对方已将你拉黑");
                letters.add(new JSONObject().put("id", id()).put("uid", uid).put("send_uid", p.get("send_uid")).put("content", p.get("content")).put("read", "0"));
                return ok("发送成功");
            }
            case "my_private_letter": {
                if (me == null) return fail("用户不存在");
                // "read" is "1" for a conversation with letters to me that I have not opened yet
                Map<String, String> unread = new LinkedHashMap<>();
                for (JSONObject l : letters) {
                    // Per other user, read is 1 if any of their letters to me is unread: merge
                    // keeps 1 once seen, so 0 then 1 gives 1.
                    if (l.getString("send_uid").equals(uid)) unread.merge(l.getString("uid"), l.getString("read").equals("0") ? "1" : "0", (a, b) -> a.equals("1") ? a : b);
                    if (l.getString("uid").equals(uid)) unread.putIfAbsent(l.getString("send_uid"), "0");
                }
                JSONArray list = new JSONArray();
                for (Map.Entry<String, String> e : unread.entrySet()) {
                    JSONObject u = users.get(e.getKey());
                    if (u != null) list.put(new JSONObject().put("id", u.get("id")).put("nickname", u.get("nickname")).put("head", u.get("head")).put("read", e.getValue()));
                }
                return ok(list);
            }
            case "private_letter_info": {
                if (me == null) return fail("用户不存在");
                JSONObject other = users.get(p.get("send_uid"));
                JSONArray list = new JSONArray();
                // Walks from the newest letter and marks the other side's letters to me as read
                // while listing them.
                for (int i = letters.size() - 1; i >= 0; i--) {
                    JSONObject l = letters.get(i);
                    boolean mine = l.getString("uid").equals(uid) && l.getString("send_uid").equals(p.get("send_uid"));
                    boolean theirs = l.getString("uid").equals(p.get("send_uid")) && l.getString("send_uid").equals(uid);
                    if (!mine && !theirs) continue;
                    if (theirs) l.put("read", "1");
                    list.put(new JSONObject(l.toString()).put("masterhead", me.get("head")).put("guesthead", other == null ? "" : other.get("head")));
                }
                return ok(list);
            }
            case "feedback":
                if (p.get("content") == null || p.get("content").trim().isEmpty()) return fail("请输入反馈内容");
                feedback.add(p.get("content"));
                return ok("感谢您的反馈");
            case "upload_pets": {
                if (me == null) return fail("请先登录");
                if (p.get("name") == null || p.get("name").isEmpty()) return fail("请输入宠物名字");
                JSONObject pet = new JSONObject();
                for (Map.Entry<String, String> e : p.entrySet()) pet.put(e.getKey(), e.getValue());
                String id = id();
                pet.put("id", id).put("petsid", "P" + id);
                pets.put(id, pet);
                return ok("添加成功");
            }
            case "my_pets_info": {
                JSONObject pet = pets.get(p.get("petid"));
                if (pet == null) return fail("宠物不存在");
                JSONObject owner = users.get(pet.getString("uid"));
                JSONArray life = new JSONArray();
                for (String image : pet.optString("life_image").split(",")) if (!image.isEmpty()) life.put(image);
                // For association owners, types 3 and 4, master is the text null and society_info
                // their info section instead.
                boolean society = owner != null && (owner.getString("type").equals("3") || owner.getString("type").equals("4"));
                JSONObject info = new JSONObject(pet.toString()).put("lifesarr", life.toString())
                        .put("master", owner == null || society ? "null" : new JSONObject().put("nickname", owner.get("nickname")).put("tel", owner.get("tel"))
                                .put("city", owner.get("city")).put("address", owner.get("address")).toString())
                        .put("society_info", society && owner.getJSONObject("association").has("info") ? owner.getJSONObject("association").getString("info") : "null");
                for (String key : new String[]{"addr", "address", "age", "area", "character", "chip", "city", "country", "life_image", "province", "sex",
                        "sterilizat", "vaccine_date", "variety_name"}) {
                    if (!info.has(key)) info.put(key, "");
                }
                return ok(info);
            }
            case "delete_adopt": {
                JSONObject pet = pets.get(p.get("cid"));
                if (pet == null || !pet.has("adopters") || !contains(pet.getJSONArray("adopters"), uid)) return fail("没有领养申请");
                remove(pet.getJSONArray("adopters"), uid);
                return ok("已取消申请");
            }
            case "adopt": {
                // the application page: opening it with a pet and a user applies to adopt that pet
                JSONObject pet = pets.get(p.get("cid"));
                // Opening the page adds uid once to the pet's adopters; an unknown pet or user
                // changes nothing, and the page is rendered either way.
                if (pet != null && pet.has("adopters") && me != null && !contains(pet.getJSONArray("adopters"), uid)) pet.getJSONArray("adopters").put(uid);
                return null;
            }
            case "level_first":
                return regions(data.getJSONArray("provinces"));
            case "level_two":
            case "level_three": {
                JSONArray provinces = data.getJSONArray("provinces");
                for (int i = 0; i < provinces.length(); i++) {
                    JSONArray cities = provinces.getJSONObject(i).getJSONArray("cities");
                    // parent_id may name a province, giving its cities, or a city, giving its
                    // areas, so level_two and level_three share this code; these replies are bare
                    // arrays, not envelopes.
                    if (provinces.getJSONObject(i).getString("id").equals(p.get("parent_id"))) return regions(cities);
                    for (int j = 0; j < cities.length(); j++) {
                        if (cities.getJSONObject(j).getString("id").equals(p.get("parent_id"))) return regions(cities.getJSONObject(j).getJSONArray("areas"));
                    }
                }
                return new JSONArray();
            }
            case "music_type":
                return ok(data.getJSONArray("music_type"));
            case "music_library": {
                JSONArray list = new JSONArray();
                JSONArray music = data.getJSONArray("music");
                for (int i = 0; i < music.length(); i++) {
                    JSONObject m = music.getJSONObject(i);
                    if (p.get("type") == null || p.get("type").isEmpty() || m.getString("type").equals(p.get("type"))) {
                        list.put(new JSONObject().put("id", m.get("id")).put("name", m.get("name")).put("music", host + "/petapp/Uploads/music/" + m.get("file")));
                    }
                }
                return ok(list);
            }
            case "society": {
                JSONArray list = new JSONArray();
                for (JSONObject society : allSocieties()) {
                    if (society.getString("type").equals(p.get("type")) && cityMatches(society, p.get("city"))) {
                        list.put(new JSONObject().put("id", society.get("id")).put("name", society.get("name")).put("image", society.get("image")));
                    }
                }
                return ok(list).put("background_image", banners(host));
            }
            case "society_info": {
                if (me == null || !isAssociation(me)) return fail("不是团体用户");
                JSONObject a = me.getJSONObject("association");
                JSONArray members = new JSONArray();
                JSONArray ids = a.getJSONArray("members");
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject u = users.get(ids.getString(i));
                    if (u != null) members.put(new JSONObject().put("id", u.get("id")).put("nickname", u.get("nickname")).put("head", u.get("head"))
                            .put("name", u.get("name")).put("account", u.get("account")));
                }
                String[][] sections = {{"宠物须知和领养协议", "notice"}, {"团体信息", "info"}, {"物资寄送点", "point"}, {"基地参观日", "visit"}, {"救助团体简介", "intro"}};
                JSONArray list = new JSONArray();
                for (String[] section : sections) list.put(new JSONObject().put("name", section[0]).put("content", a.has(section[1]) ? a.getJSONObject(section[1]).toString() : ""));
                list.put(new JSONObject().put("name", "团体封面").put("content", a.getJSONArray("covers").toString()));
                list.put(new JSONObject().put("name", "团体人员").put("content", members.toString()));
                return ok(list);
            }
            case "association_editor": {
                if (me == null || !isAssociation(me)) return fail("不是团体用户");
                JSONObject a = me.getJSONObject("association");
                String type = String.valueOf(p.get("type"));
                if (type.equals("4")) {
                    if (p.get("image") == null || p.get("image").isEmpty()) return fail("请上传封面");
                    JSONObject cover = null;
                    for (int i = 0; i < a.getJSONArray("covers").length(); i++) {
                        if (a.getJSONArray("covers").getJSONObject(i).getString("id").equals(p.get("coverid"))) cover = a.getJSONArray("covers").getJSONObject(i);
                    }
                    if ("1".equals(p.get("edit")) && cover == null) return fail("封面不存在");
                    if (cover == null) a.getJSONArray("covers").put(cover = new JSONObject().put("id", id()).put("typename", p.get("typename")));
                    cover.put("image", p.get("image")).put("cover_image", p.get("image"));
                    return ok("保存成功");
                }
                String[] keys = type.equals("1") ? new String[]{"pets_notice", "adopt_agreement"} : type.equals("2") || type.equals("3")
                        ? new String[]{"name", "tel", "country", "province", "city", "area", "addr"} : new String[]{"content"};
                // Types map 1 notice, 2 info, 3 point, 5 visit, 6 intro; 4 is the cover branch
                // above.
                String section = type.equals("1") ? "notice" : type.equals("2") ? "info" : type.equals("3") ? "point" : type.equals("5") ? "visit" : type.equals("6") ? "intro" : null;
                if (section == null) return fail("未知的类型");
                JSONObject content = new JSONObject();
                for (String key : keys) content.put(key, p.containsKey(key) ? p.get(key) : "");
                a.put(section, content);
                return ok("保存成功");
            }
            case "del_cover":
                for (JSONObject u : users.values()) {
                    JSONArray covers = u.has("association") ? u.getJSONObject("association").getJSONArray("covers") : new JSONArray();
                    for (int i = 0; i < covers.length(); i++) {
                        if (covers.getJSONObject(i).getString("id").equals(p.get("id"))) {
                            covers.remove(i);
                            return ok("删除成功");
                        }
                    }
                }
                return fail("封面不存在");
            case "search_staff": {
                if (me == null || !isAssociation(me)) return fail("不是团体用户");
                String word = p.containsKey("search") ? p.get("search").trim() : "";
                JSONArray list = new JSONArray();
                for (JSONObject u : users.values()) {
                    if (!word.isEmpty() && u != me && (u.getString("nickname").contains(word) || u.getString("account").contains(word) || u.getString("pet_number").equals(word))) {
                        list.put(new JSONObject().put("id", u.get("id")).put("nickname", u.get("nickname")).put("head", u.get("head")).put("name", u.get("name"))
                                .put("tel", u.get("account")).put("is_exist", contains(me.getJSONObject("association").getJSONArray("members"), u.getString("id")) ? "1" : "0"));
                    }
                }
                return list.length() == 0 ? fail("没有找到") : ok(list);
            }
            case "add_personnel":
            case "seach_delete": {
                if (me == null || !isAssociation(me) || !users.containsKey(p.get("id"))) return fail("用户不存在");
                JSONArray members = me.getJSONObject("association").getJSONArray("members");
                boolean member = contains(members, p.get("id"));
                if (name.equals("add_personnel") == member) return fail(member ? "已是团体人员" : "不是团体人员");
                if (member) remove(members, p.get("id")); else members.put(p.get("id"));
                return ok(member ? "删除成功" : "添加成功");
            }
            case "delete_personnel":
                for (JSONObject u : users.values()) {
                    if (u.has("association") && contains(u.getJSONObject("association").getJSONArray("members"), String.valueOf(p.get("id")))) {
                        remove(u.getJSONObject("association").getJSONArray("members"), p.get("id"));
                        return ok("删除成功");
                    }
                }
                return fail("不是团体人员");
            case "recruit":
            case "visit_day":
            case "salvage_groups":
            case "group_personnel":
            case "account_details":
            case "send_point": {
                // The list position plus one is the society type: salvage_groups 1, visit_day 2,
                // recruit 3, group_personnel 4, send_point 5, account_details 6; type 3 comes only
                // from the data file.
                String type = String.valueOf(1 + java.util.Arrays.asList("salvage_groups", "visit_day", "recruit", "group_personnel", "send_point", "account_details").indexOf(name));
                for (JSONObject society : allSocieties()) {
                    if (society.getString("id").equals(p.get("id")) && society.getString("type").equals(type)) return ok(society);
                }
                return fail("内容不存在");
            }
            default:
                return null;
        }
    }

    /** A work's city: the one the post names, else the author's profile city. */
    private static String city(Map<String, String> p, JSONObject author) throws JSONException {
        if (p.containsKey("city") && !p.get("city").isEmpty()) return p.get("city");
        return author.getString("city").equals("null") ? "" : author.getString("city");
    }

    private static boolean isAssociation(JSONObject user) throws JSONException {
        return user.getString("type").equals("3") || user.getString("type").equals("4");
    }

    /**
     * The society items of the More lists: those of the data file, and those that associations
     * publish through their editor (救助团体 1, 基地参观日 2, 团体人员 4, 物资寄送点 5, 账目明细表 6: its cover
     * is the account sheet).
     */
    private List<JSONObject> allSocieties() throws JSONException {
        List<JSONObject> list = new ArrayList<>(societies);
        for (JSONObject u : users.values()) {
            if (!u.has("association") || !u.getJSONObject("association").has("info")) continue;
            JSONObject a = u.getJSONObject("association");
            JSONObject info = a.getJSONObject("info");
            String uid = u.getString("id");
            // Ids like a5-1 tie each generated item to its association's uid and type, so they
            // never clash with numeric ids.
            list.add(society("a" + uid + "-1", "1", info.getString("name"), info.getString("city"), a.has("intro") ? a.getJSONObject("intro").getString("content") : "", cover(a, "救助团体")));
            if (a.has("visit")) list.add(society("a" + uid + "-2", "2", info.getString("name"), info.getString("city"), a.getJSONObject("visit").getString("content"), cover(a, "基地参观日")));
            if (a.getJSONArray("members").length() > 0) list.add(society("a" + uid + "-4", "4", info.getString("name"), info.getString("city"), a.getJSONArray("members").length() + "人", cover(a, "团体人员")));
            if (a.has("point")) {
                JSONObject point = a.getJSONObject("point");
                list.add(society("a" + uid + "-5", "5", point.getString("name"), point.getString("city"), point.getString("addr") + " " + point.getString("tel"), cover(a, "物资寄送点")));
            }
            if (!cover(a, "账目明细表").isEmpty()) list.add(society("a" + uid + "-6", "6", info.getString("name"), info.getString("city"), "", cover(a, "账目明细表")));
        }
        return list;
    }

    private static JSONObject society(String id, String type, String name, String city, String content, String image) throws JSONException {
        return new JSONObject().put("id", id).put("type", type).put("name", name).put("city", city).put("content", content).put("image", image);
    }

    private static String cover(JSONObject association, String typename) throws JSONException {
        JSONArray covers = association.getJSONArray("covers");
        for (int i = 0; i < covers.length(); i++) if (covers.getJSONObject(i).getString("typename").equals(typename)) return covers.getJSONObject(i).getString("image");
        return "";
    }

    private JSONObject newUser(String tel, String password) throws JSONException {
        String id = id();
        // The nickname ends with the last four characters of the phone; pet_number is 100000 plus
        // the id, e.g. id 3 gives 100003.
        JSONObject user = new JSONObject().put("id", id).put("tel", tel).put("account", tel).put("password", password)
                .put("nickname", "用户" + tel.substring(Math.max(0, tel.length() - 4))).put("head", "").put("background", "")
                .put("sex", "null").put("city", "null").put("birthday", "").put("address", "").put("describe", "").put("name", "")
                .put("id_no", "").put("idone", "").put("idtwo", "").put("type", "1").put("auth_status", "未认证")
                .put("is_society", "0").put("is_president", "0").put("pet_number", String.valueOf(100000 + Integer.parseInt(id)))
                .put("follows", new JSONArray()).put("blacklist", new JSONArray()).put("shielded", new JSONArray())
                .put("association", new JSONObject().put("covers", new JSONArray()).put("members", new JSONArray()));
        users.put(id, user);
        return user;
    }

    private JSONObject profile(JSONObject user) throws JSONException {
        JSONObject profile = new JSONObject(user.toString());
        for (String key : new String[]{"password", "follows", "blacklist", "shielded", "association"}) profile.remove(key);
        String id = user.getString("id");
        int fans = 0;
        for (JSONObject u : users.values()) if (contains(u.getJSONArray("follows"), id)) fans++;
        boolean unread = false;
        // is_letter is 1 while any letter sent to this user is unread.
        for (JSONObject l : letters) unread |= l.getString("send_uid").equals(id) && l.getString("read").equals("0");
        JSONArray myPets = new JSONArray();
        for (JSONObject pet : pets.values()) {
            if (pet.getString("uid").equals(id)) myPets.put(new JSONObject().put("id", pet.get("id")).put("name", pet.get("name")).put("head", pet.optString("head")));
        }
        return profile.put("attention", String.valueOf(user.getJSONArray("follows").length())).put("fans", String.valueOf(fans))
                .put("is_letter", unread ? "1" : "0").put("my_pets", myPets.toString()).put("upload_type", data.getJSONArray("upload_type").toString())
                .put("is_upload", isAssociation(user) ? "1" : "0");
    }

    /** 1 ordinary users, 2 merchants, 3 and 4 associations: the three tabs of my follows. */
    private static String typeGroup(JSONObject user) throws JSONException {
        String type = user.getString("type");
        return type.equals("1") ? "" : type.equals("2") ? "2" : "1";
    }

    private JSONArray banners(String host) throws JSONException {
        JSONArray list = new JSONArray(data.getJSONArray("banners").toString());
        for (int i = 0; i < list.length(); i++) list.getJSONObject(i).put("image", host + "/petapp/Uploads/" + list.getJSONObject(i).getString("image"));
        return list;
    }

    private String musicUrl(String musicId, String host) throws JSONException {
        JSONObject m = music(musicId);
        return m == null ? "" : host + "/petapp/Uploads/music/" + m.getString("file");
    }

    private String musicName(String musicId) throws JSONException {
        JSONObject m = music(musicId);
        return m == null ? "" : new JSONObject().put("name", m.getString("name")).toString();
    }

    private JSONObject music(String musicId) throws JSONException {
        JSONArray music = data.getJSONArray("music");
        for (int i = 0; i < music.length(); i++) if (music.getJSONObject(i).getString("id").equals(musicId)) return music.getJSONObject(i);
        return null;
    }

    private static JSONArray regions(JSONArray list) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            out.put(new JSONObject().put("id", list.getJSONObject(i).get("id")).put("area_name", list.getJSONObject(i).get("area_name")));
        }
        return out;
    }

    private JSONObject work(String id) throws JSONException {
        for (JSONObject w : works) if (w.getString("id").equals(id)) return w;
        return null;
    }

    /** The user whose login phone (account) this is; "tel" is the phone the profile shows. */
    private JSONObject findByTel(String tel) throws JSONException {
        for (JSONObject u : users.values()) if (u.getString("account").equals(tel)) return u;
        return null;
    }

    private boolean checkCode(String tel, String code) {
        // A code works once: a match removes it, while a wrong try leaves it in place.
        return code != null && code.equals(codes.get(tel)) && codes.remove(tel) != null;
    }

    private static boolean cityMatches(JSONObject item, String city) throws JSONException {
        return city == null || city.isEmpty() || city.equals("全国") || city.equals(item.optString("city"));
    }

    private static List<JSONObject> page(List<JSONObject> list, String page) {
        // Ten per page, pages counted from 1; a page below 1 reads as 1, e.g. page 3 covers items
        // 20 to 29, and a non-number throws.
        int from = (Math.max(1, Integer.parseInt(page == null || page.isEmpty() ? "1" : page)) - 1) * PAGE_SIZE;
        return from >= list.size() ? new ArrayList<JSONObject>() : list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    /** The app's reg_message token: the first five Base64 characters of the phone's tail and head. */
    private static String token(String tel) {
        Base64.Encoder b64 = Base64.getEncoder();
        // reg_message checks the phone has at least eleven characters before this, so both
        // substrings are in range.
        return b64.encodeToString(tel.substring(6).getBytes(StandardCharsets.UTF_8)).substring(0, 5)
                + b64.encodeToString(tel.substring(0, 5).getBytes(StandardCharsets.UTF_8)).substring(0, 5);
    }

    private static boolean contains(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) if (array.getString(i).equals(value)) return true;
        return false;
    }

    private static void remove(JSONArray array, String value) throws JSONException {
        // Walks backwards so every copy goes without skipping the next element.
        for (int i = array.length() - 1; i >= 0; i--) if (array.getString(i).equals(value)) array.remove(i);
    }

    /**
     * One counter serves users, works, pets, comments, letters, covers, societies and files, so no
     * two share an id; the association user made first gets 1.
     */
    private String id() {
        return String.valueOf(nextId++);
    }

    private static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("status", true).put("data", data).put("reason", "");
    }

    private static JSONObject fail(String reason) throws JSONException {
        return new JSONObject().put("status", false).put("data", "").put("reason", reason);
    }

    /** One second of a 440 Hz tone as 8 kHz mono 8-bit WAV: a playable music file. */
    private static byte[] wav() {
        int n = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII), 0, 4);
        le(out, 36 + n, 4);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, 8);
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        le(out, 8000, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.write("data".getBytes(StandardCharsets.US_ASCII), 0, 4);
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xff);
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> parts) {
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive; text parts are
        // then read again as UTF-8.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String header = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String partName = header.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (header.contains("filename=\"")) {
                parts.put(header.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), value.getBytes(StandardCharsets.ISO_8859_1));
                // A file part is stored under its file name, and its field gets that name as
                // value; two files with one name keep the last.
                params.put(partName, header.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                params.put(partName, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }
}
