package com.valneria.home

import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.http.DataRepository
import kotlinx.coroutines.runBlocking

/** The logged-in user puts an account of game 1 (or as [more] sets) on sale; returns its goods id. */
fun publishGoods(title: String, price: String = "100", more: EditGoodsUploadParams.() -> Unit = {}) = runBlocking {
    DataRepository().submitGoods(EditGoodsUploadParams(game_id = 1, price = price, goods_title = title, goods_sparkle = "满级",
        introduction = "账号介绍", game_account = "acc_$title", game_password = "pw", game_password_confirm = "pw", mobile = "13800000000").apply(more)).data!!.goods_id!!
}
