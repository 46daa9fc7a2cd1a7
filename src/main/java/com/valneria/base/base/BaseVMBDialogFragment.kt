/*
 * Base dialog that inflates a data-binding layout, creates its ViewModel from the subclass's first
 * type argument, and links the two. onViewCreated runs the steps in a fixed order: ViewModel,
 * subclass initView, binding setup, then observers that turn failures into requestError calls and
 * toasts. mBinding is set in onCreateView and mViewModel in onViewCreated, so neither may be read
 * earlier.
 */
package com.valneria.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.valneria.base.R
import com.valneria.base.utils.ToastManager
import app.databinding.variables.BR
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseVMBDialogFragment<VM : BaseViewModel, B : ViewDataBinding>(
    @LayoutRes private val contentViewResId: Int
) : DialogFragment() {

    lateinit var mBinding: B
    lateinit var mViewModel: VM

    /**
     * 初始化ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    private fun initViewModel() {
        // Needs the runtime class to extend this class directly with concrete type arguments;
        // otherwise the cast to ParameterizedType fails.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>

        // Scoped to this fragment, so the instance survives configuration changes of the dialog.
        mViewModel = ViewModelProvider(this).get(type)

        mViewModel.start()
    }

    /**
     * 初始化Binding
     */
    private fun setupDataBinding() {
        // Ties layout LiveData updates to the view lifecycle rather than the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // The layout must declare a variable named viewModel, or setVariable returns false and
        // nothing is bound.
        mBinding.setVariable(BR.viewModel, mViewModel)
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
        //本地捕获到的错误消息
        mViewModel.exception.observe(viewLifecycleOwner) {
            requestError(it.message)
            // Timeouts and connection or unknown-host failures show fixed messages; other
            // exceptions show their own message, falling back to a generic error.
            when (it) {
                is SocketTimeoutException -> ToastManager.instance?.showToast(
                    getString(R.string.request_time_out),
                    Toast.LENGTH_SHORT
                )
                is ConnectException, is UnknownHostException -> ToastManager.instance?.showToast(
                    getString(R.string.network_error),
                    Toast.LENGTH_SHORT
                )
                else -> ToastManager.instance?.showToast(
                    it.message ?: getString(R.string.response_error),
                    Toast.LENGTH_SHORT
                )
            }
        }
        mViewModel.errorResponse.observe(viewLifecycleOwner) {
            requestError(it?.message)
            // A null response or message still reaches requestError but shows no toast.
            it?.message?.let { it1 ->
                ToastManager.instance?.showToast(
                    it1, Toast.LENGTH_SHORT
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root.
        mBinding = DataBindingUtil.inflate(inflater, contentViewResId, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initView()
        setupDataBinding()
        createObserve()
    }

    /**
     * 初始化view
     */
    abstract fun initView()
}
