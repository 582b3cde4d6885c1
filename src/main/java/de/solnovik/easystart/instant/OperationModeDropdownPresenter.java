/*
 * Connects a Spinner to an OperationModeAdapter that lists the operation modes a heater supports.
 * It keeps the adapter's selected index matched to the spinner and hands each picked mode to the
 * registered listeners. initialize must run before present, because present uses the adapter
 * created there without a null check. present builds the list in a fixed order: heating,
 * ventilation, residual heating. select and the spinner callback both map a position to
 * operationModes by the same index.
 */
package de.solnovik.easystart.instant;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Capability;
import de.solnovik.easystart.call.OperationMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OperationModeDropdownPresenter {

    private final Context context;
    private Spinner spinner;
    private OperationModeAdapter adapter;
    private List<OnModeSelectedListener> onModeSelectedListenerList = new ArrayList<>();
    /**
     * Kept so present can apply the last setEnabled value to the spinner again after new modes
     * arrive.
     */
    private boolean enabled;
    /**
     * The list handed to the adapter, so spinner position i names operationModes.get(i); it stays
     * null until present gets a non-empty map.
     */
    private List<OperationModeAdapter.Model> operationModes;

    public OperationMode getSelectedOperationMode() {
        if (adapter == null) {
            return null;
        }
        final int selectedIndex = adapter.getSelectedIndex();
        // An index past the end of the current list gives null instead of throwing, e.g. index 2
        // when only two modes are listed.
        if (operationModes != null && operationModes.size() > selectedIndex) {
            return operationModes.get(selectedIndex).getMode();
        } else {
            return null;
        }
    }

    /**
     * Pairs the dropdown row layout with the item layout; the one-argument initialize uses Normal.
     */
    public enum LayoutType {
        Normal(R.layout.item_mode_dropdown, R.layout.item_mode_view),
        Small(R.layout.item_mode_dropdown_small, R.layout.item_mode_view_small);

        private final int dropdownLayoutRes;
        private final int itemLayoutRes;

        LayoutType(int dropdownLayoutRes, int itemLayoutRes) {
            this.dropdownLayoutRes = dropdownLayoutRes;
            this.itemLayoutRes = itemLayoutRes;
        }

        public int getDropdownLayoutRes() {
            return dropdownLayoutRes;
        }

        public int getItemLayoutRes() {
            return itemLayoutRes;
        }
    }

    public OperationModeDropdownPresenter(Context context) {
        this.context = context;
    }

    public void initialize(Spinner spinner) {
        initialize(spinner, LayoutType.Normal);
    }

    public void initialize(Spinner spinner, LayoutType layout) {
        this.spinner = spinner;
        enabled = true;

        adapter = new OperationModeAdapter(layout);
        if (spinner != null) {
            spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
            spinner.setAdapter(adapter);
        }
    }

    public void present(Map<OperationMode, Capability> supportedModes, boolean displayResidualHeatingAsVentilation) {
        // A null or empty map returns early and leaves the previous list and adapter contents in
        // place.
        if (supportedModes == null || supportedModes.isEmpty()) {
            return;
        }
        operationModes = createSupportedModesList(supportedModes, displayResidualHeatingAsVentilation,
                OperationMode.HEATING,
                OperationMode.VENTILATION,
                OperationMode.RESIDUAL_HEATING);
        adapter.setModes(operationModes);
        if (spinner != null)
        {
            spinner.setEnabled(enabled);
        }
    }

    /**
     * Walks targetModes in their given order and keeps a mode only if the map holds a non-null
     * capability for it. Map order is ignored and keys outside targetModes are dropped; e.g. a map
     * with VENTILATION and HEATING yields heating, then ventilation.
     */
    private List<OperationModeAdapter.Model> createSupportedModesList(Map<OperationMode, Capability> supportedModes, boolean displayResidualHeatingAsVentilation, OperationMode... targetModes) {
        final List<OperationModeAdapter.Model> result = new ArrayList<>();
        for (OperationMode targetMode : targetModes) {
            if (supportedModes.get(targetMode) != null) {
                result.add(OperationModeAdapter.Model.create(context.getResources(), targetMode, displayResidualHeatingAsVentilation));
            }
        }

        return result;
    }

    public void select(OperationMode operationMode) {
        if (operationModes == null || spinner == null)
        {
            return;
        }
        for (int i = 0; i < operationModes.size(); i++)
        {
            // Only the first matching mode is used; a mode missing from the list changes nothing.
            if ( operationModes.get(i).getMode().equals(operationMode) )
            {
                adapter.setSelectedIndex(i);
                // setSelection is skipped when the spinner already shows i, so only a real
                // position change is pushed to the spinner.
                if ( spinner.getSelectedItemPosition() != i ) spinner.setSelection(i);
                return;
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (spinner != null)
        {
            spinner.setEnabled(enabled);
        }
    }

    public void addOnModeSelectedListener(OnModeSelectedListener listener)
    {
        onModeSelectedListenerList.add(listener);
    }

    private class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The adapter index is updated before the listeners run, so getSelectedOperationMode
            // already returns the new mode inside their callbacks.
            adapter.setSelectedIndex(position);
            if (onModeSelectedListenerList != null && onModeSelectedListenerList.size() > 0)
            {
                for (OnModeSelectedListener listener : onModeSelectedListenerList) {
                    listener.onModeSelected(operationModes.get(position).getMode());
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // ignore
        }
    }

    public interface OnModeSelectedListener {
        void onModeSelected(OperationMode mode);
    }

}
