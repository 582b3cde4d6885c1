/*
 * Shows the next start time of an active timer in a TextView and hides the view when the timer is
 * inactive or has no next execution; init must supply the view before update.
 */
package de.solnovik.easystart.timer.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import de.solnovik.easystart.R;
import de.solnovik.easystart.timer.Timer;

public class TimerNextExecutionController {
    private final Context context;

    private TextView txtNextStart;

    public TimerNextExecutionController(Context context) {
        this.context = context;
    }

    public void init(TextView txtNextStart) {
        this.txtNextStart = txtNextStart;
    }

    public void update(Timer timer) {
        if (!timer.isActive()) {
            this.txtNextStart.setVisibility(View.GONE);
        } else {
            final Timer.TimerDate nextDateTime = timer.getNextExecutionDateTime();
            if (nextDateTime == null) {
                this.txtNextStart.setVisibility(View.GONE);
            } else {
                // The date is formatted by the TimerDate itself with the context and placed into
                // the TIMER_NEXT_START string.
                this.txtNextStart.setText(this.context.getString(R.string.TIMER_NEXT_START, nextDateTime.getFormattedString(this.context)));
                this.txtNextStart.setVisibility(View.VISIBLE);
            }
        }
    }
}
