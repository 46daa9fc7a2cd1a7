/*
 * Runs the second step of a listing form. It collects a game account, a password and its
 * confirmation, and an hour-only free-time window, checks them together with the required step-two
 * item rows, and then submits everything through the view model. The draft lives in a bean loaded
 * from CacheManager. The header field watchers, the time picker and back() all write into it, and
 * uploadData() turns it into upload params. Submission happens in two stages: the commit tap only
 * validates and asks for the ID-card status, and the idCardStatus observer then calls
 * checkCanCommit, which routes to verification, offers a proof upload, or submits.
 */
package com.valneria.sell.activity.step.stepTwo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.dialog.CommonV1Dialog
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.activity.checkImg.UploadIdCardActivity
import com.valneria.sell.activity.submitSuccess.SubmitSuccessActivity
import com.valneria.sell.adapter.GoodsStepOneAdapter
import com.valneria.sell.databinding.ActivityAccountInfoStepTwoBinding
import com.valneria.sell.dialog.ProcessDialog
import com.valneria.sell.popup.NeedKnowPopup
import com.google.gson.Gson

import com.bigkoo.pickerview.builder.TimePickerBuilder

import java.text.SimpleDateFormat

/**
 * 第二步 => 账号信息
 */
@Route(path = "/ModuleSell/AccountInfoStepTwoActivity")
class AccountInfoStepTwoActivity : BaseVMBActivity<AccountInfoStepTwoViewModel, ActivityAccountInfoStepTwoBinding>(R.layout.activity_account_info_step_two) {

    /**
     * Whether the seller agreement is accepted. The check icon toggles it, and confirming the
     * agreement popup sets it to true. Commit is refused while it is false.
     */
    private var isCheck = false
    private var etAccount: EditText? = null
    private var etPassword: EditText? = null
    private var etConfirmAccount: EditText? = null
    private var tvStartTime: TextView? = null
    private var tvEndTime: TextView? = null
    private var headerView: View? = null
    /**
     * Stays null until configValue delivers, so tapping the agreement link does nothing before
     * then.
     */
    private var needKnowConfig: ConfigBean? = null
    /**
     * Shared draft read from the cache in initView. If the cache returns null, every null-safe
     * write below is silently skipped.
     */
    private var bean: EditGoodsInfoBean? = null
    /**
     * Comes from the launch extra. It picks the screen shown after a successful submit and is
     * forwarded to UploadIdCardActivity.
     */
    private var isEdit = false
    /**
     * Stays -1 until the idCardStatus observer delivers a value. The values -1, 2 and 3 make
     * checkCanCommit offer the proof-upload dialog.
     */
    private var mIdCardStatus = -1
    /**
     * Created on the first question-mark tap and reused after that.
     */
    private var mDialog: ProcessDialog? = null
    /**
     * Each libertyConfigList emission replaces its contents, and ProcessDialog shows it.
     */
    private val processList = mutableListOf<LibertyConfigBean>()
    override fun setFullScreen(): Boolean {
        return true
    }

    override fun isSetStatusMargin(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The bean must be loaded before initHeaderView and initRecycle, because both prefill from
        // it.
        bean = CacheManager.getEditGoodsInfo()
        isEdit = intent.getBooleanExtra("isEdit", false)
        val layoutInflater: LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent because initRecycle attaches it to the adapter as a header
        // row, so the account fields scroll with the item list.
        headerView = layoutInflater.inflate(R.layout.step_two_header_layout, null, false)
        initHeaderView()
        initRecycle()
        // These three requests only start the work. Their results arrive through the observers set
        // up in createObserve.
        mViewModel.getLibertyConfig("2")
        mViewModel.getConfig("sale_agreement")
        mViewModel.getUserInfoByToken()
        mBinding.apply {
            checkIcon.setOnClickListener {
                // Each tap flips the flag and swaps the icon, so two taps return it to unchecked.
                isCheck = !isCheck
                if (isCheck) {
                    mBinding.checkIcon.setImageResource(R.mipmap.ic_check)
                } else {
                    mBinding.checkIcon.setImageResource(R.mipmap.ic_no_check)
                }
            }
            backIcon.setOnClickListener(clickListener)
            questionMarkIcon.setOnClickListener(clickListener)
            commitText.setOnClickListener(clickListener)
            agreementText.setOnClickListener(clickListener)
        }

    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            libertyConfigList.observe(this@AccountInfoStepTwoActivity) {
                // Cleared before adding so a repeated emission does not duplicate the process
                // steps.
                processList.clear()
                processList.addAll(it)
            }
            submitValue.observe(this@AccountInfoStepTwoActivity) {
                // Ends the loading shown by checkCanCommit's direct path. It is also called after
                // the dialog's direct-submit path, which never showed loading.
                hideLoading()
                // Replaces the cached draft with an empty bean so the next listing starts blank.
                CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
                ToastUtil.showShortInCenter(this@AccountInfoStepTwoActivity,"提交审核成功")
                if (isEdit){
                    RouterManager.getInstance().openMyIssueActivity(0,false)
                }else{
                    SubmitSuccessActivity.launch(this@AccountInfoStepTwoActivity)
                }
            }
            configValue.observe(this@AccountInfoStepTwoActivity) {
                needKnowConfig = it
            }
            userInfoValue.observe(this@AccountInfoStepTwoActivity) { user ->
                user?.also {
                    UserManager.apply {
                        saveUser(it)
                        saveToken(it.current_token)
                        storeIdVerify(it.is_certified)
                        saveImToken(it.rongcloud_token)
                    }
                }
            }
            idCardStatus.observe(this@AccountInfoStepTwoActivity) {
                // Every status delivery triggers checkCanCommit. In this class, only a commit tap
                // that passes all checks requests it.
                mIdCardStatus = it!!
                checkCanCommit()
            }
        }
    }

    /**
     * Copies the field text into the bean and caches it before finishing, so the entries survive
     * leaving this step. Unlike the watchers, it stores the text as typed, spaces included.
     */
    private fun back() {
        val account = etAccount?.text.toString()
        val password = etPassword?.text.toString()
        val confirmAccount = etConfirmAccount?.text.toString()
        bean?.game_account = account
        bean?.game_password = password
        bean?.game_password_confirm = confirmAccount
        bean?.apply {
            CacheManager.saveEditGoodsInfo(this)
        }
        finish()
    }

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            // One listener serves several views and dispatches by view id. Ids not listed fall
            // through to the empty else branch.
            when (v?.id) {
                R.id.iv_back -> {
                    back()
                }
                R.id.tv_agreement -> {
                    needKnowConfig?.also {
                        val content = it.content
                        if (content != null) {
                            // Shown only when the config has loaded and has non-null content.
                            // Confirming the popup marks the agreement as accepted.
                            NeedKnowPopup(
                                this@AccountInfoStepTwoActivity,
                                "《卖家出售协议》",
                                content,
                                true,
                                object : NeedKnowPopup.ClickListener {
                                    override fun click() {
                                        isCheck = true
                                        mBinding.checkIcon.setImageResource(R.mipmap.ic_check)
                                    }
                                }
                            )
                        }
                    }
                }
                R.id.iv_question_mark -> {
                    // Created lazily and shown with whatever processList holds at that moment,
                    // which may be empty if the config has not arrived.
                    if (mDialog == null) mDialog = ProcessDialog(this@AccountInfoStepTwoActivity)
                    mDialog?.show(processList)
                }
                R.id.tv_commit -> {
                    // The agreement gate comes before any field check.
                    if (!isCheck){
                        ToastUtil.showShortInCenter(this@AccountInfoStepTwoActivity,"请先同意卖家出售协议")
                        return
                    }
                    // The text is copied into the bean before validation, so even a rejected
                    // attempt leaves the bean updated.
                    val accountContent = etAccount?.text.toString()
                    val passwordContent = etPassword?.text.toString()
                    val confirmAccountContent = etConfirmAccount?.text.toString()
                    bean?.apply {
                        this.game_account = accountContent
                        this.game_password = passwordContent
                        this.game_password_confirm = confirmAccountContent
                    }

                    // Checks run in order: account, password, confirmation, then match. For
                    // example, password "abc" with confirmation "abd" passes the empty checks and
                    // stops at the mismatch toast.
                    if (accountContent.isEmpty()){
                        ToastUtil.showShortInCenter(this@AccountInfoStepTwoActivity,"请输入游戏账号")
                        return
                    }
                    if (passwordContent.isEmpty()){
                        ToastUtil.showShortInCenter(this@AccountInfoStepTwoActivity,"请输入游戏密码")
                        return
                    }
                    if (confirmAccountContent.isEmpty()){
                        ToastUtil.showShortInCenter(this@AccountInfoStepTwoActivity,"请输入确认游戏密码")
                        return
                    }
                    if (passwordContent != confirmAccountContent){
                        ToastUtil.showShortInCenter(this@AccountInfoStepTwoActivity,"两次密码输入不一致，请重新输入")
                        return
                    }
                    // Only rows with is_required == 1 are checked, and rows with a null value list
                    // or a mode other than 1 or 2 are skipped. The flag ends false only when a row
                    // fails, which breaks out at once. For example, a filled input row followed by
                    // a choice row with nothing selected gives false.
                    var isStepOnePass = true
                    bean?.gameItemMap?.stepTwo?.apply {
                        label@for (i in indices){
                            val item = get(i)
                            if (item.is_required != 1) continue
                            if (item.mode == 1) {//输入框
                                val itemValueList = item.itemValueList ?: continue
                                // Input rows are judged only by their first value entry.
                                if (itemValueList[0].value.isNullOrEmpty()) {
                                    isStepOnePass = false
                                    break@label
                                } else {
                                    isStepOnePass = true
                                }
                            } else if (item.mode == 2) { //单选or多选
                                val itemValueList = item.itemValueList ?: continue
                                var isSelected = false
                                // For choice rows, one entry with selected == 1 is enough.
                                selectLoop@for (y in itemValueList.indices) {
                                    val value = itemValueList[y]
                                    if (value.selected == 1) {
                                        isSelected = true
                                        break@selectLoop
                                    }
                                }
                                if (!isSelected) {
                                    isStepOnePass = false
                                    break@label
                                } else {
                                    isStepOnePass = true
                                }
                            }
                        }
                    }

                    if (!isStepOnePass){
                        ToastUtil.showShort(this@AccountInfoStepTwoActivity, "请确定您的信息和图片填写完整! \n * 为必填项")
                        return
                    }
                    // 结果由 idCardStatus 回调后再进行提交检查
                    mViewModel.queryIdCardStatus()
                }
                else -> {
                }
            }
        }
    }

    private fun checkCanCommit() {
        // Anything other than the string "1" counts as unverified. The dialog cannot be cancelled
        // and only offers the route to verification, so nothing is submitted from this branch.
        if (UserManager.getIdVerify() != "1") {
            CommonV1Dialog.Builder(this@AccountInfoStepTwoActivity)
                .setTitle("实名认证")
                .setContent("根据国家规定,实名认证后才可以进行下一步操作，请谅解。")
                .setMode(CommonV1Dialog.Mode.SINGLE_MODE)
                .setCancelable(false)
                .setConfirm("去认证", object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                       RouterManager.getInstance().openAuthenticationActivity(false)
                    }
                })
                .create()
                .show()
        }else{
            // For the listed status values, the user chooses between submitting now and uploading
            // proof first. Any other value submits straight away with a loading indicator.
            if (mIdCardStatus == -1 || mIdCardStatus == 2 || mIdCardStatus == 3) {
               CommonV1Dialog.Builder(this@AccountInfoStepTwoActivity)
                    .setTitle("是否上传证明材料")
                    .setContent("上传证明材料您的商品会优先展示，更容易出售哦~")
                    .setMode(CommonV1Dialog.Mode.DOUBLE_MODE)
                    .setCancelable(false)
                    .setCancel("不上传,直接提交", object : OnMultiClickListener() {
                        override fun onMultiClick(v: View?) {
                            // Submits immediately without showing loading, and the submitValue
                            // observer handles the result.
                            mViewModel.submitGoods(uploadData())
                        }
                    })
                    .setConfirm("上传材料", object : OnMultiClickListener() {
                        override fun onMultiClick(v: View?) {
                            // Hands over the current upload params as a JSON string along with
                            // isEdit, built from the bean's state at the moment of the tap.
                            UploadIdCardActivity.launch(
                                this@AccountInfoStepTwoActivity,
                                Gson().toJson(uploadData()),
                                isEdit
                            )
                        }
                    })
                    .create()
                    .show()
            } else {
                showLoading()
                mViewModel.submitGoods(uploadData())
            }
        }
    }

    private fun initHeaderView() {
        // The fields live in the header view rather than the binding, so they are looked up here
        // once and kept in fields.
        etAccount = headerView?.findViewById(R.id.et_account)
        etPassword = headerView?.findViewById(R.id.et_password)
        etConfirmAccount = headerView?.findViewById(R.id.et_confirm_account)
        val clStartTime = headerView?.findViewById<ConstraintLayout>(R.id.cl_start_time)
        val clEndTime = headerView?.findViewById<ConstraintLayout>(R.id.cl_end_time)
        tvStartTime = headerView?.findViewById(R.id.tv_start_time)
        tvEndTime = headerView?.findViewById(R.id.tv_end_time)
        // Prefills from the draft so returning to this step shows earlier entries. Null values
        // leave a field empty.
        bean?.game_account?.also {
            etAccount?.setText(it)
        }
        bean?.game_password?.also {
            etPassword?.setText(it)
        }
        bean?.game_password_confirm?.also {
            etConfirmAccount?.setText(it)
        }
        bean?.leisure_start_time?.also {
            tvStartTime?.setText(it)
        }
        bean?.leisure_end_time?.also {
            tvEndTime?.setText(it)
        }
        etAccount?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps the bean in sync while typing and strips every space. For example, "ab c"
                // is stored as "abc".
                bean?.game_account = s.toString().replace(" ", "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        etPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                bean?.game_password = s.toString().replace(" ", "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        etConfirmAccount?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                bean?.game_password_confirm = s.toString().replace(" ", "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Both rows open the same hour picker, and the type string decides which field it writes.
        clStartTime?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                selectTime("start")
            }
        })

        clEndTime?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                selectTime("end")
            }
        })
    }

    private fun initRecycle() {
        val recyclerView = mBinding.stepTwoList
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = GoodsStepOneAdapter()
        // Only the stepTwo rows are listed here. They are the same rows the commit check
        // validates.
        bean?.gameItemMap?.stepTwo?.apply {
            adapter.setNewInstance(this)
        }
        headerView?.apply {
            adapter.addHeaderView(this)
        }
        recyclerView.adapter = adapter
    }

    /**
     * Appends one ItemList per answered row to upList and skips unanswered rows, so the caller can
     * accumulate several lists into one.
     */
    private fun queryValueList(list: MutableList<AddsGoodsInfoBean.StepOne>, upList: MutableList<EditGoodsUploadParams.ItemList>) {
        for (y in 0 until list.size) {
            val item = list[y]
            if (item.mode == 1) {  //input输入框
                val itemValueList = item.itemValueList ?: continue
                // An input row contributes its first value entry's id and value, and only when
                // that value is non-empty.
                val itemValueListItem = itemValueList[0]
                val value = itemValueListItem.value
                if (!value.isNullOrEmpty()) {
                    upList.add(EditGoodsUploadParams.ItemList(item.game_item_id, arrayListOf<EditGoodsUploadParams.ValueList>().apply {
                        add(EditGoodsUploadParams.ValueList(itemValueListItem.item_value_id, itemValueListItem.value))
                    }))
                }
            } else if (item.mode == 2) {  //单选or多选
                val itemValueList = item.itemValueList ?: continue
                val valueList = mutableListOf<EditGoodsUploadParams.ValueList>()
                // For example, entries A (selected), B (not selected) and C (selected) produce an
                // ItemList with the values A and C.
                for (i in itemValueList.indices) {
                    val itemValueListItem = itemValueList[i]
                    if (itemValueListItem.selected == 1) {
                        valueList.add(EditGoodsUploadParams.ValueList(itemValueListItem.item_value_id, itemValueListItem.value))
                    }
                }
                // A choice row with no selection is left out entirely, not sent empty.
                if (valueList.size > 0) {
                    upList.add(EditGoodsUploadParams.ItemList(item.game_item_id, valueList))
                }
            }
        }
    }

    /**
     * 选择时间
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun selectTime(type:String){
        // The title defaults to start. Any type other than "end" is treated as start.
        var title = "请选择开始时间"
        if (type == "end") title = "请选择结束时间"
        // The type array enables only the hour column, and the chosen date is reduced to its hour
        // with minutes fixed at zero. For example, picking 9 PM shows and stores "21:00". Both the
        // TextView and the bean are updated.
        val pvTime = TimePickerBuilder(this@AccountInfoStepTwoActivity) { date1, _ ->
            val simpleDateFormat = SimpleDateFormat("HH")
            val time = simpleDateFormat.format(date1)
            if (type == "end"){
                tvEndTime?.setText("$time:00")
                bean?.leisure_end_time = "$time:00"
            }else{
                tvStartTime?.setText("$time:00")
                bean?.leisure_start_time = "$time:00"
            }
        }.setType(booleanArrayOf(false,false, false, true, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText(title)
            .setOutSideCancelable(true)
            .setLabel("", "", "", "时","", "")
            .isDialog(false)
            .build()
        pvTime.show()
    }

    /**
     * Builds the request from the bean. If the bean is null, it returns default params with an
     * empty-free itemList left unset.
     */
    private fun uploadData(): EditGoodsUploadParams {
        val upload = EditGoodsUploadParams()
        bean?.also {
            // Integer.parseInt throws NumberFormatException if game_id is not numeric.
            it.game_id?.also { id ->
                upload.game_id = Integer.parseInt(id)
            }
            upload.goods_id = it.id
            upload.game_region_id = it.game_region_id
            upload.game_server_id = it.game_server_id
            upload.leisure_start_time = it.leisure_start_time
            upload.leisure_end_time = it.leisure_end_time
            it.introduction?.also {
                upload.introduction = it
            }
            it.price?.also {
                upload.price = it
            }
            it.game_account?.also {
                upload.game_account = it
            }
            it.game_password?.also {
                upload.game_password = it
            }
            it.game_password_confirm?.also {
                upload.game_password_confirm = it
            }
            it.imgList?.also {
                upload.img_list = it
            }
            it.goods_sparkle?.also {
                upload.goods_sparkle = it
            }
            // Rows from stepOne come before rows from stepTwo in the combined list.
            val list = mutableListOf<EditGoodsUploadParams.ItemList>()
            it.gameItemMap?.stepOne?.also {
                queryValueList(it,list)
            }
            it.gameItemMap?.stepTwo?.also {
                queryValueList(it,list)
            }
            upload.itemList = list
        }
        return upload
    }

    companion object {
        /**
         * Callers must use this to pass isEdit, which initView reads under the same key with a
         * default of false.
         */
        fun launch(context: Context, isEdit: Boolean) {
            val intent = Intent(context, AccountInfoStepTwoActivity::class.java)
            intent.putExtra("isEdit", isEdit)
            context.startActivity(intent)
        }
    }

    /**
     * Back navigation goes through back() so the entries are cached before the activity finishes.
     */
    override fun onBackPressed() {
        back()
    }
}
