/*
 * Hands a fixed, prebuilt list of fragments to a ViewPager, using the list size as the page count
 * and the fragment at each position as that page.
 */
package com.valneria.mine.activity.helpCenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HelpCenterPagerAdapter(private val fragments: List<Fragment>, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
