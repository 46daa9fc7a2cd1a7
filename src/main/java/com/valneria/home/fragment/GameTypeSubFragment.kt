/*
 * Shows one game category as a four-column grid with load-more paging. newInstance stores the type
 * in the arguments, and initView reads it back, wires the adapter and the refresh layout, and
 * requests page 1. createObserve receives each page from gameListData, replacing the data on page
 * 1 and appending it after that. The page counter is increased by the load-more listener before
 * each further request.
 */
package com.valneria.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager

import com.valneria.base.adapter.GameSelectAdapter
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.GameListBean
import com.valneria.base.help.router.RouterManager
import com.valneria.home.R
import com.valneria.home.databinding.FragmentGameTypeSubBinding

class GameTypeSubFragment : BaseVMBFragment<GameTypeViewModel, FragmentGameTypeSubBinding>(R.layout.fragment_game_type_sub) {
    companion object {
        fun newInstance(type: Int): GameTypeSubFragment {
            val fragment = GameTypeSubFragment()
            val args = Bundle().apply {
                putInt("type", type)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var mAdapter: GameSelectAdapter? = null

    private var page: Int = 1

    private var type = 1

    override fun initView() {
        arguments?.run {
            // A missing argument falls back to type 1.
            type = getInt("type", 1)
        }


        mAdapter = GameSelectAdapter().apply {
            // Only items that have both an id and a name open the next screen, while the others
            // ignore the click.
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as GameListBean
                val id = bean.id
                val name = bean.name
                if (id != null && name != null) {
                    //打开分类二级列表
                    RouterManager.getInstance().openGoodsKindActivity(name, id)
                }
            }
        }

        mBinding.run {
            // Pull-to-refresh is off, so the page counter only moves forward through load-more.
            srlGameList.setEnableRefresh(false)
            srlGameList.setOnLoadMoreListener { page++;requestData() }
            rvGameList.layoutManager = GridLayoutManager(rvGameList.context, 4)
            rvGameList.adapter = mAdapter
        }

        mViewModel.getGameListData(page, type)
    }

    override fun createObserve() {
        super.createObserve()

        mViewModel.gameListData.observe(this) {
            // finishLoadMore runs on every emission, including the first page, which ends any
            // pending load-more spinner.
            mBinding.srlGameList.finishLoadMore()
            mAdapter?.run {
                if (page == 1) {
                    setNewInstance(it)
                } else {
                    addData(it)
                }
                // A page with fewer than 15 items turns load-more off for good. A null page leaves
                // it on.
                if (it != null && it.size < 15) {
                    mBinding.srlGameList.setEnableLoadMore(false)
                }
            }
        }
    }


    private fun requestData() {
        mViewModel.getGameListData(page,type)
    }
}
