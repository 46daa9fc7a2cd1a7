/*
 * Binds each IssueBean to one row of a seller's goods list. It fills the game, price, title,
 * attribute, image and service-assurance views, then hides every action view and shows again only
 * those that item.status and item.type call for. The decrease-price button opens a pop. The pop's
 * input goes to the view model, and the computed amount comes back through reckonPayValue, which
 * is observed with the fragment as lifecycle owner. The dust tip and reduce-price tip are switched
 * both during binding and from their own click handlers.
 */
package com.valneria.sell.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.adapter.ServiceAssuranceAdapter
import com.valneria.base.bean.GoodsPublishStatus
import com.valneria.base.bean.IssueBean
import com.valneria.base.dialog.DecreasePricePop
import com.valneria.base.dialog.showDecreasePricePop
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.utils.CopyUtils
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.activity.issue.fragment.IssueRecordFragment
import com.valneria.sell.activity.issue.fragment.IssueRecordViewModel

class OrderIssueAdapter2 : BaseQuickAdapter<IssueBean, BaseViewHolder>(R.layout.order_issue_item_layout2) {

    /**
     * Receives price reckoning and price changes from the decrease-price pop. While it is null,
     * those calls are skipped through the safe calls.
     */
    var mViewModel: IssueRecordViewModel? = null
    /**
     * Lifecycle owner for the reckonPayValue observer. It is dereferenced with !! inside the pop
     * listener, so it has to be set before a price is typed.
     */
    var issueRecordFragment: IssueRecordFragment? = null

    /**
     * Call this before users can open the decrease-price pop, because its listener reads both
     * fields.
     */
    fun setViewModel(mViewModel: IssueRecordViewModel, issueRecordFragment: IssueRecordFragment) {
        this.mViewModel = mViewModel
        this.issueRecordFragment = issueRecordFragment
    }

    /**
     * Prepends the fullwidth yen sign U+FFE5 and sizes only that first character to 12dp (dip =
     * true), so the digits keep the TextView's own size. For example, "99.5" becomes "￥99.5" with
     * the span covering index 0 to 1.
     */
    private fun showPriceView(tvPrice: TextView, price: String) {
        //前面增加货币符号
        var sPrice = "\uFFE5$price"
        val spannableString = SpannableString(sPrice)
        val span = AbsoluteSizeSpan(12, true)
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tvPrice.text = spannableString
    }

    /**
     * Every view's state and listener is set again on each bind because holders are recycled, so
     * nothing from a previous item may leak into this row.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: IssueBean) {
        val ivGameIcon = holder.getView<ImageView>(R.id.iv_game_icon)
        val tvGameName = holder.getView<TextView>(R.id.tv_game_name)
        val tvAreaDesc = holder.getView<TextView>(R.id.tv_area_desc)

        val tvOrderStatus = holder.getView<TextView>(R.id.tv_order_status)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val tvGoodsNo = holder.getView<TextView>(R.id.tv_goods_no)
        val ivCopy = holder.getView<ImageView>(R.id.iv_copy)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)

        val tvAuditFailReason = holder.getView<TextView>(R.id.tv_audit_fail_reason)

        val clBottom = holder.getView<ConstraintLayout>(R.id.cl_bottom)
        val tvDelete = holder.getView<TextView>(R.id.tv_delete)
        val tvUpGoods = holder.getView<TextView>(R.id.tv_up_goods)
        val tvDownGoods = holder.getView<TextView>(R.id.tv_down_goods)
        val tvClearDust = holder.getView<TextView>(R.id.tv_clear_dust)
        val tvEditGoods = holder.getView<TextView>(R.id.tv_edit_goods)

        //清除尘埃弹窗
        val clIssueTips = holder.getView<ConstraintLayout>(R.id.cl_issue_tips)

        //降价弹窗
        val futureGoods = holder.getView<TextView>(R.id.tv_decrease_price)
        val clReducePriceTips = holder.getView<ConstraintLayout>(R.id.cl_reduce_price_tips)
        val tvReducePriceTipsOne = holder.getView<TextView>(R.id.tv_reduce_price_tips_one)

        val ivGoodsImg = holder.getView<ImageView>(R.id.iv_goods_img)

        val ivGoodsType = holder.getView<ImageView>(R.id.iv_goods_type)
        val tvContactSeller = holder.getView<TextView>(R.id.tv_contact_seller)

        val tvMoreOperate = holder.getView<TextView>(R.id.tv_more_operate)

        //服务保障
        val rvServiceAssurance = holder.getView<RecyclerView>(R.id.rv_service_assurance)
        //商品属性
        val tvAttribute = holder.getView<TextView>(R.id.tv_attribute)

        // The listener is recreated per bind, so it captures the item currently bound to this
        // holder. item.price is asserted non-null and parsed to a Float before the pop opens.
        futureGoods.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                val parseFloat = item.price!!.toFloat()
                //降价显示
                showDecreasePricePop(
                    context,
                    parseFloat,
                    object : DecreasePricePop.DecreasePriceListener {
                        // Runs for each price typed into the pop. The fragment's old observers are
                        // removed before a new one is added. Without that, every input would add
                        // another observer writing into tvFactPrice.
                        override fun handPrice(tvFactPrice: TextView, inputPrice: String) {
                            mViewModel?.reckonPayAmount(inputPrice)
                            mViewModel?.reckonPayValue?.removeObservers(issueRecordFragment!!)
                            mViewModel?.reckonPayValue?.observe(issueRecordFragment!!) {
                                tvFactPrice.text = it
                            }
                        }

                        //确认降价
                        override fun inputValue(price: Float) {
                            // The reduce-price tip is hidden only when the new price is strictly
                            // lower than the original. An equal or higher price is still sent to
                            // modifyGoodsPrice but leaves the tip as it was.
                            if (parseFloat > price) {
                                //降价后隐藏降价提示
                                clReducePriceTips.visibility = View.GONE
                            }
                            //降价
                            mViewModel?.modifyGoodsPrice("$price", item.id!!)
                        }
                    },
                )
            }
        })

        // Tapping the dust tip dismisses it. If dust_num is 5 or more, the reduce-price tip takes
        // its place and shows the exposure count. This is the same threshold the AboveSell branch
        // uses when binding.
        clIssueTips.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(view: View?) {
                clIssueTips.visibility = View.GONE
                if (item.dust_num >= 5) {
                    clReducePriceTips.visibility = View.VISIBLE
                    tvReducePriceTipsOne.text = context.getString(R.string.dust_have_s_exposure_num, item.exposure_num.toString())
                }
            }
        })

        clReducePriceTips.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                clReducePriceTips.visibility = View.GONE
            }
        })

        val mServiceAssurance = item.goods_service_assurance
        // A new adapter is created on every bind. When the list is null, the RecyclerView's adapter
        // is cleared.
        if (mServiceAssurance != null) {
            rvServiceAssurance.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val mAdapter = ServiceAssuranceAdapter()
            rvServiceAssurance.adapter = mAdapter
            mAdapter.setNewInstance(mServiceAssurance)
        } else {
            rvServiceAssurance.adapter = null
        }

        val goodsListItemKeyword = item.goodsListItemKeyword
        // Each value gets " | " in front of it, so the text begins with a separator. For example,
        // values A and B give " | A | B". Only map values are shown, not keys.
        if (goodsListItemKeyword != null && goodsListItemKeyword.isNotEmpty()) {
            tvAttribute.visibility = View.VISIBLE
            var builder: StringBuilder = StringBuilder()
            goodsListItemKeyword.forEach {
                //添加 | value
                builder.append(" | ")
                builder.append(it.value)
            }
            tvAttribute.text = builder
        } else {
            tvAttribute.visibility = View.GONE
        }

        // Only type 1 gets the normal-goods icon; every other value gets the other icon.
        if (item.type == 1) {
            ivGoodsType.setImageResource(R.mipmap.ic_normal_goods)
        } else {
            ivGoodsType.setImageResource(R.mipmap.ic_recycler_goods)
        }

        // When img, game_icon, game_name, game_area_service or goods_sn is null, its view is left
        // untouched and keeps whatever the recycled holder showed before. Only the price is
        // cleared explicitly.
        item.img?.let { ImageUtils.loadImageWithCenterCropAndRoundPlace(context, it, 8, com.valneria.base.R.mipmap.ic_goods_placeholder, ivGoodsImg) }

        item.game_icon?.let { ImageUtils.loadImageWithCircle(context, it, ivGameIcon) }
        item.game_name?.let { tvGameName.text = it }
        item.game_area_service?.let { tvAreaDesc.text = it }
        item.goods_sn?.let { tvGoodsNo.text = "商品编号：$it" }
        item.price?.let { showPriceView(tvPrice, it) } ?: run { tvPrice.text = "" }

        /**商品标题**/
        val itemTitle = item.goodsListItemTitle
        // The title is parsed as HTML after HtmlTagUtil.replaceSpan rewrites it. HtmlTagHandler
        // handles the "newSpan" tag, and the trailing newline that the compact mode can leave is
        // removed. If parsing throws, the stack trace is printed and tvDesc stays visible with its
        // previous text.
        if (!itemTitle.isNullOrBlank()) {
            tvDesc.visibility = View.VISIBLE
            try {
                val span = HtmlCompat.fromHtml(
                    HtmlTagUtil.replaceSpan(
                        itemTitle,
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST,
                    null,
                    HtmlTagHandler("newSpan", context),
                )
                val removeSuffix = span.removeSuffix("\n")
                tvDesc.text = removeSuffix
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            tvDesc.visibility = View.GONE
        }

        // Copies the goods number at click time; a null goods_sn copies nothing.
        ivCopy.setOnClickListener { item.goods_sn?.let { it1 -> CopyUtils().copy(context, it1) } }

        // Resets every status-dependent view to GONE so each branch below only needs to switch on
        // its own views. A null status, or one matching no branch, leaves them all hidden and
        // leaves tvOrderStatus's text and colour as they were.
        tvAuditFailReason.visibility = View.GONE
        clBottom.visibility = View.GONE
        tvDelete.visibility = View.GONE
        tvEditGoods.visibility = View.GONE
        tvUpGoods.visibility = View.GONE
        tvClearDust.visibility = View.GONE
        tvDownGoods.visibility = View.GONE
        clIssueTips.visibility = View.GONE
        tvMoreOperate.visibility = View.GONE
        tvContactSeller.visibility = View.GONE
        clReducePriceTips.visibility = View.GONE
        futureGoods.visibility = View.GONE

        item.status?.let { status ->
            when (status) {
                // Failed audit: shows the reason line plus delete, edit and decrease price, with
                // the status text in red. The reason text is only replaced when examine_remark is
                // non-null.
                GoodsPublishStatus.PublishLoss.types -> {
                    tvAuditFailReason.visibility = View.VISIBLE
                    clBottom.visibility = View.VISIBLE
                    tvDelete.visibility = View.VISIBLE
                    tvEditGoods.visibility = View.VISIBLE
                    futureGoods.visibility = View.VISIBLE

                    tvOrderStatus.setTextColor(context.resources.getColor(R.color.red_f44444))
                    tvOrderStatus.text = GoodsPublishStatus.PublishLoss.desc
                    item.examine_remark?.let { tvAuditFailReason.text = "审核失败原因：$it" }
                }

                // Under review: decrease price is always shown. Type 1 gets delete, and other
                // types get the more-operations button instead.
                GoodsPublishStatus.Auditing.types -> {
                    clBottom.visibility = View.VISIBLE
                    if (item.type == 1) {
                        tvDelete.visibility = View.VISIBLE
                    } else {
                        //非普通商品显示更多操作
                        tvMoreOperate.visibility = View.VISIBLE
                    }

                    futureGoods.visibility = View.VISIBLE

                    tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                    tvOrderStatus.text = GoodsPublishStatus.Auditing.desc
                }

                // On sale: take-down and clear-dust are shown, and contact-seller appears only for
                // types other than 1.
                GoodsPublishStatus.AboveSell.types -> {
                    clBottom.visibility = View.VISIBLE
                    tvDownGoods.visibility = View.VISIBLE
                    tvClearDust.visibility = View.VISIBLE

                    // 普通商品不显示联系按钮
                    if (item.type == 1) {
                        tvContactSeller.visibility = View.GONE
                    } else {
                        tvContactSeller.visibility = View.VISIBLE
                    }

                    futureGoods.visibility = View.VISIBLE

                    tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                    tvOrderStatus.text = GoodsPublishStatus.AboveSell.desc
                    // When is_dust is 1, the clear-dust button is enabled in the main colour and
                    // the dust tip is shown. Otherwise the button is disabled and drawn with the
                    // 40% colour. At dust_num of 5 or more, the reduce-price tip is shown
                    // directly; for example, dust_num 5 with exposure_num 120 puts "120" into the
                    // tip text.
                    if (item.is_dust == 1) {
                        clIssueTips.visibility = View.VISIBLE
                        tvClearDust.setBackgroundResource(R.drawable.stoke_14_radius_main_bg)
                        tvClearDust.isEnabled = true
                        tvClearDust.setTextColor(context.resources.getColor(R.color.main_color))
                    } else {
                        clIssueTips.visibility = View.GONE
                        tvClearDust.setBackgroundResource(R.drawable.stoke_14r_main40_bg)
                        tvClearDust.isEnabled = false
                        tvClearDust.setTextColor(context.resources.getColor(R.color.main_color40))
                        if (item.dust_num >= 5) {
                            clReducePriceTips.visibility = View.VISIBLE
                            tvReducePriceTipsOne.text = context.getString(R.string.dust_have_s_exposure_num, item.exposure_num.toString())
                        }
                    }
                }

                // Off sale: edit, put-on-sale and decrease price are shown, with the same type 1
                // delete versus more-operations split as under review.
                GoodsPublishStatus.UnderSell.types -> {
                    clBottom.visibility = View.VISIBLE
                    tvEditGoods.visibility = View.VISIBLE
                    tvUpGoods.visibility = View.VISIBLE

                    if (item.type == 1) {
                        tvDelete.visibility = View.VISIBLE
                    } else {
                        //非普通商品显示更多操作
                        tvMoreOperate.visibility = View.VISIBLE
                    }
                    futureGoods.visibility = View.VISIBLE

                    tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                    tvOrderStatus.text = GoodsPublishStatus.UnderSell.desc
                }

                // Trading and sold-out rows only set the status text and colour; the bottom bar
                // and all actions stay hidden from the reset above.
                GoodsPublishStatus.Trading.types -> {
                    tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                    tvOrderStatus.text = GoodsPublishStatus.Trading.desc
                }

                GoodsPublishStatus.SellOut.types -> {
                    tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                    tvOrderStatus.text = GoodsPublishStatus.SellOut.desc
                }
            }
        }
    }
}
