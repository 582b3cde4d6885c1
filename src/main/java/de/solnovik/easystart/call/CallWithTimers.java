/*
 * Pairs a call with its timers and offers static helpers over lists of such pairs: a map from IMEI
 * to timers, a lookup by IMEI and the list of bare calls. Pairs sort by IMEI in descending order,
 * with missing calls and missing IMEIs placed last.
 */
package de.solnovik.easystart.call;

import android.text.TextUtils;

import de.solnovik.easystart.timer.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallWithTimers implements Comparable<CallWithTimers> {
    private Call call;
    private List<Timer> timers;

    public static CallWithTimers build(final Call call, final List<Timer> timers) {
        return new CallWithTimers()
                .setCall(call)
                .setTimers(timers);
    }

    public static Map<String, List<Timer>> getCallTimersMap(final List<CallWithTimers> callsWithTimers) {
        if (callsWithTimers == null) {
            return null;
        }
        // A HashMap, as in TimerBO, also takes a call without IMEI. A repeated IMEI keeps only the
        // last timers.
        final Map<String, List<Timer>> callsTimers = new HashMap<>();
        for (CallWithTimers callWithTimers : callsWithTimers) {
            callsTimers.put(callWithTimers.getCallImei(), callWithTimers.getTimers());
        }
        return callsTimers;
    }

    public static CallWithTimers getCallWithTimersForImei(final List<CallWithTimers> callsWithTimers, final String imei) {
        //Nothing matches nothing
        if (TextUtils.isEmpty(imei)) {
            return null;
        }

        for (CallWithTimers callWithTimers : callsWithTimers) {
            // The first entry whose IMEI matches wins; entries without a call or IMEI never match,
            // because the non-empty imei is the receiver of equals.
            if (imei.equals(callWithTimers.getCallImei())) {
                return callWithTimers;
            }
        }

        return null;
    }

    public static List<Call> getCalls(final List<CallWithTimers> callsWithTimers) {
        if (callsWithTimers == null) {
            return null;
        }

        final List<Call> calls = new ArrayList<>();
        for (CallWithTimers callWithTimers : callsWithTimers) {
            // Order is kept, and an entry without a call adds null.
            calls.add(callWithTimers.getCall());
        }
        return calls;
    }

    @Override
    public int compareTo(final CallWithTimers another) {
        final Call myCall = this.getCall();
        final Call anotherCall = another.getCall();

        // A null call sorts after any real call, and further down a null IMEI sorts after any
        // IMEI; two nulls compare equal.
        if (myCall == null && anotherCall == null) {
            return 0;
        }

        if (anotherCall == null) {
            return -1;
        }

        if (myCall == null) {
            return 1;
        }

        if (myCall.getImei() == null && anotherCall.getImei() == null) {
            return 0;
        }

        if (anotherCall.getImei() == null) {
            return -1;
        }

        if (myCall.getImei() == null) {
            return 1;
        }

        // The operands are swapped to sort descending, so a call with IMEI "2" comes before one
        // with "1".
        return anotherCall.getImei().compareTo(myCall.getImei());
    }

    public Call getCall() {
        return call;
    }

    public CallWithTimers setCall(final Call call) {
        this.call = call;
        return this;
    }

    public String getCallImei() {
        return call == null ? null : call.getImei();
    }

    public List<Timer> getTimers() {
        return timers;
    }

    public CallWithTimers setTimers(final List<Timer> timers) {
        this.timers = timers;
        return this;
    }

    public boolean needsToBeWokenUpForTemp() {
        // False when no call is set; otherwise the call decides, given HeaterMatcher.FIRST.
        return call != null && call.needsToBeWokenUpForTemp(HeaterMatcher.FIRST);
    }
}
