/*
 * Pairs the notifications-enabled flag with the callback that changes it, and gives the pair value
 * equality, hashing and a readable string.
 */
package com.app.tortanex.ui.account

public class NotificationsPreferences(
  @JvmField public val setNotificationsPreference: Function1<Boolean, Unit>,
  @JvmField public val _notificationsEnabled: Boolean
) {
  public override fun toString(): String {
    return "NotificationsPreferences(_notificationsEnabled=${this._notificationsEnabled}, setNotificationsPreference=${this.setNotificationsPreference})"
  }

  public override fun hashCode(): Int {
    // Multiplies the flag's hash by 31 and adds the callback's hash, which matches equals
    // comparing the same two fields.
    return this._notificationsEnabled.hashCode() * 31 + this.setNotificationsPreference.hashCode()
  }

  public override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other is NotificationsPreferences) {
      val preferences: NotificationsPreferences = other
      if (this._notificationsEnabled != preferences._notificationsEnabled) {
        return false
      } else if (!(this.setNotificationsPreference == preferences.setNotificationsPreference)) {
        return false
      } else {
        return true
      }
    } else {
      return false
    }
  }
}
