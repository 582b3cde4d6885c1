package de.solnovik.easystart.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import de.solnovik.easystart.databinding.SwitchFrameViewBinding;

/**
 * A captioned switch row. The caption comes from android:text in the layout, the system line is
 * set from code.
 */
public class SwitchFrameView extends FrameLayout {

    private final SwitchFrameViewBinding binding;

    public SwitchFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SwitchFrameViewBinding.inflate(LayoutInflater.from(context), this, true);

        binding.txtCaption.setText(ViewsUtils.getTextAttribute(context, attrs));
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.switcher.setOnCheckedChangeListener(listener);
    }

    /**
     * A null state shows the switch unchecked.
     */
    public void setCheckedQuietly(Boolean checked) {
        binding.switcher.setCheckedQuietly(Boolean.TRUE.equals(checked));
    }

    public void setSystemText(String text) {
        binding.txtSystem.setText(text);
    }

    /**
     * Also locks the switch, so a disabled row takes no taps.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.switcher.setEnabled(enabled);
    }
}
