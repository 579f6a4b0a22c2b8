/*
 * Holds an immutable duration, which its only constructor sets to 250.
 */
package com.skydoves.landscapist.animation.crossfade;

public final class CrossfadePlugin {
   public final int duration;

   public CrossfadePlugin() {
      this.duration = 250;
   }
}
