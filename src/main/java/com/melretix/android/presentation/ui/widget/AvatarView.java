/*
 * Shows a round avatar for a user: a background drawable tinted with a per-user color from the
 * injected avatarViewUtils, the user's initials drawn over it, and, when a URL is given, a photo
 * loaded with Glide that replaces both once it arrives. init runs first: it injects the utils,
 * inflates the binding that supplies the text, image and frame views, and reads XML attributes for
 * text sizes, border, shadow and initial text. loadAvatar sets the color, then the initials, then
 * starts the load with the tinted drawable as placeholder. On Lollipop and later it also names its
 * views for shared-element transitions.
 */
package com.melretix.android.presentation.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.AvatarViewBinding;
import com.melretix.android.presentation.util.IAvatarViewUtils;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.util.PlatformUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AvatarView extends FrameLayout {

    /**
     * Fallback size in sp for a single initial; init converts it to pixels when the XML gives no
     * size.
     */
    @VisibleForTesting
    static final float DEFAULT_TEXT_SIZE_SINGLE = 16f;

    /**
     * Fallback size in sp used when two initials are shown.
     */
    @VisibleForTesting
    static final float DEFAULT_TEXT_SIZE_DOUBLE = 12f;

    /**
     * Holds the initials; package-visible so tests can read it.
     */
    @VisibleForTesting
    TextView text;
    private CircularImageView image;
    private View imageFrame;
    /**
     * Tint used by getColoredAvatarDrawable; stays 0 until setAvatarColor receives a non-null
     * value.
     */
    private int avatarColor;

    /**
     * Set by the application component at the start of init; loadAvatar needs it for the color
     * lookup.
     */
    @Inject
    IAvatarViewUtils avatarViewUtils;

    /**
     * Pixel sizes for one and two initials, read in init from XML or derived from the sp defaults.
     */
    private float textSizeSingle;
    private float textSizeDouble;

    private int borderWidth;
    private int shadowWidth;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public float getTextSize() {
        return text.getTextSize();
    }

    /**
     * Builds view/name pairs for a shared-element transition from the names set by
     * updateTransitionNames, so that should run first. The status and navigation bar backgrounds
     * are added only if the decor view has them; below Lollipop the list is empty.
     */
    public List<Pair<View, String>> getTransitionPairs(Activity activity) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        if(PlatformUtils.isAtLeastLollipop()) {
            pairs.add(Pair.create((View)this, imageFrame.getTransitionName()));
            pairs.add(Pair.create((View)text, text.getTransitionName()));

            View decor = activity.getWindow().getDecorView();
            View statusBar = decor.findViewById(android.R.id.statusBarBackground);
            if (statusBar != null) {
                pairs.add(Pair.create(statusBar, "android:status:background"));
            }
            View navBar = decor.findViewById(android.R.id.navigationBarBackground);
            if (navBar != null) {
                pairs.add(Pair.create(navBar, "android:navigation:background"));
            }
        }
        return pairs;
    }

    /**
     * Formats the id into both transition-name resources, so the frame and text names are tied to
     * this user id; does nothing below Lollipop.
     */
    public void updateTransitionNames(long id) {
        if(PlatformUtils.isAtLeastLollipop()) {
            imageFrame.setTransitionName(
                    String.format(getResources().getString(R.string.transition_avatar), id));
            text.setTransitionName(
                        String.format(getResources().getString(R.string.transition_avatar_text), id));
        }
    }

    /**
     * False when the initials are hidden or blank, as after a photo has finished loading.
     */
    public boolean isTextVisible() {
        return text.getVisibility() == VISIBLE && !TextUtils.isEmpty(text.getText());
    }

    public void loadAvatar(String avatarUrl, long userId, String userName) {
        // The color is set before the placeholder is built below, because getColoredAvatarDrawable
        // tints with the current avatarColor.
        setAvatarColor(avatarViewUtils.getColor(userId));
        setAvatarName(userName);

        final Drawable defaultUserImageColored = getColoredAvatarDrawable();
        // With a null or empty URL no request is made, so the tinted background and initials stay.
        if(!StringUtils.isEmpty(avatarUrl)) {
            Glide.with(getContext())
                    .load(avatarUrl)
                    .asBitmap()
                    .placeholder(defaultUserImageColored)
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model,
                                                   Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide; the initials are
                            // not cleared, so they remain over the placeholder.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model,
                                                       Target<Bitmap> target, boolean isFromMemoryCache,
                                                       boolean isFirstResource) {
                            // Hides the initials so they do not sit on top of the photo.
                            setAvatarName("");

                            RoundedBitmapDrawable roundBitmap =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            roundBitmap.setCircular(true);
                            image.setImageDrawable(roundBitmap);
                            // Returning true tells Glide this listener has already set the image,
                            // so Glide does not put the raw square bitmap into the view itself.
                            return true;
                        }
                    })
                    .into(image);

        }
    }

    /**
     * Shows only the color and initials, with no photo request.
     */
    public void loadAvatar(long userId, String userName) {
        loadAvatar(null, userId, userName);
    }

    public int getAvatarColor() {
        return avatarColor;
    }

    /**
     * A null color keeps the previous color and drawable unchanged.
     */
    private void setAvatarColor(Integer avatarColor) {
        if(avatarColor != null) {
            this.avatarColor = avatarColor;
            this.image.setImageDrawable(getColoredAvatarDrawable());
        }
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        image.setBorderWidth(borderWidth);
    }

    public void setShadowWidth(int width) {
        shadowWidth = width;
        image.setShadowRadius(shadowWidth);
    }

    /**
     * Creates a fresh background drawable on each call and tints it through DrawableCompat.wrap so
     * tinting also works on older API levels.
     */
    private Drawable getColoredAvatarDrawable() {
        Drawable avatarDrawable = ContextCompat.getDrawable(getContext(), R.drawable.avatar_background);
        avatarDrawable = DrawableCompat.wrap(avatarDrawable);
        DrawableCompat.setTint(avatarDrawable, avatarColor);
        return avatarDrawable;
    }

    @VisibleForTesting
    void setAvatarName(String name) {
        // A null or empty name clears and hides the text.
        if(StringUtils.isEmpty(name)) {
            text.setText(null);
            text.setVisibility(GONE);
        } else {
            name = name.trim();
            text.setVisibility(VISIBLE);
            StringBuilder textBuilder = new StringBuilder();

            // Splits on each single whitespace character, not on runs: "Jane Doe" gives JD at the
            // double size, "Cher" gives C at the single size, and "Jane  Doe" with two spaces
            // gives ["Jane", "", "Doe"], so the empty second part yields only J.
            final String[] splitResults = name.split("\\s");

            if(splitResults.length > 0 && splitResults[0].length() > 0) {
                // The first part is checked non-empty, so substring(0, 1) cannot fail.
                textBuilder.append(splitResults[0].substring(0, 1)); //the first letter of the first word

                if(splitResults.length > 1 && splitResults[1].length() > 0) {
                    textBuilder.append(splitResults[1].substring(0, 1)); //the first letter of the second word
                    // The sizes are already in pixels, so the unit is PX rather than SP.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDouble);
                } else {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSingle);
                }

                text.setText(textBuilder);
            } else {
                // If a whitespace-only name gets past the empty check, it trims to an empty string
                // whose split has one empty part and lands here: the text is blanked but stays
                // VISIBLE, which isTextVisible still reports as false.
                text.setText("");
            }
        }
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Injection comes first so avatarViewUtils is set before any loadAvatar call.
        DeskApplication.applicationComponent().inject(this);
        // Inflates into this layout and takes the child views from the binding; the attribute
        // handling below already needs image and text.
        AvatarViewBinding binding = AvatarViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        text = binding.avatarText;
        image = binding.avatarImage;
        imageFrame = binding.avatarImageFrame;

        // Get the attributes from the xml
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.AvatarView, defStyle, 0);

        DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
        // Falls back to the sp default converted to pixels and truncated to int: at a scaled
        // density of 1.5, 16sp gives 24px and 12sp gives 18px.
        textSizeSingle = a.getDimensionPixelSize(R.styleable.AvatarView_avatarTextSizeSingle,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SINGLE, metrics));
        textSizeDouble = a.getDimensionPixelSize(R.styleable.AvatarView_avatarTextSizeDouble,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_DOUBLE, metrics));
        // Border and shadow default to 0 when their attributes are absent.
        borderWidth = a.getDimensionPixelOffset(R.styleable.AvatarView_avatarBorderWidth, 0);
        image.setBorderWidth(borderWidth);
        shadowWidth = a.getDimensionPixelOffset(R.styleable.AvatarView_avatarShadowWidth, 0);
        image.setShadowColor(ColorUtils.setAlphaComponent(Color.BLACK, 0x3B));
        image.setShadowRadius(shadowWidth);
        // XML initials are applied only when non-empty, so a missing attribute leaves the text as
        // inflated.
        String textAttr = a.getString(R.styleable.AvatarView_avatarText);
        if(!TextUtils.isEmpty(textAttr)) {
            setAvatarName(textAttr);
        }
        // The TypedArray must be recycled once its values have been read.
        a.recycle();
    }
}
