package com.valneria.sell

import com.valneria.base.bean.EditGoodsUploadParams

/** A goods of game 1 (安卓区/晨曦服) as the publish form sends it. */
fun goodsParams(account: String) = EditGoodsUploadParams(game_id = 1, game_region_id = 11, game_server_id = 111, price = "100",
    goods_title = "满级账号", introduction = "自用号", game_account = account, game_password = "pw123456", game_password_confirm = "pw123456", mobile = "13800000000")
