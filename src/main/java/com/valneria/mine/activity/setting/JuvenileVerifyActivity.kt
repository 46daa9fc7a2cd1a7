/*
 * Lets a user attach one picture, enter an ID card number and a name, and submit them through
 * SettingViewModel.userRevampApp for under-age verification. imgList is the shared state: it holds
 * uploaded picture URLs as Strings plus at most one Boolean true that stands for the add cell, and
 * the helpers keep that cell last and present only while fewer than maxImageNum pictures exist.
 * Tapping the add cell opens the gallery, and each picked picture is uploaded so its returned URL
 * can go into imgList through insertLocalPic. Tapping a picture previews it, and its close icon
 * removes it. Submitting joins the URLs with commas, and when userRevampValue emits, the screen
 * opens VerifySuccessActivity and finishes.
 */
package com.valneria.mine.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valneria.base.adapter.ImageAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.dialog.showJuvenileVerifyExampleDialog
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.glide.ImageCompressEngine
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OssUploadImage
import com.valneria.base.utils.ToastUtil
import com.valneria.mine.R
import com.valneria.mine.databinding.ActivityJuvenileVerifyBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valneria.base.help.glide.ImageEngineFactory

/**
 * 未成年验证
 */
class JuvenileVerifyActivity : BaseVMBActivity<SettingViewModel, ActivityJuvenileVerifyBinding>(R.layout.activity_juvenile_verify) {

    /**
     * Rows in display order: String entries are uploaded picture URLs and a Boolean true is the
     * add cell. Because the list mixes the two types, every count and lookup filters by type.
     */
    private val imgList: MutableList<Any> = ArrayList()

    private val mImgAdapter: ImageAdapter by lazy { ImageAdapter() }

    //是否需要添加Button
    private val checkIfNeedInsertCanAddImg: Boolean
        get() = imgListSize < maxImageNum

    //是否需要删除添加的Button
    private val checkIfNeedToRemoveAddImg: Boolean
        get() = imgListSize >= maxImageNum

    /**
     * Picture limit: with 1, adding one URL hides the add cell and removing that URL brings the
     * cell back.
     */
    private val maxImageNum = 1

    /**
     * Counts only URLs, so the add cell never counts toward maxImageNum; for example [url, true]
     * gives 1.
     */
    private val imgListSize: Int
        get() = imgList.filterIsInstance<String>().toList().size

    /**
     * Appends the add cell only when imgList has no Boolean yet, so repeated calls never add a
     * second one: [] becomes [true], and [true] stays unchanged.
     */
    private fun insertCanAddImg() {
        val canAddImageList: MutableList<Any> = ArrayList()
        for (obj in imgList) {
            if (obj is Boolean) {
                canAddImageList.add(obj)
            }
        }
        if (canAddImageList.isEmpty()) {
            imgList.add(imgList.size, true)
            mImgAdapter.notifyItemInserted(imgList.size - 1)
        }
    }

    /**
     * Reads the adapter's data at imgList's last index, so it relies on the adapter data lining up
     * with imgList and on the add cell being last. A URL in that slot is left alone.
     */
    private fun removeCanAddImg() {
        val position = imgList.size - 1
        val obj = mImgAdapter.data[position]
        if (obj is Boolean) {
            try {
                imgList.remove(obj)
                mImgAdapter.notifyItemRemoved(position)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * A Boolean item means the add cell was tapped and opens the gallery; any other item is a
     * picture and is previewed.
     */
    private fun showPictureDialog(obj: Any, position: Int) {
        if (obj is Boolean) {
            // Picks are limited to the free slots, maxImageNum minus current URLs, so with a list
            // of [true] the picker allows one image.
            PictureSelector.create(mContext)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageEngineFactory.create())
                    .setCompressEngine(ImageCompressEngine())
                    .setMaxSelectNum(maxImageNum - imgListSize)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // The loading view cannot be cancelled here. It is hidden once every
                            // picked item has reported back, whether its upload succeeded or
                            // failed; an item without a path starts no upload and counts as done.
                            showLoading(isCancel = false)
                            // For example, picking one image sets this to 1, and that image's
                            // upload success or failure brings it to 0 and hides the loading view.
                            var remaining = result.size
                            result.forEach { localMedia ->
                                val path = localMedia?.compressPath ?: localMedia?.availablePath
                                if (path == null && --remaining == 0) hideLoading()
                                path?.let {
                                    // Both listener callbacks switch to the UI thread before they
                                    // touch imgList, the adapter or remaining.
                                    OssUploadImage().uploadImage("feedback", it, object : OssUploadImage.UploadSuccessListener {
                                        override fun uploadSuccess(url: String) {
                                            runOnUiThread {
                                                // Adds the returned URL in front of the add cell;
                                                // with maxImageNum 1 this also removes the add cell.
                                                insertLocalPic(url)
                                                if (--remaining == 0) {
                                                    hideLoading()
                                                }
                                            }

                                        }

                                        override fun uploadFailed() {
                                            runOnUiThread { if (--remaining == 0) hideLoading() }
                                        }
                                    })
                                }
                            }
                        }

                        // Closing the picker without a choice hides any loading view.
                        override fun onCancel() {
                            hideLoading()
                        }
                    })
        } else {
            // The preview receives only URLs. Position indexes this list directly, which matches
            // because the add cell, when present, sits after every URL.
            val repairUrls = imgList.filterIsInstance<String>().toList()
            CustomImagePreview.getInstance()
                    .setContext(mContext)
                    .setIndex(position)
                    .setImageList(repairUrls as MutableList<String>)
                    .start()
        }
    }

    /**
     * Runs when userRevampValue emits: it hides the loading view shown on submit and replaces this
     * screen with the success screen.
     */
    override fun createObserve() {
        super.createObserve()
        mViewModel.userRevampValue.observe(mContext) {
            hideLoading()
            VerifySuccessActivity.launch(mContext)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Prepares the OSS client before any upload can start from the gallery callback.
        OssUploadImage().initOss()

        mBinding.apply {
            titleBar.setTitleText("未成年验证")

            tvLook.setOnClickListener(clickListener)
            tvCommitFeedback.setOnClickListener(clickListener)

            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            //为图片适配器添加点击事件处理
            mImgAdapter.apply {
                // Registers the close icon so that its taps reach the child-click listener below
                // rather than the item click.
                addChildClickViewIds(R.id.iv_img_close)
                setOnItemClickListener { adapter, _, position ->
                    val obj: Any = adapter.data[position] as Any
                    showPictureDialog(obj, position)
                }
                setOnItemChildClickListener { adapter, _, position ->
                    val itemData: Any? = adapter.data[position]
                    // Finds the item in imgList by equality, so for a repeated URL the first
                    // occurrence is removed.
                    val index = imgList.indexOf(itemData)
                    imgList.removeAt(index)
                    mImgAdapter.notifyItemRemoved(position)
                    //如果需要添加“+”的占位图，那么添加
                    if (checkIfNeedInsertCanAddImg) {
                        insertCanAddImg()
                    }
                }
            }
            recyclerView.adapter = mImgAdapter
            // Seeds the list with the add cell before handing it to the adapter, so an empty
            // screen shows [true] as its only item.
            insertCanAddImg()
            //初始化的赋值
            mImgAdapter.setNewInstance(imgList)
        }
    }

    /**
     * Inserts at imgList.size - 1 so the new URL lands in front of the add cell: [true] becomes
     * [url, true], and with maxImageNum 1 the add cell is then removed, leaving [url]. Empty paths
     * are ignored. A full refresh follows because both an insert and a removal may have happened.
     */
    internal fun insertLocalPic(filePath: String) {
        if (filePath.isEmpty()) return
        imgList.add(imgList.size - 1, filePath)
        if (checkIfNeedToRemoveAddImg) {
            removeCanAddImg()
        }
        mImgAdapter.notifyDataSetChanged()
    }

    private val clickListener: OnMultiClickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            mBinding.apply {
                when (v?.id) {
                    //查看示例
                    R.id.tv_look -> {
                        showJuvenileVerifyExampleDialog(mContext)
                    }
                    R.id.tv_commit_feedback -> {
                        // Joins URLs with commas and no trailing separator: [a, b] gives "a,b",
                        // one URL gives just that URL, and none gives an empty string.
                        val feedPicList: List<String> = imgList.filterIsInstance<String>()
                        val feedPic = StringBuffer()
                        feedPicList.forEachIndexed { index, s ->
                            if (index == feedPicList.size - 1) {
                                feedPic.append(s)
                            } else {
                                feedPic.append(s).append(",")
                            }
                        }

                        val idCardCode = idCardInput.text.toString().trim()
                        val realName = nameInput.text.toString().trim()
                        // Fields are checked in order, ID number first, and the first empty one
                        // stops submission with a tip; no picture is required here.
                        if (TextUtils.isEmpty(idCardCode)) {
                            ToastUtil.showTips("请输入身份证号")
                            return
                        }
                        if (TextUtils.isEmpty(realName)) {
                            ToastUtil.showTips("请输入姓名")
                            return
                        }

                        // Loading stays up until userRevampValue emits and its observer hides it.
                        showLoading()
                        mViewModel.userRevampApp(idCardCode, feedPic.toString(), realName)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Starts this screen from any Context and passes no extras.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, JuvenileVerifyActivity::class.java))
        }
    }
}
