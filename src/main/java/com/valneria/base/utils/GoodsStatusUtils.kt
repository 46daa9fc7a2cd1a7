/*
 * Maps a publish status code to its display text. It compares the code with the types value of
 * each of six GoodsPublishStatus entries in turn and returns that entry's desc; a code that
 * matches none of them yields an empty string.
 */
package com.valneria.base.utils

import com.valneria.base.bean.GoodsPublishStatus

object GoodsStatusUtils {

    fun getStatus(status: String): String {
        if (status == GoodsPublishStatus.PublishLoss.types)
            return GoodsPublishStatus.PublishLoss.desc
        else if (status == GoodsPublishStatus.Auditing.types)
            return GoodsPublishStatus.Auditing.desc
        else if (status == GoodsPublishStatus.AboveSell.types)
            return GoodsPublishStatus.AboveSell.desc
        else if (status == GoodsPublishStatus.UnderSell.types)
            return GoodsPublishStatus.UnderSell.desc
        else if (status == GoodsPublishStatus.Trading.types)
            return GoodsPublishStatus.Trading.desc
        else if (status == GoodsPublishStatus.SellOut.types)
            return GoodsPublishStatus.SellOut.desc
        else return ""
    }
}
