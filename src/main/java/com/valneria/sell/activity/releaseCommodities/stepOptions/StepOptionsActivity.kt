/*
 * Runs the last step of listing an account for sale or recycle. It loads a cached
 * EditGoodsInfoBean draft, fills the form from it, keeps the draft updated while the user edits,
 * and finally sends it through the view model as EditGoodsUploadParams. The flags isGenshin,
 * isKindHonor and isPeaceGame decide which sections are shown and which checks apply. For two of
 * these games there is a camp ID step: the camp ID item is taken out of stepOne, verified through
 * a QQ login dialog, CheckAccountActivity or a role lookup, and put back before saving. Server
 * results arrive through the LiveData observers in createObserve and through an EventBus
 * subscriber, and they overwrite shared fields such as goodsId, campId and mRoleList. A submit
 * runs checkCommit, then checkAuthOrFace, checkFace and upload, and a FaceCheckTask timer may run
 * in between.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager

import cc.shinichi.library.ImagePreview

import com.valneria.base.adapter.ImageAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.GuaranteeConfigBean
import com.valneria.base.bean.RoleListBean
import com.valneria.base.bean.ServerSelectBean
import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.dialog.CommonV1Dialog
import com.valneria.base.esion.ESignWebViewActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.glide.ImageCompressEngine
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OssUploadImage
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.CustomTextWatcher
import com.valneria.sell.R
import com.valneria.sell.activity.authentication.AuthIssueActivity
import com.valneria.sell.activity.releaseCommodities.baseInfo.BaseInfoActivity
import com.valneria.sell.activity.releaseCommodities.check.CheckAccountActivity
import com.valneria.sell.activity.releaseCommodities.example.MHYExampleActivity
import com.valneria.sell.activity.releaseCommodities.sincerity.SinceritySellActivity
import com.valneria.sell.activity.submitSuccess.SubmitRecycleSuccessActivity
import com.valneria.sell.activity.submitSuccess.SubmitSuccessActivity
import com.valneria.sell.databinding.ActivityStepOptionsBinding
import com.valneria.sell.dialog.FaceReminderPop
import com.valneria.sell.dialog.showFaceReminderPop
import com.valneria.sell.mhy.MHYCheckDialog
import com.valneria.sell.popup.ImagePopUp
import com.valneria.sell.popup.NeedKnowPopup
import com.valneria.sell.popup.ServerSelectPop
import com.valneria.sell.popup.showBargainTypeSelectPop
import com.valneria.sell.popup.showServerSelectPop
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.umeng.analytics.MobclickAgent

import com.valneria.base.help.glide.ImageEngineFactory
import com.valneria.sell.dialog.QqLoginDialog
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.Timer

import org.greenrobot.eventbus.ThreadMode

/**
 * The fields below are shared between the click handlers, the observers and the submit path.
 * editBean is the working draft. Several fields (goodsId, campId, mCheckCampId, mRoleList) are
 * overwritten by server responses, so their value depends on which response arrived last.
 */
class StepOptionsActivity :
    BaseVMBActivity<StepOptionsViewModel, ActivityStepOptionsBinding>(R.layout.activity_step_options) {

    /**
     * Holds String image paths mixed with at most one Boolean true placeholder kept at the end,
     * which the adapter treats as the add tile. Image counts use filterIsInstance<String>, so the
     * placeholder is never counted.
     */
    private var mImgList = mutableListOf<Any>()
    private var mImgAdapter: ImageAdapter? = null
    /**
     * Roles from the latest camp ID lookup. It becomes null after a failed lookup or a change of
     * account type, and checkCommit refuses a camp ID submit while it is null or empty.
     */
    private var mRoleList: MutableList<RoleListBean>? = null
    /**
     * Set to 1 when the region name contains "QQ" and to 2 when it contains "微信". showServerPop
     * can also store 0 when neither marker appears; with 0 the check-login handler takes neither
     * branch.
     */
    private var accountType = 1 //1=QQ，2=微信 default=qq
    /**
     * Changed only when the check-login button is tapped. It chooses the Hp or the Wz request in
     * getQHttpUrl and in the QQ dialog callback.
     */
    private var gameType = 1 //1=和平精英，2=王者荣耀
    /**
     * Never reassigned in this class. It is passed unchanged to every QR-code, check-account and
     * login submit call.
     */
    private var typeCheck = "1"
    internal var mGameId: String? = null
    internal var userId: String? = null
    private var gameName: String? = null
    private var regionName: String? = null
    private var serverName: String? = null
    private var isEdit = false
    private var isLooper = false
    /**
     * Set once in initView from the draft's game_id. Because that is a when over three different
     * ids, at most one of these three flags is true.
     */
    private var isGenshin = false
    private var isKindHonor = false
    private var isPeaceGame = false
    /**
     * Must be true before checkCommit goes past its first check. The agreement icon toggles it.
     */
    internal var isCheck = false
    private var isRecycle = false
    /**
     * Stays 0 until the draft or a server response supplies an id. uploadData uses the draft's own
     * id while this is 0. QR-code, role lookup and login results all replace it.
     */
    private var goodsId = 0
    /**
     * When greater than 0, upload sends the estimate analytics events, and uploadData sends the
     * value as estimate_id.
     */
    private var reportId = 0
    internal var campId: String? = null
    /**
     * The camp ID value that was last verified. checkCommit requires it to equal the value
     * currently stored in campIdBean.
     */
    private var mCheckCampId: String? = null//校验时已查营地id
    /**
     * Comes from the draft's is_face and from userHeadInfoValue when no face check is being
     * polled. A value of 0 on a new listing makes checkFace show the reminder popup.
     */
    private var hasFace = 0
    private var faceOpen = false
    private var qqDialog: QqLoginDialog? = null
    private var timer: Timer? = null
    /**
     * Set to true only once initRecycle has found the camp ID item and removed it from stepOne.
     */
    private var isCampIdShow = false
    /**
     * The camp ID item while it is kept out of stepOne. saveData and checkCommit append it back to
     * stepOne, so the cached draft and the upload still contain it.
     */
    private var campIdBean: AddsGoodsInfoBean.StepOne? = null
    private var campIdConfigBean: ConfigBean? = null
    private var releaseNoticeConfig: ConfigBean? = null   //发布须知 configBean
    private var saleAgreementConfig: ConfigBean? = null   //卖家出售协议 configBean
    private var guaranteeConfigBean: GuaranteeConfigBean? = null   //常用联系方式 configBean
    private var piattaformaConfigBean: CopyWritingBean? = null   //平台参考价格说明 configBean
    private var ysPubCheckBean: ConfigBean? = null
    /**
     * The working draft. checkBaseInfo replaces it with the cached copy on each onResume, and
     * submitValue sets it to null after a successful submit, so every access is null-safe.
     */
    internal var editBean: EditGoodsInfoBean? = null //缓存为提交的商品数据
    internal var gameSeverData: MutableList<GameServerBean>? = null

    /**
     * 0 means no bargain choice has been made yet, and checkCommit then blocks the submit.
     * initEditData derives 1, 0 or 2 from bargain_price.
     */
    internal var isSelectType = 0
    private var performanceValue: String? = null
    private var valuationPrice: String? = null
    private var discountValue: String? = null

    /**
     * Passed to showServerPop each time a server list arrives, so that a role with this id is
     * preferred when roles are preselected.
     */
    internal var roleId: String = ""

    companion object {
        /**
         * Only the extras set here are read back in initView. The draft itself comes from
         * CacheManager, so a caller must have cached it before launching this screen.
         */
        fun launch(
            context: Context,
            gameName: String?,
            regionName: String?,
            serverName: String?,
            gameId: String,
            isEdit: Boolean,
            isRecycle: Boolean,
            reportId: Int
        ) {
            val intent = Intent(context, StepOptionsActivity::class.java)
            intent.putExtra("gameName", gameName)
            intent.putExtra("regionName", regionName)
            intent.putExtra("serverName", serverName)
            intent.putExtra("gameId", gameId)
            intent.putExtra("isEdit", isEdit)
            intent.putExtra("isRecycle", isRecycle)
            intent.putExtra("reportId", reportId)
            context.startActivity(intent)
        }
    }


    /**
     * A single listener shared by every clickable view that initView registers; it dispatches on
     * the view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.iv_close -> mBinding.j.visibility = View.GONE
                R.id.cl_base_info -> BaseInfoActivity.launch(this@StepOptionsActivity)
                //发布须知按钮
                R.id.tv_need_know -> {
                    // Does nothing until the release_notice config has arrived, because
                    // releaseNoticeConfig is still null before that.
                    releaseNoticeConfig?.content?.let { content ->
                        NeedKnowPopup(
                            this@StepOptionsActivity,
                            "发布须知", content, false, null
                        )
                    }
                }
                //卖家出售协议内容
                R.id.tv_agreement_content -> {
                    // Shows the agreement popup with a ProtectionCheckClickListener attached. Like
                    // the notice, it does nothing until the config has arrived.
                    saleAgreementConfig?.content?.let { content ->

                        NeedKnowPopup(
                            this@StepOptionsActivity, "《卖家出售协议》",
                            content, true,
                            ProtectionCheckClickListener(this@StepOptionsActivity)
                        )
                    }
                }
                R.id.iv_sell_agreement -> {
                    isCheck = !isCheck
                    if (isCheck)
                        mBinding.z.setImageResource(R.mipmap.ic_protection_check)
                    else
                        mBinding.z.setImageResource(R.mipmap.ic_protection_no_check)
                }
                R.id.iv_sincerity -> SinceritySellActivity.launch(this@StepOptionsActivity)
                R.id.iv_face_switch -> {   //接通人脸鉴定
                    // Writes the choice into the draft at once. saveData and checkCommit also
                    // rewrite is_face_protection from faceOpen, so this field is the source of
                    // truth.
                    faceOpen = !faceOpen
                    if (faceOpen) {
                        editBean?.is_face_protection = 1
                        mBinding.y.setImageResource(R.mipmap.ic_switch_on)
                        //显示人脸鉴定说明
                        mBinding.q0.visibility = View.VISIBLE
                    } else {
                        editBean?.is_face_protection = 0
                        mBinding.y.setImageResource(R.mipmap.ic_switch_off)
                        //隐藏人脸鉴定说明
                        mBinding.q0.visibility = View.GONE
                    }
                }

                R.id.tv_commit -> { //提交
                    checkCommit()
                }
                R.id.tv_select_again -> back()
                //议价类型
                R.id.cl_bargain -> showBargainTypeSelectPop(
                    this@StepOptionsActivity,
                    SelectTypeListener(this@StepOptionsActivity)
                )
                // Recomputes gameType and accountType from the flags and the region name before
                // leaving the screen. If neither game flag is set, gameType keeps its previous
                // value. With view k blank it starts a fresh login: a QR code for type 1, or
                // CheckAccountActivity with false for type 2. Otherwise it reopens the QQ dialog
                // with no URL, or launches CheckAccountActivity with true.
                R.id.tv_check_login -> { //模拟登录检验
                    if (isPeaceGame) {
                        gameType = 1
                    } else if (isKindHonor) {
                        gameType = 2
                    }
                    regionName?.apply {
                        if (contains("QQ")) {
                            accountType = 1
                        } else if (contains("微信")) {
                            accountType = 2
                        }
                    }
                    editBean?.let { bean ->
                        CacheManager.saveEditGoodsInfo(bean)
                        bean.game_id?.let { gameId ->
                            regionName?.let { region ->
                                val s = mBinding.k.text.toString()
                                if (s.isBlank()) {
                                    if (accountType == 1) {
                                        getQQHttpUrl()
                                    } else if (accountType == 2) {
                                        CheckAccountActivity.launch(
                                            this@StepOptionsActivity,
                                            gameId,
                                            gameType,
                                            accountType,
                                            region,
                                            goodsId,
                                            false, typeCheck
                                        )
                                    }
                                } else {
                                    if (accountType == 1) {
                                        // A null URL reopens the existing dialog, or creates one,
                                        // without loading a new page.
                                        toQQ(null)
                                    } else if (accountType == 2) {
                                        CheckAccountActivity.launch(
                                            this@StepOptionsActivity,
                                            gameId,
                                            gameType,
                                            accountType,
                                            region,
                                            goodsId,
                                            true, typeCheck
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                R.id.tv_look_mhy_example -> MHYExampleActivity.launch(this@StepOptionsActivity)
                // For isKindHonor with account type 2 it opens the tutorial from the cached
                // config. If there is no cached config, it fetches camp_id_course, and the
                // campIdConfigValue observer opens the page when the config arrives. In every
                // other case it shows the camp item's image, if that item has one.
                R.id.tv_camp_explain -> {
                    if (isKindHonor && accountType == 2) {
                        val content = campIdConfigBean?.content
                        if (content != null) {
                            RouterManager.getInstance()
                                .openWebViewActivity(content, "营地ID查看教程")
                        } else {
                            mViewModel.getConfig("camp_id_course")
                        }
                    } else {
                        campIdBean?.apply {
                            img?.run {
                                ImagePopUp(this@StepOptionsActivity, this)
                            }
                        }
                    }
                }
                // Records mCheckCampId and writes the typed value into campIdBean before the
                // request, so the later match check in checkCommit passes. Nothing is sent while
                // regionName is null, and wzydRoleDataValue or wzydRoleFail hides the loading
                // indicator.
                R.id.tv_check_id -> {   //验证营地ID
                    val s = mBinding.k.text.toString()
                    if (s.isNotBlank()) {
                        mCheckCampId = s
                        campIdBean?.itemValueList?.get(0)?.value = s
                        regionName?.let {
                            showLoading()
                            mViewModel.getRoleDatByWzId(goodsId.toString(), s, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * 返回上一页
     */
    private fun back() {
        // Also reached from onBackPressed and the title bar's left button, so every way back out
        // of the screen caches the draft first.
        saveData()
        finish()
    }


    /**
     * 实名认证及人脸鉴定
     */
    private fun checkAuthOrFace() {
        // Stops with a dialog that cannot be cancelled unless the id-verify flag is "1". After
        // verifying, the user has to tap submit again.
        if (UserManager.getIdVerify() != "1") {
            CommonV1Dialog.Builder(this)
                .setTitle("实名认证")
                .setContent("根据国家规定,实名认证后才可以进行下一步操作，请谅解。")
                .setMode(CommonV1Dialog.Mode.SINGLE_MODE)
                .setCancelable(false)
                .setConfirm("去认证", object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        AuthIssueActivity.launch(this@StepOptionsActivity)
                    }
                })
                .create()
                .show()
            return
        }
        // The extra account check runs only for isGenshin, and only when the ysPubCheck config
        // content is "1". The account and password must both be non-null; otherwise nothing
        // happens.
        if (ysPubCheckBean?.content == "1" && isGenshin) {
            editBean?.game_account?.let { account ->
                editBean?.game_password?.let { password ->
                    MHYCheckDialog(this@StepOptionsActivity, object :
                        MHYCheckDialog.CheckSuccessListener {
                        override fun callBack() {
                            // Wrapped in runOnUiThread so that checkFace touches views on the main
                            // thread whatever thread the dialog callback uses.
                            runOnUiThread {
                                checkFace()
                            }
                        }
                    }, account, password).show()
                }
            }
            return
        }
        checkFace()
    }

    /**
     * Sends the overall event without parameters and the per-game event with gameId and gameName.
     * A null value is sent as the text "null" because of the string templates.
     */
    private fun eventPush(allEvent: String, oneEvent: String) {
        MobclickAgent.onEvent(this, allEvent)
        val map = mutableMapOf<String, String>()
        map["gameId"] = "$mGameId"
        map["gameName"] = "${gameName}"
        MobclickAgent.onEvent(this, oneEvent, map)
    }

    /**
     * 检验接通人脸鉴定
     */
    private fun checkFace() {
        // The reminder appears only for new listings whose user has hasFace 0. Choosing face
        // verification starts this chain: getUserIDCardInfo, then realNameValue, then
        // getPsnAuthUrl, then authUrlValue, which opens the web page and starts the timer.
        // Declining submits at once.
        if (hasFace == 0 && !isEdit) {
            showFaceReminderPop(this, object : FaceReminderPop.DialogClickListener {
                override fun confirmClick(isDoFace: Boolean) {
                    if (isDoFace) {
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
     * 获取QQ登录二维码
     */
    private fun getQQHttpUrl() {
        // Needs the draft's game_id. gameType 1 or 2 picks the endpoint, and the qrCodeValue
        // observer receives the result.
        editBean?.game_id?.let {
            if (gameType == 1) {
                mViewModel.getHpQrCode(it, accountType, goodsId.toString(), typeCheck)
            } else if (gameType == 2) {
                mViewModel.getWzQrCode(it, accountType, goodsId.toString(), typeCheck)
            }
        }
    }

    /**
     * Maps item_value_id to the entered text for mode 1 items, and to 1 for each selected value of
     * mode 2 items. Empty text is left out; for example, two selected options give two keys, each
     * with the value 1.
     */
    private fun getSimilar(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        editBean?.gameItemMap?.stepOne?.forEach {
            if (it.mode == 1) {
                it.itemValueList?.get(0)?.run {
                    if (!value.isNullOrEmpty()) {
                        map[item_value_id.toString()] = value!!
                    }
                }
            } else if (it.mode == 2) {
                it.itemValueList?.forEach { valueBean ->
                    if (valueBean.selected == 1) {
                        map[valueBean.item_value_id.toString()] = 1
                    }
                }
            }
        }
        return map
    }

    private fun checkCanGetSimilar() {
        val price = mBinding.s.text.toString().trim()
        if (!campId.isNullOrBlank() && checkNeedSelect()) {
            val canGetSimilar = price.isNotBlank()
        }
    }

    /**
     * Goes straight to upload. The face-poll path in createObserve calls the view model directly
     * instead.
     */
    private fun submitGoods() {
        upload()
    }

    /**
     * 提交商品发布
     */
    private fun upload() {
        // A null editBean makes the !! throw. The catch absorbs it, so only the bargain analytics
        // event is skipped and the submit continues.
        try {
            if (editBean?.bargain_price!! > 0) {
                MobclickAgent.onEvent(this, "issue_accept_bargain_commit")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (reportId > 0) {
            if (isRecycle) {
                eventPush("estimate_recycle_click", "one_game_estimate_recycle_click")
            } else {
                eventPush("estimate_issue_click", "one_game_estimate_issue_click")
            }
        }
        // The loading indicator is hidden by the submitValue observer, or by requestError when the
        // request fails.
        showLoading("")
        mViewModel.submitGoods(uploadData())
    }

    /**
     * Builds the upload from the draft. The goods id prefers goodsId: with goodsId 0 and a draft
     * id of 15 it sends 15, and with goodsId 20 it sends 20.
     */
    private fun uploadData(): EditGoodsUploadParams {
        val params = EditGoodsUploadParams()
        editBean?.apply {
            game_id?.let { params.game_id = it.toInt() }

            if (goodsId != 0) {
                params.goods_id = goodsId
            } else {
                params.goods_id = id
            }
            params.game_region_id = game_region_id
            params.game_server_id = game_server_id
            params.estimate_id = reportId?.toInt() ?: 0
            params.is_face_protection = is_face_protection
            // Taken from campIdBean rather than from the draft, so it is null whenever there is no
            // camp ID item.
            val s = campIdBean?.itemValueList?.get(0)?.value
            params.yingdi_id = s
            params.goods_title = goods_title
            params.camp_card = camp_card
            params.performance_value = performanceValue
            params.valuation_price = valuationPrice
            params.discount_value = discountValue
            params.bargain_price = bargain_price
            //设置常用联系方式
            guaranteeConfigBean?.apply {
                if (mobile == 1) {
                    params.mobile = editBean?.mobile
                }
                if (qq == 1) {
                    params.qq = editBean?.qq
                }
                if (weChat == 1) {
                    params.weChat = editBean?.weChat
                }
            }
            introduction?.let { params.introduction = it } //编辑商品信息
            price?.let { params.price = it } //编辑售价
            game_account?.let { params.game_account = it } //编辑发布回收游戏账号
            game_password?.let { params.game_password = it } //编辑发布回收游戏密码
            // The confirm password is left out for the same two games whose confirm check
            // checkCommit skips.
            if (!isKindHonor && !isPeaceGame) {
                game_password_confirm?.let { params.game_password_confirm = it } //确认发布回收游戏密码
            }
            imgList?.let { params.img_list = it }
            goods_sparkle?.let { params.goods_sparkle = it } //游戏卖点

            //回收要把type修改为2
            if (isRecycle) {
                params.type = 2
            } else {
                params.type = 1
            }

            //提交游戏内信息
            val itemList = mutableListOf<EditGoodsUploadParams.ItemList>()
            // stepOne is sent first, then stepTwo. By the time this runs, checkCommit has appended
            // the camp item back to stepOne, so its value is included.
            gameItemMap?.stepOne?.let { queryValueList(it, itemList) }
            gameItemMap?.stepTwo?.let { queryValueList(it, itemList) }
            params.itemList = itemList
        }

        return params
    }

    /**
     * A mode 1 item gives one entry from its first value if that text is not empty. A mode 2 item
     * gives one entry holding all selected values, or nothing when none are selected. For example,
     * three options with two selected produce one ItemList with two ValueList entries. Other modes
     * are ignored.
     */
    private fun queryValueList(
        list: MutableList<AddsGoodsInfoBean.StepOne>,
        upList: MutableList<EditGoodsUploadParams.ItemList>
    ) {
        list.forEach {
            if (it.mode == 1) { //文本提交模式
                it.itemValueList?.get(0)?.run {
                    if (!value.isNullOrEmpty()) {
                        val uploadBean =
                            EditGoodsUploadParams.ItemList(
                                it.game_item_id,
                                arrayListOf(
                                    EditGoodsUploadParams.ValueList(
                                        item_value_id,
                                        value
                                    )
                                )
                            )
                        upList.add(uploadBean)
                    }
                }
            } else if (it.mode == 2) {//选择框提交模式
                val valueList = mutableListOf<EditGoodsUploadParams.ValueList>()
                it.itemValueList?.forEach { value ->
                    if (value.selected == 1) valueList.add(
                        EditGoodsUploadParams.ValueList(
                            value.item_value_id, value.value
                        )
                    )
                }
                if (valueList.size > 0) {
                    val uploadItem = EditGoodsUploadParams.ItemList(it.game_item_id, valueList)
                    upList.add(uploadItem)
                }
            }
        }
    }

    /**
     * Fills the form from the cached draft. initView calls it before initEditTextListener, so the
     * setText calls here do not fire the watchers.
     */
    private fun initEditData(bean: EditGoodsInfoBean) {
        hasFace = bean.is_face
        //处理设置价格
        bean.price?.run {
            mBinding.s.setText(this)
            // Called directly because the price watcher that would normally trigger it is not
            // attached yet.
            mViewModel.reckonPayAmount(this)
        }
        //公告
        bean.introduction?.run {
            mBinding.r.setText(this)
        }
        //游戏亮点
        bean.goods_sparkle?.run {
            mBinding.t.setText(this)
        }
        if (isKindHonor || isPeaceGame) {
            mBinding.c.visibility = View.VISIBLE
        } else {
            mBinding.c.visibility = View.GONE
        }
        //人脸鉴定
        if (bean.is_face_protection == 1) {
            faceOpen = true
            mBinding.y.setImageResource(R.mipmap.ic_switch_on)
            //显示人脸鉴定说明
            mBinding.q0.visibility = View.VISIBLE
        } else {
            faceOpen = false
            mBinding.y.setImageResource(R.mipmap.ic_switch_off)
            //隐藏人脸鉴定说明
            mBinding.q0.visibility = View.GONE
        }

        //议价类型
        when {
            bean.bargain_price > 0f -> {
                isSelectType = 1
                mBinding.T.text = "接受买家砍价"
            }
            bean.bargain_price == -1f -> {
                isSelectType = 0
                mBinding.T.text = null
            }
            else -> {
                isSelectType = 2
                mBinding.T.text = "不接受买家砍价"
            }
        }

        bean.mobile?.run { mBinding.m.setText(this) }
        bean.qq?.run { mBinding.n.setText(this) }
        bean.weChat?.run { mBinding.o.setText(this) }

        // Runs before the camp ID handling below, because initRecycle is what extracts campIdBean.
        bean.gameItemMap?.run { initRecycle(this) } //加载提交表单
        //营地ID
        campId = bean.camp_card
        if (!bean.camp_card.isNullOrBlank()) {
            mBinding.e0.text = "验证成功"
            mBinding.e0.setTextColor(resources.getColor(R.color.color_status_green))
        }
        // Marks the role whose roleId equals camp_card. initWZYDView then copies that role's id
        // into campId and into the draft.
        bean.roleList?.let {
            mRoleList = it
            it.forEach { role ->
                role.isSelect = role.roleId == bean.camp_card
            }
            initWZYDView(it)
        } ?: run { mBinding.u.visibility = View.GONE }

        //显示编辑图片列表
        bean.imgList?.let {
            mImgList.addAll(it)
            mImgAdapter?.setNewInstance(mImgList)
            //判断并插入可添加图片数据
            if (checkIfNeedInsertCanAddImg()) {
                insertCanAddImg()
            }
        } ?: run {
            mImgAdapter?.setNewInstance(mImgList)
            insertCanAddImg() //插入可添加图片数据
        }

        bean.game_account?.run { mBinding.p.setText(this) }
        bean.game_password?.run { mBinding.q.setText(this) }
        bean.game_password_confirm?.run { mBinding.l.setText(this) }
    }

    /**
     * A tencent item shows view M, and it turns face protection on by default only for a new draft
     * that is still on its first edit. For isKindHonor or isPeaceGame, the first stepOne item
     * whose name contains "营地ID" is removed, kept in campIdBean, and the draft is cached without
     * it.
     */
    @SuppressLint("SetTextI18n")
    private fun initRecycle(bean: AddsGoodsInfoBean) {
        //腾讯游戏显示人脸鉴定选项开关
        if (bean.is_tencent == 1) {
            editBean?.run {
                if (!isEdit && isFistEdit) {
                    faceOpen = true
                    this.is_face_protection = 1
                    mBinding.y.setImageResource(R.mipmap.ic_switch_on)
                    //显示人脸鉴定说明
                    mBinding.q0.visibility = View.VISIBLE
                }
            }
            mBinding.M.visibility = View.VISIBLE
        } else {
            mBinding.M.visibility = View.GONE
        }
        bean.stepOne?.let { steps ->
            if (isKindHonor || isPeaceGame) {
                steps.firstOrNull {
                    it.name!!.contains("营地ID")
                }?.let {
                    mBinding.Y.text = it.name
                    campIdBean = it
                    steps.remove(it)
                    isCampIdShow = true
                    editBean?.gameItemMap?.let { gameItemMap -> gameItemMap.stepOne = steps }
                    editBean?.let { CacheManager.saveEditGoodsInfo(it) }
                }
            }
        }
        // An empty camp value hides L and shows the item's placeholder hint, except for
        // isKindHonor with account type 2. A filled value counts as already verified: it sets
        // mCheckCampId, fills k and shows a0.
        if (isCampIdShow) {
            if (campIdBean?.img.isNullOrBlank()) {
                mBinding.X.visibility = View.GONE
            } else {
                mBinding.X.visibility = View.VISIBLE
            }
            if (campIdBean?.itemValueList?.get(0)?.value.isNullOrBlank()) {
                mBinding.L.visibility = View.GONE
                if (!isKindHonor || accountType != 2) {
                    mBinding.k.hint = campIdBean?.itemValueList?.get(0)?.placeholder
                }
                mBinding.b0.visibility = View.GONE
            } else {
                mCheckCampId = campIdBean?.itemValueList?.get(0)?.value
                mBinding.L.visibility = View.VISIBLE
                mBinding.k.setText(campIdBean?.itemValueList?.get(0)?.value)
                mBinding.a0.visibility = View.VISIBLE
                if (isKindHonor && accountType == 2) {
                    mBinding.b0.visibility = View.VISIBLE
                }
            }
            if (isKindHonor && accountType == 2) {
                mBinding.L.visibility = View.VISIBLE
                mBinding.k.isEnabled = true
            }
        } else {
            mBinding.L.visibility = View.GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEditTextListener() {
        mBinding.r.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                editBean?.run { introduction = s.toString().trim() }
            }
        })
        // Lets the parent intercept the touch when r can scroll down on ACTION_DOWN or can scroll
        // up on ACTION_UP; otherwise it asks the parent not to intercept. It returns false so r
        // still handles the touch itself.
        mBinding.r.setOnTouchListener { v, event ->
            val canScrollVertically = v!!.canScrollVertically(1)
            val canScrollUp = v.canScrollVertically(-1)
            if (canScrollVertically && event.action == MotionEvent.ACTION_DOWN || canScrollUp && event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            } else {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            false
        }
        mBinding.p.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                editBean?.run { game_account = s.toString().trim() }
            }
        })
        mBinding.q.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                editBean?.run { game_password = s.toString().trim() }
            }
        })
        mBinding.l.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                editBean?.run { game_password_confirm = s.toString().trim() }
            }
        })
        mBinding.t.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                editBean?.run { goods_sparkle = s.toString().trim() }
            }
        })
        mBinding.s.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                // Spaces are stripped before the price is sent for reckoning. An empty result
                // sends nothing, although the trimmed text is still stored as the draft price.
                s.toString().replace(" ", "").apply {
                    if (isNotEmpty()) {
                        mViewModel.reckonPayAmount(this)
                    }
                }
                editBean?.run { price = s.toString().trim() }
            }
        })
        //只允许输入带小数的数字
        mBinding.s.inputType = 8194
        mBinding.k.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                // Only for isKindHonor with account type 2: the typed value goes straight into
                // campIdBean, and b0 is shown only while that value is non-empty.
                if (isKindHonor && accountType == 2) {
                    campIdBean?.itemValueList?.get(0)?.run {
                        value = s.toString().trim()
                    }
                    if (s.toString().trim().isNotEmpty()) {
                        mBinding.b0.visibility = View.VISIBLE
                    } else {
                        mBinding.b0.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * 初始化图片列表状态
     */
    private fun initImageList() {
        // Tapping the Boolean tile opens the picker with a quota of 50 minus the current image
        // count; for example, 47 images allow 3 more. Tapping an image previews the String list at
        // the same position. This works because the tile is kept last.
        mImgAdapter = ImageAdapter()
        mImgAdapter?.addChildClickViewIds(R.id.iv_img_close) //添加图片删除按钮监听
        //设置添加点击
        mImgAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            if (item is Boolean) { //添加图片
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageEngineFactory.create())
                    .setCompressEngine(ImageCompressEngine())
                    .setMaxSelectNum(50 - getImgLiseSize())
                    .forResult(ImageSelectCallback(this))
            } else {  //预览图片
                val list = mImgList.filterIsInstance<String>()
                ImagePreview.getInstance()
                    .setContext(this)
                    .setIndex(position)
                    .setImageList(list as MutableList<String>)
                    .setShowDownButton(false)
                    .start()
            }

        }

        //设置删除点击
        mImgAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.data[position]
            // Finds the entry by value, so if the same path appears twice the first one is
            // removed. Going below 50 images brings the add tile back; for example, deleting one
            // of 50 leaves 49 plus the tile.
            val indexOf = mImgList.indexOf(item)
            mImgList.removeAt(indexOf)
            mImgAdapter?.notifyItemRemoved(position)
            if (checkIfNeedInsertCanAddImg()) insertCanAddImg()
        }

        // Shows the images in a grid of four columns.
        mBinding.Q.layoutManager = GridLayoutManager(this, 4)
        mBinding.Q.adapter = mImgAdapter
    }

    /**
     * 添加选择图片到列表
     */
    internal fun insertLocalPic(url: String) {
        // Inserts before the last entry, which is the add tile while fewer than 50 images exist.
        // For example, 49 images plus the tile become 50 images plus the tile at index 50, and the
        // tile is then removed. An empty url is ignored.
        if (url.isEmpty()) return
        //获取可添加图片下标
        val addIndex = mImgList.size - 1
        mImgList.add(addIndex, url)
        //判断是否需要移除可添加图片功能
        if (checkIfNeedToRemoveAddImg()) {
            removeCanAddImg()
        }
        mImgAdapter?.notifyDataSetChanged()
    }

    /**
     * 移除可添加图片功能
     */
    private fun removeCanAddImg() {
        // Removes the last entry only when it is the Boolean tile. remove(item) drops the first
        // true in the list, which is that same tile.
        val removeIndex = mImgList.size - 1
        val item = mImgAdapter?.data?.get(removeIndex)
        if (item is Boolean) {
            try {
                mImgList.remove(item)
                mImgAdapter?.notifyItemRemoved(removeIndex)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 插入可添加图片
     */
    private fun insertCanAddImg() {
        // Adds the tile only when no Boolean is present, so the list never holds two of them.
        val findItem = mImgList.filterIsInstance<Boolean>() //图片列表是否存在 Boolean 类型id
        if (findItem.isEmpty()) {
            mImgList.add(mImgList.size, true)
            mImgAdapter?.notifyItemInserted(mImgList.size - 1)
        }
    }

    /**
     * 判断是否需要插入可添加图片功能
     */
    private fun checkIfNeedInsertCanAddImg(): Boolean {
        // Uses the same limit of 50 as the picker quota and as checkIfNeedToRemoveAddImg.
        return getImgLiseSize() < 50
    }

    /**
     * 判断是否需要移除可添加图片功能
     */
    private fun checkIfNeedToRemoveAddImg(): Boolean {
        return getImgLiseSize() >= 50
    }

    /**
     * 获取图片列表应有的大小
     */
    private fun getImgLiseSize(): Int {
        return mImgList.filterIsInstance<String>().size
    }

    /**
     * 显示营地角色列表
     */
    internal fun initWZYDView(list: MutableList<RoleListBean>) {
        // Rebuilds one view per role, each 50dp high with an 8dp right margin. A role already
        // marked isSelect sets campId and the draft's camp_card while the views are built. Callers
        // clear campId first, so no stale id survives when no role is marked.
        if (list.size == 0) {
            mBinding.u.visibility = View.GONE
            return
        }
        mBinding.u.visibility = View.VISIBLE
        mBinding.C.removeAllViews()
        list.forEach {
            val itemView =
                LayoutInflater.from(this).inflate(R.layout.camp_id_item_layout, mBinding.C, false)
                    as ConstraintLayout
            itemView.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    ScreenUtil.dp2px(this, 50f)
                ).apply {
                    setMargins(0, 0, ScreenUtil.dp2px(this@StepOptionsActivity, 8f), 0)
                }
            val tvCampName: TextView = itemView.findViewById(R.id.tv_camp_name)
            val tvCampServer: TextView = itemView.findViewById(R.id.tv_camp_server)
            tvCampName.text = it.roleName
            tvCampServer.text = it.serverName
            if (it.isSelect) {
                itemView.isSelected = true
                campId = it.roleId
                editBean?.camp_card = it.roleId
                tvCampName.setTextColor(resources.getColor(R.color.main_color))
                tvCampServer.setTextColor(resources.getColor(R.color.main_color))
            } else {
                itemView.isSelected = false
                tvCampName.setTextColor(resources.getColor(R.color.color_444))
                tvCampServer.setTextColor(resources.getColor(R.color.black_777))
            }
            // A tap clears isSelect on every role, marks the tapped one, restyles every child, and
            // gives only the tapped view the selected colors and the id in campId and camp_card.
            itemView.setOnClickListener { _ ->
                list.forEach { roleListBean ->
                    roleListBean.isSelect = false
                }
                it.isSelect = true
                for (index in 0 until mBinding.C.childCount) {
                    mBinding.C.getChildAt(index).let { child ->
                        val item = child as ConstraintLayout
                        item.isSelected = false
                        val tvName: TextView = item.findViewById(R.id.tv_camp_name)
                        val tvServer: TextView = item.findViewById(R.id.tv_camp_server)
                        tvName.setTextColor(resources.getColor(R.color.color_444))
                        tvServer.setTextColor(resources.getColor(R.color.black_777))
                        if (child == itemView) {
                            campId = it.roleId
                            editBean?.camp_card = it.roleId
                            item.isSelected = true
                            tvName.setTextColor(resources.getColor(R.color.main_color))
                            tvServer.setTextColor(resources.getColor(R.color.main_color))
                        }
                    }
                }
            }
            mBinding.C.addView(itemView)

        }

    }

    /**
     * 选择出售大区及服务器
     */
    internal fun showServerPop(roleId: String?, list: MutableList<GameServerBean>) {
        // Stores the chosen region. If the server is missing or has no name, serverName becomes
        // null and game_server_id becomes 0. The title is rebuilt, then the account type of the
        // new region is compared with the current one.
        showServerSelectPop(this, list, object : ServerSelectPop.ServerSelectedListener {
            override fun selectServer(regionBean: ServerSelectBean, serverBean: ServerSelectBean?) {
                regionName = regionBean.name
                editBean?.game_region_id = regionBean.id
                val name = serverBean?.name
                if (serverBean != null && name != null) {
                    serverName = name
                    editBean?.game_server_id = serverBean.id
                } else {
                    serverName = null
                    editBean?.game_server_id = 0
                }
                setTopTitle()
                regionName?.let { region ->
                    val type = when {
                        region.contains("QQ") -> 1
                        region.contains("微信") -> 2
                        else -> 0
                    }
                    // Same account type: can_check becomes 1 for roles whose serverName contains
                    // the region name. Roles with a null serverName keep their old value. The role
                    // matching roleId is preselected, or else the first checkable role. A
                    // different type, including 0, clears all camp ID data, and L is hidden only
                    // for type 1.
                    if (accountType == type) {
                        mRoleList?.let { roles ->
                            roles.forEach { role ->
                                role.serverName?.let { roleServer ->
                                    if (roleServer.contains(region)) {
                                        role.can_check = 1
                                    } else {
                                        role.can_check = 0
                                    }
                                }
                                role.isSelect = false
                            }
                            val canCheckList = roles.filter { role -> role.can_check == 1 }
                            if (canCheckList.isNotEmpty()) {
                                if (!roleId.isNullOrEmpty()) {
                                    val sameRoleList = canCheckList.filter { role -> role.roleId == roleId }
                                    if (sameRoleList.isEmpty()) {
                                        canCheckList[0].isSelect = true
                                    } else {
                                        sameRoleList[0].isSelect = true
                                    }
                                } else {
                                    canCheckList[0].isSelect = true
                                }
                            }
                            campId = null
                            initWZYDView(roles)
                        }
                    } else {
                        //账号类型切换后清空已获取的营地信息
                        campId = null
                        editBean?.roleList = null
                        mRoleList = null
                        campIdBean?.itemValueList?.get(0)?.value = null
                        mBinding.e0.text = ""
                        mBinding.b0.visibility = View.GONE
                        mBinding.k.setText(null)
                        mBinding.u.visibility = View.GONE
                        if (type == 1) {
                            mBinding.L.visibility = View.GONE
                        } else {
                            mBinding.L.visibility = View.VISIBLE
                        }
                    }
                    accountType = type
                }
                // Applies the same isKindHonor layout that initView sets for the current account
                // type, so switching regions also switches the camp ID input mode.
                if (isKindHonor) {
                    if (accountType == 1) {
                        mBinding.c.visibility = View.VISIBLE
                        mBinding.k.isEnabled = false
                        mBinding.k.hint = "请登录账号获取营地ID"
                        mBinding.X.text = "说明"
                        mBinding.a0.text = "营地ID获取成功，请在上方选择出售大区"
                    } else {
                        mBinding.c.visibility = View.GONE
                        mBinding.k.isEnabled = true
                        mBinding.k.hint = "请输入账号营地ID"
                        mBinding.X.text = "查看教程"
                        mBinding.a0.text = "请输入正确的营地ID，我们将以此进行官方验号；\n" +
                                "请将营地ID内需要出售的账号设为大号，并关闭查看验证。"
                    }
                }
            }
        })
    }


    /**
     * The dialog is created once and then reused. On success it builds a WzQrcodeParam from the
     * token map and submits it to the Hp or Wz endpoint according to gameType. The second callback
     * requests a fresh QR code URL. Results come back through submitSuccess, submitFail and the
     * EventBus events.
     */
    private fun toQQ(url: String?) {
        if (qqDialog == null) {
            qqDialog = QqLoginDialog(this, { isSuccess, code, tokenMap, jsonRes, data ->
                if (isSuccess) {
                    val accessToken = tokenMap?.get("access_token")
                    val payToken = tokenMap?.get("pay_token")
                    val openId = tokenMap?.get("openid")
                    val wzQrcodeParam = WzQrcodeParam()
                    wzQrcodeParam.access_token = accessToken
                    wzQrcodeParam.pay_token = payToken
                    wzQrcodeParam.openid = openId
                    wzQrcodeParam.account_type = accountType
                    wzQrcodeParam.server_area = regionName
                    wzQrcodeParam.goods_id = goodsId.toString()
                    wzQrcodeParam.type = typeCheck
                    when (gameType) {
                        1 -> mViewModel.submitHpQrcode(wzQrcodeParam)
                        2 -> mViewModel.submitWzQrcode(wzQrcodeParam)
                    }
                }
            }, {
                getQQHttpUrl()
            })
        }
        try {
            if (qqDialog?.isShowing == false) {
                qqDialog?.show()
            }
            // With a null URL the dialog is only shown and keeps its current page.
            url?.let { qqDialog?.loadUrl(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveData() {
        // Copies every field from the views, including m, n and o, which have no watchers.
        editBean?.apply {
            introduction = mBinding.r.text.toString().trim()
            game_account = mBinding.p.text.toString().trim()
            game_password = mBinding.q.text.toString().trim()
            game_password_confirm = mBinding.l.text.toString().trim()
            goods_sparkle = mBinding.t.text.toString().trim()
            price = mBinding.s.text.toString().trim()
            mobile = mBinding.m.text.toString().trim()
            qq = mBinding.n.text.toString().trim()
            weChat = mBinding.o.text.toString().trim()
        }
        editBean?.is_face_protection = if (faceOpen) 1 else 0
        if (goodsId != 0) editBean?.id = goodsId
        // After the first save of a new draft, isFistEdit is false, so initRecycle no longer
        // forces face protection on.
        if (!isEdit) editBean?.isFistEdit = false
        val list = mImgList.filterIsInstance<String>()
        // An empty image list leaves the draft's earlier imgList in place.
        if (list.isNotEmpty()) {
            editBean?.imgList = list as MutableList<String>
        }
        editBean?.roleList = mRoleList
        // Removes every stepOne item whose name contains "营地ID" and appends campIdBean. The item
        // therefore ends up last in stepOne, and camp_card is taken from campId only when
        // campIdBean exists.
        campIdBean?.let { item ->
            editBean?.gameItemMap?.stepOne?.let {
                it.filter { item ->
                    item.name!!.contains("营地ID")
                }.forEach { c ->
                    it.remove(c)
                }
                it.add(item)
            }
            editBean?.camp_card = campId
        }
        editBean?.let { CacheManager.saveEditGoodsInfo(it) }
    }

    /**
     * Joins gameName, regionName, the server if present, and the values of required stepOne items,
     * separated by "-". Multi-select values are joined by commas. For example, game A, region B,
     * no server and selected options X and Y give "A-B-X,Y". The title is set only when stepOne
     * exists.
     */
    private fun setTopTitle() {
        val builder = StringBuilder()
        builder.append("${gameName}-")
        builder.append("${regionName}-")
        if (serverName.isNullOrBlank().not())
            builder.append("${serverName}-")
        editBean?.gameItemMap?.stepOne?.let {
            it.filter { item ->
                item.is_required == 1
            }.forEach { item ->
                if (item.mode == 1) {
                    // For these two games the camp ID item is left out of the title.
                    if (item.name!!.contains("营地ID") && (isKindHonor || isPeaceGame)) {
                        return@forEach
                    }
                    item.itemValueList?.get(0)?.run {
                        if (value.isNullOrEmpty().not()) builder.append("${name}:${value}-")
                    }
                } else if (item.mode == 2) {
                    if (item.is_multi_select == 1) {
                        item.itemValueList?.let { list ->
                            val builder2 = StringBuilder()
                            list.forEach { item ->
                                if (item.selected == 1) builder2.append("${item.value},")
                            }
                            if (builder2.isNotBlank()) builder.append(
                                "${
                                    builder2.removeSuffix(
                                        ","
                                    )
                                }-"
                            )
                        }
                    } else item.itemValueList?.forEach { item ->
                        if (item.selected == 1) builder.append("${item.value}-")
                    }
                }
            }
            if (builder.isNotBlank()) {
                mBinding.G0.text = builder.removeSuffix("-")
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun createObserve() {
        super.createObserve()
        mViewModel.reckonPayValue.observe(this) {
            // O is shown once any value other than "0" arrives and is never hidden here. H0 is
            // shown on the first result.
            if (it != "0") {
                mBinding.O.visibility = View.VISIBLE
            }
            mBinding.v0.text = it
            if (mBinding.H0.visibility != View.VISIBLE) {
                mBinding.H0.visibility = View.VISIBLE
            }
        }

        //服务器列表
        mViewModel.gameServerList.observe(this) {
            // Every server list that arrives opens the selection popup, with roleId as the
            // preferred role.
            gameSeverData = it
            showServerPop(roleId, it)
        }
        //处理发布须知
        mViewModel.releaseNotice.observe(this) {
            releaseNoticeConfig = it
        }
        //卖家出售协议
        mViewModel.saleAgreement.observe(this) {
            saleAgreementConfig = it
        }
        //诚信出售
        mViewModel.sincerityValue.observe(this) {
            try {
                // j is shown only when the is_sincere_selling config content is "1".
                if (it.content == "1") {
                    mBinding.j.visibility = View.VISIBLE
                } else {
                    mBinding.j.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        mViewModel.realNameValue.observe(this) {
            // Asks for the verification URL only when the user's mobile, the real name and the ID
            // number are all non-null; otherwise the chain stops without a message.
            UserManager.getUser()?.mobile?.let { mobile ->
                it.realName?.let { realName ->
                    it.identityCardNumber?.let { identityCardNumber ->
                        mViewModel.getPsnAuthUrl(mobile, realName, identityCardNumber)
                    }
                }
            }
        }
        mViewModel.authUrlValue.observe(this) {
            it.url?.authShortUrl?.let { authShortUrl ->
                editBean?.let { bean -> CacheManager.saveEditGoodsInfo(bean) }
                ESignWebViewActivity.launch(this@StepOptionsActivity, authShortUrl, "人脸认证")
                // Cancelling any earlier timer first keeps only one FaceCheckTask running,
                // scheduled every second after a one-second delay. isLooper sends the next
                // userHeadInfoValue results to the submit branch.
                timer?.cancel()
                timer = Timer()
                isLooper = true
                timer?.schedule(
                    FaceCheckTask(this@StepOptionsActivity),
                    1000L,
                    1000L
                )
            }
        }
        mViewModel.userHeadInfoValue.observe(this) {
            // While polling, a result with is_face 1 stops the timer and submits directly,
            // bypassing upload, so the estimate events are not sent. Results with other values are
            // ignored. When not polling, the value just updates hasFace.
            if (isLooper) {
                if (it.is_face == 1) {
                    isLooper = false
                    timer?.cancel()
                    showLoading()
                    try {
                        if (editBean?.bargain_price!! > 0) {
                            MobclickAgent.onEvent(this, "issue_accept_bargain_commit")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    mViewModel.submitGoods(uploadData())
                }
            } else {
                hasFace = it.is_face
            }
        }
        mViewModel.faceConfigValue.observe(this) {
            try {
                it.content?.run {
                    // Parses the HTML with the newSpan tag handler and drops one trailing newline,
                    // so the shown text has no blank last line.
                    val fromHtml = HtmlCompat.fromHtml(HtmlTagUtil.replaceSpan(this),
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                        null,
                        HtmlTagHandler("newSpan", this@StepOptionsActivity)
                    )
                    mBinding.q0.text = fromHtml.removeSuffix("\n")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mViewModel.piattaformatConfigValue.observe(this) {
            piattaformaConfigBean = it
        }

        mViewModel.campIdConfigValue.observe(this) {
            // Caches the tutorial config and opens it at once. The first tap therefore fetches and
            // opens the page, and later taps use the cache.
            campIdConfigBean = it
            it.content?.apply {
                RouterManager.getInstance().openWebViewActivity(this, "营地ID查看教程")
            }
        }

        //处理原神账号校验配置
        mViewModel.ysPubCheckValue.observe(this) {
            ysPubCheckBean = it
        }

        //发布须知 联系方式配置
        mViewModel.guaranteeValue.observe(this@StepOptionsActivity) {
            it.content?.apply {
                try {
                    // The config content is JSON. If parsing throws, guaranteeConfigBean keeps its
                    // earlier value, and while that is null no contact checks or contact fields
                    // apply. When all three flags are 0, N is hidden; otherwise each flag set to 1
                    // shows its own row.
                    val jsonCamp = Gson().fromJson(this, GuaranteeConfigBean::class.java)
                    guaranteeConfigBean = jsonCamp
                    if (jsonCamp.mobile == 0 && jsonCamp.qq == 0 && jsonCamp.weChat == 0) {
                        mBinding.N.visibility = View.GONE
                    } else {
                        mBinding.N.visibility = View.VISIBLE
                        if (jsonCamp.mobile == 1) {
                            mBinding.e.visibility = View.VISIBLE
                        } else {
                            mBinding.e.visibility = View.GONE
                        }

                        if (jsonCamp.qq == 1) {
                            mBinding.f.visibility = View.VISIBLE
                        } else {
                            mBinding.f.visibility = View.GONE
                        }

                        if (jsonCamp.weChat == 1) {
                            mBinding.g.visibility = View.VISIBLE
                        } else {
                            mBinding.g.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        mViewModel.qrCodeValue.observe(this) {
            // The goods id from the QR response is adopted. The URL is loaded into the dialog only
            // for account type 1.
            goodsId = it.goods_id
            if (accountType == 1) {
                it.qr_code_url?.let { url ->
                    toQQ(url)
                }
            }
        }
        mViewModel.wzydValue.observe(this) {
            goodsId = it.goods_id
        }
        mViewModel.submitSuccess.observe(this) {
            // The current goodsId is stamped onto the result before submitQrSuccess, which copies
            // the result's goodsId back, so the id stays the same.
            it.goodsId = goodsId
            submitQrSuccess(it)
        }
        mViewModel.submitFail.observe(this) {
            ToastUtil.showShortInCenter(this, it)
            submitQrFail()
        }
        mViewModel.wzydRoleDataValue.observe(this) {
            // The lookup's userId is written into campIdBean and campId is cleared. The first
            // checkable role is preselected, and rebuilding the views sets campId from it. A null
            // roleData hides u and leaves mRoleList unchanged.
            hideLoading()
            campIdBean?.itemValueList?.get(0)?.run { value = it.userId }
            campId = null
            it.roleData?.run {
                filter { role -> role.can_check == 1 }.let { list ->
                    if (list.isNotEmpty()) list[0].isSelect = true
                }
                mRoleList = this
                initWZYDView(this)
            } ?: run { mBinding.u.visibility = View.GONE }
        }
        mViewModel.wzydRoleFail.observe(this) {
            hideLoading()
            campId = null
            editBean?.roleList = null
            mRoleList = null
            mBinding.u.visibility = View.GONE
        }

        mViewModel.submitValue.observe(this) {
            // Clears the cached draft by saving an empty bean and drops editBean, then moves on to
            // the issue list or a success screen. This activity is not finished here.
            hideLoading()
            CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
            editBean = null
            ToastUtil.showShortInCenter(this, "提交审核成功")
            if (isRecycle) {
                MobclickAgent.onEvent(this, "recycle_commit")
            } else {
                MobclickAgent.onEvent(this, "issue_commit")
            }
            if (isEdit) {
                //编辑 跳转发布列表
                RouterManager.getInstance().openMyIssueActivity(0, false)
            } else {
                if (isRecycle) {
                    // The recycle success screen opens only when both mGameId and the response
                    // goods_id are non-null.
                    mGameId?.let { game_id ->
                        it.goods_id?.let { goodsId ->
                            SubmitRecycleSuccessActivity.launch(
                                this@StepOptionsActivity,
                                game_id, goodsId
                            )
                        }
                    }
                } else {
                    SubmitSuccessActivity.launch(this@StepOptionsActivity)
                }
            }
        }

        mViewModel.similarGoodsValue.observe(this) {
            hideLoading()

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        // An event of type "submit_qr_code" must carry a SubmitWZQrCodeBean, because data is cast
        // to that type without a check.
        when (bean.type) {
            "submit_qr_code" -> {
                val data = bean.data
                submitQrSuccess(data as SubmitWZQrCodeBean)
            }
            "submit_qr_code_fail" -> submitQrFail()
        }
    }


    // 以王者荣耀营地ID有关的获取响应的数据操作

    private fun submitQrSuccess(data: SubmitWZQrCodeBean) {
        // Marks the camp ID as verified and fills it in everywhere. mCheckCampId is set so that
        // the match check in checkCommit passes, and the role views are rebuilt with the first
        // checkable role selected.
        mBinding.e0.text = "验证成功"
        mBinding.e0.setTextColor(resources.getColor(R.color.color_status_green))
        mBinding.L.visibility = View.VISIBLE
        campIdBean?.itemValueList?.get(0)?.run { value = data.userId }
        mCheckCampId = data.userId
        goodsId = data.goodsId
        campId = null
        data.roleData?.run {
            filter { role -> role.can_check == 1 }.let { list ->
                if (list.isNotEmpty()) list[0].isSelect = true
            }
            mRoleList = this
            initWZYDView(this)
        } ?: run { mBinding.u.visibility = View.GONE }

        mBinding.k.setText(data.userId)
        mBinding.a0.visibility = View.VISIBLE
    }

    private fun submitQrFail() {

        // Clears all camp ID state and shows the not-logged-in status in red.
        campId = null
        editBean?.roleList = null
        mRoleList = null
        mBinding.L.visibility = View.GONE
        mBinding.e0.text = "账号未登录"
        mBinding.e0.setTextColor(resources.getColor(R.color.red_f44444))
        mBinding.u.visibility = View.GONE
        mBinding.k.setText(null)
    }

    override fun onBackPressed() {
        back()
    }

    override fun requestError(msg: String?) {
        // Hides the loading indicator after every failed request, including submit and role
        // lookups.
        super.requestError(msg)
        hideLoading()
    }

    /**
     * The order matters here. initImageList must create the adapter before initEditData adds
     * cached images, and initEditTextListener is attached only after the views have been filled,
     * so that filling them does not write back into the draft.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        //获取上一环节获取的标题信息
        intent.getStringExtra("gameName")?.let {
            gameName = it
        }
        isEdit = intent.getBooleanExtra("isEdit", false)
        intent.getStringExtra("regionName")?.run {
            regionName = this
            if (this.contains("QQ")) {
                accountType = 1
            } else if (this.contains("微信")) {
                accountType = 2
            }
        }
        intent.getStringExtra("serverName")?.let {
            serverName = it
        }
        intent.getStringExtra("gameId")?.let {
            mGameId = it
        }
        isRecycle = intent.getBooleanExtra("isRecycle", false)
        reportId = intent.getIntExtra("reportId", 0)
        //初始化图片展示列表
        initImageList()
        mBinding.b0.visibility = View.GONE
        //读取缓存的编辑数据
        val editGoodsInfo = CacheManager.getEditGoodsInfo()
        editBean = editGoodsInfo
        when (editGoodsInfo?.game_id) {
            "32" -> {//原神
                isGenshin = true
            }
            "33" -> { //荣耀
                isKindHonor = true
            }
            "36" -> { //和平精英
                isPeaceGame = true
            }
        }
        //拿取商品id
        goodsId = editGoodsInfo.id
        // An exception while filling the form or the title is printed and initView continues, so
        // the rest of the screen still sets up.
        try {
            initEditData(editGoodsInfo) //初始化上级界面提交的编辑数据 并加载编辑页面
            setTopTitle() //设置顶部标题文字

        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isKindHonor || isPeaceGame || isGenshin) {
            mBinding.I0.text = "(选填）平台将为您自动截图，您也可以上传更多图片来展示您的账号；总数最多上传50张。"
        } else {
            mBinding.I0.text = "您可以上传更多图片来展示您的账号；\n总数最多上传50张。"
        }

        //设置标题和提交名
        if (isRecycle) {
            mBinding.h0.text = "发布并获取报价"
            mBinding.z0.visibility = View.VISIBLE
        } else {
            mBinding.h0.text = "发布"
            mBinding.z0.visibility = View.GONE
        }
        //存在选填项时显示
        val noNeedSelectList = editBean?.gameItemMap?.stepOne?.let { sortNoNeedSelectData(it) }
        // b is shown only when stepOne contains items that are not required.
        if (noNeedSelectList.isNullOrEmpty()) {
            mBinding.b.visibility = View.GONE
        } else mBinding.b.visibility = View.VISIBLE
        if (isGenshin) {
            mBinding.d.visibility = View.VISIBLE
            mBinding.i.visibility = View.VISIBLE
            mBinding.c.visibility = View.GONE
            mBinding.L.visibility = View.GONE
        } else if (isKindHonor) {
            mBinding.d.visibility = View.GONE
            mBinding.i.visibility = View.GONE
            mGameId?.let {
                mViewModel.getSingleWzQrCode(
                    it,
                    accountType,
                    goodsId.toString(),
                    typeCheck
                )
            }

            if (accountType == 1) {
                mBinding.c.visibility = View.VISIBLE
                mBinding.k.isEnabled = false
                mBinding.k.hint = "请登录账号获取营地ID"
                mBinding.X.text = "说明"
                mBinding.a0.text = "营地ID获取成功，请在上方选择出售大区"
            } else {
                mBinding.c.visibility = View.GONE
                mBinding.k.isEnabled = true
                mBinding.k.hint = "请输入账号营地ID"
                mBinding.X.text = "查看教程"
                mBinding.X.visibility = View.VISIBLE
                mBinding.a0.visibility = View.VISIBLE
                mBinding.a0.text = "请输入正确的营地ID，我们将以此进行官方验号；\n" +
                        "请将营地ID内需要出售的账号设为大号，并关闭查看验证。"
            }
        } else if (isPeaceGame) {
            mBinding.d.visibility = View.GONE
            mBinding.i.visibility = View.GONE
            mBinding.c.visibility = View.VISIBLE
        } else { //普通游戏
            mBinding.d.visibility = View.VISIBLE
            mBinding.i.visibility = View.GONE
            mBinding.c.visibility = View.GONE
            mBinding.L.visibility = View.GONE
        }

        //初始化点击监听
        mBinding.b.setOnClickListener(clickListener)
        // All of these views share clickListener, which dispatches on their ids.
        mBinding.z.setOnClickListener(clickListener)
        mBinding.D0.setOnClickListener(clickListener)
        mBinding.S.setOnClickListener(clickListener)
        mBinding.y.setOnClickListener(clickListener)
        mBinding.S.setOnClickListener(clickListener)
        mBinding.h0.setOnClickListener(clickListener)
        mBinding.X.setOnClickListener(clickListener)
        mBinding.c0.setOnClickListener(clickListener)
        mBinding.a.setOnClickListener(clickListener)
        mBinding.A.setOnClickListener(clickListener)
        mBinding.x.setOnClickListener(clickListener)
        mBinding.C0.setOnClickListener(clickListener)
        mBinding.F0.setOnClickListener(clickListener)
        mBinding.b0.setOnClickListener(clickListener)
        val user = UserManager.getUser()
        userId = user?.id
        // Each config result is delivered to its observer in createObserve. ysPubCheck is
        // requested only for isGenshin, so ysPubCheckBean stays null for other games.
        mViewModel.getConfig("release_notice")
        mViewModel.getConfig("sale_agreement")
        mViewModel.getConfig("is_sincere_selling")
        mViewModel.getConfig("submit_goods_guarantee")
        mViewModel.getConfigCopyWriting("submit_face")
        mViewModel.getConfigCopyWriting("piattaforma_riferimento_prezzo")
        if (isGenshin) {
            mViewModel.getConfig("ysPubCheck")
        }
        userId?.run {
            mViewModel.getUserById(this)
        }

        //设置EditText的监听事件
        initEditTextListener()
        if (isRecycle) {
            mBinding.R_2.setTitleText("发布回收")
        } else {
            mBinding.R_2.setTitleText("发布账号")
        }
        mBinding.R_2.setLeftOnclick {
            back()
        }
        //OSS初始化
        OssUploadImage().initOss()
    }

    override fun onResume() {
        super.onResume()
        //显示填写完成
        if (checkBaseInfo()) {
            mBinding.B0.text = "已填写"
        } else {
            mBinding.B0.text = null
        }
    }

    override fun onPause() {
        // saveData runs before super, so the draft is cached whenever the screen loses the
        // foreground, including when another activity is launched from here.
        saveData()
        super.onPause()
    }

    override fun onDestroy() {
        // Cancelling the timer stops a running FaceCheckTask; unregistering stops EventBus
        // deliveries to this destroyed screen.
        timer?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun sortNoNeedSelectData(list: MutableList<AddsGoodsInfoBean.StepOne>): MutableList<AddsGoodsInfoBean.StepOne> {
        // Returns a new list of the items whose is_required is not 1; the input list is left
        // unchanged.
        return list.filter {
            it.is_required != 1
        }.toMutableList()
    }

    // 校验基本信息是否随意填写了一个
    private fun checkBaseInfo(): Boolean {
        // Has a side effect: it replaces editBean with the cached draft. It returns true as soon
        // as an optional item has non-blank text (mode 1) or a selected value (mode 2). For
        // example, one optional mode 2 item with one selection returns true.
        val editGoodsInfo = CacheManager.getEditGoodsInfo()
        editBean = editGoodsInfo
        editGoodsInfo?.gameItemMap?.stepOne?.forEach { bean ->
            if (bean.is_required == 1) return@forEach
            bean.itemValueList?.let { list ->
                if (bean.mode == 1) {
                    bean.itemValueList?.get(0)?.value?.let {
                        if (it.isNotBlank()) return true
                    }
                }
                if (bean.mode == 2) {
                    list.forEach {
                        if (it.selected == 1) return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 确定提交商品选项
     */
    private fun checkCommit() {
        // The checks run in this order: agreement, copying the fields, images, account and
        // passwords, contacts, price, bargain type, camp ID, required items, optional items. Then
        // come the similar-goods request and the auth and face checks, and the first failure shows
        // its message and stops.
        if (!isCheck) {
            ToastUtil.showShortInCenter(this, "请先同意卖家出售协议")
            return
        }
        //公告
        editBean?.introduction = mBinding.r.text.toString().trim()
        editBean?.game_account = mBinding.p.text.toString().trim()
        editBean?.game_password = mBinding.q.text.toString().trim()
        editBean?.game_password_confirm = mBinding.l.text.toString().trim()
        editBean?.goods_sparkle = mBinding.t.text.toString().trim()
        editBean?.price = mBinding.s.text.toString().trim()
        editBean?.mobile = mBinding.m.text.toString().trim()
        editBean?.qq = mBinding.n.text.toString().trim()
        editBean?.weChat = mBinding.o.text.toString().trim()

        //人脸鉴定开关
        editBean?.is_face_protection = if (faceOpen) 1 else 0

        //图片检测
        val list = mImgList.filterIsInstance<String>()
        if (list.isNotEmpty()) {
            editBean?.imgList = list as MutableList<String>
        } else {
            editBean?.imgList = null
            // Images are required except for the three flagged games; for those, an empty list
            // just clears imgList.
            if (!isKindHonor && !isPeaceGame && !isGenshin) {
                ToastUtil.showShortInCenter(this, "请上传图片")
                return
            }
        }
        if (editBean?.game_account.isNullOrEmpty()) {
            ToastUtil.showShortInCenter(this, "请输入游戏账号")
            return
        }
        if (editBean?.game_password.isNullOrEmpty()) {
            ToastUtil.showShortInCenter(this, "请输入游戏密码")
            return
        }
        // The confirm-password checks are skipped for the same two games whose upload leaves out
        // game_password_confirm.
        if (!isKindHonor && !isPeaceGame) {
            if (editBean?.game_password_confirm.isNullOrEmpty()) {
                ToastUtil.showShortInCenter(this, "请输入确认游戏密码")
                return
            }
            if (editBean?.game_password != editBean?.game_password_confirm) {
                ToastUtil.showShortInCenter(this, "两次密码输入不一致，请重新输入")
                return
            }
        }

        //常用联系方式
        guaranteeConfigBean?.let {
            if (it.mobile == 1 && editBean?.mobile.isNullOrBlank()) {
                ToastUtil.showShortInCenter(this, "请输入常用联系电话")
                return
            }
            if (it.qq == 1 && editBean?.qq.isNullOrBlank()) {
                ToastUtil.showShortInCenter(this, "请输入常用联系QQ")
                return
            }
            if (it.weChat == 1 && editBean?.weChat.isNullOrBlank()) {
                ToastUtil.showShortInCenter(this, "请输入常用联系微信")
                return
            }
        }

        if (editBean?.price.isNullOrBlank()) {
            ToastUtil.showShortInCenter(this, "请输入商品发布价格")
            return
        }

        //选择“买家成交价”检查
        if (isSelectType == 0) {
            ToastUtil.showShortInCenter(this, "请选择是否接受买家砍价")
            return
        }

        //营地ID 检测
        campIdBean?.let { my ->
            val currentTxt = my.itemValueList?.get(0)?.value
            if (currentTxt.isNullOrBlank()) {
                ToastUtil.showShort(this, "请确定您的信息填写完整! \n * 为必填项")
                return
            }
            if (mRoleList.isNullOrEmpty()) {
                ToastUtil.showShort(this, "请点击查询营地ID获取角色信息")
                return
            }
            if (mCheckCampId != my.itemValueList?.get(0)?.value) {
                ToastUtil.showShort(this, "已填营地ID和已选角色不一致")
                return
            }
            // camp_card takes the id of the role chosen in the role views, not the typed camp ID.
            editBean?.camp_card = this.campId
        }

        if (isKindHonor || isPeaceGame) {
            if (editBean?.camp_card.isNullOrBlank()) {
                ToastUtil.showShortInCenter(this, "请选择营地ID角色")
                return
            }
        }

        // Puts the camp item back as the last stepOne entry, so that the required-item check and
        // uploadData both see it.
        campIdBean?.let {
            editBean?.gameItemMap?.let { gameItemMap ->
                gameItemMap.stepOne?.let { list ->
                    list.filter { item ->
                        item.name!!.contains("营地ID")
                    }.forEach { c ->
                        list.remove(c)
                    }
                    list.add(it)
                }
            }
        }

        //存储已填写
        editBean?.let { CacheManager.saveEditGoodsInfo(it) }

        //判断是否还有必填项
        if (!checkNeedSelect()) {
            ToastUtil.showShort(this, "请确定您的信息填写完整! \n * 为必填项")
            return
        }
        //检测是否还有选填项
        editBean?.gameItemMap?.stepOne?.let { stepOneList ->
            val sortNoNeedSelectData = sortNoNeedSelectData(stepOneList)
            // When stepOne has optional items, at least one of them must be filled in before the
            // submit goes on.
            if (!sortNoNeedSelectData.isNullOrEmpty() && !checkBaseInfo()
            ) {
                ToastUtil.showShort(this, "请确定您的信息填写完整! \n * 为必填项")
                return
            }
        }

        //校验是否有重复商品
        if (isKindHonor || isPeaceGame) {
            // Starts the similar-goods request only when camp_card is set. Its observer only hides
            // the loading indicator, and the flow continues to checkAuthOrFace at once.
            editBean?.camp_card?.let {
                mViewModel.getSimilarSecondGoods(it, goodsId.toString())
            }
        }

        //检查人脸鉴定
        checkAuthOrFace()
    }

    /**
     * 必填项
     */
    private fun checkNeedSelect(): Boolean {
        // Returns false at the first required item that is not satisfied. Items with a null
        // itemValueList are skipped. A mode 1 item needs non-blank text, except the camp ID item
        // for the two camp games, which is checked against campIdBean instead. A mode 2 item needs
        // at least one selected value.
        editBean?.gameItemMap?.stepOne?.forEach { it ->
            //跳过非必填项
            if (it.is_required != 1) return@forEach

            if (it.itemValueList == null) return@forEach

            //检查文本内容
            if (it.mode == 1) {
                val value = it.itemValueList?.firstOrNull()?.value
                if (value.isNullOrBlank()) {

                    if (it.name!!.contains("营地ID") && (isKindHonor || isPeaceGame)) {
                        val campId = campIdBean?.itemValueList?.get(0)?.value
                        if (campId.isNullOrEmpty()) return false
                    } else {
                        return false
                    }
                }
            }

            //检查选择框
            if (it.mode == 2) {
                val find = it.itemValueList?.any { bean ->
                    bean.selected == 1
                } ?: false
                if (!find) {
                    return false
                }
            }

        }
        return true
    }


}
