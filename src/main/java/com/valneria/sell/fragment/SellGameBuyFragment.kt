/*
 * Hosts two GameSelectFragment children in one container and switches between them with two tabs.
 * initView creates both children, shows the first one, and wires each tab to restyle both tab
 * views and call switchFragment. switchFragment tracks the visible child in mCurrentFragment.
 * Children are added once and after that are only hidden or shown, so each one keeps its state
 * across tab changes.
 */
package com.valneria.sell.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.databinding.FragmentSellGamebuyBinding

/**
 * @描述 发布商品页面
 */
class SellGameBuyFragment :
    BaseVMBFragment<SellViewModel, FragmentSellGamebuyBinding>(R.layout.fragment_sell_gamebuy) {

    companion object {
        fun newInstance() = SellGameBuyFragment()
    }

    /**
     * Created in initView with newInstance(1, 1); the second child uses (2, 1).
     */
    var firstGameFragment: GameSelectFragment? = null
    var secondGameFragment: GameSelectFragment? = null

    /**
     * Set to childFragmentManager in initView; until then switchFragment has no transaction to
     * build.
     */
    private var fragmentManager: FragmentManager? = null
    private var mCurrentFragment: Fragment? = null

    /**
     * On the first call the argument is not used: firstGameFragment becomes current and is either
     * added or shown. After that, choosing the current child does nothing. Otherwise the current
     * child is hidden and the new one is added or shown, all committed in one transaction. The
     * commit allows state loss, so committing after state has been saved does not throw.
     */
    fun switchFragment(fg: GameSelectFragment) {
        val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        if (mCurrentFragment == null) {
            mCurrentFragment = firstGameFragment
            firstGameFragment?.let {
                if (transaction != null) {
                    if (!it.isAdded) {
                        // 如果不在事务管理器中，就添加
                        transaction.add(R.id.fragment_container, it).commitAllowingStateLoss()
                    } else {
                        transaction.show(it).commitAllowingStateLoss()
                    }
                }
            }
        } else if (fg != mCurrentFragment) {
            transaction!!.hide(mCurrentFragment!!)
            if (!fg.isAdded) {
                // 如果不在事务管理器中，就添加
                transaction.add(R.id.fragment_container, fg)
            } else {
                transaction.show(fg)
            }
            transaction.commitAllowingStateLoss()
            mCurrentFragment = fg
        }
    }

    override fun initView() {
        fragmentManager = childFragmentManager
        firstGameFragment = GameSelectFragment.newInstance(1, 1)
        secondGameFragment = GameSelectFragment.newInstance(2, 1)
        switchFragment(firstGameFragment!!)

        with(mBinding) {
            tvSecondTab.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // The selected tab gets white text on a filled background, and the other tab
                    // gets main-colour text on an outlined background.
                    tvSecondTab.setTextColor(resources.getColor(R.color.white))
                    tvSecondTab.setBackgroundResource(R.drawable.shape_8_radius_main_bg_right)
                    tvFirstTab.setTextColor(resources.getColor(R.color.main_color))
                    tvFirstTab.setBackgroundResource(R.drawable.shape_8_radius_main_bg_stroke)
                    switchFragment(secondGameFragment!!)
                }
            })

            tvFirstTab.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    tvSecondTab.setTextColor(resources.getColor(R.color.main_color))
                    tvSecondTab.setBackgroundResource(R.drawable.shape_8_radius_main_bg_stroke_right)
                    tvFirstTab.setTextColor(resources.getColor(R.color.white))
                    tvFirstTab.setBackgroundResource(R.drawable.shape_8_radius_main_bg_left)
                    switchFragment(firstGameFragment!!)
                }
            })
        }
    }
}
