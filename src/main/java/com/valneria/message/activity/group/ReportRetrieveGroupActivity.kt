/*
 * Shows a form for reporting a group member, with a text description and up to nine uploaded
 * images, and submits it through the view model. launch passes the group id, member id and name as
 * extras, which initView reads back. The image grid is built from imgList, which holds uploaded
 * URL strings and a single Boolean add tile kept at the end. Picked images are compressed and
 * uploaded, and each returned URL is inserted before the tile. Submit joins the URLs with commas
 * and calls complaintRetrieve; the observer in createObserve then closes the screen.
 */
package com.valneria.message.activity.group

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valneria.base.adapter.ImageAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.glide.ImageCompressEngine
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OssUploadImage
import com.valneria.base.utils.ToastUtil
import com.valneria.message.R
import com.valneria.message.databinding.ActivityReportRetrieveGroupBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valneria.base.help.glide.ImageEngineFactory

/**
 * 举报详情界面
 */
class ReportRetrieveGroupActivity : BaseVMBActivity<GroupChatViewModel, ActivityReportRetrieveGroupBinding>(R.layout.activity_report_retrieve_group) {

    var groupId: String? = null
    var retrieve_user_id: String? = null
    private var retrieveName: String? = null

    /**
     * Mixed list: String entries are uploaded image URLs and a Boolean true entry is the add
     * button tile; the code keeps that tile last so insertLocalPic can insert at size - 1.
     */
    private var imgList = mutableListOf<Any>()
    private val mImgAdapter by lazy { ImageAdapter() }

    companion object {
        /**
         * The extra keys must match the ones read in initView; null values pass through unchanged.
         */
        fun launch(context: Context, groupId:String?, retrieve_user_id:String?, retrieveName:String?) {
            val intent = Intent(context, ReportRetrieveGroupActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("retrieve_user_id", retrieve_user_id)
            intent.putExtra("retrieveName", retrieveName)
            context.startActivity(intent)
        }
    }

    override fun createObserve() {
        super.createObserve()

        // Any emitted value is treated as success, so it hides the loading shown on submit, shows
        // a toast and closes the screen.
        mViewModel.complaintRetrieveValue.observe(mContext) {
            hideLoading()
            ToastUtil.showTips("举报提交成功")
            finish()
        }
    }

    private val maxImageNum = 9

    /**
     * Only String entries count toward the limit, so the tile is ignored; for example 8 URLs plus
     * the tile gives 8 < 9 and the tile stays.
     */
    private fun checkIfNeedInsertCanAddImg(): Boolean {
        return getImgLiseSize() < maxImageNum
    }

    private fun checkIfNeedToRemoveAddImg(): Boolean {
        return getImgLiseSize() >= maxImageNum
    }

    private fun getImgLiseSize(): Int {
        return imgList.filterIsInstance<String>().size
    }

    /**
     * Scans for an existing Boolean first, so repeated calls never add a second tile.
     */
    private fun insertCanAddImg() {
        var addLable = false
        for (item in imgList) {
            if (item is Boolean) {
                addLable = true
            }
        }
        if (!addLable) {
            imgList.add(imgList.size, true)
            mImgAdapter.notifyItemInserted(imgList.size - 1)
        }
    }

    /**
     * Inserts just before the last element, which is the tile. With 8 URLs plus the tile, the
     * ninth URL goes to index 8, the count reaches 9 and the tile is removed. Empty URLs are
     * ignored.
     */
    fun insertLocalPic(url: String) {
        if (url.isEmpty()) return
        imgList.add(imgList.size - 1, url)
        if (checkIfNeedToRemoveAddImg()){
            removeCanAddImg()
        }
        mImgAdapter.notifyDataSetChanged()
    }

    /**
     * Removes the last element only when it is the Boolean tile; the index is read from adapter
     * data, which this code treats as the same list as imgList.
     */
    private fun removeCanAddImg() {
        val index = imgList.size - 1
        val data = mImgAdapter.data[index]
        if (data is Boolean) {
            try {
                imgList.remove(data)
                mImgAdapter.notifyItemRemoved(index)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The upload client is set up before any picker upload can start.
        OssUploadImage().initOss()

        groupId = intent?.getStringExtra("groupId")
        retrieve_user_id = intent?.getStringExtra("retrieve_user_id")
        retrieveName = intent?.getStringExtra("retrieveName")

        mBinding.apply {
            titleBar.setTitleText("举报详情")
            tvRetrieveName.text = retrieveName
            etContent.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                // Shows the current length against 200, for example "57/200"; this watcher does
                // not cut the text.
                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    s?.let {
                        tvCount.text = "${s.length}/200"
                    }
                }

                override fun afterTextChanged(p0: Editable?) = Unit

            })

            btnSubmit.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Trimmed text must not be empty; images are optional.
                    val content = etContent.text.toString().trim()
                    if (content.isEmpty()){
                        ToastUtil.showShortInCenter(mContext, "请输入反馈内容")
                        return
                    }

                    // Joins the URLs with a comma between each pair and none at the end, so [a, b]
                    // gives "a,b" and no images gives an empty string.
                    val imgString = imgList.filterIsInstance<String>()
                    val sb = StringBuffer()
                    imgString.forEachIndexed { index, s ->
                        if (index == imgString.size - 1) {
                            sb.append(s)
                        } else {
                            sb.append(s).append(",")
                        }
                    }

                    showLoading()

                    // The request is sent only when both ids from the intent are present.
                    if (retrieve_user_id != null && groupId != null) {
                        mViewModel.complaintRetrieve(retrieve_user_id!!, content, sb.toString(), groupId!!)
                    }
                }
            })

            rvImages.layoutManager = GridLayoutManager(rvImages.context, 4)
            // Clicks on the close icon go to the child click listener set below, not the item
            // listener.
            mImgAdapter.addChildClickViewIds(R.id.iv_img_close)
            mImgAdapter.setOnItemClickListener { adapter, view, position ->
                val localMedia = adapter.data[position]
                // A Boolean entry is the add tile and opens the gallery. Selection is capped at
                // the remaining slots, for example 3 URLs allow 6 more.
                if (localMedia is Boolean) {
                    PictureSelector.create(rvImages.context)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageEngineFactory.create())
                        .setCompressEngine(ImageCompressEngine())
                        .setMaxSelectNum(maxImageNum - getImgLiseSize())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onCancel() {
                                hideLoading()
                            }

                            override fun onResult(result: ArrayList<LocalMedia>) {
                                showLoading()
                                // Counts only media with a compressed path, since only those are
                                // uploaded. Each callback decrements the count on the UI thread,
                                // and loading hides when it reaches zero, or at once if nothing is
                                // uploaded.
                                var pendingUploads = result.count { it?.compressPath != null }
                                if (pendingUploads == 0) hideLoading()
                                result.forEach { media ->
                                    media?.compressPath?.let {
                                        // A new upload helper is created for each image, with
                                        // "feedback" passed as the first argument.
                                        OssUploadImage().uploadImage("feedback", it, object : OssUploadImage.UploadSuccessListener {
                                            override fun uploadSuccess(url: String) {
                                                runOnUiThread {
                                                    insertLocalPic(url)
                                                    // Loading is hidden once every started upload has
                                                    // reported back.
                                                    if (--pendingUploads == 0) hideLoading()
                                                }
                                            }

                                            override fun uploadFailed() {
                                                runOnUiThread { if (--pendingUploads == 0) hideLoading() }
                                            }
                                        })
                                    }
                                }
                            }
                        })
                } else {
                    // The preview gets only the URLs; the grid position matches the URL index
                    // because the tile is always last.
                    val stringList = imgList.filterIsInstance<String>()
                    CustomImagePreview.getInstance().apply {
                        setContext(rvImages.context)
                        setIndex(position)
                        setImageList(stringList)
                    }.start()
                }
            }
            // Finds the tapped item by value in imgList, then removes it. If the count then drops
            // below the limit, the tile is added back at the end; for example, removing one of 9
            // URLs leaves 8 and restores the tile.
            mImgAdapter.setOnItemChildClickListener { adapter, view, position ->
                val removeIndex: Int = imgList.indexOf(adapter.data[position])
                imgList.removeAt(removeIndex)
                mImgAdapter.notifyItemRemoved(position)
                if (checkIfNeedInsertCanAddImg()) {
                    insertCanAddImg()
                }
            }
            rvImages.adapter = mImgAdapter
            // The tile is added before the list is handed to the adapter, so an empty grid still
            // shows the add button.
            insertCanAddImg()
            mImgAdapter.setNewInstance(imgList)
        }
    }

}
