/*
 * Concrete search screen that supplies a UniversalSearchContainer and a launcher passing the touch
 * point.
 */
package com.melretix.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;

import com.melretix.android.presentation.ui.container.SearchContainer;
import com.melretix.android.presentation.ui.container.UniversalSearchContainer;

public class UniversalSearchActivity extends SearchActivity {

  /**
   * FLAG_ACTIVITY_NO_ANIMATION suppresses the system transition, leaving the reveal to the
   * container's enter animator, which starts from startX and startY.
   */
  public static void start(Activity activity, int startX, int startY) {
    Intent intent = new Intent(activity, UniversalSearchActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        .putExtra(EXTRA_TOUCH_X, startX)
        .putExtra(EXTRA_TOUCH_Y, startY);

    activity.startActivity(intent);
  }

  @Override protected SearchContainer createSearchContainer() {
    return new UniversalSearchContainer(this);
  }
}
