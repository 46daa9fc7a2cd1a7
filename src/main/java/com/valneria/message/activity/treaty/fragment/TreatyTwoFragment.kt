/*
 * Collects a game account, a new phone number and up to nine uploaded images, then passes them to
 * the hosting TreatyFlowActivity. imgList backs the grid adapter and holds uploaded image URLs as
 * Strings, plus at most one Boolean true entry that acts as the add button at the end. Tapping the
 * add button opens a gallery, uploads each compressed pick and inserts each returned URL before
 * the button; reaching nine URLs removes the button, and deleting an image restores it. initView
 * must run first, because it prepares the uploader, wires the grid and seeds the button.
 * commitData checks the inputs and sends the URLs as a JSON array.
 */
package com.valneria.message.activity.treaty.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valneria.base.adapter.ImageAdapter
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.glide.ImageCompressEngine
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OssUploadImage
import com.valneria.base.utils.ToastUtil
import com.valneria.message.R
import com.valneria.message.activity.treaty.TreatyFlowActivity
import com.valneria.message.databinding.FragmentTreatyTwoBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.thread.PictureThreadUtils
import com.valneria.base.help.glide.ImageEngineFactory
import com.google.gson.Gson
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class TreatyTwoFragment : BaseVMBFragment<TreatyFragmentViewModel, FragmentTreatyTwoBinding>(R.layout.fragment_treaty_two) {
    private val mImgAdapter: ImageAdapter by lazy {
        ImageAdapter()
    }
    /**
     * Mixes String URLs with a Boolean placeholder. initView binds this list to the adapter, so
     * every change here must be followed by a notify call to update the grid.
     */
    private var imgList: MutableList<Any> = mutableListOf()


    /**
     * 判断是否需要添加多一个按钮
     *
     */
    private fun checkIfNeedInsertCanAddImg(): Boolean {
        // True while fewer than nine URLs exist; for example, after deleting one of nine images, 8
        // < 9 and the add button can return.
        return getImgLiseSize() < 9
    }

    /**
     * 判断是否需要删除多一个按钮
     *
     */
    private fun checkIfNeedToRemoveAddImg(): Boolean {
        return getImgLiseSize() >= 9
    }

    /**
     * 获取图片列表长度（添加按钮不算）
     */
    private fun getImgLiseSize(): Int {
        // Counts only String entries, so the placeholder is excluded; for example, [url, url,
        // true] gives 2.
        return imgList.filterIsInstance<String>().toList().size
    }

    /**
     * 初始化图片列表
     */
    private fun initRecycle() {
        mBinding.rvImg.apply {
            layoutManager = GridLayoutManager(context, 3)
            //设置需要响应子控件点击事件的viewId
            mImgAdapter.addChildClickViewIds(R.id.iv_img_close)
            mImgAdapter.setOnItemClickListener { adapter, view, position ->
                //添加按钮
                if ((adapter.data[position] as Any) is Boolean) {
                    PictureSelector.create(context)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(ImageEngineFactory.create())
                        .setCompressEngine(ImageCompressEngine()) //图片压缩
                        .setMaxSelectNum(9 - getImgLiseSize())
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>) {
                                showLoading(isCancel = false)
                                // Only items with a compress path start an upload, so only those
                                // are counted. If none qualify, the loading view is hidden at once
                                // instead of waiting for callbacks that never come.
                                var remaining = result.count { it?.compressPath != null }
                                if (remaining == 0) hideLoading()
                                result.forEach { localMedia ->
                                    localMedia?.compressPath?.let { compressPath ->
                                        OssUploadImage().uploadImage("feedback",compressPath,object : OssUploadImage.UploadSuccessListener{
                                            override fun uploadSuccess(url: String) {
                                                // Switches to the UI thread so the counter and the
                                                // list are changed on one thread.
                                                PictureThreadUtils.runOnUiThread {
                                                    insertLocalPic(url)
                                                    // The loading view is hidden once every started
                                                    // upload has called back.
                                                    if (--remaining == 0) hideLoading()
                                                }
                                            }

                                            override fun uploadFailed() {
                                                // A failed upload still counts down, so the loading
                                                // view is not left showing.
                                                PictureThreadUtils.runOnUiThread { if (--remaining == 0) hideLoading() }
                                            }
                                        })
                                    }
                                }
                            }

                            override fun onCancel() {
                                hideLoading()
                            }
                        })
                } else {
                    // The preview gets only the URLs. The grid position works as the index because
                    // the add button sits after all images.
                    var itemList = imgList.filterIsInstance<String>().toList()
                    CustomImagePreview.getInstance()
                        .setContext(context)
                        .setIndex(position)
                        .setImageList(itemList as MutableList<String>)
                        .start()
                }
            }

            // Removes the tapped entry from imgList by value, then adds the button back if the
            // count drops below nine.
            mImgAdapter.setOnItemChildClickListener { adapter, view, position ->
                //图片删除按钮
                val indexOf = imgList.indexOf(adapter.data[position])
                //移除原集合中的数据
                imgList.removeAt(indexOf)
                //通知列表移除该项
                mImgAdapter.notifyItemRemoved(position)
                if (checkIfNeedInsertCanAddImg()) {
                    insertCanAddImg()
                }
            }
            adapter = mImgAdapter
        }
    }

    /**
     * 插入可添加按钮
     */
    private fun insertCanAddImg() {
        val filter = imgList.filter {
            return@filter it is Boolean
        }
        if (filter.isEmpty()) {
            // Appends the button only when no Boolean is present, which keeps at most one
            // placeholder, always at the end.
            imgList.add(imgList.size, true)
            mImgAdapter.notifyItemInserted(imgList.size - 1)
        }
    }

    /**
     * 本地插入图片
     *
     * @param url
     */
    fun insertLocalPic(url: String) {
        if (url.isEmpty()) {
            return
        }
        // Inserts before the last entry, which is the add button while fewer than nine images
        // exist; for example, [a, true] becomes [a, b, true]. Empty URLs are ignored above.
        imgList.add(imgList.size-1, url)
        //如果图片超过限制个数，那么删除添加图片按钮
        if (checkIfNeedToRemoveAddImg()) {
            removeCanAddImg()
        }
        mImgAdapter.notifyDataSetChanged()
    }

    /**
     * 删除可添加按钮
     */
    private fun removeCanAddImg() {
        // Only the last slot is checked, since insertCanAddImg always places the button there.
        val size = imgList.size - 1
        val o = mImgAdapter.data[size]
        if (o is Boolean) {
            try {
                imgList.remove(o)
                mImgAdapter.notifyItemRemoved(size)
            } catch (e: Exception) {

            }
        }
    }

    override fun initView() {
        arguments?.let {
            // Title, content and example images come from the arguments that newInstance sets; any
            // missing key is skipped. The content is rendered as HTML, with remote images loaded
            // into the same text view.
            it.getString("title")?.let { it1 -> mBinding.tvTitle.text = it1 }
            it.getString("content")?.let { it1 ->
                mBinding.tvContent.setHtml(it1,HtmlHttpImageGetter(mBinding.tvContent))
            }
            it.getString("exampleImg")?.let { it1 ->
                try {
                    // exampleImg must be a JSON array of image URLs. If parsing fails, the error
                    // is logged and the example link gets no click handler.
                    var exampleImgList = Gson().fromJson(it1,MutableList::class.java) as MutableList<String>
                    mBinding.tvExample.setOnClickListener(object : OnMultiClickListener(){
                        override fun onMultiClick(v: View?) {
                            context?.let {
                                CustomImagePreview.getInstance()
                                    .setContext(it)
                                    .setIndex(0)
                                    .setImageList(exampleImgList)
                                    .start()
                            }
                        }
                    })
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
        }
        // The uploader is prepared before any upload can start. The add button is seeded into the
        // empty list before the list is bound, so the grid first shows [true].
        OssUploadImage().initOss()
        initRecycle()
        insertCanAddImg()
        mImgAdapter.setNewInstance(imgList)
    }

    /**
     * Checks run in order and stop at the first failure with a toast: the account is non-empty,
     * the phone is non-empty, the phone has exactly 11 characters, and at least one image exists.
     */
    fun commitData(){
        val gameNumber = mBinding.etGameAccount.text.trim().toString()
        val phoneNumber = mBinding.etNewPhone.text.trim().toString()
        if (gameNumber.isEmpty()) {
            context?.run {
                ToastUtil.showShortInCenter(this, "请输入您换绑的游戏账号")
            }
            return
        }
        if (phoneNumber.isEmpty()) {
            context?.run {
                ToastUtil.showShortInCenter(this, "请输入您购买账号新绑定的手机号")
            }
            return
        }

        if (phoneNumber.length != 11) {
            context?.run {
                ToastUtil.showShortInCenter(this, "请输入正确的手机号")
            }
            return
        }

        // The add button is filtered out so that only uploaded URLs are counted and sent.
        var itemList = imgList.filterIsInstance<String>().toList()

        if (itemList.isEmpty()) {
            context?.run {
                ToastUtil.showShortInCenter(this, "换绑图片不能为空")
            }
            return
        }
        try {
            // Serializes the URLs as a JSON array such as ["u1","u2"] and hands them to the host's
            // stepThree. An exception, including a failed cast of the host activity, is caught and
            // logged.
            var img = Gson().toJson(itemList)
            (activity as TreatyFlowActivity).stepThree(gameNumber,phoneNumber,img)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Stores the three nullable strings under the keys that initView reads back.
         */
        fun newInstance(title: String?, content : String?,exampleImg : String?): TreatyTwoFragment {
            val args = Bundle()
            args.apply {
                putString("title", title)
                putString("content", content)
                putString("exampleImg", exampleImg)
            }
            val fragment = TreatyTwoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
