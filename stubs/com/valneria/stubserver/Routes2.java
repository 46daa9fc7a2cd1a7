// Stand-in for the app's backend (see StubServer): publish, orders/pay, estimate, retrieve, wallet, real name, notices, IM groups.
package com.valneria.stubserver;

import java.math.BigDecimal;
import java.util.*;
import java.util.stream.Collectors;

import static com.valneria.stubserver.Db.*;
import static com.valneria.stubserver.Routes.*;
import static com.valneria.stubserver.StubServer.*;

final class Routes2 {
    static final Map<String, String> ORDER_DESC = Map.of("0", "待付款", "1", "待验号", "2", "验号中", "3", "换绑中", "4", "已完成", "5", "已关闭", "6", "退款中");
    /** im/pushMessage's trade buttons, by button and the group step (GroupChatActivity's cards, 1–8) each moves from: the new step, its desc and the order's status. */
    static final Map<String, List<Object>> STEPS = Map.of("check1", List.of(2, "验号中", "2"), "buyVerification2", List.of(3, "验号中", "2"),
            "changingBinding3", List.of(4, "换绑中", "2"), "buyChangingBinding4", List.of(5, "换绑中", "2"), "agreementEve5", List.of(6, "协议签订中", "3"),
            "agreementEve6", List.of(7, "协议签订中", "3"), "selleCancelRefund7", List.of(8, "交易完成", "4"));
    static final Map<Object, String> SIGNED = Map.of(7, "买家已完成签订协议，请卖家签订协议", 8, "协议双方签订完成，交易完成");
    static final Map<String, String> GOODS_DESC = Map.of("-1", "审核失败", "0", "审核中", "1", "出售中", "2", "已下架", "3", "交易中", "4", "已出售");

    static void install() {
        // ---- publish / my goods ----
        open("getAddGoodsInfo", r -> game(r.s("game_id")).get("addGoods"));
        open("getAddRetrieveInfo", r -> game(r.s("game_id")).get("addGoods"));
        route("submitGoods", r -> {
            String me = r.uid(), id = r.s("goods_id");
            Map<String, Object> g = id.isEmpty() || id.equals("0") ? null : db().get("goods", "id", id);
            if (g != null && !me.equals(g.get("seller_id"))) throw new Fail("1001", "无权编辑该商品");
            String account = r.s("game_account");
            if (!account.isEmpty() && !db().where("retrieve", x -> account.equals(x.get("account")) && text(x.get("game_id")).equals(r.s("game_id")) && !"3".equals(text(x.get("status")))
                    && (id.isEmpty() || !id.equals(text(x.get("goods_id"))))).isEmpty())   // the goods' own recycle order (goodsToRetrieve) does not count
                throw new Fail("7004", "该账号已在回收中");
            if (g == null) g = db().add("goods", m("seller_id", me, "goods_sn", "G" + (db().seq + 1), "hot", 0, "exposure_num", 0, "dust_num", 0, "is_retrieve", num(game(r.s("game_id")).get("is_retrieve")).intValue()));
            for (Map.Entry<String, Object> e : r.p.entrySet()) if (!e.getKey().equals("goods_id") && e.getValue() != null && !"".equals(e.getValue())) g.put(e.getKey(), e.getValue());
            g.put("status", "1");
            g.put("shelf_at", now());
            r.me().put("is_submit_goods", 1);
            decorate(g);
            r.me().put("contact_mobile", r.s("mobile")); r.me().put("qq", r.s("qq")); r.me().put("weChat", r.s(r.p.containsKey("weChat") ? "weChat" : "WeChat"));
            return m("goods_id", g.get("id"));
        });
        route("getEditGoodsInfo", r -> editInfo(mine(r, r.s("goods_id"))));
        route("userPublishList", r -> Db.page(db().where("goods", g -> r.uid().equals(g.get("seller_id")) && (r.s("status").isEmpty() || r.s("status").equals(g.get("status")))
                && (r.s("goods_sn").isEmpty() || text(g.get("goods_sn")).contains(r.s("goods_sn")))).stream().map(Routes2::issue).collect(Collectors.toList()), r.page(), 10));
        route("modifyGoodsPrice", r -> {
            Map<String, Object> g = mine(r, r.s("goods_id"));
            BigDecimal old = num(g.get("price")), price = num(r.s("price"));
            g.putAll(price.compareTo(old) < 0 ? m("is_reduction", 1, "reduction_value", money(old.subtract(price)), "reduction_price_date", now().substring(0, 10)) : m("is_reduction", 0, "reduction_value", "", "reduction_price_date", ""));
            g.put("price", money(price)); decorate(g); return null;
        });
        route("setGoodsStatus", r -> {
            Map<String, Object> g = mine(r, r.s("goods_id"));
            if (!List.of("1", "2").contains(text(g.get("status")))) throw new Fail("1001", "当前状态不可操作");
            g.put("status", r.s("status"));
            return null;
        });
        route("dustGoods", r -> { Map<String, Object> g = mine(r, r.s("goods_id")); g.put("dust_num", num(g.get("dust_num")).intValue() + 1); g.put("dust_at", now()); return null; });
        route("deleteUserGoods", r -> {
            Map<String, Object> g = mine(r, r.s("goods_id"));
            if ("3".equals(g.get("status"))) throw new Fail("1001", "交易中的商品不能删除");
            db().t("goods").remove(g);
            return null;
        });
        route("batchDownUserGoods", r -> { db().where("goods", g -> r.uid().equals(g.get("seller_id")) && "1".equals(g.get("status"))).forEach(g -> g.put("status", "2")); return null; });
        route("batchUpUserGoods", r -> { db().where("goods", g -> r.uid().equals(g.get("seller_id")) && "2".equals(g.get("status"))).forEach(g -> g.put("status", "1")); return null; });
        open("getGuidePrice", r -> m("price", money(valuation(r.s("foundationList"), r.s("moduleList"), r.s("game_id"))), "title", "参考价格"));
        route("spider/getWzQrCodeUrl", r -> qrCode(r));
        route("spider/getHpQrCodeUrl", r -> qrCode(r));
        route("spider/submitWzQrcode", r -> roleData(r, r.s("goods_id"), r.s("openid")));
        route("spider/submitHpQrcode", r -> roleData(r, r.s("goods_id"), r.s("openid")));
        route("spider/getRoleDatByWzId", r -> roleData(r, r.s("goods_id"), r.s("wzydId")));
        route("getWzYdRoleList", r -> List.of());
        route("spider/getWzryGuhaoItem", r -> estimateForm(r.s("game_id")));
        route("spider/getHpjyGuhaoItem", r -> estimateForm(r.s("game_id")));

        // ---- real name ----
        route("idCardVerify", r -> {
            if (!r.s("idCardNo").matches("\\d{17}[\\dXx]") || r.s("realName").isBlank()) throw new Fail("1001", "身份信息不正确");
            if ("1".equals(r.me().get("is_certified")) && r.i("update_card") != 1) throw new Fail("1001", "已实名认证");
            if (r.i("update_card") == 1 && now().substring(0, 7).equals(r.me().get("card_changed"))) throw new Fail("1001", "实名信息每个月只能修改一次");
            if (r.i("update_card") == 1) r.me().put("card_changed", now().substring(0, 7));   // the month of the last change
            r.me().put("realName", r.s("realName")); r.me().put("idCardNo", r.s("idCardNo")); r.me().put("is_certified", "1");
            return null;
        });
        route("getIdCardStatus", r -> r.me().containsKey("id_card_status") ? r.me().get("id_card_status")
                : r.me().containsKey("id_card_img") ? 0 : "1".equals(r.me().get("is_certified")) ? 1 : 3);
        route("getUserIDCardInfo", r -> {
            String no = text(r.me().get("idCardNo"));
            return m("realName", text(r.me().get("realName")), "identityCardNumber", no.length() > 8 ? no.substring(0, 4) + "**********" + no.substring(no.length() - 4) : no,
                    "is_can_update_card", now().substring(0, 7).equals(r.me().get("card_changed")) ? 0 : 1, "apply_reason", "");
        });
        route("psnAuthUrl", r -> m("url", m("authShortUrl", base + "/h5/psnAuth?account=" + r.s("psnAccount"))));
        route("submitIdCardImg", r -> { r.me().put("id_card_img", new LinkedHashMap<>(r.p)); return null; });
        route("userRevampApp", r -> { r.me().put("juvenile", m("real_name", r.s("real_name"), "identity_card_number", r.s("identity_card_number"), "img", r.s("img"))); return null; });

        // ---- orders / pay ----
        route("payInfo", r -> {
            Map<String, Object> v = goodsView(db().get("goods", "id", r.s("goods_id")));
            Map<String, Object> b = bargainOf(v, r.uid());
            v.put("name", v.get("goods_title")); v.put("seller", seller(v.get("seller_id")));
            v.put("collectUserArr", db().where("collect", c -> v.get("id").equals(c.get("goods_id"))).stream().map(c -> c.get("user_id")).collect(Collectors.toList()));
            v.put("bargainInfo", b == null ? null : bargainInfo(b));
            return v;
        });
        open("protectionList", r -> {
            BigDecimal price = !r.s("order_no").isEmpty() ? num(db().order(r.s("order_no")).get("goods_price")) : priceFor(db().get("goods", "id", r.s("goods_id")), r);
            return asList(db().seed("protections")).stream().map(p -> { Map<String, Object> x = asMap(p);
                x.put("amount", money(price.multiply(num(x.get("rate"))))); return x; }).collect(Collectors.toList());
        });
        route("createGoodsOrder", r -> {
            Map<String, Object> g = db().get("goods", "id", r.s("goods_id"));
            if (!"1".equals(g.get("status"))) throw new Fail("1001", "商品已下架或已售出");
            if (r.uid().equals(g.get("seller_id"))) throw new Fail("1001", "不能购买自己的商品");
            BigDecimal price = priceFor(g, r);
            Map<String, Object> o = db().add("order", m("order_no", "O" + System.currentTimeMillis() + (++db().seq), "buyer_id", r.uid(), "seller_id", g.get("seller_id"),
                    "goods_id", g.get("id"), "goods_sn", g.get("goods_sn"), "title", g.get("goods_title"), "goods_img", g.get("img"), "img", g.get("img"), "icon", g.get("icon"),
                    "game_id", g.get("game_id"), "game_name", g.get("game_name"), "game_area_service", g.get("game_area_service"), "goods_desc_simple", g.get("goods_desc_simple"),
                    "goodsListItemKeyword", g.get("goodsListItemKeyword"), "goods_service_assurance", g.get("goods_service_assurance"), "goods_price", money(price),
                    "retrieve_id", "0", "is_retrieve", "0", "shelf_at", g.get("shelf_at"), "waiter_id", r.s("waiter_sales_id").isEmpty() ? waiter(text(g.get("game_id"))) : r.s("waiter_sales_id"),
                    "consultation_id", r.s("consultation_id"), "online_status", r.s("online_status"), "offline_hour", r.s("offline_hour"), "protection_refund_time", r.i("protection_refund_time"),
                    "group_id", "", "group_status", 0, "group_status_desc", "", "surcharge", 0, "wait_pay_num", 0, "is_seller_reply", 0, "pay_at", "", "is_protection_refund", 0, "pay_type", r.s("pay_type")));
            protect(o, r.s("is_protection_type"));
            db().setOrderStatus(o, "0");
            return payInfo(o.get("order_no"), o.get("pay_amount"), r.s("pay_type"));
        });
        route("pay", r -> {
            Map<String, Object> o = buyerOrder(r);
            if (!"0".equals(o.get("order_status"))) throw new Fail("1001", "订单状态已变更");
            if (!r.s("is_protection_type").isEmpty()) protect(o, r.s("is_protection_type"));
            o.put("wait_pay_num", num(o.get("wait_pay_num")).intValue() + 1); o.put("pay_type", r.s("pay_type"));
            return payInfo(o.get("order_no"), o.get("pay_amount"), r.s("pay_type"));
        });
        route("orderStatus", r -> {
            Map<String, Object> o = db().order(r.s("order_no"));
            boolean paid = !"0".equals(o.get("order_status"));
            return m("status", paid ? "1" : "0", "status_desc", paid ? "支付成功" : "未支付");
        });
        route("orderDetail", r -> orderView(party(r, db().order(r.s("order_no")))));
        route("userBuyList", r -> orders(r, "buyer_id"));
        route("userSellList", r -> orders(r, "seller_id"));
        route("operation", r -> {
            Map<String, Object> o = party(r, db().order(r.s("order_no")));
            String st = text(o.get("order_status"));
            switch (r.s("action")) {
                case "cancel" -> { if (!st.equals("0")) throw new Fail("1001", "订单已支付，请申请退款"); db().setOrderStatus(o, "5"); }
                case "cancelRefund" -> { if (o.remove("refund") == null) throw new Fail("1001", "没有退款申请"); db().setOrderStatus(o, text(o.remove("status_before_refund"))); }
                case "confirm", "finish" -> { if (st.equals("0") || st.equals("5")) throw new Fail("1001", "订单状态不可确认"); db().setOrderStatus(o, "4"); }
                default -> throw new Fail("1001", "不支持的操作");
            }
            return null;
        });
        route("orderEdit", r -> { party(r, db().order(r.s("order_no"))).put("is_protection_refund", r.i("is_protection_refund")); return null; });
        route("refundApply", r -> refund(r, m("refund_type", r.i("refund_type"), "refund_desc", r.s("refund_desc"))));
        route("refundTreasurer", r -> refund(r, m("refund_reason", r.s("refund_reason"), "refund_reason_id", r.i("refund_reason_id"))));
        route("createSupplementOrder", r -> {
            Map<String, Object> o = buyerOrder(r);
            Map<String, Object> p = asList(db().seed("protections")).stream().map(Db::asMap).filter(x -> r.s("type").equals(text(x.get("type")))).findFirst().orElseThrow(() -> new Fail("1001", "保障类型不存在"));
            return pay(r, "supplement", o, num(o.get("goods_price")).multiply(num(p.get("rate"))), m("type", r.s("type")));
        });
        route("createSurchargeOrder", r -> {
            Map<String, Object> o = party(r, db().order(r.s("order_no")));
            return pay(r, "surcharge", o, num(r.s("amount")), m("surcharge_kind", r.s("kind"), "remark", r.s("remark"), "msg_uid", r.s("msg_uid")));
        });
        route("surchargeOrderStatus", r -> {
            Map<String, Object> p = db().t("pay").stream().filter(x -> r.s("order_no").equals(x.get("pay_no")) || (r.s("order_no").equals(x.get("order_no")) && r.s("msg_uid").equals(x.get("msg_uid"))))
                    .findFirst().orElseThrow(() -> new Fail("1001", "订单不存在"));
            return m("status", text(p.get("status")), "status_desc", "1".equals(p.get("status")) ? "支付成功" : "未支付", "orderSurcharge", surcharge(p), "surcharge_log", surchargeLog(text(p.get("order_no"))));
        });
        route("surchargeLogList", r -> {
            party(r, db().order(r.s("order_no")));
            Map<String, Object> p = db().t("pay").stream().filter(x -> "surcharge".equals(x.get("kind")) && r.s("order_no").equals(x.get("order_no"))).findFirst().orElse(null);
            return m("orderSurcharge", p == null ? null : surcharge(p), "surcharge_log", surchargeLog(r.s("order_no")));
        });
        route("violationList", r -> Db.page(db().where("violation", v -> r.uid().equals(v.get("user_id"))), r.page(), r.size(10)));
        route("violationPay", r -> { Map<String, Object> v = db().get("violation", "id", r.s("id")); return pay(r, "violation", m("order_no", v.get("order_no")), num(v.get("amount")), m("ref", v.get("id"))); });

        // ---- estimate ----
        open("foundationList", r -> estimateForm(r.s("game_id")));
        route("estimateSubmit", r -> {
            BigDecimal price = valuation(r.s("foundationList"), r.s("moduleList"), r.s("game_id"));
            Map<String, Object> g = game(r.s("game_id"));
            Map<String, Object> e = r.s("estimate_id").isEmpty() || r.s("estimate_id").equals("0") ? null : db().find("estimate", "id", r.s("estimate_id"));
            if (e == null) e = db().add("estimate", m("user_id", r.uid()));
            e.putAll(m("game_id", r.s("game_id"), "game_name", g.get("name"), "icon", g.get("icon"), "type", r.s("type"), "game_region_id", r.s("game_region_id"),
                    "game_server_id", r.s("game_server_id"), "game_area_service", areaName(r.s("game_id"), r.s("game_region_id"), r.s("game_server_id")),
                    "foundationList", r.s("foundationList"), "moduleList", r.s("moduleList"), "valuation_price", money(price), "price", money(price)));
            return m("estimate_id", e.get("id"));
        });
        route("estimateSubmitList", r -> Db.page(db().where("estimate", e -> r.uid().equals(e.get("user_id"))), r.page(), r.size(10)));
        route("estimateSubmitDetail", r -> own(r, "estimate", "id"));
        route("estimateEdit", r -> { own(r, "estimate", "id").put("evaluate", r.s("evaluate")); return null; });
        route("vest/submitEvaluate", r -> {
            Map<String, Object> g = db().find("goods", "id", r.s("goods_id"));
            BigDecimal price = g == null ? BigDecimal.ZERO : num(g.get("price"));
            Map<String, Object> e = db().add("evaluate", m("user_id", r.uid(), "params", r.p, "valuation_price", money(price)));
            return m("evaluate_id", e.get("id"), "valuation_price", e.get("valuation_price"));
        });
        route("getEditEstimateGoodsInfo", r -> {
            Map<String, Object> e = own(r, "estimate", "id");
            Map<String, Object> v = editInfo(m("id", 0, "game_id", e.get("game_id"), "game_region_id", e.get("game_region_id"), "game_server_id", e.get("game_server_id"), "price", e.get("price")));
            v.put("reportId", e.get("id"));
            return v;
        });
        route("wantEstimate", Routes::log);

        // ---- retrieve (recycle) ----
        route("submitRetrieve", r -> {
            String account = r.s("account"), gid = r.s("game_id");
            if (!account.isEmpty() && !db().where("goods", g -> account.equals(g.get("game_account")) && gid.equals(text(g.get("game_id"))) && List.of("0", "1", "2", "3").contains(text(g.get("status")))).isEmpty())
                throw new Fail("7005", "该账号已在出售中");
            Map<String, Object> x = db().add("retrieve", newRetrieve(r, gid, r.s("game_region_id"), r.s("game_server_id"), account, asList(r.p.get("img_list")), asList(r.p.get("itemList")), r.s("certification_img")));
            return m("retrieve_id", x.get("id"), "num", merchants(gid).size(), "code", 0);
        });
        route("deleteRetrieve", r -> db().t("retrieve").removeIf(x -> r.s("retrieve_id").equals(x.get("id")) && r.uid().equals(x.get("user_id"))));
        open("userRetrieveList", r -> merchants(r.s("game_id")));
        open("userRetrieveDetail", r -> asList(db().seed("merchants")).stream().map(Db::asMap).filter(x -> r.s("user_id").equals(text(x.get("user_id")))).findFirst().orElseThrow(() -> new Fail("1001", "回收商不存在")));
        route("retrieveList", r -> Db.page(db().where("retrieve", x -> r.uid().equals(x.get("user_id"))).stream().map(Routes2::myRetry).collect(Collectors.toList()), r.page(), 10));
        route("userRetrieveGodsList", r -> Db.page(db().where("retrieve", x -> r.uid().equals(x.get("user_id"))).stream().map(Routes2::myRetry).collect(Collectors.toList()), r.page(), 10));
        open("rapidRetrieveList", r -> m("list", merchants(r.s("game_id")), "num", merchants(r.s("game_id")).size()));
        route("retrieveDetail", r -> {
            Map<String, Object> x = own(r, "retrieve", "retrieve_id");
            Map<String, Object> u = r.me();
            List<Object> offers = new ArrayList<>();
            for (Object mo : merchants(text(x.get("game_id")))) { Map<String, Object> mm = asMap(mo);
                offers.add(m("id", mm.get("user_id"), "group_id", retrieveGroup(x, mm.get("user_id")).get("id"), "nickname", mm.get("nickname"), "online_status", 1, "pay_amount", null,
                        "status", 0, "status_str", "待报价", "avatar", mm.get("img"), "user_id", mm.get("user_id"))); }
            return m("game_area_service", x.get("game_area_service"), "game_name", x.get("game_name"), "img_list", x.get("img_list"), "retrieve_item_list", x.get("retrieveItem"),
                    "retrieve_list", offers, "status", x.get("status"), "status_str", x.get("status_str"), "user_avatar", text(u.get("avatar")), "user_nickname", u.get("nickname"),
                    "pay_amount", null, "certification_img", x.get("certification_img"), "goods_id", x.get("goods_id"), "game_is_open", 1, "retrieve_status", x.get("status"), "account", x.get("account"));
        });
        route("retrieveToGoods", r -> {
            Map<String, Object> x = own(r, "retrieve", "retrieve_id");
            Map<String, Object> v = editInfo(m("id", 0, "game_id", x.get("game_id"), "game_region_id", x.get("game_region_id"), "game_server_id", x.get("game_server_id"),
                    "game_account", x.get("account"), "img_list", x.get("img_list"), "itemList", x.get("itemList")));
            v.put("retrieve_id", x.get("id"));
            return v;
        });
        route("goodsToRetrieve", r -> {
            Map<String, Object> g = mine(r, r.s("goods_id"));
            Map<String, Object> x = db().add("retrieve", newRetrieve(r, text(g.get("game_id")), g.get("game_region_id"), g.get("game_server_id"), text(g.get("game_account")),
                    asList(g.get("imgList")), asList(g.get("itemList")), ""));
            x.put("goods_id", g.get("id")); x.put("is_push_card", r.i("is_push_card"));
            g.put("retrieve_id", x.get("id")); g.put("is_retrieve", 1);
            return m("num", merchants(text(g.get("game_id"))).size(), "retrieve_id", x.get("id"));
        });
        route("wantRetrieveGame", Routes::log);
        route("im/createImGroupRetrieve", r -> {
            Map<String, Object> gr = retrieveGroup(own(r, "retrieve", "retrieve_id"), r.s("user_id"));
            return m("id", gr.get("id"), "img", gr.get("img"), "title", gr.get("title"));
        });
        route("im/groupRetrieveDetail", r -> {
            Map<String, Object> gr = db().get("group", "id", r.s("group_id"));
            Map<String, Object> x = db().get("retrieve", "id", gr.get("retrieve_id"));
            Map<String, Object> u = db().find("user", "id", gr.get("seller_id"));
            Map<String, Object> mm = asList(db().seed("merchants")).stream().map(Db::asMap).filter(y -> text(gr.get("user_id")).equals(text(y.get("user_id")))).findFirst().orElse(m());
            return m("game_id", text(x.get("game_id")), "game_name", x.get("game_name"), "game_icon", x.get("icon"), "order_no", text(gr.get("order_no")), "retrieve_id", x.get("id"),
                    "user", m("id", gr.get("user_id"), "nickname", text(mm.get("nickname")), "avatar", text(mm.get("img"))),
                    "seller", m("id", gr.get("seller_id"), "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : text(u.get("avatar"))),
                    "title", gr.get("title"), "group_is_deleted", 0, "group_is_close", 0, "img", text(gr.get("img")), "status", x.get("status"));
        });
        route("im/retrieveOrderRefund", Routes::log);

        // ---- wallet ----
        route("withdrawApply", r -> {
            BigDecimal amount = num(r.s("amount")), balance = num(r.me().get("balance"));
            if (amount.signum() <= 0 || amount.compareTo(balance) > 0) throw new Fail("1001", "提现金额超出可用余额");
            if (r.s("alipay_account").isBlank()) throw new Fail("1001", "请填写支付宝账号");
            r.me().put("balance", money(balance.subtract(amount)));
            r.me().put("frozen_balance", money(num(r.me().get("frozen_balance")).add(amount)));   // frozen while the withdrawal is pending
            db().add("finance", m("user_id", r.uid(), "order_no", "W" + (db().seq + 1), "mobile", r.me().get("mobile"), "order_type", "2", "out", "2", "order_type_desc", "提现", "subject", "余额提现",
                    "amount", money(amount), "pay_type", "alipay", "status", "0", "status_desc", "处理中", "withdraw_status", "0", "withdraw_status_desc", "审核中", "withdraw_note", r.s("alipay_account"), "is_order", 0));
            return null;
        });
        route("withdrawList", r -> Db.page(db().where("finance", f -> r.uid().equals(f.get("user_id")) && "2".equals(f.get("order_type"))), r.page(), r.size(10)));
        // type: the list, 1 收益明细 (all rows) / 2 冻结详情 (rows still pending); out: the tab, 1 income / 2 expense
        route("financeList", r -> Db.page(db().where("finance", f -> r.uid().equals(f.get("user_id")) && (r.i("type") != 2 || "0".equals(text(f.get("status"))))
                && (r.i("out") == 0 || r.s("out").equals(text(f.get("out"))))), r.page(), r.size(10)));

        // ---- notices ----
        route("userMessage", r -> Db.page(db().where("message", x -> r.uid().equals(x.get("user_id"))), r.page(), 10));
        route("getUnreadMessCount", r -> m("bargainNum", db().where("bargain", b -> r.uid().equals(b.get("seller_id")) && num(b.get("status")).intValue() == 0).size(),
                "dustNum", db().where("goods", g -> r.uid().equals(g.get("seller_id")) && "1".equals(g.get("status")) && dustable(g) == 1).size(),
                "messageNum", db().where("message", x -> r.uid().equals(x.get("user_id")) && "0".equals(x.get("is_read"))).size()));
        route("setMessageRead", r -> { db().where("message", x -> r.uid().equals(x.get("user_id")) && r.s("message_id").equals(x.get("id"))).forEach(x -> x.put("is_read", "1")); return null; });
        route("setMessageAllRead", r -> { db().where("message", x -> r.uid().equals(x.get("user_id"))).forEach(x -> x.put("is_read", "1")); return null; });

        // ---- IM: waiters, groups ----
        open("im/getWaiter", r -> waiter(r.s("game_id")));
        route("im/shareSalesWaiter", r -> waiter(r.s("game_id") + r.s("type") + r.s("kind")));
        open("im/againShareSales", r -> waiter(r.s("game_id") + r.s("id") + r.s("type")));
        open("im/getServiceInfo", r -> waiterInfo(r.s("service_id")));
        open("im/getWaiterInfo", r -> waiterInfo(r.s("id")));
        route("im/chatDetail", r -> m("is_ai", "0", "is_receiving_order", "1", "type", "1", "waiter", waiterInfo(r.s("waiter_id")),
                "evaluate_user", db().find("evaluate_waiter", "to_waiter_id", r.s("waiter_id")) != null ? 1 : 0, "evaluate_waiter", 0));
        route("im/getTradeInfo", r -> m("from_user_id", r.s("from_user_id"), "to_user_id", r.s("to_user_id"),
                "buy_num", db().where("order", o -> r.s("from_user_id").equals(o.get("buyer_id")) && r.s("to_user_id").equals(o.get("seller_id"))).size(),
                "goods_num", db().where("goods", g -> r.s("to_user_id").equals(g.get("seller_id")) && "1".equals(g.get("status"))).size()));
        route("im/getSendGoodsNum", r -> m("number", String.valueOf(db().where("goods", g -> r.s("fromUserId").equals(g.get("seller_id")) && "1".equals(g.get("status"))).size())));
        route("im/chatPushMessage", r -> {   // waiterEvaluate: the waiter's evaluation card (CUS:EvaluateMsg; extras as the app's PeerMessageExtra) reaches the user
            if ("waiterEvaluate".equals(r.s("button"))) io.rong.imlib.ImTokens.deliverFrom(r.s("waiter_id"), r.uid(), io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "CUS:EvaluateMsg",
                    GSON.toJson(m("content", "", "extras", GSON.toJson(m("userInfo", m("fromUid", r.s("waiter_id"), "toUid", r.uid()), "evaluate_user_id", r.uid())))));
            return log(r);
        });
        route("im/urgeService", r -> "1");
        route("im/setUrgeService", r -> { log(r); return "已催促"; });
        route("evaluateWaiter", r -> { Map<String, Object> e = db().add("evaluate_waiter", new LinkedHashMap<>(r.p)); e.put("from_user_id", r.uid()); return null; });
        route("im/pushMessage", r -> {
            Map<String, Object> gr = db().get("group", "id", r.s(r.p.containsKey("groupID") ? "groupID" : "group_id"));
            if (!r.s("account").isEmpty()) gr.put("game_account", r.s("account"));
            if (!r.s("password").isEmpty()) gr.put("game_password", r.s("password"));
            if (!r.s("phone").isEmpty()) gr.put("new_phone", r.s("phone"));
            if (!r.s("img").isEmpty()) gr.put("rebind_img", r.s("img"));
            Map<String, Object> o = db().find("order", "order_no", gr.get("order_no"));
            List<Object> step = o == null ? null : STEPS.get(r.s("button") + num(o.get("group_status")).intValue());
            if (step != null) {
                db().setOrderStatus(o, (String) step.get(2));
                o.put("group_status", step.get(0)); o.put("group_status_desc", step.get(1));
                String said = SIGNED.get(step.get(0));   // the signing steps the server announces: a gray "trade" notice makes each open chat reload its step
                if (said != null) io.rong.imlib.ImTokens.deliverFrom(text(gr.get("waiter_id")), text(gr.get("id")), io.rong.imlib.model.Conversation.ConversationType.GROUP, "RC:InfoNtf",
                        GSON.toJson(m("message", said, "extra", GSON.toJson(m("userInfo", m("fromUid", text(gr.get("waiter_id"))),
                                "groupInfo", m("groupName", text(gr.get("title")), "groupAvatar", text(gr.get("img")), "trade", text(gr.get("order_no"))), "msgType", "trade")))));
            }
            if (o != null && "waiter_agree".equals(r.s("button"))) o.put("is_waiter_agree", 2);   // the stand-in's waiter checks the rebind at once (2: 核对完成)
            gr.put("last_button", r.s("button"));
            return "ok";
        });
        route("im/createImGroupWaiter", r -> {
            Map<String, Object> o = party(r, db().order(r.s("order_no")));
            if ("0".equals(o.get("order_status"))) throw new Fail("1001", "订单未支付");
            Map<String, Object> gr = db().find("group", "order_no", o.get("order_no"));
            if (gr == null) {
                gr = db().add("group", m("id", "g" + o.get("order_no"), "order_no", o.get("order_no"), "user_id", o.get("buyer_id"), "seller_id", o.get("seller_id"),
                        "waiter_id", o.get("waiter_id"), "title", o.get("title"), "img", o.get("goods_img")));
                o.put("group_id", gr.get("id"));
                io.rong.imlib.ImTokens.joinGroup(text(gr.get("id")), text(o.get("buyer_id")), text(o.get("seller_id")), text(o.get("waiter_id")));
            }
            return m("id", gr.get("id"), "img", text(gr.get("img")), "title", gr.get("title"));
        });
        route("im/groupDetail", r -> {
            Map<String, Object> gr = db().get("group", "id", r.s("group_id"));
            Map<String, Object> o = db().find("order", "order_no", gr.get("order_no"));
            if (o == null) o = m();
            Map<String, Object> v = m("order_no", text(gr.get("order_no")), "order_status", text(o.get("order_status")), "game_id", text(o.get("game_id")), "game_area_service", text(o.get("game_area_service")),
                    "title", gr.get("title"), "nick_title", gr.get("title"), "img", text(gr.get("img")), "user", member(gr.get("user_id")), "seller", member(gr.get("seller_id")),
                    "waiter", List.of(waiterInfo(text(gr.get("waiter_id")))), "waiter_sales_list", waiterInfo(text(gr.get("waiter_id"))), "status", num(o.get("order_status")).intValue(),
                    "is_protection", num(o.get("is_protection")).intValue(), "is_face_protection", 0, "is_recommend", 0,
                    "group_status", o.getOrDefault("group_status", 0), "group_is_close", "4".equals(o.get("order_status")) || "5".equals(o.get("order_status")) ? 1 : 0, "group_is_deleted", 0,
                    "remindBuyOnline", "1", "remindSellerOnline", "1");
            if (gr.get("user_url") != null) v.put("user_url", gr.get("user_url"));   // the e-sign link, only where the group has one
            return v;
        });
        route("im/getGroupStatus", r -> {
            Map<String, Object> gr = db().get("group", "id", r.s("group_id"));
            Map<String, Object> o = db().find("order", "order_no", gr.get("order_no"));
            boolean buyer = r.uid().equals(gr.get("user_id"));
            return m("id", gr.get("id"), "status", o == null ? 0 : o.get("group_status"), "group_status_desc", o == null ? "" : o.get("group_status_desc"),
                    "over_desc", o != null && "4".equals(o.get("order_status")) ? List.of("验号完成", "换绑完成", "协议签订完成", "交易已完成") : List.of(), "content", text(gr.get("last_button")),
                    "game_account", buyer ? text(gr.get("game_account")) : "", "game_password", buyer ? text(gr.get("game_password")) : "",
                    "is_waiter_agree", o == null ? 0 : num(o.get("is_waiter_agree")).intValue());
        });
        route("im/buttonCant", r -> { db().get("group", "id", r.s("group_id")); return m("remindBuyOnline", 1, "remindSellerOnline", 1); });
        route("im/getWaiterLeave", r -> { Map<String, Object> w = waiterInfo(r.s("waiter_id"));
            return m("id", w.get("id"), "status", w.get("status"), "content", "", "is_leave", 0); });
        open("im/getGroupWriting", r -> asMap(db().seed("groupWriting")));
        route("im/groupList", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String id : r.s("group_ids").split(",")) {
                Map<String, Object> gr = db().find("group", "id", id.trim());
                if (gr == null) continue;
                Map<String, Object> o = db().find("order", "order_no", gr.get("order_no"));
                out.put(id.trim(), m("order_no", text(gr.get("order_no")), "status", o == null ? 0 : num(o.get("order_status")).intValue(), "title", gr.get("title"), "nick_title", gr.get("title"),
                        "img", text(gr.get("img")), "created_at", gr.get("created_at"), "game_area_service", o == null ? "" : o.get("game_area_service"),
                        "is_protection", o == null ? 0 : o.get("is_protection"), "is_face_protection", 0));
            }
            return out;
        });
    }

    // ---- helpers ----
    /** What the caller pays for goods g: its agreed, unexpired bargain's price, else the listed price. */
    static BigDecimal priceFor(Map<String, Object> g, Req r) {
        Map<String, Object> b = r.user == null ? null : bargainOf(g, r.uid());
        return b != null && num(b.get("status")).intValue() == 1 && num(b.get("expire_time")).longValue() > System.currentTimeMillis() / 1000 ? num(b.get("price")) : num(g.get("price"));
    }

    static Map<String, Object> mine(Req r, String goodsId) {
        Map<String, Object> g = db().get("goods", "id", goodsId);
        if (!r.uid().equals(g.get("seller_id"))) throw new Fail("1001", "无权操作该商品");
        return g;
    }

    /** Fills the fields lists and detail screens read from what the seller posted. */
    static void decorate(Map<String, Object> g) {
        Map<String, Object> game = game(g.get("game_id"));
        List<Object> imgs = asList(g.getOrDefault("img_list", g.get("imgList")));
        List<Object> items = new ArrayList<>(), keywords = new ArrayList<>();
        for (Object it : asList(g.get("itemList"))) {
            Map<String, Object> item = asMap(it);
            String name = stepItems(game).stream().filter(s -> text(s.get("game_item_id")).equals(text(item.get("game_item_id")))).map(s -> text(s.get("name"))).findFirst().orElse("");
            String value = vals(item).stream().map(v -> text(asMap(v).get("value"))).collect(Collectors.joining("、"));
            items.add(m("item_name", name, "item_value", value, "item_value_list", vals(item).stream().map(v -> m("name", name, "value", text(asMap(v).get("value")))).collect(Collectors.toList())));
            if (keywords.size() < 3 && !value.isEmpty()) keywords.add(m("name", name, "value", value));
        }
        String area = areaName(g.get("game_id"), g.get("game_region_id"), g.get("game_server_id"));
        String title = text(g.get("goods_title")).isEmpty() ? game.get("name") + " " + area : text(g.get("goods_title"));
        // marks: under the posted guide price 折扣, a price lowered by modifyGoodsPrice 降价 (perform: 性价比); the detail shows each as an offer
        BigDecimal price = num(g.get("price")), guide = num(g.get("average_price"));
        boolean discount = price.compareTo(guide) < 0, reduction = num(g.get("is_reduction")).intValue() == 1;
        String rate = discount ? price.multiply(BigDecimal.TEN).divide(guide, 1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() : "";
        Map<String, Object> offers = new LinkedHashMap<>();
        if (reduction) offers.put("reduction", m("title", "该账号在" + g.get("reduction_price_date") + "降价" + g.get("reduction_value") + "元", "subtitle", "【降价】"));
        if (discount) offers.put("discount", m("title", "低于参考价，" + rate + "折", "subtitle", "【折扣】"));
        g.putAll(m("game_id", text(g.get("game_id")), "game_name", game.get("name"), "game_icon", game.get("icon"), "icon", game.get("icon"), "game_area_service", area,
                "imgList", imgs, "img_list_str", imgs.stream().map(u -> m("url", u)).collect(Collectors.toList()), "img", imgs.isEmpty() ? game.get("icon") : imgs.get(0), "goods_title", title, "title", title, "subtitle", text(g.get("goods_sparkle")),
                "goodsListItemTitle", title, "goodsItemTitle", title, "goodsItemList", items, "goodsListItemKeyword", keywords, "goodsItemKeyword", keywords,
                "goods_desc_simple", title, "goods_service_assurance", db().seed("assurances"), "assurance", db().seed("assurances"), "type", num(g.getOrDefault("type", 1)).intValue(),
                "price", money(price), "price_original", money(price.add(num(g.get("reduction_value")))), "concessional_price", reduction ? g.get("reduction_value") : money(price), "bargain_price", text(g.get("bargain_price")),
                "is_discount", discount ? 1 : 0, "discount_value", rate, "is_reduction", reduction ? 1 : 0, "reduction_value", text(g.get("reduction_value")),
                "reduction_price_date", text(g.get("reduction_price_date")), "activity", offers,
                "leisure_time_str", text(g.get("leisure_start_time")), "leisure_time_end_str", text(g.get("leisure_end_time")), "content", text(g.get("introduction")), "writing", m()));
        perform(g);
    }

    /** 性价比: the performance_value the seller posted, else the share (%) of the game's other goods on sale priced higher, marked past half; lists and the detail ask anew (Routes.onSale, goodsDetail). */
    static void perform(Map<String, Object> g) {
        BigDecimal posted = num(g.computeIfAbsent("posted_performance", k -> text(g.get("performance_value")))), price = num(g.get("price"));
        List<Map<String, Object>> others = db().where("goods", x -> x != g && "1".equals(x.get("status")) && text(x.get("game_id")).equals(text(g.get("game_id"))));
        long share = others.isEmpty() ? 0 : others.stream().filter(x -> num(x.get("price")).compareTo(price) > 0).count() * 100 / others.size();
        boolean on = posted.signum() > 0 || share > 50;
        String value = posted.signum() > 0 ? text(posted) : String.valueOf(share);
        Map<String, Object> offers = new LinkedHashMap<>(asMap(g.get("activity")));
        offers.remove("performance");
        if (on) offers.put("performance", m("title", "该账号性价比高于市场" + value + "%的同类商品", "subtitle", "【性价比】"));
        g.putAll(m("is_performance", on ? 1 : 0, "performance_value", value, "activity", offers));
    }

    static List<Map<String, Object>> stepItems(Map<String, Object> game) {
        Map<String, Object> add = asMap(game.get("addGoods"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String step : List.of("stepOne", "stepTwo")) asList(add.get(step)).forEach(o -> out.add(asMap(o)));
        return out;
    }

    /** EditGoodsInfoBean of a goods (or draft): the game's form with the posted values filled in. */
    static Map<String, Object> editInfo(Map<String, Object> g) {
        Map<String, Object> game = game(g.get("game_id"));
        Map<String, Object> form = asMap(conv(GSON.toJsonTree(game.get("addGoods"))));
        Map<String, Map<String, Object>> posted = new HashMap<>();
        asList(g.get("itemList")).forEach(it -> posted.put(text(asMap(it).get("game_item_id")), asMap(it)));
        for (String step : List.of("stepOne", "stepTwo")) for (Object o : asList(form.get(step))) {
            Map<String, Object> s = asMap(o), p = posted.get(text(s.get("game_item_id")));
            if (p == null) continue;
            Set<String> ids = vals(p).stream().map(v -> text(asMap(v).get("item_value_id"))).collect(Collectors.toSet());
            List<Object> vals = asList(s.get("itemValueList"));
            if (num(s.get("mode")).intValue() == 1 && !vals.isEmpty()) asMap(vals.get(0)).put("value", text(asMap(vals(p).get(0)).get("value")));
            else vals.forEach(v -> asMap(v).put("selected", ids.contains(text(asMap(v).get("item_value_id"))) ? 1 : 0));
            s.put("selected", 1);
        }
        String area = areaName(g.get("game_id"), g.get("game_region_id"), g.get("game_server_id"));
        return m("id", num(g.get("id")).intValue(), "game_account", g.get("game_account"), "game_password", g.get("game_password"), "game_password_confirm", g.get("game_password"),
                "price", g.get("price"), "imgList", asList(g.getOrDefault("imgList", g.get("img_list"))), "introduction", g.get("introduction"), "gameItemMap", form,
                "game_id", text(g.get("game_id")), "game_server_id", num(g.get("game_server_id")).intValue(), "game_region_id", num(g.get("game_region_id")).intValue(),
                "goods_status", text(g.get("status")), "goods_sparkle", text(g.get("goods_sparkle")), "leisure_start_time", g.get("leisure_start_time"), "leisure_end_time", g.get("leisure_end_time"),
                "price_original", g.get("price_original"), "camp_card", g.get("camp_card"), "goods_title", g.get("goods_title"), "is_face_protection", num(g.get("is_face_protection")).intValue(),
                "bargain_price", num(g.get("bargain_price")).floatValue(), "mobile", g.get("mobile"), "qq", g.get("qq"), "weChat", g.getOrDefault("weChat", g.get("WeChat")),
                "yingdi_id", g.get("yingdi_id"), "regionName", area.replaceFirst("/.*", ""), "serverName", area.replaceFirst("^[^/]*/?", ""), "game_name", game.get("name"), "game_icon", game.get("icon"),
                "retrieve_id", text(g.get("retrieve_id")), "is_retrieve", num(g.get("is_retrieve")).intValue(), "is_face", 0);
    }

    static Map<String, Object> issue(Map<String, Object> g) {
        Map<String, Object> v = goodsView(g);
        v.put("status", text(g.get("status")));
        v.put("status_desc", GOODS_DESC.getOrDefault(text(g.get("status")), ""));
        v.put("is_dust", dustable(g));
        v.put("examine_remark", "");
        return v;
    }

    /** is_dust as the app reads it: 1 while the goods may be dusted (擦亮), i.e. not yet today; dust_num counts the dusts. */
    static int dustable(Map<String, Object> g) { return text(g.get("dust_at")).startsWith(now().substring(0, 10)) ? 0 : 1; }

    static Object qrCode(Req r) {
        String code = UUID.randomUUID().toString();
        db().add("qrcode", m("user_id", r.uid(), "code", code, "game_id", r.s("game_id"), "goods_id", r.s("goods_id")));
        return m("qr_code_url", base + "/qr/" + code, "goods_id", r.i("goods_id"));
    }

    static Object roleData(Req r, String goodsId, String roleId) {
        return m("goodsId", num(goodsId).intValue(), "userId", r.uid(), "roleData", List.of(m("roleId", roleId, "roleName", "角色" + roleId, "serverName", r.s("server_area"), "can_check", 1)));
    }

    static Object estimateForm(String gameId) {
        Object e = game(gameId).get("estimate");
        if (e == null) throw new Fail("1001", "该游戏暂不支持估价");
        return e;
    }

    /** Estimated price: the game's base price plus the worth (seed data) of every value the posted form selects or counts. */
    static BigDecimal valuation(String foundation, String module, String gameId) {
        Map<String, Object> est = asMap(game(gameId).get("estimate"));
        Map<String, BigDecimal> worth = new HashMap<>();
        worths(asList(est.get("foundationList")), "f", "id", "name", worth);
        worths(asList(est.get("moduleList")).stream().flatMap(x -> asList(asMap(x).get("option_list")).stream()).collect(Collectors.toList()), "o", "option_id", "value_name", worth);
        BigDecimal sum = num(est.get("base_price"));
        for (Object f : asList(foundation)) sum = sum.add(chosen(asMap(f), "f", "id", "name", worth));
        for (Object mo : asList(module)) for (Object o : asList(asMap(mo).get("option_list"))) sum = sum.add(chosen(asMap(o), "o", "option_id", "value_name", worth));
        return sum;
    }

    static void worths(List<Object> items, String kind, String idKey, String nameKey, Map<String, BigDecimal> into) {
        for (Object o : items) {
            Map<String, Object> it = asMap(o);
            into.put(kind + text(it.get(idKey)), num(it.get("worth")));
            for (Object v : asList(it.get("value_list"))) into.put(kind + text(it.get(idKey)) + ":" + text(asMap(v).get(nameKey)), num(asMap(v).get("worth")));
        }
    }

    static BigDecimal chosen(Map<String, Object> it, String kind, String idKey, String nameKey, Map<String, BigDecimal> worth) {
        BigDecimal s = worth.getOrDefault(kind + text(it.get(idKey)), BigDecimal.ZERO).multiply(BigDecimal.valueOf(Math.max(0, num(it.get("num")).intValue())));
        for (Object v : asList(it.get("value_list")))
            if (num(asMap(v).get("num")).intValue() > 0) s = s.add(worth.getOrDefault(kind + text(it.get(idKey)) + ":" + text(asMap(v).get(nameKey)), BigDecimal.ZERO));
        return s;
    }

    /** A row of the caller's own (estimate, retrieve) by the id posted in param. */
    static Map<String, Object> own(Req r, String table, String param) {
        Map<String, Object> x = db().get(table, "id", r.s(param));
        if (!r.uid().equals(x.get("user_id"))) throw new Fail("1001", "无权查看");
        return x;
    }

    static Map<String, Object> party(Req r, Map<String, Object> o) {
        if (!r.uid().equals(o.get("buyer_id")) && !r.uid().equals(o.get("seller_id"))) throw new Fail("1001", "无权查看该订单");
        return o;
    }

    static Map<String, Object> buyerOrder(Req r) {
        Map<String, Object> o = db().order(r.s("order_no"));
        if (!r.uid().equals(o.get("buyer_id"))) throw new Fail("1001", "无权操作该订单");
        return o;
    }

    static void protect(Map<String, Object> o, String type) {
        Map<String, Object> p = asList(db().seed("protections")).stream().map(Db::asMap).filter(x -> !type.isEmpty() && type.equals(text(x.get("type")))).findFirst().orElse(null);
        BigDecimal price = num(o.get("goods_price")), extra = p == null ? BigDecimal.ZERO : price.multiply(num(p.get("rate")));
        if (p != null) p.put("amount", money(extra));
        o.putAll(m("is_protection", p == null ? 0 : 1, "protection_amount", money(extra), "protection_str", p, "is_protection_type", type,
                "amount", money(price.add(extra)), "pay_amount", money(price.add(extra))));
    }

    static Map<String, Object> payInfo(Object no, Object amount, String payType) {
        return m("order_no", no, "amount", amount, "pay_type", payType, "pay_txt", "stubpay://pay?order_no=" + no + "&amount=" + amount + "&pay_type=" + payType,
                "original_id", "", "path", "", "message", "请完成支付");
    }

    static Object pay(Req r, String kind, Map<String, Object> o, BigDecimal amount, Map<String, Object> extra) {
        if (amount.signum() <= 0) throw new Fail("1001", "金额不正确");
        String no = "P" + System.currentTimeMillis() + (++db().seq);
        Map<String, Object> p = db().add("pay", m("pay_no", no, "surcharge_order_no", no, "kind", kind, "user_id", r.uid(), "order_no", o.get("order_no"), "amount", money(amount),
                "pay_type", r.s("pay_type"), "status", "0", "pay_at", null));
        p.putAll(extra);
        return payInfo(no, p.get("amount"), r.s("pay_type"));
    }

    static Map<String, Object> surcharge(Map<String, Object> p) {
        return m("amount", p.get("amount"), "created_at", p.get("created_at"), "id", num(p.get("id")).intValue(), "kind", text(p.get("surcharge_kind")), "msg_uid", text(p.get("msg_uid")),
                "order_no", p.get("order_no"), "order_status", num(p.get("status")).intValue(), "original_pay_amount", p.get("amount"), "pay_at", p.get("pay_at"), "pay_type", text(p.get("pay_type")),
                "refund_amount", "0.00", "refund_at", null, "remark", text(p.get("remark")), "surcharge_order_no", p.get("pay_no"), "surcharge_rel", null, "updated_at", p.get("created_at"),
                "wx_order_no", "", "is_esign", 0);
    }

    static List<Object> surchargeLog(String orderNo) {
        return db().where("pay", p -> orderNo.equals(p.get("order_no")) && "1".equals(p.get("status"))).stream().map(p -> (Object) m("amount", p.get("amount"), "created_at", p.get("created_at"),
                "final_amount", p.get("amount"), "final_fee", "0.00", "final_net_amount", p.get("amount"), "final_protection", "0.00", "id", num(p.get("id")).intValue(),
                "kind", "supplement".equals(p.get("kind")) ? 2 : 1, "order_no", orderNo, "refund_type", 0, "remark", text(p.get("remark")), "surcharge_amount", p.get("amount"),
                "surcharge_fee", "0.00", "surcharge_pay_amount", p.get("amount"), "surcharge_protection", "0.00", "type", 1, "updated_at", p.get("pay_at"))).collect(Collectors.toList());
    }

    static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        String st = text(o.get("order_status")), step = text(o.get("group_status_desc"));   // in trade (1–3) the group's step names the status
        v.put("order_status_desc", List.of("1", "2", "3").contains(st) && !step.isEmpty() ? step : ORDER_DESC.getOrDefault(st, ""));
        v.put("status_desc", v.get("order_status_desc"));
        v.put("order_close_at", st.equals("0") ? System.currentTimeMillis() / 1000 + 1800 : 0);
        v.put("pay_type_str", "alipay".equals(o.get("pay_type")) ? "支付宝" : "微信");
        Map<String, Object> w = waiterInfo(text(o.get("waiter_id")));
        v.put("waiter_nickname", w.get("waiter_nickname"));
        Map<String, Object> gr = db().find("group", "order_no", o.get("order_no"));
        if (gr != null && text(gr.get("game_account")).length() > 0 && !"0".equals(st)) v.put("game_account", gr.get("game_account"));
        v.put("goodsInfo", m("seller", seller(o.get("seller_id")), "goods_service_assurance", o.get("goods_service_assurance"), "goods_title", o.get("title")));
        return v;
    }

    static Object orders(Req r, String who) {
        // is_retrieve "1": retrieve orders too (the seller's record list asks so); the lists' tabs send 1 for 已支付 (statuses 1, 2), 2 for 已换绑 (3), 3 for 已完成 (4) and 4 for 已取消 (5)
        String tab = r.s("order_status"), no = r.s("order_no"), retrieve = r.s("is_retrieve");
        List<String> st = Map.of("1", List.of("1", "2"), "2", List.of("3"), "3", List.of("4"), "4", List.of("5")).getOrDefault(tab, List.of(tab));
        return Db.page(db().where("order", o -> r.uid().equals(o.get(who)) && (tab.isEmpty() || st.contains(text(o.get("order_status")))) && (no.isEmpty() || text(o.get("order_no")).contains(no))
                && (retrieve.isEmpty() || retrieve.equals("1") || retrieve.equals(text(o.get("is_retrieve"))))).stream().map(Routes2::orderView).collect(Collectors.toList()), r.page(), r.size(10));
    }

    static Object refund(Req r, Map<String, Object> info) {
        Map<String, Object> o = buyerOrder(r);
        String st = text(o.get("order_status"));
        if (st.equals("0") || st.equals("5") || o.containsKey("refund")) throw new Fail("1001", "当前订单不可退款");
        o.put("refund", info); o.put("status_before_refund", st);
        db().setOrderStatus(o, "6");
        db().notify(text(o.get("seller_id")), "退款申请", "订单" + o.get("order_no") + "买家申请退款");
        return null;
    }

    static List<Object> merchants(String gameId) {
        return asList(db().seed("merchants")).stream().filter(x -> asList(asMap(x).get("games")).stream().anyMatch(g -> text(g).equals(gameId))).map(x -> {
            Map<String, Object> mm = new LinkedHashMap<>(asMap(x));
            Map<String, Object> game = game(gameId);
            mm.remove("games"); mm.put("game_id", num(gameId).intValue()); mm.put("game_name", game.get("name"));
            return (Object) mm;
        }).collect(Collectors.toList());
    }

    static Map<String, Object> newRetrieve(Req r, String gameId, Object region, Object server, String account, List<Object> imgs, List<Object> items, String cert) {
        Map<String, Object> game = game(gameId);
        List<Object> ri = new ArrayList<>();
        for (Object it : items) {
            Map<String, Object> item = asMap(it);
            String name = stepItems(game).stream().filter(s -> text(s.get("game_item_id")).equals(text(item.get("game_item_id")))).map(s -> text(s.get("name"))).findFirst().orElse("");
            ri.add(m("game_item_id", num(item.get("game_item_id")).intValue(), "name", name, "retrieve_id", 0,
                    "value", vals(item).stream().map(v -> text(asMap(v).get("value"))).collect(Collectors.joining("、"))));
        }
        return m("user_id", r.uid(), "game_id", gameId, "game_name", game.get("name"), "icon", game.get("icon"), "game_region_id", region, "game_server_id", server,
                "game_area_service", areaName(gameId, region, server), "account", account, "img_list", imgs, "itemList", items, "retrieveItem", ri,
                "certification_img", cert, "status", 0, "status_str", "等待回收商报价", "goods_id", "");
    }

    static Map<String, Object> myRetry(Map<String, Object> x) {
        List<Object> names = merchants(text(x.get("game_id"))).stream().map(mm -> asMap(mm).get("img")).collect(Collectors.toList());
        return m("game_id", num(x.get("game_id")).intValue(), "game_name", x.get("game_name"), "icon", x.get("icon"), "id", num(x.get("id")).intValue(),
                "retrieveGroup", m("list", names, "num", names.size(), "status", x.get("status")), "retrieveItem", x.get("retrieveItem"), "status", x.get("status"), "status_str", x.get("status_str"));
    }

    static Map<String, Object> waiterInfo(String id) {
        return asList(db().seed("waiters")).stream().map(Db::asMap).filter(w -> id.equals(text(w.get("id")))).findFirst().map(LinkedHashMap::new)
                .map(w -> (Map<String, Object>) w).orElseGet(() -> asMap(asList(db().seed("waiters")).get(0)));
    }

    /** The group of a retrieve and one recycler, made once: "<retrieve_id>-ret<user_id>" ("ret": the app opens such ids as recycle groups); the owner is its seller, the recycler its user. */
    static Map<String, Object> retrieveGroup(Map<String, Object> x, Object recycler) {
        String gid = x.get("id") + "-ret" + recycler;
        if (db().find("group", "id", gid) == null) db().add("group", m("id", gid, "retrieve_id", x.get("id"), "user_id", text(recycler), "seller_id", x.get("user_id"), "title", x.get("game_name") + "回收", "img", x.get("icon")));
        io.rong.imlib.ImTokens.joinGroup(gid, text(x.get("user_id")), text(recycler));
        return db().find("group", "id", gid);
    }

    static Map<String, Object> member(Object userId) {
        Map<String, Object> u = db().find("user", "id", userId);
        return m("id", text(userId), "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : text(u.get("avatar")), "online_status", presence(userId).get("online_status"));
    }
}
