/*
 * Builds the form for offering a game account for recycling. The user picks a game and a region or
 * server, attaches account proof images (plus one real-name image when is_tencent is 1), fills in
 * the attribute steps, accepts the seller agreement and submits. The view model delivers game
 * lists, attribute steps, server lists, config texts and submit results through LiveData observed
 * in createObserve, while the activity keeps the chosen ids, image lists and agreement flag in
 * fields. Each change that can affect completeness calls canClick, which reruns checkBaseInfo to
 * enable or dim the next button. Picked images are uploaded to OSS, only the returned URLs are
 * kept, and uploadData serializes them with Gson for submitViewModel's submitRetrieve.
 */
package com.valneria.sell.activity.retrieve

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.adapter.ImageAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.GroupAvoidBean
import com.valneria.base.bean.RetrieveUploadParams
import com.valneria.base.bean.SortBean
import com.valneria.base.dialog.CommonV1Dialog
import com.valneria.base.dialog.GamesClickCallback
import com.valneria.base.dialog.showAllGamesBottomPop
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.ext.showStoragePermission
import com.valneria.base.help.UserManager
import com.valneria.base.help.glide.ImageCompressEngine
import com.valneria.base.help.glide.ImageEngineFactory
import com.valneria.base.help.router.RouterManager
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.listener.GameServerSelectListener
import com.valneria.base.listener.OnPermissionListener
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OssUploadImage
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.GameServerBottomPop
import com.valneria.sell.R
import com.valneria.sell.activity.authentication.AuthIssueActivity
import com.valneria.sell.adapter.StepOptionsAdapter
import com.valneria.sell.databinding.ActivityRetrieveReleaseBinding
import com.valneria.sell.dialog.showGameOptionsDialog
import com.valneria.sell.popup.ImagePopUp
import com.valneria.sell.popup.NeedKnowPopup
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RetrieveReleaseActivity :
    BaseVMBActivity<RetrieveReleaseViewModel, ActivityRetrieveReleaseBinding>(R.layout.activity_retrieve_release) {

    /**
     * Comes from the intent and is replaced when a different game is picked; attribute and server
     * requests and the submit payload all read it.
     */
    var gameId: String? = null
    var gameIcon: String? = null
    var gameName: String? = null
    /**
     * A value of 1 shows the real-name image section and makes that image required; any other
     * value hides it. It starts from the intent and is overwritten by a picked game.
     */
    var is_tencent = 0

    /**
     * Seller agreement acceptance. The checkbox icon toggles it and the agreement popup's confirm
     * forces it to true; checkBaseInfo fails first while it is false.
     */
    var isCheck: Boolean = false

    /**
     * 0 means nothing is chosen. The area pop callback sets these, and picking a different game
     * resets both to 0.
     */
    var mSelectRegionId: Int = 0
    var mSelectServerId: Int = 0

    /**
     * When it is non-empty, initView skips loading the game lists and attribute steps.
     */
    private var goodsId: String? = null
    /**
     * Parsed from the JSON content of the retry_goods_smrz config; enterRealName does nothing
     * until it has arrived.
     */
    private var groupAvoidBean: GroupAvoidBean? = null

    /**
     * 区服选择
     */
    private var areaPop: GameServerBottomPop? = null

    /**
     * 游戏列表
     */
    private var mobileGames: List<GameListBean>? = null
    private var computerGames: List<GameListBean>? = null

    /**
     * 区服选择
     */
    private var gameSeverData: List<GameServerBean>? = null

    /**
     * 发布须知
     */
    private var releaseNoticeConfig: ConfigBean? = null

    /**
     * 销售协议
     */
    private var saleAgreementConfig: ConfigBean? = null


    /**
     * 图片
     */
    private var mImgList: MutableList<Any> = mutableListOf()

    /**
     * Real-name image list, laid out like mImgList: uploaded URL strings followed by at most one
     * Boolean true that stands for the trailing add tile.
     */
    private var mImgList2: MutableList<Any> = mutableListOf()

    /**
     * Passed as the page argument to all three game list requests in initView.
     */
    private var page = 1
    /**
     * Besides capping the count, initImageList compares against this value to decide which grid a
     * list belongs to.
     */
    private val maxImgAccount = 9 //最大上传账号凭证图
    private val maxImgName = 1 //最大实名认证图

    /**
     * Holds the attribute steps; checkBaseInfo validates its data and queryValueList turns it into
     * upload items.
     */
    private var mAdapter: StepOptionsAdapter = StepOptionsAdapter()


    /**
     * 按钮是否可点击
     * */
    fun canClick() {
        // Dimmed to 0.4 alpha and disabled whenever any requirement in checkBaseInfo is unmet.
        val nextButton = mBinding.tvNext
        val canClick = checkBaseInfo()

        if (canClick) {
            nextButton.isEnabled = true
            nextButton.alpha = 1f
        } else {
            nextButton.isEnabled = false
            nextButton.alpha = 0.4f
        }
    }

    /**
     * Checks in order: agreement accepted, a region chosen, at least 3 account images, a real-name
     * image for is_tencent == 1, and then every attribute step. The first failure returns false.
     */
    private fun checkBaseInfo(): Boolean {

        if (!isCheck) {
            return false
        }

        // The area callback zeroes the server id whenever the region id is 0, so in effect this
        // requires a region.
        if (mSelectRegionId == 0 && mSelectServerId == 0) {
            return false
        }

        // Only String entries count, so the Boolean add tile is excluded. For example, [u1, u2,
        // true] gives 2, which fails.
        val accountList = mImgList.filterIsInstance<String>()
        if (accountList.isEmpty() || accountList.size < 3) {
            return false
        }

        val isRealName = mImgList2.filterIsInstance<String>()
        if (is_tencent == 1 && isRealName.isEmpty()) {
            return false
        }

        // Steps with a null itemValueList are skipped. Mode 1 needs its first value to be
        // non-blank, mode 2 needs at least one value with selected == 1, and other modes are not
        // checked.
        for (index in mAdapter.data) {
            index.itemValueList ?: continue
            // type: 1-输入，2-选择
            if (index.mode == 1) {
                // 输入型校验
                val isInput =
                    index.itemValueList?.firstOrNull()?.value.isNullOrBlank()   //没填写内容
                if (isInput) {
                    return false
                }
            }
            if (index.mode == 2) {
                // 选择型校验
                var canNext = false
                index.itemValueList?.forEach { bean ->
                    if (bean.selected == 1) {
                        canNext = true
                    }
                }
                if (!canNext) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 图片数量未达到上限时需要插入最后一个 “添加” 按钮
     */
    private fun checkIfNeedInsertCanAddImg(mImgList: List<Any>, maxImg: Int): Boolean =
        getImgLiseSize(mImgList) < maxImg

    /**
     * 图片数量达到上限时需要移除最后一个 “添加” 按钮
     */
    private fun checkIfNeedToRemoveAddImg(mImgList: List<Any>, maxImg: Int): Boolean =
        getImgLiseSize(mImgList) >= maxImg

    /**
     * 前往实名认证
     */
    private fun enterRealName() {
        // Appends "&is_navbar=false" straight onto the configured URL and uses the config's title
        // for the web view.
        groupAvoidBean?.url?.let {
            RouterManager.getInstance().openWebViewActivity("${it}&is_navbar=false", groupAvoidBean?.title)
        }
    }

    /**
     * Counts uploaded URLs only; [u1, u2, true] gives 2.
     */
    private fun getImgLiseSize(mImgList: List<Any>): Int = mImgList.filterIsInstance<String>().size

    private fun initAreaPop() {
        // A null server sets the server id to 0. Region id 0 clears both the label and the server.
        // Otherwise the label reads "regionDesc-serverDesc", or just the region desc when there is
        // no server desc; for example, region "A" with server "1" shows "A-1".
        areaPop = GameServerBottomPop(mContext).with(object : GameServerSelectListener {
            override fun gameSeverSelect(region: SortBean, server: SortBean?) {
                mSelectRegionId = region.id
                server?.id?.let { mSelectServerId = it }
                if (server == null) {
                    mSelectServerId = 0
                }
                if (mSelectRegionId == 0) {
                    mSelectServerId = 0
                    mBinding.tvGameServer.text = ""
                } else {
                    server?.desc?.let {
                        mBinding.tvGameServer.text = "${region.desc}-$it"
                    } ?: run {
                        mBinding.tvGameServer.text = region.desc
                    }
                }
                canClick()
            }
        })
    }

    /**
     * A tap on a step's child view shows the step's img in an ImagePopUp, if it has one. A tap on
     * a whole mode-2 step opens its option dialog through showSelectPop.
     */
    private fun initBaseInfoRecycle() {
        val rv = mBinding.rvAttr
        rv.layoutManager = LinearLayoutManager(rv.context)
        mAdapter.showStar(false)

        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val bean = adapter.data[position] as AddsGoodsInfoBean.StepOne
            ImagePopUp(mContext, bean.img ?: return@setOnItemChildClickListener)
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as AddsGoodsInfoBean.StepOne
            if (bean.mode == 2) {
                val list = adapter.data as List<AddsGoodsInfoBean.StepOne>
                showSelectPop(position, list)
            }
        }

        rv.adapter = mAdapter
    }

    /**
     * Shared setup for both image grids. The maxImg, list and adapter passed in decide which grid
     * is filled and which cap applies.
     */
    private fun initImageList(maxImg: Int, mImgList: MutableList<Any>, mImgAdapter: ImageAdapter) {
        // 图片编辑区域
        mImgAdapter.addChildClickViewIds(R.id.iv_img_close)
        // Requests storage permission first. The tapped entry is passed on so the selector can
        // tell the add tile (Boolean) apart from an uploaded image (String).
        mImgAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position]
            showStoragePermission(from = this, context = mContext, object : OnPermissionListener {
                override fun onPermissionGrand() {
                    openImagePictureSelector(data, position, maxImg, mImgList, mImgAdapter)
                }
            })
        }

        // Removes the tapped entry by value through indexOf, then adds the tile back if the count
        // drops below the cap. For example, the real-name list [u1] at cap 1 becomes [] and then
        // [true].
        mImgAdapter.setOnItemChildClickListener { adapter, _, position ->
            mImgList.removeAt(mImgList.indexOf(adapter.data[position]))
            mImgAdapter.notifyItemRemoved(position)
            canClick()
            if (checkIfNeedInsertCanAddImg(mImgList, maxImg)) {
                // 未达到上限就插入最后一个 “添加” 按钮
                insertCanAddImg(mImgList, mImgAdapter)
            }
        }

        // A maxImg of 9 selects the 4-column account grid; any other cap selects the 3-column
        // real-name grid.
        if (maxImg == maxImgAccount) {
            //账号凭证图
            val imageRecyle = mBinding.rvUploadAccountImg
            imageRecyle.layoutManager = GridLayoutManager(mContext, 4)
            imageRecyle.adapter = mImgAdapter
        } else {
            //实名认证图
            val imageRecyle = mBinding.rvUploadNameImg
            imageRecyle.layoutManager = GridLayoutManager(mContext, 3)
            imageRecyle.adapter = mImgAdapter
        }

        // The list is handed to the adapter first, and only then is the add tile appended and its
        // insertion notified.
        mImgAdapter.setNewInstance(mImgList)
        insertCanAddImg(mImgList, mImgAdapter)
    }

    /**
     * 插入可以添加图片的最后一个按钮
     */
    private fun insertCanAddImg(mImgList: MutableList<Any>, mImgAdapter: ImageAdapter) {
        // Appends the tile only when the list holds no Boolean, so repeated calls never add a
        // second tile.
        val boolBean = mImgList.filterIsInstance<Boolean>()
        if (boolBean.isEmpty()) {
            mImgList.add(mImgList.size, true)
            mImgAdapter.notifyItemInserted(mImgList.size - 1)
        }
    }

    /**
     * 插入本地图
     */
    private fun insertLocalPic(url: String, mImgList: MutableList<Any>, mImgAdapter: ImageAdapter?, maxImg: Int) {
        // Inserts at size - 1, which puts the new URL just before the trailing tile. For the
        // account list, [u1, true] becomes [u1, u2, true].
        if (url.isEmpty()) return
        mImgList.add(mImgList.size - 1, url)
        // With cap 1, [true] becomes [u1, true]; the count of 1 reaches the cap, so the tile is
        // removed and [u1] remains.
        if (checkIfNeedToRemoveAddImg(mImgList, maxImg)) {
            // 达到上限就需要移除最后一个 “添加” 按钮
            removeCanAddImg(mImgList, mImgAdapter!!)
        }
        canClick()
        mImgAdapter?.notifyDataSetChanged()
    }


    /**
     * 图片选择器
     */
    private fun openImagePictureSelector(data: Any?, position: Int, maxImg: Int, mImgList: MutableList<Any>, mImgAdapter: ImageAdapter) {
        // Tapping the tile opens the gallery with its limit set to the remaining room, so 9 - 4
        // existing images allows 5 picks.
        if (data is Boolean) {
            // 点击插入的 “添加” 按钮
            PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .setCompressEngine(ImageCompressEngine())
                .setMaxSelectNum(maxImg - getImgLiseSize(mImgList))
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    // Loading stays up until every started upload reports back, whether it
                    // succeeded or failed.
                    override fun onResult(result: ArrayList<LocalMedia?>) {
                        showLoading(isCancel = false)
                        // Only results with a compressPath are uploaded and counted. If 3 are
                        // picked and 2 are compressed, total is 2; if none are, loading is hidden
                        // right away.
                        val total = result.count { it?.compressPath != null }
                        var done = 0
                        if (total == 0) hideLoading()
                        result.forEach { it ->
                            it?.compressPath?.let { imgUrl ->
                                OssUploadImage().uploadImage("goods", imgUrl, object : OssUploadImage.UploadSuccessListener {
                                    override fun uploadSuccess(url: String) {
                                        // Upload callbacks are switched to the UI thread before
                                        // the list, adapter and done counter are changed.
                                        runOnUiThread {
                                            insertLocalPic(url, mImgList, mImgAdapter, maxImg)
                                            // The loading overlay is cleared once every started
                                            // upload has called back.
                                            if (++done == total) hideLoading()
                                        }
                                    }

                                    // A failed upload adds no image but still counts toward done,
                                    // so loading can still close.
                                    override fun uploadFailed() {
                                        runOnUiThread { if (++done == total) hideLoading() }
                                    }
                                })
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        } else if (data is String) {
            // 图片预览
            val imgList = mImgList.filterIsInstance<String>()
            // Previews the uploaded URLs starting at the tapped position. The tile is always last,
            // so an image's position matches its index among the strings.
            CustomImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setImageList(imgList as MutableList<String>).start()
        } else {
            val imgList = arrayListOf<String>()
            CustomImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setImageList(imgList).start()
        }
    }


    /**
     * An extra overwrites its field only when present; is_tencent falls back to 0.
     */
    private fun parseIntent() {
        intent?.getStringExtra("gameId")?.let {
            gameId = it
        }
        intent?.getStringExtra("gameIcon")?.let {
            gameIcon = it
        }
        intent?.getStringExtra("gameName")?.let {
            gameName = it
        }
        //0：不是腾讯游戏,1：是腾讯游戏
        is_tencent = intent?.getIntExtra("is_tencent", 0) ?: 0

        intent?.getStringExtra("goodsId")?.let {
            goodsId = it       //编辑商品的唯一标识
        }
    }

    /**
     * Mode-1 steps send only their first value, and only when it is non-empty. Mode-2 steps send
     * every value with selected == 1. Steps with a null value list are skipped.
     */
    private fun queryValueList(list: List<AddsGoodsInfoBean.StepOne>, upList: MutableList<EditGoodsUploadParams.ItemList>) {
        for (index in list) {
            if (index.mode == 1) {
                val itemValueList = index.itemValueList ?: continue
                val value = itemValueList[0]
                if (value.value.isNullOrEmpty()) {
                    continue
                }
                val valueList = EditGoodsUploadParams.ValueList(value.item_value_id, value.value)
                upList.add(
                    EditGoodsUploadParams.ItemList(index.game_item_id, arrayListOf(valueList))
                )
            }
            if (index.mode == 2) {
                val itemValueList = index.itemValueList ?: continue
                val listValue = mutableListOf<EditGoodsUploadParams.ValueList>()
                itemValueList.forEach { aBean ->
                    if (aBean.selected == 1) {
                        listValue.add(
                            EditGoodsUploadParams.ValueList(aBean.item_value_id, aBean.value)
                        )
                    }
                }
                // A mode-2 step with nothing selected is left out of the upload.
                if (listValue.size > 0) {
                    upList.add(
                        EditGoodsUploadParams.ItemList(index.game_item_id, listValue)
                    )
                }
            }
        }
    }


    /**
     * Looks only at the last position, and reads the adapter data at an index taken from mImgList,
     * so it depends on the two lining up. Nothing happens unless that last entry is the Boolean
     * tile.
     */
    private fun removeCanAddImg(mImgList: MutableList<Any>, mImgAdapter: ImageAdapter) {
        val lastPosition = mImgList.size - 1
        val lastItem = mImgAdapter.data[lastPosition]
        if (lastItem is Boolean) {
            try {
                mImgList.remove(lastItem)
                mImgAdapter.notifyItemRemoved(lastPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fills the header from the intent fields, so it has to run after parseIntent.
     */
    private fun setClickListener() {
        mBinding.let {
            it.tvName.text = gameName
            gameIcon?.let {icon->
                ImageUtils.loadImageWithCircle(mContext, icon, mBinding.ivIcon)
            }

            // Here the section is only hidden; picking a game in the game popup can show it again.
            if (is_tencent != 1) it.clNameImg.visibility = View.GONE

            it.ivBack.setOnClickListener(clickListener)
            it.clGameName.setOnClickListener(clickListener)
            it.clSelectServer.setOnClickListener(clickListener)
            it.tvNeedKnow.setOnClickListener(clickListener)
            it.tvAgreementContent.setOnClickListener(clickListener)
            it.ivSellAgreement.setOnClickListener(clickListener)
            it.tvNext.setOnClickListener(clickListener)
            it.ivRealName.setOnClickListener(clickListener)
        }
    }

    /**
     * A single OnMultiClickListener serves every clickable view and dispatches on the view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                //返回
                R.id.iv_back -> {
                    finish()
                }
                //游戏名称
                R.id.cl_game_name -> {
                    showAllGamesBottomPop(mContext, mobileGames, computerGames, object : GamesClickCallback {
                        override fun onGamesClick(data: GameListBean) {
                            mBinding.let {
                                it.tvName.text = data.name
                                gameName = data.name
                                gameIcon = data.icon
                                is_tencent = data.is_tencent

                                if (is_tencent != 1) it.clNameImg.visibility = View.GONE
                                else it.clNameImg.visibility = View.VISIBLE

                                // Server selection is reset and attributes are reloaded only when
                                // the game id actually changes. Picking the same game keeps these
                                // choices, and uploaded images are kept in either case.
                                if (gameId != data.id) {
                                    gameId = data.id
                                    mBinding.tvGameServer.text = ""
                                    mSelectRegionId = 0
                                    mSelectServerId = 0

                                    gameIcon?.let {
                                        ImageUtils.loadImageWithCircle(mContext, it, mBinding.ivIcon)
                                    }

                                    // The response comes back through goodsInfoValue, which
                                    // replaces the steps and reruns canClick.
                                    mViewModel.getAddRetrieveInfo(gameId!!)
                                }
                                canClick()
                            }
                        }
                    })
                }
                //区服
                R.id.cl_select_server -> {
                    // Only requests the list; the gameServerListValue observer stores it and opens
                    // the area dialog.
                    mViewModel.getGameServerList(gameId!!)
                }
                //发布须知
                R.id.tv_need_know -> {
                    releaseNoticeConfig?.content?.let {
                        NeedKnowPopup(mContext, "发布须知", it, false, null)
                    }
                }
                //查看卖家出售协议
                R.id.tv_agreement_content -> {
                    saleAgreementConfig?.content?.let {
                        // Confirming this popup accepts the agreement, the same as ticking the
                        // checkbox.
                        NeedKnowPopup(mContext, "《卖家出售协议》", it, true, object : NeedKnowPopup.ClickListener {
                            override fun click() {
                                isCheck = true
                                canClick()
                                mBinding.ivSellAgreement.setImageResource(R.mipmap.ic_protection_check)
                            }
                        })
                    }
                }

                //卖家出售协议
                R.id.iv_sell_agreement -> {
                    isCheck = !isCheck

                    if (isCheck) mBinding.ivSellAgreement.setImageResource(R.mipmap.ic_protection_check)
                    else mBinding.ivSellAgreement.setImageResource(R.mipmap.ic_unselect2)
                    canClick()
                }

                //下一步
                R.id.tv_next -> {
                    // Unless the stored verify flag equals "1", a non-cancellable dialog leads to
                    // AuthIssueActivity and nothing is submitted. Otherwise the loading shown here
                    // is hidden by the submitValue or submitErrorResponse observer.
                    if (UserManager.getIdVerify() != "1") {
                        // 未实名验证的用户
                        CommonV1Dialog.Builder(mContext).setTitle("实名认证")
                            .setContent("根据国家规定,实名认证后才可以进行下一步操作，请谅解。")
                            .setMode(CommonV1Dialog.Mode.SINGLE_MODE).setCancelable(false)
                            .setConfirm("去认证", object : OnMultiClickListener() {
                                override fun onMultiClick(v: View?) {
                                    AuthIssueActivity.launch(mContext)
                                }
                            }).create().show()
                    } else {
                        showLoading()
                        mViewModel.submitRetrieve(uploadData())
                    }
                }

                R.id.iv_real_name -> enterRealName()
            }
        }
    }

    /**
     * Needs both the fetched server data and areaPop. The current ids are passed in so the pop can
     * show the existing choice.
     */
    private fun showAreaDialog() {
        if (gameSeverData == null) {
            ToastUtil.showTips("无法获取区服数据")
            return
        }
        areaPop?.let {
            val dialog = XPopup.Builder(this)
                .hasShadowBg(true).hasStatusBarShadow(false).setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                    }
                }).autoOpenSoftInput(false).asCustom(it.showPop(mSelectRegionId, mSelectServerId, gameSeverData!!))
            dialog.show()
        }
    }

    /**
     * 重复发布弹框
     */
    private fun showRepeatDoubleDialog() {
        val tip = getString(R.string.goods_repeat_sell_tip)

        // The confirm button opens the issue list and closes this screen; cancel only dismisses
        // the dialog.
        CommonV1Dialog.Builder(mContext).setTitle(tip).setContent("您的账号已在寄售发布，可直接前往发布列表将账号同时发布到回收中。")
            .setMode(CommonV1Dialog.Mode.DOUBLE_MODE).setCancelable(false).setCancel("取消", null)
            .setConfirm("同时发布到回收", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    RouterManager.getInstance().openMyIssueActivity(0, false)
                    finish()
                }
            }).create().show()
    }


    /**
     * 重复发布弹框
     */
    private fun showRepeatSingleDialog() {
        val tip = getString(R.string.goods_repeat_sell_tip)

        CommonV1Dialog.Builder(mContext).setTitle(tip).setContent("您的账号已发布过回收商品，请勿重复发布。")
            .setMode(CommonV1Dialog.Mode.SINGLE_MODE).setCancelable(false).setConfirm("我知道了", null)
            .create()
    }

    /**
     * Opens the option dialog for a mode-2 step. When it closes, the list is refreshed and the
     * next unanswered mode-2 step opens automatically.
     */
    private fun showSelectPop(position: Int, list: List<AddsGoodsInfoBean.StepOne>) {
        if (position >= list.size) return

        val data = list[position]
        if (data.mode == 2) {
            AppUtil.hideKeyboard(mContext)
            showGameOptionsDialog(mContext, data, object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    mAdapter.notifyDataSetChanged()
                    //下一级联动刷新：打开后面第一个未选择的选择项
                    data.itemValueList?.let {
                        // If the step just closed still has no selection, the chain stops.
                        if (it.filter { it.selected == 1 }.isEmpty()) {
                            return
                        } //没有选中
                        if (position >= list.size) {
                            return
                        }
                        // The scan starts at the current position, which now has a selection, so
                        // the first unanswered mode-2 step at or after it opens next. For steps
                        // [A(2), B(1), C(2)], choosing A opens C.
                        for (index in position until list.size) {
                            val item = list[index]
                            if (item.mode == 2) {
                                item.itemValueList?.let { valueList ->
                                    if (valueList.isEmpty() || valueList.none { aBean -> aBean.selected == 1 }) {
                                        showSelectPop(index, list)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            })
        } else {
            // Steps that are not mode 2 are skipped forward until the end of the list is reached.
            showSelectPop(position + 1, list)
        }
    }


    /**
     * 发布参数
     */
    private fun uploadData(): RetrieveUploadParams {
        // Reads only the current fields and views; the network call is made by the caller.
        val data = RetrieveUploadParams()

        data.game_region_id = mSelectRegionId
        data.game_server_id = mSelectServerId
        data.game_id = gameId!!.toInt()

        //账号
        mBinding.etAccount.text.toString().trim().let {
            data.account = it
        }

        //账号图片
        val gson = Gson()
        // A JSON array of URLs with the tile left out, such as ["u1","u2"].
        data.img_list = gson.toJson(mImgList.filterIsInstance<String>())

        //腾讯游戏需要上传实名认证图
        if (is_tencent == 1) {
            mImgList2.filterIsInstance<String>().let {
                if (it.isNotEmpty()) {
                    data.certification_img = it[0]              //实名认证必须提交且只能提交一张
                }
            }
        }
        //游戏属性数据
        val itemListData = mutableListOf<EditGoodsUploadParams.ItemList>()
        queryValueList(mAdapter.data, itemListData)
        // A JSON array of ItemList objects built from the attribute steps.
        data.itemList = gson.toJson(itemListData)

        // Set to 1 on every submission.
        data.is_push_card = 1
        return data
    }

    override fun createObserve() {
        super.createObserve()

        mViewModel.let {
            // Cached for the game picker popup, which receives null until these lists arrive.
            it.mobileGameListData.observe(mContext) { list -> mobileGames = list }
            it.computerGameListData.observe(mContext) { list -> computerGames = list }
            it.gameServerListValue.observe(mContext) { list ->
                hideLoading()
                gameSeverData = list
                showAreaDialog()
            }

            it.releaseNotice.observe(mContext) {
                releaseNoticeConfig = it
            }

            it.saleAgreement.observe(mContext) {
                saleAgreementConfig = it
            }

            // The config content is a JSON string parsed into GroupAvoidBean for enterRealName.
            it.realNameVerifyValue.observe(mContext) {
                it.content?.let { json ->
                    groupAvoidBean = Gson().fromJson(json, GroupAvoidBean::class.java)
                }
            }

            // A null result hides the attribute list and clears the steps. In both cases the
            // button is re-evaluated.
            it.goodsInfoValue.observe(mContext) {
                if (it != null) {
                    mBinding.rvAttr.visibility = View.VISIBLE
                    mAdapter.setNewInstance(it.stepOne)
                } else {
                    mBinding.rvAttr.visibility = View.GONE
                    mAdapter.setNewInstance(null)
                }
                canClick()
            }

            // On success, opens RetryDetailActivity with the returned retrieve_id and num, then
            // closes this screen.
            it.submitValue.observe(mContext) {
                hideLoading()
                RetryDetailActivity.launch(mContext, retrieve_id = it.retrieve_id, num = it.num)
                finish()
            }

            // Loading is always hidden. Status code "7005" shows the repeat dialog, any other code
            // shows the response message as a toast, and a null code shows nothing.
            it.submitErrorResponse.observe(mContext) {
                hideLoading()
                it?.let { res ->
                    res.status_code?.let { code ->
                        if (code == "7005") {
                            showRepeatDoubleDialog()
                        } else {
                            ToastUtil.showTips(res.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any EventBean of type "base_info" is delivered on the main thread and reruns the button
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        when (bean.type) {
            "base_info" -> {
                canClick()
            }
        }
    }


    /**
     * The order matters: parseIntent fills the fields that setClickListener and the requests read,
     * and OSS is initialised before any upload can start.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        parseIntent()
        OssUploadImage().initOss()
        initImageList(maxImgAccount, mImgList, ImageAdapter())
        initImageList(maxImgName, mImgList2, ImageAdapter())
        setClickListener()
        initAreaPop()
        initBaseInfoRecycle()

        val viewModel = mViewModel
        viewModel?.let {
            //回收商品游戏列表
            if (goodsId.isNullOrEmpty()) {
                viewModel.getGameRetrieveList(page, 0)
                viewModel.getGameRetrieveList(page, 1)
                viewModel.getGameRetrieveList(page, 2)
                viewModel.getAddRetrieveInfo(gameId!!) //获取商品属性
            }

            // The config results fill the notice popup, the agreement popup and the real-name
            // link.
            viewModel.getConfig("release_notice")       //发布须知
            viewModel.getConfig("sale_agreement")       //销售协议
            viewModel.getConfig("retry_goods_smrz")     //实名认证跳转地址
        }
        canClick()
    }

    override fun onDestroy() {
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * 启动页面
         */
        fun launch(context: Context, gameId: String? = null, gameName: String? = null, gameIcon: String? = null, is_tencent: Int? = 0, goodsId: String? = null) {
            // The extra keys must match the ones parseIntent reads.
            val intent = Intent(context, RetrieveReleaseActivity::class.java)
            intent.putExtra("gameId", gameId)
            intent.putExtra("gameName", gameName)
            intent.putExtra("gameIcon", gameIcon)
            intent.putExtra("is_tencent", is_tencent)      //是否是腾讯游戏,0表示不是，1表示是
            intent.putExtra("goodsId", goodsId)

            context.startActivity(intent)
        }
    }
}
