/*
 * Shows one of three discount sections chosen by the "type" extra. It then fills a tabbed pager
 * with one DiscountFragment for each game the view model returns. initView sets the header for the
 * type and requests the list. The observer builds the pages from that list and passes the same
 * type to every fragment. The pager keeps all pages alive and asks the selected page to reload its
 * data.
 */
package com.valneria.home.activity.discount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.HomeDataBean
import com.valneria.home.R
import com.valneria.home.activity.discount.fragment.DiscountFragment
import com.valneria.home.databinding.ActivityDiscountBinding
import com.flyco.tablayout.listener.OnTabSelectListener

@Route(path = "/ModuleHome/DiscountActivity")
class DiscountActivity :
    BaseVMBActivity<DiscountViewModel, ActivityDiscountBinding>(R.layout.activity_discount) {

    companion object {
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, DiscountActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Defaults to 1 and is overwritten in initView before the list is requested, so the fragments
     * built in initViewPager get the launched type.
     */
    private var type: Int = 1

    override fun setFullScreen(): Boolean = false

    override fun isSetStatusMargin(): Boolean = false

    override fun createObserve() {
        super.createObserve()
        mViewModel.indexListValue.observe(this, {
            initViewPager(it)
        })
    }

    private fun initViewPager(tabs: List<HomeDataBean.IndexGame>) {
        val tabNames = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        // A game without an id is skipped completely, title included, so the names and fragments
        // stay aligned by index.
        tabs.forEach {
            // 构建 fragment
            fragments.add(it.id?.let { it1 -> DiscountFragment.newInstance(type, it1) } ?: return@forEach)
            // 构建标题数据
            tabNames.add(it.name ?: "")
        }
        val vp: ViewPager = mBinding.vpDiscount
        // Setting the limit to the page count keeps every page in memory; for example, 4 games
        // keep 4 fragments.
        vp.offscreenPageLimit = fragments.size
        vp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]

            // After a restore, the fragment manager may hand back an existing fragment instead of
            // the one from getItem. The list is updated to the instance actually shown, so
            // onPageSelected calls reloadFragment on the live page.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments[position] = fragment
                return fragment
            }
        }
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Pages stay resumed, so a page chosen after the first loads its list here.
                (fragments[position] as DiscountFragment).reloadFragment()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        mBinding.tabDiscount.setViewPager(mBinding.vpDiscount, tabNames.toTypedArray())
        // 滑动和tab对应同步
        mBinding.tabDiscount.setOnTabSelectListener(object : OnTabSelectListener {

            override fun onTabSelect(position: Int) {
                // Moves the tab strip's selection to the tapped position.
                mBinding.tabDiscount.onPageSelected(position)
            }

            override fun onTabReselect(position: Int) {

            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 1)
        // Types other than 1, 2 and 3 keep the layout's default header, but the type is still
        // passed to the fragments.
        when (type) {
            1 -> {
                mBinding.tvTitle.setText("降价专区")
                mBinding.tvSloganOne.setText("全网优质账号限时降价")
                mBinding.tvSloganTwo.setText("捡漏就趁现在…")
                mBinding.ivTopImg.setImageResource(R.mipmap.ic_reduction_top)
            }
            2 -> {
                mBinding.tvTitle.setText("折扣专区")
                mBinding.tvSloganOne.setText("平台智能算法推荐，")
                mBinding.tvSloganTwo.setText("低于市场均价账号尽在于此。")
                mBinding.ivTopImg.setImageResource(R.mipmap.ic_discount_top)
            }
            3 -> {
                mBinding.tvTitle.setText("性价比专区")
                mBinding.tvSloganOne.setText("免去您对比和纠结的烦恼，")
                mBinding.tvSloganTwo.setText("我们为您提供同属性高性价比商品。")
                mBinding.ivTopImg.setImageResource(R.mipmap.ic_performance_top)
            }
        }
        mViewModel.getIndexList()
        mBinding.icBack.setOnClickListener {
            finish()
        }
    }
}
