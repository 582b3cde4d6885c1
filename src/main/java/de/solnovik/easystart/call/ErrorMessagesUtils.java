/*
 * Turns web-service error codes for calls and heaters into localized message strings, and renders
 * typed message lists as one colored text block. Two static tables map codes to string resources,
 * and every lookup goes through them; a code missing from its table is logged and dropped rather
 * than shown. A call's error list goes into the error list while the call is in its error state,
 * and into the warning list otherwise. The lock and maintenance states each add one fixed message.
 * getFormattedMessages joins such lists and colors each line by its MessageType.
 */
package de.solnovik.easystart.call;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseIntArray;

import de.solnovik.easystart.R;
import de.solnovik.easystart.webservice.call.CallWeb;
import de.solnovik.easystart.webservice.call.ErrorWeb;
import de.solnovik.easystart.webservice.heater.HeaterWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ErrorMessagesUtils
{
  /**
   * Shared immutable empty result that the state helpers return when no message applies; callers
   * only copy from it with addAll.
   */
  private static final List<String> NONE = Collections.emptyList();
  /**
   * Maps call error codes to string resources. SparseIntArray.get returns 0 for a key it does not
   * hold, and getErrorMessages treats 0 as "no text".
   */
  private static final SparseIntArray CALL_ERROR_TEXT_RES_MAPPING = new SparseIntArray();
  /**
   * A separate table for heater errors, so one code can map to different texts: 101, for example,
   * has an entry in both tables with distinct resources.
   */
  private static final SparseIntArray HEATER_ERROR_TEXT_RES_MAPPING = new SparseIntArray();

  /**
   * Runs once when the class loads, so both tables are complete before any lookup method can run.
   */
  static
  {
    CALL_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_101, R.string.call_error_101);
    CALL_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_301, R.string.call_error_301);
    CALL_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_302, R.string.call_error_302);
    CALL_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_303, R.string.call_error_303);
    CALL_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_304, R.string.call_error_304);
    CALL_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_401, R.string.call_error_401);
    CALL_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_402, R.string.call_error_402);
    CALL_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_403, R.string.call_error_403);
    CALL_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_505, R.string.call_error_505);
    CALL_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_600, R.string.call_error_600);

    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_101, R.string.heater_error_101);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_102, R.string.heater_error_102);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_103, R.string.heater_error_103);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_104, R.string.heater_error_104);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_201, R.string.heater_error_201);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_202, R.string.heater_error_202);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_301, R.string.heater_error_301);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_302, R.string.heater_error_302);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_802, R.string.heater_error_802);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_803, R.string.heater_error_803);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_804, R.string.heater_error_804);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_805, R.string.heater_error_805);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_806, R.string.heater_error_806);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_807, R.string.heater_error_807);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_808, R.string.heater_error_808);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_809, R.string.heater_error_809);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_810, R.string.heater_error_810);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_811, R.string.heater_error_811);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_812, R.string.heater_error_812);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_813, R.string.heater_error_813);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_814, R.string.heater_error_814);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_815, R.string.heater_error_815);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_816, R.string.heater_error_816);
    HEATER_ERROR_TEXT_RES_MAPPING.put(ErrorWeb.ERROR_CODE_817, R.string.heater_error_817);
  }

  /**
   * Collects the texts to show as errors for a call: the call's own error codes, but only while
   * the call is in its error state, followed by the locked message if that state is set.
   * getWarningMessagesFromCall takes the call errors in the opposite case, so they show up in one
   * list or the other depending on the error state.
   */
  static List<String> getErrorMessagesFromCall(Context context, CallWeb callWeb)
  {
    List<String> result = new ArrayList<>();

    if (callWeb.isInState(CallWeb.STATE_ERROR))
    {
      result.addAll(getErrorMessages(context, CALL_ERROR_TEXT_RES_MAPPING, callWeb.getCallErrors()));
    }

    result.addAll(getErrorMessagesStateFromCall(context, callWeb));

    return result;
  }

  /**
   * Heater errors always count as errors, with no state check; entries with an unknown or null id
   * are dropped.
   */
  public static List<String> getErrorMessagesFromHeater(Context context, HeaterWeb heaterWeb)
  {
    return getErrorMessages(context, HEATER_ERROR_TEXT_RES_MAPPING, heaterWeb.getHeaterErrors());
  }

  /**
   * Resolves each error's id through the given table, in input order, and keeps only the texts it
   * finds. A null or empty list gives an empty list, never null, and duplicate ids give repeated
   * texts.
   */
  private static List<String> getErrorMessages(Context context, SparseIntArray errorTextResMapping, List<ErrorWeb> errors)
  {
    List<String> errorMessages = new LinkedList<>();

    if (errors != null && !errors.isEmpty())
    {
      for (ErrorWeb error : errors)
      {
        Integer errorId = error.getErrorId();

        if (errorId != null)
        {
          // Auto-unboxes the id. A missing key yields 0, which is never a valid resource id, so 0
          // marks an unmapped code.
          int resId = errorTextResMapping.get(errorId);

          if (resId != 0)
          {
            errorMessages.add(context.getString(resId));
          }
          else
          {
            Log.e("ErrorMessagesUtils", String.format("Encountered an error with no corresponding error message defined in the application: %s.\n%s", errorId, error));
          }
        }
        else
        {
          Log.e("ErrorMessagesUtils", "Encountered an error with no error ID (treated by the app as error code): the error won't be presented to the user by the app.\n" + error);
        }
      }
    }
    return errorMessages;
  }

  /**
   * Warnings for a call: its error codes when it is not in the error state, plus the maintenance
   * text when that state is set.
   */
  public static List<String> getWarningMessagesFromCall(Context context, CallWeb callWeb)
  {
    List<String> result = new ArrayList<>();

    if (!callWeb.isInState(CallWeb.STATE_ERROR))
    {
      result.addAll(getErrorMessages(context, CALL_ERROR_TEXT_RES_MAPPING, callWeb.getCallErrors()));
    }

    result.addAll(getWarningMessageForMaintenance(context, callWeb));

    return result;
  }

  /**
   * Only the locked state produces an error text here; any other state yields the shared empty
   * list.
   */
  private static List<String> getErrorMessagesStateFromCall(Context context, CallWeb callWeb)
  {
    if (callWeb.isInState(CallWeb.STATE_LOCKED))
      return Collections.singletonList(context.getString(R.string.call_state_locked));

    return NONE;
  }

  private static List<String> getWarningMessageForMaintenance(Context context, CallWeb callWeb)
  {
    if (callWeb.isInState(CallWeb.STATE_IN_MAINTENANCE))
      return Collections.singletonList(context.getString(R.string.call_state_inMaintenance));

    return NONE;
  }

  private static List<String> getErrorMessagesAboFromCall(Context context, CallWeb callWeb)
  {
    boolean isExpired = callWeb.getServiceAboWeb() != null && callWeb.getServiceAboWeb().getServiceAboState() != null && callWeb.getServiceAboWeb().getServiceAboState().equals
      ("EXPIRED");

    if (isExpired)
      return Collections.singletonList(context.getString(R.string.serviceAbo_expired));

    return NONE;
  }

  private static List<String> getWarningMessagesForSubscription(Context context, CallWeb callWeb)
  {
    boolean isAboutToExpire = callWeb.getServiceAboWeb() != null && callWeb.getServiceAboWeb().getServiceAboState() != null && callWeb.getServiceAboWeb().getServiceAboState().equals
      ("ABOUT_TO_EXPIRE");

    if (isAboutToExpire)
      return Collections.singletonList(context.getString(R.string.call_serviceAbo_aboutToExpire));

    return NONE;
  }

  /**
   * Builds one multi-line text. Types are taken in the map's iteration order, and each message
   * gets its own line in its type's color; with Heater's TreeMap, warnings come before errors.
   * Returns null for a map with no entries. Returns an empty builder when the context is null,
   * because colors can't be resolved without it, and also when every list is empty.
   */
  public static SpannableStringBuilder getFormattedMessages(Context context, Map<MessageType, List<String>> messages)
  {
    if (messages.values().isEmpty())
    {
      return null;
    }
    SpannableStringBuilder allMessages = new SpannableStringBuilder();
    if (context == null)
    {
      return allMessages;
    }

    for (Map.Entry<MessageType, List<String>> typeToMessages : messages.entrySet())
    {
      MessageType type = typeToMessages.getKey();
      for (String message : typeToMessages.getValue())
      {
        // The color is resolved for each message from the type's color resource.
        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(context.getResources().getColor(type.getMessageColorResId()));
        allMessages.append(message).append("\n");
        // The span covers the message but not its trailing newline. Appending "abc" to an empty
        // builder gives length 4, so the span runs from 4-1-3 = 0 to 3.
        allMessages.setSpan(foregroundColor, allMessages.length() - 1 - message.length(), allMessages.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }

    // Delete the last line break:
    if (allMessages.length() > 0)
    {
      // Skipped when nothing was added, so an empty result stays empty instead of failing on a
      // negative index.
      allMessages.delete(allMessages.length() - 1, allMessages.length());
    }

    return allMessages;
  }

  /**
   * Looks up one heater error in the heater table. Returns its text, or logs and returns null when
   * the id is null or has no mapping.
   */
  public static String getSingleErrorMessageFromHeater(Context context, ErrorWeb error)
  {
    Integer errorId = error.getErrorId();

    if (errorId != null)
    {
      int resId = HEATER_ERROR_TEXT_RES_MAPPING.get(errorId);

      if (resId != 0)
      {
        return context.getString(resId);
      }

      Log.e("ErrorMessagesUtils", String.format("Encountered an error with no corresponding error message defined in the application: %s.\n%s", errorId, error));
    }
    else
    {
      Log.e("ErrorMessagesUtils", "Encountered an error with no error ID (treated by the app as error code): the error won't be presented to the user by the app.\n" + error);
    }

    return null;
  }
}
