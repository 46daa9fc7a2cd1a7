/*
 * Shows the seller's sold-order lists as five swipeable pages, each a SellRecordFragment for one
 * order status. A radio group acts as the tab bar, and the pager and radio group keep each other
 * in step: a swipe checks the matching radio button, and checking a button moves the pager. The
 * starting page comes from the "index" extra that launch puts on the intent. Each time a page is
 * selected, its fragment reloads its list.
 */
package com.valneria.sell.activity.sell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.sell.R
import com.valneria.sell.activity.sell.fragment.SellRecordFragment
import com.valneria.sell.databinding.ActivityMySellBinding

/**
 * @Description: 我卖出的页面
 */
@Route(path = "/ModuleSell/MySellActivity")
class MySellActivity: BaseVMBActivity<MySellViewModel, ActivityMySellBinding>(R.layout.activity_my_sell) {

    /**
     * Page index read from the launch intent; it must be a valid position from 0 to 4, because the
     * pager and radio group both use it.
     */
    private var currentIndex: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("我卖出的")
        initViewPager()
        // The pager adapter is set before the index is applied, so currentItem has pages to move
        // to; when there is no extra, the first page is shown.
        currentIndex = intent.getIntExtra("index",0)
        mBinding.vpSell.currentItem = currentIndex
    }

    private fun initViewPager() {
        // Page order must match the order of the radio buttons in rgSell, because both are looked
        // up by the same position. The null status lists every order, and "1" to "4" each filter
        // by one status.
        val fragments = arrayListOf<SellRecordFragment>()
        fragments.add(SellRecordFragment.newInstance(null))
        fragments.add(SellRecordFragment.newInstance("1"))
        fragments.add(SellRecordFragment.newInstance("2"))
        fragments.add(SellRecordFragment.newInstance("3"))
        fragments.add(SellRecordFragment.newInstance("4"))

        with(mBinding.vpSell) {
            // A limit equal to the page count keeps all five fragments alive, so their views and
            // loaded lists survive swiping.
            offscreenPageLimit = fragments.size
            adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int = fragments.size

                override fun getItem(position: Int): Fragment = fragments[position]

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    // The fragment manager may return a fragment it already holds, such as one
                    // restored after recreation. Putting that instance back into the list makes
                    // reloadFragment reach the fragment that is actually attached.
                    val fragment = super.instantiateItem(container, position) as SellRecordFragment
                    fragments[position] = fragment
                    return fragment
                }
            }
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    (mBinding.rgSell.getChildAt(position) as RadioButton).isChecked = true
                    // Reloads the list every time its page becomes current, so switching tabs
                    // always shows fresh data.
                    fragments[position].reloadFragment()
                }
                override fun onPageScrollStateChanged(state: Int) {}

            })
        }

        // Maps the checked button's id back to its child index, then shows that page. Tapping the
        // third button, for example, moves the pager to position 2.
        mBinding.rgSell.setOnCheckedChangeListener { _, checkedId ->
            val childCount = mBinding.rgSell.childCount
            if (childCount > 0) {
                for (index in 0 until mBinding.rgSell.childCount) {
                    if (mBinding.rgSell.getChildAt(index).id == checkedId) {
                        mBinding.vpSell.setCurrentItem(index)
                        break
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Callers pass the page to open, from 0 for all orders up to 4 for the last status.
         */
        fun launch(context: Context,index: Int) {
            val intent = Intent(context, MySellActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }
}
