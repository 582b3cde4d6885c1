/*
 * Gson deserializer that turns a JSON date-time string carrying an offset into a threetenbp
 * LocalDateTime, keeping the local fields. When reading or parsing fails, it defers to
 * consumeJsonArray, so an array becomes null.
 */
package de.solnovik.easystart.timer;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

public class DateDeserializer implements JsonDeserializer<LocalDateTime> {

  @Override
  public LocalDateTime deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext
      jsonDeserializationContext) throws JsonParseException {

    try {
      // ISO_ZONED_DATE_TIME requires an offset, optionally followed by a bracketed zone ID. Only
      // the local date and time are kept, so the same wall-clock text with +01:00 or +05:00 gives
      // equal results, and text without an offset raises DateTimeParseException.
      return LocalDateTime.parse(jsonElement.getAsString(), DateTimeFormatter.ISO_ZONED_DATE_TIME);
    } catch (IllegalStateException e) {
      // This path logs at debug level, and the date-format path logs at error level with the stack
      // trace. Both return whatever consumeJsonArray returns or throws.
      Log.d(getClass().getSimpleName(), "Backend delivers wrong JSON. " + e
          .getMessage());
      return consumeJsonArray(jsonElement);
    } catch (DateTimeParseException e) {
      Log.e(getClass().getSimpleName(), e.getMessage(), e);
      return consumeJsonArray(jsonElement);
    }
  }

  /**
   * Accepts a JSON array in place of a date string and maps it to null; any other element makes
   * getAsJsonArray throw.
   */
  private LocalDateTime consumeJsonArray(JsonElement jsonElement) {
    jsonElement.getAsJsonArray();
    return null;
  }

}
