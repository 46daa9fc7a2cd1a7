/*
 * Binds each GameKingKong to an image-and-name item, loading img with the shared goods
 * placeholder.
 */
package com.valneria.home.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.GameKingKong
import com.valneria.base.utils.ImageUtils
import com.valneria.home.R

//游戏专场适配器
class GameTopicAdapter : BaseQuickAdapter<GameKingKong, BaseViewHolder>(
	R.layout.item_img_text_layout) {
	override fun convert(holder: BaseViewHolder, item: GameKingKong) {
		val ivImg = holder.getView<ImageView>(R.id.iv_item_img)
		val tvName = holder.getView<TextView>(R.id.tv_name)
		// A null img or name leaves the recycled view showing the previous item's content.
		item.img?.let {
			ImageUtils.loadImageWithPlace(
				context,
				it,
				com.valneria.base.R.mipmap.ic_goods_placeholder,
				ivImg
			)
		}
		item.name?.let {
			tvName.text = it
		}
	}
}
