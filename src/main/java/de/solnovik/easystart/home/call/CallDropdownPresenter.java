/*
 * Connects a spinner to a `CallAdapter` and keeps the shown calls in step with the user's choice
 * and the repository's stored IMEI. `init` must run first: it creates the adapter, sets the
 * adapter's position to INVALID_POSITION and installs the selection listener that `present`,
 * `update` and `getSelectedCall` depend on. In instant mode each data update moves the spinner to
 * the call whose IMEI the repository holds. Spinner selections update the adapter's position,
 * redraw the rows and are forwarded to the listener. Heater changes from outside are passed to the
 * adapter.
 */
package de.solnovik.easystart.home.call;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.bumptech.glide.RequestManager;

import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.HeaterMatcher;
import de.solnovik.easystart.data.repository.CallRepository;
import de.solnovik.easystart.timer.Timer;
import de.solnovik.easystart.utils.ui.OnHeaterSelectedListener;

import java.util.List;
import java.util.Map;

public class CallDropdownPresenter implements OnHeaterSelectedListener {

    private final RequestManager glide;
    private final Context context;
    /**
     * Bundle key holding the adapter's selected position across recreation.
     */
    private static final String SAVE_SELECTED_POSITION = "CallDropdownPresenter" + ".selectedPosition";

    private CallAdapter adapter;
    private List<Call> calls;
    private OnCallSelectedListener onCallSelectedListener;
    private Spinner spinner;
    private CallRepository callRepository;

    public CallDropdownPresenter(Context context, RequestManager glide, CallRepository callRepository) {
        this.context = context;
        this.glide = glide;
        this.callRepository = callRepository;
    }

    public Call getSelectedCall() {
        int selectedItemPosition = spinner.getSelectedItemPosition();
        // Guards against a spinner position outside the current list, for example INVALID_POSITION
        // or a list that shrank.
        if (calls == null || selectedItemPosition >= calls.size() || selectedItemPosition < 0) {
            return null;
        }
        return calls.get(selectedItemPosition);
    }

    @Override
    public void onHeaterSelected(int index) {
        adapter.setSelectedHeater(HeaterMatcher.byIndex(index));
    }

    public void init(Spinner spinner, int contentType) {

        this.spinner = spinner;

        //adapter
        adapter = new CallAdapter(context, glide, contentType);
        adapter.setSelectedPosition(AdapterView.INVALID_POSITION);
        spinner.setAdapter(adapter);

        //spinner
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());

    }

    public void onRestoreInstanceState(Bundle savedState) {
        if (savedState == null) {
            return;
        }

        // A missing key falls back to the first row.
        int restoredPosition = savedState.getInt(SAVE_SELECTED_POSITION, 0);
        if (spinner != null) {
            spinner.setSelection(restoredPosition);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (adapter != null) {
            // Saves the adapter's position, which the listener last set, not the spinner's own
            // value.
            outState.putInt(SAVE_SELECTED_POSITION, adapter.getSelectedPosition());
        }
    }

    public void present(List<Call> calls, Map<String, List<Timer>> callTimers, int contentType) {
        this.calls = calls;
        adapter.setCalls(calls, callTimers);
        selectActiveCallInSpinner(calls, contentType);
    }

    public void setOnCallSelectedListener(OnCallSelectedListener onCallSelectedListener) {
        this.onCallSelectedListener = onCallSelectedListener;
    }

    public void update(List<Call> calls, Map<String, List<Timer>> callTimers, int contentType) {
        // Without an adapter the first-time path is taken instead.
        if (adapter == null) {
            present(calls, callTimers, contentType);
            return;
        }
        this.calls = calls;
        adapter.setCalls(calls, callTimers);
        selectActiveCallInSpinner(calls, contentType);
    }

    /**
     * Update flag in repo about last selection
     * @return true if action was performed, false if not
     */
    public boolean saveSelectedCall(Call selectedCall, int contentType){
        // Only instant mode records the choice; in timer mode the repository is left untouched and
        // false is returned.
        if (contentType == CallAdapter.CONTENT_INSTANT_MODE) {
            callRepository.setSelectedHeaterImei(selectedCall.getImei());
            return true;
        }
        return false;
    }

    /**
     * Set selection in spinner if needed (Instant mode only)
     *
     * @param calls       list of all devices
     * @param contentType current app mode
     */
    private void selectActiveCallInSpinner(List<Call> calls, int contentType) {
        if (contentType != CallAdapter.CONTENT_INSTANT_MODE) {
            return;
        }

        int indexOfSelectedCall = findIndexOfSelectedCall(calls);
        if (indexOfSelectedCall != AdapterView.INVALID_POSITION) {
            // Moving the spinner triggers the item-selected listener when the position changes,
            // which updates the adapter and the callback.
            spinner.setSelection(indexOfSelectedCall, true);
        }
    }

    /**
     * @param calls list of all devices
     * @return index of selected call, or INVALID_POSITION if not found
     */
    private int findIndexOfSelectedCall(List<Call> calls) {
        // Returns the first call whose IMEI matches the stored one: with IMEIs [A, B] and B
        // stored, it returns 1. A null list, an empty list or no match gives INVALID_POSITION.
        if (calls != null && !calls.isEmpty()){
            String selectedCallImei = callRepository.getSelectedHeaterImei();
            int num = calls.size();
            for (int i = 0; i < num; i++) {
                if (calls.get(i).getImei().equals(selectedCallImei)) {
                    return i;
                }
            }
        }
        return AdapterView.INVALID_POSITION;
    }

    public interface OnCallSelectedListener {
        void onCallSelected(Call call);
    }

    private class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            // Programmatic `setSelection` with the same position reaches here too; returning early
            // avoids a redundant redraw and callback.
            if (position == adapter.getSelectedPosition()) {
                // ignore reselection of the current position
                return;
            }

            adapter.setSelectedPosition(position);
            // Needed because `setSelectedPosition` does not redraw, and rows depend on the
            // position for temperature and the disabled overlay.
            adapter.notifyDataSetChanged();
            // The size check skips the callback when the position is past the end of the current
            // list.
            if (onCallSelectedListener != null && position < calls.size()) {
                onCallSelectedListener.onCallSelected(calls.get(position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
