/*
 * Builds the account-recycling game picker screen. On start it asks the view model for four config
 * entries and three game lists, and observers turn the results into a grid, a flipping banner and
 * three images. The first page of games becomes a grid of at most eight tiles, in which two
 * entries with ids "-1" and "0" stand for "other game" and "all games", and the item click
 * listener branches on those ids. The mobile and computer lists are only kept in fields until the
 * all-games pop needs them. Real game taps and the sell shortcut both end in itemClick, which
 * checks login and the user's publish permission before launching the release screen.
 */
package com.valneria.sell.activity.issueAndRecycle

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.adapter.GameSelectAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.bean.GameListBean
import com.valneria.base.dialog.GamesClickCallback
import com.valneria.base.dialog.showAllGamesBottomPop
import com.valneria.base.dialog.showRetryStepPop
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.JsonUtil
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.activity.retrieve.RetrieveReleaseActivity
import com.valneria.sell.databinding.ActivityV2RecycleGameSelectBinding
import com.valneria.sell.dialog.CommitGamePop
import com.valneria.sell.dialog.showCommitGameCenterPop

@Route(path = "/ModuleSell/V2RecycleGameSelectActivity")
class V2RecycleGameSelectActivity :BaseVMBActivity<SellGameSelectViewModel, ActivityV2RecycleGameSelectBinding>(R.layout.activity_v2_recycle_game_select) {


    private var mAdapter: GameSelectAdapter? = null
    private var copyWritingBean : CopyWritingBean?=null

    /**
     * First item of the first page of games, used by the sell shortcut; stays null until a
     * non-empty first page arrives.
     */
    private var firstGame: GameListBean? = null
    private  var mobileGames: List<GameListBean>? = null
    private  var computerGames: List<GameListBean>? = null
    /**
     * Never changed in the shown code, so the game list observer always takes its first-page
     * branch.
     */
    private var page = 1
    private var type = 0

    override  fun isSetStatusMargin(): Boolean {
        return  false
    }

    override fun setFullScreen(): Boolean {
        return false
    }

    override fun createObserve() {
        super.createObserve()

        // Fires after the publish-process click requests liberty config "8", and shows the
        // returned steps in a pop.
        mViewModel.libertyConfigList.observe(mContext){
            showRetryStepPop(mContext,it,"回收流程详细说明")
        }
        // Ends the loading indicator that the other-game input pop started before sending the game
        // name.
        mViewModel.sendWantRetrieveValue.observe(mContext){
            hideLoading()
            ToastUtil.showShort("已收到您提交的信息，平台尽快开放该游戏收号功能。")
        }
        mViewModel.copyWritingConfigValue.observe(mContext){
            copyWritingBean = it
        }

        mViewModel.gameListData.observe(mContext) {
            mAdapter?.apply {
                // The first page replaces the adapter contents and gets the extra tiles; later
                // pages would be appended without them.
                if(page == 1) {
                    if(!it.isNullOrEmpty()){
                        firstGame = it[0]
                    }
                    //处理其它游戏
                    val otherGame = GameListBean("-1","其它游戏",resId = R.mipmap.ic_other_game)
                    // Lists of up to six games get only the "other game" tile, e.g. 3 games give 4
                    // tiles, one full grid row.
                    if(it.size + 1< 8) {  // 小于八了，全部显示
                        it.add(otherGame)
                        setNewInstance(it)
                    }else{
                        // Seven or more games are cut to the first six, then "other game" and "all
                        // games" are added so the grid shows exactly eight tiles, two rows of
                        // four; e.g. 10 games give 6 plus the 2 extra tiles.
                        val myGames = it.subList(0,6)
                        myGames.add(otherGame)
                        myGames.add(GameListBean("0","全部游戏",resId = R.mipmap.ic_all_game))
                        setNewInstance(myGames)
                    }
                }else {
                    addData(it)
                }
            }
        }

        // 手机游戏列表
        mViewModel.mobileGameListData.observe(mContext) {
            mobileGames = it
        }

        // 电脑游戏列表
        mViewModel.computerGameListData.observe(mContext) {
            computerGames = it
        }

        // 自动轮播
        mViewModel.atmosphereConfigValue.observe(mContext){
            // The content is a JSON array of string maps; a null or empty value leaves the banner
            // as it is.
            if(!it.content.isNullOrEmpty()) {
                createViewFlipper(JsonUtil.jsonToList<MutableMap<String, String?>>(it.content as String).toMutableList())
            }
        }

        // 流程指引
        mViewModel.processGuideConfigValue.observe(mContext) {
            loadImg(it.content, mBinding.d)
        }

        // 账号常见问题
        mViewModel.accountFaqConfigValue.observe(mContext) {
            loadImg(it.content, mBinding.e)
        }

        // 常见问题
        mViewModel.normalQuestionConfigValue.observe(mContext) {
            loadImg(it.content, mBinding.f)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            b.setOnClickListener(clickListener)
            j.setOnClickListener(clickListener)
            l.setOnClickListener(clickListener)
            c.setOnClickListener(clickListener)
            k.setOnClickListener(clickListener)
            // The ids set in the game list observer decide the path; only logged-in users reach
            // any of them, and everyone else is sent to login.
            mAdapter = GameSelectAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    if(UserManager.isLogin()) {
                        val data = adapter.data[position] as GameListBean
                        if (data.id == "0") { //全部游戏
                            // The stored mobile and computer lists are passed as they stand, and a
                            // game picked in the pop goes through the same itemClick checks.
                            showAllGamesBottomPop(mContext, mobileGames, computerGames,
                                object : GamesClickCallback {
                                    override fun onGamesClick(data: GameListBean) {
                                        itemClick(data)
                                    }
                                })
                        } else if (data.id == "-1") {//-1 其它游戏
                            // The typed name is sent as a request to support a new game; the
                            // loading shown here is hidden by the sendWantRetrieveValue observer.
                            showCommitGameCenterPop(mContext,getString(R.string.please_input_your_recycler_game),object :
                                CommitGamePop.GameValueListener {
                                override fun inputValue(gameName: String) {
                                    showLoading()
                                    mViewModel.sendWantRetrieveGame(gameName)
                                }
                            })
                        } else {
                            itemClick(data)
                        }
                    }else{
                        OneKeyLoginUtil().toLogin(mContext)
                    }
                }
            }
            // Four columns fit the eight-tile first page into two rows.
            val manager = GridLayoutManager(h.context,4)
            h.apply {
                layoutManager = manager
                adapter = mAdapter
            }

            // 请求轮播词
            mViewModel.getConfig("recycling_atmosphere")
            // 流程指引
            mViewModel.getConfig("recycle_process_guide")
            // 账号常见问题
            mViewModel.getConfig("sell_account_faq")
            // 常见问题
            mViewModel.getConfig("recycle_normal_question")
            // 按类型获取游戏列表
            mViewModel.getGameRetrieveList(page, 0)
            mViewModel.getGameRetrieveList(page, 1)
            mViewModel.getGameRetrieveList(page, 2)
        }
    }

    @SuppressLint("WrongConstant")
    private fun createViewFlipper(list: MutableList<MutableMap<String, String?>>) {
        mBinding.m.apply {
            removeAllViews()
            setInAnimation(context, R.anim.flipper_bottom_in)
            setOutAnimation(context, R.anim.flipper_top_out)
            list.forEach {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.sell_quick_report_item_layout, null, false)
                val imageView = view.findViewById<ImageView>(R.id.iv_icon)
                val tvName = view.findViewById<TextView>(R.id.tv_name)
                val imgPath = it["img"]
                val mobile = it["mobile"]
                val price = it["price"]
                ImageUtils.loadImageWithCircle(mContext, imgPath!!, imageView)
                tvName.text =  "${mobile}${price}"
                addView(view)
            }
            startFlipping()
        }
    }

    /**
     * Called from the grid, the all-games pop and the sell shortcut, so it repeats the login check
     * itself. A logged-in user with no stored user object gets no response, and only
     * is_submit_goods == 1 opens the release screen with the game's id, name, icon and is_tencent
     * flag.
     */
    fun itemClick(data: GameListBean){
        if (UserManager.isLogin()) {
           val user = UserManager.getUser()
            if (user != null) {
                if(user.is_submit_goods == 1) {
                    data.apply{
                        RetrieveReleaseActivity.launch(mContext, id, name, icon, is_tencent)
                    }
                }else{
                   ToastUtil.showShort("您暂时无法发布商品,请联系官方客服")
                }
            }
        } else {
            OneKeyLoginUtil().toLogin(mContext)
        }
    }


    /**
     * A null path leaves the image view showing whatever it already had; used for the three
     * config-driven images.
     */
    private fun loadImg(path: String?, iv: ImageView){
        if(path != null) {
            ImageUtils.loadImage(mContext, path, iv)
        }
    }

    private val clickListener = object : OnMultiClickListener() {
        // Branches on the view id, so only the five ids below react to a click.
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> {
                    finish()
                }
                R.id.tv_my_retrieve -> {
                    if (UserManager.isLogin())
                        RouterManager.getInstance().openMyRetryActivity()
                    else
                        OneKeyLoginUtil().toLogin(mContext)
                }
                R.id.tv_publish_process -> {
                    // The result comes back through the libertyConfigList observer, which shows
                    // the step pop.
                    mViewModel.getLibertyConfig("8")
                }
                R.id.iv_recycle_flow -> {
                    RouterManager.getInstance().openMerchantActivity()
                }
                R.id.tv_sell -> {
                    // Shortcut for selling the first listed game; it does nothing until a first
                    // page with at least one game has loaded.
                    firstGame?.apply {
                        itemClick(this)
                    }
                }
            }
        }
    }

}
