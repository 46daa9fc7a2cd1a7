/*
 * Collects front and back ID card photos plus contact details and submits them for review. Tapping
 * an empty card slot opens a single-image gallery picker, uploads the file through OssUploadImage
 * under "materials", and stores the returned URL in idCardFront or idCardBack. Tapping a filled
 * slot previews it instead, and the close icons clear it. The submit button checks the URLs and
 * text fields in a fixed order and then calls the view model; createObserve waits for uploadValue,
 * then opens the success screen and finishes.
 */
package com.valneria.mine.activity.wallet.checkImg

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.glide.ImageCompressEngine
import com.valneria.base.help.glide.ImageEngineFactory
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OssUploadImage
import com.valneria.base.utils.ToastUtil
import com.valneria.mine.R
import com.valneria.mine.databinding.ActivityUploadIdCardBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

class UploadIdCardActivity: BaseVMBActivity<UploadIdCardViewModel, ActivityUploadIdCardBinding>(R.layout.activity_upload_id_card_mine){

    /**
     * Null or blank means no front image yet; this both blocks submit and makes a tap on the slot
     * upload rather than preview. It is set only inside runOnUiThread from the upload callback,
     * and cleared by the front close icon. idCardBack follows the same rules for the back slot.
     */
    var idCardFront: String? = null
    var idCardBack: String? = null

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.titleLayout.setTitleText("提现资料审核")

        mBinding.ivIdCardFront.setOnClickListener(clickListener)
        mBinding.ivIdCardBack.setOnClickListener(clickListener)
        mBinding.tvCommitToCheck.setOnClickListener(clickListener)
        mBinding.ivImgBackClose.setOnClickListener(clickListener)
        mBinding.ivImgFrontClose.setOnClickListener(clickListener)

        setStringBuilderText(mBinding.tvHeadOne, "• 填写的的信息会由平台专员审核真实性，资料信息仅用于保证资金安全，平台会全力保护您的隐私，无需担心信息泄露。")

        setStringBuilderText(mBinding.tvHeadTwo, "• 同时也请您切勿抱有侥幸心理提交虚假信息，一经发现平台有权依照合同拒绝放款!")

        setStringBuilderText(mBinding.tvUploadCardTips, "• 可以自行打水印，仅用于平台账号交易")

        setStringBuilderText(mBinding.tvContactTipsOne, "• 本人一个长期使用的手机号及电子邮箱（发生找回且不配合处理时，用于接收律师函）")



        setStringBuilderText(mBinding.tvContactTipsTwo, "• 注意：填写虚假信息后果自负，法律上依然视为有效送达")

        // Runs during setup, before any tap can start an upload through uploadImg.
        OssUploadImage().initOss()
    }

    override fun createObserve() {
        super.createObserve()
        // Any emission of uploadValue, whatever its value, counts as success: the loading shown at
        // submit is hidden, UploadSuccessActivity opens with -1 and null, and finish removes this
        // form from the back stack.
        mViewModel.uploadValue.observe(this){
            hideLoading()

            UploadSuccessActivity.launch(mContext, -1, null)
            finish()
        }
    }

    /**
     * Colors only the first character (span 0 to 1, end exclusive), which in every call here is
     * the leading bullet; the rest keeps the TextView's own color. str must be non-empty, or the
     * span end passes the text length.
     */
    private fun setStringBuilderText(tv : TextView, str : String){

        val stringBuild = SpannableStringBuilder()
        stringBuild.append(str)

        var index = 0
        stringBuild.setSpan(
            ForegroundColorSpan(Color.parseColor("#00A8FF")),
            index,index + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = stringBuild
    }

    /**
     * One listener serves all five clickable views set in initView and dispatches on the view id.
     */
    private val clickListener = object :OnMultiClickListener(){
        override fun onMultiClick(view: View?) {
            when(view?.id){
                R.id.tv_commit_to_check -> {
                    // Checks run in order: front image, back image, etPhone, etQq, etWechat,
                    // etEmail. The first empty one shows a centered toast and returns, so each tap
                    // gives at most one message. otherPhone is read but not checked, so it can be
                    // sent empty.
                    try {
                        if(idCardFront.isNullOrBlank()){
                            ToastUtil.showShortInCenter(mContext, "请上传身份证人脸面")
                            return
                        }
                        if(idCardBack.isNullOrBlank()){
                            ToastUtil.showShortInCenter(mContext, "请上传身份证国徽面")
                            return
                        }
                        val phone = mBinding.etPhone.text.toString().trim()
                        if(phone.isNullOrBlank()){
                            ToastUtil.showShortInCenter(mContext, "请输入您的常用手机号")
                            return
                        }
                        val otherPhone = mBinding.etOtherPhone.text.toString().trim()
                        val relativeName = mBinding.etQq.text.toString().trim()
                        if(relativeName.isNullOrBlank()){
                            ToastUtil.showShortInCenter(mContext, "请输入父亲或母亲真实姓名")
                            return
                        }
                        val wechat = mBinding.etWechat.text.toString().trim()
                        if(wechat.isNullOrBlank()){
                            ToastUtil.showShortInCenter(mContext, "请输入您当前使用的微信号")
                            return
                        }
                        val relativePhone = mBinding.etEmail.text.toString().trim()
                        if(relativePhone.isNullOrBlank()){
                            ToastUtil.showShortInCenter(mContext, "请输入父亲或母亲真实手机号")
                            return
                        }
                        // Both fields already passed the blank checks above; repeating the null
                        // test lets the !! below go through without throwing. The loading shown
                        // here is hidden in createObserve.
                        if(idCardFront != null && idCardBack != null){
                            showLoading()
                            mViewModel.submitIdCardImg(idCardFront!!, idCardBack!!,phone,wechat,otherPhone,relativeName,relativePhone)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }

                R.id.iv_id_card_front -> {
                    // A blank URL starts the pick-and-upload flow. Otherwise the stored URL opens
                    // in the preview with the watermark on and the goods-detail button off.
                    if(idCardFront.isNullOrBlank()){
                        //上传正面
                        uploadImg("front")
                    }else{
                        idCardFront?.let {
                            CustomImagePreview.getInstance().setContext(this@UploadIdCardActivity)
                                .setImage(it)
                                .setShowWatermark(true)
                                .setShowGoodsDetailButton(false)
                                .start()
                        }
                    }
                }

                R.id.iv_id_card_back -> {
                    if(idCardBack.isNullOrBlank()){
                        //上传背面
                        uploadImg("back")
                    }else{
                        idCardBack?.let {
                            CustomImagePreview.getInstance().setContext(this@UploadIdCardActivity)
                                .setImage(it)
                                .setShowWatermark(true)
                                .setShowGoodsDetailButton(false)
                                .start()
                        }
                    }
                }

                // Puts back the placeholder and hides the close and watermark icons. Clearing
                // idCardFront makes the next tap upload again and makes submit stop at the first
                // check.
                R.id.iv_img_front_close -> {
                    mBinding.ivIdCardFront.setImageResource(R.mipmap.ic_id_card_front_no_upload)
                    mBinding.ivImgFrontClose.visibility = View.GONE
                    mBinding.ivFrontWatermark.visibility = View.GONE
                    idCardFront = null
                }

                R.id.iv_img_back_close -> {
                    mBinding.ivIdCardBack.setImageResource(R.mipmap.ic_id_card_back_no_upload)
                    mBinding.ivImgBackClose.visibility = View.GONE
                    mBinding.ivBackWatermark.visibility = View.GONE
                    idCardBack = null
                }
            }
        }
    }

    /**
     * type decides which field and which views receive the uploaded URL: "front" or "back". Any
     * other value still uploads but stores nothing.
     */
    private fun uploadImg(type : String){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineFactory.create())
            .setCompressEngine(ImageCompressEngine())
            .setMaxSelectNum(1)
            .forResult(object :OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Loading is shown with isCancel = false and stays up until the callback for
                    // the last index runs.
                    showLoading(isCancel = false)
                    result.forEachIndexed { index, media ->
                        (media?.compressPath ?: media?.availablePath)?.let { path ->
                            OssUploadImage().uploadImage("materials", path, object : OssUploadImage.UploadSuccessListener{
                                override fun uploadSuccess(url: String) {
                                    try {
                                        // runOnUiThread moves the field writes and view updates
                                        // onto the main thread, whichever thread the upload
                                        // callback arrives on.
                                        runOnUiThread {
                                            if(type == "front"){
                                                idCardFront = url
                                                ImageUtils.loadImage(mContext, url, mBinding.ivIdCardFront)
                                                mBinding.ivImgFrontClose.visibility = View.VISIBLE
                                                mBinding.ivFrontWatermark.visibility = View.VISIBLE
                                            }else if(type == "back"){
                                                idCardBack = url
                                                ImageUtils.loadImage(mContext, url, mBinding.ivIdCardBack)
                                                mBinding.ivImgBackClose.visibility = View.VISIBLE
                                                mBinding.ivBackWatermark.visibility = View.VISIBLE
                                            }
                                            // Only the last item's callback hides loading. With
                                            // setMaxSelectNum(1) the list holds one item, so index
                                            // 0 equals size 1 minus 1 and the first callback ends
                                            // the loading.
                                            if(index == result.size - 1){
                                                hideLoading()
                                            }
                                        }

                                    }catch (e : Exception){
                                        e.printStackTrace()
                                    }
                                }

                                override fun uploadFailed() {
                                    // On failure the field stays unchanged, so the slot remains in
                                    // upload mode; the last index only dismisses the loading, and
                                    // no message is shown.
                                    runOnUiThread { if (index == result.size - 1) hideLoading() }
                                }
                            })
                        }
                    }
                }

                // Nothing to undo here, because showLoading runs only in onResult.
                override fun onCancel() {
                }

            })
    }

    companion object {
        /**
         * Passes no extras, so each launch starts with an empty form and both image fields null.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, UploadIdCardActivity::class.java))
        }
    }

}
