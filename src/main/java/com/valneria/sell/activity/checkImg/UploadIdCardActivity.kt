/*
 * Collects three proof images (ID card front, ID card back and address), then submits them
 * together with the goods draft passed in by launch. Tapping an image opens the gallery for one
 * picture, uploads it through OssUploadImage under "materials" and stores the returned URL in the
 * matching field. checkButton enables the commit button once all three URLs exist. Commit calls
 * submitIdCardImg. When uploadValue emits, the draft JSON is parsed and submitGoods is called, and
 * submitValue then clears the cached edit draft and leaves the screen.
 */
package com.valneria.sell.activity.checkImg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.help.glide.ImageCompressEngine
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OssUploadImage
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.activity.submitSuccess.SubmitSuccessActivity
import com.valneria.sell.databinding.ActivityUploadIdCardBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valneria.base.help.glide.ImageEngineFactory
import com.google.gson.Gson
import java.util.ArrayList

class UploadIdCardActivity : BaseVMBActivity<UploadIdCardViewModel, ActivityUploadIdCardBinding>(R.layout.activity_upload_id_card) {


    /**
     * Remote URLs from successful uploads, not local paths; each stays null until its own upload
     * succeeds and is overwritten by a later upload of the same type.
     */
    var idCardFront: String? = null
    var idCardBack: String? = null
    var ivAddress: String? = null
    /**
     * Read from the "isEdit" extra; decides which screen opens after a successful submit.
     */
    private var isEdit : Boolean = false

    companion object {
        /**
         * json must be a serialized EditGoodsUploadParams; it is not parsed here but only after
         * the ID images have been submitted.
         */
        fun launch(context: Context, json : String, isEdit : Boolean){
            val intent = Intent(context, UploadIdCardActivity::class.java)
            intent.putExtra("params", json)
            intent.putExtra("isEdit", isEdit)
            context.startActivity(intent)
        }
    }
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.iv_id_card_front -> {
                    uploadImg("front")
                }
                R.id.iv_id_card_back -> {
                    uploadImg("back")
                }
                R.id.iv_address -> {
                    uploadImg("address")
                }
                R.id.tv_commit_to_check -> {
                    // The button stays disabled until all three URLs exist, so this guard only
                    // blocks a submit with missing images; the loading shown here is hidden when
                    // uploadValue emits.
                    if (idCardFront != null && idCardBack != null && ivAddress != null) {
                        showLoading()
                        mViewModel.submitIdCardImg(idCardFront!!, idCardBack!!, ivAddress!!)
                    }
                }
            }
        }
    }

    /**
     * An empty string counts as missing, the same as null; the disabled state also dims the button
     * to 60% opacity.
     */
    fun checkButton() {
        if (idCardFront.isNullOrEmpty() || idCardBack.isNullOrEmpty() || ivAddress.isNullOrEmpty()) {
            mBinding.tvCommitToCheck.isEnabled = false
            mBinding.tvCommitToCheck.alpha = 0.6f
        } else {
            mBinding.tvCommitToCheck.isEnabled = true
            mBinding.tvCommitToCheck.alpha = 1f
        }
    }

    /**
     * type selects the field and preview view that receive the resulting URL; a value other than
     * "front", "back" or "address" uploads the image but stores nothing.
     */
    private fun uploadImg(type: String) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineFactory.create())
            .setCompressEngine(ImageCompressEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    for (media in result) {
                        // Entries without media or a real path are skipped, so nothing is uploaded
                        // for them.
                        val path: String = media?.realPath ?: continue
                        OssUploadImage().uploadImage("materials", path, object : OssUploadImage.UploadSuccessListener{
                            override fun uploadSuccess(url: String) {
                                try {
                                    // Field writes, image loading and checkButton run through
                                    // runOnUiThread, since they touch views.
                                    runOnUiThread(Runnable {
                                        when (type) {
                                            "front" -> {
                                                idCardFront = url
                                                ImageUtils.loadImage(this@UploadIdCardActivity, url, mBinding.ivIdCardFront)
                                                checkButton()
                                            }
                                            "back" -> {
                                                idCardBack = url
                                                ImageUtils.loadImage(this@UploadIdCardActivity, url, mBinding.ivIdCardBack)
                                                checkButton()
                                            }
                                            "address" -> {
                                                ivAddress = url
                                                ImageUtils.loadImage(this@UploadIdCardActivity, url, mBinding.ivAddress)
                                                checkButton()
                                            }
                                        }
                                    })
                                }catch (e: Exception){
                                    e.printStackTrace()
                                }
                            }
                        })
                    }
                }

                override fun onCancel() {}
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("证明材料上传")

        mBinding.ivIdCardFront.setOnClickListener(clickListener)
        mBinding.ivIdCardBack.setOnClickListener(clickListener)
        mBinding.ivAddress.setOnClickListener(clickListener)
        mBinding.tvCommitToCheck.setOnClickListener(clickListener)

        // All three URLs are still null here, so the commit button starts disabled.
        checkButton()

        // Without the extra, jsonString stays null.
        intent.getStringExtra("params")?.let {
            jsonString = it
        }
        isEdit = intent.getBooleanExtra("isEdit", false)
    }

    private var jsonString: String? = null
    override fun createObserve() {
        super.createObserve()
        // The emitted value is ignored; this second step submits the goods draft from jsonString.
        // A parse failure is only printed, so submitGoods is not called and the screen does not
        // change.
        mViewModel.uploadValue.observe(this) {
            hideLoading()
            try {
                val params =
                    Gson().fromJson(jsonString, EditGoodsUploadParams::class.java) as EditGoodsUploadParams
                mViewModel.submitGoods(params)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        // Saving an empty EditGoodsInfoBean replaces the cached draft, so a later edit starts
        // blank.
        mViewModel.submitValue.observe(this){
            //清空缓存
            CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
            ToastUtil.showShortInCenter(this,"提交审核成功")
            // Editing returns through openMyIssueActivity(0, false), and a new submit shows
            // SubmitSuccessActivity; in both cases finish then removes this screen from the back
            // stack.
            if (isEdit){
                RouterManager.getInstance().openMyIssueActivity(0, false)
            }else {
                SubmitSuccessActivity.launch(this)
            }
            finish()
        }
    }
}
