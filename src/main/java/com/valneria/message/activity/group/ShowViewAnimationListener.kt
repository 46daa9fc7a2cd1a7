package com.valneria.message.activity.group

import android.view.View
import android.view.animation.Animation


/**
 *Describe: 显示View动画监听
 */
class ShowViewAnimationListener(private val activity: RetrieveGroupChatActivity): Animation.AnimationListener {
    override fun onAnimationStart(p0: Animation?) {

    }

    /**
     * m becomes visible only once the animation has ended, not when it starts, so it appears after
     * the transition.
     */
    override fun onAnimationEnd(p0: Animation?) {
        activity.mBinding.m.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(p0: Animation?) {

    }

}
