/*
 * On click, opens a bottom pop for the goods discounts, choosing the single or combined pop from
 * the shared counter num as it reads at click time.
 */
package com.valneria.home.activity.goods.detail

import android.view.View

import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.home.widgets.showDiscountMixtureBottomPop
import com.valneria.home.widgets.showDiscountSingleBottomPop

import kotlin.jvm.internal.Ref

class DiscountClickListener(private val num: Ref.IntRef, private val activity: GoodsDetailActivity, private val valueList: List<GoodsDetailBean.DiscountBean>
                            , private val resList: List<Int>) : OnMultiClickListener() {
    override fun onMultiClick(v: View?) {
        try {
            // At 1 only the first discount and first resource are shown; any other value,
            // including 0, passes the full lists.
            if (num.element == 1) {
                showDiscountSingleBottomPop(activity.mContext, valueList[0], resList[0])
            } else {
                showDiscountMixtureBottomPop(activity.mContext, valueList, resList)
            }
        } catch (e: Exception) {
            // Errors, such as indexing an empty list, are only printed.
            e.printStackTrace()
        }
    }
}
