/*
 * Shows three dots from a data-binding layout, separated by two spacers, with tint and size taken
 * from XML attributes, and pulses them one after another. The constructor reads the attributes
 * before setupDots applies them, so the values are in place when the dots are styled.
 * startAnimating builds a looping sequence that grows and shrinks each dot in turn. stopAnimating
 * cancels that sequence and drops the reference.
 */
package com.melretix.android.presentation.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.melretix.android.R;
import com.melretix.android.databinding.LoadingDotViewBinding;

public class LoadingDotView extends LinearLayout {
    private LoadingDotViewBinding binding;
    private int dotSpacing;
    private int dotSize;
    private int dotColor;
    private float dotScaleFactor;
    private int dotAnimationDuration;
    private AnimatorSet loadingAnimation;

    public LoadingDotView(Context context) {
        this(context, null);
    }

    public LoadingDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.HORIZONTAL);
        setClipChildren(false);
        setClipToPadding(false);

        binding = LoadingDotViewBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray attributes = context.getApplicationContext().obtainStyledAttributes(attrs, R.styleable.LoadingDotView);
        // Absent attributes default to 0 for spacing, size and color and to 1 for the scale
        // factor, so such dots are zero-sized, and a factor of 1 shows no pulse.
        dotSpacing = attributes.getDimensionPixelSize(R.styleable.LoadingDotView_dotSpacing, 0);
        dotSize = attributes.getDimensionPixelSize(R.styleable.LoadingDotView_dotSize, 0);
        dotColor = attributes.getColor(R.styleable.LoadingDotView_dotColor, 0);
        dotScaleFactor = attributes.getFloat(R.styleable.LoadingDotView_dotScaleFactor, 1f);
        // Duration in milliseconds of one scale step, 30 when the attribute is absent.
        dotAnimationDuration = attributes.getInteger(R.styleable.LoadingDotView_dotAnimationDuration, 30);
        attributes.recycle();

        setupDots();
    }

    public void startAnimating() {
        TimeInterpolator animationInterpolator = new AccelerateDecelerateInterpolator();

        ObjectAnimator dot1XUp = ObjectAnimator.ofFloat(binding.dot1, "scaleX", dotScaleFactor);
        ObjectAnimator dot1YUp = ObjectAnimator.ofFloat(binding.dot1, "scaleY", dotScaleFactor);
        // One reverse repeat makes each dot scale up to dotScaleFactor and back, which takes twice
        // the set duration.
        dot1XUp.setRepeatCount(1);
        dot1XUp.setRepeatMode(ValueAnimator.REVERSE);
        dot1YUp.setRepeatCount(1);
        dot1YUp.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet dot1ScaleUp = new AnimatorSet();
        // AnimatorSet.setDuration passes the duration to each child animator, so X and Y scale in
        // step.
        dot1ScaleUp.setDuration(dotAnimationDuration);
        dot1ScaleUp.setInterpolator(animationInterpolator);
        dot1ScaleUp.playTogether(dot1XUp, dot1YUp);

        ObjectAnimator dot2XUp = ObjectAnimator.ofFloat(binding.dot2, "scaleX", dotScaleFactor);
        ObjectAnimator dot2YUp = ObjectAnimator.ofFloat(binding.dot2, "scaleY", dotScaleFactor);
        dot2XUp.setRepeatCount(1);
        dot2XUp.setRepeatMode(ValueAnimator.REVERSE);
        dot2YUp.setRepeatCount(1);
        dot2YUp.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet dot2ScaleUp = new AnimatorSet();
        dot2ScaleUp.setDuration(dotAnimationDuration);
        dot2ScaleUp.setInterpolator(animationInterpolator);
        dot2ScaleUp.playTogether(dot2XUp, dot2YUp);

        ObjectAnimator dot3XUp = ObjectAnimator.ofFloat(binding.dot3, "scaleX", dotScaleFactor);
        ObjectAnimator dot3YUp = ObjectAnimator.ofFloat(binding.dot3, "scaleY", dotScaleFactor);
        dot3XUp.setRepeatCount(1);
        dot3XUp.setRepeatMode(ValueAnimator.REVERSE);
        dot3YUp.setRepeatCount(1);
        dot3YUp.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet dot3ScaleUp = new AnimatorSet();
        dot3ScaleUp.setDuration(dotAnimationDuration);
        dot3ScaleUp.setInterpolator(animationInterpolator);
        dot3ScaleUp.playTogether(dot3XUp, dot3YUp);

        // Worked timing: with the default 30 ms, each dot takes 60 ms, so one round of three dots
        // takes 180 ms after the start delay.
        AnimatorSet upAnim = new AnimatorSet();
        upAnim.playSequentially(dot1ScaleUp, dot2ScaleUp, dot3ScaleUp);

        loadingAnimation = new AnimatorSet();
        loadingAnimation.playSequentially(upAnim);
        loadingAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Starting the set again on each end makes the rounds repeat; a null field, as
                // left by stopAnimating, skips the restart.
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        });
        // The delay applies on every start, including restarts from the listener, so each round is
        // preceded by a 500 ms pause; with defaults a full cycle is 680 ms.
        loadingAnimation.setStartDelay(500);
        loadingAnimation.start();
    }

    public void stopAnimating() {
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
            loadingAnimation = null;
        }
    }

    private void setupDots() {
        // mutate gives this drawable its own state, so the tint does not reach other uses of the
        // same resource; the one tinted instance is then shared by all three dots.
        Drawable loadingDot = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.dot).mutate());
        DrawableCompat.setTint(loadingDot, dotColor);

        binding.dot1.setImageDrawable(loadingDot);
        binding.dot2.setImageDrawable(loadingDot);
        binding.dot3.setImageDrawable(loadingDot);

        // Both spacers get a square of dotSpacing, which sets the horizontal gap in this
        // horizontal layout.
        LayoutParams dotLayoutParams = new LayoutParams(dotSize, dotSize);
        binding.dot1.setLayoutParams(dotLayoutParams);
        binding.dot2.setLayoutParams(dotLayoutParams);
        binding.dot3.setLayoutParams(dotLayoutParams);

        LayoutParams spaceLayoutParams = new LayoutParams(dotSpacing, dotSpacing);
        binding.space1.setLayoutParams(spaceLayoutParams);
        binding.space2.setLayoutParams(spaceLayoutParams);

        requestLayout();
    }
}
