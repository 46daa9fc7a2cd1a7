package com.valneria.mine.activity.setting.changePersonalInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.help.UserManager
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.ToastUtil
import com.valneria.mine.R
import com.valneria.mine.activity.setting.AccountViewModel
import com.valneria.mine.databinding.ActivityChangePersonalInfoBinding

/**
 * 个人信息：修改昵称（头像保持不变）
 */
class ChangePersonalInfoActivity : BaseVMBActivity<AccountViewModel, ActivityChangePersonalInfoBinding>(R.layout.activity_change_personal_info) {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("个人信息")
        val user = UserManager.user
        ImageUtils.loadImageWithCirclePlace(mContext, user?.avatar, R.mipmap.ic_head_no_login, mBinding.ivAvatar)
        mBinding.etNickname.setText(user?.nickname)
        mBinding.tvCommit.setOnClickListener {
            val nickname = mBinding.etNickname.text.toString().trim()
            if (nickname.isEmpty()) ToastUtil.showShortInCenter(mContext, "请输入昵称")
            else mViewModel.userEdit(nickname, user?.avatar ?: "")
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.savedValue.observe(this) {
            ToastUtil.showShortInCenter(mContext, "保存成功")
            finish()
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ChangePersonalInfoActivity::class.java))
        }
    }
}
