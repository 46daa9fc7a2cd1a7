// Stand-in for the app's backend (see StubServer): the in-memory state, a few generic tables of JSON-like maps.
package com.valneria.stubserver;

import com.google.gson.*;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Db {
    final JsonObject data;
    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int seq = 1000;

    Db(JsonObject data) { this.data = data; }

    List<Map<String, Object>> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    Map<String, Object> add(String table, Map<String, Object> row) {
        row.putIfAbsent("id", String.valueOf(++seq));
        row.putIfAbsent("created_at", now());
        t(table).add(0, row);
        return row;
    }

    Map<String, Object> find(String table, String key, Object value) {
        String v = text(value);
        for (Map<String, Object> r : t(table)) if (v.equals(text(r.get(key)))) return r;
        return null;
    }

    Map<String, Object> get(String table, String key, Object value) {
        Map<String, Object> r = find(table, key, value);
        if (r == null) throw new StubServer.Fail("1001", "记录不存在");
        return r;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    Map<String, Object> userByToken(String token) { String id = tokens.get(token); return id == null ? null : find("user", "id", id); }

    Map<String, Object> order(String no) { return get("order", "order_no", no); }

    /** A goods order, supplement, surcharge or violation payment becomes paid. */
    void markPaid(String no) {
        Map<String, Object> o = find("order", "order_no", no);
        if (o != null) {
            if (!"0".equals(o.get("order_status"))) return;
            o.put("pay_at", now());
            setOrderStatus(o, "1");
            o.put("group_status", 1); o.put("group_status_desc", "待验号");   // the group chat's first step, 发起验号
            notify(text(o.get("seller_id")), "您的商品已售出", "订单" + no + "买家已付款，请留意群聊");
            return;
        }
        Map<String, Object> p = get("pay", "pay_no", no);
        p.put("status", "1"); p.put("pay_at", now());
        Map<String, Object> ord = find("order", "order_no", p.get("order_no"));
        if ("surcharge".equals(p.get("kind")) && ord != null) ord.put("surcharge", 1);   // the order's flag: it has a paid surcharge (订单金额变更记录)
        if ("supplement".equals(p.get("kind")) && ord != null) Routes2.protect(ord, text(p.get("type")));
        if ("violation".equals(p.get("kind"))) { Map<String, Object> v = find("violation", "id", p.get("ref")); if (v != null) v.put("status", "1"); }
    }

    void setOrderStatus(Map<String, Object> o, String status) {
        o.put("order_status", status);
        Map<String, Object> g = find("goods", "id", o.get("goods_id"));
        if (g != null) g.put("status", switch (status) { case "0", "1", "2", "3", "6" -> "3"; case "4" -> "4"; default -> "1"; });
        if (status.equals("4")) {
            Map<String, Object> seller = find("user", "id", o.get("seller_id"));
            BigDecimal amount = takeHome(num(o.get("goods_price")));   // the buyer's protection premium is not the seller's
            seller.put("balance", money(num(seller.get("balance")).add(amount)));
            add("finance", m("user_id", seller.get("id"), "order_no", o.get("order_no"), "order_type", "1", "out", "1", "order_type_desc", "出售收入",
                    "subject", o.get("title"), "amount", money(amount), "status", "1", "status_desc", "已到账", "is_order", 1));
        }
    }

    /** What the seller takes home for a price: less the platform fee (reckonPayAmount). */
    BigDecimal takeHome(BigDecimal price) { return price.multiply(BigDecimal.ONE.subtract(num(seed("feeRate")))); }

    void notify(String userId, String title, String content) { notify(userId, title, content, ""); }

    /** A notice in 系统通知; url is the app's link (SchemaUtil) it opens, "" for none. */
    void notify(String userId, String title, String content, String url) {
        add("message", m("user_id", userId, "title", title, "content", content, "is_read", "0", "skip_type", "0", "url", url));
    }

    // ---- small helpers over JSON-like values ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double || v instanceof BigDecimal) return num(v).stripTrailingZeros().toPlainString();
        return v instanceof String ? (String) v : v instanceof Map || v instanceof List ? StubServer.GSON.toJson(v) : String.valueOf(v);
    }

    static BigDecimal num(Object v) {
        try { return v instanceof Number ? new BigDecimal(v.toString()) : new BigDecimal(text(v).trim()); } catch (NumberFormatException e) { return BigDecimal.ZERO; }
    }

    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    /** JSON tree → Map / List / String / Long / Double / Boolean, so whole numbers stay whole. */
    static Object conv(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> r = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> r.put(x.getKey(), conv(x.getValue())));
            return r;
        }
        if (e.isJsonArray()) { List<Object> r = new ArrayList<>(); e.getAsJsonArray().forEach(x -> r.add(conv(x))); return r; }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        BigDecimal b = p.getAsBigDecimal();
        return b.stripTrailingZeros().scale() <= 0 ? (Object) b.longValue() : (Object) b.doubleValue();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }

    @SuppressWarnings("unchecked")
    static List<Object> asList(Object o) {
        if (o instanceof List) return (List<Object>) o;
        if (o instanceof String && ((String) o).trim().startsWith("[")) return asList(conv(JsonParser.parseString((String) o)));
        List<Object> r = new ArrayList<>();
        if (o instanceof String && !((String) o).isEmpty()) r.addAll(Arrays.asList(((String) o).split(",")));
        return r;
    }

    /** Seed data (data.json) as plain maps/lists. */
    Object seed(String key) { return conv(data.get(key)); }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
