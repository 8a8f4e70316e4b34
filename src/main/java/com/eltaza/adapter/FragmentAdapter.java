/*
 * Feeds a ViewPager from a fixed list of fragments, using each fragment's root view as the page
 * object. instantiateItem adds a fragment to the FragmentManager the first time its page is
 * needed, then places its view in the pager. destroyItem only takes the view out, so the fragment
 * stays added and its view is put back on the next instantiateItem.
 */
package com.eltaza.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.eltaza.widget.BaseFragment;

import java.util.List;

public class FragmentAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    /**
     * Kept as passed, not copied, so getCount follows the caller's list.
     */
    private final List<BaseFragment> listFragments;

    public FragmentAdapter(FragmentManager fragmentManager, List<BaseFragment> listFragments) {
        this.fragmentManager = fragmentManager;
        this.listFragments = listFragments;
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment itself stays added; only its view leaves the pager.
        container.removeView(listFragments.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = listFragments.get(position);
        if (!fragment.isAdded()) {
            // The fragment is added without a container, tagged with its class's simple name.
            // commitAllowingStateLoss lets the commit proceed even after state has been saved.
            // executePendingTransactions runs it at once, so getView below sees the created view
            // in this same call.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, fragment.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        // The parent check keeps an attached view from being added twice, which ViewGroup.addView
        // would reject.
        if (fragment.getView() != null && fragment.getView().getParent() == null) {
            container.addView(fragment.getView());
        }
        return fragment.getView();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity check against the view returned by instantiateItem.
        return view == o;
    }
}
