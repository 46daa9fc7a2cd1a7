/*
 * Binds each ReducePriceBuy to one list row: images, text fields, an HTML-formatted title, a
 * keyword line, service-assurance chips, a "wanted" count, a discount tag and value notices. Rows
 * are recycled, so every optional view is explicitly set to visible or gone on each bind. The
 * containers llSafeguard and llDiscount are emptied before children are added, so a reused row
 * keeps no leftovers from its previous item. Two helpers build those children in code: a red
 * notice line with an icon, and a service-assurance chip inflated from a layout.
 */
package com.valneria.mine.activity.browseRecord

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.ScreenUtil
import com.valneria.mine.R
import com.valneria.mine.databinding.ItemBrowseRecordBinding

class BrowseRecordAdapter : BaseQuickAdapter<ReducePriceBuy, BaseDataBindingHolder<ItemBrowseRecordBinding>>(R.layout.item_browse_record) {

    /**
    创建有图标的 TextView
     */
    private fun createDiscountView(drawpable: Int, textStr: String): View {
        // Builds a 12sp red line with an 8dp top margin and the given icon on its left, padded 4px
        // from the text.
        val t = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        t.layoutParams = layoutParams.apply {
            setMargins(0, ScreenUtil.dp2px(t.context, 8.0f), 0, 0)
        }
        t.text = textStr
        t.setTextColor(t.context.resources.getColor(R.color.red_f44444))
        t.textSize = 12f
        val drawable = t.context.resources.getDrawable(drawpable)
        if (t.context != null) {
            // setCompoundDrawables draws a drawable at its own bounds, so they are set here to a
            // 12dp square first.
            drawable.bounds = Rect(
                0, 0, ScreenUtil.dp2px(t.context, 12.0f), ScreenUtil.dp2px(
                    t.context!!, 12.0f
                )
            )
        }
        t.setCompoundDrawables(drawable, null, null, null)
        t.compoundDrawablePadding = 4
        return t
    }

    /**
    初始化服务保障 View
     */
    private fun initSafeguard(str: String): View {
        // Inflated without a parent, so the layout params are set here: 20dp tall with a 6dp right
        // gap between chips.
        val safeguardView =
            LayoutInflater.from(context).inflate(R.layout.safeguard_icon_item_layout, null, false) as TextView

        val mLayoutParamsText = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(context!!, 20.0f)
        )
        mLayoutParamsText.setMargins(0, 0, ScreenUtil.dp2px(context!!, 6.0f), 0)
        safeguardView.layoutParams = mLayoutParamsText
        safeguardView.text = str
        return safeguardView
    }

    @SuppressLint("SetTextI18n", "WrongConstant")
    override fun convert(holder: BaseDataBindingHolder<ItemBrowseRecordBinding>, item: ReducePriceBuy) {
        // If the holder has no data binding, the row is left unbound.
        holder.dataBinding?.apply {
            val placePicId = com.valneria.base.R.mipmap.ic_goods_placeholder
            //商品头像
            ImageUtils.loadImageWithPlace(context, item.img, placePicId, ivGameImg)
            //商品游戏图标
            ImageUtils.loadImageWithPlace(context, item.game_icon, placePicId, ivGameIcon)
            //商品游戏名称
            tvGameName.text = item.game_name
            //商品编号
            tvGoodsNo.text = "MGH${item.id}"
            //商品区服信息
            tvGameAreaService.text = item.game_area_service
            //商品价格
            tvPrice.text = "￥${item.price}"

            if (item.goodsListItemTitle.isNullOrBlank()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.visibility = View.VISIBLE
                try {
                    // The title goes through HtmlTagUtil.replaceSpan and is then parsed as compact
                    // HTML, with HtmlTagHandler handling the custom "newSpan" tag.
                    val spanSpanned = HtmlCompat.fromHtml(
                        HtmlTagUtil.replaceSpan(item.goodsListItemTitle),
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                        null,
                        HtmlTagHandler("newSpan", context)//自定义标签
                    )
                    // Drops one trailing newline from the parsed text so the title does not end
                    // with a blank line.
                    val currentSpanText = spanSpanned.removeSuffix("\n")
                    tvTitle.text = currentSpanText
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If parsing throws, the title is hidden instead of showing raw markup.
                    tvTitle.visibility = View.GONE
                }
            }
            val goodsItemKeywordList: List<GoodsDetailBean.GoodsItemKeyword> = item.goodsListItemKeyword
            if (goodsItemKeywordList.isNotEmpty()) {
                tvKeyword.visibility = View.VISIBLE
                val builder = StringBuilder()
                // Joins the keyword values with " | " and puts no separator after the last one;
                // for example, values A, B and C give "A | B | C".
                for (index in goodsItemKeywordList.indices) {
                    if (index == goodsItemKeywordList.size - 1) {
                        builder.append(goodsItemKeywordList[index].value)
                    } else {
                        builder.append(goodsItemKeywordList[index].value).append(" | ")
                    }
                }
                tvKeyword.text = builder
            } else {
                tvKeyword.visibility = View.GONE
            }
            //保障标签
            val serviceAssuranceList: List<GoodsDetailBean.ServiceAssurance?> = item.goods_service_assurance
            // Cleared on every bind so that chips from a previously bound item do not pile up in a
            // reused row.
            llSafeguard.removeAllViews()
            serviceAssuranceList.forEach {
                // Null entries and entries with blank titles add no chip.
                if (!it?.title.isNullOrBlank()) llSafeguard.addView(it?.title?.let { it1 -> initSafeguard(it1) })
            }
            // The count is the size of imgList; five images show as "5图".
            tvImgCount.text = "${item.imgList.size}图"
            // A hot value of zero hides the count, and any other value shows it; for example, 12
            // shows "12人想要".
            if (item.hot == 0) {
                tvHot.visibility = View.GONE
            } else {
                tvHot.visibility = View.VISIBLE
                tvHot.text = "${item.hot}人想要"
            }
            //折扣标签
            if (item.is_discount == 1) {
                if (item.discount_value.isNullOrBlank()) {
                    tvDiscount.visibility = View.GONE
                } else {
                    tvDiscount.visibility = View.VISIBLE
                    tvDiscount.text = "${item.discount_value}折"
                }
            } else {
                tvDiscount.visibility = View.GONE
            }
            //降价标签
            if (item.is_reduction == 1 || item.is_performance == 1) {
                llDiscount.visibility = View.VISIBLE
                llDiscount.removeAllViews()
                if (item.is_performance == 1) {
                    val str = "该账号性价比高于市场${item.performance_value}%的同类商品"
                    llDiscount.addView(createDiscountView(R.mipmap.ic_benefit, str))
                }
                if (item.is_reduction == 1) {
                    val str = "该账号在${item.reduction_price_date}降价${item.reduction_value}元"
                    llDiscount.addView(createDiscountView(R.mipmap.ic_depreciate_icon, str))
                }
            } else {
                llDiscount.visibility = View.GONE
            }
        }
    }
}
