/*
 * Shows one record's image, nickname, title and deposit flag, taken from a JSON string that launch
 * passes in the userData extra. initView decodes that JSON with Gson into mData and fills the
 * views through initData. initData also keeps the image URL in picUrl, and the observer on
 * retrieveDetailValue feeds later data through the same method. picUrl then drives both click
 * actions: saving the bitmap and opening a preview. Both a request error and a detail result end
 * with hideLoading.
 */
package com.valneria.sell.activity.retrieve

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valneria.base.utils.MediaSaver
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.RetrieveListBean
import com.valneria.base.ext.hideLoading
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityRetrieveDetailBinding
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent

/**
 * 号商详情
 */
class RetrieveDetailActivity : BaseVMBActivity<RetrieveDetailViewModel, ActivityRetrieveDetailBinding>(R.layout.activity_retrieve_detail) {

    companion object {
        /**
         * The extra must be JSON for a RetrieveListBean; text that Gson cannot parse is caught in
         * initView and leaves the views unfilled.
         */
        fun launch(context: Context, userData: String) {
            val intent = Intent(context, RetrieveDetailActivity::class.java)
            intent.putExtra("userData", userData)
            context.startActivity(intent)
        }
    }

    /**
     * Set only when a bean has an image; while it is null, neither click action does anything.
     */
    private var picUrl: String? = null

    /**
     * Set only from the intent JSON, not by the observer, so the analytics event always reports
     * the launch data.
     */
    private var mData: RetrieveListBean? = null

    override fun requestError(msg: String?) {
        super.requestError(msg)
        hideLoading()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.retrieveDetailValue.observe(this) {
            hideLoading()
            //初始化数据
            initData(it)
        }
    }

    private fun initData(bean: RetrieveListBean) {
        bean.apply {
            // Each field is applied only when it is non-null, so a missing field keeps what the
            // view already shows.
            img?.run {
                picUrl = this
                //加载图片
                ImageUtils.loadImageWithRound(this@RetrieveDetailActivity, this, 6, mBinding.ivRetrieve)
                // The same URL loads into two views with corner values 6 and 8.
                ImageUtils.loadImageWithCenterCropAndRound(this@RetrieveDetailActivity, this, 8, mBinding.ivPic)
            }
            //用户昵称
            nickname?.run {
                mBinding.tvRetrieveName.text = this
            }
            statement_title?.run {
                mBinding.tvRetrieveGameSlogan.text = this
            }
            // Any deposit_status other than 1 hides the label.
            if (bean.deposit_status == 1) {
                mBinding.tvHasDeposit.visibility = View.VISIBLE
            } else {
                mBinding.tvHasDeposit.visibility = View.GONE
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        //初始化数据
        mBinding.apply {
            titleLayout.setTitleText("号商详情")

            //保存图片
            tvSavePic.setOnClickListener(clickListener)
            ivPic.setOnClickListener(clickListener)
            //初始化数据
            intent.getStringExtra("userData")?.run {
                // Parse failures only print a stack trace, and the screen stays as laid out.
                try {
                    mData = Gson().fromJson(this, RetrieveListBean::class.java)
                    mData?.run {
                        initData(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    //不进行处理
                }

            }

        }
    }

    /**
     * The property initializer runs when the activity is constructed, so the listener already
     * exists when initView attaches it even though it is declared below.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_save_pic -> {
                    picUrl?.run {
                        // Glide loads the bitmap asynchronously and saves it only in
                        // onResourceReady. The analytics event below is sent at once, whether or
                        // not the load succeeds.
                        Glide.with(this@RetrieveDetailActivity)
                            .asBitmap()
                            .load(this)
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // Below Android 10 this calls saveToExternalStorage; from 10
                                    // up it calls saveToMediaStore.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {        //Android 10 以下使用
                                        MediaSaver.saveToExternalStorage(this@RetrieveDetailActivity.mContext, resource)
                                    } else {
                                        MediaSaver.saveToMediaStore(this@RetrieveDetailActivity.mContext, resource)
                                    }
                                }
                            })

                        //友盟
                        val event: MutableMap<String, String> = HashMap()
                        // Calling toString on a null mData or a null field gives the text "null"
                        // instead of failing.
                        event["id"] = mData?.user_id.toString()
                        event["name"] = mData?.nickname.toString()
                        MobclickAgent.onEvent(this@RetrieveDetailActivity, "retrieve_save_img", event)
                    }
                }
                R.id.iv_pic -> {
                    picUrl?.run {
                        // The preview gets a single image at index 0 before start is called.
                        CustomImagePreview.getInstance()
                            .setContext(this@RetrieveDetailActivity.mContext)
                            .setIndex(0)
                            .setImage(this)
                            .start()
                    }
                }
            }
        }
    }


}
