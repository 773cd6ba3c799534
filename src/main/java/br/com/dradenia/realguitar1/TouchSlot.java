/*
 * Wraps one touchable slot whose TouchSlotHandler sprite does the touch work and flips the
 * selected flag, while all slots share one listener, one checker and a table of the slot each
 * pointer index last selected. setListener and setChecker must run before any touch arrives, or
 * the handler's null call is caught and the touch reported unhandled.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

public final class TouchSlot {
   static NoteTouchListener sharedListener;
   static FretboardChordView sharedChecker;
   /**
    * Indexed by event.c(); an index above 19 throws, and the handler's catch then reports that
    * touch as not handled.
    */
   static TouchSlot[] slots = new TouchSlot[20];
   b sprite;
   boolean selected;

   /**
    * A negative row marks a slot with no chord cell: m is left as it was and the checker's
    * trySelect is never called for it.
    */
   public TouchSlot(float x, float y, float width, float height, org.anddev.andengine.opengl.c.c.b texture, int column, int row) {
      b handler = new TouchSlotHandler(this, x, y, width, height, texture, row, column);
      this.sprite = handler;
      if(row >= 0) {
         this.sprite.m = 0.0F;
      }

      this.sprite.F = true;
   }

   // deselects the slot that the given pointer held before, unless it is this one
   void releaseSlot(int pointer) {
      // TouchSlot does not override equals, so this compares identity and a pointer re-entering
      // its own slot keeps it selected.
      if(slots[pointer] != null && !slots[pointer].equals(this)) {
         slots[pointer].selected = false;
      }

   }

   public static void setListener(NoteTouchListener listener) {
      sharedListener = listener;
   }

   public static void setChecker(FretboardChordView checker) {
      sharedChecker = checker;
   }
}
