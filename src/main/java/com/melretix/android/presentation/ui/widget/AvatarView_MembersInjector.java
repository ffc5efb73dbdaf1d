/*
 * Sets AvatarView's avatarViewUtils field from a Provider for Dagger member injection.
 */
package com.melretix.android.presentation.ui.widget;

import com.melretix.android.presentation.util.IAvatarViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
  private final Provider<IAvatarViewUtils> avatarViewUtilsProvider;

  public AvatarView_MembersInjector(Provider<IAvatarViewUtils> avatarViewUtilsProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider goes
    // unnoticed until injectMembers calls it.
    assert avatarViewUtilsProvider != null;
    this.avatarViewUtilsProvider = avatarViewUtilsProvider;
  }

  public static MembersInjector<AvatarView> create(
      Provider<IAvatarViewUtils> avatarViewUtilsProvider) {
      return new AvatarView_MembersInjector(avatarViewUtilsProvider);
  }

  @Override
  public void injectMembers(AvatarView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection, so whether views share one instance depends on the provider's
    // scoping.
    instance.avatarViewUtils = avatarViewUtilsProvider.get();
  }

  /**
   * Static variant that sets the field directly, without the null check injectMembers performs.
   */
  public static void injectAvatarViewUtils(
      AvatarView instance, Provider<IAvatarViewUtils> avatarViewUtilsProvider) {
    instance.avatarViewUtils = avatarViewUtilsProvider.get();
  }
}
