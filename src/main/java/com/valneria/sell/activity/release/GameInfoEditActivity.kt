/*
 * Lets the user review and finish a game-account listing draft, then submit it for review. The
 * draft is an EditGoodsInfoBean loaded from CacheManager. Views are filled from it, and an image
 * grid keeps a trailing Boolean placeholder. mBinding.P is enabled only while checkBaseInfo
 * passes. Sub-screens are opened after saving the draft back to CacheManager; their EventBus
 * events make getEvent reload it. Submission runs checkCommit, checkAuthOrFace, an optional
 * MHYCheckDialog, checkFace, then submitGoods, and replies arrive through the view-model LiveData
 * observed in createObserve. While face verification is open, a Timer polls the user.
 */
package com.valneria.sell.activity.release

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.valneria.base.adapter.ImageAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GuidePriceBean
import com.valneria.base.bean.SubmitBackBean
import com.valneria.base.dialog.CommonV1Dialog
import com.valneria.base.esion.ESignWebViewActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.ext.showStoragePermission
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.glide.ImageCompressEngine
import com.valneria.base.help.router.RouterManager
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.listener.OnPermissionListener
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OssUploadImage
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.CustomTextWatcher
import com.valneria.sell.R
import com.valneria.sell.activity.authentication.AuthIssueActivity
import com.valneria.sell.activity.submitSuccess.SubmitSuccessActivity
import com.valneria.sell.databinding.ActivityGameInfoEditBinding
import com.valneria.sell.dialog.FaceReminderPop
import com.valneria.sell.dialog.showFaceReminderPop
import com.valneria.sell.mhy.MHYCheckDialog
import com.valneria.sell.popup.NeedKnowPopup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.umeng.analytics.MobclickAgent
import app.base.common.ui.manager.ActivityStackManager
import com.valneria.base.help.glide.ImageEngineFactory
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Depends on initView running first: it registers with EventBus and assigns goodsBean, which every
 * click handler, observer and event branch reads. The registration is undone in onDestroy.
 */
class GameInfoEditActivity : BaseVMBActivity<GameInfoEditViewModel, ActivityGameInfoEditBinding>(R.layout.activity_game_info_edit) {

    /**
     * Category set by parseIntent from goodsBean.game_id: 1, 2 or 3 for three listed ids and 4 for
     * any other. It decides whether images are required, whether similar goods are queried and
     * whether the confirm password is sent.
     */
    private var gameType = 1

    /**
     * True only while the poll started in the authUrlValue observer runs; the userHeadInfoValue
     * observer uses it to tell poll replies from other user lookups.
     */
    private var isLooper: Boolean = false
    /**
     * Read once in initView from the logged-in user; while it is null the polling task does
     * nothing.
     */
    private var userId: String? = null
    private var timer: Timer? = null

    private var mImgAdapter: ImageAdapter? = null
    /**
     * Same list the adapter shows after setNewInstance, so each change must be followed by a
     * notify call. Holds uploaded image URLs as Strings plus at most one Boolean true placeholder
     * at the end, which opens the gallery when tapped.
     */
    private val mImgList = mutableListOf<Any>()

    /**
     * Assigned from CacheManager in initView and replaced again by several EventBus events;
     * reading it before initView throws because it is lateinit.
     */
    private lateinit var goodsBean: EditGoodsInfoBean
    /**
     * Agreement state, flipped by the agreement icon or set by accepting the agreement popup;
     * checkBaseInfo requires it.
     */
    private var isCheck: Boolean = false

    /**
     * Set by the "game_base_guide_price" event and cleared on game reselection; its price goes out
     * as average_price and to the success screen.
     */
    private var guidePriceBean: GuidePriceBean? = null

    /**
     * Filled by the getConfig observers in createObserve. Until a reply arrives, the matching
     * click does nothing through the null-safe calls. A null ysPubCheckBean skips the
     * MHYCheckDialog step.
     */
    private var releaseNoticeConfig: ConfigBean? = null
    private var saleAgreementConfig: ConfigBean? = null
    private var ysPubCheckBean: ConfigBean? = null
    private var fastSellBean: ConfigBean? = null

    /**
     * One listener for every view wired in setClickListener, dispatched by view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> {
                    onBackPressed()
                }
                R.id.tv_next -> {
                    checkCommit()
                }
                // Does nothing until the fast_sell_tips config has loaded; its content is handed
                // to SchemaUtil as the target.
                R.id.tv_fast_sell -> {
                    fastSellBean?.content?.let {
                        SchemaUtil().startIntent(mContext, it)
                    }
                }
                //游戏信息
                R.id.cl_game_info -> {
                    // Saves the draft before leaving because the opened screen works on the cached
                    // copy, and getEvent replaces goodsBean with it on return.
                    CacheManager.saveEditGoodsInfo(goodsBean)
                    GameInfoActivity.launch(mContext, gameType)
                }
                R.id.cl_game_name -> {
                    CacheManager.saveEditGoodsInfo(goodsBean)
                    ReSelectGameActivity.launch(mContext)
                }
                //出售协议勾选
                R.id.iv_sell_agreement -> {
                    // Flip, repaint, then rerun canClick so mBinding.P follows the new agreement
                    // state.
                    isCheck = !isCheck
                    if (isCheck) {
                        mBinding.r.setImageResource(R.mipmap.ic_protection_check)
                    } else {
                        mBinding.r.setImageResource(R.mipmap.ic_unselect2)
                    }
                    canClick()
                }
                R.id.iv_face_switch -> {
                    // Exactly 0 turns on (1); any other value turns off (0).
                    if (goodsBean.is_face_protection == 0) {
                        goodsBean.is_face_protection = 1
                        mBinding.l.setImageResource(R.mipmap.ic_switch_on)
                        mBinding.L.isVisible = true
                    } else {
                        goodsBean.is_face_protection = 0
                        mBinding.l.setImageResource(R.mipmap.ic_switch_off)
                        mBinding.L.isGone = true
                    }
                }
                //议价
                R.id.iv_price_switch -> {
                    // bargain_price is used as a flag: exactly 0 becomes 1, anything else becomes
                    // 0. submitGoods logs the bargain event only when it equals 1.
                    if (goodsBean.bargain_price == .0f) {
                        goodsBean.bargain_price = 1F
                        mBinding.q.setImageResource(R.mipmap.ic_switch_on)
                    } else {
                        goodsBean.bargain_price = .0f
                        mBinding.q.setImageResource(R.mipmap.ic_switch_off)
                    }
                }
                //发布须知
                R.id.tv_need_know -> {
                    releaseNoticeConfig?.content?.let {
                        NeedKnowPopup(mContext, "发布须知", it, false, null)
                    }
                }
                //《卖家出售协议》
                R.id.tv_agreement_content -> {
                    saleAgreementConfig?.content?.let {
                        // Accepting in the popup counts as ticking the agreement, with the same
                        // state change and submit refresh as tapping the icon.
                        NeedKnowPopup(mContext, "《卖家出售协议》", it, true, object : NeedKnowPopup.ClickListener {
                            override fun click() {
                                isCheck = true
                                canClick()
                                mBinding.r.setImageResource(R.mipmap.ic_protection_check)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Called after every change that checkBaseInfo reads: agreement, the two text watchers, image
     * insert and remove, and once in initView. When the check fails, mBinding.P is disabled at 0.4
     * alpha.
     */
    internal fun canClick(){
        val view = mBinding.P
        if (checkBaseInfo()) {
            view.isEnabled = true
            view.alpha = 1F
        } else {
            view.isEnabled = false
            view.alpha = 0.4F
        }
    }

    /**
     * First gate of submission. Without real-name verification (getIdVerify not "1"), it shows a
     * non-cancellable dialog leading to AuthIssueActivity and stops; the user must tap submit
     * again afterwards.
     */
    private fun checkAuthOrFace() {
        //检测是否进行实名
        if (UserManager.getIdVerify() != "1") {
            CommonV1Dialog.Builder(this)
                .setTitle("实名认证")
                .setContent("根据国家规定,实名认证后才可以进行下一步操作，请谅解。")
                .setMode(CommonV1Dialog.Mode.SINGLE_MODE)
                .setCancelable(false)
                .setConfirm("去认证", object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        AuthIssueActivity.launch(mContext)
                    }
                })
                .create().show()
            return
        }

        //发布校验
        if (ysPubCheckBean?.content == "1" && gameType == 3) {
            MHYCheckDialog(
                mContext, goodsBean.game_account!!, goodsBean.game_password!!,
                object : MHYCheckDialog.CheckSuccessListener {
                    override
                    fun callBack() {
                        runOnUiThread {
                            checkFace()
                        }
                    }
                }
            ).show()
        } else {
            checkFace()
        }
    }

    /**
     * Has no side effects. In order, it requires the agreement ticked, mBinding.D showing "已完善"
     * and non-blank mBinding.i text. With no image URLs it passes only for gameType 1, 2 or 3, so
     * gameType 4 needs at least one image.
     */
    private fun checkBaseInfo(): Boolean {
        //协议
        if (!isCheck) {
            return false
        }

        //步骤是否填写完毕
        if (mBinding.D.text.toString() != "已完善") {
            return false
        }

        //价格
        val editText = mBinding.i.text.toString()
        if (editText.trim().isEmpty()) {
            return false
        }

        // filterIsInstance drops the Boolean placeholder, so a list holding only the placeholder
        // counts as empty.
        val list = mImgList.filterIsInstance<String>().toList()
        if (list.isEmpty()) {
            if (gameType == 1 || gameType == 2 || gameType == 3) {
                return true
            }
            return false
        }
        return true
    }

    /**
     * Copies the edited texts and images into goodsBean before any check, so the later steps and
     * uploadData see current values. gameType 4 without images stops here with a toast.
     */
    private fun checkCommit() {
        val binding = mBinding

        goodsBean.apply {
            introduction = binding.h.text.toString().trim()
            goods_sparkle = binding.j.text.toString().trim()
            price = binding.i.text.toString().trim()
            val list = mImgList.filterIsInstance<String>().toList()
            if (list.isNotEmpty()) {
                imgList = list as MutableList<String>
            } else {
                // With no images imgList becomes null, so uploadData leaves img_list unset.
                imgList = null

                if (gameType != 1 && gameType != 2 && gameType != 3) {
                    ToastUtil.showShortInCenter(mContext, "请上传图片")
                    return
                }
            }
        }
        //查询相似商品
        if (gameType == 1 || gameType == 2) {
            goodsBean.camp_card?.let {
                mViewModel.getSimilarSecondGoods(it, goodsBean.id.toString())
            }
        }
        checkAuthOrFace()
    }

    /**
     * Offers face verification only for a new release (isRelease) whose is_face is 0. Choosing it
     * fetches ID-card data, which leads through realNameValue and authUrlValue to the polling
     * flow. Declining, or any other case, submits at once.
     */
    private fun checkFace() {
        if (goodsBean.is_face == 0 && goodsBean.isRelease) {
            mContext.showFaceReminderPop(object : FaceReminderPop.DialogClickListener {
                override fun confirmClick(isAuthentication: Boolean) {
                    if (isAuthentication) {
                        mViewModel.getUserIDCardInfo()
                    } else {
                        submitGoods()
                    }
                }
            })
        } else {
            submitGoods()
        }
    }

    /**
     * The placeholder is kept while fewer than 50 URLs exist: at 49 this passes, at 50
     * checkIfNeedToRemoveAddImg passes instead. Both count only Strings.
     */
    private fun checkIfNeedInsertCanAddImg() = getImgLiseSize() < 50

    private fun checkIfNeedToRemoveAddImg() = getImgLiseSize() >= 50

    /**
     * Sends the general event without attributes, then the per-game event with id and name; a null
     * value becomes the text "null".
     */
    private fun eventPush(allEvent: String, oneEvent: String) {
        MobclickAgent.onEvent(this, allEvent)
        val map = HashMap<String, String>()
        map["gameId"] = goodsBean.game_id.toString()
        map["gameName"] = goodsBean.game_name.toString()
        MobclickAgent.onEvent(this, oneEvent, map)
    }

    private fun getImgLiseSize() = mImgList.filterIsInstance<String>().toList().size

    /**
     * New releases with a goods_id go to ReleaseSuccessActivity, with the guide price only when
     * one was set; edits go to SubmitSuccessActivity. In every case SelectGameReleaseActivity is
     * closed from the stack and this screen finishes.
     */
    private fun handleSubmitResult(bean: SubmitBackBean) {
        ToastUtil.showShortInCenter(mContext, "提交审核成功")
        MobclickAgent.onEvent(mContext, "issue_commit")
        if (goodsBean.isRelease) {
            bean.goods_id?.let { goodsId ->
                if (guidePriceBean == null) {
                    ReleaseSuccessActivity.launch(mContext, goodsId, goodsBean.price, null, goodsBean.retrieve_id, goodsBean.is_retrieve)
                } else {
                    ReleaseSuccessActivity.launch(mContext, goodsId, goodsBean.price, guidePriceBean?.price, goodsBean.retrieve_id, goodsBean.is_retrieve)
                }
            }
        } else {
            SubmitSuccessActivity.launch(mContext)
        }
        ActivityStackManager.getInstance().finishActivity(SelectGameReleaseActivity::class.java)
        finish()
    }

    /**
     * Fills the views from goodsBean and also writes defaults into it: a new release gets
     * bargain_price 1 and, when is_tencent is 1, is_face_protection 1. Called again by the
     * game_reselect_type event after goodsBean is replaced.
     */
    private fun initBaseInfo() {
        val binding = mBinding
        val bean = goodsBean

        //游戏图标
        bean.game_icon?.let {
            ImageUtils.loadImageWithCircle(mContext, it, binding.p)
        }

        //区、服
        initServerView()

        //游戏价格
        binding.i.setText(bean.price)

        //游戏亮点
        binding.j.setText(bean.goods_sparkle)

        //游戏介绍
        binding.h.setText(bean.introduction)

        // A new release starts with mBinding.D empty, so checkBaseInfo fails until the
        // game_base_info event marks it finished. For an edit, gameType 1 and 2 count as finished
        // only when roleList is non-null; other types always do.
        if (bean.isRelease) {
            bean.bargain_price = 1F
            binding.D.text = ""
            binding.M.isGone = true
        } else {
            //步骤完善度
            if (gameType == 1 || gameType == 2) {
                if (bean.roleList != null) {
                    binding.D.text = "已完善"
                }
            } else {
                binding.D.text = "已完善"
            }
        }

        if (bean.bargain_price > 0) {
            binding.q.setImageResource(R.mipmap.ic_switch_on)
        }

        // mBinding.b is shown only when gameItemMap?.is_tencent is 1; otherwise it is hidden and
        // is_face_protection keeps its loaded value.
        if (bean.gameItemMap?.is_tencent == 1) {
            if (bean.isRelease) {
                bean.is_face_protection = 1
            }

            //面容保护
            if (bean.is_face_protection == 1) {
                binding.l.setImageResource(R.mipmap.ic_switch_on)
                binding.L.isVisible = true
            } else {
                binding.l.setImageResource(R.mipmap.ic_switch_off)
                binding.L.isGone = true
            }
            binding.b.isVisible = true
        } else {
            binding.b.isGone = true
        }
    }

    /**
     * Creates a fresh adapter and four-column grid on each call, so a reselect replaces the old
     * adapter. Tapping the placeholder opens the gallery after storage permission; tapping an
     * image opens the preview.
     */
    private fun initImageList() {
        val imageAdapter = ImageAdapter()
        imageAdapter.addChildClickViewIds(R.id.iv_img_close)
        imageAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data.get(position) as Any
            showStoragePermission(this, mContext, object : OnPermissionListener {
                override fun onPermissionGrand() {
                    openImagePictureSelector(data, position)
                }
            })
        }
        // Finds the item by value in mImgList, the list the adapter shows, then notifies with the
        // tapped position. Falling below 50 URLs brings the placeholder back.
        imageAdapter.setOnItemChildClickListener { adapter, _, position ->
            val data = adapter.data.get(position)
            val removePosition = mImgList.indexOf(data)
            mImgList.removeAt(removePosition)
            mImgAdapter?.notifyItemRemoved(position)

            canClick()

            if (checkIfNeedInsertCanAddImg()) insertCanAddImg()
        }
        mImgAdapter = imageAdapter
        mBinding.y.run {
            layoutManager = GridLayoutManager(mContext, 4)
            adapter = mImgAdapter
        }

        // Stored images are listed first, and the placeholder follows only when there are fewer
        // than 50 of them; an empty draft gets just the placeholder.
        if (goodsBean.imgList.isNullOrEmpty()) {
            mImgAdapter?.setNewInstance(mImgList)
            insertCanAddImg()
        } else {
            mImgList.addAll(goodsBean.imgList!!)
            mImgAdapter?.setNewInstance(mImgList)
            if (checkIfNeedInsertCanAddImg()) insertCanAddImg()
        }
    }

    /**
     * Shows game-region-server, or game-region when serverName is null; a null game_name or
     * regionName prints as "null".
     */
    private fun initServerView() {
        val binding = mBinding
        val bean = goodsBean
        if (bean.serverName != null) {
            binding.N.text = "${bean.game_name}-${bean.regionName}-${bean.serverName}"
        } else {
            binding.N.text = "${bean.game_name}-${bean.regionName}"
        }
    }

    //列表末尾的 true 为"添加图片"占位项
    private fun insertCanAddImg() {
        // Adds the placeholder at the end only if none exists, so repeated calls never add a
        // second.
        val first = mImgList.filterIsInstance<Boolean>()
        if (first.isEmpty()) {
            mImgList.add(mImgList.size, true)
            mImgAdapter?.notifyItemInserted(mImgList.size - 1)
        }
    }

    /**
     * Expects the placeholder to be last, since the URL goes in at size - 1. Example: [a, b, true]
     * becomes [a, b, url, true]. Reaching 50 URLs then drops the placeholder.
     */
    internal fun insertLocalPic(url: String) {
        if (url.isEmpty()) return

        mImgList.add(mImgList.size - 1, url)
        if (checkIfNeedToRemoveAddImg()) removeCanAddImg()

        canClick()
        mImgAdapter?.notifyDataSetChanged()
    }

    internal fun openImagePictureSelector(
        data: Any,
        position: Int,
    ) {
        if (data is Boolean) {
            //相册
            PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .setCompressEngine(ImageCompressEngine())
                .setMaxSelectNum(50 - getImgLiseSize())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Each result with a compressPath is uploaded separately. Loading is
                        // hidden once every started upload has called back.
                        showLoading(isCancel = false)
                        // Example: 3 picks, 2 with compressPath, gives total 2, and loading hides
                        // after the second callback, whether it succeeded or failed. Each success
                        // is inserted as it arrives, so order follows upload completion.
                        val total = result.count { it?.compressPath != null }
                        var done = 0
                        if (total == 0) hideLoading()
                        result.forEach { item ->
                            val compressPath = item?.compressPath
                            if (compressPath != null) {
                                OssUploadImage().uploadImage("goods", compressPath, object : OssUploadImage.UploadSuccessListener {
                                    override fun uploadSuccess(url: String) {
                                        runOnUiThread {
                                            insertLocalPic(url)
                                            if (++done == total) hideLoading()
                                        }
                                    }

                                    override fun uploadFailed() {
                                        runOnUiThread { if (++done == total) hideLoading() }
                                    }
                                })
                            }
                        }
                    }

                    override fun onCancel() {

                    }
                })
        } else {
            // Only URLs go to the preview. Since the placeholder is last, the tapped adapter
            // position equals the image's index here.
            val imageList = mImgList.filterIsInstance<String>().toList()
            CustomImagePreview.instance
                .setContext(mContext)
                .setIndex(position)
                .setImageList(imageList as MutableList<String>)
                .start()
        }
    }

    //按游戏id区分游戏类型，4 为其他游戏
    private fun parseIntent() {
        // Example: game_id "33" gives gameType 2, and a null or unlisted id gives 4. No intent
        // extras are read.
        intent.run {
            gameType = when (goodsBean.game_id) {
                "32" -> 3
                "33" -> 2
                "36" -> 1
                else -> 4
            }
        }
    }

    /**
     * Turns attribute steps into upload items appended to itemList. Mode 1 adds its first value
     * when non-empty. Mode 2 adds one item holding every value with selected == 1, or nothing if
     * none is selected; other modes are skipped. Example: mode 2 values selected 1, 0, 1 yield one
     * item with two values.
     */
    private fun queryValueList(list: List<AddsGoodsInfoBean.StepOne>, itemList: MutableList<EditGoodsUploadParams.ItemList>) {
        list.forEach { item ->
            when (item.mode) {
                1 -> {
                    item.itemValueList?.get(0)?.let {
                        if (!it.value.isNullOrEmpty()) {
                            itemList.add(
                                EditGoodsUploadParams.ItemList(
                                    item.game_item_id, arrayListOf(
                                        EditGoodsUploadParams.ValueList(it.item_value_id, it.value)
                                    )

                                )
                            )
                        }
                    }
                }
                2 -> {
                    val list = mutableListOf<EditGoodsUploadParams.ValueList>()
                    item.itemValueList?.forEach {
                        if (it.selected == 1) {
                            list.add(EditGoodsUploadParams.ValueList(it.item_value_id, it.value))
                        }
                    }
                    if (list.size > 0)
                        itemList.add(EditGoodsUploadParams.ItemList(item.game_item_id, list))
                }
            }
        }
    }

    /**
     * Removes only when the last adapter item is the Boolean. remove(data) drops the first element
     * equal to true, which is the placeholder since it is the only Boolean.
     */
    private fun removeCanAddImg() {
        val removePosition = mImgList.size - 1

        val data = mImgAdapter?.data?.get(removePosition)
        if (data is Boolean) try {
            mImgList.remove(data)
            mImgAdapter?.notifyItemRemoved(removePosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setClickListener() {
        val binding = mBinding
        binding.O.setOnClickListener(clickListener)
        binding.B.setOnClickListener(clickListener)
        binding.k.setOnClickListener(clickListener)
        binding.l.setOnClickListener(clickListener)
        binding.q.setOnClickListener(clickListener)
        binding.r.setOnClickListener(clickListener)
        binding.c.setOnClickListener(clickListener)
        binding.d.setOnClickListener(clickListener)
        binding.P.setOnClickListener(clickListener)
        binding.C.setOnClickListener(clickListener)

        // Both watchers rerun canClick because checkBaseInfo reads mBinding.D and mBinding.i; the
        // other inputs recheck at their own change points.
        binding.D.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                canClick()
            }
        })

        binding.i.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                canClick()
            }
        })
    }

    /**
     * Shown for error code 7004. Confirming opens the retry list through RouterManager and closes
     * this screen; cancel only dismisses.
     */
    private fun showRepeatDoubleDialog() {
        val repeatTip = getString(R.string.goods_repeat_sell_tip)
        CommonV1Dialog.Builder(mContext)
            .setTitle(repeatTip)
            .setContent("您的账号已在回收发布，可直接前往回收单将账号同时发布到普通寄售中。")
            .setMode(CommonV1Dialog.Mode.DOUBLE_MODE)
            .setCancelable(false)
            .setCancel("取消", null)
            .setConfirm("同时发布到寄售", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    RouterManager.instance.openMyRetryActivity()
                    finish()
                }
            })
            .create().show()
    }

    private fun showRepeatSingleDialog() {
        val repeatTip = getString(R.string.goods_repeat_sell_tip)
        CommonV1Dialog.Builder(mContext)
            .setTitle(repeatTip)
            .setContent("您的账号已发布过寄售，请勿重复发布。")
            .setMode(CommonV1Dialog.Mode.SINGLE_MODE)
            .setCancelable(false)
            .setConfirm("我知道了", null)
            .create()
    }

    /**
     * Logs the bargain event when bargain_price is exactly 1, and the estimate events when
     * reportId parses to a positive number. It then shows loading and sends uploadData; the reply
     * lands in submitValue or submitErrorResponse.
     */
    private fun submitGoods() {
        try {
            if (goodsBean.bargain_price == 1F) {
                MobclickAgent.onEvent(mContext, "issue_accept_bargain_commit")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        goodsBean.reportId?.let {
            if (it.toInt() > 0) {
                eventPush("estimate_issue_click", "one_game_estimate_issue_click")
            }
        }
        showLoading()
        mViewModel.submitGoods(uploadData())
    }

    /**
     * Built from goodsBean, so checkCommit must have copied the inputs first; game_id must be
     * non-null and numeric. performance_value, valuation_price and discount_value are null and
     * type is 1 on every call. game_password_confirm is sent only for gameType 3 and 4. stepOne
     * items come before stepTwo items.
     */
    private fun uploadData() = EditGoodsUploadParams().apply {
        retrieve_id = goodsBean.retrieve_id
        average_price = guidePriceBean?.price
        game_id = goodsBean.game_id!!.toInt()
        goods_id = goodsBean.id

        game_region_id = goodsBean.game_region_id
        game_server_id = goodsBean.game_server_id
        goodsBean.reportId?.let { estimate_id = it.toInt() }

        is_face_protection = goodsBean.is_face_protection
        yingdi_id = goodsBean.yingdi_id
        goods_title = goodsBean.goods_title
        camp_card = goodsBean.camp_card
        performance_value = null
        valuation_price = null
        discount_value = null
        bargain_price = goodsBean.bargain_price

        //联系方式
        mobile = goodsBean.mobile
        qq = goodsBean.qq
        weChat = goodsBean.weChat

        //账号密码
        goodsBean.game_account?.let { game_account = it }
        goodsBean.game_password?.let { game_password = it }
        if (gameType != 1 && gameType != 2) {
            goodsBean.game_password_confirm?.let { game_password_confirm = it }
        }

        //描述
        goodsBean.introduction?.let { introduction = it }
        goodsBean.price?.let { price = it }
        goodsBean.goods_sparkle?.let { goods_sparkle = it }
        goodsBean.imgList?.let { img_list = it }
        type = 1

        //游戏属性
        val itemValueLists: MutableList<EditGoodsUploadParams.ItemList> = mutableListOf()
        val stepOne = goodsBean.gameItemMap?.stepOne
        stepOne?.let {
            queryValueList(it, itemValueLists)
        }
        val stepTwo = goodsBean.gameItemMap?.stepTwo
        stepTwo?.let {
            queryValueList(it, itemValueLists)
        }
        itemList = itemValueLists
    }

    /**
     * Every network reply hides loading first. Error code 7004 opens the double dialog, any other
     * code shows its message, and a null error or code does nothing.
     */
    override fun createObserve() {
        super.createObserve()

        mViewModel.run {
            similarGoodsValue.observe(mContext) {
                hideLoading()
            }

            submitValue.observe(mContext) {
                hideLoading()
                handleSubmitResult(it)
            }

            submitErrorResponse.observe(mContext) {
                hideLoading()
                it?.status_code?.let { code ->
                    when (code) {
                        "7004" -> showRepeatDoubleDialog()
                        else -> ToastUtil.showTips(it.message)
                    }
                }
            }

            // Needs the user's mobile plus realName and identityCardNumber; if any is null, no
            // auth URL is requested and the face flow stops without notice.
            realNameValue.observe(mContext) { realName ->
                UserManager.getUser()?.mobile?.let { mobile ->
                    realName.realName?.let { name ->
                        realName.identityCardNumber?.let { id ->
                            getPsnAuthUrl(mobile, name, id)
                        }
                    }
                }
            }

            // Saves the draft, opens the verification page and replaces any old Timer with one
            // asking for the user every 1000 ms after a 1000 ms delay. The poll ends on is_face 1
            // or in onDestroy.
            authUrlValue.observe(mContext) { authUrl ->
                authUrl.url?.authShortUrl?.let { url ->
                    CacheManager.saveEditGoodsInfo(goodsBean)
                    ESignWebViewActivity.launch(mContext, url, "人脸认证")
                    timer?.cancel()
                    timer = Timer()
                    isLooper = true
                    //轮询人脸认证结果
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            userId?.let {
                                mViewModel.getUserById(it)
                            }
                        }
                    }, 1000, 1000)
                }
            }

            // During polling, is_face 1 stops the timer and submits directly, skipping the
            // checkAuthOrFace dialogs; here bargain is logged for any positive bargain_price.
            // Outside polling, the reply only updates goodsBean.is_face.
            userHeadInfoValue.observe(mContext) {
                if (isLooper) {
                    if (it.is_face == 1) {
                        isLooper = false
                        timer?.cancel()
                        showLoading()
                        try {
                            if (goodsBean.bargain_price > 0) {
                                MobclickAgent.onEvent(mContext, "issue_accept_bargain_commit")
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        mViewModel.submitGoods(uploadData())
                    }
                } else {
                    goodsBean.is_face = it.is_face
                }
            }

            releaseNotice.observe(mContext) {
                releaseNoticeConfig = it
            }

            saleAgreement.observe(mContext) {
                saleAgreementConfig = it
            }

            ysPubCheckValue.observe(mContext) {
                ysPubCheckBean = it
            }

            fastSellTipsValue.observe(mContext) {
                fastSellBean = it
            }
        }
    }

    /**
     * Runs on the main thread; each branch reloads the draft the sub-screen left in CacheManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        when (bean.type) {
            "game_reselect_type" -> {
                // Reselection resets the images and guide price, recomputes gameType and rebuilds
                // the grid and views. ysPubCheck is fetched when the new type is 3, since initView
                // fetched it only for type 3.
                goodsBean = CacheManager.editGoodsInfo
                mImgList.clear()
                guidePriceBean = null
                parseIntent()
                if (gameType == 3) {
                    mViewModel.getConfig("ysPubCheck")
                }
                initImageList()
                initBaseInfo()
            }
            "game_reselect_server" -> {
                goodsBean = CacheManager.editGoodsInfo
                goodsBean.game_icon?.let {
                    ImageUtils.loadImageWithCircle(mContext, it, mBinding.p)
                }
                initServerView()
            }
            "game_base_guide_price" -> {
                // Expects data to be a GuidePriceBean; the cast throws otherwise. When is_guidance
                // is 1, the first occurrence of the price in the tip is colored. Example: price
                // "120" found at index 5 spans 5 to 8, end exclusive.
                guidePriceBean = bean.data as GuidePriceBean
                mBinding.j.setText(guidePriceBean!!.title)
                if (goodsBean.gameItemMap?.is_guidance == 1) {
                    guidePriceBean!!.price?.let {
                        val allText = getString(R.string.guide_price_tip, it)
                        val spanableInfo = SpannableString(allText)
                        val start = allText.indexOf(it)
                        val end = start + it.length
                        spanableInfo.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.main_color
                                )
                            ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        mBinding.M.apply {
                            text = spanableInfo
                            isVisible = true
                        }
                    }
                }
            }
            "game_base_info" -> {
                // mBinding.D becomes "已完善" only when isFinishEdit, and its watcher then reruns
                // canClick.
                goodsBean = CacheManager.editGoodsInfo
                if (goodsBean.isFinishEdit) {
                    mBinding.D.text = "已完善"
                } else {
                    mBinding.D.text = ""
                }
                initServerView()
            }
        }
    }

    /**
     * goodsBean must load before parseIntent reads game_id. gameType must be set before
     * initImageList, initBaseInfo and the ysPubCheck fetch. canClick runs last, so the first state
     * reflects the loaded draft.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        userId = UserManager.getUser()?.id
        goodsBean = CacheManager.editGoodsInfo

        OssUploadImage().initOss()
        parseIntent()
        initImageList()
        initBaseInfo()
        setClickListener()
        canClick()
        mViewModel.run {
            getConfig("release_notice")
            getConfig("sale_agreement")
            getConfig("fast_sell_tips")
            if (gameType == 3) {
                getConfig("ysPubCheck")
            }
        }
    }

    /**
     * Leaving always asks first. Confirming overwrites the cached draft with an empty bean, so the
     * next open starts blank.
     */
    override fun onBackPressed() {
        CommonV1Dialog.Builder(mContext)
            .setTitle("温馨提示")
            .setContent("离开账号发布页后，已填写内容不再保存")
            .setMode(CommonV1Dialog.Mode.DOUBLE_MODE)
            .setCancel("取消", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {

                }
            })
            .setConfirm("确认离开", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
                    finish()
                }
            })
            .create().show()
    }

    /**
     * Cancels any running poll so no user lookups continue after the screen is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Passes no extras; the screen reads its data from CacheManager, so callers save the draft
         * there first.
         */
        fun launch(context: Context) {
            val intent = Intent(context, GameInfoEditActivity::class.java)
            context.startActivity(intent)
        }
    }
}
