/*
 * Returns a packed ARGB color int chosen for a user id.
 */
package com.melretix.android.presentation.util;

import android.support.annotation.ColorInt;

public interface IAvatarViewUtils {
  @ColorInt
  int getColor(long userId);
}
