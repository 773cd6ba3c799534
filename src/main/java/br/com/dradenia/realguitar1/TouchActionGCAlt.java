/*
 * Touch sprite tied to a FretboardLayout, a second entry point to the same let-ring toggle on the
 * layout's actions; it returns true only on the event.e() case and false, with no effect,
 * otherwise.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

/**
 * Second sprite with the same toggleLetRing behaviour as TouchActionGC.
 */
final class TouchActionGCAlt extends b {
   final FretboardLayout owner;

   TouchActionGCAlt(FretboardLayout owner, float x, float y, float width, float height, org.anddev.andengine.opengl.c.c.b texture) {
      super(x, y, width, height, texture);
      this.owner = owner;
   }

   @Override
   public final boolean a(org.anddev.andengine.f.a.a_2 event) {
      boolean handled;
      if(event.e()) {
         this.owner.actions.toggleLetRing();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
