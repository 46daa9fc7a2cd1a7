/*
 * Hosts the app's five main tabs (home, type, sell, message, mine), choosing which fragment
 * classes fill them from the "productType" config value read in initView. The fragments go either
 * into a ViewPager2 driven by a TabLayout with custom tab views, or, when the pager is not
 * visible, into a fragment container switched by hide/show transactions. Tab changes run through
 * tabLayoutIndex and onTabItemSelected, which keep mCurrentNavPosition up to date, while the page
 * callback keeps mCurrentFragment in step with the pager. Launch and new intents are parsed for a
 * target tab, a message sub-tab, a push payload, a schema and a chat target, and IM push links are
 * handled only after the IM connection succeeds. EventBus events and ViewModel LiveData drive the
 * badges, the home icon and the stored user data; initView must assign the fragments before any
 * tab switch, and its EventBus registration is undone in onDestroy.
 */
package com.valneria.gamemarker.activity.main

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.BaseApplication
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.EventIMBean
import com.valneria.base.bean.PushMessageInfo
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.ext.clearLongClickToast
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.listener.OneKeyLoginListener
import com.valneria.base.push.UMInitUtil
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.ConfigUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.gamemarker.R
import com.valneria.gamemarker.databinding.ActivityMainBinding
import com.valneria.home.fragment.GameTypeFragment
import com.valneria.home.fragment.HomeFragment2
import com.valneria.home.fragment.HomeGameBuyFragment
import com.valneria.home.fragment.HomeGameCatFragment
import com.valneria.message.fragment.MessageFragment
import com.valneria.mine.fragment.MineFragment
import com.valneria.mine.fragment.MineGameBuyFragment
import com.valneria.mine.fragment.MineGameCatFragment
import com.valneria.sell.dialog.showSellDialog
import com.valneria.sell.fragment.SellFragment
import com.valneria.sell.fragment.SellGameBuyFragment
import com.valneria.sell.fragment.SellGameCatFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/app/MainActivity")
class MainActivity : BaseVMBActivity<MainViewModel, ActivityMainBinding>(R.layout.activity_main) {

    /**
     * Fragments for tab positions 0 to 4, in the order home, type, sell, message, mine; all stay
     * null until initView assigns them from the lazy instances below.
     */
    var homeFragment: Fragment? = null//首页
    var gameTypeFragment: Fragment? = null
    var sellFragment: Fragment? = null
    var messageFragment: Fragment? = null
    var mineFragment: Fragment? = null

    /**
     * Lazy, so only the variants that initView picks for the product type are ever built;
     * GameTypeFragment and MessageFragment are used for every product type.
     */
    private val mGameTypeFragment: GameTypeFragment by lazy { GameTypeFragment.newInstance() }
    private val mHomeFragment: HomeFragment2 by lazy { HomeFragment2.newInstance() }
    private val mHomeGameBuyFragment: HomeGameBuyFragment by lazy { HomeGameBuyFragment.newInstance() }
    private val mHomeGameCatFragment: HomeGameCatFragment by lazy { HomeGameCatFragment.newInstance() }
    private val mSellFragment: SellFragment by lazy { SellFragment.newInstance() }
    private val mSellGameBuyFragment: SellGameBuyFragment by lazy { SellGameBuyFragment.newInstance() }
    private val mSellGameCatFragment: SellGameCatFragment by lazy { SellGameCatFragment.newInstance() }
    private val mMessageFragment: MessageFragment by lazy { MessageFragment.newInstance() }
    private val mMineFragment: MineFragment by lazy { MineFragment.newInstance() }
    private val mMineGameBuyFragment: MineGameBuyFragment by lazy { MineGameBuyFragment.newInstance() }
    private val mMineGameCatFragment: MineGameCatFragment by lazy { MineGameCatFragment.newInstance() }
    /**
     * Read in initView from ConfigUtils; "bag4" and "bag6" select their own home, sell and mine
     * fragments, and any other value selects the defaults.
     */
    private var productType = ""
    /**
     * Backs the ViewPager2 adapter in initViewpager2; null tab fields are skipped, so a list index
     * equals the tab position only when all five are set. For example, with sellFragment null the
     * message fragment would sit at index 2.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Last selected tab, written under the "index" key in onSaveInstanceState and read back in
     * initView; the sell tab (position 2) never changes it.
     */
    private var mCurrentNavPosition = 0
    /**
     * Tab titles looked up by position in the mediator, so there must be at least as many entries
     * as pages.
     */
    private val mTitles = arrayOf("首页", "类目", "发布", "信息", "我的")
    private var mediator: TabLayoutMediator? = null

    /**
     * In container mode this is the fragment hidden on the next switch; in pager mode the page
     * callback keeps it set to the selected page.
     */
    private var mCurrentFragment: Fragment? = null //当前显示的fragment

    /**
     * Set by the "is_show_top_view" event; while true the home tab shows the back-to-top icon, and
     * selecting home again while already on it calls scrollTop.
     */
    private var isShowHomeTop = false //是否ps置顶
    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and only shows
     * the toast.
     */
    private var lastBackMills = 0L
    /**
     * Filled by the config observers in createObserve; these stay null until a response arrives
     * and are passed unchanged to the sell dialog.
     */
    private var sellUrl: String? = null
    private var recycleUrl: String? = null

    /**
     * getOrNull gives null rather than throwing when the pager reports a position past the end of
     * the fragments list.
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mCurrentFragment = fragments.getOrNull(position)
        }
    }

    /**切换首页图标*/
    private fun changeHomeTabIcon(homeTabIsSelect: Boolean) {
        // Bottom-navigation variant: item 0 gets the "top" icon when selected with top mode on,
        // the normal selected icon otherwise, and the unselected icon when another tab is chosen.
        val menuItem = mBinding.navView.menu.getItem(0)
        if (homeTabIsSelect) {
            if (isShowHomeTop) {
                menuItem.setIcon(R.mipmap.ic_home_select_top)
            } else {
                menuItem.setIcon(R.mipmap.ic_home_select2)
            }
        } else {
            menuItem.setIcon(R.mipmap.ic_home_no_select2)
        }
    }

    /**
     * 改变首页 图标
     */
    private fun changeHomeTabIcon2() {
        // TabLayout variant: tab 0 must exist or the !! throws; a missing custom view or image
        // view skips the update, and only the selected-state images are set here.
        val tabAt = mBinding.tabLayout.getTabAt(0)
        val customView = tabAt!!.customView
        val ivIndex = customView?.findViewById<ImageView>(R.id.iv_index)
        if (isShowHomeTop){
            ivIndex?.setImageResource(R.mipmap.ic_home_select_top)
        }else{
            ivIndex?.setImageResource(R.mipmap.ic_home_select2)
        }
    }

    /**主动连接融云*/
    private fun connectIM(intent: Intent?) {
        // Only a logged-in user connects; rongIntent runs from the success callback, so IM push
        // links are processed only once the connection is up.
        if (UserManager.isLogin()) {
            UMInitUtil.connectIMServer(object : UMInitUtil.ConnectSuccessListener {
                override fun connectSuccess() {
                    rongIntent(intent)
                }
            })
        }
    }

    /**
     * 进入单聊
     */
    private fun enterPeerChat(targetId: String) {
        // The second argument is passed as "chat" exactly as shown.
        RouterManager.getInstance().openPeerChatActivity(targetId, "chat")
    }

    /**
     * 进入群聊
     */
    private fun enterGroupChat(targetId: String) {
        RouterManager.getInstance().openGroupChatActivity(targetId)
    }

    /**
     * Reads the plain-text clipboard; when the first item contains the "zxacc" substring, the full
     * text is stored as the registration channel code and the clipboard text is then set to null.
     * Any exception, including those from the !! operators, is caught and printed.
     */
    private fun getClipboard() {
        try {
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            // 检查剪贴板是否有内容
            if (cm!!.hasPrimaryClip() && cm.primaryClipDescription!!.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                val item = cm.primaryClip!!.getItemAt(0)
                val copyTxt = item.text
                if (copyTxt.contains("zxacc")) {
                    CacheManager.setRegChannelCode(copyTxt.toString())
                    val clipData = cm.primaryClip
                    cm.setPrimaryClip(clipData!!)
                    cm.setText(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bottom-navigation setup: the page count equals the menu size, the pager keeps every page
     * alive, and nav item selection is routed to onNavBarItemSelected.
     */
    private fun initViewpager() {
        with(mBinding) {
            navView.itemIconTintList = null
            val menuHashMap = mutableListOf(
                R.id.menu_home,
                R.id.menu_type,
                R.id.menu_sell,
                R.id.menu_massage,
                R.id.menu_mine
            )
            navView.clearLongClickToast(menuHashMap)

            navView.setOnNavigationItemSelectedListener { onNavBarItemSelected(it) }
            val size = navView.menu.size()
            viewPager.offscreenPageLimit = size
            // Swiping is disabled, so pages change only when code sets currentItem.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int = size

                // Maps each position to its tab field; the !! throws if initView has not assigned
                // that field before the pager asks for the page, and positions above 4 fall back
                // to home.
                override fun createFragment(position: Int) = when (position) {
                    0 -> homeFragment!!
                    1 -> gameTypeFragment!!
                    2 -> sellFragment!!
                    3 -> messageFragment!!
                    4 -> mineFragment!!
                    else -> homeFragment!!
                }
            }
            viewPager.registerOnPageChangeCallback(changeCallback)
        }
    }

    /**
     * TabLayout setup; clearing the list first means that calling this again rebuilds the pages
     * instead of appending duplicates.
     */
    private fun initViewpager2() {
        fragments.clear()
        with(mBinding) {
            homeFragment?.let { fragments.add(it) }
            gameTypeFragment?.let { fragments.add(it) }
            sellFragment?.let { fragments.add(it) }
            messageFragment?.let { fragments.add(it) }
            mineFragment?.let { fragments.add(it) }

            // Setting the offscreen limit to the page count keeps every tab fragment alive once it
            // has been created.
            viewPager.offscreenPageLimit = fragments.size
            viewPager.isUserInputEnabled = false
            viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            viewPager.registerOnPageChangeCallback(changeCallback)

            // For each position the mediator inflates a custom tab view titled from mTitles; a tap
            // runs tabLayoutIndex first, which updates state, colours and icons, and then moves
            // the pager to that position.
            mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val headView =
                    LayoutInflater.from(mContext).inflate(R.layout.main_tab_item_layout, null)
                headView.findViewById<TextView>(R.id.tv_name).text = mTitles[position]
                headView.setOnClickListener {
                    tabLayoutIndex(position)
                    viewPager.currentItem = position
                }
                tab.customView = headView
            }
            // Builds the tabs from the adapter now; onDestroy detaches the mediator.
            mediator!!.attach()
        }
    }

    /**
     * Converts a tab position into its menu id, with any value outside 0 to 3 mapping to the mine
     * item, and selects that item on the bottom navigation.
     */
    private fun mappingIndex(it: Int) {
        val index = when (it) {
            0 -> R.id.menu_home
            1 -> R.id.menu_type
            2 -> R.id.menu_sell
            3 -> R.id.menu_massage
            else -> R.id.menu_mine
        }
        mBinding.navView.selectedItemId = index
    }

    /**
     * Returning true lets the bottom navigation mark the item as selected. The sell branch returns
     * false, so the previous selection stays and no page switch happens; it only logs the
     * analytics event and may request the guidance push.
     */
    private fun onNavBarItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_home -> {
                if (isShowHomeTop) {
                    // Tapping home again while already on home in top mode scrolls the home
                    // fragment to the top instead of switching.
                    if (mCurrentNavPosition == 0) (homeFragment as? HomeFragment2)?.scrollTop() else homeFragment?.let {
                        switchFragment(
                            it,
                            0
                        )
                    }
                } else {
                    homeFragment?.let { switchFragment(it, 0) }
                }
                mCurrentNavPosition = 0
                changeHomeTabIcon(true)
                true
            }
            R.id.menu_type -> {
                mCurrentNavPosition = 1
                gameTypeFragment?.let { switchFragment(it, 1) }
                changeHomeTabIcon(false)
                true
            }
            R.id.menu_sell -> {
                MobclickAgent.onEvent(this@MainActivity, "main_sell")
                // The push is requested only while the stored seller flag is "0"; the
                // userGuidanceValue observer then saves "1", so later sell taps skip it.
                if (UserManager.isLogin() && UserManager.getMarkSeller() == "0") mViewModel.userGuidancePush()
                false
            }
            R.id.menu_massage -> {
                // A logged-out user is sent to one-key login, but the branch still switches to the
                // message tab.
                if (!UserManager.isLogin()) {
                    OneKeyLoginUtil().toLogin(this)
                } else {
                    EventBus.getDefault().post(EventBean("click_msg_tab", true))
                }
                mCurrentNavPosition = 3
                messageFragment?.let { switchFragment(it, 3) }

                changeHomeTabIcon(false)
                true
            }
            R.id.menu_mine -> {
                mCurrentNavPosition = 4
                mineFragment?.let { switchFragment(it, 4) }
                changeHomeTabIcon(false)
                true
            }
            else -> true
        }
    }

    /**
     * TabLayout counterpart of onNavBarItemSelected; it only updates state and side effects, while
     * callers move the pager. Position 2 leaves mCurrentNavPosition as it was: for example,
     * tapping sell from tab 1 keeps 1, so a saved state restores tab 1.
     */
    private fun onTabItemSelected(position: Int) {
        if (position == 0) {
            if (isShowHomeTop) {
                if (mCurrentNavPosition == 0) (homeFragment as? HomeFragment2)?.scrollTop()
            }
            mCurrentNavPosition = 0
        } else if (position == 1) {
            mCurrentNavPosition = 1
        } else if (position == 2) {
            MobclickAgent.onEvent(this@MainActivity, "main_sell")
            if (UserManager.isLogin() && UserManager.getMarkSeller() == "0") mViewModel.userGuidancePush()
        } else if (position == 3) {
            if (!UserManager.isLogin()) {
                OneKeyLoginUtil().toLogin(mContext)
            } else {
                EventBus.getDefault().post(EventBean("click_msg_tab", true))
            }
            mCurrentNavPosition = 3
        } else if (position == 4) {
            mCurrentNavPosition = 4
        }
    }

    /**
     * 1.通过notification传过来的数据
     * 2.外部通过schema跳转过来的数据
     */
    private fun parseIntentParam(intent: Intent?) {
        // Handles all five intent sources in a fixed order. "index" defaults to 0, so an intent
        // without it moves to the home tab.
        if (intent == null) return
        val toTabIndex = intent.getIntExtra("index", 0)
        tabLayoutIndex(toTabIndex)
        with(mBinding) {
            viewPager.currentItem = toTabIndex
        }
        //站内跳转
        val pageIndex = intent.getStringExtra("pageIndex")
        // pageIndex must parse as an Int, and a non-numeric value is caught; the sub-tab is
        // selected only when mCurrentFragment is a MessageFragment at this point.
        if (null != pageIndex) {
            val groupId = intent.getStringExtra("groupId")
            try {
                val index = pageIndex.toInt()
                if (mCurrentFragment is MessageFragment) (mCurrentFragment as MessageFragment).selectTab(
                    index,
                    groupId
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //推送数据
        val payload = intent.getStringExtra("payload")
        if (payload != null) {
            try {
                // The payload is parsed with Gson into a jump bean whose type is handed to
                // SchemaUtil; malformed JSON is caught and ignored.
                val jpushInfo = Gson().fromJson(payload, PushMessageInfo.JumpInfoBean::class.java)
                SchemaUtil().startIntent(mContext, jpushInfo.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //外部schema
        val schema = intent.getStringExtra("schema")
        // An empty schema string is skipped.
        if (schema != null && schema.isNotEmpty()) {
            SchemaUtil().startIntent(this, schema)
        }
        //融云
        val targetId = intent.getStringExtra("targetId")
        if (null != targetId) {
            // messageType 1 opens a group chat and 2 opens a peer chat; the default 0 and any
            // other value do nothing.
            val messageType = intent.getIntExtra("messageType", 0)
            if (messageType == 1) {
                RouterManager.getInstance().openGroupChatActivity(targetId)
            } else if (messageType == 2) {
                RouterManager.getInstance().openPeerChatActivity(targetId, "chat")
            }
        }
    }

    /**
     * 处理融云推送消息点击后的跳转
     */
    private fun rongIntent(intent: Intent?) {
        // Acts only on URIs with scheme "rong" whose isFromPush query is exactly "true". The
        // "conversationlist" path is tested first because that path also contains "conversation".
        // For it, the "options" extra must hold JSON with an "rc" string that is itself JSON, with
        // conversationType "1" for a peer chat and "3" for a group chat; a missing options extra
        // returns early.
        if (intent == null) return
        var conversationType: String? = null
        var targetId: String? = null
        if (intent.data?.scheme == "rong") {
            if (intent.data?.getQueryParameter("isFromPush") != null) {

                if (intent.data?.getQueryParameter("isFromPush") == "true") {
                    try {
                        if (intent.data != null) {
                            if (intent.data?.encodedPath?.contains("conversationlist") == true) {
                                val opts = intent.getStringExtra("options")
                                val mJsonObject = JSONObject(opts ?: return)
                                if (mJsonObject.has("rc")) {
                                    val rc = mJsonObject.getString("rc")
                                    val mRcJsonObject = JSONObject(rc)
                                    conversationType =
                                        mRcJsonObject.getString("conversationType")
                                    targetId = mRcJsonObject.getString("targetId")
                                    if (conversationType == "1") { //单聊
                                        enterPeerChat(targetId)
                                    } else if (conversationType == "3") { //群聊
                                        enterGroupChat(targetId)
                                    }
                                }
                            } else if (intent.data?.encodedPath?.contains("conversation") == true) {
                                // Second path shape: the last path segment gives the type and the
                                // query gives the target. For example,
                                // "/conversation/private?targetId=abc&isFromPush=true" opens a
                                // peer chat with abc.
                                conversationType = intent.data?.lastPathSegment
                                targetId = intent.data?.getQueryParameter("targetId")
                                if (targetId != null) {
                                    if (conversationType == "private") {
                                        enterPeerChat(targetId)
                                    } else if (conversationType == "group") {
                                        enterGroupChat(targetId)
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 在指定的Item上显示一个消息提示圆点，适合于更新操作后新的信息提醒
     *
     * @param index 要显示圆点的item的位置
     */

    private fun showItemBadge(index: Int, isShow: Boolean, num: Int = 0) {

        // Bottom-navigation badge: index 3 shows a number, and is shown only when num is above 0;
        // the other indices show a plain dot. Hiding removes the badge entirely.
        val itemId = mBinding.navView.menu.getItem(index).itemId
        if (isShow) {
            val badge = mBinding.navView.getOrCreateBadge(itemId)
            if (3 == index) {
                badge.isVisible = num > 0
                badge.number = num
            } else {
                badge.isVisible = true
            }
            badge.backgroundColor = mBinding.navView.resources.getColor(R.color.red_f44444)
        } else {
            mBinding.navView.removeBadge(itemId)
        }
    }

    /**
     * TabLayout badge on the tab's custom tv_num view; the tab and its custom view must exist or
     * the !! throws.
     */
    private fun showItemBadge2(index: Int, isShow: Boolean, num: Int = 0) {
        val tabAt = mBinding.tabLayout.getTabAt(index)
        val customView: View = tabAt?.customView!!
        val tvNum = customView.findViewById<TextView>(R.id.tv_num)
        if (isShow) {
            val params = tvNum.layoutParams as ConstraintLayout.LayoutParams
            // For the message tab the count is capped as text, and the view is sized by digit
            // count: num 5 shows "5" at 14x14 dp, num 42 shows "42" at 20x14 dp, num 150 shows
            // "99+" at 20x14 dp, and num 0 hides the view.
            if (3 == index) {
                tvNum.visibility = if ((num > 0)) View.VISIBLE else View.INVISIBLE
                if (num > 99) {
                    tvNum.text = "99+"
                } else {
                    tvNum.text = num.toString()
                }
                if (num < 10) {
                    params.width = ScreenUtil.dp2px(mContext, 14f)
                    params.height = ScreenUtil.dp2px(mContext, 14f)
                } else if (num < 100) {
                    params.width = ScreenUtil.dp2px(mContext, 20f)
                    params.height = ScreenUtil.dp2px(mContext, 14f)
                } else {
                    params.width = ScreenUtil.dp2px(mContext, 20f)
                    params.height = ScreenUtil.dp2px(mContext, 14f)
                }
            } else {
                // The other tabs get a 10x10 dp dot, and their text is left unchanged.
                params.width = ScreenUtil.dp2px(mContext, 10f)
                params.height = ScreenUtil.dp2px(mContext, 10f)
                tvNum.visibility = View.VISIBLE
            }
            tvNum.layoutParams = params
        } else {
            tvNum.visibility = View.INVISIBLE
        }
    }

    /**
     * 显示卖玩家弹窗
     */
    private fun showSellPop() {
        // The URLs may still be null if the config requests have not returned yet.
        showSellDialog(mContext, sellUrl, recycleUrl)
    }

    /**
     * 切换首页所有的fragment
     */
    private fun switchFragment(fragment: Fragment, order: Int) {
        // In pager mode the fragment argument is not used, and only the nav item is selected by
        // position. In container mode the current fragment is hidden and the target is added on
        // first use or shown afterwards, and switching to the already shown fragment does nothing.
        if (mBinding.viewPager.visibility == View.VISIBLE) {
            mappingIndex(order)
        } else {
            try {
                if (fragment != mCurrentFragment) {
                    val ft = supportFragmentManager.beginTransaction()
                    // A null mCurrentFragment makes the !! throw, and the catch below absorbs it,
                    // so no switch happens.
                    ft.hide(mCurrentFragment!!)
                    if (!fragment.isAdded) {
                        ft.add(R.id.fl_container, fragment).show(fragment)
                    } else {
                        ft.show(fragment)
                    }
                    // commitAllowingStateLoss lets the switch go through even after the state has
                    // been saved; the change is then not part of the saved state.
                    ft.commitAllowingStateLoss()
                    mCurrentFragment = fragment
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Runs onTabItemSelected first, then restyles every tab: the selected one gets dark text and
     * plays a Lottie asset, and the rest get light text and a static unselected image. Position 2
     * has no asset entry of its own and takes the else value.
     */
    private fun tabLayoutIndex(index: Int) {
        onTabItemSelected(index)
        val tabCount = mBinding.tabLayout.tabCount
        if (tabCount > 0) {
            for (i in 0 until tabCount) run {
                val tab = mBinding.tabLayout.getTabAt(i)!!
                val customView: View? = tab.customView
                val tv_name: TextView? = customView?.findViewById(R.id.tv_name)
                val iv_index: LottieAnimationView? = customView?.findViewById(R.id.iv_index)
                val tabPosition = tab.position
                if (tabPosition == index) {
                    tv_name?.setTextColor(resources.getColor(R.color.black_333))

                    val imgPath = when (tabPosition) {
                        // The home tab plays the back-to-top animation while isShowHomeTop is set.
                        0 -> if (isShowHomeTop) "backtotop.json" else "home.json"
                        1 -> "game_type.json"
                        3 -> "msg.json"
                        4 -> "me.json"
                        else -> "home.json"
                    }
                    iv_index?.setAnimation(imgPath)
                    iv_index?.playAnimation()

                } else {
                    tv_name?.setTextColor(resources.getColor(R.color.black_777))

                    val imgSelect =
                        when (tabPosition) {
                            1 -> R.mipmap.ic_type_no_select
                            2 -> R.mipmap.ic_sell_no_select
                            3 -> R.mipmap.ic_message_no_select2
                            4 -> R.mipmap.ic_mine_no_select2
                            else -> R.mipmap.ic_home_no_select2
                        }
                    iv_index?.setImageResource(imgSelect)
                }
            }
        }
    }

    /**
     * Stores the config results and user data as they arrive; every observer is bound to this
     * activity's lifecycle.
     */
    override fun createObserve() {
        super.createObserve()
        //获取卖号配置
        mViewModel.sellConfigValue.observe(mContext) {
            sellUrl = it.content
        }
        //获取回收配置
        mViewModel.recycleConfigValue.observe(mContext) {
            recycleUrl = it.content
        }
        //上传引导用户反馈
        mViewModel.userGuidanceValue.observe(mContext) {
            UserManager.saveMarkSeller("1")
        }
        //获取用户信息
        mViewModel.userInfoValue.observe(mContext) {
            // A null user leaves the saved login data untouched.
            if (it != null) {
                UserManager.saveUser(it)
                UserManager.saveToken(it.current_token)
                UserManager.storeIdVerify(it.is_certified)
                UserManager.saveImToken(it.rongcloud_token)
            }
        }
        //一键登录结果，与获取用户信息一样保存用户
        BaseApplication.getAppViewModel().loginValue.observe(mContext) { mViewModel.userInfoValue.value = it }
        //冷启动是否激活成功
        mViewModel.hasUploadSuccess.observe(mContext) {
            // Marks activation as done, so onResume stops calling getActivation.
            BaseApplication.setHasUploadAction(true)

        }
        //查询消息中心消息
        mViewModel.unReadMessCountValue.observe(mContext) {
            // The unread-count result shows a dot on tab 4 (mine) when dustNum is above 0, and
            // hides it otherwise.
            showItemBadge2(4, it.dustNum > 0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        when (bean.type) {
            "login" -> OneKeyLoginUtil().toLogin(this)
            "update_msg_red_point" -> {
                bean.data as Boolean
            }
            "update_mine_red_point" -> {
                showItemBadge2(4, bean.data as Boolean)
            }
            "update_msg_red_point_num" -> {
                (bean.data as EventIMBean).apply {
                    // The message badge shows system plus IM counts; for example, 3 + 4 gives "7"
                    // at 14x14 dp.
                    val count = sysNum + imNum
                    showItemBadge2(3, true, count)
                }
            }
            "is_show_top_view" -> {
                // Only the home tab image is swapped here; re-selecting home uses the new value on
                // the next tap.
                isShowHomeTop = bean.data as Boolean
                changeHomeTabIcon2()
            }
            "switch_to_tab_type" -> {
                // Same order as a tab tap: update the tab state first, then move the pager.
                tabLayoutIndex(1)
                mBinding.viewPager.currentItem = 1
            }
        }
    }

    /**
     * The order matters: config requests, fragment selection and pager or container setup, state
     * restore, user refresh, EventBus registration, SDK setup, login SDK, then intent parsing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.navSell.setOnClickListener {
            showSellPop()
        }
        //从服务器获取系统配置(卖号)
        mViewModel.getConfig("sell_my_account_new")
        //从服务器获取系统配置(回收)
        mViewModel.getConfig("recovery_my_account_new")
        //根据产品类型配置各页面的fragment
        try {
            // A failed cast or config lookup jumps to the catch and skips all fragment and pager
            // setup, leaving every tab field null.
            productType = ConfigUtils().getConfigValue("productType") as String
            if (productType == "bag4") {
                homeFragment = mHomeGameBuyFragment
                messageFragment = mMessageFragment
                sellFragment = mSellGameBuyFragment
                mineFragment = mMineGameBuyFragment
                gameTypeFragment = mGameTypeFragment
            } else if (productType == "bag6") {
                homeFragment = mHomeGameCatFragment
                messageFragment = mMessageFragment
                sellFragment = mSellGameCatFragment
                mineFragment = mMineGameCatFragment
                gameTypeFragment = mGameTypeFragment
            } else {
                homeFragment = mHomeFragment
                sellFragment = mSellFragment
                messageFragment = mMessageFragment
                mineFragment = mMineFragment
                gameTypeFragment = mGameTypeFragment
            }
            // Starting from home gives the first container switch a fragment to hide.
            mCurrentFragment = homeFragment

            // The layout's pager visibility decides the mode: a visible pager uses the TabLayout
            // pages, and otherwise home goes into fl_container under the tag "HomeFragment".
            if (mBinding.viewPager.visibility == View.VISIBLE) {
                initViewpager2()
            } else {
                homeFragment?.let {
                    supportFragmentManager.beginTransaction().run {
                        if (!it.isAdded) add(R.id.fl_container, it, "HomeFragment").commitAllowingStateLoss()
                        else show(it).commitAllowingStateLoss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Restores the tab saved by onSaveInstanceState under "index".
        if (savedInstanceState != null) {
            val toTabIndex = savedInstanceState.getInt("index")
            tabLayoutIndex(toTabIndex)
            with(mBinding) {
                viewPager.currentItem = toTabIndex
            }
        }

        //获取用户信息
        if (UserManager.isLogin()) {
            mViewModel.getUserInfoByToken()
        }

        // Required for getEvent to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this)

        // Push, analytics, crash reporting, OAID and IM set-up run only once the privacy agreement
        // flag is stored. The OAID arrives through a callback and is cached for the activation and
        // login calls.
        if (CacheManager.getIsAgreePrivacy()) {
            PushManager.getInstance().initialize(this)
            val umKey = resources.getString(R.string.um_key)
            UMConfigure.init(
                this,
                umKey,
                AppUtil.getWalleChannel(),
                UMConfigure.DEVICE_TYPE_PHONE, ""
            )
            val appId = resources.getString(R.string.crash_key)
            CrashReport.initCrashReport(applicationContext, appId, false)
            UMConfigure.getOaid(this) {
                CacheManager.setOaid(it)
            }
            AppUtil.getImei(this)
            //初始化融云
            if (!UMInitUtil.isInit) UMInitUtil.initIMSDK()
        }

        //一键登录
        OneKeyLoginUtil().initSdk(this, object : OneKeyLoginListener {
            // A successful one-key token also records privacy agreement; if reading the IMEI or
            // OAID fails, both stay null and the auto login still proceeds.
            override fun getTokenSuccess(token: String) {
                CacheManager.saveIsAgreePrivacy(true)
                var imei: String? = null
                var oaid: String? = null
                try {
                    imei = AppUtil.getImei(mContext)
                    oaid = CacheManager.getOaid()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                BaseApplication.getAppViewModel().aliAutoLogin(token, imei, oaid)
            }
        })
        // Parsed after the tabs exist, so the requested tab and sub-tab can be selected.
        parseIntentParam(intent)

        //如果通知未打开，提示开启通知
        if (!PushManager.getInstance().areNotificationsEnabled(this)) {
            // The dialog cannot be dismissed by back or an outside touch; cancel only closes it,
            // and confirm opens the notification settings.
            CommonIosDialog.Builder(this)
                .setTitle("提示")
                .setContent("是否开启通知权限？")
                .setCancel("取消", null)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setConfirm("去开启", object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        PushManager.getInstance().openNotification(this@MainActivity)
                    }
                })
                .create()
                .show()
        }
    }

    override fun isSetStatusMargin(): Boolean {
        return false
    }

    override fun setFullScreen(): Boolean {
        return false
    }

    /**
     * 再按一次退出应用
     */
    override fun onBackPressed() {
        // A second press within 2000 ms exits. For example, presses at 10000 and 11500 ms exit,
        // while a press at 12500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackMills > 2000) {
            lastBackMills = System.currentTimeMillis()
            ToastUtil.showShortInCenter(this, "再按一次退出程序")
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Detaches the mediator and removes the page callback and EventBus registration before the
        // activity is torn down.
        mediator?.detach()

        mBinding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes the intent read by connectIM in later onResume calls the newest one.
        setIntent(intent)
        parseIntentParam(intent)
        connectIM(intent)
    }

    override fun onResume() {
        super.onResume()
        // A java.util.Timer runs the clipboard read once, 500 ms later on its own thread, and then
        // cancels itself.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                getClipboard()
                timer.cancel()
            }
        }, 500)
        // Runs on every resume with the current intent.
        connectIM(intent)
        try {
            if (!BaseApplication.getUploadAction()) {//若启动后尚未激活
                val imei = AppUtil.getImei(this)
                val oaid = CacheManager.getOaid()
                // With neither IMEI nor OAID available the method returns here, which also skips
                // the unread-count request below.
                if (imei.isNullOrEmpty() && oaid.isNullOrEmpty()) {
                    return
                }
                mViewModel.getActivation(imei, oaid)
            }
            if (UserManager.isLogin()) mViewModel.getUnReadMessCount()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under "index" and read back in initView.
        outState.putInt("index", mCurrentNavPosition)
    }

}
