/*
 * Binds GameListBean entries into item_game_release as selectable game tiles. Each tile shows a
 * circle-cropped icon from a URL and/or a local resource, the game name, and a stroked highlight
 * with an overlay image when isSelect is true.
 */
package com.valneria.base.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.GameListBean
import com.valneria.base.utils.ImageUtils

class SelectGameReleaseAdapter : BaseQuickAdapter<GameListBean, BaseViewHolder>(R.layout.item_game_release) {

    override fun convert(holder: BaseViewHolder, item: GameListBean) {
        val iv_game_icon = holder.getView<ImageView>(R.id.iv_game_icon)
        val tv_game_name = holder.getView<TextView>(R.id.tv_game_name)
        val cl_game = holder.getView<ConstraintLayout>(R.id.cl_game)
        val iv_select_bg = holder.getView<ImageView>(R.id.iv_select_bg)


        item.icon?.let { ImageUtils.loadImageWithCircle(context, it, iv_game_icon) }


        // When resId is nonzero, a local circle load is issued after any URL load into the same
        // icon view; 0 skips it.
        if (item.resId!=0) {
            ImageUtils.loadLocalImageWithCircle(context, item.resId, iv_game_icon)
        }

        // Selected tiles get the stroked background and a visible overlay. Unselected tiles clear
        // the background with resource 0 and use INVISIBLE, so the overlay keeps its space and the
        // tile does not change size.
        if (item.isSelect) {
            cl_game.setBackgroundResource(R.drawable.shape_1w_main_stroke)
            iv_select_bg.visibility = View.VISIBLE
        } else {
            cl_game.setBackgroundResource(0)
            iv_select_bg.visibility = View.INVISIBLE
        }
        // The name is assigned even when null, which shows empty text.
        tv_game_name.text = item.name

    }

}
