// Stand-in for the app's backend (see StubServer): account, config, catalogue, goods, bargain and publish endpoints.
package com.valneria.stubserver;

import java.math.BigDecimal;
import java.util.*;
import java.util.stream.Collectors;

import static com.valneria.stubserver.Db.*;
import static com.valneria.stubserver.StubServer.*;

final class Routes {
    static Db db() { return StubServer.db; }

    static void install() {
        // ---- login / account ----
        open("sendCode", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("\\d{11}")) throw new Fail("1001", "手机号格式不正确");
            String code = String.format("%04d", new Random().nextInt(10_000));
            db().codes.put(mobile, code);
            System.out.println("[stub-server] verification code for " + mobile + ": " + code);
            return null;
        });
        open("userLogin", r -> { checkCode(r.s("mobile"), r.s("code")); return login(r.s("mobile"), r); });
        open("aliAutoLogin", r -> {
            String digits = r.s("accessToken").replaceAll("\\D", "");
            String mobile = digits.length() >= 11 ? digits.substring(0, 11) : String.format("1%010d", Math.abs((long) r.s("accessToken").hashCode()));
            return login(mobile, r);
        });
        route("changeMobile", r -> { checkCode(r.s("mobile"), r.s("code")); r.me().put("mobile", r.s("mobile")); return user(r.me()); });
        route("verificationCode", r -> { checkCode(r.s("mobile"), r.s("code")); return null; });
        route("getUserInfoByToken", r -> user(r.me()));
        route("getUserDetail", r -> {
            String id = r.uid();
            return m("collect_num", db().where("collect", c -> id.equals(c.get("user_id"))).size(), "browse_num", db().where("browse", c -> id.equals(c.get("user_id"))).size(),
                    "buy_num", db().where("order", o -> id.equals(o.get("buyer_id"))).size(), "sell_num", db().where("order", o -> id.equals(o.get("seller_id"))).size(),
                    "publish_num", db().where("goods", g -> id.equals(g.get("seller_id"))).size());
        });
        open("getUserById", r -> { Map<String, Object> u = db().get("user", "id", r.s("user_id")); return m("id", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "is_face", u.get("is_face")); });
        route("userEdit", r -> { r.me().put("nickname", r.s("nickname")); r.me().put("avatar", r.s("avatar")); return null; });
        route("userLogout", r -> { db().tokens.remove(r.token); return null; });
        route("userOff", r -> { db().tokens.values().removeIf(r.uid()::equals); db().t("user").remove(r.me()); return null; });
        open("getActivation", Routes::log);
        route("updateUserPushId", r -> { r.me().put("push_id", r.s("push_id")); return null; });
        route("userGuidancePush", r -> { r.me().put("is_guidance", "1"); return null; });

        // ---- config / copy / help ----
        open("getConfig", r -> {
            Map<String, Object> c = asMap(asMap(db().seed("config")).get(r.s("key")));
            return m("key", r.s("key"), "name", text(c.get("name")), "content", text(c.get("content")));
        });
        open("getCopyWriting", r -> { Map<String, Object> c = asMap(asMap(db().seed("copywriting")).get(r.s("key"))); return m("title", text(c.get("title")), "content", text(c.get("content"))); });
        open("getLibertyConfig", r -> asList(asMap(db().seed("liberty")).get(r.s("type"))));
        open("getMiniAppServiceConfig", r -> asMap(db().seed("miniApp")).get(r.s("service_type")));
        open("versionData", r -> null);
        open("getServiceQrcode", r -> text(db().seed("serviceQrcode")));
        open("getMerchantBanner", r -> text(db().seed("merchantBanner")));
        route("getExposureData", r -> {
            List<Map<String, Object>> mine = db().where("goods", g -> r.uid().equals(g.get("seller_id")));
            int total = mine.stream().mapToInt(g -> num(g.get("exposure_num")).intValue()).sum();
            List<Object> dusted = mine.stream().filter(g -> num(g.get("dust_num")).intValue() > 0).map(g -> m("id", g.get("id"), "dust_at", g.get("dust_at"), "game_name", g.get("game_name"),
                    "icon", g.get("icon"), "is_dust", String.valueOf(Routes2.dustable(g)), "goods_desc_simple", g.get("goods_desc_simple"), "game_area_service", g.get("game_area_service"), "price", g.get("price"))).collect(Collectors.toList());
            return m("dustNum", String.valueOf(mine.stream().mapToInt(g -> num(g.get("dust_num")).intValue()).sum()), "todayExposureNum", String.valueOf(total), "totalExposureNum", String.valueOf(total),
                    "exposureList", List.of(m("exposure_num", String.valueOf(total), "date_str", now().substring(0, 10), "goods", dusted)));
        });
        route("getGoodsExtra", r -> m("mobile", text(r.me().getOrDefault("contact_mobile", r.me().get("mobile"))), "qq", text(r.me().get("qq")), "weChat", text(r.me().get("weChat"))));
        open("im/reportError", Routes::log);
        open("problemColumn", r -> db().seed("problemColumns"));
        open("problem", r -> asList(db().seed("problems")).stream().filter(p -> r.s("problem_column_id").equals(text(asMap(p).get("problem_column_id")))).collect(Collectors.toList()));
        open("feedback", r -> db().seed("feedbackKinds"));
        route("feedbackApply", r -> { db().add("feedback", m("user_id", r.uid(), "feedback_id", r.s("feedback_id"), "content", r.s("content"), "images", r.s("images"))); return null; });
        open("complaintKindList", r -> db().seed("complaintKinds"));
        route("complaintWaiter", r -> { db().add("complaint", new LinkedHashMap<>(r.p)).put("from_user_id", r.uid()); return null; });
        route("complaintRetrieve", r -> { db().add("complaint", new LinkedHashMap<>(r.p)).put("from_user_id", r.uid()); return null; });
        route("uploadFile", r -> {
            if (r.file == null) throw new Fail("1001", "没有文件");
            String name = (++db().seq) + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "");
            db().files.put(name, r.file);
            return m("url", base + "/upload/" + name, "path", "/upload/" + name);
        });
        open("refundReasonData", r -> db().seed("refundReasons"));
        open("evaluateWaiter/tags", r -> db().seed("evaluateTags"));
        open("im/relationQuestion", r -> db().seed("relatedIssues"));
        open("im/bulletList", r -> db().seed("bullets"));
        open("im/bulletDetail", r -> asList(db().seed("bullets")).stream().filter(b -> r.s("id").equals(text(asMap(b).get("id")))).findFirst().orElse(null));
        open("payType", r -> db().seed("payTypes"));
        open("reckonPayAmount", r -> money(db().takeHome(num(r.s("amount")))));

        // ---- home / catalogue ----
        open("indexData", r -> {
            Map<String, Object> home = asMap(db().seed("home"));
            home.put("indexGame", indexGames());
            home.put("hotGame", games().stream().limit(8).map(g -> m("id", text(g.get("id")), "name", g.get("name"), "icon", g.get("icon"))).collect(Collectors.toList()));
            home.put("recentOrder", db().t("order").stream().filter(o -> !"0".equals(o.get("order_status"))).limit(10)
                    .map(o -> m("nickname", text(asMap(db().find("user", "id", o.get("buyer_id"))).get("nickname")), "game_name", o.get("game_name"), "goodsItemTitle", o.get("title"), "pay_amount", o.get("pay_amount")))
                    .collect(Collectors.toList()));
            return home;
        });
        open("getIndexList", r -> indexGames());
        open("gameList", r -> Db.page(games().stream().filter(g -> r.i("type") == 0 || r.i("type") == num(g.get("type")).intValue())
                .filter(g -> r.i("is_estimate") == 0 || g.get("estimate") != null).map(Routes::gameItem).collect(Collectors.toList()), r.page(), 100));
        open("gameRetrieveList", r -> Db.page(games().stream().filter(g -> r.i("type") == 0 || r.i("type") == num(g.get("type")).intValue())
                .filter(g -> num(g.get("is_retrieve")).intValue() == 1).map(Routes::gameItem).collect(Collectors.toList()), r.page(), 100));
        open("gameServerList", r -> game(gameId(r)).get("regions"));
        open("gameSelectOption", r -> game(gameId(r)).get("selectOption"));
        open("gameQuickFilter", r -> quick(game(r.s("game_id"))));
        open("gameScreenQuickFilter", r -> m("screenList", game(r.s("game_id")).getOrDefault("screenList", List.of()), "itemList", quick(game(r.s("game_id")))));
        open("quickFilterData", r -> { Map<String, Object> all = new LinkedHashMap<>(); games().forEach(g -> all.put(text(g.get("id")), quick(g))); return all; });
        open("getGameTopic", r -> { Map<String, Object> g = game(r.s("game_id"));
            return m("list", g.getOrDefault("topics", List.of()), "topic_title", g.get("name") + "专区", "game_name", g.get("name"), "game_icon", g.get("icon"), "game_back_img", g.get("icon")); });
        open("officialGroupList", r -> game(r.s("game_id")).getOrDefault("qqGroups", List.of()));
        open("keywordRelation", r -> onSale(r).stream().filter(g -> text(g.get("goods_title")).contains(r.s("searchKey")))
                .map(g -> m("id", g.get("id"), "name", g.get("goods_title"), "game_id", g.get("game_id"))).limit(10).collect(Collectors.toList()));

        // ---- goods ----
        open("goodsList", r -> {
            String gid = r.s("game_id"), key = r.s("searchValue");
            BigDecimal min = num(r.p.get("mini_price")), max = num(r.p.get("max_price"));
            List<String> values = asList(r.p.get("itemValueId")).stream().map(Db::text).collect(Collectors.toList());
            List<String> certs = Arrays.stream(r.s("certificate_ids").split(",")).filter(c -> !c.isEmpty()).collect(Collectors.toList());   // 筛选's 已实名/可换绑: values of the form's 账号安全 item
            String screen = r.s("screen_id");
            int zone = r.i("activity_type");
            List<Map<String, Object>> list = onSale(r).stream()
                    .filter(g -> gid.isEmpty() || gid.equals("0") || gid.equals(text(g.get("game_id"))))
                    .filter(g -> r.i("game_region_id") == 0 || r.i("game_region_id") == num(g.get("game_region_id")).intValue())
                    .filter(g -> r.i("game_server_id") == 0 || r.i("game_server_id") == num(g.get("game_server_id")).intValue())
                    .filter(g -> key.isEmpty() || (g.get("goods_title") + " " + g.get("goods_sn") + " " + g.get("introduction") + " " + g.get("game_name")).contains(key))
                    .filter(g -> min.signum() == 0 || num(g.get("price")).compareTo(min) >= 0)
                    .filter(g -> max.signum() == 0 || num(g.get("price")).compareTo(max) <= 0)
                    .filter(g -> values.isEmpty() || valueIds(g).containsAll(values))
                    .filter(g -> valueIds(g).containsAll(certs))
                    .filter(g -> screen.isEmpty() || inScreen(g, screen))
                    .filter(g -> zone == 0 || inZone(g, zone))
                    .collect(Collectors.toList());
            int sort = r.i("sort_type");   // 1 default, 2 newest, 3/4 price high/low first, 5/6 by the item sort_value names, high/low first
            Comparator<Map<String, Object>> by = sort == 2 ? Comparator.comparing(g -> text(g.get("shelf_at"))) : sort == 3 || sort == 4 ? Comparator.comparing(g -> num(g.get("price")))
                    : sort == 5 || sort == 6 ? Comparator.comparing(g -> vals(asList(g.get("itemList")).stream().filter(it -> r.s("sort_value").equals(text(asMap(it).get("game_item_id")))).findFirst().orElse(null))
                    .stream().map(v -> num(asMap(v).get("value"))).findFirst().orElse(BigDecimal.ZERO)) : null;
            if (by != null) list.sort(sort == 4 || sort == 6 ? by : by.reversed());
            List<Map<String, Object>> page = Db.page(list, r.page(), 20);
            page.forEach(g -> g.put("exposure_num", num(g.get("exposure_num")).intValue() + 1));
            return page.stream().map(Routes::goodsView).collect(Collectors.toList());
        });
        open("getRecommendGoods", r -> onSale(r).stream().filter(g -> r.s("game_id").equals(text(g.get("game_id")))).limit(10).map(Routes::goodsView).collect(Collectors.toList()));
        open("getGoodsById", r -> asList(r.p.getOrDefault("ids", r.p.get("goods_id"))).stream().map(id -> db().find("goods", "id", id)).filter(Objects::nonNull).map(Routes::goodsView).collect(Collectors.toList()));
        open("similarGoods", r -> {
            Map<String, Object> g = db().find("goods", "id", r.s("goods_id"));
            List<Map<String, Object>> list = onSale(r).stream().filter(x -> x != g && (g == null || text(x.get("game_id")).equals(text(g.get("game_id"))))).limit(10).collect(Collectors.toList());
            return m("goods_id", list.isEmpty() ? null : list.get(0).get("id"), "list", list.stream().map(Routes::goodsView).collect(Collectors.toList()));
        });
        open("goodsDetail", r -> {
            Map<String, Object> g = db().get("goods", "id", r.s("goods_id"));
            g.put("hot", num(g.get("hot")).intValue() + 1);
            Routes2.perform(g);
            Map<String, Object> v = goodsView(g);
            if (r.user != null) {
                String me = r.uid();
                db().t("browse").removeIf(b -> me.equals(b.get("user_id")) && g.get("id").equals(b.get("goods_id")));
                db().add("browse", m("user_id", me, "goods_id", g.get("id")));
                v.put("is_collect", db().where("collect", c -> me.equals(c.get("user_id")) && g.get("id").equals(c.get("goods_id"))).isEmpty() ? 0 : 1);
                Map<String, Object> b = bargainOf(g, me);
                if (b != null) v.put("bargainInfo", bargainInfo(b));
            }
            v.put("protection_introduce", text(asMap(asMap(db().seed("config")).get("protection_introduce_new")).get("content")));
            return v;
        });
        open("shareUrl", r -> m("url", base + "/share/goods/" + db().get("goods", "id", r.s("goods_id")).get("id"), "bill", base + "/img/bill.png"));
        open("getGoodsStatus", r -> { Map<String, Object> g = db().find("goods", "id", r.s("goods_id"));
            return m("goodsId", r.s("goods_id"), "status", g != null && "1".equals(g.get("status")) ? 1 : 0); });
        route("userCollectCreate", r -> {
            db().get("goods", "id", r.s("goods_id"));
            if (collects(r).stream().noneMatch(c -> r.s("goods_id").equals(c.get("goods_id")))) db().add("collect", m("user_id", r.uid(), "goods_id", r.s("goods_id")));
            return null;
        });
        route("userCollectDelete", r -> { db().t("collect").removeIf(c -> r.uid().equals(c.get("user_id")) && r.s("goods_id").equals(c.get("goods_id"))); return null; });
        route("userCollectClear", r -> { db().t("collect").removeIf(c -> r.uid().equals(c.get("user_id"))); return null; });
        route("userCollectList", r -> Db.page(goodsOf(collects(r), (c, g) -> bargainOf(g, r.uid())), r.page(), r.size(10)));
        route("chatCollectList", r -> Db.page(goodsOf(collects(r), (c, g) -> bargainOf(g, r.uid())), r.page(), r.size(10)));
        route("userBrowseList", r -> Db.page(goodsOf(db().where("browse", b -> r.uid().equals(b.get("user_id"))), (c, g) -> bargainOf(g, r.uid())), r.page(), 10));
        route("userConsultation", r -> {
            Map<String, Object> g = db().get("goods", "id", r.s("goods_id"));
            Map<String, Object> c = db().add("consult", m("goods_id", g.get("id"), "user_id", r.uid(), "seller_id", g.get("seller_id"), "buyer_consultation", r.s("buyer_consultation"), "seller_response", ""));
            db().notify(text(g.get("seller_id")), "买家咨询", r.s("buyer_consultation"), "consultDetail?consultation_id=" + c.get("id") + "&goods_id=" + g.get("id") + "&is_buy=0");
            return true;
        });
        route("userConsultationReply", r -> {
            Map<String, Object> c = db().get("consult", "id", r.s("consultation_id"));
            if (!r.uid().equals(c.get("seller_id"))) throw new Fail("1001", "无权回复");
            c.put("seller_response", r.s("seller_response")); c.put("reply_at", now());
            db().notify(text(c.get("user_id")), "卖家回复", r.s("seller_response"), "consultDetail?consultation_id=" + c.get("id") + "&goods_id=" + c.get("goods_id") + "&is_buy=1");
            return true;
        });
        route("consultationList", r -> {
            Map<String, Object> g = db().get("goods", "id", r.s("goods_id"));
            String cid = r.s("consultation_id");
            Map<String, Object> seller = db().find("user", "id", g.get("seller_id"));
            return m("goodsInfo", goodsInfo(g), "list", db().where("consult", c -> g.get("id").equals(c.get("goods_id")) && (cid.isEmpty() || cid.equals(c.get("id")))).stream().map(c -> {
                Map<String, Object> u = asMap(db().find("user", "id", c.get("user_id")));
                return m("updated_at", c.getOrDefault("reply_at", c.get("created_at")), "buyer_consultation", c.get("buyer_consultation"), "user_nickname", u.get("nickname"), "user_avatar", text(u.get("avatar")),
                        "seller_response", c.get("seller_response"), "seller_nickname", asMap(seller).get("nickname"), "seller_avatar", text(asMap(seller).get("avatar")));
            }).collect(Collectors.toList()));
        });
        open("goodsInitialWaiter", r -> waiter(r.s("game_id")));
        route("setUserGamePool", Routes::log);

        // ---- bargain ----
        route("submitBargain", r -> {
            Map<String, Object> g = db().get("goods", "id", r.s("goods_id"));
            if (r.uid().equals(g.get("seller_id"))) throw new Fail("1001", "不能对自己的商品砍价");
            BigDecimal price = num(r.s("price"));
            if (price.signum() <= 0 || price.compareTo(num(g.get("price"))) >= 0) throw new Fail("1001", "砍价金额需低于售价");
            db().add("bargain", m("goods_id", g.get("id"), "user_id", r.uid(), "seller_id", g.get("seller_id"), "price", money(price), "status", 0, "placeStatus", 0));
            db().notify(text(g.get("seller_id")), "收到砍价", "您的商品" + g.get("goods_sn") + "收到砍价￥" + money(price));
            return null;
        });
        route("dealBargain", r -> dealBargain(r, r.s("price")));
        route("dealBargainNew", r -> dealBargain(r, r.s("price")));
        route("userBargainList", r -> bargains(r, "seller_id"));
        route("buyerBargainList", r -> bargains(r, "user_id"));
        route("deleteBargain", r -> { db().t("bargain").removeIf(b -> r.s("bargain_id").equals(b.get("id")) && (r.uid().equals(b.get("user_id")) || r.uid().equals(b.get("seller_id")))); return "ok"; });
        route("userBargainLogList", r -> db().where("bargain", b -> r.s("goods_id").equals(b.get("goods_id"))).stream()
                .map(b -> m("id", num(b.get("id")).intValue(), "user_id", num(b.get("user_id")).intValue(), "seller_id", num(b.get("seller_id")).intValue(), "goods_id", num(b.get("goods_id")).intValue(),
                        "price", b.get("price"), "created_at", b.get("created_at"), "placeStatus", b.get("status"))).collect(Collectors.toList()));

        Routes2.install();
        alias("getMenuList", "goodsList");
        alias("getBusinessRules", "getConfig");
        alias("getDialogContent", "getConfig");
    }

    /** Endpoints that only record what was posted (activation, error reports, wishes, pushes). */
    static Object log(Req r) { db().add("log", m("path", r.path, "user_id", r.user == null ? "" : r.user.get("id"), "params", new LinkedHashMap<>(r.p))); return null; }

    // ---- account helpers ----
    static void checkCode(String mobile, String code) {
        String sent = db().codes.get(mobile);
        if (sent == null) throw new Fail("1001", "请先获取验证码");
        if (!sent.equals(code)) throw new Fail("1001", "验证码错误");
    }

    static Map<String, Object> login(String mobile, Req r) {
        Map<String, Object> u = db().find("user", "mobile", mobile);
        if (u == null) u = db().add("user", m("mobile", mobile, "nickname", "用户" + mobile.substring(mobile.length() - 4), "avatar", "", "is_certified", "0",
                "balance", "0.00", "frozen_balance", "0.00", "is_face", 0, "is_submit_goods", 1, "reg_channel_code", r.s("reg_channel_code")));
        db().tokens.values().removeIf(u.get("id")::equals);
        String token = UUID.randomUUID().toString().replace("-", ""), im = "im-" + UUID.randomUUID();
        db().tokens.put(token, text(u.get("id")));
        u.put("current_token", token);
        u.put("rongcloud_token", im);
        io.rong.imlib.ImTokens.register(im, text(u.get("id")));
        return user(u);
    }

    static Map<String, Object> user(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.keySet().removeAll(List.of("idCardNo", "realName", "id_card_img", "juvenile", "push_id", "qq", "weChat", "contact_mobile"));
        return v;
    }

    // ---- catalogue helpers ----
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> games() {
        List<Map<String, Object>> all = (List<Map<String, Object>>) (List<?>) asList(db().seed("games"));
        for (Map<String, Object> g : all) if (g.containsKey("like"))
            all.stream().filter(o -> text(o.get("id")).equals(text(g.get("like")))).findFirst().ifPresent(o -> o.forEach((k, v) -> { if (!g.containsKey(k)) g.put(k, v); }));
        return all;
    }

    static Map<String, Object> game(Object id) {
        return games().stream().filter(g -> text(g.get("id")).equals(text(id))).findFirst().orElseThrow(() -> new Fail("1001", "游戏不存在"));
    }

    static String gameId(Req r) { return r.s(r.p.containsKey("game_id") ? "game_id" : "gameId"); }

    static Map<String, Object> gameItem(Map<String, Object> g) {
        return m("id", text(g.get("id")), "name", g.get("name"), "icon", g.get("icon"), "is_tencent", g.get("is_tencent"), "is_retrieve", g.get("is_retrieve"));
    }

    static List<Object> indexGames() {
        return games().stream().map(g -> m("id", text(g.get("id")), "name", g.get("name"), "icon", g.get("icon"), "color", "#FFFFFF", "isSelect", false)).collect(Collectors.toList());
    }

    static List<Object> quick(Map<String, Object> g) {
        return asList(g.get("quickFilter")).stream().map(q -> m("id", asMap(q).get("id"), "value", asMap(q).get("value"), "game_id", g.get("id"))).collect(Collectors.toList());
    }

    static String areaName(Object gameId, Object regionId, Object serverId) {
        for (Object o : asList(game(gameId).get("regions"))) {
            Map<String, Object> reg = asMap(o);
            if (!text(reg.get("id")).equals(text(regionId))) continue;
            for (Object s : asList(reg.get("server"))) if (text(asMap(s).get("id")).equals(text(serverId))) return reg.get("name") + "/" + asMap(s).get("name");
            return text(reg.get("name"));
        }
        return "";
    }

    static String waiter(String gameId) {
        List<Object> ws = asList(db().seed("waiters"));
        return text(asMap(ws.get(Math.abs(gameId.hashCode()) % ws.size())).get("id"));
    }

    // ---- goods helpers ----
    static List<Map<String, Object>> onSale(Req r) { List<Map<String, Object>> all = db().where("goods", g -> "1".equals(g.get("status"))); all.forEach(Routes2::perform); return all; }

    static Set<String> valueIds(Map<String, Object> g) {
        Set<String> s = new HashSet<>();
        for (Object it : asList(g.get("itemList"))) for (Object v : vals(it)) s.add(text(asMap(v).get("item_value_id")));
        return s;
    }

    /** A goods-kind tab (screen_id): the seed's screen of the goods' game names the price band it lists. */
    static boolean inScreen(Map<String, Object> g, String id) {
        Map<String, Object> s = asList(game(g.get("game_id")).get("screenList")).stream().map(Db::asMap).filter(x -> id.equals(text(x.get("id")))).findFirst().orElse(null);
        if (s == null) return false;
        BigDecimal price = num(g.get("price")), max = num(s.get("max_price"));
        return price.compareTo(num(s.get("mini_price"))) >= 0 && (max.signum() == 0 || price.compareTo(max) <= 0);
    }

    /** DiscountActivity's zones (activity_type): 1 降价, 2 折扣 and 3 性价比 list the goods that Routes2.decorate / perform marked is_reduction / is_discount / is_performance. */
    static boolean inZone(Map<String, Object> g, int type) {
        return num(g.get(type == 1 ? "is_reduction" : type == 2 ? "is_discount" : "is_performance")).intValue() == 1;
    }

    /** The chosen values of one posted item ({game_item_id, valueList:[{item_value_id, value}]}). */
    static List<Object> vals(Object item) { return asList(asMap(item).getOrDefault("valueList", asMap(item).get("list"))); }

    /** What buyers see of a goods: everything but the account's login data. */
    static Map<String, Object> goodsView(Map<String, Object> g) {
        Map<String, Object> v = new LinkedHashMap<>(g);
        v.keySet().removeAll(List.of("game_account", "game_password", "game_password_confirm", "mobile", "qq", "weChat", "WeChat"));
        v.put("is_collect", 0);
        v.putAll(presence(g.get("seller_id")));
        return v;
    }

    /** online_status / offline_hour of a user from its last signed-in request (seen_at, StubServer.handle): online if seen within the hour. */
    static Map<String, Object> presence(Object userId) {
        long hours = (System.currentTimeMillis() - num(asMap(db().find("user", "id", userId)).get("seen_at")).longValue()) / 3_600_000;
        return m("online_status", hours < 1 ? 1 : 0, "offline_hour", hours);
    }

    static Map<String, Object> seller(Object id) {
        Map<String, Object> u = asMap(db().find("user", "id", id));
        return m("avatar", text(u.get("avatar")), "nickname", text(u.get("nickname")), "is_certified", num(u.get("is_certified")).intValue(), "is_face", num(u.get("is_face")).intValue());
    }

    static Map<String, Object> goodsInfo(Map<String, Object> g) { return m("seller", seller(g.get("seller_id")), "goods_service_assurance", g.get("goods_service_assurance"), "goods_title", g.get("goods_title")); }

    static List<Map<String, Object>> collects(Req r) { return db().where("collect", c -> r.uid().equals(c.get("user_id"))); }

    /** Goods behind rows (collects, browse records, bargains) as ReducePriceBuy-like items with the buyer's bargain. */
    static List<Object> goodsOf(List<Map<String, Object>> refs, java.util.function.BiFunction<Map<String, Object>, Map<String, Object>, Map<String, Object>> bargain) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ref : refs) {
            Map<String, Object> g = db().find("goods", "id", ref.get("goods_id"));
            if (g == null) continue;
            Map<String, Object> v = goodsView(g), b = bargain.apply(ref, g);
            v.put("bargainInfo", b == null ? m("id", "", "price", "") : bargainInfo(b));
            v.put("status", num(g.get("status")).intValue());
            out.add(v);
        }
        return out;
    }

    // ---- bargain helpers ----
    static Map<String, Object> bargainOf(Map<String, Object> g, String buyer) {
        return db().t("bargain").stream().filter(b -> g.get("id").equals(b.get("goods_id")) && buyer.equals(b.get("user_id"))).findFirst().orElse(null);
    }

    static Map<String, Object> bargainInfo(Map<String, Object> b) {
        return m("id", b.get("id"), "price", b.get("price"), "usable_price", b.get("price"), "status", b.get("status"), "created_at", b.get("created_at"),
                "expire_time", num(b.get("expire_time")).longValue(), "currentTime", System.currentTimeMillis() / 1000);
    }

    static Object dealBargain(Req r, String price) {
        Map<String, Object> b = db().get("bargain", "id", r.s("bargain_id"));
        if (!r.uid().equals(b.get("seller_id"))) throw new Fail("1001", "无权处理");
        b.put("status", r.i("status"));
        b.put("expire_time", r.i("status") == 1 ? System.currentTimeMillis() / 1000 + 86400 : 0);
        if (!price.isEmpty()) b.put("price", money(num(price)));
        db().notify(text(b.get("user_id")), "砍价结果", r.i("status") == 1 ? "卖家同意了您的砍价￥" + b.get("price") : "卖家拒绝了您的砍价");
        return r.i("status") == 1 ? "已同意" : "已拒绝";
    }

    static Object bargains(Req r, String who) {
        int status = r.p.containsKey("status") ? r.i("status") : -1;
        List<Map<String, Object>> mine = db().where("bargain", b -> r.uid().equals(b.get(who)) && (status < 0 || status == num(b.get("status")).intValue()));
        return Db.page(goodsOf(mine, (b, g) -> b), r.page(), 10);
    }
}
