/*
 * Shows the result page for a withdrawal-data review, choosing the title, image, button text and
 * failure details from a status code passed in the intent. initView reads the extras, wires the
 * button and requests copywriting before filling the views. The copywriting observer then
 * overwrites the body text only for the in-review statuses -1 and 0, so status 2 keeps its fixed
 * failure message.
 */
package com.valneria.mine.activity.wallet.checkImg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valneria.base.base.BaseVMBActivity
import com.valneria.mine.R
import com.valneria.mine.databinding.ActivityUploadSuccessBinding

/**
 *提现提交审核成功，失败的页面
 */
class UploadSuccessActivity :
    BaseVMBActivity<UploadIdCardViewModel, ActivityUploadSuccessBinding>(R.layout.activity_upload_success) {

    /**
     * Status from the "id" extra, where -1 means the extra was absent. Values other than -1, 0 and
     * 2 leave the views untouched and make the button do nothing.
     */
    private var id: Int = -1
    private var reason: String? = ""

    companion object {
        fun launch(context: Context, idCardStatus: Int, failReason: String?) {
            val intent = Intent(context, UploadSuccessActivity::class.java)
            intent.putExtra("id", idCardStatus)
            intent.putExtra("reason", failReason)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        id = intent.getIntExtra("id", -1)
        val intentReason: String? = intent.getStringExtra("reason")

        // Keeps the empty default when no reason is passed, so the failure line shows the bare
        // prefix rather than "null".
        if (intentReason != null) {
            reason = intentReason
        }
        mBinding.knowText.setOnClickListener {
            when (id) {
                -1, 0 -> {
                    finish()
                }
                2 -> {
                    // Status 2 sends the user back to re-upload and closes this page so it does
                    // not stay on the back stack.
                    UploadIdCardActivity.launch(this@UploadSuccessActivity)
                    finish()
                }
            }


        }
        mViewModel.getCopyWriting("user_withdrawal")


        initData()
    }


    private fun initData() {
        when (id) {
            0 -> {
                mBinding.knowText.text = "我知道了"
                mBinding.uploadTitleText.text = "提现资料审核中…"
                mBinding.failLayout.visibility = View.GONE
                mBinding.imageView.setImageResource(R.mipmap.ic_upload_audit)
            }
            -1 -> {
                mBinding.knowText.text = "我知道了"
                mBinding.uploadTitleText.text = "提现资料审核中…"
                mBinding.failLayout.visibility = View.GONE
                mBinding.imageView.setImageResource(R.mipmap.ic_pay_success)
            }
            2 -> {
                mBinding.knowText.text = "重新进行资料审核"
                mBinding.uploadTitleText.text = "提现资料审核失败"
                mBinding.failLayout.visibility = View.VISIBLE
                mBinding.uploadContentText.text = "您所录入的提现资料审核未通过，具体详情可查看下方失败原因，也可联系客服咨询。"
                mBinding.uploadFailReasonText.text = "审核失败原因：" + reason
                mBinding.imageView.setImageResource(R.mipmap.ic_upload_fail)
            }
        }
    }

    override fun createObserve() {
        super.createObserve()

        mViewModel.copyWritingBean.observe(this, {
            when (id) {
                -1, 0 -> {
                    mBinding.uploadContentText.text = it.content
                }
            }

        })

    }

}
