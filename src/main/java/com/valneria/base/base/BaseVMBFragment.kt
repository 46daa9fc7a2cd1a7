package com.valneria.base.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.variables.BR
import com.umeng.analytics.MobclickAgent

abstract class BaseVMBFragment<VM : BaseViewModel, DB : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : Fragment() {

    lateinit var mBinding: DB
    lateinit var mViewModel: VM
    lateinit var mContext: Context
    val mFragment: Fragment get() = this

    // 当前视图是否已做过首次加载
    private var isLoaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel()
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setVariable(BR.viewModel, mViewModel)
        initView()
        createObserve()
    }

    /**
     * 首次可见（resume 且未隐藏）时调用一次 lazyLoadData，视图重建后再调用一次
     */
    override fun onResume() {
        super.onResume()
        checkLazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) checkLazyLoad()
    }

    private fun checkLazyLoad() {
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    /**
     * 懒加载数据
     */
    open fun lazyLoadData() {
    }

    /**
     * 请求参数错误， 如果有需要可以重写该方法及时处理界面
     */
    open fun requestError(msg: String? = null) {
    }

    /**
     * 观察网络请求响应
     */
    open fun createObserve() {
        mViewModel.observeRequest(viewLifecycleOwner, mContext) { requestError(it) }
    }

    fun onEvent(eventId: String) {
        MobclickAgent.onEvent(mContext, eventId)
    }

    /**
     * 初始化view
     */
    abstract fun initView()
}
