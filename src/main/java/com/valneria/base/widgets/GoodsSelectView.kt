/*
 * A filter bar for a goods list, combining a sort dropdown, a price sort toggle, an area/server
 * dropdown and an attribute filter popup into one row. Filter state is kept in this view's fields
 * and changed by the popups' listener callbacks. Most of these callbacks recount the active
 * filters with countSelectNum, refresh the badge with updateFilterView, then report the full state
 * through setSelectChange. The dropdowns and the filter popup open only when the AreaClickListener
 * calls back scrollFinish, so nothing opens until setClickListener is called. The sort dropdown
 * needs setOptionsData first, and the attribute popup needs initActivity first.
 */
package com.valneria.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.valneria.base.R
import com.valneria.base.bean.GameSelectOptionsBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.SortBean
import com.valneria.base.listener.AreaClickListener
import com.valneria.base.listener.GameServerSelectListener
import com.valneria.base.listener.GoodsSelectChangeListener
import com.valneria.base.listener.SelectAttributeClickListener
import com.valneria.base.listener.SortPopSelectListener
import com.valneria.base.listener.ViewScrollCallBack
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Inflates its layout into itself (attachToRoot true), so the inflated children become direct
 * content of this LinearLayout.
 */
class GoodsSelectView : LinearLayout {
    private var tv_filter: TextView? = null
    private var iv_filter: ImageView? = null
    private var tv_select: TextView? = null
    private var tv_price: TextView? = null
    private var ivPriceArrow: ImageView? = null
    internal var ivSortArrow: ImageView? = null
    internal var tvSortDesc: TextView? = null
    internal var tvAreaDesc: TextView? = null
    internal var ivAreaArrow: ImageView? = null
    internal var mSortPop: SortNewPop? = null
    private var selectPop: SelectAttributePopWindow? = null
    /**
     * Region and server ids use 0 for "nothing chosen"; countSelectNum counts each one only when
     * it is non-zero.
     */
    internal var mSelectServerId = 0
    internal var mSelectRegionId = 0
    /**
     * One list instance is shared with both popups; setServerData clears and refills it rather
     * than replacing it.
     */
    internal var serverDataList: MutableList<GameServerBean> = ArrayList()
    /**
     * Only certificates whose isSelect is true are counted and sent to the change listener.
     */
    private var mSelectCertificateId: List<GameSelectOptionsBean.Certificate>? = null
    /**
     * Matched against price option ids in openAttributePop to re-mark the chosen price entry.
     */
    private var mSelectPriceId: String? = null
    /**
     * An empty string means no bound; setSelectChange sends such a bound as 0.
     */
    private var mMiniPrice = ""
    private var mMaxPrice = ""

    // 筛选条件不计排序筛选条件 一共有几个筛选条件
    private var selectNum = 0

    /**
     * Starts at 1, and setServerData resets it to 1; the price toggle switches it between 3 and 4.
     */
    internal var selectSortId = 1
    /**
     * Cleared whenever the price toggle is used, so a custom sort and a price sort are never sent
     * together.
     */
    private var customSortId = ""
    private var clArea: ConstraintLayout? = null
    private var optionsBean: GameSelectOptionsBean? = null
    private var selectItemValueId: List<String> = ArrayList()
    private var mChangeListener: GoodsSelectChangeListener? = null
    private var mClickListener: AreaClickListener? = null

    /**
     * Counts filters apart from sorting, e.g. two item values, region 5, server 0, min price "10"
     * and one selected certificate give 2+1+0+1+1 = 5; the price option id alone adds nothing.
     */
    private fun countSelectNum() {
        selectNum = 0
        selectNum = selectItemValueId.size
        if (mSelectRegionId != 0) {
            selectNum++
        }
        if (mSelectServerId != 0) {
            selectNum++
        }
        if (mMiniPrice.isNotEmpty() || mMaxPrice.isNotEmpty()) {
            selectNum++
        }
        this.mSelectCertificateId?.forEach {
            if (it.isSelect) {
                selectNum++
            }
        }
    }

    /**
     * Both constructors inflate the same layout and wire it through initView.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.goods_select_view_layout, this, true)
        initView(view)
    }

    constructor(context: Context) : super(context) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.goods_select_view_layout, this, true)
        initView(view)
    }

    /**
     * Dismiss callbacks compare the label text with these defaults to decide between resetting and
     * keeping the highlight.
     */
    internal val defaultSort = "默认排序"
    internal val defaultArea = "区服"

    /**
     * Looks up the child views and attaches the click handlers; the server popup is built once
     * here and reused on every area click.
     */
    private fun initView(v: View) {
        val clSort = v.findViewById<ConstraintLayout>(R.id.cl_sort)
        val clSelect = v.findViewById<ConstraintLayout>(R.id.cl_select)
        val clRoot = v.findViewById<ConstraintLayout>(R.id.cl_root_view)
        clArea = v.findViewById(R.id.cl_area)
        tvSortDesc = v.findViewById(R.id.tv_sort_desc)
        tvAreaDesc = v.findViewById(R.id.tv_area_desc)
        ivAreaArrow = v.findViewById(R.id.iv_area_arrow)
        ivSortArrow = v.findViewById(R.id.iv_sort_arrow)
        tv_filter = v.findViewById(R.id.tv_filter)
        iv_filter = v.findViewById(R.id.iv_filter)
        tv_select = v.findViewById(R.id.tv_select)

        val mPriceSort = v.findViewById<ConstraintLayout>(R.id.cl_price_sort)
        ivPriceArrow = v.findViewById(R.id.iv_price_arrow)
        tv_price = v.findViewById(R.id.tv_price)
        // Price toggle: from any other sort it goes to 3 with a down arrow, then 3 becomes 4 (up
        // arrow) and 4 becomes 3 again; the sort dropdown label is reset because only one sort
        // applies at a time.
        mPriceSort?.setOnClickListener {
            tv_price?.setTextColor(context.resources.getColor(R.color.main_color))
            when (selectSortId) {
                3 -> {
                    selectSortId = 4
                    ivPriceArrow?.setImageResource(R.mipmap.ic_price_up2)
                }
                4 -> {
                    selectSortId = 3
                    ivPriceArrow?.setImageResource(R.mipmap.ic_price_down2)
                }
                else -> {
                    selectSortId = 3
                    ivPriceArrow?.setImageResource(R.mipmap.ic_price_down2)
                }
            }
            customSortId = ""
            this.restoreSortView()
            this.setSelectChange()
        }
        // The dropdown is built and shown only after the click listener reports scrollFinish; on
        // dismiss, a default label returns to the neutral look, and anything else stays
        // highlighted with a down arrow.
        clSort?.setOnClickListener {
            mClickListener?.click(object : ViewScrollCallBack {
                override fun scrollFinish() {
                    try {
                        val attachPopupView = XPopup.Builder(context).hasShadowBg(true).isViewMode(true).isClickThrough(false)
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onDismiss(popupView: BasePopupView?) {
                                    super.onDismiss(popupView)
                                    if (tvSortDesc?.text == defaultSort) {
                                        this@GoodsSelectView.restoreSortView()
                                    } else {
                                        tvSortDesc?.setTextColor(context.resources.getColor(R.color.main_color))
                                        ivSortArrow?.setImageResource(R.mipmap.ic_sort_down_arrow2)
                                    }
                                }
                            }).isCenterHorizontal(false).popupPosition(PopupPosition.Bottom).atView(clRoot)
                            .asCustom(mSortPop?.showPop(selectSortId))
                        if (attachPopupView.isShow) {
                            attachPopupView.dismiss()
                        } else {
                            attachPopupView.show()
                            // While the dropdown is open, the label is highlighted and shows an up
                            // arrow.
                            tvSortDesc?.setTextColor(context.resources.getColor(R.color.main_color))
                            ivSortArrow?.setImageResource(R.mipmap.ic_sort_up_arrow2)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
        }
        // Example: region 0 forces server 0 and the default label; region 7 with a null server
        // sets server 0 and uses the region's desc; a non-null server with a desc uses that desc.
        val pop = GameServerNewPop(context).with(object : GameServerSelectListener {
            override fun gameSeverSelect(region: SortBean, server: SortBean?) {
                this@GoodsSelectView.mSelectRegionId = region.id
                if (server != null) {
                    this@GoodsSelectView.mSelectServerId = server.id
                }
                if (server == null) {
                    this@GoodsSelectView.mSelectServerId = 0
                }
                if (mSelectRegionId == 0) {
                    this@GoodsSelectView.mSelectServerId = 0
                    tvAreaDesc?.setText(defaultArea)
                } else {
                    val desc = server?.desc
                    if (desc != null) {
                        tvAreaDesc?.setText(desc)
                    } else {
                        tvAreaDesc?.setText(region.desc)
                    }
                }
                // The order matters: recount first so the badge and the listener both see the new
                // count and ids.
                this@GoodsSelectView.countSelectNum()
                this@GoodsSelectView.updateFilterView()
                this@GoodsSelectView.setSelectChange()
            }
        })
        // The popup receives the current region, server and shared list each time, so it opens on
        // the current selection.
        clArea?.setOnClickListener {
            mClickListener?.click(object : ViewScrollCallBack {
                override fun scrollFinish() {
                    val attachPopupView = XPopup.Builder(context).hasShadowBg(true).isViewMode(true)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                super.onDismiss(popupView)
                                if (tvAreaDesc?.text == defaultArea) {
                                    this@GoodsSelectView.restoreAreaView()
                                } else {
                                    tvAreaDesc?.setTextColor(context.resources.getColor(R.color.main_color))
                                    ivAreaArrow?.setImageResource(R.mipmap.ic_sort_down_arrow2)
                                }
                            }
                        }).isClickThrough(false).isCenterHorizontal(false).popupPosition(PopupPosition.Bottom).atView(clRoot)
                        .asCustom(
                            pop.showPop(
                                mSelectRegionId,
                                mSelectServerId,
                                serverDataList
                            )
                        )
                    if (attachPopupView.isShow) {
                        attachPopupView.dismiss()
                    } else {
                        attachPopupView.show()
                        tvAreaDesc?.setTextColor(context.resources.getColor(R.color.main_color))
                        ivAreaArrow?.setImageResource(R.mipmap.ic_sort_up_arrow2)
                    }
                }
            })
        }
        // The attribute popup opens after the same scroll handshake as the two dropdowns.
        clSelect.setOnClickListener {
            mClickListener?.click(object : ViewScrollCallBack {
                override fun scrollFinish() {
                    this@GoodsSelectView.openAttributePop()
                }
            })
        }
    }

    /**
     * Neutral label, grey text and plain arrow; used on reset and when the dropdown closes on the
     * default label.
     */
    internal fun restoreSortView() {
        tvSortDesc?.text = defaultSort
        tvSortDesc?.setTextColor(context.resources.getColor(R.color.color_444))
        ivSortArrow?.setImageResource(R.mipmap.ic_sort_dowm_arrow)
    }

    internal fun restoreAreaView() {
        tvAreaDesc?.text = defaultArea
        tvAreaDesc?.setTextColor(context.resources.getColor(R.color.color_444))
        ivAreaArrow?.setImageResource(R.mipmap.ic_sort_dowm_arrow)
    }

    private fun selectAreaView() {
        tvAreaDesc?.setTextColor(context.resources.getColor(R.color.main_color))
        ivAreaArrow?.setImageResource(R.mipmap.ic_sort_down_arrow2)
    }

    /**
     * Returns the price arrow to its neutral icon; called when another sort replaces the price
     * sort.
     */
    private fun restorePriceView() {
        ivPriceArrow?.setImageResource(R.mipmap.ic_price_normal2)
        tv_price?.setTextColor(context.resources.getColor(R.color.color_444))
    }

    /**
     * Collects the full filter state and reports it to the change listener; the min and max
     * strings must be integer text, because toInt is applied to them after empty values become
     * "0".
     */
    private fun setSelectChange() {
        val maxPrice = if (mMaxPrice.isEmpty()) {
            "0"
        } else {
            mMaxPrice
        }
        var miniPrice = "0"
        if (mMiniPrice.isNotEmpty()) {
            miniPrice = mMiniPrice
        }
        val builder = StringBuilder("")
        // Builds a comma-joined id string from the selected certificates, e.g. selected ids "a"
        // and "b" give "a,b"; no selection gives an empty string.
        if (mSelectCertificateId != null) {
            val cIdList = java.util.ArrayList<String>()
            mSelectCertificateId?.forEach {
                if (it.isSelect) {
                    // A selected certificate is expected to carry a non-null id, as the !! throws
                    // otherwise.
                    cIdList.add(it.id!!)
                }
            }
            for (i in 0..cIdList.size - 1) {

                // The comma is added after every id except the last.
                if (i == cIdList.size - 1) {
                    builder.append(cIdList[i])
                } else {
                    builder.append(cIdList[i])
                    builder.append(",")
                }
            }
        }

        mChangeListener?.selectChange(
            this.selectSortId,
            customSortId,
            mSelectRegionId,
            mSelectServerId,
            miniPrice.toInt(),
            maxPrice.toInt(),
            selectItemValueId.toMutableList(),
            builder.toString()
        )
    }

    /**
     * Creates the attribute popup; until this runs, openAttributePop returns without showing
     * anything.
     */
    fun initActivity(activity: FragmentActivity) {
        this.selectPop = SelectAttributePopWindow(
            activity,
            object : SelectAttributeClickListener {

                // Only stores the ids; there is no recount or listener call until selectAttribute
                // or setSelectItemId runs.
                override fun updateItemValueId(itemValueId: List<String>) {
                    this@GoodsSelectView.selectItemValueId = itemValueId
                }

                // Applies everything confirmed in the attribute popup, including region and
                // server, so the area label must be rebuilt here too.
                override fun selectAttribute(
                    selectCertificateIds: List<GameSelectOptionsBean.Certificate>,
                    selectPriceId: String?,
                    minPrice: String?,
                    maxPrice: String?,
                    itemValueId: List<String>,
                    regionId: Int,
                    serverId: Int
                ) {
                    this@GoodsSelectView.mSelectCertificateId = selectCertificateIds
                    this@GoodsSelectView.mSelectPriceId = selectPriceId
                    this@GoodsSelectView.selectItemValueId = itemValueId
                    this@GoodsSelectView.mSelectRegionId = regionId
                    this@GoodsSelectView.mSelectServerId = serverId
                    if (regionId == 0) {
                        this@GoodsSelectView.restoreAreaView()
                    } else {
                        // The label comes from the region whose id matches: its name when it has
                        // no servers or none matches serverId, otherwise the matching server's
                        // name; if no region matches, the label keeps its earlier text.
                        serverDataList.forEach { region ->
                            if (region.id == regionId) {
                                if (region.server.isNullOrEmpty()) {
                                    tvAreaDesc?.text = region.name
                                } else {
                                    val server = region.server?.filter {
                                        it.id == serverId
                                    }
                                    if (server.isNullOrEmpty()) {
                                        tvAreaDesc?.text = region.name
                                    } else {
                                        tvAreaDesc?.text = server[0].name
                                    }
                                }
                            }
                        }
                        this@GoodsSelectView.selectAreaView()
                    }
                    // Checked again after the lookup, so a label still showing the default gets
                    // the neutral look.
                    if (tvAreaDesc?.text == defaultArea) {
                        this@GoodsSelectView.restoreAreaView()
                    } else {
                        this@GoodsSelectView.selectAreaView()
                    }
                    // A null bound keeps the previous value, while an empty string clears it.
                    if (minPrice != null) {
                        try {
                            mMiniPrice = minPrice
                        } catch (ex: Exception) {
                            mMiniPrice = ""
                            ex.printStackTrace()
                        }
                    }
                    if (maxPrice != null) {
                        try {
                            mMaxPrice = maxPrice
                        } catch (ex: Exception) {
                            mMaxPrice = ""
                            ex.printStackTrace()
                        }
                    }
                    // Same sequence as the area popup: recount, refresh the badge, then notify.
                    this@GoodsSelectView.countSelectNum()
                    this@GoodsSelectView.updateFilterView()
                    this@GoodsSelectView.setSelectChange()
                }
            })
    }

    /**
     * Copies the stored selections back onto optionsBean before the popup opens: each item value
     * is marked when its id is in selectItemValueId, and the first price entry whose id equals
     * mSelectPriceId is marked; nothing happens when optionsBean is null.
     */
    fun openAttributePop() {
        this.optionsBean?.apply {
            this.itemList.forEach {
                it.itemValueList.forEach { item ->
                    item.isSelect = false
                    selectItemValueId.forEach { selectId ->
                        if (item.item_value_id == selectId) {
                            item.isSelect = true
                        }
                    }
                }
            }
            this.price.forEach { it.isSelect = false }
            for (item in this.price) {
                item.isSelect = false
                if (mSelectPriceId != null) {
                    if (item.id == mSelectPriceId) {
                        item.isSelect = true
                        break
                    }
                }
            }
            // Returns here when initActivity has not been called yet.
            selectPop ?: return
            selectPop?.show(
                mSelectPriceId,
                this,
                serverDataList,
                mSelectRegionId,
                mSelectServerId
            )
        }
    }

    /**
     * Sets the count to 0 without recounting, so the badge hides whatever the new list holds,
     * until the next countSelectNum.
     */
    fun resetSelectItemId(list: List<String>) {
        selectItemValueId = list
        selectNum = 0
        this.updateFilterView()
    }

    /**
     * Without this listener the dropdowns and the filter popup never open, because each click only
     * forwards to it.
     */
    fun setClickListener(clickListener: AreaClickListener) {
        this.mClickListener = clickListener
    }

    fun setOnChangeListener(changeListener: GoodsSelectChangeListener) {
        this.mChangeListener = changeListener
    }

    /**
     * Stores the options used by openAttributePop and builds the sort popup from bean.sortValue;
     * choosing a sort there stores its id, custom id and label, and resets the price arrow because
     * the two sorts exclude each other.
     */
    fun setOptionsData(bean: GameSelectOptionsBean) {
        this.optionsBean = bean
        mSortPop = SortNewPop(context).with(object : SortPopSelectListener {
            override fun popSelect(sortId: Int, customId: String, sortDesc: String?) {
                this@GoodsSelectView.selectSortId = sortId
                tvSortDesc?.text = sortDesc
                tvSortDesc?.setTextColor(context.resources.getColor(R.color.main_color))
                customSortId = customId
                this@GoodsSelectView.restorePriceView()
                this@GoodsSelectView.setSelectChange()
            }
        }, bean.sortValue, 1)
    }

    /**
     * Unlike resetSelectItemId, this recounts, so the badge reflects the new list together with
     * the other filters.
     */
    fun setSelectItemId(list: List<String>) {
        selectItemValueId = list
        this.countSelectNum()
        this.updateFilterView()
    }

    /**
     * Resets sorting, the price option, region and server, and both labels, then replaces the
     * server list; it leaves the certificates, price bounds and item values as they are, and calls
     * neither countSelectNum nor the change listener.
     */
    fun setServerData(list: List<GameServerBean>) {
        selectSortId = 1
        this.restorePriceView()
        this.mSelectRegionId = 0
        this.mSelectServerId = 0
        customSortId = ""
        this.mSelectPriceId = null
        this.restoreAreaView()
        this.restoreSortView()
        this.serverDataList.clear()
        this.serverDataList.addAll(list)
    }

    /**
     * The badge replaces the filter icon when the count is positive, e.g. 5 shows "5" and 120
     * shows "99+"; at 0 the icon comes back and the badge is hidden.
     */
    fun updateFilterView() {
        if (selectNum > 0) {
            tv_select?.setTextColor(context.resources.getColor(R.color.main_color))
            iv_filter?.visibility = View.GONE
            tv_filter?.visibility = View.VISIBLE
            if (selectNum > 99) {
                this.tv_filter?.text = "99+"
            } else {
                this.tv_filter?.text = "$selectNum"
            }
        } else {
            tv_select?.setTextColor(context.resources.getColor(R.color.color_444))
            iv_filter?.visibility = View.VISIBLE
            tv_filter?.visibility = View.GONE
        }
    }

}
