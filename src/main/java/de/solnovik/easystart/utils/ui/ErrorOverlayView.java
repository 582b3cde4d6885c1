package de.solnovik.easystart.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import de.solnovik.easystart.databinding.SimpleErrorOverlayBinding;

/**
 * Overlay that covers content with a fixed message, taken from android:text in the layout.
 */
public class ErrorOverlayView extends FrameLayout {

    public ErrorOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final SimpleErrorOverlayBinding binding =
                SimpleErrorOverlayBinding.inflate(LayoutInflater.from(context), this, true);

        binding.errorMessage.setText(ViewsUtils.getTextAttribute(context, attrs));
    }
}
