package com.valneria.sell.activity.estimate

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EstimateEditBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.Foundation
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.ModuleNew
import com.valneria.base.bean.Option
import com.valneria.base.bean.RoleListBean
import com.valneria.base.bean.SortBean
import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.dialog.CommonV1Dialog
import com.valneria.base.dialog.showLookSelectDialog
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.router.RouterManager
import com.valneria.base.listener.GameServerSelectListener
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.CustomTextWatcher
import com.valneria.base.widgets.GameServerBottomPop
import com.valneria.base.widgets.MyItemDecoration
import com.valneria.sell.R
import com.valneria.sell.activity.releaseCommodities.check.CheckAccountActivity
import com.valneria.sell.adapter.EstimateEditAdapter
import com.valneria.sell.adapter.EstimateOptionsAdapter
import com.valneria.sell.adapter.RegionSelectAdapter
import com.valneria.sell.adapter.ServerSelectAdapter
import com.valneria.sell.databinding.ActivityEstimateEditBinding
import com.valneria.sell.dialog.showEstimateOptionsBottomPop
import com.valneria.sell.dialog.showEstimateOptionsSubBottomPop
import com.valneria.sell.dialog.showEstimateValuesBottomPop
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.umeng.analytics.MobclickAgent
import com.valneria.sell.dialog.QqLoginDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EstimateEditActivity : BaseVMBActivity<EstimateEditViewModel, ActivityEstimateEditBinding>(R.layout.activity_estimate_edit) {

    companion object {
        /**
         * The extra keys must match those read in initView. A null icon is never loaded.
         */
        fun launch(context: Context, gameId: String, gameName: String, gameIcon: String?) {
            val intent = Intent(context, EstimateEditActivity::class.java)
            intent.putExtra("gameId", gameId)
            intent.putExtra("gameName", gameName)
            intent.putExtra("gameIcon", gameIcon)
            context.startActivity(intent)
        }
    }

    private var gameSeverData: MutableList<GameServerBean>? = null
    private var selectRegion = 0
    private var selectServer = 0
    private val gameIds = arrayOf("32", "36", "33")
    private var gameType = 1
    private var accountType = 2
    private var regionName: String? = null
    private var serverName: String? = null
    private var mGameId = ""
    private var mGameName = ""
    private var gameIcon = ""
    private var isSelectServer = false
    /**
     * These two ids come from the bottom server picker. They drive checkBaseInfo and the submit
     * request, separately from selectRegion and selectServer, which the region and server grids
     * use.
     */
    private var mSelectRegionId = 0
    private var mSelectServerId = 0
    private var mRegionAdapter: RegionSelectAdapter? = null
    private var mServerAdapter: ServerSelectAdapter? = null
    private var mAdapter = EstimateEditAdapter()
    internal var valueAdapter = EstimateOptionsAdapter()
    private var drawSelect: Drawable? = null
    private var drawNotSelect: Drawable? = null
    private var qqDialog: QqLoginDialog? = null
    internal var campId: String? = null
    private var mRoleList: List<RoleListBean>?= null

    private var estimateEditBean: EstimateEditBean?= null//默认
    private var estimateAutoBean: EstimateEditBean?= null//自动

    //输入方式 1自动 2手动
    private var inputType = "2"
    /**
     * Index of the selected tab in the module list.
     */
    private var currentPage = 0
    private var campIdConfigBean: ConfigBean?= null
    private var areaPop: GameServerBottomPop?= null
    private var typeCheck = "2"
    private var goodsId = 0

    override fun createObserve() {
        super.createObserve()
        mViewModel.estimateEditBeanValue.observe(mContext){
            hideLoading()
            estimateEditBean = it
            // -1 marks every foundation as not yet entered; checkBaseInfo treats a required type 1
            // item with editNum -1 as unfilled, so submit stays disabled until the adapter changes
            // it.
            it.foundationList.forEach { e ->
                e.editNum = -1
            }
            mAdapter.setNewInstance(it.foundationList.toMutableList())
            if (inputType == "2") {
                updateCustomerUI(it)
            }
            canClick()
        }
        mViewModel.estimateRoleValue.observe(mContext){
            hideLoading()
            estimateAutoBean = it
            updateCustomerUI(it)
        }
        mViewModel.wzydRoleDataValue.observe(mContext){
            hideLoading()
            // campId is cleared before the roles are redrawn; initWZYDView sets it again for the
            // selected role.
            campId = null
            filterRoleList(it)
        }
        mViewModel.wzydRoleFail.observe(mContext){
            hideLoading()
            campId = null
            showFailRoleList()
        }
        mViewModel.gameServerListValue.observe(mContext){
            hideLoading()
            gameSeverData = it
            mRegionAdapter?.setNewInstance(it)
            mServerAdapter?.setNewInstance(null)
            // Stops at the first region whose id equals selectRegion and leaves the observer,
            // skipping the reset and the foundation fetch below. The foundation list is only
            // requested when no region matches, which is the case on first load while selectRegion
            // is still 0, unless a region has id 0.
            it.forEach { region ->
                if (region.id == selectRegion) {
                    regionName = region.name
                    region.server?.let { server->
                        val selectServerBean = server.find { sb -> sb.id == selectServer }
                        selectServerBean?.let {
                            serverName = it.name
                        }
                    }
                    return@observe
                }
            }
            mRegionAdapter?.setCheckedId(0)
            mServerAdapter?.setCheckedId(0)
            mBinding.clServerList.setVisibility(View.GONE)
            mViewModel.foundationList(mGameId)
        }
        mViewModel.submitSuccess.observe(mContext){
            // Copies the current goodsId into the result before it is handled as a verification
            // success.
            it.goodsId = goodsId
            submitQrSuccess(it)
        }
        mViewModel.submitFail.observe(mContext){
            ToastUtil.showShortInCenter(mContext,it)
            submitQrFail()
        }
        mViewModel.qrCodeValue.observe(mContext){
            // goodsId is stored for every account type and then sent as a string in later
            // verification and submit requests. Before this arrives it is 0, sent as "0".
            goodsId = it.goods_id
            // The QQ login dialog only opens for QQ accounts and only when a URL is present.
            if (accountType == 1) {
                val url = it?.qr_code_url
                if (url!= null) {
                    toQQ(url)
                }
            }
        }
        mViewModel.estimateSubmitValue.observe(mContext) {
            // After a successful submit, the estimating screen replaces this one.
            EstimatingActivity.launch(mContext, it.estimate_id)
            finish()
        }
        mViewModel.campIdConfigValue.observe(mContext){
            campIdConfigBean = it
            it.content?.let {content->
                RouterManager.getInstance().openWebViewActivity(content, "营地ID查看教程")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        drawNotSelect = resources.getDrawable(R.mipmap.ic_unselect2)
        drawSelect = resources.getDrawable(R.mipmap.ic_select2)
        mBinding.etCampId.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                if (isKingHonerWX()) {
                    if (s.toString().trim().isNotEmpty()) {
                        mBinding.tvCheckId.setVisibility(View.VISIBLE)
                    } else {
                        mBinding.tvCheckId.setVisibility(View.GONE)
                    }
                }
            }

        })
        mBinding.tvCommit.setOnClickListener(clickListener)
        mBinding.tvHand.setOnClickListener(clickListener)
        mBinding.tvAuto.setOnClickListener(clickListener)
        mBinding.ivLookMore.setOnClickListener(clickListener)
        mBinding.tvLoginCheck.setOnClickListener(clickListener)
        mBinding.tvLookSelect.setOnClickListener(clickListener)
        mBinding.tvCampExplain.setOnClickListener(clickListener)
        mBinding.tvCheckId.setOnClickListener(clickListener)
        mBinding.clSelectServer.setOnClickListener(clickListener)

        intent?.getStringExtra("gameId")?.let { gameId ->
            mGameId = gameId
            // gameIds[1] maps to game type 1 and gameIds[2] to type 2; every other id, gameIds[0]
            // included, is type 0. gameIds[0] only changes how the selected values dialog is
            // shown.
            gameType = when (gameId) {
                gameIds[1] -> 1
                gameIds[2] -> 2
                else -> 0
            }
            // Requested as soon as the game is known, before any region is chosen, so accountType
            // is still its default of 2. Games other than 1 and 2 send nothing.
            getQQHttpUrl()
        }
        intent?.getStringExtra("gameIcon")?.let {
            gameIcon = it
            ImageUtils.loadImageWithCenterCropAndRound(mContext, it, 14, mBinding.ivGameIcon)
        }
        intent?.getStringExtra("gameName")?.let { name->
            mGameName = name
            mBinding.tvGameName.text = name
            mBinding.titleBar.setTitleText("$name"+"估号")
        }
        // If the gameId extra is missing, mGameId stays "" and the server list is requested with
        // it.
        mViewModel.getGameServerList(mGameId)
        initRecycle()
        initServerRecycle()
        initBaseView()
        initAreaPop()
    }

    private fun changeKingHonerUi() {
        val regionName = this.regionName
        if (regionName != null) {
            // A region name containing "QQ" gives 1, one containing "微信" gives 2, anything else
            // gives 0. When regionName is null, accountType keeps its previous value, which starts
            // at 2. The empty string set for region 0 yields 0.
            accountType = if (regionName.contains("QQ")) {
                1
            } else if (regionName.contains("微信")) {
                2
            } else {
                0
            }
        }
        // Game 1 always shows the QQ check. Game 2 depends on accountType, and 0 leaves the
        // current views as they are. Every other game hides the login check block.
        when (gameType) {
            2 -> {
                when (accountType) {
                    1 -> {
                        //wzry qq
                        showQQCheckView()
                    }
                    2 -> {
                        //wzry wx
                        mBinding.tvCheckTitle.text = getString(R.string.king_honer_camp_id)
                        mBinding.tvCampExplain.setVisibility(View.VISIBLE)
                        mBinding.tvLoginStatus.visibility = View.GONE
                        mBinding.tvLoginCheck.visibility = View.GONE
                        mBinding.etCampId.visibility = View.VISIBLE
                        mBinding.tvCheckId.visibility = View.VISIBLE
                        mBinding.tvCampId.visibility = View.GONE
                        mBinding.clCampList.visibility = View.GONE
                        mBinding.tvCampTips.visibility = View.GONE
                    }
                    else -> {}
                }
            }
            1 -> {
                showQQCheckView()
            }
            else -> {
                mBinding.clLoginCheck.setVisibility(View.GONE)
            }
        }
    }

    private fun showQQCheckView() {
        mBinding.tvCheckTitle.text = getString(R.string.office_check)
        mBinding.tvCampExplain.setVisibility(View.GONE)
        mBinding.tvLoginStatus.visibility = View.GONE
        mBinding.tvLoginCheck.visibility = View.VISIBLE
        mBinding.etCampId.visibility = View.GONE
        mBinding.tvCheckId.visibility = View.GONE
        mBinding.tvCampId.visibility = View.GONE
        mBinding.clCampList.visibility = View.GONE
        mBinding.tvCampTips.visibility = View.GONE
    }

    private fun initBaseView() {
        // Type 0 games cannot switch input mode, so inputType stays "2" (manual).
        when (gameType) {
            2,1 -> {
            }
            else -> {
                mBinding.tvHand.visibility = View.GONE
                mBinding.tvAuto.visibility = View.GONE
            }
        }
    }

    //初始化列表
    private fun initRecycle() {
        mBinding.rvFoundation.layoutManager = LinearLayoutManager(mBinding.rvFoundation.context)
        mAdapter.run {
            setOnItemClickListener { adapter, view, position ->
                val foundation = adapter.data[position] as Foundation
                if (foundation.type == 2) {//弹出选择弹窗
                    showSelectPop(position, adapter.data as MutableList<Foundation>)
                }
            }
        }
        mBinding.rvFoundation.adapter = mAdapter

        mBinding.rvOption.layoutManager = GridLayoutManager(mContext, 3)
        valueAdapter.run {
            // Spacing is added only when the list has none yet, so the items never get stacked
            // gaps.
            if (mBinding.rvOption.itemDecorationCount > 0) {
                mBinding.rvOption.getItemDecorationAt(0)
            } else {
                val dp10 = ScreenUtil.dp2px(mBinding.rvOption.context, 10f)
                mBinding.rvOption.addItemDecoration(
                    MyItemDecoration(
                        dp10,
                        3
                    )
                )
            }
            setOnItemClickListener { adapter, view, position ->
                if (inputType == "1") {
                    return@setOnItemClickListener
                }
                estimateEditBean?.let {
                    // currentPage indexes the module list of estimateEditBean, while the tabs may
                    // have been built from estimateAutoBean.
                    val module = it.moduleList[currentPage]
                    val item = adapter.data[position] as Option
                    // Multi select toggles only the tapped option. Options with sub items open
                    // their own pop instead, and their state is set there.
                    if (module.is_multi_select == 1) {//多选
                        if (item.is_subitem == 1) {
                            showOptionSubPop(item)
                        } else if (item.num == 1) {
                            item.num = 0
                        } else {
                            item.num = 1
                        }
                    } else {//单选
                        // Single select: the tapped option toggles, so it can end up with nothing
                        // chosen. Every other option is cleared along with the num of its sub
                        // values.
                        var num = 0
                        valueAdapter.data.forEach {
                            if (num++ == position) {
                                if (it.is_subitem == 1) {
                                    showOptionSubPop(item)
                                } else if (it.num == 1) {
                                    it.num = 0
                                } else {
                                    it.num = 1
                                }
                            } else {
                                it.num = 0
                                if (it.is_subitem == 1) {
                                    it.value_list.forEach { ts ->
                                        ts.num = 0
                                    }
                                }
                            }
                        }
                    }
                    canClick()
                    valueAdapter.notifyDataSetChanged()
                }
            }
        }

        mBinding.rvOption.adapter = valueAdapter
    }

    //tab点击事件，根据选中模块更新value_list数据,并更新选中类型UI
    private fun initSafeguard(moduleList: MutableList<ModuleNew>) {
        mBinding.llTab.removeAllViews()
        moduleList.forEachIndexed { index, moduleNew ->
            var optionList = moduleNew.option_list.toMutableList()
            if (index == 0) {
                // The first module starts selected and fills the value grid. The other modules
                // keep whatever isSelect they already had.
                moduleNew.isSelect = true
                updateValueAdapter(optionList)
            }
            var view = LayoutInflater.from(mContext).inflate(R.layout.tab_sub_item_layout, null)
            var tvName = view.findViewById<TextView>(R.id.tv_name)
            var tvSubName = view.findViewById<TextView>(R.id.tv_subName)
            var tvIndex = view.findViewById<View>(R.id.tv_index)
            val dp14 = ScreenUtil.dp2px(mContext, 14f)
            val dp_25 = ScreenUtil.dp2px(mContext, 25f)
            val lp =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp_25)
            lp.setMargins(0, 0, dp14, 0)
            view.layoutParams = lp
            view.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Tab child views are added in module order after removeAllViews, so child
                    // index idx matches moduleList[idx].
                    currentPage = index
                    val count: Int = moduleList.size
                    for (idx in 0 until count) {
                        val itemView: View = mBinding.llTab.getChildAt(idx)
                        var tvName = itemView.findViewById<TextView>(R.id.tv_name)
                        var tvIndex = itemView.findViewById<View>(R.id.tv_index)
                        var tvSubName = itemView.findViewById<TextView>(R.id.tv_subName)
                        val moduleNew = moduleList[idx]
                        var optionList = moduleNew.option_list.toMutableList()
                        if (idx == index) {
                            // Tapping the tab that is already selected does nothing and keeps the
                            // grid as it is.
                            if (moduleNew.isSelect) {
                            } else {
                                moduleNew.isSelect = true
                                changeTabStatus(tvName, tvIndex, tvSubName, moduleNew)
                                updateValueAdapter(optionList)
                            }
                        } else {
                            moduleNew.isSelect = false
                            changeTabStatus(tvName, tvIndex, tvSubName, moduleNew)
                        }
                    }
                }
            })
            changeTabStatus(tvName, tvIndex, tvSubName, moduleNew)
            mBinding.llTab.addView(view)
        }
    }

    //修改头部TAB
    private fun changeTabStatus(
        tvName: TextView,
        tvIndex: View,
        tvSubName: TextView,
        item: ModuleNew
    ) {
        var required = if (item.is_required == 1) "必填" else "选填"
        var multSelect = if (item.is_multi_select == 1) "多选" else "单选"
        var name = item.title
        // For example, a required single choice module reads "(必填、单选)".
        var subName = "(" + required + "、" + multSelect + ")"
        if (item.isSelect) {
            tvIndex.visibility = View.VISIBLE
            tvName.setTextColor(resources.getColor(R.color.color_333))
            tvName.typeface = Typeface.DEFAULT_BOLD
            tvSubName.setTextColor(resources.getColor(R.color.color_333))
        } else {
            tvIndex.visibility = View.INVISIBLE
            tvName.setTextColor(resources.getColor(R.color.black_777))
            tvName.typeface = Typeface.DEFAULT
            tvSubName.setTextColor(resources.getColor(R.color.black_777))
        }
        tvName.text = name
        tvSubName.text = subName
    }

    private val clickListener: OnMultiClickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_hand -> {
                    inputType = "2"
                    mBinding.tvAuto.setTextColor(resources.getColor(R.color.black_333))
                    mBinding.tvAuto.setCompoundDrawablesWithIntrinsicBounds(drawNotSelect,null,null,null)
                    mBinding.tvHand.setTextColor(resources.getColor(R.color.main_color))
                    mBinding.tvHand.setCompoundDrawablesWithIntrinsicBounds(drawSelect,null,null,null)
                    mBinding.llAutoTips.setVisibility(View.GONE)
                    mBinding.clLoginCheck.setVisibility(View.GONE)
                    updateCustomerUI(estimateEditBean)
                    canClick()
                }
                R.id.tv_auto -> {
                    inputType = "1"
                    mBinding.tvHand.setTextColor(resources.getColor(R.color.black_333))
                    mBinding.tvHand.setCompoundDrawablesWithIntrinsicBounds(drawNotSelect,null,null,null)
                    mBinding.tvAuto.setTextColor(resources.getColor(R.color.main_color))
                    mBinding.tvAuto.setCompoundDrawablesWithIntrinsicBounds(drawSelect,null,null,null)
                    when (gameType) {
                        // The login check block is shown only for games 1 and 2.
                        1,2 -> mBinding.clLoginCheck.setVisibility(View.VISIBLE)
                        else -> {}
                    }
                    // The auto bean stays null until a role's items arrive, so the custom module
                    // section is hidden until then.
                    updateCustomerUI(estimateAutoBean)
                    canClick()
                }
                R.id.iv_look_more -> {
                    // Always reads the default bean's module, even in auto mode; inputType is
                    // passed so the pop can act on the mode.
                    estimateEditBean?.let {
                        val moduleNew = it.moduleList[currentPage]
                        showEstimateOptionsBottomPop(mContext, moduleNew, inputType, object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                super.onDismiss(popupView)
                                valueAdapter.notifyDataSetChanged()
                            }
                        })
                    }
                }
                R.id.tv_look_select -> {
                    if (inputType == "2") {
                        estimateEditBean?.let {
                            val moduleNew = it.moduleList[currentPage]
                            val option_list = moduleNew.option_list
                            var title = moduleNew.title
                            if (option_list.isEmpty()) {
                                ToastUtil.showTips("当前项无数据")
                            } else {
                                showLookSelectDialog(
                                    mContext,
                                    option_list,
                                    title,
                                    mGameId == gameIds[0]
                                )
                            }
                        }
                    } else {
                        estimateAutoBean?.let {
                            val moduleNew = it.moduleList[currentPage]
                            val option_list = moduleNew.option_list
                            var title = moduleNew.title
                            if (option_list.isEmpty()) {
                                ToastUtil.showTips("当前项无数据")
                            } else {
                                showLookSelectDialog(
                                    mContext,
                                    option_list,
                                    title,
                                    mGameId == gameIds[0]
                                )
                            }
                        }
                    }
                }
                R.id.tv_commit -> {
                    showCommitDialog()
                }
                R.id.tv_check_id -> {
                    var campIdInput = mBinding.etCampId.text.toString()
                    // A non-blank camp id and a chosen region are both required; without a region
                    // the tap does nothing.
                    if (campIdInput.isNotBlank()) {
                        regionName?.let {
                            showLoading()
                            mViewModel.getRoleDatByWzId(goodsId.toString(), campIdInput, it)
                        }
                    } else {
                        ToastUtil.showTips("请输入营地id")
                    }
                }
                R.id.tv_camp_explain -> {
                    if (isKingHonerWX()) {
                        // Uses the cached tutorial link when there is one. Otherwise the config is
                        // fetched, and its observer opens the page.
                        val content = campIdConfigBean?.content
                        if (content != null) {
                            RouterManager.getInstance().openWebViewActivity(content, "营地ID查看教程")
                        } else {
                            mViewModel.getConfig("camp_id_course")
                        }
                    }
                }
                R.id.tv_login_check -> {
                    //登录授权
                    checkLogin()
                }
                R.id.cl_select_server -> {
                    showAreaDialog()
                }
            }
        }
    }

    private fun canClick() {
        val commit = mBinding.tvCommit
        if (checkBaseInfo()) {
            commit.setEnabled(true)
            commit.setAlpha(1f)
        } else {
            commit.setEnabled(false)
            // A disabled submit button is shown at half opacity.
            commit.setAlpha(0.5f)
        }
    }

    internal fun showAreaDialog() {
        // The picker needs the server list. When areaPop has not been built yet, the tap does
        // nothing.
        if (gameSeverData == null) {
            ToastUtil.showTips("无法获取区服数据")
            return
        }
        areaPop?.run {
            XPopup.Builder(this@EstimateEditActivity)
                .hasShadowBg(true)
                .hasStatusBarShadow(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                    }
                })
                .autoOpenSoftInput(false)
                .asCustom(showPop(mSelectRegionId, mSelectServerId, gameSeverData!!))
                .show()
        }
    }

    /**
     * Gate for the submit button. In auto mode for games 1 and 2 a non-empty role list is
     * required. A region or server id must be non-zero. Each required foundation must be filled:
     * type 1 by editNum not being -1, type 2 by some value with num == 1; other types are not
     * checked. Each required module of estimateEditBean, even in auto mode, needs at least one
     * option with num == 1.
     */
    private fun checkBaseInfo(): Boolean {
        if (inputType == "1") {//自动获取信息
            when (gameType) {
                1, 2 -> if (mRoleList == null || mRoleList!!.isEmpty()) {
                    return false
                }
            }
        }
        // Fails only when both are 0; a region without servers leaves the server id at 0 but still
        // passes.
        if (mSelectRegionId == 0 && mSelectServerId == 0) {
            return false
        }
        //基本信息
        mAdapter.data.forEach {
            if (it.is_required == 1) {
                var value = false
                val option_list = it.value_list
                when (it.type) {
                    1 -> if (it.editNum == -1) {
                        return false
                    }
                    2 -> {
                        option_list.forEach { o ->
                            if (o.num == 1) {
                                value = true
                            }
                        }
                        if (!value) {
                            return false
                        }
                    }
                }
            }
        }
        estimateEditBean?.run {
            moduleList.forEach {
                var value = if (it.is_required == 1) {
                    it.option_list.any { it.num == 1 }
                } else true
                if (!value) return false
            }
        }
        return true
    }

    private fun initAreaPop() {
        areaPop = GameServerBottomPop(mContext).with(object : GameServerSelectListener {
            override fun gameSeverSelect(region: SortBean, server: SortBean?) {
                //判断是否切换到新的区服
                if (mSelectRegionId == region.id) {
                    if (gameType == 1||gameType == 2) {
                        return
                    }
                }
                // In auto mode a new region invalidates the verified roles, so the auto bean and
                // role list are cleared and submit is disabled until verification runs again.
                if (inputType == "1"&&(gameType==1||gameType==2)) {//自动获取信息
                    estimateAutoBean = null
                    mRoleList = null
                    updateCustomerUI(estimateAutoBean)
                }
                mSelectRegionId = region.id
                server?.run {
                    mSelectServerId = id
                }
                // A region without a server resets the server id to 0 instead of keeping the
                // previous region's server.
                if (server == null) {
                    mSelectServerId = 0
                }
                if (mSelectRegionId == 0) {
                    mSelectServerId = 0
                    regionName = ""
                    mBinding.tvRegionName.text = regionName
                } else {
                    // The display name prefers the server's desc and falls back to the region's
                    // desc. changeKingHonerUi below derives accountType from this name, so the
                    // order of these two calls matters.
                    server?.desc?.let {
                        regionName = it
                        mBinding.tvRegionName.text = it
                    } ?: run {
                        regionName = region.desc
                        mBinding.tvRegionName.text = region.desc
                    }
                }
                canClick()
                changeKingHonerUi()
            }

        })
    }

    private fun initServerRecycle() {
        mRegionAdapter = RegionSelectAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data[position] as GameServerBean
                // Tapping a region resets the server choice. A region with no servers counts as
                // fully selected.
                selectRegion = bean.id
                regionName = bean.name
                selectServer = 0
                serverName = null
                if (bean.server.isNullOrEmpty()) {
                    isSelectServer = true
                    mBinding.clServerList.setVisibility(View.GONE)
                } else {
                    isSelectServer = false
                    mBinding.clServerList.setVisibility(View.VISIBLE)
                    mServerAdapter?.run {
                        setNewInstance(bean.server)
                        setCheckedId(selectServer)
                    }
                }
                canClick()
                setCheckedId(selectRegion)
            }
        }
        mServerAdapter = ServerSelectAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                isSelectServer = true
                canClick()
                val bean = adapter.data[position] as GameServerBean.Server
                if (selectServer == bean.id)
                    return@setOnItemClickListener
                selectServer = bean.id
                serverName = bean.name
                setCheckedId(selectServer)
            }
        }
        mBinding.rvRegion.layoutManager = GridLayoutManager(mContext,3)
        mBinding.rvRegion.adapter = mRegionAdapter
        mBinding.rvRegion.run {
            if (itemDecorationCount > 0) {
                getItemDecorationAt(0)
            } else {
                val dp12 = ScreenUtil.dp2px(mBinding.rvRegion.context, 12f)
                addItemDecoration(
                    MyItemDecoration(
                        dp12,
                        3
                    )
                )
            }
        }
        mBinding.rvServer.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.rvServer.adapter = mServerAdapter
        mBinding.rvServer.run {
            if (itemDecorationCount > 0) {
                getItemDecorationAt(0)
            } else {
                val dp12 = ScreenUtil.dp2px(mBinding.rvServer.context, 12f)
                addItemDecoration(
                    MyItemDecoration(
                        dp12,
                        3
                    )
                )
            }
        }
    }

    private fun filterRoleList(roleData: SubmitWZQrCodeBean) {
        roleData.roleData?.let {
            // The first checkable role is preselected. mRoleList keeps every role, including the
            // ones that cannot be checked, so checkBaseInfo only requires the list to be
            // non-empty.
            var canCheckRole = it.filter { it.can_check == 1 }
            if (canCheckRole.isNotEmpty()) {
                canCheckRole[0].isSelect = true
            }
            mRoleList = it
            initWZYDView(it)
            canClick()
            return
        }
        // Reached only when roleData is null; an empty list goes through the branch above and
        // hides the camp list in initWZYDView.
        showFailRoleList()
    }

    private fun showFailRoleList() {
        mRoleList = null
        mBinding.clCampList.setVisibility(View.GONE)
        canClick()
    }

    internal fun initWZYDView(roleData: List<RoleListBean>) {
        if (roleData.size == 0) {
            mBinding.clCampList.setVisibility(View.GONE)
            return
        }
        mBinding.clCampList.setVisibility(View.VISIBLE)
        mBinding.llCampList.removeAllViews()
        mBinding.tvCheckId.visibility = View.GONE
        mBinding.tvCampTips.visibility = View.VISIBLE
        roleData.forEachIndexed { _, bean ->
            var view = LayoutInflater.from(this).inflate(R.layout.camp_id_item_layout, mBinding.llCampList, false)
            var itemView = view as ConstraintLayout
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(this, 50f))
            lp.setMargins(0, 0, ScreenUtil.dp2px(mContext,8f), 0)
            itemView.layoutParams = lp
            var tvName = itemView.findViewById<TextView>(R.id.tv_camp_name)
            var tvServer = itemView.findViewById<TextView>(R.id.tv_camp_server)
            tvName.text = bean.roleName
            tvServer.text = bean.serverName
            // A selected role sets campId and immediately fetches its estimate items. Every
            // rebuild after a tap therefore issues one new request for the selected role, and that
            // role must have a non-null roleId.
            if (bean.isSelect) {
                itemView.setSelected(true)
                campId = bean.roleId
                tvName.setTextColor(resources.getColor(R.color.main_color));
                tvServer.setTextColor(resources.getColor(R.color.main_color));
               getRoleItem(bean.roleId!!)
            } else {
                itemView.setSelected(false)
                tvName.setTextColor(resources.getColor(R.color.color_444));
                tvServer.setTextColor(resources.getColor(R.color.black_777));
            }
            itemView.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Only roles with can_check == 1 can be selected. For the others the dialog
                    // offers to reopen the region picker, since the role belongs to another
                    // server.
                    if (bean.can_check == 1) {
                        campId = bean.roleId
                        // Exactly the tapped role becomes selected, and the whole list is redrawn
                        // from roleData.
                        roleData.forEach {
                            it.isSelect = it.roleId == campId
                        }
                        initWZYDView(roleData)
                    } else {
                        CommonIosDialog.Builder(mContext)
                            .setTitle(getString(R.string.warm_tips))
                            .setContent(getString(R.string.tips_step_options))
                            .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                            .setButtonTextSize(16f)
                            .setCancel("取消",null)
                            .setConfirm("修改已选区服",object : OnMultiClickListener() {
                                override fun onMultiClick(v: View?) {
                                    showAreaDialog()
                                }
                            }).create().show()
                    }
                }
            })
            mBinding.llCampList.addView(itemView)
        }
    }

    private fun getQQHttpUrl() {
        //获取二维码
        val gameId = mGameId
        when (gameType) {
            1 -> mViewModel.getHpQrCode(gameId,accountType,goodsId.toString(),typeCheck)
            2 -> mViewModel.getWzQrCode(gameId,accountType,goodsId.toString(),typeCheck)
            else -> {}
        }
    }

    private fun getRoleItem(roleId: String) {
        showLoading()
        when (gameType) {
            1 -> mViewModel.getHpjyGuhaoItem(mGameId, roleId, goodsId.toString(), "1")
            2 -> mViewModel.getWzryGuhaoItem(mGameId, roleId, goodsId.toString(), "1")
            else -> {}
        }
    }

    private fun isKingHonerWX(): Boolean {
        return gameType == 2 && accountType == 2
    }

    private fun submitQrFail() {
        mBinding.tvLoginStatus.visibility = View.VISIBLE
        mBinding.tvLoginStatus.text = "账号未登录"
        mBinding.tvLoginStatus.setTextColor(
            resources.getColor(
                R.color.red_f44444
            )
        )
        showFailRoleList()
    }

    private fun submitQrSuccess(it: SubmitWZQrCodeBean) {
        mBinding.tvLoginStatus.visibility = View.VISIBLE
        mBinding.tvLoginStatus.text = "验证成功"
        mBinding.tvLoginStatus.setTextColor(
            resources.getColor(
                R.color.color_status_green
            )
        )
        //营地id
        mBinding.tvCampId.text = "营地ID" + it.userId
        filterRoleList(it)
    }

    private fun checkLogin() {
        // Login verification needs a region, because the region name is sent as the server area.
        if (TextUtils.isEmpty(regionName)) {
            ToastUtil.showTips("请选择服务器")
            return
        }
        when (accountType) {
            1 -> getQQHttpUrl()
            2 -> {
                CheckAccountActivity.launch(mContext, mGameId, gameType, accountType, regionName!!, goodsId, false, typeCheck)
            }
        }
    }

    private fun toQQ(url: String) {
        // The dialog is built once and reused. Its callbacks read accountType, regionName, goodsId
        // and typeCheck when they run, not when the dialog is built. The second callback requests
        // a fresh QR code.
        if (null == qqDialog) {
            qqDialog = QqLoginDialog(
                this,
                { success, _, data, _, _ ->
                    if (success) {
                        val token = data?.get("access_token")
                        val paytoken = data?.get("pay_token")
                        val openid = data?.get("openid")
                        val params = WzQrcodeParam()
                        params.access_token = token
                        params.pay_token = paytoken
                        params.openid = openid
                        params.account_type = accountType
                        params.server_area = regionName
                        params.goods_id = goodsId.toString()
                        params.type = typeCheck
                        when (gameType) {
                            1 -> mViewModel.submitHpQrcode(params)
                            2 -> mViewModel.submitWzQrcode(params)
                        }
                    }
                },
                { getQQHttpUrl() }
            )
        }
        // Exceptions while showing the dialog or loading the URL are printed and swallowed, so a
        // failed QR page leaves this screen open.
        try {
            qqDialog?.run {
                if (!isShowing) {
                    qqDialog?.show()
                }
                qqDialog?.loadUrl(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //显示选中选项弹窗
    private fun showSelectPop(position: Int,  item: MutableList<Foundation> ) {
        if (position >= item.size) {
            return
        }
        val data: Foundation = item[position]
        if (data.type == 2) {//弹出选择弹窗
            showEstimateValuesBottomPop(mContext, data, object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    updateSelectTypeView(position, data, item)
                }
            })
        } else {
            showSelectPop(position + 1, item)
        }
    }


    private fun showCommitDialog() {
        CommonV1Dialog.Builder(mContext)
            .setTitle("是否确认提交估价")
            .setContentVisible(false)
            .setMode(CommonV1Dialog.Mode.SINGLE_MODE)
            .setConfirm("确认", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Nothing is submitted until the default bean has loaded.
                    estimateEditBean?.let {
                        val jsonUtils = Gson()
                        val foundationList = jsonUtils.toJson(it.foundationList)
                        // Manual mode always submits the default module list. Auto mode submits
                        // the auto bean's modules, falling back to the default ones when the auto
                        // bean is null or has no modules.
                        val moduleList = if (inputType == "2")
                            jsonUtils.toJson(it.moduleList)
                        else {
                            if (estimateAutoBean == null)
                                jsonUtils.toJson(it.moduleList)
                            else
                                if (estimateAutoBean!!.moduleList.isNotEmpty()) {
                                    jsonUtils.toJson(estimateAutoBean!!.moduleList)
                                } else {
                                    jsonUtils.toJson(it.moduleList)
                                }
                        }
                        // Both analytics events are sent before the emptiness check, so they are
                        // recorded even when no request is made.
                        eventPush("submit_estimate_click",null,null)

                        eventPush("one_game_submit_estimate_click",mGameId,mGameName)
                        //提交估价
                        if (!foundationList.isNullOrEmpty() && !moduleList.isNullOrEmpty()) {
                            mViewModel.estimateSubmit(foundationList,moduleList,mGameId,"1",goodsId.toString(),mSelectRegionId.toString(),mSelectServerId.toString())
                        }

                    }
                }
            }).create().show()
    }

    private fun showOptionSubPop(data: Option) {
        showEstimateOptionsSubBottomPop(mContext, data, object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                valueAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun updateSelectTypeView(
        position: Int,
        data: Foundation,
        item: MutableList<Foundation>) {
        mAdapter.notifyItemChanged(position)
        canClick()
        val option_list = data.value_list
        val box = option_list.filter { it.num == 1 }
            //选择后，弹出下一个未选择的选项
        if (box.isNotEmpty() && position < item.size) {
            for (index in position until item.size) {
                if (item[index].type == 2) {
                    var value = item[index].value_list.any { it.num == 1 }
                    if (!value) {
                        showSelectPop(index, item)
                        break
                    }
                }
            }
        }
    }

    /**
     * A null bean or one with no modules hides the custom module section. Otherwise the tab strip
     * is rebuilt.
     */
    private fun updateCustomerUI(estimateBean: EstimateEditBean?) {
        if (estimateBean == null) {
            mBinding.clCustomer.setVisibility(View.GONE)
        } else {
            if (estimateBean.moduleList.isNotEmpty()) {
                mBinding.clCustomer.setVisibility(View.VISIBLE)
                initSafeguard(estimateBean.moduleList.toMutableList())
            } else {
                mBinding.clCustomer.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Shows at most 15 options inline and reveals the "look more" button when there are more; the
     * full list is reached through the bottom pop. subList is a view over optionList, and
     * optionList holds the same Option objects as the module, so toggling num here changes the
     * module data that checkBaseInfo and the submit JSON read.
     */
    private fun updateValueAdapter(optionList: MutableList<Option>) {
        if (optionList.size > 15) {
            mBinding.ivLookMore.setVisibility(View.VISIBLE)
            valueAdapter.setNewInstance(optionList.subList(0,15))
        } else {
            mBinding.ivLookMore.setVisibility(View.GONE)
            valueAdapter.setNewInstance(optionList)
        }
    }

    private fun eventPush(key: String, gameId: String?, gameName: String?) {
        // Without a gameId the event is sent without parameters. A null gameName is sent as the
        // text "null".
        gameId?.let {
            val map: MutableMap<String, String> = HashMap()
            map["gameId"] = it
            map["gameName"] = gameName.toString()
            MobclickAgent.onEvent(this, key, map)
        } ?: kotlin.run {
            MobclickAgent.onEvent(this, key)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        // Events posted from other screens, such as the account check screen, refresh the button
        // state or apply the verification result here.
        if (bean.type == "base_info") {
            //基本信息改变刷新可点击状态
            canClick()
        } else if (bean.type == "submit_qr_code") {
            //二维码提交成功，刷新可点击状态
            submitQrSuccess(bean.data as SubmitWZQrCodeBean)
        } else if (bean.type == "submit_qr_code_fail") {
            //二维码提交失败，刷新可点击状态
            submitQrFail()
        }
    }

    override fun onDestroy() {
        // Matches the register call in initView, so a finished screen no longer receives events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
