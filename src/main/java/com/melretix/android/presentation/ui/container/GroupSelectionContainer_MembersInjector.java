/*
 * Dagger member injector that fills the two @Inject fields of a GroupSelectionContainer, the
 * groups presenter and the view utilities. create simply wraps the constructor. injectMembers
 * calls get on each provider and writes the result straight into the container's package-visible
 * fields, so those fields cannot be private. The static inject methods set one field the same way.
 */
package com.melretix.android.presentation.ui.container;

import com.melretix.android.presentation.mvp.presenter.IGroupsPresenter;
import com.melretix.android.presentation.util.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupSelectionContainer_MembersInjector implements MembersInjector<GroupSelectionContainer> {
  private final Provider<IGroupsPresenter> presenterProvider;
  private final Provider<ViewUtils> viewUtilsProvider;

  public GroupSelectionContainer_MembersInjector(Provider<IGroupsPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {  
    // These null checks only run when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert viewUtilsProvider != null;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<GroupSelectionContainer> create(Provider<IGroupsPresenter> presenterProvider, Provider<ViewUtils> viewUtilsProvider) {  
      return new GroupSelectionContainer_MembersInjector(presenterProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(GroupSelectionContainer instance) {  
    // A null target fails at once with a labelled message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();  
    instance.viewUtils = viewUtilsProvider.get();
  }

  public static void injectPresenter(GroupSelectionContainer instance, Provider<IGroupsPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectViewUtils(GroupSelectionContainer instance, Provider<ViewUtils> viewUtilsProvider) {  
    instance.viewUtils = viewUtilsProvider.get();
  }
}
