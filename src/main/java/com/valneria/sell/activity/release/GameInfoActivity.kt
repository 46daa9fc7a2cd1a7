/*
 * Edits the basic account details of a goods item being listed, working on one cached
 * EditGoodsInfoBean that is loaded at start and saved back when the screen closes. initView
 * registers with EventBus, reads gameType from the intent, loads the bean and starts view-model
 * requests. Results come back through the LiveData observers in createObserve and through EventBus
 * events in getEvent, and both change goodsBean and switch views on or off. For game types 1 and 2
 * the user also fetches a login QR code or opens an account check to get a role list, then picks a
 * role, which triggers an estimate request. accountType is derived from regionName and changes
 * when a new server is picked. Every way out (back press, the title's left button, or the next
 * step) ends in inputBaseInfo, which saves the bean, posts "game_base_info" and finishes.
 */
package com.valneria.sell.activity.release

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EstimateEditBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.GuaranteeConfigBean
import com.valneria.base.bean.RoleListBean
import com.valneria.base.bean.ServerSelectBean
import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.CustomTextWatcher
import com.valneria.sell.R
import com.valneria.sell.activity.releaseCommodities.check.CheckAccountActivity
import com.valneria.sell.activity.releaseCommodities.example.MHYExampleActivity
import com.valneria.sell.adapter.StepOptionsAdapter
import com.valneria.sell.databinding.ActivityGameInfoBinding
import com.valneria.sell.dialog.showGameOptionsDialog
import com.valneria.sell.popup.ImagePopUp
import com.valneria.sell.popup.ServerSelectPop
import com.valneria.sell.popup.showServerSelectPop
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.valneria.sell.dialog.QqLoginDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameInfoActivity : BaseVMBActivity<GameInfoViewModel, ActivityGameInfoBinding>(R.layout.activity_game_info) {

    /**
     * Defaults to 1 when the intent has no extra. Values 1 and 2 turn on the role and QR flow, 3
     * also shows N, and any other value gets the account-only layout.
     */
    private var gameType = 1 //1=和平精英 2=王者荣耀
    /**
     * Set from regionName in initData and showServerPop. It becomes 0 when a region matches
     * neither marker, and then checkLogin does nothing.
     */
    private var accountType = 2 //账号状态 1=QQ登录 2=微信登录
    /**
     * Never reassigned here; it is passed unchanged to the QR, account-check, login-submit and
     * account-check launch calls.
     */
    private var typeCheck: String = "1"
    /**
     * This entry is removed from the adapter's list in setBaseInfo and appended back to stepOne in
     * inputBaseInfo, so the saved bean keeps it while the screen never shows it as a normal row.
     */
    private var campIdBean: AddsGoodsInfoBean.StepOne? = null //营地id对象
    /**
     * Stays null until the first question-mark tap fetches the config. Later taps reuse it instead
     * of requesting it again.
     */
    private var campIdConfigBean: ConfigBean? = null
    /**
     * Stays null until gameServerList answers. Until then, the confirm button in the locked-role
     * dialog does nothing.
     */
    private var gameSeverData: List<GameServerBean>? = null
    /**
     * submitGuidePrice only sends a request once this has been filled by estimateRoleValue.
     */
    private var estimateAutoBean: EstimateEditBean? = null //角色数据

    /**
     * Assigned in initData, so anything that touches it before initView runs would throw.
     */
    lateinit var goodsBean: EditGoodsInfoBean

    /**
     * Created on the first toQQ call and reused for every later QR code.
     */
    private var qqDialog: QqLoginDialog? = null

    /**
     * The order matters. parseIntent must run before initData, which branches on gameType.
     * setListener runs last, so the setText calls in setBaseInfo fill the inputs before any text
     * watcher is attached.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        parseIntent()
        initData()
        initBaseInfoRecycle()
        setBaseInfo()
        setListener()
    }

    private fun parseIntent() {
        // Missing extras fall back to game type 1.
        gameType = intent.getIntExtra("gameType", 1)
    }

    private fun initData() {
        goodsBean = CacheManager.getEditGoodsInfo()
        // Only items being released get the automatic QR fetch and the default contact details.
        // isFirstQuery is still true at this point, so the QR result does not open the login
        // dialog.
        if (goodsBean.isRelease) {
            //默认显示角色信息
            if (gameType == 1 || gameType == 2) {
                getQQHttpUrl()
            }
            if (UserManager.isLogin()) {
                // The result lands in goodsExtraValue, which only fills in contact fields the bean
                // leaves empty.
                mViewModel.getGoodsExtra()
            }
        }

        // The server list is needed later by showServerPop when the user changes a locked role's
        // server.
        goodsBean.game_id?.let {
            //获取游戏角色支持的区服
            mViewModel.getGameServerList(it)
        }

        //手机端切换游戏登录类型,要把账号类型赋值
        goodsBean.regionName?.let {
            // "QQ" is checked first, so a name containing both markers maps to 1. A name with
            // neither leaves accountType at its current value, not 0.
            if (it.contains("QQ")) {
                accountType = 1
            } else if (it.contains("微信")) {
                accountType = 2
            }
        }
    }

    /**
     * One listener serves the five views wired in setListener and dispatches on the view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_next -> {
                    //下一步
                    val psw = mBinding.o.text.toString().trim()
                    val pswCfm = mBinding.q.text.toString().trim()
                    if (psw != pswCfm) {
                        ToastUtil.showShortInCenter(mContext, "两次密码输入不一致，请重新输入")
                        return
                    }
                    // For games 1 and 2 with complete info, the guide price is requested first,
                    // and inputBaseInfo runs later from the guidePriceValue observer. Incomplete
                    // info, or any other game, saves and closes straight away.
                    if (gameType == 1 || gameType == 2) {
                        val isCheck = checkBaseInfo()
                        if (isCheck) {
                            //信息完整时先获取指导价
                            submitGuidePrice()
                        } else {
                            inputBaseInfo()
                        }
                    } else {
                        inputBaseInfo()
                    }
                }
                R.id.tv_check_id -> {
                    //点亮营地
                    val campIdStr = mBinding.m.text.toString()
                    // Empty input shows a tip. With text but a null regionName nothing happens at
                    // all, not even loading.
                    if (campIdStr.isEmpty().not()) {
                        goodsBean.regionName?.let {
                            // The matching hideLoading is in the wzydRoleDataValue and
                            // wzydRoleFail observers.
                            showLoading()
                            mViewModel.getRoleDatByWzId(goodsBean.id.toString(), campIdStr, it)
                        }
                    } else {
                        ToastUtil.showTips("请输入营地id")
                    }
                }
                R.id.tv_login_check -> {
                    //登录/重新登录
                    isFirstQuery = false
                    checkLogin()
                }
                R.id.tv_look_mhy_example -> {
                    //点击跳转到图例
                    MHYExampleActivity.launch(mContext)
                }
                R.id.tv_camp_explain -> {
                    //点击营地id的问号
                    if (isKingHonerWX()) {
                        campIdConfigBean?.let {
                            openHonorHelp(it.content)
                        } ?: let {
                            // The campIdConfigValue observer caches the result and opens the help
                            // page.
                            mViewModel.getConfig("camp_id_course")
                        }
                    }
                }
            }
        }

    }

    /**
     * Starts true so the QR code fetched in initData only updates the goods id and does not pop
     * the dialog.
     */
    private var isFirstQuery = true
    private val mAdapter = StepOptionsAdapter()

    private fun initBaseInfoRecycle() {
        mBinding.L.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // Tapping the explain icon opens an image popup, but only when the row has an img.
            mAdapter.addChildClickViewIds(R.id.tv_explain)
            mAdapter.setOnItemChildClickListener { adapter, _, position ->
                //点击问号
                val item = adapter.data[position] as AddsGoodsInfoBean.StepOne
                item.img?.let {
                    ImagePopUp(mContext, it)
                }
            }
            mAdapter.setOnItemClickListener { adapter, _, position ->
                //select 下拉框
                val base = adapter.data[position] as AddsGoodsInfoBean.StepOne
                // Per the row comment, mode 2 rows are dropdowns. Mode 1 rows are inputs and do
                // nothing on a row tap.
                if (base.mode == 2) {
                    // The whole list is passed so that the dropdowns after this one can be
                    // chained.
                    showSelectPop(position, adapter.data as List<AddsGoodsInfoBean.StepOne>)
                }
            }

            it.adapter = mAdapter
        }

    }

    private fun openHonorHelp(content: String?) {
        content?.let {
            RouterManager.getInstance().openWebViewActivity(it, "营地ID查看教程")
        }
    }

    private fun isKingHonerWX(): Boolean {
        return gameType == 2 && accountType == 2
    }

    //选择下拉框
    private fun showSelectPop(position: Int, list: List<AddsGoodsInfoBean.StepOne>) {
        // This is the stop condition for the recursion below, including when the +1 step runs past
        // the end.
        if (position >= list.size) {
            return
        }

        val select = list[position]
        if (select.mode == 2) {
            AppUtil.hideKeyboard(mContext)
            showGameOptionsDialog(mContext, select, object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // The adapter refreshes on every dismissal, whether or not anything was
                    // picked.
                    mAdapter.notifyDataSetChanged()

                    select.itemValueList?.run {
                        // The chain continues only if this dropdown now has a selection. It then
                        // scans from this position for the first mode 2 row with nothing selected
                        // and opens it. Example: rows [A mode2, B mode1, C mode2 empty] after a
                        // pick in A: i=0 A has a selection, i=1 B is skipped, i=2 C is empty, so C
                        // opens and the return ends the scan.
                        if (filter { it.selected == 1 }
                                .isEmpty().not() && position < list.size) {//本次选中
                            for (i in position until list.size) {
                                if (list[i].mode == 2) {
                                    val isEmpty =
                                        list[i].itemValueList?.filter { it.selected == 1 }?.isEmpty()
                                    // A row with a null itemValueList gives null here and is
                                    // skipped, not opened.
                                    isEmpty?.let {
                                        if (isEmpty) {
                                            //处理层级关联
                                            showSelectPop(i, list)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        } else {
            //非下拉框类型,跳到下一项
            showSelectPop(position + 1, list)
        }
    }

    private fun setBaseInfo() {
        goodsBean.let { bean ->
            mBinding.let { binding ->
                if (gameType == 1 || gameType == 2) {
                    //登录QQ还是微信的显示
                    binding.g.visibility = View.GONE
                    binding.i.visibility = View.GONE
                    binding.u.visibility = View.GONE
                    binding.x.visibility = View.GONE
                    bean.roleList?.let {
                        it.forEach { roleBean ->
                            roleBean.isSelect = roleBean.roleId == bean.camp_card
                        }
                        initWZYDView(it)
                    } ?: let {
                        if (isKingHonerWX()) {
                            showHonorWeChatView(false)
                        } else {
                            showNoHonorWeChatView(false)
                        }
                    }
                } else {
                    // For the other game types the role area is dropped and d0 gets a fixed title.
                    if (gameType == 3) {
                        binding.N.visibility = View.VISIBLE
                    }
                    binding.C.visibility = View.GONE
                    binding.c0.visibility = View.INVISIBLE
                    binding.d0.text = "账号信息"
                }
                // Copies the stored values into the inputs. No watchers are attached yet, so these
                // calls do not write back into the bean.
                binding.l.setText(bean.game_account)
                binding.o.setText(bean.game_password)
                binding.q.setText(bean.game_password_confirm)
                binding.n.setText(bean.mobile)
                binding.p.setText(bean.qq)
                binding.r.setText(bean.weChat)

            }

            // The try catches failures in this block, for example when step.name is null, and the
            // exception is only printed.
            try {
                bean.gameItemMap?.stepOne?.let {
                    //取出营地ID项,单独显示
                    if (gameType == 1 || gameType == 2) {

                        // The first row whose name contains "营地ID" is moved out of the list. Its
                        // first value becomes yingdi_id and is shown in m and Z, and the row is
                        // kept in campIdBean so it can be put back on save.
                        it.firstOrNull { step ->
                            step.name!!.contains("营地ID")
                        }?.let { stepBean ->
                            campIdBean = stepBean
                            bean.yingdi_id = campIdBean?.itemValueList?.get(0)?.value
                            mBinding.m.setText(bean.yingdi_id)
                            mBinding.Z.setText(bean.yingdi_id)
                            it.remove(stepBean)
                        }
                    }
                    // The adapter receives the stepOne list itself, without the camp row.
                    mAdapter.setNewInstance(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun setListener() {
        mBinding.let {
            // The left title button saves and closes through inputBaseInfo, the same as the back
            // key.
            it.O.setTitleText("账号属性")
            it.O.setLeftOnclick {
                inputBaseInfo()
            }

            // Only these five inputs have watchers. p and r reach the bean only when inputBaseInfo
            // reads them.
            setTextWatcher(it.m)
            setTextWatcher(it.l)
            setTextWatcher(it.o)
            setTextWatcher(it.q)
            setTextWatcher(it.n)

            // These views all share clickListener, which tells them apart by id.
            it.h0.setOnClickListener(clickListener)
            it.Y.setOnClickListener(clickListener)
            it.g0.setOnClickListener(clickListener)
            it.i0.setOnClickListener(clickListener)
            //点亮营地
            it.a0.setOnClickListener(clickListener)
        }
    }

    /**
     * Each change is written into goodsBean right away, so the bean stays current even before
     * inputBaseInfo runs.
     */
    private fun setTextWatcher(et: EditText) {
        et.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                val changeStr = s.toString().trim()
                mBinding.let {
                    when (et) {
                        // a0 is visible only while m holds non-blank text, and the trimmed text
                        // becomes yingdi_id.
                        it.m -> {//点亮营地
                            if (changeStr.isNotEmpty()) {
                                mBinding.a0.visibility = View.VISIBLE
                            } else {
                                mBinding.a0.visibility = View.GONE
                            }
                            goodsBean.yingdi_id = changeStr
                        }

                        it.l -> goodsBean.game_account = changeStr

                        it.o -> goodsBean.game_password = changeStr

                        it.q -> goodsBean.game_password_confirm = changeStr

                        it.n -> goodsBean.mobile = changeStr

                        it.n -> goodsBean.qq = changeStr

                        it.n -> goodsBean.weChat = changeStr
                    }
                }
            }
        })
    }

    //检查必填信息是否完整
    private fun checkBaseInfo(): Boolean {
        // Returns false at the first missing item and true only when every check passes. Account
        // and password come from the views, while roles and camp id come from goodsBean.
        mBinding.let {
            val account = it.l.text.toString().trim()
            val psw = it.o.text.toString().trim()
            val pswCfn = it.q.text.toString().trim()
            if (account.isEmpty()) {
                return false
            }

            // Games 1 and 2 need a non-empty roleList, a non-blank camp_card and a non-blank
            // yingdi_id, but no password. Other games need both password inputs instead.
            if (gameType == 1 || gameType == 2) {
                //判断游戏角色
                goodsBean.roleList?.let { list ->
                    if (list.isEmpty()) {
                        return false
                    }
                } ?: let {
                    return false
                }
                goodsBean.camp_card?.let { id ->
                    if (id.isBlank()) {
                        return false
                    }
                } ?: let {
                    return false
                }
                goodsBean.yingdi_id?.let { id ->
                    if (id.isBlank()) {
                        return false
                    }
                } ?: let {
                    return false
                }
            } else {
                if (psw.isEmpty()) {
                    return false
                }
                if (pswCfn.isEmpty()) {
                    return false
                }
            }

        }

        mBinding.let {
            val phone = it.n.text.toString().trim()
            //手机号
            if (phone.isEmpty() && it.f.visibility == View.VISIBLE) {
                return false
            }
        }

        // Required mode 1 rows need a non-blank first value, and required mode 2 rows need at
        // least one selected value. Rows with a null itemValueList pass.
        mAdapter.data.forEach {
            if (it.is_required == 1) {
                it.itemValueList?.let { itemList ->
                    if (it.mode == 1) {
                        //输入框,为空
                        if (itemList.firstOrNull()?.value.isNullOrBlank()) {
                            return false
                        }
                    }
                    if (it.mode == 2) {
                        //下拉框
                        val flag = itemList.any { itemValue ->
                            itemValue.selected == 1
                        }
                        if (flag.not()) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    private fun submitQrSuccess(wzQrCodeBean: SubmitWZQrCodeBean) {
        // The returned userId is shown in Z before the role list is rebuilt from the same
        // response.
        mBinding.Z.text = wzQrCodeBean.userId
        filterRoleList(wzQrCodeBean)
    }

    private fun filterRoleList(data: SubmitWZQrCodeBean) {
        // camp_card is cleared so that initWZYDView records it again from whichever role ends up
        // selected. The userId also becomes the camp id, both in the bean and in the hidden camp
        // row.
        goodsBean.camp_card = null
        goodsBean.yingdi_id = data.userId
        campIdBean?.itemValueList?.get(0)?.value = data.userId

        data.roleData?.let { roleList ->

            val fitCanCheckList = ArrayList<RoleListBean>().apply {
                roleList.forEach { roleBean ->
                    if (roleBean.can_check == 1) {
                        add(roleBean)
                    }
                }
            }
            //存在可点击的,默认第一项选中
            if (fitCanCheckList.toList().isEmpty().not()) {
                // Example: roles [r1 can_check 0, r2 can_check 1, r3 can_check 1] gives r2
                // selected. Drawing the list then sets camp_card to r2's roleId and requests its
                // estimate.
                fitCanCheckList[0].isSelect = true
            }
            goodsBean.roleList = roleList
            initWZYDView(roleList)
        } ?: let {
            // A response without roleData is handled the same way as a failed lookup.
            showFailRoleList()
        }
    }

    private fun submitQrFail() {
        // Shows the not-logged-in status in red, then clears the roles.
        mBinding.b0.visibility = View.VISIBLE
        mBinding.b0.text = "账号未登录"
        mBinding.b0.setTextColor(resources.getColor(R.color.red_f44444))
        showFailRoleList()
    }

    /**
     * Clears the chosen role and the role list, and hides s and e0. checkBaseInfo fails for games
     * 1 and 2 until roles are loaded again.
     */
    private fun showFailRoleList() {
        goodsBean.camp_card = null
        goodsBean.roleList = null
        mBinding.s.visibility = View.GONE
        mBinding.e0.visibility = View.GONE
    }

    /**
     * Redraws every role chip after clearing A. Each selected role writes camp_card and starts an
     * estimate request, so with more than one selected the last one drawn wins camp_card. An empty
     * list only hides s and returns.
     */
    fun initWZYDView(list: List<RoleListBean>) {
        if (list.size == 0) {
            //角色列表为空,则不显示
            mBinding.s.visibility = View.GONE
            return
        }
        mBinding.A.removeAllViews()
        if (isKingHonerWX()) {
            showHonorWeChatView(true)
        } else {
            showNoHonorWeChatView(true)
        }

        list.forEach { bean ->
            val roleView =
                LayoutInflater.from(mContext).inflate(R.layout.camp_id_item_layout, mBinding.A, false) as ConstraintLayout
            with(roleView) {
                // Each chip is 50dp high with an 8dp right margin.
                setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(mContext, 50f))
                    .also {
                        it.setMargins(0, 0, ScreenUtil.dp2px(mContext, 8f), 0)
                    })
                val roleName = findViewById<TextView>(R.id.tv_camp_name)
                val serverName = findViewById<TextView>(R.id.tv_camp_server)
                roleName.text = bean.roleName
                serverName.text = bean.serverName
                if (bean.isSelect) {
                    isSelected = true//设置选中背景
                    goodsBean.camp_card = bean.roleId //记录游戏角色
                    roleName.setTextColor(resources.getColor(R.color.main_color))
                    serverName.setTextColor(resources.getColor(R.color.main_color))
                    // A selected role must have a non-null roleId. Because every redraw calls
                    // this, reselecting or redrawing the list sends another estimate request with
                    // loading shown.
                    getRoleItem(bean.roleId!!)
                } else {
                    isSelected = false
                    roleName.setTextColor(resources.getColor(R.color.color_444))
                    serverName.setTextColor(resources.getColor(R.color.black_777))
                }

                setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        // Checkable roles become the only selected role and the list is redrawn.
                        // Other roles open a dialog whose confirm opens the server picker, but
                        // only once the server list has loaded and the role has an id.
                        if (bean.can_check == 1) {
                            goodsBean.camp_card = bean.roleId
                            list.forEach {
                                it.isSelect = it.roleId == bean.roleId
                            }
                            initWZYDView(list) //更新角色列表
                        } else {
                            CommonIosDialog.Builder(mContext)
                                .setTitle(getString(R.string.warm_tips))
                                .setContent(getString(R.string.tips_step_options))
                                .setMode(CommonIosDialog.Mode.DOUBLE_MODE)
                                .setButtonTextSize(16f)
                                .setCancel("取消", null)
                                .setConfirm("修改已选区服", object : OnMultiClickListener() {
                                    override fun onMultiClick(v: View?) {
                                        gameSeverData?.let { data ->
                                            bean.roleId?.let { roleId ->
                                                showServerPop(roleId, data)
                                            }
                                        }
                                    }
                                }).create().show()
                        }
                    }
                })

                mBinding.A.addView(roleView)
            }

        }

    }

    /**
     * This layout is for game type 2 with accountType 2: it shows m and a0 in place of Z, removes
     * c's top margin, and hides the b0 status. isAutoCheck decides whether s and e0 are shown.
     */
    private fun showHonorWeChatView(isAutoCheck: Boolean) {
        mBinding.let { binding ->
            binding.d.visibility = View.GONE
            binding.U.visibility = View.VISIBLE
            binding.Z.visibility = View.GONE
            binding.m.visibility = View.VISIBLE
            binding.a0.visibility = View.VISIBLE
            binding.c.visibility = View.VISIBLE
            binding.b0.visibility = View.GONE
            binding.M.visibility = View.VISIBLE

            val lp = binding.c.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = 0
            binding.c.layoutParams = lp

            if (isAutoCheck) {
                //显示查看游戏角色查看区服角色
                mBinding.s.visibility = View.VISIBLE
                mBinding.e0.visibility = View.VISIBLE
            } else {
                //隐藏
                mBinding.s.visibility = View.GONE
                mBinding.e0.visibility = View.GONE
            }
        }
    }

    /**
     * With isAutoCheck true this shows the green success status, gives c a 12dp top margin, swaps
     * Z in for m, and relabels g0. With false it hides c and b0 and restores the g0 label, leaving
     * s and e0 as they were.
     */
    private fun showNoHonorWeChatView(isAutoCheck: Boolean) {
        mBinding.let { binding ->
            binding.d.visibility = View.VISIBLE
            if (isAutoCheck) {
                binding.b0.visibility = View.VISIBLE
                binding.b0.text = "验证成功"
                binding.b0.setTextColor(resources.getColor(R.color.color_status_green))

                binding.c.visibility = View.VISIBLE
                binding.c.let { layout ->
                    val topMargin = ScreenUtil.dp2px(mContext, 12f)
                    val lp = layout.layoutParams as LinearLayout.LayoutParams
                    lp.topMargin = topMargin
                    layout.layoutParams = lp
                }

                binding.U.visibility = View.GONE
                binding.Z.visibility = View.VISIBLE
                binding.m.visibility = View.GONE
                binding.a0.visibility = View.GONE
                binding.M.visibility = View.GONE

                binding.s.visibility = View.VISIBLE
                binding.e0.visibility = View.VISIBLE
                binding.g0.text = "重新登录"
            } else {
                binding.c.visibility = View.GONE
                binding.b0.visibility = View.GONE
                binding.g0.text = "登录验号"
            }
        }
    }

    //获取登录二维码
    private fun getQQHttpUrl() {
        // Needs game_id. Game 1 and game 2 call different endpoints, other games send nothing, and
        // the result arrives in the qrCodeValue observer.
        goodsBean.game_id?.let { id ->
            if (gameType == 1) {
                mViewModel.getHpQrCode(id, accountType, goodsBean.id.toString(), typeCheck)
            } else if (gameType == 2) {
                mViewModel.getWzQrCode(id, accountType, goodsBean.id.toString(), typeCheck)
            }
        }
    }

    //提交游戏属性
    private fun inputBaseInfo() {
        // Reads all six inputs again, trimmed, so the saved bean matches what is on screen,
        // including p and r, which have no watchers.
        mBinding.let {
            val account = it.l.text.toString().trim()
            val psw = it.o.text.toString().trim()
            val pswCfn = it.q.text.toString().trim()
            val phone = it.n.text.toString().trim()
            val qq = it.p.text.toString().trim()
            val weChat = it.r.text.toString().trim()

            //基本信息
            goodsBean.game_account = account
            goodsBean.game_password = psw
            goodsBean.game_password_confirm = pswCfn
            goodsBean.mobile = phone
            goodsBean.qq = qq
            goodsBean.weChat = weChat

            //赋值营地id
            campIdBean?.let { campIdBean ->
                goodsBean.gameItemMap?.stepOne?.add(campIdBean)
            }

            // The completeness flag is saved with the bean whether or not it is true; saving never
            // blocks on missing fields.
            val isFinishEdit = checkBaseInfo()
            goodsBean.isFinishEdit = isFinishEdit
            CacheManager.saveEditGoodsInfo(goodsBean)
        }
        // The event is posted after the cache write, so receivers that read the cache see the
        // saved bean.
        EventBus.getDefault().post(EventBean("game_base_info"))
        finish()
    }

    private fun checkLogin() {
        // accountType 1 refetches the QR code, and isFirstQuery is already false here, so the
        // dialog opens. accountType 2 starts the account check only when game_id and regionName
        // are both set. Any other value does nothing.
        if (accountType == 1) {
            //qq重新刷新二维码
            getQQHttpUrl()
        } else if (accountType == 2) {
            goodsBean.game_id?.let { gameId ->
                goodsBean.regionName?.let { regionName ->
                    CheckAccountActivity.launch(mContext, gameId, gameType, accountType, regionName, goodsBean.id, false, typeCheck)
                }
            }
        }
    }

    //选择区服后,更新登录类型和角色列表
    fun showServerPop(roleId: String, list: List<GameServerBean>) {
        // The picked region is always stored. With no child server, game_server_id becomes 0 and
        // the previous serverName is kept.
        mBinding.let { binding ->
            showServerSelectPop(mContext, list, object : ServerSelectPop.ServerSelectedListener {
                override fun selectServer(regionBean: ServerSelectBean, childBean: ServerSelectBean?) {
                    goodsBean.regionName = regionBean.name
                    goodsBean.game_region_id = regionBean.id

                    val serverName = childBean?.name
                    if (childBean == null || serverName == null) {
                        goodsBean.game_server_id = 0
                    } else {
                        goodsBean.serverName = serverName
                        goodsBean.game_server_id = childBean.id
                    }

                    goodsBean.regionName?.let { region ->
                        //根据区服名判断登录类型
                        val newAccountType = if (region.contains("QQ")) {
                            1
                        } else if (region.contains("微信")) {
                            2
                        } else {
                            0
                        }

                        // With an unchanged login type the roles are kept. A role stays checkable
                        // only if its serverName contains the new regionName, every selection is
                        // cleared, and the role passed in is reselected if it is still checkable,
                        // otherwise the first checkable role. Example: roleId "7", roles id5 and
                        // id7 both matching gives id7; if id7 no longer matches, id5 is selected.
                        if (accountType == newAccountType) {
                            //默认选中原有的
                            goodsBean.roleList?.let { declares ->
                                declares.forEach { dec ->
                                    dec.serverName?.let { roleServerName ->
                                        dec.can_check = if (roleServerName.contains(goodsBean.regionName!!)) 1 else 0
                                    }
                                    // A role with a null serverName keeps its previous can_check,
                                    // but it always loses its selection.
                                    dec.isSelect = false
                                }
                                //找出可点击的
                                declares.filter { role -> role.can_check == 1 }.also { filterList ->
                                    if (filterList.isNotEmpty()) {
                                        if (roleId.isNotEmpty()) {
                                            val filterIds = filterList.filter { role ->
                                                role.roleId == roleId
                                            }
                                            if (filterIds.isEmpty()) {
                                                //为空时,默认第一个
                                                filterList[0].isSelect = true
                                            } else {
                                                filterIds[0].isSelect = true
                                            }

                                        } else {
                                            //默认选中第一个
                                            filterList[0].isSelect = true
                                        }
                                    }
                                }

                                //更新角色信息
                                goodsBean.camp_card = null
                                //根据角色绑定的区服，重新选择
                                initWZYDView(declares)
                            }
                        } else {
                            // A changed login type drops the roles, the chosen role and the hidden
                            // camp value. Game 2 with the type-2 login also empties m.
                            goodsBean.camp_card = null
                            goodsBean.roleList = null
                            campIdBean?.itemValueList?.get(0)?.value = null

                            if (gameType == 2 && newAccountType == 2) {
                                showHonorWeChatView(false)
                                binding.m.setText(null)
                            } else {
                                showNoHonorWeChatView(false)
                            }
                        }

                        // This is assigned only after the comparison above and only inside the
                        // non-null regionName branch.
                        accountType = newAccountType
                    }
                }
            })
        }
    }

    override fun createObserve() {
        super.createObserve()
        // The config is cached so later taps on the question mark skip this request.
        mViewModel.campIdConfigValue.observe(mContext) {
            //点亮营地教程
            campIdConfigBean = it
            openHonorHelp(it.content)
        }

        //获取游戏登录的二维码
        mViewModel.qrCodeValue.observe(mContext) { wzQrCodeBean ->
            //更新id
            goodsBean.id = wzQrCodeBean.goods_id
            // The first fetch, from initData, only updates the id. Later fetches open the QQ
            // dialog when accountType is 1.
            if (!isFirstQuery) {
                //非首次请求时,打开QQ登录弹窗
                if (accountType == 1) {
                    wzQrCodeBean.qr_code_url?.let { qrCodeUrl ->
                        toQQ(qrCodeUrl)
                    }
                }
            }
        }
        mViewModel.submitSuccess.observe(mContext) {
            //提交二维码成功,角色信息
            submitQrSuccess(it)
        }
        mViewModel.submitFail.observe(mContext) {
            ToastUtil.showShortInCenter(mContext, it)
            submitQrFail()
        }
        //获取预估数据
        mViewModel.estimateRoleValue.observe(mContext) {
            hideLoading()
            // submitGuidePrice needs this value before it can send a request.
            estimateAutoBean = it
        }
        mViewModel.wzydRoleDataValue.observe(mContext) { roleData ->
            hideLoading()
            filterRoleList(roleData)
        }
        mViewModel.wzydRoleFail.observe(mContext) {
            hideLoading()
            showFailRoleList()
        }
        //获取指导价后,回传并保存
        mViewModel.guidePriceValue.observe(mContext) { price ->
            EventBus.getDefault().post(EventBean("game_base_guide_price", price))
            inputBaseInfo()
        }
        //获取游戏区服列表
        mViewModel.gameServerList.observe(mContext) { list ->
            gameSeverData = list
        }

        //获取默认的联系方式
        mViewModel.goodsExtraValue.observe(mContext) { bean ->
            hideLoading()
            // A null response only ends the loading. Non-empty values already in the bean take
            // priority over the defaults returned here.
            bean ?: return@observe

            mBinding.let {
                if (goodsBean.qq.isNullOrEmpty()) {
                    it.p.setText(bean.qq)
                } else {
                    it.p.setText(goodsBean.qq)
                }

                if (goodsBean.mobile.isNullOrEmpty()) {
                    it.n.setText(bean.mobile)
                } else {
                    it.n.setText(goodsBean.mobile)
                }

                if (goodsBean.weChat.isNullOrEmpty()) {
                    it.r.setText(bean.weChat)
                } else {
                    it.r.setText(goodsBean.weChat)
                }

            }

        }

        //联系方式显示配置解析
        mViewModel.guaranteeValue.observe(mContext) { config ->
            mBinding.let {
                val content = config.content
                content?.let { json ->
                    try {
                        val guaranteeConfig = Gson().fromJson(json, GuaranteeConfigBean::class.java)
                        if (guaranteeConfig.mobile == 0 && guaranteeConfig.qq == 0 && guaranteeConfig.weChat == 0) {
                            it.j.visibility = View.GONE
                        } else {
                            it.j.visibility = View.VISIBLE
                            if (guaranteeConfig.mobile == 1) {
                                it.f.visibility = View.VISIBLE
                            } else {
                                it.f.visibility = View.GONE
                            }
                            if (guaranteeConfig.qq == 1) {
                                it.h.visibility = View.VISIBLE
                            } else {
                                it.h.visibility = View.GONE
                            }
                            if (guaranteeConfig.weChat == 1) {
                                it.k.visibility = View.VISIBLE
                            } else {
                                it.k.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so back always saves the bean, posts the event and finishes through
        // inputBaseInfo.
        inputBaseInfo()
    }


    // 获取角色的估号属性
    private fun getRoleItem(roleId: String) {
        // The matching hideLoading is in the estimateRoleValue observer. The request needs game_id
        // and chooses its endpoint by gameType.
        showLoading()
        goodsBean.game_id?.let {
            if (gameType == 1) {
                mViewModel.getHpjyGuhaoItem(it, roleId, goodsBean.id.toString(), "2")
            } else if (gameType == 2) {
                mViewModel.getWzryGuhaoItem(it, roleId, goodsBean.id.toString(), "2")
            }
        }
    }

    private fun toQQ(url: String) {
        // The dialog is built once. Its success callback reads accountType, regionName and the
        // goods id at the time it fires, so it uses current values even though the dialog is
        // reused. Results come back through submitSuccess or submitFail.
        if (qqDialog == null) {
            qqDialog = QqLoginDialog(this, { isSuccess, message, loginMap, extraMap, data ->
                if (isSuccess) {
                    val access_token = loginMap?.get("access_token")
                    val pay_token = loginMap?.get("pay_token")
                    val openid = loginMap?.get("openid")
                    val param = WzQrcodeParam()
                    param.access_token = access_token
                    param.pay_token = pay_token
                    param.openid = openid
                    param.account_type = accountType
                    param.server_area = goodsBean.regionName
                    param.goods_id = goodsBean.id.toString()
                    param.type = typeCheck
                    if (gameType == 1) {
                        mViewModel.submitHpQrcode(param)
                    } else if (gameType == 2) {
                        mViewModel.submitWzQrcode(param) //刷新角色信息
                    }
                }
            }, {
                //重新刷新二维码
                getQQHttpUrl()
            })
        }
        // The dialog is shown if needed before the new url is loaded. Any exception is only
        // printed.
        try {
            qqDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
            qqDialog?.loadUrl(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun submitGuidePrice() {
        val strBuilder = Gson()
        // The serialized stepOne does not include the camp row, which setBaseInfo removed. A
        // request is sent only when stepOne, the estimate and game_id are all present; otherwise
        // no price arrives and the screen stays open.
        val base = goodsBean.gameItemMap?.stepOne?.let { strBuilder.toJson(it) }
        val module = estimateAutoBean?.let { strBuilder.toJson(it.moduleList) }

        if (estimateAutoBean == null) {
            ToastUtil.showTips("请重新获取区服角色")
        }

        if (base != null && module != null) {
            goodsBean.game_id?.let { id ->
                mViewModel.getGuidePrice(base, module, id, "1", goodsBean.id.toString())
            }
        }
    }

    /**
     * Other screens report QR results here, and they are handled the same way as the submitSuccess
     * and submitFail observers. The success event's data must be a SubmitWZQrCodeBean. "base_info"
     * is received but ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: EventBean) {
        when (event.type) {
            "submit_qr_code_fail" -> {
                submitQrFail()
            }
            "submit_qr_code" -> {
                submitQrSuccess(event.data as SubmitWZQrCodeBean)
            }
            "base_info" -> {
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the registration made in initView so events stop arriving once the activity
        // is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Puts the gameType extra that parseIntent reads back, defaulting to 1.
         */
        fun launch(context: Context, gameType: Int) {
            context.startActivity(Intent(context, GameInfoActivity::class.java).also {
                it.putExtra("gameType", gameType)
            })
        }
    }
}
