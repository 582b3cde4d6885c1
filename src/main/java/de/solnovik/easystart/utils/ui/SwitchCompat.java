package de.solnovik.easystart.utils.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Switch that can be checked from code without notifying its listener.
 */
public class SwitchCompat extends androidx.appcompat.widget.SwitchCompat implements QuietlyCheckable {

    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Kept so setCheckedQuietly can put it back.
        onCheckedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setCheckedQuietly(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
