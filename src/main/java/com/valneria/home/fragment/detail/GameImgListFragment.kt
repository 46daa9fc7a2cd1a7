/*
 * Shows the cached account's image list in a RecyclerView, built once when the base fragment calls
 * lazyLoadData. If the account has a check report, a header view is inflated and filled with the
 * report's id, time, optional title and one name/value column per report entry. Its jump link
 * opens the report's skipUrl in a web view. The header is attached to the image adapter, and
 * tapping an image opens CustomImagePreview at that position over the same image list.
 * setUserVisibleHint only records visibility in isShow.
 */
package com.valneria.home.fragment.detail

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.help.CacheManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.base.widgets.OffsetLinearLayoutManager
import com.valneria.home.R
import com.valneria.home.adapter.GameImgListAdapter
import com.valneria.home.databinding.FragmentGameImgListBinding

/**
 * @ClassName GameImgListFragment
 * @Description 游戏详情-图鉴
 */
class GameImgListFragment : BaseVMBFragment<GameImgListViewModel, FragmentGameImgListBinding>(R.layout.fragment_game_img_list) {

    //是否显示
    private var isShow = true

    override fun initView() {}

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Nothing is set up when there is no cached account. An empty image list still gets the
        // adapter, so its empty view and the report header show.
        val accountInfo = CacheManager.accountInfo ?: return
        // Stays null when checkReport is null, so the adapter further down gets no header and the
        // list shows without a report.
        var headerView: View? = null
        accountInfo.checkReport?.also {
            // Inflated with a null parent and not attached, because the adapter adds it as a
            // header later.
            headerView = LayoutInflater.from(context).inflate(R.layout.check_num_report_layout, null, false) as ConstraintLayout
            val llReport = headerView?.findViewById<LinearLayout>(R.id.ll_report)
            val id = headerView?.findViewById<TextView>(R.id.tv_campId)
            val time = headerView?.findViewById<TextView>(R.id.tv_time)
            val tvTitleThird = headerView?.findViewById<TextView>(R.id.tv_title_third)
            val tvJumpReport = headerView?.findViewById<TextView>(R.id.tv_jump_report)
            id?.text = it.yingdi_id
            time?.text = it.created_at
            // When thirdTitle is null the title keeps whatever text the layout gives it.
            it.thirdTitle?.also { title ->
                tvTitleThird?.text = title
            }
            // Clears any children already in ll_report, so only the generated columns follow.
            llReport?.removeAllViews()
            it.checkReportList?.also { list ->
                for (i in 0 until list.size) {
                    llReport?.also { linearLayout ->
                        val cll = LinearLayout(context)
                        cll.orientation = LinearLayout.VERTICAL
                        val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        layoutParams.setMargins(0, 0, ScreenUtil.dp2px(cll.context, 10f), 0)
                        cll.layoutParams = layoutParams
                        cll.gravity = Gravity.CENTER_HORIZONTAL
                        val childTextView = TextView(cll.context)
                        childTextView.textSize = 14f
                        childTextView.setTextColor(childTextView.context.resources.getColor(R.color.color_A))
                        childTextView.text = list[i].name
                        childTextView.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        cll.addView(childTextView)
                        val value = TextView(cll.context)
                        value.textSize = 16f
                        value.setTextColor(value.context.resources.getColor(R.color.black_333))
                        value.text = list[i].value
                        value.typeface = Typeface.DEFAULT_BOLD
                        val valueLayoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        valueLayoutParams.setMargins(0, ScreenUtil.dp2px(value.context, 4f), 0, 0)
                        value.layoutParams = valueLayoutParams
                        cll.addView(value)
                        linearLayout.addView(cll)
                    }
                }
            }
            tvJumpReport?.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Here it is the checkReport captured by the enclosing also, so the URL is
                    // read from that report when the link is clicked.
                    RouterManager.getInstance().openWebViewActivity(it.skipUrl, null)
                }
            })

        }
        mBinding.also {
            val rvImgList = it.rvImgList
            val layoutManager = OffsetLinearLayoutManager(rvImgList.context)
            val adapter = GameImgListAdapter()
            rvImgList.layoutManager = layoutManager
            adapter.setNewInstance(accountInfo.img_list_str)
            adapter.setEmptyView(EmptyView(rvImgList.context))
            headerView?.also { view ->
                adapter.addHeaderView(view)
            }
            // Keeps the report header visible above the empty view when the image list is empty.
            adapter.headerWithEmptyEnable = true
            adapter.setOnItemClickListener { _, _, position ->
                if (!accountInfo.img_list_str.isNullOrEmpty()) {
                    CustomImagePreview.getInstance()
                        .setContext(rvImgList.context)
                        .setIndex(position)
                        .setImageListStr(accountInfo.img_list_str)
                        .setShowGoodsDetailButton(false)
                        .start()
                }
            }
            // The adapter is assigned last, after its data, empty view, header and click listener
            // are set.
            rvImgList.adapter = adapter
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isShow = isVisibleToUser
    }

    companion object {

        fun newInstance() = GameImgListFragment()
    }

}
