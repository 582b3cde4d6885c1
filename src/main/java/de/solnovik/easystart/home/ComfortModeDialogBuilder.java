/*
 * Builds an AlertDialog that lists the two comfort levels, ECO first and then HIGH, and reports
 * the picked ComfortMode to a listener. The setters must be called before build, because build is
 * the only place their values are read. A private click listener maps the list position back to
 * the mode and closes the dialog, which it receives after creation.
 */
package de.solnovik.easystart.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.ComfortMode;

public class ComfortModeDialogBuilder {

    private ViewGroup container;
    private OnValueSelectedListener onValueSelectedListener;

    public Dialog build(Activity activity) {
        // This order must match the check in onItemClick, where position 0 means ECO and any other
        // position means HIGH.
        final String[] comfortLevels = {activity.getString(ComfortMode.ECO.getTextResId()), activity.getString(ComfortMode.HIGH.getTextResId())};

        final LayoutInflater layoutInflater = activity.getLayoutInflater();
        // With attachToRoot false, the container only supplies layout parameters and may be left
        // null.
        final View dialogLayout = layoutInflater.inflate(R.layout.dialog_comfortlevel_picker, container, false);

        final ListView listView = dialogLayout.findViewById(R.id.list_comfortlevel);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.item_comfortlevel_picker, comfortLevels);
        listView.setAdapter(arrayAdapter);
        listView.setDivider(null);

        // The listener is created before the dialog exists, so the dialog is handed to it
        // afterwards through setDialog.
        final ListOnItemClickListener listener = new ListOnItemClickListener(onValueSelectedListener);
        listView.setOnItemClickListener(listener);

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(dialogLayout)
                .setNegativeButton(R.string.DIALOG_CANCEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        listener.setDialog(dialog);

        return dialog;
    }

    public ComfortModeDialogBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public ComfortModeDialogBuilder setOnValueSelectedListener(OnValueSelectedListener onValueSelectedListener) {
        this.onValueSelectedListener = onValueSelectedListener;
        return this;
    }

    public interface OnValueSelectedListener {
        void onValueSelected(ComfortMode comfortMode);
    }

    private static class ListOnItemClickListener implements AdapterView.OnItemClickListener {

        private AlertDialog dialog;
        private final OnValueSelectedListener onValueSelectedListener;

        private ListOnItemClickListener(OnValueSelectedListener onValueSelectedListener) {
            this.onValueSelectedListener = onValueSelectedListener;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismissal comes before the listener check, so a tap closes the dialog even when no
            // listener was set.
            if (dialog != null) {
                dialog.dismiss();
            }

            if (onValueSelectedListener == null) {
                return;
            }

            // Relies on the list holding exactly the two entries built in build.
            final ComfortMode mode = position == 0 ? ComfortMode.ECO : ComfortMode.HIGH;
            onValueSelectedListener.onValueSelected(mode);
        }

        public void setDialog(AlertDialog dialog) {
            this.dialog = dialog;
        }
    }
}
