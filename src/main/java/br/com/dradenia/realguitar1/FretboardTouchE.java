/*
 * Sprite owned by a SoloLayout that opens the controller's menu when event.e() returns true.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

final class FretboardTouchE extends b {
   final SoloLayout owner;

   FretboardTouchE(SoloLayout owner, float x, float y, float width, float height, org.anddev.andengine.opengl.c.c.b texture) {
      super(x, y, width, height, texture);
      this.owner = owner;
   }

   @Override
   public final boolean a(org.anddev.andengine.f.a.a_2 event) {
      if(event.e()) {
         this.owner.controller.showMenu();
      }

      return true;
   }
}
