/*
 * Lists the official trade groups for the game whose id comes in the fragment arguments.
 * newInstance stores the id under "gameId". lazyLoadData reads it back and asks the view model for
 * the groups, and createObserve rebuilds the list each time qGroupValue emits. In each row, the
 * copy icon copies qq_no and the join button opens a deep link built from qq_key, with a toast
 * when nothing can handle it.
 */
package com.valneria.home.fragment.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.QGroupBean
import com.valneria.base.utils.CopyUtils
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.OffsetLinearLayoutManager
import com.valneria.base.widgets.ShortEmptyView
import com.valneria.home.R
import com.valneria.home.adapter.QQGroupAdapter
import com.valneria.home.databinding.FragmentGameProcessBinding

/**
 * @ClassName GameProcessFragment
 * @Description 游戏详情-官方交易群
 */
class GameProcessFragment : BaseVMBFragment<GameProcessViewModel, FragmentGameProcessBinding>(R.layout.fragment_game_process) {

    private var isShow = false//是否显示

    override fun initView() {}

    override fun createObserve() {
        super.createObserve()
        // The fragment is the lifecycle owner. Every emission creates a new layout manager and
        // adapter, which replace any earlier ones on rv_qq_group.
        mViewModel.qGroupValue.observe(this, {
            mBinding.rvQqGroup.also { rv ->
                val emptyView = ShortEmptyView(rv.context)
                emptyView.setEmptyContent(-1, "暂无官方交易群哦~")
                val layoutManager = OffsetLinearLayoutManager(rv.context)
                val adapter = QQGroupAdapter()
                rv.layoutManager = layoutManager
                adapter.setNewInstance(it)
                adapter.setEmptyView(emptyView)
                // Only these two child ids reach the child-click listener below.
                adapter.addChildClickViewIds(R.id.iv_qq_copy, R.id.tv_join_qq)

                adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                    val bean = baseQuickAdapter.data[position] as QGroupBean
                    when (view.id) {
                        R.id.iv_qq_copy -> {
                            bean.qq_no?.also {
                                CopyUtils().copy(rv.context, it)
                            }
                        }
                        R.id.tv_join_qq -> {
                            bean.qq_key?.also {
                                joinQQGroup(it)
                            }
                        }
                    }
                }
                rv.adapter = adapter
            }
        })
    }

    /**
     * 加入qq群
     */
    private fun joinQQGroup(key: String) {
        // The key is added as is, not escaped, at the end of a fixed deep-link URL.
        val url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"
        // The intent carries only data and no action or component, so whichever activity can
        // handle this URI opens it.
        val intent = Intent()
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            context?.also { ToastUtil.showShortInCenter(it, "未安装手机QQ或安装的版本不支持") }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // With no arguments or no gameId, no request is made and the list never fills.
        arguments?.also {
            val gameId = it.getString("gameId")
            gameId?.also { id ->
                mViewModel.getOfficialGroupList(id)
            }
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isShow = isVisibleToUser
    }

    companion object {
        /**
         * Creating the fragment this way is what puts gameId into its arguments. A fragment built
         * directly never loads groups.
         */
        fun newInstance(gameId: String) = GameProcessFragment().apply {
            arguments = Bundle().apply {
                putString("gameId", gameId)
            }
        }
    }
}
