/*
 * Pages through the user's system notices from the view model into a pull-to-refresh list, marks a
 * notice read when it is tapped, and opens its link. The page field tracks the last requested
 * page: refreshData resets it to 1, load-more increments it, and requestError steps it back when a
 * later page fails. Results arrive through userMessageList, where page decides between replacing
 * and appending rows, and a page with fewer than 10 items turns load-more off. After each load or
 * read update the fragment posts a "check_red_point" event over EventBus.
 */
package com.valneria.message.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.UserMessageBean
import com.valneria.base.help.UserManager
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.message.R
import com.valneria.message.adapter.MessageAdapter
import com.valneria.message.databinding.FragmentSystemNoticeBinding
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SystemNoticeFragment :
    BaseVMBFragment<SystemNoticeViewModel, FragmentSystemNoticeBinding>(R.layout.fragment_system_notice) {

    companion object {
        fun newInstance() = SystemNoticeFragment()
    }

    private var mAdapter: MessageAdapter? = null

    /**
     * Row of the last unread notice tapped; the setMessageCallBack observer uses it to update that
     * row, and a second tap before the callback arrives overwrites it.
     */
    private var updatePosition = 0

    /**
     * 系统通知页码
     */
    private var page = 1

    override fun initView() {
        EventBus.getDefault().register(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.run {
            refreshLayout.setOnRefreshListener {
                refreshData()
            }
            refreshLayout.setOnLoadMoreListener {
                // The page is advanced before the request is made; requestError steps it back if
                // the request fails.
                page++
                mViewModel.getUserMessage(page)
            }
            // A logged-out user gets no first load; a later successful login event calls
            // refreshData.
            if (UserManager.isLogin()) {
                refreshData()
            }
        }
        initRecycle()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun refreshData() {
        page = 1
        // Turns load-more back on in case an earlier short final page had turned it off.
        mBinding.refreshLayout.setEnableLoadMore(true)
        mViewModel.getUserMessage(page)
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        mBinding.refreshLayout.run {
            // Rolls back only for a failed load-more beyond the first page, e.g. a failed page 3
            // returns page to 2, so the next load-more asks for page 3 again.
            if (isLoading && page > 1) {
                page--
            }
            finishRefresh()
            finishLoadMore()
        }
    }

    private fun initRecycle() {
        mBinding.recyclerView.run {
            val emptyView = EmptyView(this.context)
            layoutManager = LinearLayoutManager(this.context)
            mAdapter = MessageAdapter().apply {
                setOnItemClickListener { ad, view, position ->
                    val bean = ad.data[position] as UserMessageBean
                    // Only unread notices ("0") are sent to be marked read; the link below opens
                    // either way.
                    if (bean.is_read == "0") {
                        updatePosition = position
                        bean.id?.let {
                            mViewModel.setMessageRead(it, "1")
                        }
                    }
                    // Skip types "0", "1" and "2" open the notice's url; any other type only gets
                    // the read update.
                    when (bean.skip_type) {
                        "0", "1", "2" -> bean.url?.let { url ->
                            if (url.contains("bargain?")) {
                                MobclickAgent.onEvent(this@run.context, "seller_push_message_click")
                            }
                            // The appended is_read is the value from before this tap, because the
                            // bean is changed only when the read callback arrives, e.g.
                            // "...peerChat?x=1" becomes "...peerChat?x=1&is_read=0".
                            val newUrl = if (url.contains("peerChat?")) {
                                "$url&is_read=${bean.is_read}"
                            } else {
                                url
                            }
                            SchemaUtil().startIntent(this@run.context, newUrl)
                        }
                    }
                }

                setEmptyView(emptyView)
            }
            adapter = mAdapter
        }
    }

    /**
     * Updates only the local rows; no request is sent to mark them read on the server.
     */
    fun clearAllRedPoint() {
        mAdapter?.data?.forEach {
            it.is_read = "1"
        }
        mAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(msgBean: EventBean) {
        if (msgBean.type == "is_login_success") {
            if (msgBean.data as Boolean) {
                refreshData()
            } else {
                mAdapter?.setNewInstance(null)
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.userMessageList.observe(this) {
            mAdapter?.run {
                // Page 1 means a refresh, so the rows are replaced; any later page is appended.
                if (page == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    setNewInstance(it)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    addData(it)
                }
                // For example, a page of 7 items turns load-more off, while exactly 10 keeps it
                // on, and an empty next page then turns it off.
                if (it.isNullOrEmpty() || it.size < 10) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }
            EventBus.getDefault().post(EventBean("check_red_point", true))
        }
        mViewModel.setMessageCallBack.observe(this) {
            // Marks the row saved in updatePosition as read and redraws only that row.
            mAdapter?.data?.get(updatePosition)?.is_read = "1"
            mAdapter?.notifyItemChanged(updatePosition)
            EventBus.getDefault().post(EventBean("check_red_point", true))
        }
    }
}
