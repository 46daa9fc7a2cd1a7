/*
 * Collects Kotlin helpers for Android views: keyboard control, RecyclerView scrolling, a draggable
 * float button and its unread dot, login-gated actions, a storage-permission prompt and a shared
 * loading dialog. The float helpers work together: initFloatView lets the user drag the button and
 * pins it with ConstraintLayout params, while updateMsgRedView later re-anchors it bottom-end and
 * shows or hides the dot from a count it also stores in CacheManager. Both showLoading variants
 * and hideLoading share the single top-level mLoadingDialog, so hideLoading must run before a new
 * message takes effect.
 */
package com.valneria.base.ext

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valneria.base.R
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.listener.OnFloatViewClickListener
import com.valneria.base.listener.OnPermissionListener
import com.valneria.base.provider.IMessageDialog
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.base.utils.ScreenUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * One dialog is shared by every activity and fragment. Whichever host creates it first supplies
 * its context, lifecycle owner, message and cancel setting until hideLoading clears it or another
 * activity replaces it.
 */
@SuppressLint("StaticFieldLeak")
private var mLoadingDialog: MaterialDialog? = null

/**
 * 隐藏键盘
 * @receiver View
 * @param inputMethodManager InputMethodManager
 */
fun View.hideKeyboard(inputMethodManager: InputMethodManager) {
    // Flags 0 asks for no special hide behaviour; windowToken must belong to an attached view or
    // there is no window to hide input from.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * 显示键盘
 * @param view View
 * @param inputMethodManager InputMethodManager
 */
fun showKeyboard(view: View, inputMethodManager: InputMethodManager) {
    // SHOW_IMPLICIT only requests the keyboard, so the view should already hold focus for it to
    // appear.
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * 动态设置 RecyclerView 滚动到指定索引
 * @receiver RecyclerView
 * @param position Int
 */
fun RecyclerView._smoothScrollToPosition(position: Int) {
    // Only a LinearLayoutManager is handled; with no layout manager or any other kind, nothing
    // scrolls.
    val mLayoutManager = this.layoutManager ?: return
    if (mLayoutManager is LinearLayoutManager) {
        val linearManager = mLayoutManager
        val firstItem = linearManager.findFirstVisibleItemPosition()
        val lastItem = linearManager.findLastVisibleItemPosition()
        if (position in firstItem..lastItem) {
            smoothScrollToPosition(position)
        } else if (position < firstItem) {
            // Example: first visible 50 and target 5 gives 45, so the list jumps to 15 and
            // animates only the last 10 items instead of all 45.
            val i = firstItem - position
            if (i > 10){
                // 距离较远时先跳到附近再平滑滚动
                scrollToPosition(position + 10)
                smoothScrollToPosition(position)
            }else{
                smoothScrollToPosition(position)
            }
        } else if (position > lastItem) {
            val i = position - lastItem
            if (i > 10){
                // Mirrors the upward case: target 100 with last visible 60 jumps to 90, then
                // animates the final 10 items.
                scrollToPosition(position - 10)
                smoothScrollToPosition(position)
            }else{
                smoothScrollToPosition(position)
            }
        }else{
            smoothScrollToPosition(position)
        }
    }
}

/**
 * 底部导航栏消除长按toast提示
 * @receiver BottomNavigationView
 * @param ids List<Int> 长按无toast的菜单项 id
 */
fun BottomNavigationView.clearLongClickToast(ids: List<Int>) {
    // Assumes the first child is the menu item container, and pairs ids[i] with its i-th child, so
    // ids must follow menu order and be no longer than the item count.
    val group = getChildAt(0) as ViewGroup
    repeat(ids.size) {
        group.getChildAt(it).findViewById<View>(ids[it]).setOnLongClickListener { true }
    }
}

/**
 * 可拖动的悬浮按钮，未拖动时抬起视为点击
 */
@SuppressLint("ClickableViewAccessibility")
fun initFloatView(viewTarget: View, onFloatViewClickListener: OnFloatViewClickListener) {
    // temp[1] holds the finger's raw-Y offset from the view top, so moves keep the same grip point
    // instead of snapping the view's corner under the finger.
    val temp = intArrayOf(0, 0)// 手指第一次落下时的坐标
    var isDrag = false
    var downX = 0
    var downY = 0
    var clickTime = 0L

    viewTarget.setOnTouchListener { v, event ->
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDrag = false

                // 按下时第一次手指的坐标
                temp[0] = event.x.toInt()
                temp[1] = rawY - v.top

                downX = event.x.toInt()
                downY = event.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                v.let {
                    // Moves the view directly by layout, which lasts only until the parent lays
                    // out again; ACTION_UP turns the position into layout params.
                    it.layout(rawX - temp[0],
                        rawY - temp[1],
                        rawX + it.width - temp[0],
                        rawY - temp[1] + it.height)

                    val moveX = event.x.toInt()
                    val moveY = event.y.toInt()

                    // More than 1 px of movement in view-local coordinates marks the gesture as a
                    // drag, so an up after it is not treated as a click.
                    if (Math.abs(downX - moveX) > 1 || Math.abs(downY - moveY) > 1) {
                        isDrag = true
                    }
                    it.postInvalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                // 固定拖动后的位置
                val layoutParams = ConstraintLayout.LayoutParams(v.width, v.height)
                // 0 is the parent id in ConstraintLayout, so the view is anchored to the parent's
                // start and top with margins equal to where it was dropped.
                layoutParams.startToStart = 0
                layoutParams.topToTop = 0
                layoutParams.leftMargin = v.left
                layoutParams.topMargin = v.top
                v.layoutParams = layoutParams
                if (!isDrag) {
                    // 500ms 内的重复点击不响应
                    val currentTime = System.currentTimeMillis()
                    // clickTime is updated even for ignored taps, so taps spaced under 500 ms
                    // apart keep suppressing one another.
                    if (currentTime - clickTime > 500L) {
                        onFloatViewClickListener.onFloatViewClick(viewTarget)
                    }
                    clickTime = currentTime
                }
            }
        }
        // Consuming every event keeps the view's ordinary click and long-click listeners from
        // receiving this gesture.
        true
    }
}

fun getImUnreadPoint(
    viewTarget: View,
    viewPoint: View,
    marginBottom: Float = 80F,
) {
    // Passes 1 only when logged in and the cached flag is 1; every other case passes 0, which
    // updateMsgRedView writes back, so a logged-out check clears the stored flag.
    if (UserManager.isLogin()) {
        if (CacheManager.isClickMsgFloat == 1) {
            updateMsgRedView(1, viewTarget, viewPoint, marginBottom)
        } else {
            updateMsgRedView(0, viewTarget, viewPoint, marginBottom)
        }
    } else {
        updateMsgRedView(0, viewTarget, viewPoint, marginBottom)
    }
}


fun Context.launchCheckLogin(action: (Context) -> Unit) {
    // The action receives the same Context it was called on; when logged out it is dropped, not
    // queued for after login.
    if (UserManager.isLogin()) {
        action.invoke(this)
    } else {
        RouterManager.getInstance()
            .openLoginActivity()
    }
}

fun openMsgFloatView(mContext: Context) {
    if (UserManager.isLogin()) {
        // A logged-out user goes to the one-key login flow here, not the router login screen used
        // by launchCheckLogin.
        val iMessageDialog: IMessageDialog = RouterManager.getInstance().openMessageFloat()
        iMessageDialog.init(mContext)
        iMessageDialog.show()
    } else {
        OneKeyLoginUtil().toLogin(mContext)
    }
}

fun updateMsgRedView(
    unReadCount: Int, viewTarget: View, viewPoint: View, marginBottom: Float = 80F
) {
    // Stores the count as the cached flag that getImUnreadPoint reads next time.
    CacheManager.setIsClickMsgFloat(unReadCount)
    val mContext = viewTarget.context
    // New params replace any position left by dragging, so each call returns the button to the
    // bottom-end corner; the default 80 dp margin becomes pixels via dp2px.
    val mFloatLayoutParams =
        ConstraintLayout.LayoutParams(viewTarget.width, viewTarget.height)
    mFloatLayoutParams.endToEnd = 0
    mFloatLayoutParams.bottomToBottom = 0
    mFloatLayoutParams.bottomMargin = ScreenUtil.dp2px(mContext, marginBottom)

    if (unReadCount > 0) {
        viewPoint.visibility = View.VISIBLE
    } else {
        // INVISIBLE keeps the dot's space in layout, so nearby views do not shift when it toggles.
        viewPoint.visibility = View.INVISIBLE
    }
    viewTarget.layoutParams = mFloatLayoutParams
}


/**
 * 显示等待进度框
 * @param message 加载说明
 */
fun AppCompatActivity.showLoading(message: String = "", isCancel: Boolean = true) {
    if (isFinishing) return
    // A dialog that already exists for this activity is reused as it is, so the message and
    // isCancel from later calls are ignored until hideLoading runs.
    if (mLoadingDialog == null || mLoadingDialog?.windowContext !== this) {
        mLoadingDialog?.dismiss()
        mLoadingDialog = MaterialDialog(this)
            .cancelable(isCancel)
            .cancelOnTouchOutside(false)
            .cornerRadius(literalDp = 6f, res = null)
            .customView(R.layout.dialog_loading)
            .maxWidth(literal = ScreenUtil.dp2px(this, 120f))
            .lifecycleOwner(this)
        mLoadingDialog?.getCustomView()?.apply {
            this.findViewById<TextView>(R.id.tv_loadingMsg).text = message
        }
    }
    // show is also called on a reused dialog, so repeated calls redisplay one instance instead of
    // stacking dialogs.
    mLoadingDialog?.show()

}

fun String.replaceSpecialStr(string: String): String {
    // \s* also matches empty runs, which replace to nothing, so the result is the argument with
    // all whitespace removed: "a b\n" becomes "ab".
    val p: Pattern = Pattern.compile("\\s*|\r|\n")
    val m: Matcher = p.matcher(string)
    return m.replaceAll("")
}

fun String?.toDecimal(): String {
    return try {
        // A null receiver formats 0 to "0.00"; "3.14159" becomes "3.14"; the default locale
        // decides the decimal mark, so some locales output a comma.
        String.format("%.2f", this?.toFloat() ?: 0f)
    } catch (e: Exception) {
        e.printStackTrace()
        "0.00"
    }
}


fun showStoragePermission(from: AppCompatActivity, context: Activity, sureListener: OnPermissionListener) {
    // The explanation dialog appears only when read-storage access is missing on a Huawei device;
    // everywhere else the callback runs at once without asking.
    if (AppUtil.lacksPermissions(context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) && AppUtil.getPhoneBrand().equals("huawei", ignoreCase = true)) {
        // Strings come from the from activity, while the dialog is built on context; cancel has no
        // listener, so declining just closes it.
        CommonIosDialog.Builder(context)
            .setTitle(from.getString(R.string.use_photography_permission))
            .setContent(from.getString(R.string.image_read_storage_permission))
            .setMode(CommonIosDialog.Mode.DOUBLE_MODE).setCancel("取消", null)
            .setConfirm("确定", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    sureListener.onPermissionGrand()
                }
            })
            .create().show()

    } else sureListener.onPermissionGrand()
}


/**
 * 显示等待进度框
 * @param message 加载说明
 */
fun Fragment.showLoading(message: String = "", isCancel: Boolean = true) {
    if (isRemoving) return
    // requireContext is the host activity, so fragments in the same activity share one dialog; it
    // throws if the fragment is detached.
    if (mLoadingDialog == null || mLoadingDialog?.windowContext !== requireContext()) {
        mLoadingDialog?.dismiss()
        mLoadingDialog = MaterialDialog(requireContext())
            .cancelable(isCancel)
            .cancelOnTouchOutside(false)
            .cornerRadius(literalDp = 6f, res = null)
            .customView(R.layout.dialog_loading)
            .maxWidth(literal = ScreenUtil.dp2px(requireContext(), 120f))
            .lifecycleOwner(this)
        mLoadingDialog?.getCustomView()?.apply {
            this.findViewById<TextView>(R.id.tv_loadingMsg).text = message
        }
    }
    mLoadingDialog?.show()
}

/**
 * 关闭加载框
 */
fun hideLoading() {
    // Clearing the reference makes the next showLoading build a new dialog with that call's
    // message and cancel setting.
    mLoadingDialog?.dismiss()
    mLoadingDialog = null
}
