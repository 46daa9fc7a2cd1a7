/*
 * Binds each GoodsListBean to one row of the home tab goods list, with BaseQuickAdapter calling
 * convert for every bound row. convert first looks up all child views, then sets text, images and
 * visibility from the item's fields in a fixed order, where later blocks can override earlier
 * ones. For example, the official type hides the online status chosen just before it. Most fields
 * set visibility in both branches, so a recycled row does not keep the previous item's state.
 * createDiscountView builds the icon-and-text lines that convert puts into the discount container,
 * which is emptied before each rebinding.
 */
package com.valneria.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.adapter.ServiceAssuranceAdapter
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.ScreenUtil
import com.valneria.home.R

class HomeTabAdapter : BaseQuickAdapter<GoodsListBean, BaseViewHolder>(R.layout.home_tab_item_layout) {

    /**
     * Builds a wrap-content TextView with an 8dp top margin, red 12sp text and a 12dp-square icon
     * at its start. The drawable is given explicit bounds because setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant used in convert, relies on the bounds already set on the
     * drawable.
     */
    private fun createDiscountView(resId: Int, textStr: String): View {
        val textView = TextView(context)
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, ScreenUtil.dp2px(textView.context, 8f), 0, 0)
        }.also {
            textView.layoutParams = it
        }
        textView.text = textStr
        textView.setTextColor(textView.context.resources.getColor(R.color.red_f44444))
        textView.textSize = 12f
        val drawable = textView.context.resources.getDrawable(resId)
        val context: Context? = textView.context
        context?.apply {
            drawable.bounds = Rect(0, 0, ScreenUtil.dp2px(this, 12f), ScreenUtil.dp2px(this, 12f))
        }
        textView.setCompoundDrawables(drawable, null, null, null)
        // This padding is in pixels, not dp, so its on-screen gap varies with density.
        textView.compoundDrawablePadding = 4
        return textView
    }

    @SuppressLint("SetTextI18n", "WrongConstant")
    override fun convert(holder: BaseViewHolder, item: GoodsListBean) {
        val tvOnlineStatus = holder.getView<TextView>(R.id.tv_online_status)
        val ivOfficialTag = holder.getView<ImageView>(R.id.iv_official_tag)
        val ivGameImg = holder.getView<ImageView>(R.id.iv_game_img)
        val tvGameServer = holder.getView<TextView>(R.id.tv_game_server)
        val tvGamePrice = holder.getView<TextView>(R.id.tv_game_price)
        val tvGameDesc = holder.getView<TextView>(R.id.tv_game_desc)
        val tvAttribute = holder.getView<TextView>(R.id.tv_attribute)
        val rvTips = holder.getView<RecyclerView>(R.id.rv_tips)
        val tvImageTips = holder.getView<TextView>(R.id.tv_image_tips)
        val tvWantNum = holder.getView<TextView>(R.id.tv_want_num)
        val tvDiscount = holder.getView<TextView>(R.id.tv_discount)
        val llDiscountContent = holder.getView<LinearLayout>(R.id.ll_discount_content)
        // Status "1" shows the online label with one dot drawable. Otherwise, an offline_hour of
        // up to 4 shows an hours-ago label with another dot, so 3 gives "3小时前在线". Anything above 4
        // hides the label.
        if ("1" == item.online_status) {
            tvOnlineStatus.visibility = View.VISIBLE
            tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                context.resources.getDrawable(R.drawable.shape_5r_44cd38_bg),
                null,
                null,
                null
            )
            tvOnlineStatus.text = "卖家在线"
        } else if (item.offline_hour <= 4) {
            tvOnlineStatus.visibility = View.VISIBLE
            tvOnlineStatus.text = "${item.offline_hour}小时前在线"
            tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                context.resources.getDrawable(R.drawable.shape_5r_d8_bg),
                null,
                null,
                null
            )
        } else {
            // INVISIBLE keeps the label's space in the layout, unlike GONE.
            tvOnlineStatus.visibility = View.INVISIBLE
        }

        // This must run after the online-status block, because type "3" overrides its result and
        // hides the status. The else branch leaves that earlier result as set.
        if ("3" == item.type) {
            ivOfficialTag.visibility = View.VISIBLE
            rvTips.visibility = View.GONE
            tvOnlineStatus.visibility = View.GONE
        } else {
            ivOfficialTag.visibility = View.GONE
            rvTips.visibility = View.VISIBLE
        }

        item.img?.let { ImageUtils.loadImageWithPlace(context, it, com.valneria.base.R.mipmap.ic_goods_placeholder, ivGameImg) }
        item.game_area_service?.let { tvGameServer.text = it }
        item.price?.let {
            val priceString = "￥$it"
            val spannableString = SpannableString(priceString)
            // Only the first character, the ￥ sign, is shrunk to 12dp. A price of "199" becomes
            // "￥199" with a small sign and digits at the view's own size.
            spannableString.setSpan(
                AbsoluteSizeSpan(12, true),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvGamePrice.text = spannableString
        }

        // A null or blank title hides the view. Otherwise the title goes through
        // HtmlTagUtil.replaceSpan and is then parsed by HtmlCompat, which passes tags it does not
        // handle itself to the HtmlTagHandler.
        item.goodsListItemTitle.let { desc ->
            if (desc.isNullOrBlank()) {
                tvGameDesc.visibility = View.GONE
            } else {
                tvGameDesc.visibility = View.VISIBLE
                try {
                    val replaceContent = HtmlTagUtil.replaceSpan(desc)
                    val news: Spanned = HtmlCompat.fromHtml(
                        replaceContent,
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                        null, HtmlTagHandler("newSpan", context)
                    )
                    // COMPACT parsing can leave a trailing line break, and only one "\n" is
                    // trimmed. A parse failure shows the unparsed title.
                    tvGameDesc.text = news.removeSuffix("\n")
                } catch (e: Exception) {
                    tvGameDesc.text = desc
                    e.printStackTrace()
                }

            }
        }

        // Null and empty keyword lists both hide the view. Each value is prefixed with " | ", so
        // keywords A and B show as " | A | B", with a leading separator.
        item.goodsListItemKeyword?.let {
            if (it.isEmpty()) {
                tvAttribute.visibility = View.GONE
            } else {
                tvAttribute.visibility = View.VISIBLE
                val tags = StringBuilder()
                it.forEach { keyword ->
                    tags.append(" | ").append(keyword.value)
                }
                tvAttribute.text = tags
            }
        } ?: run {
            tvAttribute.visibility = View.GONE
        }

        // When service assurances are present, the tips list is laid out horizontally and given a
        // new ServiceAssuranceAdapter holding them on each bind.
        item.goods_service_assurance?.let { tips ->
            rvTips.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val serviceAssuranceAdapter = ServiceAssuranceAdapter()
            rvTips.adapter = serviceAssuranceAdapter
            serviceAssuranceAdapter.setNewInstance(tips)
        }

        // A null image list counts as zero, giving "0图".
        tvImageTips.text = "${item.imgList?.size ?: 0}图"

        // A hot count of 0 hides the label. For type "3" a plus sign is added, so 20 becomes
        // "20+人想要".
        if (0 == item.hot) {
            tvWantNum.visibility = View.GONE
        } else {
            tvWantNum.visibility = View.VISIBLE
            tvWantNum.text = "${item.hot}人想要"
            if ("3" == item.type) {
                tvWantNum.text = "${item.hot}+人想要"
            }
        }

        // The discount shows only when is_discount is 1 and discount_value is not blank, so "8.5"
        // gives "8.5折".
        if (1 == item.is_discount) {
            if (item.discount_value.isNullOrBlank()) {
                tvDiscount.visibility = View.GONE
            } else {
                tvDiscount.visibility = View.VISIBLE
                tvDiscount.text = "${item.discount_value}折"
            }
        } else {
            tvDiscount.visibility = View.GONE
        }

        // The container is emptied before lines are added, so rebinding a recycled row does not
        // stack old lines. When both flags are 1, the performance line comes before the reduction
        // line.
        if (1 == item.is_reduction || 1 == item.is_performance) {
            llDiscountContent.visibility = View.VISIBLE
            llDiscountContent.removeAllViews()
            if (1 == item.is_performance) {
                // A performance_value of 20 puts "20%" in the sentence.
                val text = "该账号性价比高于市场${item.performance_value}%的同类商品"
                val benefitIcon = R.mipmap.ic_benefit
                llDiscountContent.addView(createDiscountView(benefitIcon, text))
            }
            if (1 == item.is_reduction) {
                val text = "该账号在${item.reduction_price_date}降价${item.reduction_value}元"
                val depreciateIcon = R.mipmap.ic_depreciate_icon
                llDiscountContent.addView(createDiscountView(depreciateIcon, text))
            }
        } else {
            llDiscountContent.visibility = View.GONE
        }
    }
}
