/*
 * FlexboxLayoutManager that trims its computed flex line list to the first maxLines entries; a
 * maxLines below 1 keeps every line.
 */
package com.valneria.base.widgets

import android.content.Context

import com.google.android.flexbox.FlexboxLayoutManager

import com.google.android.flexbox.FlexLine

//限制最大显示行数
class FlexboxLayoutManagerCustom(context: Context, private var maxLines: Int) :
    FlexboxLayoutManager(context) {
    override fun getFlexLinesInternal(): MutableList<FlexLine>? {
        // 过滤有效的行数
        val flexLinesInternal = super.getFlexLinesInternal()
        val size = flexLinesInternal.size
        // With maxLines 2 and 5 lines, subList(2, 5) is cleared; clearing the sublist view removes
        // those lines from the list the layout manager returns.
        if (1 <= maxLines && maxLines < size) {
            flexLinesInternal.subList(maxLines, size).clear()
        }
        return flexLinesInternal
    }

    override fun getMaxLine(): Int {
        return super.getMaxLine()
    }
}
