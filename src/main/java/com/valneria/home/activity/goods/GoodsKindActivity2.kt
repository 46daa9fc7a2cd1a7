/*
 * Shows a game's goods page: it reads a title and a game id from the intent, asks the view model
 * for the game topic and the quick-filter screens, and fills a collapsing header, a horizontal
 * topic list and a tabbed pager of GoodsKindFragment pages. The filter observer puts a fixed first
 * screen with an empty id in front of the rest and builds one fragment per screen, and
 * TabLayoutMediator gives each tab a custom view. A search sent from the keyboard goes to every
 * pager page already created. The app bar offset and the search field's focus together decide
 * whether the search box is wide or narrow. The EventBus registration in initView, and the
 * mediator and page callback set up in initViewPager, are undone in onDestroy.
 */
package com.valneria.home.activity.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.longan.showKeyboard
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GameKingKong
import com.valneria.base.bean.Screen
import com.valneria.base.ext.getImUnreadPoint
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.initFloatView
import com.valneria.base.ext.openMsgFloatView
import com.valneria.base.ext.showLoading
import com.valneria.base.ext.updateMsgRedView
import com.valneria.base.listener.OnFloatViewClickListener
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.SchemaUtil
import com.valneria.base.utils.ScreenUtil
import com.valneria.home.R
import com.valneria.home.adapter.GameTopicAdapter
import com.valneria.home.databinding.ActivityGoodsKind2Binding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.widget.appbar.listener.AppBarStateChangeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reached through ARouter at this path; callers can pass "title" and "gameId" string extras, which
 * initView reads.
 */
@Route(path = "/ModuleHome/GoodsKindActivity")
class GoodsKindActivity2 :
    BaseVMBActivity<GoodsKindViewModel, ActivityGoodsKind2Binding>(R.layout.activity_goods_kind2) {

    /**
     * Stays the empty string, not null, when the intent has no "gameId" extra, so the requests in
     * initView still run in that case.
     */
    private var mGameId: String? = ""

    private val mAdapter by lazy { GameTopicAdapter() }

    /**
     * Written only by the app bar offset listener, and true only when the header fade fraction is
     * exactly 0.
     */
    var isExpand = true
    /**
     * Mirrors the search field's focus and is updated by its focus listener.
     */
    var haveFocus = false

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                // Only the back icon is bound to this listener; clicks on any other id do nothing.
                R.id.iv_back -> finish()
            }
        }
    }

    /**
     * The search box is wide only when the header is expanded and the field has focus. For
     * example, gaining focus while the header is collapsed keeps it narrow.
     */
    private fun changeSearchView() {
        if (isExpand && haveFocus) {
            showSearchView(true)
        } else {
            showSearchView(false)
        }
    }

    private fun initFloatViews(viewTarget: View) {
        initFloatView(viewTarget, object : OnFloatViewClickListener {
            override fun onFloatViewClick(viewTarget: View) {
                // Posting "click_msg_tab" also reaches this activity's own getEvent, which clears
                // the message red point before the float view opens.
                if (viewTarget == mBinding.included.clHomeMsg) {
                    EventBus.getDefault().post(EventBean("click_msg_tab", true))
                    openMsgFloatView(
                        mContext
                    )
                }
            }
        })
    }

    /**
     * Built by initViewPager, so list index, pager position and tab position all match.
     */
    private val fragments = mutableListOf<GoodsKindFragment>()

    private var currentIndex = 0

    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Restyles every tab, not just the old and new ones. With four tabs and position 2
        // selected, tab 2 gets 18sp text and a visible indicator, while tabs 0, 1 and 3 get 14sp
        // text and an INVISIBLE indicator that still keeps its space.
        override fun onPageSelected(position: Int) {
            currentIndex = position
            val size = mBinding.tabLayout.tabCount
            if (size > 0) {
                for (index in 0 until size) {
                    // The non-null assertion holds because index is always below tabCount; the ?.
                    // calls below skip tabs whose custom view is not set yet.
                    val tab: TabLayout.Tab = mBinding.tabLayout.getTabAt(index)!!
                    val view = tab.customView
                    val tvIndex = view?.findViewById<TextView>(R.id.tv_name)
                    val view2 = view?.findViewById<View>(R.id.tv_index)
                    if (tab.position == position) {
                        tvIndex?.textSize = 18F
                        view2?.visibility = View.VISIBLE
                    } else {
                        tvIndex?.textSize = 14F
                        view2?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    private var mediator: TabLayoutMediator? = null

    private fun initViewPager(list: List<Screen>) {
        // Clears earlier instances so pages are rebuilt from the new screen list.
        fragments.clear()
        for (screen in list) {
            // Each page gets the game id and its screen id; the prepended first screen passes an
            // empty screen id.
            val fragment = GoodsKindFragment.newInstance(mGameId, screen.id)
            fragments.add(fragment)
        }
        // A limit equal to the page count keeps every created page alive, so the search loop can
        // find each one by tag.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {

                override fun createFragment(position: Int): Fragment {
                    // Hands back the prebuilt instance instead of creating a new fragment, so the
                    // fragments list and the adapter share the same objects.
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }

        mBinding.viewPager.registerOnPageChangeCallback(changeCallback)

        // Each tab starts with its indicator INVISIBLE; changeCallback later shows it on the
        // selected tab.
        mediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            val view = LayoutInflater.from(mContext).inflate(R.layout.home_game_tab_item_layout,null)
            val tvName =  view.findViewById<TextView>(R.id.tv_name)
            val tvIndex =  view.findViewById<View>(R.id.tv_index)

            tvName.text = list[position].name
            tvIndex.visibility = View.INVISIBLE

            tab.customView = view
        }

        // Attaching fills the TabLayout with one tab per adapter item and keeps tab and page
        // selection in sync.
        mediator?.attach()
    }



    private fun setEditTextListener(etSearch: EditText) {
        etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Removes every space, so " ab c " becomes "abc".
                val key = etSearch.text.toString().replace(" ", "")
                for (index in fragments.indices) {
                    val fragment =
                        supportFragmentManager.findFragmentByTag("f$index") as? GoodsKindFragment
                            ?: continue
                    fragment.requestKeyWordData(key)
                }
            }
            // Returns true for every editor action, so the action is always consumed.
            return@setOnEditorActionListener true
        }
        etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            haveFocus = hasFocus
            changeSearchView()
        }
    }


    /**
     * A true argument gives a 10dp left margin with shape_18_radius_bg; false gives a 110dp left
     * margin with shape_18_radius_f2_bg.
     */
    fun showSearchView(isLongView: Boolean) {
        val rightMargin = ScreenUtil.dp2px(mContext, 110f)
        val margin = ScreenUtil.dp2px(mContext, 10f)
        val layoutParams =
            mBinding.clSearch.layoutParams as ConstraintLayout.LayoutParams
        if (isLongView) {
            layoutParams.leftMargin = margin
            mBinding.clSearch.setBackgroundResource(R.drawable.shape_18_radius_bg)
        } else {
            layoutParams.leftMargin = rightMargin
            mBinding.clSearch.setBackgroundResource(R.drawable.shape_18_radius_f2_bg)
        }
        // Setting the params again makes the view request a new layout with the changed margin.
        mBinding.clSearch.layoutParams = layoutParams
    }


    override fun createObserve() {
        super.createObserve()
        //游戏主题
        mViewModel.gameTopicValue.observe(mContext) {
            // Refreshes the message red point each time topic data arrives.
            getImUnreadPoint(mBinding.included.clHomeMsg, mBinding.included.tvMsgRedPoint)
            hideLoading()

            it.game_icon?.let { it1 ->
                ImageUtils.loadImageWithPlace(
                    mContext,
                    it1,
                    com.valneria.base.R.mipmap.ic_goods_placeholder,
                    mBinding.ivIcon
                )
                ImageUtils.loadImageWithPlace(
                    mContext,
                    it1,
                    com.valneria.base.R.mipmap.ic_goods_placeholder,
                    mBinding.ivIcon2
                )
            }

            it.game_back_img?.let { it1 ->
                ImageUtils.loadImageWithPlace(
                    mContext,
                    it1,
                    com.valneria.base.R.mipmap.ic_goods_kind_bg,
                    mBinding.ivGoodsImg
                )
            }

            mBinding.tvName.text = it.game_name
            mBinding.tvName2.text = it.game_name

            mBinding.tvDesc.text = it.topic_title

            // The line is made INVISIBLE, not GONE, so it keeps its layout position; its top is
            // used as the fade range in the offset listener.
            if (it.list.isNullOrEmpty()) {
                mBinding.rvSafe.visibility = View.GONE
                mBinding.line.visibility = View.INVISIBLE
            } else {
                mAdapter.setNewInstance(it.list)
            }
        }

        mViewModel.gameScreenQuickFilterValue.observe(mContext) {
            hideLoading()

            val screen = Screen("", "精选号", false)
            // Inserts the fixed first tab at index 0 of the received list itself, before the pager
            // is built.
            it.screenList.add(0, screen)
            if (it.screenList.size > 0) {
                initViewPager(it.screenList)
            }

        }


    }


    /**
     * EventBus calls this on the main thread for each posted EventBean, and the type string picks
     * the action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        when (bean.type) {
            "is_show_search" -> {
                // Requesting focus fires the search field's focus listener, which may widen the
                // box.
                mBinding.etSearch.requestFocus()
                mBinding.etSearch.showKeyboard()
            }
            "click_msg_tab" -> {
                // "click_msg_tab" passes 0, while the two refresh types both pass 1 to the same
                // helper.
                updateMsgRedView(0, mBinding.included.clHomeMsg, mBinding.included.tvMsgRedPoint)
            }
            "refresh_message" -> {
                updateMsgRedView(1, mBinding.included.clHomeMsg, mBinding.included.tvMsgRedPoint)
            }
            "refresh_peer_message" -> {
                updateMsgRedView(1, mBinding.included.clHomeMsg, mBinding.included.tvMsgRedPoint)
            }
            else -> {}
        }
    }

    private var mTitle: String? = ""
    override fun initView(savedInstanceState: Bundle?) {
        // Registration comes first so events posted while the view is set up are not missed.
        EventBus.getDefault().register(this)

        intent?.apply {
            getStringExtra("title")?.let {
                mTitle = it
            }

            getStringExtra("gameId")?.let {
                mGameId = it
            }
        }

        mGameId?.let {
            // One loading indicator covers both requests, and each observer calls hideLoading when
            // its data arrives.
            showLoading()
            mViewModel.getGameTopic(it)
            mViewModel.gameScreenQuickFilter(it)
        }

        initFloatViews(mBinding.included.clHomeMsg)

        mBinding.ivBack.setOnClickListener(clickListener)

        setEditTextListener(mBinding.etSearch)

        mBinding.rvSafe.run {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false)

            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as GameKingKong
                // Only the skip types "0", "1" and "2" with a non-null url open a target through
                // SchemaUtil; any other item click does nothing.
                when (item.skip_type) {
                    "0", "1", "2" ->
                        item.url?.let {
                            SchemaUtil().startIntent(
                                context,
                                it
                            )
                        }

                }
            }

            adapter = mAdapter
        }

        mBinding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {

            }

            private var currentOffset = 0f
            override fun onOffsetChanged(verticalOffset: Float) {
                // Hides the keyboard whenever the offset differs from the last one seen, so
                // scrolling the header closes it.
                if ((currentOffset - verticalOffset) != 0f) {
                    currentOffset = verticalOffset
                    AppUtil.hideKeyboard(mContext)
                }
                // The top of the divider line sets the range over which the header fades.
                val range = mBinding.line.top.toFloat()
                if (verticalOffset in 0F..range) {
                    // With the line top at 300 and an offset of 150, per is 0.5: the background
                    // image drops to 0.5 alpha while the small icon and name rise to 0.5.
                    val per = verticalOffset / range //0->1
                    mBinding.ivGoodsImg.alpha = 1 - per
                    mBinding.ivIcon.alpha = per
                    mBinding.tvName.alpha = per
                    // Only an offset of exactly 0 counts as expanded; any other in-range offset
                    // marks the header collapsed and narrows the search box.
                    if (per == 0f) {
                        isExpand = true
                        mBinding.ivBack.setImageResource(R.mipmap.ic_back_white)
                        if (haveFocus) {
                            showSearchView(true)
                        }
                        
                    } else {
                        isExpand = false
                        mBinding.ivBack.setImageResource(R.mipmap.ic_back)
                        showSearchView(false)
                    }
                } else {
                    // Past the range the header shows fully collapsed: background hidden, icon and
                    // name fully opaque.
                    mBinding.ivGoodsImg.alpha = 0f
                    mBinding.ivIcon.alpha = 1f
                    mBinding.tvName.alpha = 1f
                    isExpand = false
                    mBinding.ivBack.setImageResource(R.mipmap.ic_back)
                    showSearchView(false)
                }
            }

        })
    }


    override fun isSetStatusMargin(): Boolean {
        return false
    }

    /**
     * Undoes what initView and initViewPager set up before the base class tears down.
     */
    override fun onDestroy() {
        mediator?.detach()
        mBinding.viewPager.unregisterOnPageChangeCallback(changeCallback)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun setFullScreen(): Boolean = false
}
