/*
 * Sets the viewUtils field of a SearchRecyclerContainer from a Provider, for use by a Dagger
 * component. The constructor asserts that the provider is non-null, which is checked only when
 * assertions are enabled. injectMembers throws NullPointerException for a null target, while the
 * static injectViewUtils writes the field without that check.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.view.ISearchView;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRecyclerContainer_MembersInjector<D, V extends ISearchView<D>>
        implements MembersInjector<SearchRecyclerContainer<D, V>> {
  private final Provider<ViewUtils> viewUtilsProvider;

  public SearchRecyclerContainer_MembersInjector(Provider<ViewUtils> viewUtilsProvider) {
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static <D, V extends ISearchView<D>> MembersInjector<SearchRecyclerContainer<D, V>> create(
      Provider<ViewUtils> viewUtilsProvider) {
    return new SearchRecyclerContainer_MembersInjector<D, V>(viewUtilsProvider);
  }

  @Override
  public void injectMembers(SearchRecyclerContainer<D, V> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the provider's scope decides whether containers share
    // one ViewUtils.
    instance.viewUtils = viewUtilsProvider.get();
  }

  public static <D, V extends ISearchView<D>> void injectViewUtils(
      SearchRecyclerContainer<D, V> instance, Provider<ViewUtils> viewUtilsProvider) {
    instance.viewUtils = viewUtilsProvider.get();
  }
}
