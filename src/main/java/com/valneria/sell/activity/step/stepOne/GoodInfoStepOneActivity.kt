/*
 * Runs the first step of listing a game item for sale. It creates a new listing when no goods id
 * is passed and edits an existing one otherwise. initView inflates a header with the region and
 * server pickers and a footer with price, description, highlight, images and a preview card, then
 * asks the view model for either the form definition or the existing goods, the server list and
 * config; createObserve fills the widgets as each LiveData answers. imgList backs the image grid,
 * holding uploaded image URLs followed by a single true marker shown as the add tile. Pressing
 * next copies the form into an EditGoodsInfoBean, merges step-two fields from CacheManager, saves
 * it back and validates before opening step two, while EventBus preview_notify events rebuild the
 * preview text while the screen is resumed.
 */
package com.valneria.sell.activity.step.stepOne

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.shinichi.library.ImagePreview

import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.adapter.ImageAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.help.glide.GlideImageEngine
import com.valneria.base.help.glide.ImageCompressEngine
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OssUploadImage
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.MyItemDecoration
import com.valneria.sell.R
import com.valneria.sell.activity.step.stepTwo.AccountInfoStepTwoActivity
import com.valneria.sell.adapter.GoodsStepOneAdapter
import com.valneria.sell.adapter.RegionSelectAdapter
import com.valneria.sell.adapter.ServerSelectAdapter
import com.valneria.sell.databinding.ActivityGoodInfoStepOneBinding
import com.valneria.sell.dialog.ProcessDialog
import com.valneria.sell.popup.ImagePopUp
import com.valneria.sell.popup.NeedKnowPopup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//商品信息填写
@Route(path = "/ModuleSell/GoodInfoStepOneActivity")
class GoodInfoStepOneActivity :
    BaseVMBActivity<GoodInfoStepOneViewModel, ActivityGoodInfoStepOneBinding>(R.layout.activity_good_info_step_one) {

    //大区和服务器的选择列表适配器
    private var mRegionAdapter: RegionSelectAdapter? = null
    private var mServerAdapter: ServerSelectAdapter? = null

    //商品信息填写中的图片子控件
    private var mImgAdapter: ImageAdapter? = null

    //游戏服务器列表
    private var serverBean: List<GameServerBean>? = null

    //商家选择的大区Id
    private var selectRegion = 0

    //商家选择的服务器Id
    private var selectServer = 0

    /**
     * Game id from the launch intent; empty until initView reads it, then copied into the bean
     * built when next is pressed.
     */
    private var mGameId = ""

    /**
     * Goods id from the launch intent; null or empty means a new listing, anything else puts the
     * screen in edit mode.
     */
    private var mGoodsId: String? = ""

    //头布局的大区服务器选择控件
    private var rvRegion: RecyclerView? = null
    private var rvServer: RecyclerView? = null

    //商品信息填写中的脚布局
    private var etPrice: EditText? = null
    private var tvRealPrice: TextView? = null
    private var etGoodsDesc: EditText? = null
    private var tvNum: TextView? = null
    private var rvUploadImg: RecyclerView? = null
    private var ivSwitch: ImageView? = null
    private var cvPreview: CardView? = null
    private var ivPreview: ImageView? = null
    private var tvPreviewServer: TextView? = null
    private var tvPreviewPrice: TextView? = null
    private var tvPreviewDesc: TextView? = null
    private var etSparkle: EditText? = null

    //子布局
    private var mHeaderView: View? = null
    /**
     * Inflated in initView without a parent and added to the list adapter as its footer; the
     * footer widgets above are looked up inside it.
     */
    private var footerView: View? = null
    private var clRegion: ConstraintLayout? = null
    private var clServer: ConstraintLayout? = null

    //发布须知配置信息
    private var needKnowConfig: ConfigBean? = null

    //问号弹窗中展示的配置列表
    private val processList: MutableList<LibertyConfigBean> = ArrayList()

    /**
     * Created on the first question-mark tap and reused afterwards, each time showing the current
     * processList.
     */
    private var mDialog: ProcessDialog? = null

    //创建商品时的配置Bean
    private var addsBean: AddsGoodsInfoBean? = null

    //编辑商品时的配置Bean
    private var editBean: EditGoodsInfoBean? = null

    /**
     * Backing list of the image grid: uploaded URLs as String entries, with at most one Boolean
     * true at the end that the adapter shows as the add tile. Code that counts or submits images
     * filters to String so the marker never counts; at most 20 URLs are kept and the marker is
     * dropped once that is reached.
     */
    private val imgList: MutableList<Any> = ArrayList()

    /**
     * Whether the footer preview card is shown; toggled by the switch icon and applied when the
     * footer is set up.
     */
    private var isPreview: Boolean = false

    /**
     * Set once in initView from mGoodsId; decides which bean next writes and which stepOne list
     * preview events read.
     */
    private var isEdit: Boolean = false

    /**
     * True only between onResume and onPause, so preview_notify events are ignored while another
     * screen is in front.
     */
    private var isResume: Boolean = false

    companion object {
        /**
         * A null or empty goodsId opens the screen in add mode; any other value makes initView
         * load that goods for editing.
         */
        fun launch(context: Context, gameId: String, goodsId: String?) {
            val intent = Intent(context, GoodInfoStepOneActivity::class.java)
            intent.putExtra("gameId", gameId)
            intent.putExtra("goodsId", goodsId)
            context.startActivity(intent)
        }
    }

    /**
     * Sets the preview line to the region name, adding a colon and the server name when a server
     * of that region matches selectServer; a region East whose server with id selectServer is
     * named S1 gives East:S1, and with selectServer 0 and no server of id 0 it is just East. If no
     * region matches, the text is left unchanged.
     */
    private fun changeServerPreview() {
        serverBean?.forEach {
            if (it.id == selectRegion) {
                val buffer = StringBuilder()
                buffer.append(it.name)
                it.server?.forEach { server ->
                    if (server.id == selectServer) {
                        buffer.append(":")
                        buffer.append(server.name)
                    }
                }
                tvPreviewServer?.text = buffer
            }
        }
        // The description preview is rebuilt here only from the edit bean, so in add mode this
        // step does nothing.
        val bean = editBean?.gameItemMap
        bean?.stepOne?.let { setPreviewDesc(it) }
    }

    /**
     * Shows the server grid for the selected region only if that region has servers, refreshing
     * its items and check mark; when no region matches selectRegion the visibility stays as it
     * was.
     */
    private fun showSelectedRegionServers() {
        serverBean?.firstOrNull { it.id == selectRegion }?.let { region ->
            if (region.server.isNullOrEmpty()) {
                clServer?.visibility = View.GONE
            } else {
                clServer?.visibility = View.VISIBLE
                mServerAdapter?.setNewInstance(region.server)
                mServerAdapter?.setCheckedId(selectServer)
            }
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: region, server,
     * price, images, then every required stepOne item. Only when all pass does it open step two,
     * passing isEdit along. Region and server are only demanded when a server list arrived and
     * their section is visible, and 0 counts as not chosen.
     */
    private fun checkButton(bean: EditGoodsInfoBean) {
        if (serverBean != null) {
            if (clRegion?.isVisible == true && selectRegion == 0) {
                ToastUtil.showShortInCenter(this, "请选择大区")
                return
            }
            if (clServer?.isVisible == true && selectServer == 0) {
                ToastUtil.showShortInCenter(this, "请选择服务器类型")
                return
            }
        }
        if (bean.price.isNullOrEmpty()) {
            ToastUtil.showShortInCenter(this, "请输入价格")
            return
        }
        //判断信息是否都填写了
        if (bean.imgList?.size != 0) {
            //步骤一list
            val list = bean.gameItemMap?.stepOne
            if (list != null) {
                //循环步骤一的信息并判断
                for (stepOne in list) {
                    if (stepOne.is_required == 1) {
                        // Mode 1 items are checked by their first entry, whose value must be
                        // non-empty.
                        if (stepOne.mode == 1) {
                            val itemValue = stepOne.itemValueList
                            if (itemValue != null) {
                                if (itemValue[0].value.isNullOrEmpty()) {
                                    ToastUtil.showShort(this, "请确定您的信息和图片填写完整! \n * 为必填项")
                                    return
                                }
                            }
                        } else if (stepOne.mode == 2) {
                            // Mode 2 items pass when at least one entry has selected equal to 1,
                            // recorded by setting temp to 1.
                            val itemValueList = stepOne.itemValueList
                            itemValueList?.let {
                                var temp = 0
                                it.listIterator().forEach temp@{ itemValue ->
                                    //没有填完的话temp为0
                                    if (itemValue.selected == 1) {
                                        temp = 1
                                        return@temp
                                    }
                                }
                                if (temp == 0) {
                                    ToastUtil.showShort(this, "请确定您的信息和图片填写完整! \n * 为必填项")
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when every check passed; the form data travels through the cache saved
            // just before, since the launch call carries only isEdit.
            AccountInfoStepTwoActivity.launch(this, isEdit)
        } else {
            ToastUtil.showShortInCenter(this, "请上传商品图片")
        }
    }

    /**
     * One listener serves the question mark, the notice text, the next button and the back icon,
     * branching on the view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.iv_question_mark -> {
                    if (mDialog == null) {
                        mDialog = ProcessDialog(this@GoodInfoStepOneActivity)
                    }
                    // Shows whatever libertyConfigList last delivered, which is still empty if
                    // that request has not answered.
                    mDialog?.show(processList)
                }

                R.id.tv_need_know -> {
                    // Does nothing until configValue has delivered a config with content.
                    needKnowConfig?.let {
                        it.content?.let { content ->
                            NeedKnowPopup(this@GoodInfoStepOneActivity, "发布须知", content, false, null)
                        }
                    }
                }
                // Next: gathers price, highlight, description and the String image URLs with the
                // add marker filtered out, writes them into a bean, saves that bean to the cache
                // and only then validates, so the cache holds the input even when validation
                // fails.
                R.id.tv_step_one -> {
                    val price = etPrice?.text.toString()
                    val sparkle = etSparkle?.text.toString()
                    val desc = etGoodsDesc?.text.toString()
                    val list: MutableList<String> = ArrayList()
                    list.addAll(imgList.filterIsInstance<String>().toList())
                    // In add mode a new bean is built with id 0 whose gameItemMap is addsBean
                    // itself, so assigning stepTwo below writes into addsBean.
                    if (!isEdit) {
                        val editBean = EditGoodsInfoBean()
                        editBean.id = 0
                        editBean.gameItemMap = addsBean
                        editBean.price = price
                        editBean.introduction = desc
                        editBean.game_id = mGameId
                        editBean.game_region_id = selectRegion
                        editBean.game_server_id = selectServer
                        editBean.imgList = list
                        editBean.goods_sparkle = sparkle
                        // Account, password and idle-time fields and the stepTwo answers are
                        // carried over from the bean already in the cache into the bean saved
                        // next.
                        val cache = CacheManager.getEditGoodsInfo()
                        editBean.game_account = cache.game_account
                        editBean.game_password = cache.game_password
                        editBean.game_password_confirm = cache.game_password_confirm
                        editBean.leisure_start_time = cache.leisure_start_time
                        editBean.leisure_end_time = cache.leisure_end_time
                        cache.gameItemMap?.stepTwo?.let {
                            editBean.gameItemMap?.stepTwo = it
                        }
                        CacheManager.saveEditGoodsInfo(editBean)
                        checkButton(editBean)
                    } else {
                        // In edit mode the loaded bean is updated in place, keeping its id and
                        // gameItemMap from the server response.
                        this@GoodInfoStepOneActivity.editBean?.price = price
                        this@GoodInfoStepOneActivity.editBean?.introduction = desc
                        this@GoodInfoStepOneActivity.editBean?.goods_sparkle = sparkle
                        this@GoodInfoStepOneActivity.editBean?.game_id = mGameId
                        this@GoodInfoStepOneActivity.editBean?.game_region_id = selectRegion
                        this@GoodInfoStepOneActivity.editBean?.game_server_id = selectServer
                        this@GoodInfoStepOneActivity.editBean?.imgList = list

                        val cache = CacheManager.getEditGoodsInfo()
                        this@GoodInfoStepOneActivity.editBean?.game_account = cache.game_account
                        this@GoodInfoStepOneActivity.editBean?.game_password = cache.game_password
                        this@GoodInfoStepOneActivity.editBean?.game_password_confirm =
                            cache.game_password_confirm
                        this@GoodInfoStepOneActivity.editBean?.leisure_start_time =
                            cache.leisure_start_time
                        this@GoodInfoStepOneActivity.editBean?.leisure_end_time =
                            cache.leisure_end_time
                        val gameItemMap = cache.gameItemMap
                        if (gameItemMap != null) {
                            gameItemMap.stepTwo?.let {
                                this@GoodInfoStepOneActivity.editBean?.gameItemMap?.stepTwo = it
                            }
                        }
                        // If editBean never arrived, nothing is saved or validated and the tap has
                        // no effect.
                        this@GoodInfoStepOneActivity.editBean?.apply {
                            CacheManager.saveEditGoodsInfo(this)
                            checkButton(this)
                        }
                    }
                }

                R.id.iv_back -> finish()
            }
        }
    }

    /**
     * True while fewer than 20 URLs are held, meaning the add tile should be present.
     */
    private fun checkIfNeedInsertCanAddImg(): Boolean {
        return getImgLiseSize() < 20
    }

    /**
     * True once 20 URLs are held; insertLocalPic then drops the add tile.
     */
    private fun checkIfNeedToRemoveAddImg(): Boolean {
        return getImgLiseSize() >= 20
    }

    /**
     * Counts only String entries, so the Boolean add marker never counts toward the limit of 20.
     */
    private fun getImgLiseSize(): Int {
        val listPic = imgList.filterIsInstance<String>()
        return listPic.size
    }

    /**
     * Looks up the footer widgets in the detached footer view, so it must run after footerView is
     * inflated. It also wires the price and description watchers, the preview switch and the image
     * grid with its upload and remove handling.
     */
    private fun initFooter() {
        //底部控件
        etPrice = footerView?.findViewById(R.id.et_price)
        tvRealPrice = footerView?.findViewById(R.id.tv_real_price)
        etGoodsDesc = footerView?.findViewById(R.id.et_goods_desc)
        tvNum = footerView?.findViewById(R.id.tv_num)
        rvUploadImg = footerView?.findViewById(R.id.rv_upload_img)
        ivSwitch = footerView?.findViewById(R.id.iv_switch)
        cvPreview = footerView?.findViewById(R.id.cv_preview)
        ivPreview = footerView?.findViewById(R.id.iv_preview)
        tvPreviewServer = footerView?.findViewById(R.id.tv_preview_server)
        tvPreviewPrice = footerView?.findViewById(R.id.tv_preview_price)
        tvPreviewDesc = footerView?.findViewById(R.id.tv_preview_desc)
        etSparkle = footerView?.findViewById(R.id.et_sparkle)
        //设置价格是小数点格式
        etPrice?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        if (isPreview) {
            cvPreview?.visibility = View.VISIBLE
        } else {
            cvPreview?.visibility = View.GONE
        }
        ivSwitch?.isSelected = isPreview
        etPrice?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Spaces are stripped first; an emptied field leaves the previous preview price
                // and real price in place. Because setText also fires this watcher, loading an
                // edit bean triggers the same recalculation, whose result arrives through
                // reckonPayValue.
                val price = p0.toString().replace(" ", "")
                if (price.isNotEmpty()) {
                    tvPreviewPrice?.text = "\uffe5" + price
                    mViewModel.reckonPayAmount(price)
                }
            }
        })
        etGoodsDesc?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Shows the current length against 200, for example 37/200.
                tvNum?.text = "${p0?.length}/200"
            }
            override fun afterTextChanged(p0: Editable?) {}
        })

        // Flips isPreview and mirrors it on the icon's selected state and the card's visibility.
        ivSwitch?.setOnClickListener {
            isPreview = !isPreview
            ivSwitch?.isSelected = isPreview
            if (isPreview) {
                cvPreview?.visibility = View.VISIBLE
            } else {
                cvPreview?.visibility = View.GONE
            }
        }

        //添加图片的添加与移除子控件以及标签
        val adapter = ImageAdapter()
        adapter.addChildClickViewIds(R.id.iv_img_close)
        // A Boolean entry is the add tile and opens the gallery, allowing at most 20 minus the
        // URLs already held, so 17 held allows 3 more. A String entry opens the full-screen viewer
        // at the tapped position over the URL list.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position] is Boolean) {
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.create())
                    .setCompressEngine(ImageCompressEngine()).setMaxSelectNum(20 - getImgLiseSize())
                    .forResult(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: ArrayList<LocalMedia?>) {
                            showLoading()
                            // Only items with a real path are uploaded, and total counts just
                            // those; with none, loading is hidden at once because no callback will
                            // come.
                            val total = result.count { it?.realPath != null }
                            var done = 0
                            if (total == 0) hideLoading()
                            result.forEach {
                                val realPath = it?.realPath ?: return@forEach
                                val uploadImg = OssUploadImage()
                                // Each image is uploaded on its own, and the URL handed back is
                                // what goes into imgList.
                                uploadImg.uploadImage("goods", realPath, object : OssUploadImage.UploadSuccessListener{
                                    override fun uploadSuccess(url: String) {
                                        // Each finished upload is added separately on the main
                                        // thread, which also refreshes the cover preview from the
                                        // first image. Loading is hidden once every started
                                        // upload has called back.
                                        runOnUiThread {
                                            insertLocalPic(url)
                                            if (++done == total) hideLoading()
                                        }
                                    }

                                    // A failed upload adds nothing but still counts toward done,
                                    // so loading is hidden even when some uploads fail.
                                    override fun uploadFailed() {
                                        runOnUiThread { if (++done == total) hideLoading() }
                                    }
                                })
                            }
                        }

                        override fun onCancel() {}
                    })
            } else {
                val list = imgList.filterIsInstance<String>().toList() as MutableList<String>
                ImagePreview.instance.setContext(this).setIndex(position).setImageList(list)
                    .setShowDownButton(false).start()
            }
        }
        // The close icon removes the item by finding its value in imgList, then re-adds the add
        // tile if the count fell below 20; removing one of 20 URLs leaves 19 and the tile returns
        // at the end.
        adapter.setOnItemChildClickListener { _, _, position ->
            val index = imgList.indexOf(adapter.data[position])
            imgList.removeAt(index)
            mImgAdapter?.notifyItemRemoved(position)
            //在没有任何图片的时候不显示商品图片预览
            if (imgList.size == 1) {
                ivPreview?.visibility = View.INVISIBLE
            }
            if (checkIfNeedInsertCanAddImg()) {
                insertCanAddImg()
            }
        }
        mImgAdapter = adapter
        // Four columns with 8dp spacing; the decoration is added only when none exists, so spacing
        // does not stack if this runs again.
        rvUploadImg?.apply {
            layoutManager = GridLayoutManager(this@GoodInfoStepOneActivity, 4)
            this.adapter = mImgAdapter
            if (this.itemDecorationCount > 0) {
                this.getItemDecorationAt(0)
            } else {
                addItemDecoration(
                    MyItemDecoration(
                        ScreenUtil.dp2px(context, 8F),
                        4
                    )
                )
            }

        }
    }

    /**
     * Looks up the region and server widgets in the detached header view and builds both pickers;
     * like initFooter it must run after its view is inflated.
     */
    private fun initHeader() {
        rvRegion = mHeaderView?.findViewById(R.id.rv_region)
        rvServer = mHeaderView?.findViewById(R.id.rv_server)
        clRegion = mHeaderView?.findViewById(R.id.cl_region)
        clServer = mHeaderView?.findViewById(R.id.cl_server)
        val adapter = RegionSelectAdapter()
        // Choosing a region resets the server choice to 0, since servers belong to a region, then
        // refreshes the preview, the server grid and the check mark.
        adapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val bean = baseQuickAdapter.data[position] as GameServerBean
            selectRegion = bean.id
            selectServer = 0
            changeServerPreview()
            showSelectedRegionServers()
            adapter.setCheckedId(selectRegion)
        }
        mRegionAdapter = adapter
        val adapter1 = ServerSelectAdapter()
        adapter1.setOnItemClickListener { baseQuickAdapter, _, position ->
            val server = baseQuickAdapter.data[position] as GameServerBean.Server
            // Tapping the server that is already checked does nothing.
            if (selectServer == server.id) return@setOnItemClickListener
            selectServer = server.id
            adapter1.setCheckedId(selectServer)
            changeServerPreview()
        }
        mServerAdapter = adapter1
        // Both pickers use three columns with 12dp spacing, adding the decoration only when the
        // list has none yet.
        rvRegion?.apply {
            layoutManager = GridLayoutManager(this@GoodInfoStepOneActivity, 3)
            this.adapter = mRegionAdapter
            if (this.itemDecorationCount > 0) {
                this.getItemDecorationAt(0)
            } else {
                addItemDecoration(
                    MyItemDecoration(
                        ScreenUtil.dp2px(context, 12F),
                        3
                    )
                )
            }
        }
        rvServer?.apply {
            layoutManager = GridLayoutManager(this@GoodInfoStepOneActivity, 3)
            this.adapter = mServerAdapter
            if (this.itemDecorationCount > 0) {
                this.getItemDecorationAt(0)
            } else {
                addItemDecoration(
                    MyItemDecoration(
                        ScreenUtil.dp2px(context, 12F),
                        3
                    )
                )
            }
        }
    }

    /**
     * Builds a fresh stepOne adapter for the main list, with the inflated header above the form
     * items and the footer below them. Tapping an item's explain area shows its image in a popup;
     * items without an image are ignored.
     */
    private fun initRecycle(bean: AddsGoodsInfoBean) {
        mBinding.stepOneList.run {
            layoutManager = LinearLayoutManager(this@GoodInfoStepOneActivity)
            val mAdapter = GoodsStepOneAdapter()
            bean.stepOne?.let { mAdapter.setNewInstance(it) }
            mHeaderView?.let { mAdapter.addHeaderView(it) }
            footerView?.let { mAdapter.addFooterView(it) }
            mAdapter.addChildClickViewIds(R.id.ll_explain)
            mAdapter.setOnItemChildClickListener { baseQuickAdapter, _, position ->
                val stepOneBean = baseQuickAdapter.data[position] as AddsGoodsInfoBean.StepOne
                val data = stepOneBean.img ?: return@setOnItemChildClickListener
                ImagePopUp(this@GoodInfoStepOneActivity, data)
            }
            adapter = mAdapter
        }
    }

    /**
     * Appends the true marker only when none is present, so repeated calls never add a second add
     * tile.
     */
    private fun insertCanAddImg() {
        val list = imgList.filterIsInstance<Boolean>()
        if (list.isEmpty()) {
            imgList.add(imgList.size, true)
            mImgAdapter?.notifyItemInserted(imgList.size - 1)
        }
    }

    /**
     * Inserts an uploaded URL just before the last entry, which is expected to be the add marker,
     * so the tile stays at the end; with 2 URLs and the marker, the new URL lands at index 2. At
     * 20 URLs the marker is removed, and the cover preview is reloaded from the first entry,
     * passing 15 to loadImageWithRound.
     */
    fun insertLocalPic(realPath: String) {
        if (realPath.isEmpty()) return
        imgList.add(imgList.size - 1, realPath)
        if (checkIfNeedToRemoveAddImg()) {
            removeCanAddImg()
        }
        //设置商品预览
        ivPreview?.let {
            it.visibility = View.VISIBLE
            ImageUtils.loadImageWithRound(
                this,
                imgList[0] as String,
                15,
                it
            )
        }
        mImgAdapter?.notifyDataSetChanged()
    }

    /**
     * Removes the last entry only when the adapter item at that position is the Boolean marker,
     * and notifies just that removal.
     */
    private fun removeCanAddImg() {
        val index = imgList.size - 1
        val t = mImgAdapter?.data?.get(index)
        if (t is Boolean) {
            try {
                imgList.remove(t)
                mImgAdapter?.notifyItemRemoved(index)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Builds the preview description from items whose is_goods_show_use is 1, ending each part
     * with a comma and removing the final one. Mode 1 gives name:value from the first entry when
     * that value is non-empty. Mode 2 lists the selected values joined by 、 after the item name,
     * with the count in front for multi-select. A text item Level=50 and a multi-select Skins with
     * A and B selected give Level:50,2个Skins:A、B.
     */
    private fun setPreviewDesc(bean: List<AddsGoodsInfoBean.StepOne>) {
        val buffer = StringBuilder()
        for (stepOne in bean) {
            if (stepOne.is_goods_show_use != 1) {
                continue
            }
            if (stepOne.mode == 1) {
                val itemValue = stepOne.itemValueList ?: continue
                if (itemValue[0].value.isNullOrEmpty()) continue
                buffer.append(itemValue[0].name + ":" + itemValue[0].value + ",")
            } else if (stepOne.mode == 2) {
                val itemValueList = stepOne.itemValueList ?: continue
                val valueList: MutableList<String> = ArrayList()
                for (value in itemValueList) {
                    if (value.selected == 1) {
                        val realValue = value.value ?: continue
                        valueList.add(realValue)
                    }
                }
                if (valueList.isNotEmpty()) {
                    if (stepOne.is_multi_select == 0) {
                        buffer.append("${stepOne.name}:")
                    } else {
                        val length = valueList.size.toString()
                        buffer.append("${length}个${stepOne.name}:")
                    }
                    for (index in valueList.indices) {
                        if (index != valueList.size - 1) {
                            buffer.append("${valueList[index]}、")
                        } else {
                            buffer.append(valueList[index] + ",")
                        }
                    }
                }
            }
        }
        if (buffer.endsWith(",")) {
            buffer.deleteCharAt(buffer.length - 1)
        }
        tvPreviewDesc?.text = buffer
    }
    /**
     * The server list and the goods data are requested separately in initView, so each handler
     * re-applies selections that depend on the other result, such as the server grid.
     */
    override fun createObserve() {
        super.createObserve()
        mViewModel.run {
            // Add mode: keeps the form definition for next, builds the list and gives the empty
            // image grid its add tile.
            goodsInfoValue.observe(this@GoodInfoStepOneActivity) {
                hideLoading()
                addsBean = it
                initRecycle(it)
                //添加图片列表
                mImgAdapter?.setNewInstance(imgList)
                insertCanAddImg()
            }
            // Edit mode: stores the loaded bean, writes it to the cache, restores region, server,
            // text fields and images, and builds the list from the bean's gameItemMap. Setting the
            // price text also fires the price watcher.
            editGoodsInfoValue.observe(this@GoodInfoStepOneActivity) { bean ->
                hideLoading()
                editBean = bean
                CacheManager.saveEditGoodsInfo(bean)
                selectRegion = bean.game_region_id
                selectServer = bean.game_server_id
                mRegionAdapter?.setCheckedId(selectRegion)
                mServerAdapter?.setCheckedId(selectServer)
                bean.price?.let {
                    tvPreviewPrice?.text = "\uffe5$it"
                    etPrice?.setText(it)
                }
                bean.introduction?.let {
                    etGoodsDesc?.setText(it)
                }
                bean.goods_sparkle?.let {
                    etSparkle?.setText(it)
                }
                changeServerPreview()
                showSelectedRegionServers()
                bean.gameItemMap?.apply {
                    initRecycle(this)
                }
                // Loaded URLs are appended to imgList, and the add tile is added only when fewer
                // than 20 are present.
                bean.imgList?.let {
                    if (it.size > 0) {
                        ivPreview?.let { view ->
                            ImageUtils.loadImageWithRound(this@GoodInfoStepOneActivity, it[0], 15, view)
                        }
                    }
                    imgList.addAll(it)
                    mImgAdapter?.setNewInstance(imgList)
                    if (checkIfNeedInsertCanAddImg()) {
                        insertCanAddImg()
                    }
                }
            }
            libertyConfigList.observe(this@GoodInfoStepOneActivity) {
                hideLoading()
                processList.clear()
                processList.addAll(it)
            }
            // An empty or null list hides both picker sections. Otherwise the regions are shown
            // and the server grid is refreshed for any region already selected, such as one
            // restored from an edit bean.
            gameServerList.observe(this@GoodInfoStepOneActivity) {
                serverBean = it
                changeServerPreview()
                if (it.isNullOrEmpty()) {
                    clRegion?.visibility = View.GONE
                    clServer?.visibility = View.GONE
                } else {
                    clRegion?.visibility = View.VISIBLE
                    mRegionAdapter?.setNewInstance(it)
                    showSelectedRegionServers()
                }
            }
            // Shows the amount computed from the price the price watcher sent.
            reckonPayValue.observe(this@GoodInfoStepOneActivity) {
                tvRealPrice?.text = it
            }
            configValue.observe(this@GoodInfoStepOneActivity) {
                needKnowConfig = it
            }
        }
    }
    /**
     * Rebuilds the preview description on preview_notify while this screen is resumed, reading
     * stepOne from editBean in edit mode and from addsBean in add mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        if (bean.type == "preview_notify") {
            if (!isResume) {
                return
            }
            if (isEdit) {
                editBean?.gameItemMap?.stepOne?.let {
                    setPreviewDesc(it)
                }
            } else {
                addsBean?.stepOne?.let {
                    setPreviewDesc(it)
                }
            }
        }
    }

    /**
     * Order matters here. The cache is reset to an empty bean so next does not merge fields left
     * from an earlier listing, and the header and footer are inflated before initHeader and
     * initFooter look up views in them. Loading starts only when a game id was passed, and edit
     * mode is set from the goods id before the matching request is sent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
        footerView =
            (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.step_one_recycle_footer_layout,
                null,
                false
            )
        mHeaderView =
            (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.step_one_header_layout,
                null,
                false
            )
        initHeader()
        initFooter()
        mGoodsId = intent.getStringExtra("goodsId")
        isEdit = !mGoodsId.isNullOrEmpty()
        val gameId = intent.getStringExtra("gameId")
        gameId?.let {
            mGameId = it
            showLoading()
            if (isEdit) {
                mGoodsId?.let { id ->
                    mViewModel.getEditGoodsInfo(id)
                }
            } else {
                mViewModel.getAddsGoodsInfo(it)
            }
            mViewModel.getGameServerList(it)
            // Data for the question-mark dialog, delivered through libertyConfigList.
            mViewModel.getLibertyConfig("2")
        }
        // The publishing notice shown from the notice text, delivered through configValue;
        // requested even without a game id.
        mViewModel.getConfig("release_notice")
        mBinding.questionMarkIcon.setOnClickListener(clickListener)
        mBinding.needKnowText.setOnClickListener(clickListener)
        mBinding.stepOneText.setOnClickListener(clickListener)
        mBinding.backIcon.setOnClickListener(clickListener)
        //初始化oss
        OssUploadImage().initOss()
    }

    override fun isSetStatusMargin(): Boolean {
        return false
    }

    override fun setFullScreen(): Boolean {
        return true
    }

    /**
     * Unregisters from EventBus, pairing with the registration in initView.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }
}
