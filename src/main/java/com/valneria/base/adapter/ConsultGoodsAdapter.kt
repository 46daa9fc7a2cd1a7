/*
 * Binds ReducePriceBuy goods into the item_consult_goods data-binding layout. Each row shows the
 * game icon with a placeholder, the game name, a prefixed id, the area/service text and the price.
 * It then shows an optional title that is parsed from markup into spans, and an optional keyword
 * line built by joining the keyword values.
 */
package com.valneria.base.adapter

import android.view.View

import androidx.core.text.HtmlCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valneria.base.R
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.databinding.ItemConsultGoodsBinding
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.utils.ImageUtils

class ConsultGoodsAdapter :
    BaseQuickAdapter<ReducePriceBuy, BaseDataBindingHolder<ItemConsultGoodsBinding>>(R.layout.item_consult_goods) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemConsultGoodsBinding>,
        item: ReducePriceBuy
    ) {
        // With no binding the row is left unbound instead of failing.
        val dataBinding = holder.dataBinding ?: return
        val icPlaceHolder = R.mipmap.ic_goods_placeholder
        ImageUtils.loadImageWithPlace(context, item.game_icon, icPlaceHolder, dataBinding.ivGameIcon)
        dataBinding.tvGameName.text = item.game_name
        dataBinding.tvGoodsId.text = "MGH${item.id}"
        dataBinding.tvAreaService.text = item.game_area_service
        // The price is shown as it is after the currency sign, so a price of 12.5 gives "￥12.5".
        dataBinding.tvPrice.text = "￥${item.price}"
        val listItemTitle = item.goodsListItemTitle
        if (listItemTitle.isNullOrBlank()) {
            dataBinding.tvTitle.visibility = View.GONE
        } else {
            dataBinding.tvTitle.visibility = View.VISIBLE
            try {
                // The raw title first passes through HtmlTagUtil.replaceSpan. It is then parsed in
                // compact mode with a tag handler built for HtmlTagUtil.NEW_SPAN, and null is
                // given as the image getter.
                val spanned = HtmlCompat.fromHtml(
                    HtmlTagUtil.replaceSpan(listItemTitle),
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                    null,
                    HtmlTagHandler(HtmlTagUtil.NEW_SPAN, context)
                )
                // Only one trailing newline is dropped, so a title that ends in a block element
                // doesn't leave an empty line under the text.
                dataBinding.tvTitle.text = spanned.removeSuffix("\n")
            } catch (e: Exception) {
                // On a parse failure the title shows the unparsed text.
                dataBinding.tvTitle.text = listItemTitle
                e.printStackTrace()
            }
        }

        val listItemKeyword = item.goodsListItemKeyword
        // A null list leaves the keyword view's visibility as it was; only an empty list hides it.
        if (listItemKeyword != null) {
            if (listItemKeyword.isNotEmpty()) {
                dataBinding.tvKeyword.visibility = View.VISIBLE
                val builder = StringBuilder()
                // Values are joined with " | " and no trailing separator, so ["A", "B", "C"]
                // becomes "A | B | C".
                for (i in listItemKeyword.indices) {
                    if (i == listItemKeyword.size - 1) {
                        builder.append(listItemKeyword[i].value)
                    } else {
                        builder.append(listItemKeyword[i].value).append(" | ")
                    }
                }
                dataBinding.tvKeyword.text = builder
            } else {
                dataBinding.tvKeyword.visibility = View.GONE
            }
        }
    }
}
