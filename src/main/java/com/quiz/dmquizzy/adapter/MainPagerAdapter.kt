/*
 * Supplies the four tab pages to a ViewPager2 and keeps the last fragment created for each
 * position so callers can reach it through getFragment.
 */
package com.quiz.dmquizzy.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quiz.dmquizzy.fragment.HistoryFragment
import com.quiz.dmquizzy.fragment.HomeFragment
import com.quiz.dmquizzy.fragment.ProfileFragment
import com.quiz.dmquizzy.fragment.SundayFragment

class MainPagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    /**
     * Filled only by createFragment. getFragment returns null for a page that has not been created
     * yet, and a recreated page replaces the earlier entry.
     */
    private val fragments = HashMap<Int, Fragment>()

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {

        val fragment = when (position) {
            0 -> HomeFragment()
            1 -> SundayFragment()
            2 -> HistoryFragment()
            3 -> ProfileFragment()
            else -> HomeFragment()
        }

        fragments[position] = fragment
        return fragment
    }

    fun getFragment(position: Int): Fragment? {
        return fragments[position]
    }
}
