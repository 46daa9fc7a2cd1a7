/*
 * Shows the detail of one retrieve request, identified by the retrieve_id extra, and fills a
 * message list, an image strip, a two-column attribute grid and a status line. initView registers
 * for EventBus events, creates the three adapters, installs the click handlers and starts the
 * detail and config loads. The observers in createObserve then push each result into those
 * adapters. The message list, isExpand, goodsId and gameIsOpen are shared by the detail observer
 * and the click handlers. A "retry_group_msg_read" event reloads the detail, and a delete result
 * posts "delete_retrieve_goods" and closes the screen.
 */
package com.valneria.sell.activity.retrieve

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.adapter.SingleImageAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.RetrieveItem
import com.valneria.base.bean.SubRetrieve
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.showAccountRetryDialog
import com.valneria.base.help.CacheManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.widgets.EmptyView
import com.valneria.sell.R
import com.valneria.sell.adapter.AccountTradeMsgAdapter
import com.valneria.sell.adapter.RetryAttrAdapter
import com.valneria.sell.databinding.ActivityRetryDetailBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/ModuleSell/RetryDetailActivity")
class RetryDetailActivity : BaseVMBActivity<RetryDetailViewModel, ActivityRetryDetailBinding>(R.layout.activity_retry_detail) {

    private var mAdapter: AccountTradeMsgAdapter? = null
    private var textAdapter: RetryAttrAdapter? = null
    private var mImgAdapter: SingleImageAdapter? = null
    /**
     * Holds the full message list from the latest detail. The adapter is given either all of it or
     * only its first maxShowItem entries, depending on isExpand.
     */
    private var accountTradeMsgs = mutableListOf<SubRetrieve>()
    private var retrieve_id: String? = null
    private var isExpand: Boolean = false // 是否展开全部列表
    /**
     * Only compared against 1, both when choosing the text of button i and when deciding what a
     * tap on it does.
     */
    private var gameIsOpen: Int = 0
    private var goodsId: String? = null
    /**
     * With 5 messages, the toggle button appears and the collapsed view shows 3. With exactly 3
     * messages, the button is hidden and all 3 are shown.
     */
    private val maxShowItem = 3
    private var num = 0

    override fun createObserve() {
        super.createObserve()
        mViewModel.safeguardConfigValue.observe(mContext) {
            mBinding.m.text = it.content
        }
        // Sends the event with the current retrieve_id before closing.
        mViewModel.deleteRetrieveValue.observe(mContext) {
            EventBus.getDefault().post(EventBean("delete_retrieve_goods", retrieve_id))
            finish()
        }

        // Runs on the first load and on every reload, rebuilding every section. isExpand is kept,
        // so an expanded list stays expanded after a refresh.
        mViewModel.retryDetailValue.observe(mContext) {
            this.goodsId = it.goods_id
            this.gameIsOpen = it.game_is_open
            // Button i shows "meanwhile release" only when there is no goods_id, gameIsOpen is 1
            // and retrieve_status is 1. Any non-empty goods_id shows the "already released" text
            // instead, and every other case hides the button.
            if (it.goods_id.isNullOrEmpty()) {
                if (gameIsOpen == 1) {
                    if (it.retrieve_status == 1) {
                        mBinding.i.text = getString(R.string.meanwhile_release_to_platform)
                        mBinding.i.visibility = View.VISIBLE
                    } else {
                        mBinding.i.visibility = View.GONE
                    }
                } else {
                    mBinding.i.visibility = View.GONE
                }
            } else {
                mBinding.i.text = getString(R.string.have_release_to_platform_go_look)
                mBinding.i.visibility = View.VISIBLE
            }

            accountTradeMsgs.clear()
            accountTradeMsgs.addAll(it.retrieve_list)
            val openDraw: Drawable? = getDrawable(R.mipmap.search_open)
            val closeDraw: Drawable? = getDrawable(R.mipmap.search_close)
            // Reapplies the current expand state to the new data, so the label, the icon and the
            // visible rows match isExpand.
            if (accountTradeMsgs.size > maxShowItem) {
                // 超过3条，显示“展开/收起”按钮
                mBinding.j.visibility = View.VISIBLE
                if (isExpand) {
                    mBinding.j.setCompoundDrawablesWithIntrinsicBounds(null, null, closeDraw, null)
                    mBinding.j.text = "收起"
                    mAdapter?.setNewInstance(accountTradeMsgs.toMutableList())
                } else {
                    mBinding.j.setCompoundDrawablesWithIntrinsicBounds(null, null, openDraw, null)
                    mBinding.j.text = "展开"
                    mAdapter?.setNewInstance(accountTradeMsgs.subList(0, maxShowItem))
                }
            } else {
                // 不超过3条，不显示“展开”按钮
                mBinding.j.visibility = View.GONE
                mAdapter?.setNewInstance(accountTradeMsgs.toMutableList())
            }
            // 图片列表
            val imgList = it.img_list
            // The certification image is appended after the bean's own img_list, so it is always
            // the last image in the strip and in the preview.
            if (it.certification_img.isNotEmpty()) {
                imgList.add(it.certification_img)
            }
            mImgAdapter?.setNewInstance(imgList)
            // 回收账号信息字段
            val list: MutableList<RetrieveItem> = it.retrieve_item_list
            val account = it.account
            // 最后追加“账号”项
            if (!account.isNullOrEmpty()) {
                // Adds the account as the final grid cell. It is skipped when account is null or
                // empty.
                list.add(RetrieveItem(0, "账号", 0, account))
            }
            textAdapter?.setNewInstance(list)
            // 初始化数据
            mBinding.l.text = it.user_nickname
            val imgUrl = it.user_avatar
            val imageView = mBinding.c
            ImageUtils.loadImageWithCircle(mContext, imgUrl, imageView)
            val color_gray: Int = resources.getColor(R.color.black_888)
            val color_black: Int = resources.getColor(R.color.black_333)
            // Statuses 0, 1 and 3 are grey and 4 is black, each showing status_str. Status 2 shows
            // a formatted paid amount with the amount in red. Any other status clears the text.
            when (it.status) {
                0, 1, 3 -> {
                    mBinding.o.setTextColor(color_gray)
                    mBinding.o.text = it.status_str
                }
                4 -> {
                    mBinding.o.setTextColor(color_black)
                    mBinding.o.text = it.status_str
                }
                2 -> {
                    mBinding.o.setTextColor(color_black)
                    // 显示红色的价格
                    val pay_amount = it.pay_amount
                    // When pay_amount is null the colour is set, but the text keeps whatever the
                    // previous update left.
                    if (pay_amount != null) {
                        val strAll = getString(R.string.account_trade_pay_s_yuan, pay_amount)
                        showPriceView(mBinding.o, strAll, pay_amount)
                    }
                }
                else -> {
                    mBinding.o.setTextColor(color_gray)
                    mBinding.o.text = ""
                }
            }
        }
    }

    /**
     * 收到消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        // 收到已读消息，刷新详情
        if (bean.type == "retry_group_msg_read") {
            // The reloaded detail reaches the retryDetailValue observer, which redraws everything.
            retrieve_id?.let {
                mViewModel.retrieveDetail(it)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        retrieve_id = intent.getStringExtra("retrieve_id")
        num = intent.getIntExtra("num", 0)
        // Without a retrieve_id, neither the detail nor the config is requested, so every section
        // stays unfilled.
        retrieve_id?.let {
            mViewModel.retrieveDetail(it)
            mViewModel.getConfig("retrieve_matters_attention")
        }

        mBinding.h.setTitleText("账号回收详情")
        // The num extra defaults to 0, and only a positive count shows the retry dialog.
        if (num > 0) {
            showAccountRetryDialog(mContext, num)
        }
        // 消息内容
        mBinding.g.layoutManager = LinearLayoutManager(mContext)
        mAdapter = AccountTradeMsgAdapter()
        mAdapter?.run {
            val emptyView = EmptyView(mContext, null)
            emptyView.changeEmptyImgTopMargin(50f)
            emptyView.setEmptyIcon(R.mipmap.ic_empty_account_msg)
            emptyView.setEmptyDesc("号商正在赶来中，请稍等…")
            this.setEmptyView(emptyView)
            // 点击聊天
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as SubRetrieve
                RouterManager.getInstance().openGroupChatActivity(bean.group_id)
            }
        }
        mBinding.g.adapter = mAdapter

        // 其他信息字段
        mBinding.e.layoutManager = GridLayoutManager(mContext, 2)
        textAdapter = RetryAttrAdapter()
        mBinding.e.adapter = textAdapter
        // 图片
        mBinding.f.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mImgAdapter = SingleImageAdapter(R.layout.item_single_img)
        mBinding.f.adapter = mImgAdapter
        // The preview opens at the tapped index over the adapter's whole image list, including an
        // appended certification image.
        mImgAdapter?.setOnItemClickListener { adapter, view, position ->
            CustomImagePreview.getInstance().setContext(mContext)
                .setIndex(position).setImageList(mImgAdapter!!.data).start()
        }
        // 展开
        val openDraw: Drawable? = getDrawable(R.mipmap.search_open)
        val closeDraw: Drawable? = getDrawable(R.mipmap.search_close)
        mBinding.j.setOnClickListener {
            // Toggles between the first maxShowItem messages and the full list, updating the label
            // and the right-hand icon. The button is only visible when there are more than
            // maxShowItem messages.
            if (isExpand) {
                isExpand = false
                mAdapter?.setNewInstance(accountTradeMsgs.subList(0, maxShowItem))
                mBinding.j.setCompoundDrawablesWithIntrinsicBounds(null, null, openDraw, null)
                mBinding.j.text = "展开"
            } else {
                isExpand = true
                mAdapter?.setNewInstance(accountTradeMsgs)
                mBinding.j.setCompoundDrawablesWithIntrinsicBounds(null, null, closeDraw, null)
                mBinding.j.text = "收起"
            }
        }

        mBinding.k.setOnClickListener { RouterManager.getInstance().openMessagePage("1") }

        mBinding.i.setOnClickListener {
            // Opens the user's issue page when a goods_id exists or the game is not open.
            // Otherwise it asks whether to release to the platform as well. The button is visible
            // in the second case only when retrieve_status was 1.
            if (!goodsId.isNullOrEmpty() || gameIsOpen != 1) {
                // 跳转到我的发布
                RouterManager.getInstance().openMyIssueActivity(0, false)
            } else {
                // 没有上架的商品，显示dialog提示
                showConnectDialog()
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the activity once it is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 同时上架到平台
     */
    private fun showConnectDialog() {
        CommonIosDialog.Builder(mContext)
            .setTitle(getString(R.string.sure_meanwhile_release_to_platform))
            .setContent(getString(R.string.sure_meanwhile_release_to_platform_content))
            .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
            .setContentGravity(Gravity.START)
            .setCancel("取消", null)
            .setConfirm("去发布", object : OnMultiClickListener() {
                // Saves a newly constructed EditGoodsInfoBean to the cache, opens the release flow
                // with only the retrieve_id, then closes this screen.
                override fun onMultiClick(v: View?) {
                    // 初始化信息
                    CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
                    RouterManager.getInstance().openSelectGameReleaseActivity(null,null, retrieve_id)
                    finish()
                }
            }).create().show()
    }

    /**
     * 展示文本价格
     */
    private fun showPriceView(tvPrice: TextView, strAll: String, strPrice: String) {
        // Colours only the first occurrence of strPrice inside strAll, and relies on strPrice
        // appearing there. For example, strAll "Paid 12.50" with strPrice "12.50" gives start 5
        // and end 10.
        val wordContent = SpannableString(strAll)
        val start = strAll.indexOf(strPrice)
        val end = start + strPrice.length
        wordContent.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_f44444)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(wordContent)
    }

    companion object {
        /**
         * The extra keys match the ones initView reads. The default num of 0 opens the screen
         * without the retry dialog.
         */
        fun launch(context: Context, retrieve_id: String?, num: Int = 0) {
            val intent = Intent(context, RetryDetailActivity::class.java)
            intent.putExtra("retrieve_id", retrieve_id)
            intent.putExtra("num", num)
            context.startActivity(intent)
        }
    }
}
