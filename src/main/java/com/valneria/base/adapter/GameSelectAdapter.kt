/*
 * Binds each GameListBean into a game_list_item_layout row, putting a circle-cropped game icon and
 * the game name into the row.
 */
package com.valneria.base.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.GameListBean
import com.valneria.base.utils.ImageUtils

class GameSelectAdapter : BaseQuickAdapter<GameListBean, BaseViewHolder>(R.layout.game_list_item_layout) {


    override fun convert(holder: BaseViewHolder, item: GameListBean) {
        val gameIcon = holder.getView<ImageView>(R.id.iv_game_icon)
        val gameName = holder.getView<TextView>(R.id.tv_game_name)
        //游戏icon
        item.icon?.let { ImageUtils.loadImageWithCircle(context, it, gameIcon) }
        // A nonzero resId makes a second circle load from a local resource into the same
        // ImageView, issued after any URL load; a resId of 0 means there is no local image.
        if (item.resId!=0) {
            ImageUtils.loadLocalImageWithCircle(context, item.resId, gameIcon)
        }
        //游戏名
        gameName.text = item.name
    }
}
