/*
 * Wraps an inflated error banner layout in a FrameLayout and exposes only text and visibility
 * changes. The text view is reached through a binding that is kept for the view's lifetime.
 */
package de.solnovik.easystart.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import de.solnovik.easystart.databinding.ErrorMessageViewBinding;

/**
 * Error banner. Its first text comes from android:text in the layout; setting a message also
 * shows the banner.
 */
public class ErrorMessageView extends FrameLayout {

    private final ErrorMessageViewBinding binding;

    public ErrorMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout as a child, so the FrameLayout is only a
        // container.
        binding = ErrorMessageViewBinding.inflate(LayoutInflater.from(context), this, true);

        binding.txtErrorMessage.setText(ViewsUtils.getTextAttribute(context, attrs));
    }

    public void setErrorMessage(int messageResId) {
        // getText keeps any styling in the string resource, unlike getString.
        setErrorMessage(getContext().getText(messageResId));
    }

    public void setErrorMessage(CharSequence message) {
        binding.txtErrorMessage.setText(message);
        show();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
