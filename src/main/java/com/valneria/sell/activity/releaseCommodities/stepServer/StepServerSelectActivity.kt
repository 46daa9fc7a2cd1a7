/*
 * Runs the first step of publishing or editing a listing. The user picks a region and, when that
 * region has servers, a server, and fills in the required base fields taken from the loaded goods
 * info. Intent extras decide which view-model request supplies the data: fresh game info for a new
 * item, a report's estimate, or an existing item. Each load and each pause writes the working
 * EditGoodsInfoBean to CacheManager, and onResume reads it back, so choices survive leaving the
 * screen; onDestroy and a game switch reset that cache to an empty bean. canClick decides from
 * isSelectServer and the required fields whether mBinding.j is enabled; clicking mBinding.j saves
 * and then launches StepOptionsActivity.
 */
package com.valneria.sell.activity.releaseCommodities.stepServer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.RoleListBean
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.MyItemDecoration
import com.valneria.base.widgets.gameSelect.GameSelectListener
import com.valneria.base.widgets.gameSelect.GameSelectPopWindow
import com.valneria.base.widgets.gameSelect.LoadDataListener
import com.valneria.sell.R
import com.valneria.sell.activity.releaseCommodities.stepOptions.StepOptionsActivity
import com.valneria.sell.adapter.RegionSelectAdapter
import com.valneria.sell.adapter.ServerSelectAdapter
import com.valneria.sell.adapter.StepOptionsAdapter
import com.valneria.sell.databinding.ActivityStepServerSelectBinding
import com.valneria.sell.dialog.GameOptionsBottomPop
import com.valneria.sell.popup.ImagePopUp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under this ARouter path so other modules can open it by path; launch in the companion
 * object builds the same extras as a direct Intent.
 */
@Route(path = "/ModuleSell/StepServerSelectActivity")
class StepServerSelectActivity : BaseVMBActivity<StepServerSelectViewModel, ActivityStepServerSelectBinding>(R.layout.activity_step_server_select) {
    /**
     * Holds "0" until an intent extra or the game picker sets it; saveData, setBaseInfo and
     * onResume compare it with two literal ids to turn on the 营地ID handling.
     */
    var gameId = "0"
    var gameName: String? = null
    private var goodsId: String? = null
    private var reportId: String? = null

    /**
     * Ids of the chosen region and server; 0 means nothing is chosen, and initEditData and
     * onResume use that to set isSelectServer.
     */
    private var selectRegion = 0
    private var selectServer = 0
    private var regionName: String? = null
    private var serverName: String? = null

    /**
     * Region id and name as last loaded or restored; saveData compares them with the current
     * choice to decide whether the camp card and role list must be reset.
     */
    private var mStartServerId = 0
    private var mStartServerName :String? = null

    /**
     * Becomes true when a region without servers is tapped, when any server is tapped, or when a
     * non-zero region is restored.
     */
    var isSelectServer = false

    /**
     * Chooses the title text and whether the game picker pages through getGameRetrieveList or
     * getGameListData.
     */
    private var isRecycle = false

    /**
     * Last region list received. initEditData and onResume search it by selectRegion to recover
     * names and servers, so they find nothing until it has arrived.
     */
    private var gameSeverData :List<GameServerBean>? = null

    /**
     * Working copy of the goods being edited; each load and each onResume replace it, and saveData
     * mutates it before caching it again.
     */
    private var goodsBean : EditGoodsInfoBean? = null


    private var mRegionAdapter : RegionSelectAdapter ?= null
    private var mServerAdapter : ServerSelectAdapter ?= null
    /**
     * Shows only the required base fields, because its lists always come through
     * sortNeedSelectData.
     */
    private var mAdapter = StepOptionsAdapter()
    /**
     * Built on the first tap and reused on later taps.
     */
    private var gamePop: GameSelectPopWindow? = null

    override fun createObserve() {
        super.createObserve()
        with(mViewModel) {
            // The region list arrives on its own schedule, possibly after the goods info, so the
            // saved region is matched again here to restore names, the server list and the checks.
            gameServerList.observe(this@StepServerSelectActivity) {
                hideLoading()
                gameSeverData = it
                mRegionAdapter?.setNewInstance(it)
                // A new region list invalidates any server list shown for the old region, so the
                // server list is emptied until a region is picked or the saved region is found.
                mServerAdapter?.setNewInstance(null)

                //发布的游戏和回收游戏对应的名称
                it.forEach { itBean ->
                    if (itBean.id ==  selectRegion){
                        regionName = itBean.name
                        // Refreshes the baseline that saveData uses to detect a change of region.
                        mStartServerName = itBean.name
                        if (!itBean.server.isNullOrEmpty()) {
                            mBinding.a.visibility = View.VISIBLE
                            mServerAdapter?.setNewInstance(itBean.server)
                            mServerAdapter?.setCheckedId(selectServer)
                        }
                        itBean.server?.forEach { itServer ->
                            if (itServer.id == selectServer){
                                serverName = itServer.name
                                // Leaving the observer early skips the reset at the end, so the
                                // restored checks stay in place.
                                return@observe
                            }
                        }
                        // Also returns when the region matched but no server did, which still
                        // keeps the region check.
                        return@observe
                    }
                }
                // Reached only when no region matches selectRegion, for example 0 on a new item;
                // all checks are cleared and mBinding.a is hidden.
                mRegionAdapter?.setCheckedId(0)
                mServerAdapter?.setCheckedId(0)
                mBinding.a.visibility = View.GONE

            }
            goodsInfoValue.observe(this@StepServerSelectActivity) {
                hideLoading()
                // New-item data: the raw item map is wrapped in a fresh bean, and setBaseInfo may
                // then remove the 营地ID entry from this same step-one list.
                goodsBean = EditGoodsInfoBean(gameItemMap = it)
                //先保存再操作
                CacheManager.saveEditGoodsInfo(goodsBean!!)
                setBaseInfo()
            }
            editGoodsInfoValue.observe(this@StepServerSelectActivity) {
                // Existing items and report estimates both restore through initEditData.
                initEditData(it)
            }

            editEstimateGoodsInfoValue.observe(this@StepServerSelectActivity) {
                initEditData(it)
            }

            gameListData.observe(this@StepServerSelectActivity) {
                // Both game lists feed the same picker; requestData chooses which list is fetched,
                // based on isRecycle.
                gamePop?.setData(it)
            }

            gameRetrieveListData.observe(this@StepServerSelectActivity) {
                gamePop?.setData(it)
            }

        }
    }

    /**
     * Makes a loaded bean the working data, caches it and restores the region and server choice
     * from it. If gameSeverData has not arrived yet, the names stay unset here and the
     * gameServerList observer restores them later by matching the same selectRegion.
     */
    private fun initEditData(bean: EditGoodsInfoBean) {
        //方便页面做修改后保存的缓存数据(需要沿用之前的数据)
        goodsBean = bean

        CacheManager.saveEditGoodsInfo(bean)
        setBaseInfo()


        selectRegion = bean.game_region_id
        // The region as loaded becomes the baseline for change detection in saveData.
        mStartServerId = bean.game_region_id
        selectServer = bean.game_server_id
        // Region id 0 means nothing is saved yet, so the choice counts as incomplete.
        if (selectRegion == 0){
            isSelectServer = false
            canClick()
        }else{
            isSelectServer = true
            canClick()
            gameSeverData?.forEach { itBean ->
                if (itBean.id ==  selectRegion){
                    regionName = itBean.name
                    mStartServerName = itBean.name
                    if (!itBean.server.isNullOrEmpty()) {
                        mBinding.a.visibility = View.VISIBLE
                        //默认选中
                        mServerAdapter?.setNewInstance(itBean.server)
                        itBean.server!!.forEach { itServer ->
                            if (itServer.id == selectServer) {
                                serverName = itServer.name
                            }
                        }
                    }
                }
            }
        }
        //默认选中
        mRegionAdapter?.setCheckedId(selectRegion)
        mServerAdapter?.setCheckedId(selectServer)
    }

    /**
     * 设置基础信息(营地ID单独取出，只显示必填项)
     */
    private fun setBaseInfo() {
        // Any exception is printed and swallowed, and the adapter keeps its previous list.
        try {
            goodsBean?.gameItemMap?.stepOne?.let {
                // For these two game ids, the first entry whose name contains 营地ID is taken out of
                // the list into campIdBean. It is then neither shown nor checked as required, and
                // saveData puts it back before caching.
                if (gameId == "33"||gameId == "36"){
                    val iterator = it.iterator()

                    while (iterator.hasNext()) {
                        val baseBean = iterator.next()
                        if(baseBean.name!!.contains("营地ID")) {
                            campIdBean = baseBean
                            iterator.remove()
                            break
                        }
                    }
                }
                // For example, a five-entry list with two entries where is_required == 1 shows
                // just those two.
                val list = sortNeedSelectData(it)
                mAdapter.setNewInstance(list)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registering here matches the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        //清空之前的缓存
        CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())

        // Clearing the cache first matters because onResume runs after this method and would
        // otherwise restore the previous session's item.
        val intent = intent

        // The region list is requested only when a gameId extra exists; without one, gameId stays
        // "0".
        intent.getStringExtra("gameId")?.let {
            gameId = it
            showLoading()
            mViewModel.getGameServerList(it)
        }
        intent.getStringExtra("goodsId")?.let {
            goodsId = it
        }
        intent.getStringExtra("reportId")?.let {
            reportId = it
        }
        isRecycle = intent.getBooleanExtra("isRecycle", false)
        //goodsId为空代表新增商品
        if (goodsId.isNullOrBlank()){
            if (reportId.isNullOrBlank()){
                mViewModel.getAddsGoodsInfo(gameId)
            }else{
                mViewModel.getEditEstimateGoodsInfo(reportId!!)
            }

        }else{
            mViewModel.getEditGoodsInfo(goodsId!!)
        }

        intent.getStringExtra("gameName")?.let {
            gameName = it
            mBinding.h.text = it
        }

        //默认下一步不可点击
        isSelectServer = false
        canClick()

        if (isRecycle){
            mBinding.g.setTitleText("发布回收")
        }else{
            mBinding.g.setTitleText("发布账号")
        }

        //新增商品时可切换游戏
        if (goodsId.isNullOrBlank()){
            // Only reachable for new items, so an existing item cannot change game.
            mBinding.h.setOnClickListener(object : OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    if (gamePop == null){
                        gamePop = GameSelectPopWindow(this@StepServerSelectActivity,object : LoadDataListener{
                            override fun loadData(page: Int, type: Int) {
                                requestData(page, type)
                            }
                        },object :GameSelectListener{
                            override fun selectGame(bean: GameListBean) {
                                // Picking the current game again changes nothing.
                                if (bean.id == gameId)return
                                isSelectServer = false
                                bean.id?.let {
                                    gameId = it
                                }
                                bean.name?.let {
                                    gameName = it
                                    mBinding.h.text = it
                                }
                                // The old game's 营地ID entry must not carry over into the new
                                // game's data.
                                campIdBean = null
                                //数据清空 保存缓存
                                CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
                                showLoading()
                                // The region list and base info are both fetched again; their
                                // observers rebuild the adapters and the checks.
                                mViewModel.getGameServerList(gameId)
                                mViewModel.getAddsGoodsInfo(gameId)
                                // Disabled directly rather than through canClick, because the
                                // required fields of the old game are still in the adapter.
                                with(mBinding.j){
                                    isEnabled = false
                                    alpha = 0.5f
                                }
                            }
                        })
                    }
                    gamePop?.show()
                }

            })
        }

        //区和服Adapter
        initRecycle()

        //基础信息adapter
        initBaseInfoRecycle()


        mBinding.j.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                try {
                    // The save runs first so the cache holds the current choice. The result is
                    // true only when a goodsId exists, and it is passed on to StepOptionsActivity.
                    val result = saveData()
                    // A missing reportId or one that does not parse as Int becomes 0; for example
                    // "12" gives 12 and "abc" gives 0.
                    val id = if (reportId.isNullOrBlank()) 0 else try {
                        reportId!!.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                    StepOptionsActivity.launch(this@StepServerSelectActivity, gameName, regionName,serverName,gameId,result,isRecycle,id)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })


    }


    /**
     * 区服Adapter
     */
    private fun initRecycle() {
        //选择区
        mRegionAdapter = RegionSelectAdapter().apply {
            // Tapping a region always clears the server choice. A region without servers completes
            // the choice at once and hides mBinding.a. Otherwise its servers are shown with none
            // checked, since selectServer is 0, and the step stays incomplete until a server is
            // tapped.
            setOnItemClickListener { adapter, _, position ->
                val it = adapter.data[position] as GameServerBean

                selectRegion = it.id
                regionName = it.name
                selectServer = 0
                serverName = null

                if (it.server.isNullOrEmpty()){
                    isSelectServer = true
                    canClick()

                    mBinding.a.visibility = View.GONE
                }else{
                    isSelectServer = false
                    canClick()

                    mBinding.a.visibility = View.VISIBLE

                    mServerAdapter?.setNewInstance(it.server)
                    mServerAdapter?.setCheckedId(selectServer)
                }
                setCheckedId(selectRegion)
            }
        }

        //选择服
        mServerAdapter = ServerSelectAdapter().apply {
            // isSelectServer and canClick are handled before the duplicate check, so tapping the
            // checked server again still re-evaluates mBinding.j.
            setOnItemClickListener { adapter, view, position ->
                isSelectServer = true
                canClick()
                val it = adapter.data[position] as GameServerBean.Server
                if (selectServer == it.id)return@setOnItemClickListener

                selectServer = it.id
                serverName = it.name

                setCheckedId(selectServer)
            }
        }

        // Both grids use three columns, and a decoration is added only when none exists, so
        // running initRecycle again does not stack spacing.
        with(mBinding.e){
            layoutManager = GridLayoutManager(this@StepServerSelectActivity,
                3)
            adapter = mRegionAdapter
            if (itemDecorationCount<=0){
                addItemDecoration(MyItemDecoration(ScreenUtil.dp2px(context,12F),3))
            }else{
                getItemDecorationAt(0)
            }
        }

        with(mBinding.f){
            layoutManager = GridLayoutManager(this@StepServerSelectActivity,
                3)
            adapter = mServerAdapter
            if (itemDecorationCount<=0){
                addItemDecoration(MyItemDecoration(ScreenUtil.dp2px(context,12F),3))
            }else{
                getItemDecorationAt(0)
            }
        }
    }

    /**
     * 基础信息adapter(点击explain)
     */
    private fun initBaseInfoRecycle() {
        with(mBinding.d) {
            layoutManager = LinearLayoutManager(this.context)

            mAdapter.addChildClickViewIds(R.id.tv_explain)
            // A tap on tv_explain builds an ImagePopUp with the entry's images, and only when it
            // has any.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val it = adapter.data[position] as AddsGoodsInfoBean.StepOne
                it.img?.let {imgList->
                    ImagePopUp(this@StepServerSelectActivity, imgList)
                }
            }

            // Only mode 2 rows open a picker on a row tap, starting the chain in showSelectPop at
            // that row.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val it = adapter.data[position] as AddsGoodsInfoBean.StepOne
                //选择型下拉popupview
                if (it.mode == 2){
                    showSelectPop(position,adapter.data as List<AddsGoodsInfoBean.StepOne>)
                }
            }

            adapter = mAdapter
        }
    }

    /**
     * 下一步是否可点击
     */
    private fun canClick() {
        // Both the region/server choice and every required field must be satisfied.
        if (isSelectServer&&checkBaseInfo()){
            mBinding.j.apply {
                isEnabled = true
                alpha = 1f
            }
        }else{
            mBinding.j.apply {
                isEnabled = false
                alpha = 0.5f
            }
        }
    }


    /**
     * 检测必填基础信息
     */
    private fun checkBaseInfo(): Boolean {
        // A required row whose itemValueList is null is skipped, because return@forEach moves to
        // the next row, so such a row never blocks. Mode 1 needs a non-blank first value, and mode
        // 2 needs at least one value with selected == 1. For example, a required mode 2 row with
        // selected flags [0, 0] returns false.
        mAdapter.data.forEach {
            //必填
            if (it.is_required==1){
                if (it.itemValueList == null)return@forEach
                //输入型
                if (it.mode==1){
                    val value = it.itemValueList?.firstOrNull()?.value


                    if (value.isNullOrBlank()) {
                        return false
                    }
                }
                //选择型
                if (it.mode == 2){
                    var isOk = false
                    it.itemValueList?.forEach { v ->
                        if (v.selected == 1) isOk = true
                    }
                    if (!isOk){
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Re-evaluates mBinding.j when an EventBean of type "base_info" is posted and ignores other
     * types; it runs on the main thread because it touches views.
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
     * Writes the current region, server and game ids into goodsBean and caches the result. It
     * returns true only when goodsId is set; any exception is printed, and the result is whatever
     * value was reached before it.
     */
    private fun saveData():Boolean {
        var result = false
        try {
            goodsBean?.let {
                it.game_region_id = this.selectRegion
                it.game_server_id = this.selectServer
                goodsId?.let { id ->
                    it.id = id.toInt()
                    result = true
                }
                it.game_id = this.gameId
                if (gameId == "33"||gameId == "36"){
                    // The camp card and role handling below runs only when the region differs from
                    // the loaded baseline.
                    if (mStartServerId !=  selectRegion){
                        // Region names are typed by substring: the first literal gives 1, the
                        // second gives 2, and anything else, including null, gives 0. If the old
                        // and new names contain the same literal, the types are equal.
                        val newServerType = when {
                            regionName == null -> {
                                0
                            }
                            regionName!!.contains("QQ") -> {
                                1
                            }
                            regionName!!.contains("微信") -> {
                                2
                            }
                            else -> {
                                0
                            }
                        }
                        val startServerType = when {
                            mStartServerName == null -> {
                                0
                            }
                            mStartServerName!!.contains("QQ") -> {
                                1
                            }
                            mStartServerName!!.contains("微信") -> {
                                2
                            }
                            else -> {
                                0
                            }
                        }
                        // With the same type the roles are kept but filtered again. Roles whose
                        // serverName contains the new region name become checkable, every role is
                        // unselected, and the first checkable role is selected and supplies
                        // camp_card. Roles with a null serverName keep their previous can_check.
                        if (newServerType == startServerType){
                            it.camp_card = null
                            it.roleList?.let { roleList->
                                roleList.forEach { roleBean->
                                    roleBean.serverName?.let {serverName->
                                        if (serverName.contains(regionName!!)){
                                            roleBean.can_check = 1
                                        }else{
                                            roleBean.can_check = 0
                                        }
                                    }
                                    roleBean.isSelect = false
                                }
                                val canCheckList = arrayListOf<RoleListBean>()
                                roleList.forEach { roleBean->
                                    if (roleBean.can_check == 1){
                                        canCheckList.add(roleBean)
                                    }
                                }

                                if (canCheckList.isNotEmpty()){
                                    canCheckList[0].isSelect = true
                                    it.camp_card = canCheckList[0].roleId
                                }
                            }
                        }else{
                            // With a different type, the camp card, the 营地ID value and the roles
                            // are all cleared.
                            it.camp_card = null
                            //清空营地ID
                            campIdBean?.itemValueList?.get(0)?.value = null
                            //清空对应角色的data
                            it.roleList = null
                        }
                    }
                    //需要拼接的营地ID字段
                    if (campIdBean!=null && it.gameItemMap?.stepOne?.contains(campIdBean!!) != true){
                        // campIdBean is added back only when it is missing from the list, so
                        // repeated saves, one per onPause, do not duplicate it.
                        it.gameItemMap?.stepOne?.add(campIdBean!!)
                    }
                }
                // Cached even when the 营地ID branch was not taken, so the ids above always reach
                // CacheManager.
                CacheManager.saveEditGoodsInfo(it)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return result

    }

    override fun onPause() {
        //保存当前数据到缓存
        saveData()
        super.onPause()
    }

    /**
     * Rebuilds the screen from the cache. On the first show that is the empty bean written by
     * initView, so the choices start at 0 until the loads arrive.
     */
    override fun onResume() {
        super.onResume()
        //读取缓存
        val saveDada = CacheManager.editGoodsInfo
        saveDada.gameItemMap?.stepOne?.let {
            // Same removal of the 营地ID entry as in setBaseInfo, here applied to the cached bean's
            // list.
            if (gameId == "33"||gameId == "36"){
                val iterator = it.iterator()

                while (iterator.hasNext()) {
                    val baseBean = iterator.next()
                    if(baseBean.name!!.contains("营地ID")) {
                        campIdBean = baseBean
                        iterator.remove()
                        break
                    }
                }
            }
            val list = sortNeedSelectData(it)
            mAdapter.setNewInstance(list)
        }

        // The restored region becomes the new baseline, so a region change already saved by
        // onPause no longer counts as a change on the next save.
        mStartServerId = saveDada.game_region_id
        selectRegion = saveDada.game_region_id
        selectServer = saveDada.game_server_id
        if (selectRegion == 0){
            isSelectServer = false
            canClick()
        }else{
            isSelectServer = true
            canClick()
            gameSeverData?.forEach { itBean ->
                if (itBean.id ==  selectRegion){
                    regionName = itBean.name
                    mStartServerName = itBean.name
                    if (!itBean.server.isNullOrEmpty()) {
                        mBinding.a.visibility = View.VISIBLE
                        //默认选中
                        mServerAdapter?.setNewInstance(itBean.server)
                        itBean.server!!.forEach { itServer ->
                            if (itServer.id == selectServer) {
                                serverName = itServer.name
                            }
                        }
                    }else{
                        // Unlike initEditData, this path also hides mBinding.a when the restored
                        // region has no servers.
                        mBinding.a.visibility = View.GONE
                    }
                }
            }

        }

        //默认选中
        mRegionAdapter?.setCheckedId(selectRegion)
        mServerAdapter?.setCheckedId(selectServer)
        // From here on saveData mutates the cached instance itself.
        goodsBean = saveDada
    }



    /**
     * Holds the 营地ID entry removed from the visible list for the two special game ids; set to null
     * on a game switch.
     */
    var campIdBean : AddsGoodsInfoBean.StepOne? = null

    /**
     * 数据类型是选择性 会进行 下一个选择数据类型检测
     */
    private fun showSelectPop(position:Int,list: List<AddsGoodsInfoBean.StepOne>) {
        // Walks forward through list: a position past the end stops the walk, and rows other than
        // mode 2 are skipped by recursing with position + 1.
        if (position >= list.size)return
        val it = list[position]
        //选择型
        if (it.mode == 2){
            XPopup.Builder(this)
                .hasShadowBg(true)
                .enableDrag(false)
                .setPopupCallback(object :SimpleCallback(){

                    // After a choice popup closes, the list is redrawn and mBinding.j re-checked.
                    // If the closed row now has a selection, the first later mode 2 row with
                    // nothing selected is opened, so the user is led through every unfilled choice
                    // row. For example, with rows [choice, input, empty choice], filling row 0
                    // opens row 2.
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        mAdapter.notifyDataSetChanged()
                        //检测是否必填已完成
                        canClick()
                        //检测是否继续选
                        it.itemValueList?.let {valueList->
                            val selectList = arrayListOf<AddsGoodsInfoBean.ItemValueList>()
                            valueList.forEach {value->
                                if (value.selected == 1){
                                    selectList.add(value)
                                }
                            }
                            //如果选择了 继续进行下一个未选择的选择型
                            if (selectList.isNotEmpty()  && position < list.size){
                                // The search starts at position itself, but that row now has a
                                // selection, so none is false for it; rows with a null
                                // itemValueList also give false and are passed over.
                                for (i in position until list.size){
                                    if (list[i].mode == 2){
                                        val flag = list[i].itemValueList?.none { itWhere ->
                                            itWhere.selected == 1
                                        } ?: false
                                        if (flag){
                                            showSelectPop(i,list)
                                            break
                                        }
                                    }else{
                                        continue
                                    }
                                }
                            }
                        }
                    }
                })
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .asCustom(
                    if (it.name == null || it.itemValueList==null){
                        null
                    }else{
                        GameOptionsBottomPop(this)
                            .with(it.name!!,it.is_multi_select == 0,it.itemValueList!!)
                    }
                )
                .show()
        }else{
            // Moves on to the next row.
            showSelectPop(position + 1,list)
        }
    }

    /**
     * Only filters and does no sorting: it returns a new list of the entries with is_required == 1
     * in their original order and leaves the input list unchanged.
     */
    private fun sortNeedSelectData(list: MutableList<AddsGoodsInfoBean.StepOne>):MutableList<AddsGoodsInfoBean.StepOne>{
        val baseNeedList = arrayListOf<AddsGoodsInfoBean.StepOne>()
        list.forEach {
            if (it.is_required == 1){
                baseNeedList.add(it)
            }
        }
        return baseNeedList
    }

    override fun onDestroy() {
        // Empties the cache so the next opening of this screen does not inherit this item, and
        // unregisters to match initView.
        CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * Fetches a page of the list that matches the screen's mode into the picker's observers:
     * retrieve games when isRecycle is true, ordinary games otherwise.
     */
    private fun requestData(page: Int, type: Int) {
        if (isRecycle) {
            mViewModel.getGameRetrieveList(page, type)
        } else {
            mViewModel.getGameListData(page, type)
        }

    }

    companion object {
        /**
         * Puts the extras that initView reads; a null goodsId together with a null reportId means
         * a new item.
         */
        fun launch(context: Context, gameId:String,gameName:String,goodsId:String?,isRecycle:Boolean,reportId:String?) {
            context.startActivity(
                Intent(context, StepServerSelectActivity::class.java)
                    .putExtra("gameId",gameId)
                    .putExtra("gameName",gameName)
                    .putExtra("goodsId",goodsId)
                    .putExtra("isRecycle",isRecycle)
                    .putExtra("reportId",reportId)
            )
        }
    }

}
