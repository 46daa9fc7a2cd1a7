/*
 * Handles a share-pop choice after logging a share_click event: "link" copies the share URL, and
 * any other type builds a PosterPop from the goods bean, current user and share bill.
 */
package com.valneria.home.activity.goods.detail

import com.valneria.base.help.UserManager
import com.valneria.base.utils.CopyUtils
import com.valneria.home.widgets.PosterPop
import com.valneria.home.widgets.SharePop
import com.umeng.analytics.MobclickAgent

class SharePopClickListener(private val activity: GoodsDetailActivity) : SharePop.ClickListener {
    override fun click(type: String) {
        MobclickAgent.onEvent(activity.mContext, "share_click")
        if (type == "link") {
            activity.shareBean?.url?.let {
                CopyUtils().copy(activity.mContext, it)
            }
        } else {
            // The poster needs the goods bean, user, share bean and its bill all non-null; if any
            // is missing, nothing happens beyond the analytics event.
            activity.bean?.let {
                UserManager.getUser()?.let { it1 ->
                    activity.shareBean?.let { it2 ->
                        it2.bill?.let { it3 ->
                            PosterPop(
                                activity.mContext,
                                it,
                                it1,
                                it3
                            )
                        }
                    }
                }
            }
        }
    }
}
