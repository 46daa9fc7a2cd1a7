/*
 * Renders a goods detail as a vertical list of label and value rows, built in code inside
 * itemContainer from the account info cached in CacheManager. lazyLoadData reads that cache and,
 * when it is non-null, passes it to initRecycle. initRecycle shows or hides the introduction,
 * prepends three fixed rows, and then adds one row per goods item. An item with no value list gets
 * a single text cell, and one with a value list gets a two-column GridLayout of fixed-height
 * cells. initView builds nothing, so rows appear only after lazyLoadData has run.
 */
package com.valneria.home.fragment.detail

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.help.CacheManager
import com.valneria.base.utils.ScreenUtil
import com.valneria.home.R
import com.valneria.home.databinding.FragmentGameAccountInfoBinding

class GameAccountInfoFragment : BaseVMBFragment<GameAccountInfoViewModel, FragmentGameAccountInfoBinding>(R.layout.fragment_game_account_info) {

    companion object {
        fun newInstance(): GameAccountInfoFragment {
            return GameAccountInfoFragment()
        }
    }

    /**
     * Holds the last value passed to setUserVisibleHint; the shown code only writes it.
     */
    private var isShow = false

    /**
     * Appends rows to itemContainer without clearing it first, so each call adds a full new set
     * after any rows already there.
     */
    private fun initRecycle(accountInfo: GoodsDetailBean) {
        // A null or empty introduction hides both the introduction layout and its text; otherwise
        // both are shown and the text is set.
        if (accountInfo.introduction.isNullOrEmpty()) {
            mBinding.introLayout.visibility = View.GONE
            mBinding.introText.visibility = View.GONE
        } else {
            mBinding.introText.visibility = View.VISIBLE
            mBinding.introLayout.visibility = View.VISIBLE
            mBinding.introText.text = accountInfo.introduction
        }
        // Copies goodsItemList into a new list so the fixed rows can be inserted without changing
        // the cached bean's list; a null list leaves only the three fixed rows.
        val itemList = mutableListOf<GoodsDetailBean.GoodsItemList>()
        accountInfo.goodsItemList?.let {
            itemList.addAll(it)
        }
        // Each insert goes to index 0, so the rows end up in reverse order of these calls: game
        // name first, then goods number, then seller ID, followed by the goods items.
        itemList.add(0, GoodsDetailBean.GoodsItemList("卖家ID", accountInfo.seller_id))
        itemList.add(0, GoodsDetailBean.GoodsItemList("商品编号", accountInfo.goods_sn))
        itemList.add(0, GoodsDetailBean.GoodsItemList("游戏名称", accountInfo.game_name))
        // dp values are converted once and reused for every row; px05 is the half gap placed on
        // each side of a shared edge.
        val px1 = ScreenUtil.dp2px(mContext, 1f)
        val px05 = ScreenUtil.dp2px(mContext, 0.5f)
        val px10 = ScreenUtil.dp2px(mContext, 10f)
        val px40 = ScreenUtil.dp2px(mContext, 40f)
        val color777 = mContext.resources.getColor(R.color.black_777)
        val white = mContext.resources.getColor(R.color.white)
        val color444 = mContext.resources.getColor(R.color.color_444)


        // The first row gets a 1dp top margin, the last row a 1dp bottom margin, and every other
        // edge 0.5dp, so neighbouring rows are 0.5 + 0.5 = 1dp apart, matching the outer edge. A
        // list with only one item gets 1dp on both sides.
        for (i in itemList.indices) {
            val marginTop = if (i == 0) px1 else px05
            val marginBottom = if (i == itemList.size - 1) px1 else px05
            // A null or empty value list selects the single-value row; otherwise the values go
            // into a grid.
            if (itemList[i].item_value_list.isNullOrEmpty()) {
                val itemContainer: LinearLayout = mBinding.itemContainer
                //每一条的布局
                val linearLayout = LinearLayout(context)
                val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(px1, marginTop, px1, marginBottom)
                linearLayout.layoutParams = lp
                linearLayout.orientation = LinearLayout.HORIZONTAL
                val keyTv = TextView(linearLayout.context)
                keyTv.setTextColor(color777)
                keyTv.textSize = 12f
                keyTv.text = itemList[i].item_name
                keyTv.setGravity(Gravity.CENTER_VERTICAL)
                keyTv.setPadding(px10, 0, 0, 0)
                keyTv.setBackgroundColor(white)
                // The key takes weight 2 of 7 of the row width and matches the row height, so it
                // stretches to whatever height the value side reaches; the value side takes the
                // remaining weight 5.
                val keyLayoutParams = LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, 2f
                )
                keyLayoutParams.setMargins(0, 0, px05, 0)
                keyTv.layoutParams = keyLayoutParams
                linearLayout.addView(keyTv)

                val valueTv = TextView(linearLayout.context)
                valueTv.setTextColor(color444)
                valueTv.textSize = 12f
                valueTv.text = itemList[i].item_value
                valueTv.setGravity(Gravity.CENTER)
                valueTv.setBackgroundColor(white)
                valueTv.setPadding(px10, 0, 0, 0)
                val valueLayoutParams = LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 5f
                )
                valueLayoutParams.setMargins(px05, 0, 0, 0)
                valueTv.layoutParams = valueLayoutParams
                linearLayout.addView(valueTv)
                itemContainer.addView(linearLayout)
            } else {
                val itemContainer: LinearLayout = mBinding.itemContainer

                //每一条的布局
                val linearLayout = LinearLayout(context)
                val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(px1, marginTop, px1, marginBottom)
                linearLayout.layoutParams = lp
                linearLayout.orientation = LinearLayout.HORIZONTAL
                val keyTv = TextView(linearLayout.context)
                keyTv.setTextColor(color777)
                keyTv.textSize = 12f
                keyTv.text = itemList[i].item_name
                keyTv.setPadding(px10, 0, 0, 0)
                keyTv.setGravity(Gravity.CENTER_VERTICAL)
                keyTv.setBackgroundColor(white)
                val keyLayoutParams = LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, 2f
                )
                keyLayoutParams.setMargins(0, 0, px05, 0)
                keyTv.layoutParams = keyLayoutParams
                linearLayout.addView(keyTv)

                // Two-column grid holding the item values
                val grid = GridLayout(linearLayout.context)
                val gridLayoutParams = LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 5f
                )
                gridLayoutParams.setMargins(px05, 0, 0, 0)
                grid.layoutParams = gridLayoutParams
                val item_value_list = itemList[i].item_value_list
                if (item_value_list != null) {
                    // Value j goes to row j / 2 and column j % 2, so with five values the indices
                    // 0 to 4 land at (0,0), (0,1), (1,0), (1,1) and (2,0). Both specs carry weight
                    // 1 and the cell width is 0, so the two columns split the grid width equally.
                    for (j in item_value_list.indices) {
                        val rowSpec: GridLayout.Spec = GridLayout.spec(j / 2, 1f)
                        val columnSpec: GridLayout.Spec = GridLayout.spec(j % 2, 1f)
                        val lp1 = GridLayout.LayoutParams(rowSpec, columnSpec)
                        // The first row has no top margin. It also has no bottom margin when it is
                        // the only row (one or two values); otherwise it gets 0.5dp below to meet
                        // the next row's 0.5dp top. Left cells take 0.5dp on the right and right
                        // cells 0.5dp on the left, which gives a 1dp gap between columns.
                        if (j / 2 == 0) {
                            if (item_value_list.size == 1 || item_value_list.size == 2) {
                                if (j % 2 == 0) {
                                    lp1.setMargins(0, 0, px05, 0)
                                } else {
                                    lp1.setMargins(px05, 0, 0, 0)
                                }
                            } else {
                                if (j % 2 == 0) {
                                    lp1.setMargins(0, 0, px05, px05)
                                } else {
                                    lp1.setMargins(px05, 0, 0, px05)
                                }
                            }
                        } else {
                            if (j % 2 == 0) {
                                lp1.setMargins(0, px05, px05, px05)
                            } else {
                                lp1.setMargins(px05, px05, 0, px05)
                            }
                        }
                        // Every cell is fixed at 40dp high, whatever the length of its text.
                        lp1.height = px40
                        lp1.width = 0
                        val valueTv1 = TextView(grid.context)
                        valueTv1.setTextColor(color444)
                        valueTv1.textSize = 12f
                        valueTv1.text = item_value_list!![j].value
                        valueTv1.setGravity(Gravity.CENTER)
                        valueTv1.setBackgroundColor(white)
                        valueTv1.setPadding(px10, 0, 0, 0)
                        val valueLayoutParams1 = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px40)
                        valueTv1.layoutParams = valueLayoutParams1
                        grid.addView(valueTv1, lp1)
                    }
                    // Pad an odd count with an empty cell so the last row is complete
                    if (item_value_list.size % 2 == 1) {
                        // The padding cell's position comes from the count itself. With five
                        // values it sits at row 5 / 2 = 2, column 5 % 2 = 1, beside the last real
                        // value, and it has no text and no margins.
                        val rowSpec: GridLayout.Spec = GridLayout.spec(item_value_list.size / 2, 1f)
                        val columnSpec: GridLayout.Spec = GridLayout.spec(item_value_list.size % 2, 1f)
                        val lp1 = GridLayout.LayoutParams(rowSpec, columnSpec)
                        lp1.height = px40
                        lp1.width = 0
                        val valueTv2 = TextView(grid.context)
                        valueTv2.setTextColor(color444)
                        valueTv2.textSize = 12f
                        valueTv2.setGravity(Gravity.CENTER)
                        valueTv2.setBackgroundColor(white)
                        val valueLayoutParams2 = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px40)
                        valueTv2.layoutParams = valueLayoutParams2
                        grid.addView(valueTv2, lp1)
                    }
                }
                linearLayout.addView(grid)
                itemContainer.addView(linearLayout)
            }
        }

    }

    override fun initView() {}

    /**
     * Rows are built only when CacheManager.accountInfo is non-null; with no cached info the
     * container stays empty, and each further call appends another set of rows.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun lazyLoadData() {
        super.lazyLoadData()
        CacheManager.accountInfo?.run {
            initRecycle(this)
        }
    }

    /**
     * Records the visibility hint in isShow after the base class has handled it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isShow = isVisibleToUser
    }

}
