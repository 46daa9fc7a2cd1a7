/*
 * Builds a read-only popup that lists the selected options as one slash-separated line. The data
 * arrives through with(), which must run before the popup is shown because onCreate() reads
 * options with a non-null assertion. onCreate() walks the list once and fills the text view, or
 * falls back to an empty-state layout when nothing qualifies.
 */
package com.valneria.base.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valneria.base.R
import com.valneria.base.bean.Option
import com.lxj.xpopup.core.CenterPopupView

class LookSelectDialog(context: Context) : CenterPopupView(context) {
    private var title: String? = null
    private var options: MutableList<Option>? = null
    private var isGenShin: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_look_select
    }

    override fun onCreate() {
        super.onCreate()
        val tv_title = findViewById<TextView>(R.id.tv_title)
        val content = findViewById<TextView>(R.id.tv_content)
        val iv_close = findViewById<ImageView>(R.id.iv_close)
        val ll_empty = findViewById<LinearLayout>(R.id.ll_empty)
        iv_close.setOnClickListener { dismiss() }
        val sb = StringBuffer()
        // Only options with num == 1 count. Subitem options add one entry for each value whose num
        // is above 0, and count options also add "*num". For example, name "A", value "B" and num
        // 2 give "AB*2/". Plain options add just the name.
        for (option in options!!) {
            if (option?.num == 1) {
                if (option?.is_subitem == 1) {
                    for (i in option.value_list) {
                        if (i.num > 0) {
                            if (option.is_count == 1) {
                                sb.append(option.name)
                                sb.append(i.value_name)
                                sb.append("*" + i.num)
                                sb.append("/")
                            } else {
                                sb.append(option.name)
                                sb.append(i.value_name)
                                sb.append("/")
                            }
                        }
                    }
                } else {
                    sb.append(option.name)
                    sb.append("/")
                }
            }
        }

        // Every entry ends in a slash, so the last one is cut off: "A/AB*2/" shows as "A/AB*2". An
        // empty buffer hides the text and shows the empty layout instead.
        if (sb.isNotEmpty()) {
            if (sb.endsWith("/")) {
                content.text = sb.substring(0, sb.length - 1)
            } else {
                content.text = sb.toString()
            }
        } else {
            content.visibility = View.GONE
            ll_empty.visibility = View.VISIBLE
        }
        tv_title.text = title
    }

    /**
     * Stores the arguments and returns this so the call can be chained into XPopup's asCustom().
     */
    fun with(options: MutableList<Option>, title: String, isGenShin: Boolean): LookSelectDialog {
        this.options = options
        this.title = title
        this.isGenShin = isGenShin
        return this
    }


}
