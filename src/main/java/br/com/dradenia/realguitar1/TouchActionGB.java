/*
 * Touch sprite tied to a FretboardLayout; it reaches the key chooser through the layout's actions
 * field and reports true only on the event.e() case, so every other event comes back unhandled
 * with no effect.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

/**
 * Sprite that calls actions.chooseKey when event.e() holds.
 */
final class TouchActionGB extends b {
   final FretboardLayout owner;

   TouchActionGB(FretboardLayout owner, float x, float y, float width, float height, org.anddev.andengine.opengl.c.c.b texture) {
      super(x, y, width, height, texture);
      this.owner = owner;
   }

   @Override
   public final boolean a(org.anddev.andengine.f.a.a_2 event) {
      boolean handled;
      if(event.e()) {
         this.owner.actions.chooseKey();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
