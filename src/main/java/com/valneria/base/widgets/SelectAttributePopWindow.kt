/*
 * Shows a right-side filter popup where the user picks attribute values, certificates, one region
 * with one of its servers, and a price range. The price range comes either from a two-thumb slider
 * or from two typed bounds. The constructor inflates the layout and wires every list and control,
 * and show() loads fresh data, restores the region and server ids, dims the activity and displays
 * the window. Shared fields mRegionId, mServerId, mMiniPrice, mMaxPrice, mSelectPriceId and
 * itemValueId are the selection state. Each change ends in changeSelectId(), which recounts the
 * selection and relabels the confirm button. Confirm and reset hand that state to the
 * SelectAttributeClickListener.
 */
package com.valneria.base.widgets

import android.app.Activity
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneria.base.R
import com.valneria.base.adapter.AttributeRegionAdapter
import com.valneria.base.adapter.AttributeServerAdapter
import com.valneria.base.adapter.GameOptionsAdapter
import com.valneria.base.adapter.GameOptionsCertificateAdapter
import com.valneria.base.adapter.GameOptionsItemAdapter
import com.valneria.base.adapter.GameOptionsPriceAdapter
import com.valneria.base.bean.GameSelectOptionsBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.listener.SelectAttributeClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.seekbar.OnRangeChangedListener
import com.valneria.base.widgets.seekbar.RangeSeekBar
import com.hjq.shape.view.ShapeTextView

class SelectAttributePopWindow(activity: Activity, selectListener: SelectAttributeClickListener) :
    PopupWindow() {
    /**
     * Ids of the selected values in the grouped attribute list only. changeSelectId() clears and
     * refills this list in place, so it never holds stale entries after a recount.
     */
    private val itemValueId = mutableListOf<String>()
    /**
     * Number of active filters shown on the confirm button. It is recomputed from zero by
     * changeSelectId() and is not meant to be adjusted elsewhere.
     */
    private var total = 0
    /**
     * Zero means "no region"; any other value is the id of the one selected region, mirrored into
     * mRegionAdapter.checkedId.
     */
    private var mRegionId = 0 //已选中的区组ID
    /**
     * Zero means "no server". Every place that changes the region also resets this to zero,
     * because a server only makes sense inside its region.
     */
    private var mServerId = 0 //已选中的服务器ID
    /**
     * An empty string means the lower bound is not set. The slider writes "" when its thumb sits
     * at the range end, and typing or presets write the raw text.
     */
    private var mMiniPrice = ""
    /**
     * Upper bound with the same empty-means-unset rule as mMiniPrice. Both are counted together as
     * a single filter in changeSelectId().
     */
    private var mMaxPrice = ""
    private var mActivity: Activity? = null
    private var tvSelectNumRegion: TextView? = null
    private var tvSelectNumServer: TextView? = null
    private var gameOptionsItemAdapter: GameOptionsItemAdapter? = null
    private lateinit var tvConfirm: TextView
    private var mAdapter: GameOptionsAdapter? = null//左侧列表
    private var mRegionAdapter: AttributeRegionAdapter? = null//区
    private var mServerAdapter: AttributeServerAdapter? = null //服
    private lateinit var etMiniPrice: EditText//最小价格
    private lateinit var etMaxPrice: EditText //最大价格
    /**
     * Id of the preset price item last clicked in priceAdapter. It is set by show() and by preset
     * clicks, cleared to null by reset, and passed to the listener.
     */
    private var mSelectPriceId: String? = null
    private var llRegionAndServer: LinearLayout? = null

    private var llServer: LinearLayout? = null
    private var rvServer: RecyclerView? = null
    private var ivServerArrow: ImageView? = null

    private var priceAdapter: GameOptionsPriceAdapter? = null
    private var mCertificateAdapter: GameOptionsCertificateAdapter? = null //证书

    /**
     * All wiring runs inside one try block. If any step throws, the exception is printed and every
     * later step of the setup is skipped.
     */
    init {
        try {
            mActivity = activity
            val contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.select_attribute_pop_layout2, null
            )
            this.contentView = contentView
            this.isTouchable = true
            this.isFocusable = true
            this.isOutsideTouchable = true
            this.setClippingEnabled(true)
            // The window takes the full screen height and the screen width minus 50dp. Because
            // show() anchors it to the end edge, a 50dp strip of the dimmed activity stays
            // visible.
            height = ScreenUtil.getScreenHeight(activity)
            width = (ScreenUtil.getScreenWidth(activity)
                    - ScreenUtil.dp2px(activity, 50f))
            animationStyle = R.style.popup_right_anim
            // Undoes the 0.7 alpha that show() applies to the activity window, so the activity is
            // undimmed however the popup closes.
            setOnDismissListener {
                mActivity?.run {
                    val params = window.attributes
                    params.alpha = 1.0f
                    window.attributes = params
                }

            }

            val ivSearchClear =
                contentView.findViewById<ImageView>(R.id.iv_search_clear)
            val tvSelectNum =
                contentView.findViewById<TextView>(R.id.tv_select_num)
            tvSelectNumRegion =
                contentView.findViewById<TextView>(R.id.tv_select_num_region)
            tvSelectNumServer =
                contentView.findViewById<TextView>(R.id.tv_select_num_server)
            val llInputPrice =
                contentView.findViewById<LinearLayout>(R.id.ll_input_price)
            val doubleSeekBar =
                contentView.findViewById<DoubleSeekBar>(R.id.doubleSeekBar)
            // Sets the slider range to 0..1000. In showDoubleSeekBar a thumb resting on either end
            // counts as "no bound" for that side.
            showDoubleSeekBar(doubleSeekBar, 1000, 0)
            val tvSwitchPrice =
                contentView.findViewById<ShapeTextView>(R.id.tv_switch_price)
            //输入框
            val etDialogInput =
                contentView.findViewById<EditText>(R.id.et_dialog_input)
            val rvSearch = contentView.findViewById<RecyclerView>(R.id.rv_search)
            // Toggles between the typed-price row and the slider and clears whichever mode is
            // being left. After the switch both price fields are blanked and the count is
            // refreshed, so only one source feeds mMiniPrice and mMaxPrice. etMiniPrice and
            // etMaxPrice are assigned further down in this init block, which is before any click
            // can arrive.
            tvSwitchPrice.setOnClickListener {
                if (llInputPrice.visibility == VISIBLE) {
                    llInputPrice.visibility = GONE
                    doubleSeekBar.visibility = VISIBLE
                    etMiniPrice.setText("")
                    etMaxPrice.setText("")
                } else {
                    llInputPrice.visibility = VISIBLE
                    doubleSeekBar.visibility = GONE
                    doubleSeekBar.reset()
                }
                this.mMiniPrice = ""
                this.mMaxPrice = ""
                changeSelectId()
            }

            gameOptionsItemAdapter = GameOptionsItemAdapter()


            //搜索布局
            val emptyView = EmptyView(mActivity!!)
            emptyView.setEmptyIcon(R.mipmap.ic_empty_search)
            emptyView.changeEmptyImgTopMargin(12f)
            gameOptionsItemAdapter!!.setEmptyView(emptyView)

            // Searches on the keyboard's search action after removing every space, so typing "a b"
            // searches for "ab". The listener returns true for every action, so all editor actions
            // are consumed here.
            etDialogInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    var input = etDialogInput.text.toString().replace(" ", "")
                    showLocalSearch(input, emptyView, rvSearch)
                }
                true
            }

            //清空
            etDialogInput.addTextChangedListener(object : CustomTextWatcher() {
                // The clear icon is visible only while the search box has text.
                override fun afterChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        ivSearchClear.visibility = GONE
                    } else {
                        ivSearchClear.visibility = VISIBLE
                    }
                }

            })
            ivSearchClear.setOnClickListener {
                etDialogInput.setText("")

            }

            tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)


            //筛选列表
            val rvOptionsList =
                contentView.findViewById<RecyclerView>(R.id.rv_options_list)
            mAdapter = GameOptionsAdapter()
            mAdapter?.setOnItemSelectListener(object :
                GameOptionsAdapter.OnItemSelectListener {
                // Routes a selection by bean.type, using the same tags that localSearch() assigns:
                // 1 is a certificate, 2 a region, 3 a server. Any other type is a plain attribute
                // value, whose own isSelect flag is already the state to keep.
                override fun onItemSelect(bean: GameSelectOptionsBean.ItemList.ItemValueList) {
                    if (bean.type == 1) {
                        // Copies the bean's flag onto the certificate with the same id and counts
                        // the selected certificates in the same pass. For example, with four
                        // certificates of which two end up selected, the badge shows 2.
                        var num = 0
                        val data = mCertificateAdapter!!.data
                        data.forEach {
                            if (it.id == bean.item_value_id) {
                                it.isSelect = bean.isSelect
                            }
                            if (it.isSelect) {
                                num++
                            }
                        }
                        mCertificateAdapter?.notifyDataSetChanged()
                        showSelectCertificateNum(num, tvSelectNum)
                        changeSelectId()
                    } else if (bean.type == 2) {//2是区组
                        // Region picked from the search list: s becomes the server list of the
                        // region whose id string matches the bean's id.
                        val regionId = bean.item_value_id
                        regionId?.run {
                            var s: MutableList<GameServerBean.Server>? = null
                            mRegionAdapter!!.data.forEach {
                                if (it.id.toString() == bean.item_value_id) {
                                    s = it.server
                                }
                            }

                            // Tapping the region that is already selected clears it to 0; any
                            // other region replaces it. The server is always reset afterwards.
                            mRegionId = if (regionId.toInt() == mRegionId) {
                                0
                            } else {
                                regionId.toInt()
                            }
                            mServerId = 0
                            mRegionAdapter?.checkedId = mRegionId
                            mServerAdapter?.checkedId = mServerId
                            // The server section follows the clicked region's server list, even
                            // when that region was just deselected. It is hidden when the region
                            // has no servers.
                            if (s.isNullOrEmpty()) {
                                llServer?.visibility = GONE
                            } else {
                                llServer?.visibility = VISIBLE
                                mServerAdapter?.setNewInstance(s)
                            }
                            changeRegionNum(tvSelectNumRegion)
                            changeServerNum(tvSelectNumServer)
                            changeSelectId()
                        }

                    } else if (bean.type == 3) {//3是服务器
                        // Server picked from the search list: bean.regionId finds the owning
                        // region, whose servers are loaded into the server grid before the toggle.
                        val serverId = bean.item_value_id
                        serverId?.run {
                            mRegionAdapter!!.data.forEach {
                                if (it.id == bean.regionId) {
                                    val server = it.server
                                    if (server != null) {
                                        llServer?.visibility = VISIBLE
                                        mServerAdapter?.setNewInstance(server)
                                    } else {
                                        llServer?.visibility = GONE
                                    }


                                    // Toggles the server: the same id clears it to 0, and a
                                    // different id replaces it.
                                    mServerId = if (serverId.toInt() == mServerId) {
                                        0
                                    } else {
                                        serverId.toInt()
                                    }
                                    //同一区组下取消服务器时，区组也取消选中
                                    mRegionId =
                                        if (bean.regionId == mRegionId) {
                                            if (mServerId != 0) {
                                                bean.regionId
                                            } else {
                                                0
                                            }
                                        } else {//返回选中的区
                                            bean.regionId
                                        }

                                    mRegionAdapter?.checkedId = mRegionId
                                    mServerAdapter?.checkedId = mServerId
                                    changeRegionNum(tvSelectNumRegion)
                                    changeServerNum(tvSelectNumServer)
                                    changeSelectId()
                                    // Leaves the enclosing run block, so the scan ends after the
                                    // first region whose id matches.
                                    return@run
                                }

                            }
                        }
                    } else {

                        // Plain attribute values need no extra state. The list is redrawn and the
                        // total recomputed from the flags already on the beans.
                        mAdapter?.notifyDataSetChanged()
                        changeSelectId()
                    }
                }
            })

            //区
            mRegionAdapter =
                AttributeRegionAdapter(R.layout.item_filter_dialog_text).apply {
                    // Region grid click toggles the region the same way as the search path. It
                    // then updates the first search result that matches either this region's id or
                    // the still-unchanged server id: a region match takes the new selection state,
                    // and a server match is unselected.
                    setOnItemClickListener { adapter, _, position ->
                        val type = data[position]
                        mRegionId = if (type.id == mRegionId) {
                            0
                        } else {
                            type.id!!
                        }
                        for ((index, each) in gameOptionsItemAdapter!!.data.withIndex()) {
                            if (each.item_value_id == type.id.toString()) {
                                each.isSelect = mRegionId != 0
                                gameOptionsItemAdapter?.notifyItemChanged(index)
                                break
                            } else if (each.item_value_id == mServerId.toString()) {
                                each.isSelect = false
                                gameOptionsItemAdapter?.notifyItemChanged(index)
                                break
                            }
                        }

                        // The server is reset only after the loop, because the loop needs the old
                        // mServerId to find and unselect the server's search item.
                        mServerId = 0
                        checkedId = mRegionId
                        mServerAdapter?.checkedId = mServerId
                        if (type.server.isNullOrEmpty()) {
                            llServer?.visibility = GONE
                        } else {
                            llServer?.visibility = VISIBLE
                            mServerAdapter?.setNewInstance(type.server)
                        }
                        changeRegionNum(tvSelectNumRegion)
                        changeServerNum(tvSelectNumServer)
                        changeSelectId()

                    }
                }

            //服
            mServerAdapter =
                AttributeServerAdapter(R.layout.item_filter_dialog_text).apply {
                    // Server grid click toggles only the server and leaves the region as it is. It
                    // mirrors the new state onto the first search result with the same id.
                    setOnItemClickListener { adapter, _, position ->
                        val type = data[position]
                        mServerId = if (type.id == mServerId) {
                            0
                        } else {
                            type.id
                        }
                        for ((index, each) in gameOptionsItemAdapter!!.data.withIndex()) {
                            if (each.item_value_id == type.id.toString()) {
                                each.isSelect = mServerId != 0
                                gameOptionsItemAdapter?.notifyItemChanged(index)
                                break
                            }
                        }
                        checkedId = mServerId
                        changeServerNum(tvSelectNumServer)
                        changeSelectId()
                    }
                }

            rvOptionsList.run {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }


            etMiniPrice =
                contentView.findViewById<EditText>(R.id.et_mini_price)
            etMaxPrice = contentView.findViewById<EditText>(R.id.et_max_price)

            // Every edit of the minimum box, including setText calls from reset, mode switch and
            // price presets, lands here and triggers a recount.
            etMiniPrice.addTextChangedListener(object :CustomTextWatcher(){
                override fun afterChanged(p0: Editable?) {
                    this@SelectAttributePopWindow.mMiniPrice=p0.toString()
                    changeSelectId()
                }
            })

            // Same as the minimum box: each change of the maximum box overwrites mMaxPrice and
            // recounts.
            etMaxPrice.addTextChangedListener(object :CustomTextWatcher(){
                override fun afterChanged(p0: Editable?) {
                    this@SelectAttributePopWindow.mMaxPrice=p0.toString()
                    changeSelectId()
                }
            })
            val rvCertificate =
                contentView.findViewById<RecyclerView>(R.id.rv_certificate)
            val tvReset = contentView.findViewById<TextView>(R.id.tv_reset)


            llRegionAndServer =
                contentView.findViewById<LinearLayout>(R.id.ll_region_and_server)

            val rvRegion =
                contentView.findViewById<RecyclerView>(R.id.rv_region)
            val clRegion =
                contentView.findViewById<ConstraintLayout>(R.id.cl_region)
            val ivRegionArrow =
                contentView.findViewById<ImageView>(R.id.iv_region_arrow)

            llServer = contentView.findViewById<LinearLayout>(R.id.ll_server)
            rvServer = contentView.findViewById<RecyclerView>(R.id.rv_server)
            val clServer =
                contentView.findViewById<ConstraintLayout>(R.id.cl_server)
            ivServerArrow =
                contentView.findViewById<ImageView>(R.id.iv_server_arrow)
            //证书
            val clCertificate =
                contentView.findViewById<ConstraintLayout>(R.id.cl_certificate)
            val ivCertificateArrow =
                contentView.findViewById<ImageView>(R.id.iv_certificate_arrow)

            //设置属性
            val space = ScreenUtil.dp2px(mActivity!!, 10f)
            val decoration = MyItemDecoration(space, 3)

            //设置区属性
            rvRegion.run {
                layoutManager = GridLayoutManager(context, 3)
                adapter = mRegionAdapter
                // Adds the decoration only when the grid has none yet, so it is never stacked
                // twice.
                if (itemDecorationCount > 0) {
                    getItemDecorationAt(0)
                } else {
                    addItemDecoration(decoration)
                }

            }



            //设置服属性
            rvServer?.run {
                layoutManager = GridLayoutManager(context, 3)
                adapter = mServerAdapter
                if (itemDecorationCount > 0) {
                    getItemDecorationAt(0)
                } else {
                    addItemDecoration(decoration)
                }
            }


            // The section header collapses or expands the region grid and flips the arrow to
            // match. The server and certificate headers below work the same way.
            clRegion.setOnClickListener {
                if (rvRegion.visibility == VISIBLE) {
                    rvRegion.visibility = GONE
                    ivRegionArrow.setImageResource(R.mipmap.ic_gray_down_arrow)
                } else {
                    rvRegion.visibility = VISIBLE
                    ivRegionArrow.setImageResource(R.mipmap.ic_gray_up_arrow)
                }
            }

            clServer.setOnClickListener {
                if (rvServer!!.visibility == VISIBLE) {
                    rvServer?.visibility = GONE
                    ivServerArrow?.setImageResource(R.mipmap.ic_gray_down_arrow)
                } else {
                    rvServer?.visibility = VISIBLE
                    ivServerArrow?.setImageResource(R.mipmap.ic_gray_up_arrow)
                }
            }



            clCertificate.setOnClickListener {
                if (rvCertificate.visibility == VISIBLE) {
                    rvCertificate.visibility = GONE
                    ivCertificateArrow.setImageResource(R.mipmap.ic_gray_down_arrow)
                } else {
                    rvCertificate.visibility = VISIBLE
                    ivCertificateArrow.setImageResource(R.mipmap.ic_gray_up_arrow)
                }
            }

            // Reset clears the price boxes, region, server, every attribute and certificate flag,
            // the badges, the search and the slider. It then recounts and at once reports the
            // empty state to the listener, while the popup stays open.
            tvReset.setOnClickListener {

                etMiniPrice.setText("")
                etMaxPrice.setText("")

                mRegionId = 0

                mServerId = 0
                mRegionAdapter?.checkedId = mRegionId
                // mRegionId was just set to 0, so this clears the server grid's checked id as
                // well.
                mServerAdapter?.checkedId = mRegionId
                mAdapter?.run {
                    data.forEach {
                        it.isAllSelect = false
                        if (it.itemValueList.size > 0) {
                            it.itemValueList.forEach { each ->
                                each.isSelect = false
                            }
                        }
                    }
                    notifyDataSetChanged()
                }
                mCertificateAdapter?.run {
                    data.forEach {
                        it.isSelect = false
                    }
                    notifyDataSetChanged()
                }
                //重置区服信息
                tvSelectNum.text = ""
                tvSelectNumServer?.text = ""
                tvSelectNumRegion?.text = ""

                etDialogInput.setText("")
                rvSearch.visibility = GONE
                itemValueId.clear()
                mSelectPriceId = null
                doubleSeekBar.reset()

                mMaxPrice = ""
                mMiniPrice = ""
                changeSelectId()
                setSelectListener(selectListener)
            }
            // In typed-price mode the current text is read and min above max is refused with a
            // toast, keeping the popup open. For example, "300" and "100" is rejected. Slider mode
            // has no such check. On success the search is cleared, the listener is notified and
            // the popup closes.
            tvConfirm.setOnClickListener {

                if (llInputPrice.visibility == VISIBLE) {
                    mMiniPrice = etMiniPrice.text.toString()
                    mMaxPrice = etMaxPrice.text.toString()

                    if (mMiniPrice.isNotEmpty() && mMaxPrice.isNotEmpty()) {
                        // Compares the typed bounds as whole numbers; the check runs only when
                        // both boxes are non-empty.
                        if (mMiniPrice.toInt() > mMaxPrice.toInt()) {
                            ToastUtil.showTips("最大价格不能小于最小价格")
                            return@setOnClickListener
                        }
                    }
                }

                etDialogInput.setText("")
                rvSearch.visibility = GONE
                setSelectListener(selectListener)
                dismiss()
            }

            //价格适配器
            priceAdapter = GameOptionsPriceAdapter().apply {
                setOnItemClickListener { adapter, _, position ->
                    val priceList = adapter.data
                    val priceInfo = priceList[position] as GameSelectOptionsBean.Price
                    val minPrice = priceInfo.minPrice
                    minPrice?.run {
                        etMiniPrice.setText(this)
                    }
                    priceInfo.maxPrice?.run {
                        etMaxPrice.setText(this)
                    }

                    priceList.forEachIndexed { index, priceBean ->
                        (priceBean as GameSelectOptionsBean.Price).isSelect =
                            index == position
                    }
                    mSelectPriceId = priceInfo.id
                    mMaxPrice = priceInfo.maxPrice ?: ""
                    mMiniPrice = priceInfo.minPrice ?: ""

                    notifyDataSetChanged()
                    changeSelectId()
                }
            }

            //证书适配器
            mCertificateAdapter = GameOptionsCertificateAdapter().apply {
                setOnItemClickListener { adapter, _, position ->
                    val certificates = adapter.data
                    val certificateInfo =
                        certificates[position] as GameSelectOptionsBean.Certificate
                    certificateInfo.isSelect = !certificateInfo.isSelect
                    for ((index, each) in gameOptionsItemAdapter!!.data.withIndex()) {
                        if (each.item_value_id == certificateInfo.id) {
                            each.isSelect = certificateInfo.isSelect
                            gameOptionsItemAdapter?.notifyItemChanged(index)
                            break
                        }
                    }
                    var num = 0
                    certificates.forEach {
                        if ((it as GameSelectOptionsBean.Certificate).isSelect) {
                            num += 1
                        }
                    }
                    showSelectCertificateNum(num, tvSelectNum)
                    notifyItemChanged(position)
                    changeSelectId()
                }
            }
            //设置
            rvCertificate.run {
                layoutManager = GridLayoutManager(context, 3)
                adapter = mCertificateAdapter
                if (itemDecorationCount > 0) {
                    getItemDecorationAt(0)
                } else {
                    addItemDecoration(decoration)
                }
            }
        } catch (e:Exception){
            e.printStackTrace()

        }

    }


    /**
     * A region count can only be 0 or 1. INVISIBLE rather than GONE keeps the badge's layout space
     * when it is 0.
     */
    private fun changeRegionNum(tvRegionNum: TextView?) {
        val regionTotal = if (mRegionId != 0) {
            1
        } else {
            0
        }
        if (regionTotal > 0) {
            tvRegionNum?.visibility = VISIBLE
        } else {
            tvRegionNum?.visibility = INVISIBLE

        }
        tvRegionNum?.text =
            mActivity!!.getString(R.string.had_select_num, regionTotal.toString())
    }


    /**
     * 选中id合并
     */
    private fun changeSelectId() {
        itemValueId.clear()
        total = 0
        mAdapter?.run {
            data.forEach {
                if (it.itemValueList.size > 0) {
                    it.itemValueList.forEach { each ->
                        if (each.isSelect) {
                            val id = each.item_value_id
                            id?.run {
                                itemValueId.add(this)
                            }
                        }
                    }
                }

            }
            total += itemValueId.size
        }

        mCertificateAdapter?.run {
            data.forEach {
                if (it.isSelect) {
                    total += 1
                }
            }
        }

        if (mServerId != 0) {
            total += 1
        }
        if (mRegionId != 0) {
            total += 1
        }

        if (mMiniPrice.isNotEmpty() || mMaxPrice.isNotEmpty()) {
            total += 1
        }
        if (total > 0) {
            val sureText = mActivity!!.getString(R.string.sure_selected_num, total)
            val spannableString = SpannableString(sureText)
            // Text from index 2 to the end is drawn at 10dp (the true flag means dip units), so
            // the formatted string must be at least two characters long. With nothing selected the
            // plain "确定" label is used.
            spannableString.setSpan(
                AbsoluteSizeSpan(10, true), 2,
                sureText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            tvConfirm.text = spannableString
        } else {
            tvConfirm.text = "确定"
        }
    }


    /**
     * Same 0-or-1 badge logic as changeRegionNum, applied to the server.
     */
    private fun changeServerNum(tvServerNum: TextView?) {
        val serverTotal = if (mServerId != 0) {
            1
        } else {
            0
        }
        if (serverTotal > 0) {
            tvServerNum?.visibility = VISIBLE
        } else {
            tvServerNum?.visibility = INVISIBLE
        }
        tvServerNum?.text =
            mActivity!!.getString(R.string.had_select_num, serverTotal.toString())
    }


    /**
     * 本地搜索
     */
    private fun localSearch(key: String): MutableList<GameSelectOptionsBean.ItemList.ItemValueList> {
        val list = mutableListOf<GameSelectOptionsBean.ItemList.ItemValueList>()
        if (key.isBlank()) return list

        mAdapter!!.run {
            data.forEach {
                val eachItemList = it.itemValueList
                eachItemList.forEach { each ->
                    val keyword = each.value
                    keyword?.run {
                        if (isNotEmpty()) {
                            if (contains(key)) {
                                // Attribute values are added as the adapter's own objects, so
                                // toggling them in the results changes the main list directly.
                                // Regions, servers and certificates are added as new beans whose
                                // type tells onItemSelect how to apply them.
                                list.add(each)
                            }
                        }
                    }
                }
            }
        }

        //区
        mRegionAdapter!!.run {
            val data = this.data
            val checkedId = this.checkedId
            data.forEach {
                val name = it.name
                name?.run {
                    if (isNotEmpty()) {
                        if (contains(key)) {
                            val itemValueList =
                                GameSelectOptionsBean.ItemList.ItemValueList(
                                    value = name,
                                    item_value_id = it.id.toString(),
                                    type = 2,
                                    isSelect = checkedId == it.id
                                )
                            list.add(itemValueList)
                        }
                    }
                }

            }
        }

        //服务器
        mServerAdapter!!.run {
            // Servers are searched across every region, not only the region shown. Each result
            // records its region id so the type 3 branch can find the owner. Its selected flag
            // comes from the server grid's checkedId.
            val checkedId = this.checkedId
            mRegionAdapter!!.data.forEach {
                it.server?.forEach { server ->
                    val name = server.name
                    name?.run {
                        if (isNotEmpty()) {
                            if (contains(key)) {
                                val itemValueList =
                                    GameSelectOptionsBean.ItemList.ItemValueList(
                                        value = name,
                                        item_value_id = server.id.toString(),
                                        regionId = it.id,
                                        type = 3,
                                        isSelect = checkedId == server.id
                                    )
                                list.add(itemValueList)
                            }
                        }
                    }
                }
            }
        }


        //证书
        mCertificateAdapter!!.run {
            data.forEach { certificate ->
                val name = certificate.name
                name?.run {
                    if (isNotEmpty()) {
                        if (contains(key)) {
                            val itemValueList = GameSelectOptionsBean.ItemList.ItemValueList(
                                value = certificate.name,
                                item_value_id = certificate.id.toString(),
                                type = 1,
                                isSelect = certificate.isSelect
                            )
                            list.add(itemValueList)
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Reports the certificate list with its selection flags, the preset id, both price strings,
     * the itemValueId list itself and the region and server ids. Because the list is passed
     * itself, a listener that keeps it sees later recounts.
     */
    private fun setSelectListener(selectListener: SelectAttributeClickListener) {

        selectListener.selectAttribute(
            mCertificateAdapter!!.data, mSelectPriceId, mMiniPrice, mMaxPrice,
            itemValueId, mRegionId, mServerId
        )

    }

    /**
     * 拖动价格
     */
    private fun showDoubleSeekBar(doubleSeekBar: DoubleSeekBar, max: Int, min: Int) {

        // Thumbs resting on the ends mean "no bound". With the 0..1000 range, dragging to
        // 200..1000 gives min "200" and max "", so one price filter is counted.
        doubleSeekBar.setRange(max, min)
        doubleSeekBar.setOverlNumber(false)
        doubleSeekBar.setChangedListener { financeMin, financeMax ->
            mMiniPrice = financeMin.toString()
            mMaxPrice = financeMax.toString()
            if (financeMax == max) {
                mMaxPrice = ""
            }
            if (financeMin == min) {
                mMiniPrice = ""
            }
            changeSelectId()
        }
    }

    /**
     * 点击搜索查询
     */
    private fun showLocalSearch(keyWord: String, empty: EmptyView, rvSearch: RecyclerView) {
        // A key that is empty after space removal hides the results list. A non-empty key with no
        // matches shows the list with the empty view, whose tip colours the first occurrence of
        // the key in main_color. Matches or not, the result list is then handed to
        // mAdapter.setItemAdapter() to render in rvSearch.
        val result = localSearch(keyWord)

        if (result.size == 0) {
            if (TextUtils.isEmpty(keyWord)) {
                rvSearch.visibility = GONE

            } else {

                rvSearch.visibility = VISIBLE
                val ssb = SpannableStringBuilder()
                val tip = mActivity!!.getString(R.string.search_empty_tip, keyWord)
                ssb.append(tip)
                ssb.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mActivity!!, R.color.main_color
                        )
                    ),
                    tip.indexOf(keyWord),
                    tip.indexOf(keyWord) + keyWord.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                empty.setEmptyDesc(ssb)
            }
        } else {
            rvSearch.visibility = VISIBLE
        }

        mAdapter?.setItemAdapter(gameOptionsItemAdapter!!, rvSearch, result, false)

    }

    /**
     * 拖动区间
     */
    private fun showRangeBar(doubleSeekBar: RangeSeekBar, max: Int, min: Int) {
        // Sets the range from min to max with 20 passed as the third argument and starts both
        // thumbs at the ends. As with the other slider, an end position clears that bound to ""
        // before recounting.
        doubleSeekBar.setRange(
            min.toFloat(),
            max.toFloat(),
            20f
        )

        doubleSeekBar.setProgress(
            min.toFloat(),
            max.toFloat(),
        )

        // Uses 50 steps, and the "0" format shows the thumb indicators with no decimal places.
        doubleSeekBar.setSteps(50)
        doubleSeekBar.setIndicatorTextDecimalFormat("0")
        doubleSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                mMiniPrice = leftValue.toString()
                mMaxPrice = rightValue.toString()
                if (rightValue.toInt() == max) {
                    mMaxPrice = ""
                }

                if (leftValue.toInt() == min) {
                    mMiniPrice = ""
                }

                changeSelectId()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }
        })
    }

    /**
     * Certificate badge: it is INVISIBLE at zero, so the row layout does not shift.
     */
    private fun showSelectCertificateNum(num: Int, tvSelectNum: TextView) {
        if (num > 0) {
            tvSelectNum.visibility = VISIBLE
        } else {
            tvSelectNum.visibility = INVISIBLE
        }
        tvSelectNum.text =
            mActivity!!.getString(R.string.had_select_num, num.toString())
    }

    /**
     * 展示
     */
    fun show(
        selectPriceId: String?,
        bean: GameSelectOptionsBean,
        serverList: MutableList<GameServerBean>,
        regionId: Int, serverId: Int
    ) {

        // Loads the grouped attributes and certificates first, so the later recount reads the new
        // data. Price fields are not touched here and keep their values from earlier use.
        mAdapter?.setNewInstance(bean.itemList)
        mAdapter?.notifyDataSetChanged()


        mCertificateAdapter?.setNewInstance(bean.certificateList)
        mRegionId = regionId
        mServerId = serverId
        //价格id赋值
        mSelectPriceId = selectPriceId
        // The whole region and server block is hidden when there are no regions.
        if (serverList.isEmpty()) {
            llRegionAndServer?.visibility = GONE
        } else {
            llRegionAndServer?.visibility = VISIBLE
        }
        mRegionAdapter?.setNewInstance(serverList)
        mRegionAdapter?.checkedId = regionId
        mServerAdapter?.run {
            // The server section starts hidden and opens only if a region with id regionId is
            // found and has servers. In that case the server grid is also expanded and its arrow
            // points up.
            llServer?.visibility = GONE
            for (index in serverList.indices) {
                if (serverList[index].id == regionId) {
                    val listServer = serverList[index].server
                    if (listServer.isNullOrEmpty()) {
                        llServer?.visibility = GONE
                        rvServer?.visibility = GONE
                        ivServerArrow?.setImageResource(R.mipmap.ic_gray_down_arrow)
                    } else {
                        llServer?.visibility = VISIBLE
                        rvServer?.visibility = VISIBLE
                        ivServerArrow?.setImageResource(R.mipmap.ic_gray_up_arrow)
                    }
                    this.setNewInstance(serverList[index].server)
                    this.checkedId = serverId
                }

            }

        }
        // Recounts before drawing the badges. A region or server id of 0 or less only blanks its
        // badge text and leaves the badge's visibility as it was.
        changeSelectId()
        if (regionId > 0) {
            changeRegionNum(tvSelectNumRegion)
        } else {
            tvSelectNumRegion?.text = ""
        }
        if (serverId > 0) {
            changeServerNum(tvSelectNumServer)
        } else {
            tvSelectNumServer?.text = ""
        }


        // Dims the activity to 0.7 alpha, which the dismiss listener restores, and shows the popup
        // at the bottom-end corner of the decor view.
        mActivity?.run {
            val params = window.attributes
            params.alpha = 0.7f
            window.attributes = params
            //窗口在Activity布局的右下角
            showAtLocation(window.decorView, Gravity.END or Gravity.BOTTOM, 0, 0)


        }

    }



}
