/*
 * Sprite owned by a SoloLayout: when event.e() returns true it moves the controller to the
 * previous fret and reports owner.slideLeft to the listener with code 2; otherwise it returns
 * false.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

final class FretboardStringTouchC extends b {
   final SoloLayout owner;

   FretboardStringTouchC(SoloLayout owner, float x, float y, float width, float height, org.anddev.andengine.opengl.c.c.b texture) {
      super(x, y, width, height, texture);
      this.owner = owner;
   }

   @Override
   public final boolean a(org.anddev.andengine.f.a.a_2 event) {
      boolean handled;
      if(event.e()) {
         this.owner.controller.onPreviousFret();
         this.owner.listener.onNoteTouch(this.owner.slideLeft, 2);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
