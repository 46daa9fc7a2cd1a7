package com.valneria.base.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.SortBean
import kotlin.properties.Delegates

/**
 * One text row per item; the row whose id equals checkedId is drawn in the main colour.
 */
abstract class CheckedTextAdapter<T>(private val idOf: (T) -> Int, private val nameOf: (T) -> String?) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.base_sort_text_item) {
    @set:JvmName("changeCheckedId")
    var checkedId by Delegates.observable(0) { _, _, _ -> notifyDataSetChanged() }

    fun setCheckedId(id: Int) = run { checkedId = id }

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tv_name, nameOf(item))
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (idOf(item) == checkedId) R.color.main_color else R.color.color_444))
    }
}

class GameRegionAdapter : CheckedTextAdapter<GameServerBean>({ it.id }, { it.name })

class GameServerAdapter : CheckedTextAdapter<GameServerBean.Server>({ it.id }, { it.name })

class SortPopAdapter : CheckedTextAdapter<SortBean>({ it.id }, { it.desc })
