/*
 * Checks the ordering of CallWithTimers and the IMEI-to-timers map, building each entry through
 * the with helper.
 */
package de.solnovik.easystart.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import de.solnovik.easystart.timer.Timer;

/** The order of calls in the dropdowns and the timers found for a call. */
public class CallWithTimersTest {

    private static CallWithTimers with(String imei, List<Timer> timers) {
        return new CallWithTimers().setCall(new Call().setImei(imei)).setTimers(timers);
    }

    @Test
    public void callsSortByImeiDescendingAndCallsWithoutImeiLast() {
        CallWithTimers a = with("A", null);
        CallWithTimers b = with("B", null);
        CallWithTimers none = with(null, null);
        CallWithTimers alsoNone = with(null, null);
        List<CallWithTimers> calls = Arrays.asList(none, a, b);
        Collections.sort(calls);
        // Sorting is by IMEI descending, with null IMEIs placed after the others and two null
        // IMEIs comparing equal.
        assertEquals(Arrays.asList(b, a, none), calls);
        assertEquals(0, none.compareTo(alsoNone));
    }

    @Test
    public void timersAreFoundByImeiAlsoForACallWithoutImei() {
        List<Timer> timers = Collections.singletonList(new Timer());
        // The map keys each entry's timer list by IMEI, and a null IMEI stays a null key;
        // assertSame shows that the list itself is stored.
        Map<String, List<Timer>> map = CallWithTimers.getCallTimersMap(Arrays.asList(with("A", timers), with(null, timers)));
        assertSame(timers, map.get("A"));
        assertSame(timers, map.get(null));
    }
}
