/*
 * A strategy for picking one heater out of a collection. The base find returns the first heater,
 * in the collection's iteration order, for which matches is true. The default matches rejects
 * every heater, so each variant overrides either matches or find. The ready-made matchers select
 * by position, by address, or by a state other than OFF.
 */
package de.solnovik.easystart.call;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class HeaterMatcher
{
  public static final HeaterMatcher FIRST = byIndex(0);
  /**
   * Picks the first heater whose state is STARTING, ON or STOPPING, that is, anything but OFF.
   */
  public static final HeaterMatcher ENABLED = new HeaterMatcher()
  {
    @Override
    protected boolean matches(Heater heater)
    {
      return heater.getOperationState() != OperationState.OFF;
    }
  };

  public static HeaterMatcher byAddress(final Integer address)
  {
    return new HeaterMatcher()
    {
      @Override
      protected boolean matches(Heater heater)
      {
        // A null address never matches, not even a heater whose address is also null.
        return address != null && address.equals(heater.getAddress());
      }

      @Override
      Heater find(Collection<Heater> heaters)
      {
        // On a miss, logs the addresses that were available so the mismatch can be traced; the
        // result is still null.
        Heater result = super.find(heaters);

        if(result == null)
        {
          logNoneWasFound(heaters);
        }

        return result;
      }

      private void logNoneWasFound(Collection<Heater> heaters)
      {
        List<String> addresses = new ArrayList<>();

        for (Heater heater : heaters)
        {
          addresses.add(String.format("'%s'", heater.getAddress()));
        }

        Log.e(getClass().getSimpleName(), String.format("Heater with an address '%s' couldn't be found. Available addresses: %s",
          address, TextUtils.join(", ", addresses)));
      }

      @Override
      public String toString()
      {
        return String.format("HeaterMatcher.byAddress(%s)", address);
      }
    };
  }

  public static HeaterMatcher byIndex(final int index)
  {
    return new HeaterMatcher()
    {
      @Override
      Heater find(Collection<Heater> heaters)
      {
        // An index past the end is logged and gives null instead of an exception; index 0 on an
        // empty collection, for example, returns null.
        if (index >= heaters.size())
        {
          Log.e(getClass().getSimpleName(), String.format("No heater at index %s could be found - the collection only contained %s elements.", index, heaters.size()));
          return null;
        }

        // Copies into a list because a Collection has no positional access; the position follows
        // the collection's iteration order.
        return new ArrayList<>(heaters).get(index);
      }

      @Override
      public String toString()
      {
        return String.format("HeaterMatcher.byIndex(%s)", index);
      }
    };
  }

  Heater find(Collection<Heater> heaters)
  {
    for (Heater heater : heaters)
    {
      if (matches(heater))
      {
        return heater;
      }
    }

    return null;
  }

  protected boolean matches(Heater heater)
  {
    return false;
  }
}
