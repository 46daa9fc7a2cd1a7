/*
 * Contact-support screen. initView shows a loading indicator and asks the view model for the
 * support QR code. The observer in createObserve hides the loader, keeps the URL and draws the
 * image with rounded corners. A long press on the image asks for storage permissions and, once
 * they are granted, downloads the stored URL as a bitmap and saves it to media. The stored URL
 * links these two paths, so a long press before the code arrives downloads nothing.
 */
package com.valneria.home.activity.customer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.utils.ImageUtils
import com.valneria.home.R
import com.valneria.home.databinding.ActivityCustomerBinding
import com.valneria.base.utils.MediaSaver
import com.yanzhenjie.permission.AndPermission

@Route(path = "/ModuleHome/customerActivity")
class CustomerActivity :
    BaseVMBActivity<CustomerViewModel, ActivityCustomerBinding>(R.layout.activity_customer) {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, CustomerActivity::class.java)
            context.startActivity(intent)
        }
    }

    //二维码url
    private var qrUrl: String? = null

    override fun createObserve() {
        super.createObserve()
        mViewModel.serviceQrCode.observe(this, {
            hideLoading()
            // A null value still clears the loader but leaves the previous URL and image
            // unchanged.
            it ?: return@observe
            qrUrl = it
            ImageUtils.loadImageWithRound(this, it, 16, mBinding.ivQr)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        showLoading()
        mViewModel.getServiceQrcode()
        mBinding.titleLayout.setTitleText("联系客服")
        mBinding.tvContactCustomer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })
        //长按保存二维码
        mBinding.ivQr.setOnLongClickListener {
            AndPermission.with(this).runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted {
                    // If there is no URL yet, nothing is downloaded even after permission is
                    // granted.
                    qrUrl?.let { it1 ->
                        Glide.with(this)
                            .asBitmap()
                            .load(it1)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    MediaSaver.save(this@CustomerActivity, resource)
                                }
                            })
                    }
                }.onDenied {
                }.start()
            // Returning true consumes the long press, so no click fires after it.
            true
        }
    }
}
