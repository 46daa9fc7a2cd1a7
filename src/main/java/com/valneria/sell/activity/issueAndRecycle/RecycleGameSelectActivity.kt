/*
 * Lets a user pick a game to recycle from two tabbed GameSelectFragment pages, reached either by
 * its ARouter path or by launch. initView requests the recycle_rule copy-writing config and builds
 * the pager, and the copyWritingConfigValue observer stores the result in copyWritingBean. The
 * process text opens that config's content through RouterManager with the rules title. Tab taps
 * and swipes both restyle the titles through setTabTextSize.
 */
package com.valneria.sell.activity.issueAndRecycle

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityRecycleGameSelectBinding
import com.valneria.sell.fragment.GameSelectFragment

/**
 * Registers this screen with ARouter under this path, so other modules can open it without
 * referencing the class.
 */
@Route(path = "/ModuleSell/RecycleGameSelectActivity")
class RecycleGameSelectActivity : BaseVMBActivity<SellGameSelectViewModel, ActivityRecycleGameSelectBinding>(R.layout.activity_recycle_game_select) {
    private val mTitles = arrayOf("手游", "端游")
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Null until the recycle_rule config arrives; the process-text click reads it.
     */
    private var copyWritingBean:CopyWritingBean ?=null

    override fun setFullScreen(): Boolean {
        return false
    }

    override fun isSetStatusMargin(): Boolean {
        return false
    }

    /**
     * 初始化viewPager
     */
    private fun initViewPager() {
        fragments.clear()
        // The same two tab pages as the issue screen, but with 2 as the second argument to
        // newInstance.
        fragments.add(GameSelectFragment.newInstance(1,2)) //手游
        fragments.add(GameSelectFragment.newInstance(2,2)) //端游

        mBinding.gameListPager.let {
            // With two pages this keeps the unselected fragment attached.
            it.offscreenPageLimit = fragments.size
            it.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
        }

        mBinding.tabLayout.let { it ->
            it.setViewPager(mBinding.gameListPager, mTitles)
            // Makes the first title bold to match the pager's starting page 0.
            setTabTextSize(0)
            mBinding.gameListPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    setTabTextSize(position)
                }
            })
            it.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Forwards the tap to the tab layout before restyling, as the swipe listener
                    // above also restyles on page changes.
                    it.onPageSelected(position)
                    setTabTextSize(position)
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
    }

    /**
     * 设置文字大小
     */
     fun setTabTextSize(position: Int) {
        // Only the typeface changes between tabs and all titles stay at 16sp: selecting 0 bolds
        // tab 0 and resets tab 1.
        val tabCount: Int = mBinding.tabLayout.tabCount
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                val titleView: TextView = mBinding.tabLayout.getTitleView(i)
                if (position == i) {
                    titleView.textSize = 16.0f
                    titleView.typeface = Typeface.DEFAULT_BOLD
                } else {
                    titleView.textSize = 16.0f
                    titleView.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            copyWritingConfigValue.observe(this@RecycleGameSelectActivity, Observer {
                //回收数据规则
                copyWritingBean = it
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The rule text is requested once here; copyWritingBean stays null until
        // copyWritingConfigValue emits.
        mViewModel.getCopyWritingConfig("recycle_rule")
        initViewPager()

        mBinding.apply {
            publishProcessText.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val content = copyWritingBean?.content
                    // A click before the config arrives, or when its content is null, does
                    // nothing; otherwise content goes to openWebViewActivity together with the
                    // rules title.
                    if (content != null) {
                        RouterManager.instance.openWebViewActivity(
                            content,
                            "回收规则"
                        )
                    }
                }
            })
            backImage.setOnClickListener(object :OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    this@RecycleGameSelectActivity.finish()
                }
            })
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, RecycleGameSelectActivity::class.java))
        }
    }
}
