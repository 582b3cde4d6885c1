package de.solnovik.easystart.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import de.solnovik.easystart.databinding.FullErrorOverlayBinding;

/**
 * Overlay for errors the user has to acknowledge with its OK button.
 */
public class FullErrorOverlayView extends FrameLayout {

    private final FullErrorOverlayBinding binding;

    public FullErrorOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = FullErrorOverlayBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The action decides when to hide the overlay; the OK button does not hide it by itself.
     */
    public void setOnOKClickAction(OnClickListener action) {
        binding.fullErrorOkButton.setOnClickListener(action);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void show(String message) {
        binding.errorMessageFull.setText(message);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
