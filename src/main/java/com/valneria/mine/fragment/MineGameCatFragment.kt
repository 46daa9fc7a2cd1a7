package com.valneria.mine.fragment

import com.valneria.mine.R
import com.valneria.mine.databinding.FragmentMineGameCatBinding

/**
 * “我的”页（productType "bag6"）
 */
class MineGameCatFragment : MineTabFragment<MineViewModel, FragmentMineGameCatBinding>(R.layout.fragment_mine_game_cat) {
    override val head get() = mBinding.ivNoHead
    override val nameText get() = mBinding.tvName
    override val idText get() = mBinding.tvId
    override val verifyView get() = mBinding.ivHasVerify
    override val reducePoint get() = mBinding.reducePoint
    override val issuePoint get() = mBinding.issuePoint
    override val entries
        get() = mBinding.run {
            listOf(clLogin, llMyBuy, llMySell, llMyIssue, llMyCollect, llMyWallet, llSellService, clIdVerify, clReducePrice,
                clHelpCenter, clFeedback, clMerchant, clSetting)
        }

    companion object {
        fun newInstance() = MineGameCatFragment()
    }
}
