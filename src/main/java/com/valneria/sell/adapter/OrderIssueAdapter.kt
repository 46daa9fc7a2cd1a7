/*
 * Binds each IssueBean into one list row: game info, cover image, an HTML-rendered title, keyword
 * attributes, a price with a smaller currency sign, a nested service-assurance list, and buttons
 * and tips chosen by publish status. convert first attaches click listeners, then fills content,
 * then sets every status-dependent view to GONE and shows again only those for item.status, so a
 * recycled row keeps nothing from the item it showed before. The reduce-price dialog callbacks
 * rely on setViewModel having been called: they use the view model to compute the payable amount
 * and submit the new price, and they observe the result on the fragment's lifecycle.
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

/**
 * 发行记录列表适配器
 */
class OrderIssueAdapter : BaseQuickAdapter<IssueBean, BaseViewHolder>(R.layout.order_issue_item_layout) {

    /**
     * Null until setViewModel runs; while it is null, every call made through it in the
     * reduce-price callbacks is skipped.
     */
    var mViewModel: IssueRecordViewModel? = null

    /**
     * Lifecycle owner for observing reckonPayValue; setViewModel sets it together with mViewModel,
     * and it is force-unwrapped only inside a chain that already needs mViewModel.
     */
    var issueRecordFragment: IssueRecordFragment? = null

    /**
     * 从外部接收 ViewModel 实例
     */
    fun setViewModel(mViewModel: IssueRecordViewModel, issueRecordFragment: IssueRecordFragment) {
        this.mViewModel = mViewModel
        this.issueRecordFragment = issueRecordFragment
    }

    /**
     * 显示价格视图
     * @param tvPrice 要显示价格的textview
     * @param price 价格
     */
    private fun showPriceView(tvPrice: TextView, price: String) {
        // Only this one-character sign is shrunk by the span below, so the digits keep the
        // TextView's own size.
        val yuan = "\uFFE5" //货币符号
        val ssb = SpannableString(yuan + price)
        // The size is 12 and the true flag makes it dip; the range is 0 to 1. For price "99.00"
        // the text is "￥99.00" and only "￥" is small. EXCLUSIVE_INCLUSIVE lets text inserted at
        // the span's end take the small size.
        ssb.setSpan(
            AbsoluteSizeSpan(12, true),
            0, yuan.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvPrice.text = ssb
    }

    /**
     * Runs for every bind, including when a ViewHolder is recycled, so each view below is set or
     * reset from the current item alone.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: IssueBean) {

        // 游戏信息
        val ivGameIcon = holder.getView<ImageView>(R.id.iv_game_icon)
        val tvGameName = holder.getView<TextView>(R.id.tv_game_name)
        val tvAreaDesc = holder.getView<TextView>(R.id.tv_area_desc)
        val ivGoodsImg = holder.getView<ImageView>(R.id.iv_goods_img)
        // 商品标题/关键字（后缀区域）
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val tvAttribute = holder.getView<TextView>(R.id.tv_attribute)
        // 商品标识
        val tvGoodsNo = holder.getView<TextView>(R.id.tv_goods_no)
        val ivCopy = holder.getView<ImageView>(R.id.iv_copy)
        // 状态与提示
        val tvOrderStatus = holder.getView<TextView>(R.id.tv_order_status)
        val tvAuditFailReason = holder.getView<TextView>(R.id.tv_audit_fail_reason)
        val clIssueTips = holder.getView<ConstraintLayout>(R.id.cl_issue_tips)
        val clReducePriceTips = holder.getView<ConstraintLayout>(R.id.cl_reduce_price_tips)
        val tvReducePriceTipsOne = holder.getView<TextView>(R.id.tv_reduce_price_tips_one)
        // 价格区域
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val tvDecreasePrice = holder.getView<TextView>(R.id.tv_decrease_price)
        // 底部操作区
        val clBottom = holder.getView<ConstraintLayout>(R.id.cl_bottom)
        val tvClearDust = holder.getView<TextView>(R.id.tv_clear_dust)
        val tvUpGoods = holder.getView<TextView>(R.id.tv_up_goods)
        val tvDownGoods = holder.getView<TextView>(R.id.tv_down_goods)
        val tvEditGoods = holder.getView<TextView>(R.id.tv_edit_goods)
        val tvDelete = holder.getView<TextView>(R.id.tv_delete)
        // 底部保留按钮
        val tvMoreOperate = holder.getView<TextView>(R.id.tv_more_operate)
        val tvContactSeller = holder.getView<TextView>(R.id.tv_contact_seller)
        // 服务条目
        val rvServiceAssurance = holder.getView<RecyclerView>(R.id.rv_service_assurance)
        // 回收入口
        val tvReleaseRetrieve = holder.getView<TextView>(R.id.tv_release_retrieve)

        // 按钮：降价（弹窗填写新价格 -> 更新显示并记录改价）
        tvDecreasePrice.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // item.price must be non-null and parse as a float at click time; the parsed value
                // is shared by both dialog callbacks below.
                val oldPrice = item.price!!.toFloat()
                showDecreasePricePop(
                    context,
                    oldPrice,
                    object : DecreasePricePop.DecreasePriceListener {
                        // Each input change asks the view model to recompute the payable amount;
                        // the result reaches tv_fact_price through the observer below, not through
                        // a return value.
                        override fun handPrice(tv_fact_price: TextView, inputPrice: String) {
                            mViewModel?.reckonPayAmount(inputPrice)
                            // The previous observer is removed before a new one is attached. It is
                            // bound to the fragment's lifecycle and updates the pop's fact-price text.
                            mViewModel?.reckonPayValue?.removeObservers(issueRecordFragment!!)
                            mViewModel?.reckonPayValue?.observe(issueRecordFragment!!) {
                                tv_fact_price.text = it
                            }
                        }

                        // The reduce-price tip is hidden only for a real cut: old 100 and new 90
                        // hides it, while new 100 leaves it shown. The price is submitted in both
                        // cases, as Float.toString, so 90f is sent as "90.0".
                        override fun inputValue(price: Float) {
                            if (oldPrice > price) {
                                clReducePriceTips.visibility = View.GONE
                            }
                            //调用降价接口
                            mViewModel?.modifyGoodsPrice(price.toString(), item.id!!)
                        }
                    })
            }
        })

        // 点击提示区：关闭当前 tip；若清灰次数不少于 5 则显示“降价提示”，并刷新曝光数文案
        clIssueTips.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                clIssueTips.visibility = View.GONE
                // Uses the same threshold of 5 as the in-sale branch of convert, so tapping the
                // dust tip shows the reduce-price tip with the item's exposure count filled in.
                if (item.dust_num >= 5) {
                    clReducePriceTips.visibility = View.VISIBLE
                    tvReducePriceTipsOne.text = context.getString(
                        R.string.dust_have_s_exposure_num,
                        item.exposure_num.toString()
                    )
                }
            }
        })

        // 点击降价提示：关闭提示
        clReducePriceTips.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                clReducePriceTips.visibility = View.GONE
            }
        })

        // 标签：发布回收（无回收单：根据 is_retrieve 决定显示/隐藏；→ 显示“发布回收”入口；有回收单：显示并改为“回收详情”入口）
        if (item.retrieve_id.isNullOrEmpty()) {
            // INVISIBLE, unlike GONE, keeps the entry's space in the layout. The Trading and
            // SellOut branches further down set this visibility again from retrieve_id alone.
            if (item.is_retrieve == 0) {
                tvReleaseRetrieve.visibility = View.INVISIBLE
            } else {
                tvReleaseRetrieve.visibility = View.VISIBLE
            }
            tvReleaseRetrieve.text = "发布回收"

        } else {
            tvReleaseRetrieve.visibility = View.VISIBLE
            tvReleaseRetrieve.text = "回收详情"
        }

        //服务保障
        item.goods_service_assurance?.let {
            // A new ServiceAssuranceAdapter is made on every bind. When the list is null the
            // adapter is removed, so a recycled row doesn't show the previous item's entries.
            rvServiceAssurance.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val serviceAssuranceAdapter = ServiceAssuranceAdapter()
            rvServiceAssurance.adapter = serviceAssuranceAdapter
            serviceAssuranceAdapter.setNewInstance(it)
        } ?: run { rvServiceAssurance.adapter = null }

        //属性 | 绝版卡 | 秒杀 | 自营
        val goodsListItemKeywordBeans = item.goodsListItemKeyword
        // Null and empty lists both hide the view. Otherwise each value is prefixed with " | ", so
        // values "A" and "B" give " | A | B".
        if (goodsListItemKeywordBeans == null) {
            tvAttribute.visibility = View.GONE
        } else {
            if (goodsListItemKeywordBeans.isNotEmpty()) {
                tvAttribute.visibility = View.VISIBLE
                val sb = StringBuilder()
                for (i in goodsListItemKeywordBeans.indices) {
                    sb.append(" | ").append(goodsListItemKeywordBeans[i].value)
                }
                tvAttribute.text = sb
            } else {
                tvAttribute.visibility = View.GONE
            }
        }

        //商品封面
        ImageUtils.loadImageWithCenterCropAndRoundPlace(
            context,
            item.img,
            8,
            com.valneria.base.R.mipmap.ic_goods_placeholder,
            ivGoodsImg
        )
        item.game_icon?.let {
            //游戏图标
            ImageUtils.loadImageWithCircle(context, it, ivGameIcon)
        }
        item.game_name?.let {
            //游戏名字
            tvGameName.text = it
        }
        item.game_area_service?.let {
            //游戏大区
            tvAreaDesc.text = it
        }
        item.goods_sn?.let {
            //商品标识
            tvGoodsNo.text = "商品编号：$it"
        }
        // A null price clears the text so a recycled row shows no old price.
        item.price?.let {
            //商品价格
            showPriceView(tvPrice, it)
        } ?: run { tvPrice.text = "" }
        // A null or blank title hides the view with INVISIBLE, so the row keeps its height.
        if (item.goodsListItemTitle.isNullOrBlank()) {
            tvDesc.visibility = View.INVISIBLE
        } else {
            tvDesc.visibility = View.VISIBLE
            //商品标题
            try {
                // replaceSpan prepares the raw title first, and HtmlTagHandler renders the custom
                // "newSpan" tag. The trailing newline that fromHtml can append is removed so the
                // text doesn't end with an empty line.
                tvDesc.text =
                    HtmlCompat.fromHtml(
                        HtmlTagUtil.replaceSpan(item.goodsListItemTitle!!),
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                        null,
                        HtmlTagHandler("newSpan", context)
                    ).removeSuffix("\n")
            } catch (e: Exception) {
                // When parsing fails the text is left unchanged and the row still binds.
                e.printStackTrace()
            }
        }
        // Copies goods_sn at click time; a null goods_sn does nothing.
        ivCopy.setOnClickListener {
            //复制商品标识
            item.goods_sn?.let { it1 -> CopyUtils().copy(context, it1) }
        }

        // Reset block: every view a status branch may show is hidden first, so each branch below
        // only lists what it shows.
        tvAuditFailReason.visibility = View.GONE
        clBottom.visibility = View.GONE
        tvDelete.visibility = View.GONE
        tvEditGoods.visibility = View.GONE
        tvUpGoods.visibility = View.GONE
        tvClearDust.visibility = View.GONE
        tvDownGoods.visibility = View.GONE
        tvDecreasePrice.visibility = View.GONE
        clReducePriceTips.visibility = View.GONE
        clIssueTips.visibility = View.GONE
        tvMoreOperate.visibility = View.GONE
        tvContactSeller.visibility = View.GONE
        item.status?.let {
            // Publish failed: status text turns red, the audit-fail reason is shown, and delete,
            // edit and reduce-price are offered.
            if (it == GoodsPublishStatus.PublishLoss.types) {
                //发布失败
                tvAuditFailReason.visibility = View.VISIBLE
                clBottom.visibility = View.VISIBLE
                tvDelete.visibility = View.VISIBLE
                tvEditGoods.visibility = View.VISIBLE
                tvDecreasePrice.visibility = View.VISIBLE
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.red_f44444))
                tvOrderStatus.text = GoodsPublishStatus.PublishLoss.desc
                item.examine_remark?.let { remark ->
                    tvAuditFailReason.text = "审核失败原因：$remark"
                }
            } else if (it == GoodsPublishStatus.Auditing.types) {
                //审核中
                tvClearDust.visibility = View.VISIBLE
                // Under review: clear-dust, delete and reduce-price are offered; clear-dust keeps
                // whatever background and enabled state it already had.
                clBottom.visibility = View.VISIBLE
                tvDelete.visibility = View.VISIBLE
                tvDecreasePrice.visibility = View.VISIBLE
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                tvOrderStatus.text = GoodsPublishStatus.Auditing.desc
            } else if (it == GoodsPublishStatus.AboveSell.types) {
                //在售
                clBottom.visibility = View.VISIBLE
                // For sale: take-down, clear-dust and reduce-price are offered, and is_dust sets
                // up clear-dust below.
                tvDownGoods.visibility = View.VISIBLE
                tvClearDust.visibility = View.VISIBLE
                tvDecreasePrice.visibility = View.VISIBLE
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                tvOrderStatus.text = GoodsPublishStatus.AboveSell.desc
                // is_dust 1 enables clear-dust in full main colour and shows the dust tip. Any
                // other value disables it in the faded colour and, after 5 or more dusts, shows
                // the reduce-price tip with the exposure count instead.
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
                        tvReducePriceTipsOne.text = context.getString(
                            R.string.dust_have_s_exposure_num,
                            item.exposure_num.toString()
                        )
                    }
                }

            } else if (it == GoodsPublishStatus.UnderSell.types) {
                //下架
                clBottom.visibility = View.VISIBLE
                // Taken down: delete, edit, put-on-sale and reduce-price are offered, and the
                // bottom bar is shown.
                tvDelete.visibility = View.VISIBLE
                tvEditGoods.visibility = View.VISIBLE
                tvUpGoods.visibility = View.VISIBLE
                tvDecreasePrice.visibility = View.VISIBLE
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                tvOrderStatus.text = GoodsPublishStatus.UnderSell.desc
            } else if (it == GoodsPublishStatus.Trading.types) {
                //交易中

                // 改变发布回收按钮的展示
                // 货->钱的回收
                if (item.retrieve_id.isNullOrEmpty()) {
                    // Trading overrides the earlier is_retrieve rule: without a retrieve order the
                    // entry is hidden whatever is_retrieve says, and its text stays "发布回收".
                    tvReleaseRetrieve.visibility = View.INVISIBLE
                } else {
                    tvReleaseRetrieve.visibility = View.VISIBLE
                }
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                tvOrderStatus.text = GoodsPublishStatus.Trading.desc
            } else if (it == GoodsPublishStatus.SellOut.types) {
                //已出售
                // 改变发布回收按钮的展示
                // 货->钱的回收
                if (item.retrieve_id.isNullOrEmpty()) {
                    // Same rule as Trading: only an item with a retrieve order keeps the "回收详情"
                    // entry visible.
                    tvReleaseRetrieve.visibility = View.INVISIBLE
                } else {
                    tvReleaseRetrieve.visibility = View.VISIBLE
                }
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                tvOrderStatus.text = GoodsPublishStatus.SellOut.desc
            } else if (it == GoodsPublishStatus.Compensated.types) {
                // Compensated only sets the status text; every button stays hidden after the reset
                // block.
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                tvOrderStatus.text = GoodsPublishStatus.Compensated.desc
            } else if (it == GoodsPublishStatus.RetrySell.types) {
                // RetrySell also only sets the status text. When status is null or matches no
                // branch, tvOrderStatus is not changed in this bind.
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.black_333))
                tvOrderStatus.text = GoodsPublishStatus.RetrySell.desc
            }
        }
    }

}
