package com.valneria.sell.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.EstimateRecordListBean
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.bean.LetterSortBean
import com.valneria.base.bean.MyRetryBean
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R

/**
 * 热门游戏（圆形图标 + 名称）
 */
class SellHotGameAdapter : BaseQuickAdapter<HomeDataBean.HotGame, BaseViewHolder>(R.layout.game_list_item_layout) {
    override fun convert(holder: BaseViewHolder, item: HomeDataBean.HotGame) {
        item.icon?.let { ImageUtils.loadImageWithCircle(context, it, holder.getView<ImageView>(R.id.iv_game_icon)) }
        holder.setText(R.id.tv_game_name, item.name)
    }
}

/**
 * 首字母索引（选中项高亮）
 */
class LetterSortAdapter : BaseQuickAdapter<LetterSortBean, BaseViewHolder>(R.layout.step_value_item_layout) {
    override fun convert(holder: BaseViewHolder, item: LetterSortBean) {
        holder.setText(R.id.tv_value, item.name)
        holder.getView<TextView>(R.id.tv_value).isSelected = item.select
    }
}

/**
 * 估号记录：游戏、区服、估价
 */
class EstimateRecordListAdapter : BaseQuickAdapter<EstimateRecordListBean, BaseViewHolder>(R.layout.sell_record_item_layout) {
    override fun convert(holder: BaseViewHolder, item: EstimateRecordListBean) {
        item.icon?.let { ImageUtils.loadImageWithRound(context, it, 8, holder.getView(R.id.iv_icon)) }
        holder.setText(R.id.tv_name, item.game_name).setText(R.id.tv_desc, item.game_area_service)
            .setText(R.id.tv_status, "¥${item.valuation_price ?: "0"}")
    }
}

/**
 * 我的回收单：游戏、状态，“更多”进详情
 */
class MyRetryAdapter : BaseQuickAdapter<MyRetryBean, BaseViewHolder>(R.layout.sell_record_item_layout) {
    override fun convert(holder: BaseViewHolder, item: MyRetryBean) {
        ImageUtils.loadImageWithRound(context, item.icon, 8, holder.getView(R.id.iv_icon))
        holder.setText(R.id.tv_name, item.game_name).setText(R.id.tv_status, item.status_str)
            .setText(R.id.tv_desc, item.retrieveItem.joinToString(" ") { "${it.name}:${it.value}" })
    }
}
