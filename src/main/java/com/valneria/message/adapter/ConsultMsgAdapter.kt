/*
 * Renders each consultation entry as a question-and-answer pair under the entry's update time. The
 * buyer's nickname, question and circular avatar go on the left, and the seller's on the right.
 * The right block is hidden when there is no reply, but its text and avatar are still bound every
 * time.
 */
package com.valneria.message.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.ListX
import com.valneria.base.utils.ImageUtils
import com.valneria.message.R

/**
 * The caller supplies the row layout, which must contain every view id looked up in convert, since
 * getView fails on a missing id.
 */
class ConsultMsgAdapter(@LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<ListX, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ListX) {
        val tvSendTime = holder.getView<TextView>(R.id.tv_send_time)
        val tvNameRight = holder.getView<TextView>(R.id.tv_right_name)
        val tvContentRight = holder.getView<TextView>(R.id.tv_right_content)
        val tvNameLeft = holder.getView<TextView>(R.id.tv_left_name)
        val tvContentLeft = holder.getView<TextView>(R.id.tv_left_content)
        val ivAvatarLeft = holder.getView<ImageView>(R.id.iv_left_img)
        val ivAvatarRight = holder.getView<ImageView>(R.id.iv_right_img)
        val clRight = holder.getView<ConstraintLayout>(R.id.cl_right)
        tvSendTime.text = item.updated_at
        tvContentLeft.text = item.buyer_consultation
        tvNameLeft.text = item.user_nickname

        ImageUtils.loadImageWithCircle(context, item.user_avatar, ivAvatarLeft)

        if (TextUtils.isEmpty(item.seller_response)) {
            // INVISIBLE rather than GONE keeps the reply block's space, so the row layout does not
            // collapse around it.
            clRight.visibility = View.INVISIBLE
        } else {
            clRight.visibility = View.VISIBLE
        }
        tvContentRight.text = item.seller_response
        tvNameRight.text = item.seller_nickname
        ImageUtils.loadImageWithCircle(context, item.seller_avatar, ivAvatarRight)
    }
}
