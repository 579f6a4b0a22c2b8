/*
 * Value type whose instances all compare equal: equals checks only the type, hashCode is a
 * constant, and toString returns fixed text.
 */
package com.app.tortanex.core.model;

public final class ApplicationId {
   @Override
   public boolean equals(Object other) {
      boolean result;
      if (!(other instanceof ApplicationId)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return 1890034913;
   }

   @Override
   public String toString() {
      return "ApplicationId(id=com.app.tortanex)";
   }
}
