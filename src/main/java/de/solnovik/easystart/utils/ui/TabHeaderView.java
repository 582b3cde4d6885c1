package de.solnovik.easystart.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import de.solnovik.easystart.R;
import de.solnovik.easystart.databinding.HeaterTabHeaderBinding;

/**
 * Custom view of one heater tab. The selected header is shaped open towards the content, which
 * lies below top headers and above bottom headers. "Enabled" means the heater is running (see
 * Call.getIndicesOfEnabledHeaters): its icon shows the on or off status, as the call dropdown does.
 */
public class TabHeaderView extends FrameLayout {

    private final HeaterTabHeaderBinding binding;
    private boolean areTopHeaders;
    private boolean headerSelected;
    private boolean headerEnabled;

    public TabHeaderView(Context context, boolean selected, boolean enabled) {
        super(context);
        // Fills the whole tab, so the background covers it.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding = HeaterTabHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        setSelectedBackground(selected, enabled);
    }

    public void setAreTopHeaders(boolean areTopHeaders) {
        this.areTopHeaders = areTopHeaders;
        updateHeader();
    }

    public void setSelectedBackground(boolean selected, boolean enabled) {
        headerSelected = selected;
        headerEnabled = enabled;
        updateHeader();
    }

    public void setText(String text) {
        binding.txtCaption.setText(text);
    }

    private void updateHeader() {
        if (headerSelected) {
            setBackgroundResource(areTopHeaders ? R.drawable.layout_tab_top_selected : R.drawable.layout_tab_bottom_selected);
        } else {
            setBackgroundResource(R.color.layout_tab_unselected);
        }
        binding.icon.setImageResource(headerEnabled ? R.drawable.ic_call_status_on : R.drawable.ic_call_status_off);
    }
}
