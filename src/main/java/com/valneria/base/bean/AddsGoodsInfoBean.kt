package com.valneria.base.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddsGoodsInfoBean(
    var stepOne: MutableList<StepOne>? = null,
    var stepTwo: MutableList<StepOne>? = null,
    var is_guidance: Int = 0,
    var is_tencent: Int = 0
) : Parcelable {
    // mode 1 input, 2 select
    @Parcelize
    data class StepOne(
        var game_item_id: Int = 0,
        var name: String? = null,
        var img: String? = null,
        var mode: Int = 0,
            var is_required: Int = 0,
        var is_multi_select: Int = 0,
        var is_number: Int = 0,
        var is_goods_show_use: Int = 0,
        var itemValueList: MutableList<ItemValueList>? = null
    ) : MultiItemEntity, Parcelable {
        @IgnoredOnParcel
        override val itemType: Int get() = mode
    }

    @Parcelize
    data class ItemValueList(
        var item_value_id: Int = 0,
        var name: String? = null,
        var value: String? = null,
        var placeholder: String? = null,
        var selected: Int = 0
    ) : Parcelable
}
