/*
 * Placeholder layout for empty or failed content: a vertical, centered stack with an image, a
 * title, a message and an optional retry button, configured from XML attributes in init and
 * changeable later through setters. Retry clicks are relayed through a PublishSubject that callers
 * get from retryButtonClicks. The button's click subscription is made once in init and released
 * when the view is detached from the window.
 */
package com.melretix.android.presentation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.databinding.EmptyViewBinding;
import com.melretix.android.presentation.util.SafeUtils;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class EmptyView extends LinearLayout {

    /**
     * Indexed by the emptyImageScaleType attribute value, so the XML values must run 0 to 7 in
     * this order; for example 3 selects FIT_CENTER.
     */
    private static final ScaleType[] SCALE_TYPES = {
            ScaleType.MATRIX,
            ScaleType.FIT_XY,
            ScaleType.FIT_START,
            ScaleType.FIT_CENTER,
            ScaleType.FIT_END,
            ScaleType.CENTER,
            ScaleType.CENTER_CROP,
            ScaleType.CENTER_INSIDE
    };

    private ImageView image;
    private TextView title;
    private TextView message;
    private Button retryBtn;

    private Subscription retrySubscription;
    /**
     * Created in setupSubscriptions during init, so it is non-null after construction; as a
     * PublishSubject it passes on only clicks that occur after a caller subscribes.
     */
    private PublishSubject<Object> retryBtnClicks;

    public EmptyView(Context context) {
        super(context);
        init(null, 0);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /** Sets the image to be used by this EmptyView. */
    public void setImage(@DrawableRes int res) {
        image.setImageResource(res);
    }
    public void setImage(Drawable image) {
        this.image.setImageDrawable(image);
    }

    /** Sets title text for this EmptyView. */
    public void setTitle(@StringRes int res) {
        this.setTitle(this.getResources().getText(res));
    }
    public CharSequence getTitle() {
        return this.title.getText();
    }
    public void setTitle(CharSequence titleText) {
        this.title.setText(titleText);
    }

    /** Sets message text for this EmptyView. */
    public void setMessage(@StringRes int res) {
        this.setMessage(this.getResources().getText(res));
    }
    public CharSequence getMessage() {
        return this.message.getText();
    }
    public void setMessage(CharSequence text) {
        this.message.setText(text);
    }

    /**
     * The same subject is returned for the view's lifetime; after the first detach it gets no
     * further clicks, because the button subscription is made only in init.
     */
    public Observable<Object> retryButtonClicks() {
        return retryBtnClicks;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearSubscriptions();
    }

    private void init(AttributeSet attrs, int defStyle) {
        /* Set up click listener, gravity, and orientation on LinearLayout */
        setClickable(true);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);

        /* Inflate with binding. */
        EmptyViewBinding binding = EmptyViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        image = binding.image;
        title = binding.title;
        message = binding.message;
        retryBtn = binding.retryBtn;

        /* get and apply attributes. */
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyle, 0);

        // The title keeps styled text while the message is read as a plain string; missing
        // attributes give null, which leaves the title, message or image empty.
        setTitle(a.getText(R.styleable.EmptyView_emptyTitle));
        setMessage(a.getString(R.styleable.EmptyView_emptyMessage));
        setImage(a.getDrawable(R.styleable.EmptyView_emptyImage));

        // -1 marks an unset size; only positive values override the layout params, so 0 also keeps
        // the inflated size.
        int image_width = a.getDimensionPixelOffset(R.styleable.EmptyView_emptyImageWidth, -1);
        int image_height = a.getDimensionPixelOffset(R.styleable.EmptyView_emptyImageHeight, -1);

        if(image_width > 0) {
            image.getLayoutParams().width = image_width;
        }
        if(image_height > 0) {
            image.getLayoutParams().height = image_height;
        }

        // -1 means no scale type was given, which falls back to FIT_CENTER.
        int scaleType = a.getInt(R.styleable.EmptyView_emptyImageScaleType, -1);

        if(scaleType >= 0) {
            image.setScaleType(SCALE_TYPES[scaleType]);
        } else {
            // Default to fit center for emptyView image scaling
            image.setScaleType(ScaleType.FIT_CENTER);
        }

        // Lets the layout give the image its own id; with no attribute the id becomes 0.
        int id = a.getResourceId(R.styleable.EmptyView_emptyImageId, 0);
        if(image != null) {
            image.setId(id);
        }

        // The retry button stays hidden unless the attribute is true.
        boolean enableRetry = a.getBoolean(R.styleable.EmptyView_emptyEnableRetry, false);

        retryBtn.setVisibility(enableRetry ? VISIBLE : GONE);

        /* make sure to recycle the typed array */
        a.recycle();

        // Runs after inflation because it needs retryBtn.
        setupSubscriptions();
    }

    private void setupSubscriptions() {
        // Creates the subject inline and subscribes it to button clicks, so each click is
        // forwarded to retryButtonClicks subscribers.
        retrySubscription = RxView.clicks(retryBtn).subscribe(retryBtnClicks = PublishSubject.create());
    }

    private void clearSubscriptions() {
        // Releases the button click subscription, ending the flow of clicks into the subject.
        SafeUtils.unsubscribeSafely(retrySubscription);
    }

}
