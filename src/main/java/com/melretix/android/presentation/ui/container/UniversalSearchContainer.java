/*
 * Runs one query across case, customer and company searches, each shown as a page of a three-page
 * pager under tabs. inflateContentView creates the three child containers and the pager adapter,
 * so it must run before performSearch or performReset. Those two methods pass the query or the
 * reset to every child and show or hide the tabs. All three children share one callback that
 * notifies the adapter on start, finish and reset, so the tabs pick up each child's current title.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.android.R;
import com.melretix.android.databinding.ContainerUniversalSearchBinding;

/**
 * Hosts the CustomerSearchContainer, CaseSearchContainer, and CompanySearchContainer in a
 * ViewPager along with tabs above them.
 */
public class UniversalSearchContainer extends SearchContainer {

    private ContainerUniversalSearchBinding binding;

    @VisibleForTesting CustomerSearchContainer customerSearchContainer;
    @VisibleForTesting CaseSearchContainer caseSearchContainer;
    @VisibleForTesting CompanySearchContainer companySearchContainer;

    private UniversalSearchPagerAdapter adapter;

    public UniversalSearchContainer(Context context) {
        this(context, null);
    }

    public UniversalSearchContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalSearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateHint(context.getString(R.string.universal_search_hint));
    }

    @Override
    protected void performSearch(String query) {
        // Tabs are visible only while a query is active; performReset hides them again.
        getTabs().setVisibility(VISIBLE);
        updatePagerAdapter();

        caseSearchContainer.search(query);
        customerSearchContainer.search(query);
        companySearchContainer.search(query);
    }

    @Override
    protected void performReset() {
        getTabs().setVisibility(GONE);

        caseSearchContainer.reset();
        customerSearchContainer.reset();
        companySearchContainer.reset();
    }

    @Override
    protected void inflateContentView(ViewGroup container) {
        binding = ContainerUniversalSearchBinding.inflate(LayoutInflater.from(getContext()),
                container, true);

        //shared callback that refreshes the tabs whenever any search changes state
        SearchRecyclerContainer.SearchCallback searchCallback =
                new SearchRecyclerContainer.SearchCallback() {
                    @Override
                    public void searchStarted() {
                        updatePagerAdapter();
                    }

                    @Override
                    public void searchFinished() {
                        updatePagerAdapter();
                    }

                    @Override
                    public void searchReset() {
                        updatePagerAdapter();
                    }
                };

        caseSearchContainer = new CaseSearchContainer(getContext());
        // Fixed ids give each child view a stable identity, which Android's saving of view state
        // relies on.
        caseSearchContainer.setId(R.id.case_search_container);
        caseSearchContainer.setSearchCallback(searchCallback);

        customerSearchContainer = new CustomerSearchContainer(getContext());
        customerSearchContainer.setId(R.id.customer_search_container);
        customerSearchContainer.setSearchCallback(searchCallback);

        companySearchContainer = new CompanySearchContainer(getContext());
        companySearchContainer.setId(R.id.company_search_container);
        companySearchContainer.setSearchCallback(searchCallback);

        //constant number of tabs
        adapter = new UniversalSearchPagerAdapter();
        // A limit of 2 on each side of any page covers all three pages, so the pager keeps every
        // child attached and none is destroyed while swiping.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(adapter);
        // Passing true makes the tabs rebuild their titles from getPageTitle whenever the adapter
        // is notified, which updatePagerAdapter depends on.
        getTabs().setupWithViewPager(binding.pager, true);
    }

    private void updatePagerAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Serves the three existing child containers as pages instead of creating new views, so their
     * search state survives being removed and re-added.
     */
    private class UniversalSearchPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;

            // Page order is case, customer, company, and getPageTitle must keep the same mapping.
            switch (position) {
                case 0:
                    container.addView(caseSearchContainer);
                    view = caseSearchContainer;
                    break;
                case 1:
                    container.addView(customerSearchContainer);
                    view = customerSearchContainer;
                    break;
                case 2:
                    container.addView(companySearchContainer);
                    view = companySearchContainer;
                    break;
            }

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the container is kept in its field and reused by
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence tabTitle = null;

            switch (position) {
                case 0:
                    tabTitle = caseSearchContainer.getTabTitle();
                    break;
                case 1:
                    tabTitle = customerSearchContainer.getTabTitle();
                    break;
                case 2:
                    tabTitle = companySearchContainer.getTabTitle();
                    break;
            }

            return tabTitle;
        }
    }
}
