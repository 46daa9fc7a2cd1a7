package com.valneria.mine.activity.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.FeedbackBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.launch
import com.valneria.base.ext.showLoading
import com.valneria.base.http.DataRepository
import com.valneria.base.utils.ToastUtil
import com.valneria.mine.R
import com.valneria.mine.databinding.ActivityFeedBackBinding

/**
 * 意见反馈：选择类型、填写内容后提交
 */
@Route(path = "/ModuleMine/FeedBackActivity")
class FeedBackActivity : BaseVMBActivity<FeedBackViewModel, ActivityFeedBackBinding>(R.layout.activity_feed_back) {
    private var kinds: List<FeedbackBean> = emptyList()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("意见反馈")
        mBinding.tvCommit.setOnClickListener {
            val kind = kinds.getOrNull(mBinding.radioGroup.indexOfChild(mBinding.radioGroup.findViewById(mBinding.radioGroup.checkedRadioButtonId)))
            val content = mBinding.etContent.text.toString().trim()
            when {
                kind?.id == null -> ToastUtil.showShortInCenter(mContext, "请选择反馈类型")
                content.isEmpty() -> ToastUtil.showShortInCenter(mContext, "请输入反馈内容")
                else -> {
                    showLoading()
                    mViewModel.feedbackApply(kind.id!!, content)
                }
            }
        }
        mViewModel.getFeedbackKinds()
    }

    override fun requestError(msg: String?) = hideLoading()

    override fun createObserve() {
        super.createObserve()
        mViewModel.kindsValue.observe(this) { list ->
            kinds = list
            mBinding.radioGroup.removeAllViews()
            list.forEach { kind ->
                val button = View.inflate(this, R.layout.radio_button_layout, null) as RadioButton
                button.text = kind.name
                button.id = View.generateViewId()
                mBinding.radioGroup.addView(button)
            }
        }
        mViewModel.applyValue.observe(this) {
            hideLoading()
            ToastUtil.showShortInCenter(mContext, "提交成功，感谢您的反馈")
            finish()
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }
}

class FeedBackViewModel : BaseViewModel() {
    val kindsValue = MutableLiveData<ArrayList<FeedbackBean>>()
    val applyValue = MutableLiveData<Boolean>()

    override fun start() {}

    fun getFeedbackKinds() = launch {
        val result = DataRepository().feedback()
        handleRequest(result) { kindsValue.value = result.data }
    }

    fun feedbackApply(feedbackId: String, content: String) = launch {
        handleRequest(DataRepository().feedbackApply(feedbackId, content, "")) { applyValue.value = true }
    }
}
