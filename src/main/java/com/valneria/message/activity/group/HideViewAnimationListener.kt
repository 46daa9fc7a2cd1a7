package com.valneria.message.activity.group

import android.view.View
import android.view.animation.Animation


/**
 *Describe: 隐藏View动画监听
 */
class HideViewAnimationListener(private val activity: RetrieveGroupChatActivity): Animation.AnimationListener {
    override fun onAnimationStart(p0: Animation?) {

    }

    /**
     * After the animation ends, m is set GONE so it takes no layout space, then h is made visible.
     */
    override fun onAnimationEnd(p0: Animation?) {
        activity.mBinding.m.visibility = View.GONE
        activity.mBinding.h.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(p0: Animation?) {

    }

}
