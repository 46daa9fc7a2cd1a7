package com.valneria.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditGoodsInfoBean(
    var id: Int = 0,
    var game_account: String? = null,
    var game_password: String? = null,
    var game_password_confirm: String? = null,
    var price: String? = null,
    var imgList: List<String>? = null,
    var introduction: String? = null,
    var gameItemMap: AddsGoodsInfoBean? = null,
    var game_id: String? = null, //游戏id
    var game_server_id: Int = 0,
    var game_region_id: Int = 0,
    var goods_status: String? = "", //状态  0=下架,1=上架
    var goods_sparkle: String? = "", //最新 1标识
    var leisure_start_time: String? = null, //余暇起始，（如:18:30）
    var leisure_end_time: String? = null, //余暇结束（如 20:30）
    var is_face: Int = 0, //是否面容
    var reduction_is_open: Int = 0, //降价回收是否开启
    var reduction_price_proportion: Int = 0, //价格比例 0 不开放
    var reduction_day: Int = 0, //首次属性修改天数 0不开启
    var reduction_price_min: String? = null, //最小价格
    var price_original: String? = null, //原价
    var camp_card: String? = null, //阵营卡
    var goods_title: String? = null,
    var is_face_protection: Int = 0, //是否面容保护
    var bargain_price: Float = 0.0f, //议价空间
    var mobile: String? = null,
    var qq: String? = null,
    var weChat: String? = null,
    var roleList: MutableList<RoleListBean>? = null, // 角色列表
    var isFistEdit: Boolean = true,
    var yingdi_id: String? = null,
    var platformType: Int = 1,
    var regionName: String? = null, // 大区
    var serverName: String? = null,
    var isFinishEdit: Boolean = false, // 完成编辑
    var isRelease: Boolean = true, // 是否发布流程 false 编辑流程
    var game_name: String? = null, // 游戏名称
    var game_icon: String? = null, // 游戏icon
    var editType: Int = 1, // 商品编辑类型 1编辑账号 2编辑角色
    var reportId: String? = null, //举报类型 1上架 2编辑 3发布
    var retrieve_id: String? = null, //商品id
    var is_retrieve: Int = 0 //是否已回收，已回收 =1
) : Parcelable
