/*
 * Supplies ViewPager2 pages from fragment instances registered in order with addFragment.
 * createFragment and getFragment both return the stored instance at a position.
 */
package com.nornetro.dukkubitwo.adapter.asil.trade

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class AsilRealTradeVPAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * addFragment sends no change notification, so the pager sees additions only when it next
     * queries getItemCount.
     */
    private val mFragmentList: ArrayList<Fragment> = ArrayList()

    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

    override fun getItemCount() = mFragmentList.size


    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }


    fun getFragment(position: Int): Fragment {
        return mFragmentList[position]
    }
}
