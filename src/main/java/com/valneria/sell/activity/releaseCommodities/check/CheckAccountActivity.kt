package com.valneria.sell.activity.releaseCommodities.check

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R
import com.valneria.sell.activity.release.GameInfoViewModel
import com.valneria.sell.databinding.ActivityCheckAccountBinding
import org.greenrobot.eventbus.EventBus

/**
 * 微信扫码验号：显示登录二维码，扫码后提交验证，结果经 EventBus 发回（submit_qr_code / submit_qr_code_fail）
 */
class CheckAccountActivity : BaseVMBActivity<GameInfoViewModel, ActivityCheckAccountBinding>(R.layout.activity_check_account) {

    companion object {
        fun launch(context: Context, gameId: String, gameType: Int, accountType: Int, regionName: String, goodsId: Int, isChecked: Boolean, typeCheck: String) {
            context.startActivity(Intent(context, CheckAccountActivity::class.java).putExtra("gameId", gameId)
                .putExtra("gameType", gameType).putExtra("accountType", accountType).putExtra("regionName", regionName)
                .putExtra("goodsId", goodsId).putExtra("isChecked", isChecked).putExtra("typeCheck", typeCheck))
        }
    }

    private var gameType = 0

    override fun createObserve() {
        super.createObserve()
        mViewModel.qrCodeValue.observe(this) { bean ->
            bean.qr_code_url?.let { ImageUtils.loadImage(mContext, it, mBinding.ivQrCode) }
        }
        mViewModel.submitSuccess.observe(this) {
            EventBus.getDefault().post(EventBean("submit_qr_code", it))
            finish()
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        EventBus.getDefault().post(EventBean("submit_qr_code_fail", msg))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitleText(if (intent.getBooleanExtra("isChecked", false)) "重新验号" else "扫码验号")
        gameType = intent.getIntExtra("gameType", 0)
        val gameId = intent.getStringExtra("gameId") ?: ""
        val accountType = intent.getIntExtra("accountType", 2)
        val goodsId = intent.getIntExtra("goodsId", 0).toString()
        val typeCheck = intent.getStringExtra("typeCheck")
        if (gameType == 1) mViewModel.getHpQrCode(gameId, accountType, goodsId, typeCheck)
        else mViewModel.getWzQrCode(gameId, accountType, goodsId, typeCheck)
        mBinding.tvScanned.setOnClickListener {
            val params = WzQrcodeParam()
            params.account_type = accountType
            params.server_area = intent.getStringExtra("regionName")
            params.goods_id = goodsId
            params.type = typeCheck
            if (gameType == 1) mViewModel.submitHpQrcode(params) else mViewModel.submitWzQrcode(params)
        }
    }
}
