package de.solnovik.easystart.utils.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Helpers for view visibility and dimensions.
 */
public final class ViewsUtils {

    private ViewsUtils() {
    }

    /**
     * Starts a visibility change for the given views. Nothing changes until onlyIf is called.
     */
    public static Visibility show(View... views) {
        return new Visibility(views);
    }

    /**
     * The android:text given to a custom view in its layout, or null.
     */
    public static CharSequence getTextAttribute(Context context, AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        final CharSequence text = attributes.getText(0);
        attributes.recycle();
        return text;
    }

    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static final class Visibility {

        private final View[] views;

        private Visibility(View[] views) {
            this.views = views;
        }

        /**
         * Shows the views when the condition holds, otherwise sets them GONE.
         */
        public void onlyIf(boolean condition) {
            onlyIf(condition, View.GONE);
        }

        /**
         * Shows the views when the condition holds, otherwise applies hiddenVisibility (GONE or
         * INVISIBLE).
         */
        public void onlyIf(boolean condition, int hiddenVisibility) {
            for (View view : views) {
                view.setVisibility(condition ? View.VISIBLE : hiddenVisibility);
            }
        }
    }
}
