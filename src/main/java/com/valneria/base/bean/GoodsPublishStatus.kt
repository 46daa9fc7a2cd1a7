package com.valneria.base.bean

/**
 * types holds the status code as text, so raw codes must be compared as strings, e.g. "-1" matches
 * PublishLoss.
 */
enum class GoodsPublishStatus(val types: String, val desc: String) {
    PublishLoss("-1", "审核失败"),// 审核失败
    Auditing("0", "待审核"), // 待审核
    AboveSell("1", "已上架"),// 已上架
    UnderSell("2", "已下架"), // 已下架
    Trading("3", "交易中"),// 交易中
    SellOut("4", "已出售"),// 已出售
    Compensated("5", "已赔付"),// 已赔付
    RetrySell("6", "已回收售出"),// 已回收售出
}
