/*
 * Two message severities, each tied to the color resource used to render its lines. Declaration
 * order also sets the TreeMap key order, so WARNING comes first.
 */
package de.solnovik.easystart.call;

import de.solnovik.easystart.R;

public enum MessageType
{
  WARNING(R.color.blue), ERROR(R.color.red);

  private final int messageColorResId;

  MessageType(int messageColorResId)
  {
    this.messageColorResId = messageColorResId;
  }

  public int getMessageColorResId()
  {
    return messageColorResId;
  }
}
