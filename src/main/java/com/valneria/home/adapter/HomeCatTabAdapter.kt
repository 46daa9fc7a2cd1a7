/*
 * Binds one GoodsListBean per category-list item. It loads the image, sets the server and price
 * text, renders the HTML title, rebuilds the row of service-assurance chips, and shows a want
 * count only when hot is not zero.
 */
package com.valneria.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.ScreenUtil
import com.valneria.home.R

/*** 品类页面商品条目显示*/
class HomeCatTabAdapter : BaseQuickAdapter<GoodsListBean, BaseViewHolder>(R.layout.home_cat_tab_item_layout) {

	/*** 增加中间服务保障辅助试图*/
	private fun initSafeguard(str: String): View{
		// Inflating with a null parent discards the layout params of the XML root, so they are set
		// explicitly below. The root view must be a TextView for the cast to work.
		val itemView = LayoutInflater.from(context).inflate(R.layout.safeguard_icon_cat_tem_layout, null, false)
		(itemView as TextView).apply {
			// Each chip is 14dp high with a 4dp right margin, and its width wraps the text.
			layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(context, 14f)).apply {
				setMargins(0, 0, ScreenUtil.dp2px(context, 4f), 0)
			}
			text = str
		}
		return itemView
	}

	@SuppressLint("SetTextI18n", "WrongConstant")
	override fun convert(holder: BaseViewHolder, item: GoodsListBean) {
		val ivGameImg = holder.getView<ImageView>(R.id.iv_game_img)
		val tvServer = holder.getView<TextView>(R.id.tv_game_server)
		val tvPrice = holder.getView<TextView>(R.id.tv_price)
		val tvGoodsDesc = holder.getView<TextView>(R.id.tv_game_desc)
		val llSafeguard = holder.getView<LinearLayout>(R.id.ll_tips)

		val tvWantNum = holder.getView<TextView>(R.id.tv_want_num)

		item.img?.let {
			ImageUtils.loadImageWithPlace(
				context,
				it,
				com.valneria.base.R.mipmap.ic_goods_placeholder,
				ivGameImg
			)
		}
		item.game_area_service?.let {
			tvServer.text = it
		}
		item.price?.let {
			// Prefixes the price with a yuan sign, so a price of 25 shows "￥25".
			tvPrice.text = "￥$it"
		}
		if(item.goodsListItemTitle.isNullOrBlank()){
			tvGoodsDesc.visibility = View.GONE
		}else{
			tvGoodsDesc.visibility = View.VISIBLE
			try {
				// replaceSpan rewrites the title before parsing, and HtmlTagHandler handles
				// "newSpan" tags. A parse failure shows the unparsed title.
				val span = HtmlCompat.fromHtml(HtmlTagUtil.replaceSpan(item.goodsListItemTitle!!),
					HtmlCompat.FROM_HTML_MODE_COMPACT,
					null,
					HtmlTagHandler("newSpan", context))
				// Strips one trailing newline from the parsed HTML so the item does not show an
				// empty last line.
				tvGoodsDesc.text = span.removeSuffix("\n")
			} catch (e: Exception) {
				tvGoodsDesc.text = item.goodsListItemTitle
				e.printStackTrace()
			}
		}
		//填充中间服务保障辅助试图
		item.goods_service_assurance?.let { assurance ->
			llSafeguard.removeAllViews()
			assurance.forEach {
				// Titles that are null or blank add no chip.
				if(!it.title.isNullOrBlank()){ llSafeguard.addView(it.title?.let { title -> initSafeguard(title) })}
			}
		}

		if(item.hot == 0){
			tvWantNum.visibility = View.GONE
		}else{
			tvWantNum.visibility = View.VISIBLE
			// A hot value of 12 shows "12人想要".
			tvWantNum.text = "${item.hot}人想要"
		}
	}
}
