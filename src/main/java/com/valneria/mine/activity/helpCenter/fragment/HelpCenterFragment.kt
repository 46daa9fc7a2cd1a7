package com.valneria.mine.activity.helpCenter.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ProblemBean
import com.valneria.base.dialog.TextItemAdapter
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.help.UserManager
import com.valneria.base.http.DataRepository
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.mine.R
import com.valneria.mine.activity.feedback.FeedBackActivity
import com.valneria.mine.activity.helpCenter.detail.HelpDetailActivity
import com.valneria.mine.databinding.FragmentHelpCenterBinding

/**
 * 一个问题栏目下的问题，点击看解答；没有问题时显示反馈入口
 */
class HelpCenterFragment : BaseVMBFragment<ProblemViewModel, FragmentHelpCenterBinding>(R.layout.fragment_help_center) {
    override fun initView() {
        mBinding.feedbackLayout.setOnClickListener {
            if (UserManager.isLogin()) FeedBackActivity.launch(mContext) else OneKeyLoginUtil().toLogin(mContext)
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.problemValue.observe(viewLifecycleOwner) { list ->
            mBinding.emptyLayout.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            mBinding.root.findViewById<RecyclerView>(R.id.rv_problem).apply {
                layoutManager = LinearLayoutManager(mContext)
                adapter = TextItemAdapter(list.map { it.title ?: "" }.toMutableList()).apply {
                    setOnItemClickListener { _, _, position -> HelpDetailActivity.launch(mContext, list[position].title ?: "", list[position].content ?: "") }
                }
            }
        }
    }

    override fun lazyLoadData() {
        mViewModel.problem(arguments?.getString("id") ?: "")
    }

    companion object {
        fun newInstance(id: String) = HelpCenterFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }
}

class ProblemViewModel : BaseViewModel() {
    val problemValue = MutableLiveData<ArrayList<ProblemBean>>()

    override fun start() {}

    fun problem(columnId: String) = launch {
        val result = DataRepository().problem(columnId)
        handleRequest(result) { problemValue.value = result.data }
    }
}
