package com.valneria.sell.adapter

import com.valneria.sell.R

/** StepOptionsAdapter with an explain area (ll_explain) the screens listen to. */
class GoodsStepOneAdapter : StepOptionsAdapter() {
    init {
        addItemType(1, R.layout.goods_step_input_item_layout)
        addItemType(2, R.layout.goods_step_select_item_layout)
    }
}
