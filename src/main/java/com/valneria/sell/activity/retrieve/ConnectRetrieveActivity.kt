/*
 * Shows a list of RetrieveListBean entries for a game next to a summary card for one goods item,
 * and lets the user copy that item's share link. Callers start it through launch, which puts
 * gameId, goodsId and goodsStatus into the intent. initView reads those extras, asks the view
 * model for the list, the share link and the goods detail, and binds the status text directly. The
 * results arrive through three LiveData observers registered in createObserve. Those observers
 * fill the adapter, keep the share bean for later copying and bind the detail card.
 */
package com.valneria.sell.activity.retrieve

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.RetrieveListBean
import com.valneria.base.bean.ShareBean
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.utils.CopyUtils
import com.valneria.base.utils.GoodsStatusUtils
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.sell.R
import com.valneria.sell.adapter.RetrieveListAdapter
import com.valneria.sell.databinding.ActivityConnectRetrieveBinding
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent

/**
 * The router can open this screen by this path, and launch is the direct Intent route to it.
 */
@Route(path = "/ModuleSell/ConnectRetrieveActivity")
class ConnectRetrieveActivity :
    BaseVMBActivity<ConnectRetrieveViewModel, ActivityConnectRetrieveBinding>(R.layout.activity_connect_retrieve) {


    companion object {
        /**
         * launch always supplies all three extras, but initView treats each one as optional. A
         * router-started intent that lacks one just skips the matching request or binding.
         */
        fun launch(context: Context, gameId: String, goodsId: String, goodsStatus: String) {
            context.startActivity(
                Intent(
                    context,
                    ConnectRetrieveActivity::class.java
                ).apply {
                    putExtra("gameId", gameId)
                    putExtra("goodsId", goodsId)
                    putExtra("goodsStatus", goodsStatus)
                })
        }
    }

    /**
     * Holds the latest share result so the click listener can copy its url later. While it is
     * null, a tap copies nothing.
     */
    private var shareBean: ShareBean? = null

    override fun createObserve() {
        super.createObserve()
        // hideLoading pairs with the showLoading call in initView. setNewInstance replaces the
        // adapter data wholesale, so an empty list shows the empty view set up in initRecycle.
        mViewModel.retrieveListValue.observe(this) {
            hideLoading()
            mAdapter.setNewInstance(it)
        }

        mViewModel.shareUrlValue.observe(this) {
            shareBean = it
            // The text is updated only for a non-null url, so an emission without a url keeps the
            // earlier text.
            shareBean?.url?.let { url ->
                mBinding.k.text = url
            }
        }
        mViewModel.goodsDetailValue.observe(this) {
            initGoodsData(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycle()
        intent?.apply {
            getStringExtra("gameId")?.let { gameId ->
                showLoading()
                mViewModel.getUserRetrieveList(gameId)
            }
            getStringExtra("goodsId")?.let { goodsId ->
                mViewModel.let { vm ->
                    vm.shareUrl(goodsId)
                    vm.getGoodsDetail(goodsId)
                }
            }
            getStringExtra("goodsStatus")?.let {
                mBinding.m.text = GoodsStatusUtils.getStatus(it)
            }
        }
        mBinding.g.setTitleText("联系号商")
        mBinding.k.setOnClickListener(clickListener)
    }

    /**
     * Lazy, so initRecycle and the list observer share one adapter instance, whichever touches it
     * first.
     */
    private val mAdapter by lazy {
        RetrieveListAdapter()
    }

    private fun initRecycle() {
        mBinding.f.apply {
            layoutManager = LinearLayoutManager(this@ConnectRetrieveActivity)

            val emptyView = EmptyView(this@ConnectRetrieveActivity, null)
            emptyView.setEmptyDesc("暂无号商")
            emptyView.changeEmptyImgTopMargin(60f)
            mAdapter.setEmptyView(emptyView)

            // Child clicks are reported only for ids registered here, and the when below handles
            // that same id.
            mAdapter.addChildClickViewIds(R.id.tv_look_detail)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as RetrieveListBean
                when (view.id) {
                    R.id.tv_look_detail -> {
                        try {
                            val map = HashMap<String, String>()
                            // Interpolation turns a null user_id or nickname into the text "null"
                            // instead of failing.
                            map["id"] = "${item.user_id}"
                            map["name"] = "${item.nickname}"
                            MobclickAgent.onEvent(this@ConnectRetrieveActivity, "retrieve_item_click", map)

                            // The whole item goes to the detail screen as a JSON string. Any
                            // exception from analytics or serialization is caught and printed, so
                            // a click cannot crash the list.
                            RetrieveDetailActivity.launch(this@ConnectRetrieveActivity, Gson().toJson(item))

                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }

            adapter = mAdapter
        }
    }

    private val clickListener = object : OnMultiClickListener() {

        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_goods_h5_url -> {
                    shareBean?.run {
                        url?.let {
                            CopyUtils().copyText(mContext, it, "商品链接复制成功")
                        }
                    }
                }
            }
        }

    }

    /**
     * Any failed request hides the indicator, including the share and detail requests that never
     * showed it.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        hideLoading()
    }


    @SuppressLint("WrongConstant")
    private fun initGoodsData(goodsDetail: GoodsDetailBean?) {
        // A null detail leaves every field of the card as it was.
        goodsDetail?.run {
            game_icon?.let {
                ImageUtils.loadImageWithCircle(
                    this@ConnectRetrieveActivity,
                    it,
                    mBinding.d
                )
            }
            img?.let {
                ImageUtils.loadImageWithCenterCropAndRound(
                    this@ConnectRetrieveActivity,
                    it,
                    6,
                    mBinding.c
                )
            }
            // Copying the property into a local lets the null check narrow its type for the code
            // below.
            val goodsItemTitle = goodsItemTitle
            if (goodsItemTitle.isNullOrBlank()) {
                mBinding.n.visibility = View.GONE
            } else {
                mBinding.n.visibility = View.VISIBLE
                try {
                    // replaceSpan rewrites the title before parsing, and HtmlTagHandler handles
                    // "newSpan" tags. A parse failure is printed and leaves the old text in a view
                    // that is already visible.
                    val spanned1 = HtmlCompat.fromHtml(
                        HtmlTagUtil.replaceSpan(goodsItemTitle), HtmlCompat.FROM_HTML_MODE_COMPACT,
                        null, HtmlTagHandler("newSpan", this@ConnectRetrieveActivity)
                    )
                    // removeSuffix drops a single trailing newline if the parsed text ends with
                    // one.
                    mBinding.n.text = spanned1.removeSuffix("\n")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            game_area_service?.let {
                mBinding.j.text = it
            }
            game_name?.let {
                mBinding.i.text = it
            }
            val goodsItemKeyword = goodsItemKeyword
            if (goodsItemKeyword.isNullOrEmpty()) {
                mBinding.h.visibility = View.GONE
            } else {
                mBinding.h.visibility = View.VISIBLE
                // Each value gets a " | " prefix, so values A and B give " | A | B", with a
                // leading separator.
                val str = StringBuilder()
                goodsItemKeyword.forEach {
                    str.append(" | ")
                    str.append(it.value)
                }
                mBinding.h.text = str
            }

            val goodsServiceAssurance = goods_service_assurance
            goodsServiceAssurance?.let {
                // Clearing first stops repeated emissions from stacking duplicate badges. A null
                // list keeps the old badges.
                mBinding.e.removeAllViews()
                it.forEach { bean ->
                    val title = bean.title
                    // Blank titles are skipped, so a list with only blank titles leaves the
                    // container empty.
                    if (!title.isNullOrBlank()) {
                        val view = initSafeguard(title)
                        mBinding.e.addView(view)
                    }
                }
            }

            price?.run {
                // price is shown as-is after the sign, so "128" becomes "￥128".
                mBinding.o.text = "￥$this"
            }
            goods_sn?.run {
                mBinding.l.text = "商品编号：$this"
            }
        }
    }


    private fun initSafeguard(str: String): View {
        // Inflating with a null parent drops the root's XML layout params, so they are rebuilt
        // here: wrap-content width, 20dp height and a 6dp right margin between badges. The cast
        // requires the layout root to be a TextView.
        return (LayoutInflater.from(this).inflate(R.layout.safeguard_icon_item_layout, null, false) as TextView).apply {
            val layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ScreenUtil.dp2px(this@ConnectRetrieveActivity, 20f)
                )
            layoutParams.setMargins(0, 0, ScreenUtil.dp2px(this@ConnectRetrieveActivity, 6f), 0)
            this.layoutParams = layoutParams
            this.text = str
        }
    }

}
