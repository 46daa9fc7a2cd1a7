/*
 * Shows the back-to-top button once the fragment's estimated scroll distance is more than one
 * screen height, and hides it otherwise.
 */
package com.valneria.home.fragment

import androidx.recyclerview.widget.RecyclerView
import android.view.View

class ScreenHeightScrollListener(
    private val screenHeight: Int?,
    private val fragment: HomeGameBuyFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        screenHeight?.let {
            if (fragment.getScrollYDistance() > it) {
                fragment.binding.ivBackTop.visibility = View.VISIBLE
            } else {
                fragment.binding.ivBackTop.visibility = View.GONE
            }
        }
    }
}
