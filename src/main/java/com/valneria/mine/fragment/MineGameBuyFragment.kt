package com.valneria.mine.fragment

import com.valneria.mine.R
import com.valneria.mine.databinding.FragmentMineGameBuyBinding

/**
 * “我的”页（productType "bag4"）
 */
class MineGameBuyFragment : MineTabFragment<MineViewModel, FragmentMineGameBuyBinding>(R.layout.fragment_mine_game_buy) {
    override val head get() = mBinding.ivNoHead
    override val nameText get() = mBinding.tvName
    override val idText get() = mBinding.tvId
    override val verifyView get() = mBinding.ivHasVerify
    override val reducePoint get() = mBinding.reducePoint
    override val issuePoint get() = mBinding.issuePoint
    override val entries
        get() = mBinding.run {
            listOf(clLogin, llMyBuy, llMySell, llMyIssue, llMyWallet, llMyCollect, clReducePrice, clSellService, clSetting,
                clMerchant, clIdVerify, clFeedback, clHelpCenter, clTransactionProtection)
        }

    companion object {
        fun newInstance() = MineGameBuyFragment()
    }
}
