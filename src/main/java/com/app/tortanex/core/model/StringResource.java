/*
 * Wraps an int resource id as a value, so equality and hash depend only on the id and the text
 * form comes from a static helper.
 */
package com.app.tortanex.core.model;

public final class StringResource {
   public final int id;

   public StringResource(int id) {
      this.id = id;
   }

   /**
    * Being static, it formats an id without an instance: 7 gives StringResource(id=7).
    */
   public static String toString_impl(int id) {
      return "StringResource(id=" + id + ")";
   }

   @Override
   public boolean equals(Object other) {
      boolean isResource = other instanceof StringResource;
      boolean result = false;
      if (isResource) {
         int otherId = ((StringResource)other).id;
         if (this.id == otherId) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.id);
   }

   @Override
   public String toString() {
      return toString_impl(this.id);
   }
}
