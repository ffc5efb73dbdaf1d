package com.melretix.android.presentation.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.presentation.mvp.model.CaseStatusWrapper;
import com.melretix.android.presentation.mvp.model.CaseTypeWrapper;
import com.melretix.android.presentation.mvp.model.MessageViewModel;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.OpportunityStageType;
import com.melretix.java.apiclient.model.User;

/**
 * Declares a two-way binding for the switch's checked state; the matching change event is supplied
 * by the adapter that takes "android:checkedAttrChanged" below.
 */
@InverseBindingMethods({
        @InverseBindingMethod(type = SwitchCompat.class, attribute = "android:checked")
})
public final class DataBindingAdapters {

  private DataBindingAdapters() {

  }

  // A null status leaves the icon and content description untouched, so a recycled view keeps
  // whatever it showed before.
  @BindingAdapter("caseStatusIcon")
  public static void setCaseStatusIcon(ImageView imageView, CaseStatus caseStatus) {
    if (caseStatus != null) {
      CaseStatusWrapper wrapper = CaseStatusWrapper.forStatus(caseStatus);
      imageView.setImageResource(wrapper.getIconResId());
      imageView.setContentDescription(
              imageView.getContext().getString(wrapper.getLabelResId()));
    }
  }

  // On null the compound drawable is not cleared; the previous icon stays in place.
  @BindingAdapter("caseStatusTextIcon")
  public static void setCaseStatusTextIcon(TextView textView, CaseStatus caseStatus) {
    if (caseStatus != null) {
      CaseStatusWrapper wrapper = CaseStatusWrapper.forStatus(caseStatus);
      textView.setCompoundDrawablesWithIntrinsicBounds(wrapper.getIconResId(), 0, 0, 0);
    }
  }

  // A null type leaves the previous image and description in place.
  @BindingAdapter("colorCaseTypeIcon")
  public static void setCaseTypeIcon(ImageView imageView, CaseType caseType) {
    if (caseType != null) {
      CaseTypeWrapper wrapper = CaseTypeWrapper.forType(caseType);
      imageView.setImageResource(wrapper.getColorIconResId());
      imageView.setContentDescription(
              imageView.getContext().getString(wrapper.getLabelResId()));
    }
  }

  // Any stage other than closed won or closed lost, null included, gets the default color, so
  // every bind resets the color.
  @BindingAdapter("stageTextColor")
  public static void setOpportunityStageTextColor(TextView textView, OpportunityStageType type) {
    Context context = textView.getContext();
    if (OpportunityStageType.CLOSED_WON == type) {
      textView.setTextColor(ContextCompat.getColor(context, R.color.opportunity_list_won));
    } else if (OpportunityStageType.CLOSED_LOST == type) {
      textView.setTextColor(ContextCompat.getColor(context, R.color.opportunity_list_lost));
    } else {
      textView.setTextColor(ContextCompat.getColor(context, R.color.opportunity_list_default));
    }
  }

  /**
   * It's a Normal BindingAdapter, that helps to get Agent Name in the List item.
   * If the case's agent_name is the current user, then we take name from {@link User}.
   * otherwise follow the agent_name in {@link Case}.
   *
   * @param textView an object of the {@link android.widget.TextView} have to bind the values to.
   * @param item the {@link Case} to get AgentName if the AgentName of the case is current user.
   * @param currentUser the current user who has logged in.
   */
  @BindingAdapter(value = {"deskCase", "currentUser"})
  public static void getAgentName(TextView textView, Case item, User currentUser) {
    // Ids are compared with ==, so this relies on both getters returning primitives; boxed values
    // would compare references.
    if (item != null
            && currentUser != null
            && item.getAssignedUserId() == currentUser.getId()) {
      textView.setText(UserHelper.getCurrentUserName(currentUser));
    } else if (item != null && !StringUtils.isEmpty(item.getAgentName())) {
      textView.setText(item.getAgentName());
    } else {
      // Reached when the item is null or has no agent name, so the text is always overwritten.
      textView.setText(textView.getContext().getString(R.string.unassigned));
    }
  }

  /**
   * @param textView an object of the {@link TextView} have to bind the values to.
   * @param item the {@link CaseStatusWrapper} to get IconResId.
   */
  @BindingAdapter("caseStatusIconDrawableLeft")
  public static void setDrawableLeft(TextView textView, CaseStatusWrapper item) {
    // The item must not be null; it is dereferenced directly.
    textView.setCompoundDrawablesWithIntrinsicBounds(item.getIconResId(), 0, 0, 0);
  }

  /**
   * @param textView an object of the {@link TextView} have to bind the values to.
   * @param caseType the {@link CaseType} to get IconResId.
   */
  @BindingAdapter("caseTypeIconDrawableRight")
  public static void bindCaseTypeIconDrawableRight(TextView textView, CaseType caseType) {
    // The type is passed straight to forType with no null check.
    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            CaseTypeWrapper.forType(caseType).getColorIconResId(), 0);
  }

  /**
   * @param textView an object of the {@link TextView} have to bind the values to.
   * @param resId the typeface style to set onto the Text View, e.g. bold or italic.
   */
  @BindingAdapter("typefaceStyle")
  public static void bindTypefaceStyle(TextView textView, int style) {
    // The value is a Typeface style constant such as Typeface.BOLD; a null typeface keeps the
    // default family.
    textView.setTypeface(null, style);
  }

  @BindingAdapter("backgroundColor")
  public static void setBackgroundColor(View view, int color) {
    view.setBackgroundColor(color);
  }

  /**
   * Sets the Icon to the ImageView based on the Download Status.
   * @param icon the attachment icon to tint and fade
   * @param isDownloading whether the attachment is downloading
   * @param percentDownloaded percentage downloaded
   * @param isPending whether the attachment is pending
   */
  @BindingAdapter({"isDownloading", "percentDownloaded", "isPending"})
  public static void updateAttachmentIconState(ImageView icon, boolean isDownloading,
                                               int percentDownloaded, boolean isPending) {
    // The tag holds the last animated tint so the next bind animates from the current color rather
    // than jumping. Any other object stored in the tag breaks the cast.
    Context context = icon.getContext();
    int colorDownloaded = ContextCompat.getColor(context, R.color.attachment_downloaded);
    int colorNotDownloaded = ContextCompat.getColor(context, R.color.attachment_not_downloaded);
    int startColorValue;
    if (icon.getTag() != null) {
      startColorValue = (int) icon.getTag();
    } else {
      startColorValue = colorNotDownloaded;
    }
    // A finished download (100) shows the downloaded color even when not downloading.
    int endColorValue = (isDownloading || percentDownloaded == 100)
            ? colorDownloaded
            : colorNotDownloaded;
    ValueAnimator colorAnimation = ValueAnimator
            .ofObject(UiUtils.ARGB_EVALUATOR, startColorValue, endColorValue);

    colorAnimation.addUpdateListener((ValueAnimator animator) -> {
      int color = (int) animator.getAnimatedValue();
      icon.setColorFilter(color);
      icon.setTag(color);
    });

    // Alpha follows the progress, but never drops below 0.1 so the icon stays visible; for example
    // 5% gives 0.1 and 40% gives 0.4.
    float alpha = 1.0f;
    if (isDownloading) {
      alpha = Math.max(0.1f, percentDownloaded / 100f);
    }

    ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(icon, View.ALPHA, alpha);

    AnimatorSet set = new AnimatorSet();
    set.playTogether(colorAnimation, alphaAnimation);

    // Pending items jump straight to their final color and alpha with no visible animation.
    if (isPending) {
      set.setDuration(0);
    }
    set.start();
  }

  @BindingAdapter("messageBackground")
  public static void setMessageBackground(@NonNull View view,
                                          @Nullable MessageViewModel current) {
    // Zero is a fully transparent color, which clears any earlier background on a reused view.
    int color = 0;
    if (current != null) {
      if (current.isNote()) {
        color = ContextCompat.getColor(view.getContext(), R.color.note_background_color);
      } else if (!current.isExpanded() && current.isBestAnswer()) {
        color = ContextCompat.getColor(view.getContext(), R.color.best_answer_background_color);
      }
    }

    view.setBackgroundColor(color);
  }

  // The divider takes the style of either neighbour, with the note style taking priority over the
  // best-answer style. A null current leaves the background untouched.
  @BindingAdapter({"messageDividerCurrent", "messageDividerPrevious"})
  public static void setMessageDivider(@NonNull View view,
                                       @Nullable MessageViewModel current,
                                       @Nullable MessageViewModel previous) {
    if (current != null) {
      if (current.isNote() || (previous != null && previous.isNote())) {
        view.setBackgroundResource(R.drawable.note_divider);
      } else if ((!current.isExpanded() && current.isBestAnswer())
                || (previous != null && !previous.isExpanded() && previous.isBestAnswer())) {
        view.setBackgroundResource(R.drawable.best_answer_divider);
      } else {
        view.setBackgroundResource(R.drawable.list_divider);
      }
    }
  }

  @BindingAdapter(value = {"android:onCheckedChange", "android:checkedAttrChanged"},
          requireAll = false)
  public static void setCheckedChangedListener(SwitchCompat view,
                                               CompoundButton.OnCheckedChangeListener checkedChangeListener,
                                               InverseBindingListener checkedChange) {
    // Only one OnCheckedChangeListener can be set, so when two-way binding is active the user
    // listener is wrapped. It runs first, then the binding is notified.
    if (checkedChange == null) {
      view.setOnCheckedChangeListener(checkedChangeListener);
    } else {
      view.setOnCheckedChangeListener((buttonView, isChecked) -> {
        if (checkedChangeListener != null) {
          checkedChangeListener.onCheckedChanged(view, isChecked);
        }

        checkedChange.onChange();
      });
    }
  }
}
