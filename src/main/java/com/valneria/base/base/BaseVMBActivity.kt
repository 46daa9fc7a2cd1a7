package com.valneria.base.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.variables.BR
import com.umeng.analytics.MobclickAgent
import com.valneria.base.utils.StatusBarUtil

abstract class BaseVMBActivity<VM : BaseViewModel, DB : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : AppCompatActivity() {

    lateinit var mBinding: DB
    lateinit var mViewModel: VM
    val mContext: AppCompatActivity get() = this
    var clazzName: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        if (isSetStatusMargin()) mBinding.root.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        mViewModel = createViewModel()
        mBinding.lifecycleOwner = this
        mBinding.setVariable(BR.viewModel, mViewModel)
        initView(savedInstanceState)
        createObserve()
    }

    /**
     * 状态栏透明、深色图标，内容画到状态栏下；setFullScreen 为 true 时隐藏状态栏
     */
    private fun initStatusBar() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (setFullScreen()) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * 根布局是否留出状态栏高度
     */
    open fun isSetStatusMargin(): Boolean = true

    /**
     * 是否全屏（不显示状态栏）
     */
    open fun setFullScreen(): Boolean = false

    /**
     * 请求参数错误， 如果有需要可以重写该方法及时处理界面
     */
    open fun requestError(msg: String? = null) {
    }

    /**
     * 观察网络请求响应
     */
    open fun createObserve() {
        mViewModel.observeRequest(this, this) { requestError(it) }
    }

    fun onUmengEvent(eventId: String) {
        MobclickAgent.onEvent(this, eventId)
    }

    fun onUmengEventMap(eventId: String, map: Map<String, String>) {
        MobclickAgent.onEvent(this, eventId, map)
    }

    /**
     * 初始化view
     */
    abstract fun initView(savedInstanceState: Bundle?)
}
