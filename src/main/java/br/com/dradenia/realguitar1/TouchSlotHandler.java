/*
 * Turns touch events on one slot sprite into note selections, keeping the owning TouchSlot's
 * selected flag and the shared slots table in step. A slot becomes selected either by event.e(),
 * or by event.g() while unselected with the point inside its bounds; both paths claim
 * slots[event.c()], call sharedChecker.trySelect for rows of 0 or more, and notify sharedListener
 * with code 1. The value returned is the selected flag afterwards.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

final class TouchSlotHandler extends b {
   final TouchSlot owner;
   final int row;
   final int column;

   TouchSlotHandler(TouchSlot owner, float x, float y, float width, float height, org.anddev.andengine.opengl.c.c.b texture, int row, int column) {
      super(x, y, width, height, texture);
      this.owner = owner;
      this.row = row;
      this.column = column;
   }

   @Override
   public final boolean a(org.anddev.andengine.f.a.a_2 event) {
      boolean handled = false;
      try {
         touch: {
            if(event.e()) {
               this.owner.selected = true;
               // This path overwrites the pointer's entry without deselecting the slot it held
               // before, which the slide path below does through releaseSlot.
               TouchSlot.slots[event.c()] = this.owner;
               // The checker plays the cell when it is active; the listener is called once either way.
               if(this.row >= 0) {
                  TouchSlot.sharedChecker.trySelect(this.row, this.column);
               }
               TouchSlot.sharedListener.onNoteTouch(this.owner.sprite, 1);
            } else {
               if(event.g() && !this.owner.selected) {
                  float x = event.a();
                  float y = event.b();
                  // a pointer sliding into this slot selects it
                  if(!(x < this.n || x > this.n + this.A || y < this.o || y > this.o + this.B)) {
                     this.owner.selected = true;
                     this.owner.releaseSlot(event.c());
                     TouchSlot.slots[event.c()] = this.owner;
                     if(this.row >= 0) {
                        TouchSlot.sharedChecker.trySelect(this.row, this.column);
                     }
                     TouchSlot.sharedListener.onNoteTouch(this.owner.sprite, 1);
                     // Leaves the labelled block so the deselect checks below cannot undo the
                     // selection just made.
                     break touch;
                  }
               }

               // event.f() always deselects and frees the pointer's previous slot; any other event
               // deselects only when outside the box, e.g. n=100, A=50, x=160 exceeds 150 and
               // clears selected.
               if(event.f()) {
                  this.owner.selected = false;
                  this.owner.releaseSlot(event.c());
               } else {
                  float x = event.a();
                  float y = event.b();
                  if(x < this.n || x > this.n + this.A || y < this.o || y > this.o + this.B) {
                     this.owner.selected = false;
                  }
               }
            }
         }

         handled = this.owner.selected;
      } catch (Exception ignored) {
         // a failed touch is reported as not handled
      }

      return handled;
   }
}
