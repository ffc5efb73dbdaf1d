package com.melretix.android.presentation.ui.container;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.VisibleForTesting;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.transition.Transition;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.databinding.ContainerEntityDetailBinding;
import com.melretix.android.domain.exception.NetworkConnectivityException;
import com.melretix.android.domain.exception.NoPermissionException;
import com.melretix.android.presentation.mvp.presenter.IEntityDetailPresenter;
import com.melretix.android.presentation.mvp.view.IEntityDetailView;
import com.melretix.android.presentation.ui.adapters.DetailItemListAdapter;
import com.melretix.android.presentation.ui.interfaces.SharedElementManager;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.android.presentation.ui.widget.EmptyView;
import com.melretix.android.presentation.util.AvatarViewUtils;
import com.melretix.android.presentation.util.TransitionCallback;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.android.util.PlatformUtils;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The base container for an entity detail page.
 *
 * @param <E> the type of the entity
 */
public abstract class EntityDetailContainer<E> extends FrameLayout implements IEntityDetailView<E>, IToolbarContainer,
        ITransitionContainer {

    @VisibleForTesting
    EmptyView noAccessView;
    @VisibleForTesting
    EmptyView networkConnectivityErrorView;
    @VisibleForTesting
    Snackbar pageErrorSnackbar;
    @VisibleForTesting
    E entity;

    AvatarView avatarView;
    int shadowWidth;
    int borderWidth;
    boolean exiting;
    private int maxScrollSize;
    private boolean hasSharedElement;
    private CompositeSubscription subscriptions;
    private View collapsingToolbarBackground;
    private Callback callback;
    private ContainerEntityDetailBinding binding;
    private ViewStub noAccessViewStub;
    private ViewStub networkConnectivityErrorViewStub;

    public EntityDetailContainer(Context context) {
        this(context, null);
    }

    public EntityDetailContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntityDetailContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new subscription group is created on every attach. Retry button subscriptions are
        // added to it, so showNoConnectivityErrorView relies on the view having been attached
        // first.
        subscriptions = new CompositeSubscription();
        tagEventAgentViewedDetails();
        getPresenter().attach(this);
        if (callback != null) {
            callback.onAttach();
        }
        // check if the collapsing toolbar background animation has already completed
        if (getContext() instanceof SharedElementManager && ((SharedElementManager) getContext()).isAnimationComplete()) {
            collapsingToolbarBackground.setVisibility(View.VISIBLE);
            collapsingToolbarBackground.setAlpha(1f);
        }
    }

    @Override
    public void loadStarted() {
        // show the progress indicator
        getViewUtils().fadeIn(binding.progressBar);
        // update the scroll flags of app bar's collapsing toolbar layout
        UiUtils.updateAppBarScrollFlagsForCollapsingToolbar((AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams(), true);
        // hide the page error snackbar (if any)
        hidePageErrorSnackbar();
        // hide all the error empty views
        hideAllErrorEmptyViews();
    }

    @Override
    public void loadFinished(boolean showSubtitle) {
        // hide the progress indicator
        getViewUtils().fadeOut(binding.progressBar);
        // if the loaded entity is not null then set the entity to it
        if (getPresenter().getLoadedEntity() != null) {
            entity = getPresenter().getLoadedEntity();
        }
        // hide the page error snackbar (if any)
        hidePageErrorSnackbar();
        // hide all the error empty views
        hideAllErrorEmptyViews();
        // initialize and update the adapter
        binding.recyclerView.setAdapter(createAdapter(entity));
        // The list fades and slides into place after a 500 ms delay. The subtitle is set only once
        // that animation has ended.
        binding.recyclerView.animate()
                .alpha(1)
                .translationY(0)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setStartDelay(500)
                .withEndAction(() -> {
                    // show the entity subtitle
                    if (showSubtitle) {
                        setSubtitle(entity, binding.subtitle);
                    }
                })
                .start();
        // check if the view is attached to a window and doesn't have a shared element transition
        if (!hasSharedElement && ViewCompat.isAttachedToWindow(this)) {
            // animate the collapsing toolbar background
            animateCollapsingToolbarBackground();
            binding.avatar.setBorderWidth(borderWidth);
            binding.avatar.setShadowWidth(shadowWidth);
        }
    }

    @Override
    public void loadError(Throwable error) {
        // hide the progress indicator
        getViewUtils().fadeOut(binding.progressBar);
        // if the error was no access one
        if (error instanceof NoPermissionException) {
            // show the no access view
            showNoAccessView();
        } else if (error instanceof NetworkConnectivityException) {
            // else if the error was no network connectivity
            // show the no connectivity error view
            // so that the retry button can be used by the user
            showNoConnectivityErrorView();
        } else {
            // The snackbar stays until it is dismissed. It is kept in a field so the next load
            // start or finish can dismiss it.
            pageErrorSnackbar = Snackbar.make(this, R.string.entity_detail_load_error_message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.btn_text_try_again,
                            view -> getPresenter().reload(getEntityId(entity)));
            pageErrorSnackbar.show();
        }
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void load(E entity, int avatarColor, boolean hasSharedElement) {
        // The entity is stored before the presenter is asked to load it, so that callbacks can
        // already read it.
        this.entity = entity;
        // trigger the loading of entity detail
        getPresenter().load(getEntityId(entity));
        // set the title
        binding.setName(getEntityName(entity));
        loadAvatar(entity);
        // set the flag
        this.hasSharedElement = hasSharedElement;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is destroyed before the view is detached from the window.
        getPresenter().destroy();
        super.onDetachedFromWindow();
    }

    @Override
    public Transition getSharedElementEnterTransition() {
        Transition transition;
        // Below Lollipop no shared element transition is returned; init makes the background
        // visible right away on those versions instead.
        if (PlatformUtils.isAtLeastLollipop()) {
            Activity activity = (Activity) getContext();
            AvatarViewUtils.setupSharedElementTransitions(activity);
            transition = activity.getWindow().getSharedElementEnterTransition();
            transition.addListener(new TransitionCallback() {
                @Override
                public void onTransitionStart(Transition transition) {
                    // let's initiate an animator set to play two animations together
                    AnimatorSet shadowBorderAnim = new AnimatorSet();
                    // first define the animation of the shadow width
                    ValueAnimator shadowAnim = ValueAnimator.ofInt(exiting ? shadowWidth : 0, exiting ? 0 : shadowWidth);
                    shadowAnim.addUpdateListener(animator -> {
                        int value = (int) animator.getAnimatedValue();
                        avatarView.setShadowWidth(value);
                    });
                    // and now, the border width
                    int startBorderWidth = getResources().getDimensionPixelSize(R.dimen.avatar_toolbar_border_size);
                    // Entering, the border grows from the toolbar border size to borderWidth;
                    // exiting, it goes back to the toolbar border size.
                    ValueAnimator borderAnim = ValueAnimator.ofInt(exiting ? borderWidth : startBorderWidth,
                            exiting ? startBorderWidth : borderWidth);
                    borderAnim.addUpdateListener(animator -> {
                        int value = (int) animator.getAnimatedValue();
                        avatarView.setBorderWidth(value);
                    });
                    // play them in sync
                    shadowBorderAnim.playTogether(shadowAnim, borderAnim);
                    shadowBorderAnim.setDuration(400);
                    shadowBorderAnim.start();
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    // Only the first end, the enter transition, reveals the background. Setting
                    // exiting then makes the next run of this listener play the reverse
                    // animations.
                    if (!exiting) {
                        // animate background
                        animateCollapsingToolbarBackground();
                        // set the flag
                        exiting = true;
                    }
                }
            });
        } else {
            transition = null;
        }
        return transition;
    }

    private void init() {
        inject();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.container_entity_detail, this, true);
        // The presenter has not been attached yet at this point; dependencies are injected before
        // the layout is inflated so that subclasses can use them while the view is set up.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // avatar alpha and size
            // calculate the scroll size if it hasn't been already
            if (maxScrollSize == 0) {
                maxScrollSize = appBarLayout.getTotalScrollRange();
            }
            // calculate the scroll percentage
            int percentage = maxScrollSize == 0 ? 0 : (Math.abs(verticalOffset)) * 100 / maxScrollSize;
            // calculate the alpha ratio depending on the percentage
            float alphaRatio = percentage <= 5 ? 1f : 1 - ((float) percentage / 100);
            // size ratio
            float sizeRatio = 1 - ((float) Math.abs(verticalOffset) / (float) appBarLayout.getHeight());
            // set the alpha value
            binding.avatar.setAlpha(alphaRatio);
            // set the scale value
            binding.avatar.setScaleX(sizeRatio);
            binding.avatar.setScaleY(sizeRatio);
        });
        // assign the view stubs
        noAccessViewStub = binding.noAccessViewStub.getViewStub();
        networkConnectivityErrorViewStub = binding.networkConnectivityErrorViewStub.getViewStub();
        // assign avatar view
        avatarView = binding.avatar;
        // assign collapsing toolbar background
        collapsingToolbarBackground = binding.collapsingToolbarBackground;
        // dimensions
        shadowWidth = getContext().getResources().getDimensionPixelSize(R.dimen.avatar_shadow_width);
        borderWidth = getContext().getResources().getDimensionPixelSize(R.dimen.avatar_border_width);
        if (PlatformUtils.isAtLeastLollipop()) {
            avatarView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so the postponed enter transition is started
                    // exactly once, on the first frame after the avatar has been laid out;
                    // returning true lets that frame draw.
                    avatarView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ActivityCompat.startPostponedEnterTransition((Activity) getContext());
                    return true;
                }
            });
        } else {
            collapsingToolbarBackground.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns whether an avatar load was started. Nothing is requested without connectivity or
     * when the entity is null.
     */
    private boolean loadAvatar(E entity) {
        boolean loaded;
        // if we have connectivity and the entity is not null
        if (hasNetworkConnectivity() && entity != null) {
            // load the avatar
            binding.avatar.loadAvatar(getEntityAvatarUrl(entity),
                    getEntityId(entity),
                    getEntityName(entity));
            loaded = true;
        } else {
            loaded = false;
        }
        return loaded;
    }

    private void showNoAccessView() {
        // update the scroll flags of app bar's collapsing toolbar layout
        UiUtils.updateAppBarScrollFlagsForCollapsingToolbar((AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams(), false);
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // errors.
        if (noAccessView == null) {
            // first inflate the view stub
            noAccessView = (EmptyView) noAccessViewStub.inflate();
            // initialize the view
            initNoAccessView(noAccessView);
        }
        // show the view
        if (noAccessView.getVisibility() != VISIBLE) noAccessView.setVisibility(VISIBLE);
    }

    private void showNoConnectivityErrorView() {
        // update the scroll flags of app bar's collapsing toolbar layout
        UiUtils.updateAppBarScrollFlagsForCollapsingToolbar((AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams(), false);
        // The stub is inflated on the first connectivity error only; later errors reuse the same
        // view and its one retry subscription.
        if (networkConnectivityErrorView == null) {
            // first inflate the view stub
            networkConnectivityErrorView = (EmptyView) networkConnectivityErrorViewStub.inflate();
            // let's listen to the retry button click
            subscriptions.add(networkConnectivityErrorView.retryButtonClicks()
                    .subscribe(ignored -> {
                        // show progress bar
                        getViewUtils().fadeIn(binding.progressBar);
                        // reload data
                        getPresenter().reload(getEntityId(entity));
                    }, throwable -> Timber.e("An error occurred while handling the retry button click event.")));
        }
        // show the error view
        getViewUtils().fadeIn(networkConnectivityErrorView);
    }

    private void hidePageErrorSnackbar() {
        // Clearing the field makes later calls do nothing until a new snackbar is created.
        if (pageErrorSnackbar != null) {
            if (pageErrorSnackbar.isShown()) pageErrorSnackbar.dismiss();
            pageErrorSnackbar = null;
        }
    }

    /**
     * Hide all the error empty views.
     */
    private void hideAllErrorEmptyViews() {
        // hide the no access view
        getViewUtils().hideView(noAccessView);
        // hide the no connectivity error view
        getViewUtils().hideView(networkConnectivityErrorView);
    }

    final void animateCollapsingToolbarBackground() {
        Animator animation;
        if (PlatformUtils.isAtLeastLollipop()) {
            // The reveal is centred on the middle of the avatar and grows to a radius equal to the
            // background's width.
            animation = ViewAnimationUtils.createCircularReveal(collapsingToolbarBackground,
                    (int) avatarView.getX() + avatarView.getWidth() / 2,
                    (int) avatarView.getY() + avatarView.getHeight() / 2,
                    0,
                    collapsingToolbarBackground.getWidth());
        } else {
            // Below Lollipop a plain fade from 0 to 1 alpha is used instead of the circular
            // reveal.
            animation = ObjectAnimator.ofFloat(collapsingToolbarBackground, "alpha", 0f, 1f);
        }
        animation.setDuration(500);
        // The background is made visible only when the animation actually starts, so it stays
        // hidden during the 100 ms delay.
        animation.setStartDelay(100);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                collapsingToolbarBackground.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // also update the flag that the animation is complete
                // in order to change the alpha of the background correspondingly
                // if the view is detached and re-attached in the future
                if (getContext() instanceof SharedElementManager) {
                    ((SharedElementManager) getContext()).setAnimationComplete(true);
                }
            }
        });
        animation.start();
    }

    /**
     * Inject any necessary dependencies in this method.
     */
    abstract void inject();

    abstract void tagEventAgentViewedDetails();

    /**
     * Returns an instance of view utils to be used for show/hide animations.
     *
     * @return the view utils instance
     */
    abstract ViewUtils getViewUtils();

    /**
     * An instance of the presenter of this view.
     *
     * @return the presenter
     */
    abstract IEntityDetailPresenter<E, IEntityDetailView<E>> getPresenter();

    /**
     * Returns a boolean to determine whether the user has connectivity.
     *
     * @return a boolean to determine whether the user has connectivity
     */
    abstract boolean hasNetworkConnectivity();

    /**
     * Initialize the no access empty view.
     *
     * @param noAccessView the initialized no access empty view
     */
    abstract void initNoAccessView(EmptyView noAccessView);

    /**
     * Initialize the TextView to be used for showing the entity's label.
     *
     * @param customSubtitle the TextView to be used for entity's label
     * @param alpha          the alpha value to set on the view
     */
    abstract void initSubtitle(TextView customSubtitle, float alpha);

    /**
     * Set the content for entity's label in the TextView. It is only called when
     * {@link IEntityDetailView#loadFinished(boolean)} receives true.
     *
     * @param entity   the entity whose label is shown
     * @param subtitle the TextView that is used for entity's label
     */
    abstract void setSubtitle(E entity, TextView subtitle);

    /**
     * Create an adapter instance that is used for populating the detail items to the user.
     *
     * @param entity the entity whose details are about
     * @return the adapter instance
     */
    abstract DetailItemListAdapter createAdapter(E entity);

    /**
     * Return the avatar url value.
     *
     * @param entity the loaded entity
     * @return the avatar url value
     */
    abstract String getEntityAvatarUrl(E entity);

    /**
     * Return the id value.
     *
     * @param entity the loaded entity
     * @return the id value
     */
    abstract long getEntityId(E entity);

    /**
     * Return the name value.
     *
     * @param entity the loaded entity
     * @return the name value
     */
    abstract String getEntityName(E entity);

    public interface Callback {
        void onAttach();
    }
}
