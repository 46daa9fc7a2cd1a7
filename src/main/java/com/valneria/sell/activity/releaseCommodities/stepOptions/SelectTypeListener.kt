/*
 * Records the choice made in BargainTypeSelectPop on the activity: accepting sets isSelectType 1
 * and bargain_price 1f, refusing sets 2 and 0f, and either way sets the matching label text.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import com.valneria.sell.popup.BargainTypeSelectPop

class SelectTypeListener(var activity: StepOptionsActivity): BargainTypeSelectPop.SelectListener {
    override fun selectType(accept: Boolean) {
        if (accept) {
            activity.isSelectType = 1
            // With a null editBean only the flag and label change.
            activity.editBean?.bargain_price = 1f
            activity.mBinding.T.setText("接受买家砍价")
        } else {
            activity.isSelectType = 2
            activity.editBean?.bargain_price = 0f
            activity.mBinding.T.setText("不接受买家砍价")
        }
    }
}
