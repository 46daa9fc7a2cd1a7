/*
 * Shows a help screen where each enabled problem column becomes a radio-button tab paired with a
 * HelpCenterFragment page in a ViewPager. initView asks ServerCenterViewModel for the columns, and
 * the problemColumnsValue observer passes the list to initViewPager, which rebuilds the tabs and
 * pages. Two listeners keep the checked tab and the visible page in step. The contact and feedback
 * buttons act only for logged-in users, and the chat opens only after waiterValue delivers a
 * result.
 */
package com.valneria.mine.activity.helpCenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.ProblemColumnBean
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.base.utils.ScreenUtil
import com.valneria.mine.R
import com.valneria.mine.activity.feedback.FeedBackActivity
import com.valneria.mine.activity.helpCenter.fragment.HelpCenterFragment
import com.valneria.mine.databinding.ActivityHelpCenterBinding

@Route(path = "/ModuleMine/HelpCenterActivity")
class HelpCenterActivity :
    BaseVMBActivity<ServerCenterViewModel, ActivityHelpCenterBinding>(R.layout.activity_help_center) {


    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, HelpCenterActivity::class.java)
            )
        }
    }

    /**
     * Tabs and pages are built in one filtered pass, so tab index i and page index i always refer
     * to the same column. Only columns with status "1" and a non-null id are kept: from three
     * columns where the middle one has status "0", two tabs and two pages result, at indexes 0 and
     * 1.
     */
    private fun initViewPager(list: ArrayList<ProblemColumnBean>) {
        val fragments: MutableList<Fragment> = ArrayList()
        // Clears the tabs from an earlier emission so a repeated list does not add them again.
        mBinding.radioGroup.removeAllViews()
        list.forEachIndexed { index, it ->
            if (it.status == "1" && it.id != null) {
                val radioBtn =
                    View.inflate(this, R.layout.radio_button_layout, null) as RadioButton
                radioBtn.text = it.name
                radioBtn.gravity = Gravity.CENTER
                val layoutParams = RadioGroup.LayoutParams(
                    ScreenUtil.dp2px(this, 80f),
                    ScreenUtil.dp2px(this, 28f)
                )
                layoutParams.setMargins(0, 0, ScreenUtil.dp2px(this, 8f), 0)
                radioBtn.layoutParams = layoutParams
                mBinding.radioGroup.addView(radioBtn)
                it.id?.let { id ->
                    fragments.add(HelpCenterFragment.newInstance(id))
                }
            }
        }
        val adapter = HelpCenterPagerAdapter(fragments, supportFragmentManager)
        // Keeps every page alive beside the current one, so switching tabs does not rebuild pages.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Page-to-tab direction: checks the radio button at the same index, relying on the
            // index alignment built above.
            override fun onPageSelected(position: Int) {
                val childAt = mBinding.radioGroup.getChildAt(position) as RadioButton
                childAt.isChecked = true
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Tab-to-page direction: the position of the checked button is found by matching each
        // child's id against checkedId, and the page at that position is shown.
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val childCount = mBinding.radioGroup.childCount
            if (childCount > 0) {
                for (index in 0 until childCount) {
                    val radioButton = mBinding.radioGroup.getChildAt(index)
                    if (radioButton.id == checkedId) {
                        mBinding.viewPager.currentItem = index
                        break
                    }
                }
            }
        }
        // No tab exists when no column is enabled
        val childAt = mBinding.radioGroup.getChildAt(0) as? RadioButton
        // Checking the first tab fires the checked-change listener above, which moves the pager to
        // page 0.
        childAt?.isChecked = true
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.problemColumnsValue.observe(this, {
            initViewPager(it)
        })
        mViewModel.waiterValue.observe(this, {
            // The result requested by getWaiter opens the peer chat screen with the "chat" key.
            RouterManager.getInstance().openPeerChatActivity(it,"chat")
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleView.setTitleText("帮助中心")
        mBinding.feedbackView.setOnClickListener(clickListener)
        mBinding.contactCustomerView.setOnClickListener(clickListener)
        mViewModel.getProblemColumn()
    }

    /**
     * Property initializers run during construction, so this listener already exists when initView
     * attaches it. Clicks from views with other ids fall through the when and do nothing.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when(v?.id){
                R.id.tv_contact_customer->{
                    // Without login, either action opens the one-key login instead.
                    if (UserManager.isLogin()){
                        mViewModel.getWaiter("0")
                    }else{
                        OneKeyLoginUtil().toLogin(this@HelpCenterActivity)
                    }
                }
                R.id.tv_feedback->{
                    if (UserManager.isLogin()){
                        FeedBackActivity.launch(this@HelpCenterActivity)
                    }else{
                        OneKeyLoginUtil().toLogin(this@HelpCenterActivity)
                    }
                }
            }
        }
    }

}
