/*
 * Builds a SheetView with a DialogBinder listener; each build() gives a new view this builder.
 */
package app.widget.dialog.core.builder;

import androidx.appcompat.app.AppCompatActivity;

import app.widget.dialog.core.api.DialogBinder;
import app.widget.dialog.core.api.SheetBuilderApi;
import app.widget.dialog.core.view.SheetView;

public class SheetBuilder extends AbstractBuilder<SheetBuilder, SheetView> implements SheetBuilderApi {
   public DialogBinder listener;

   public SheetBuilder(AppCompatActivity activity) {
      // Unlike DialogBuilder, it does not force cancelable, so sheets start with whatever
      // Defaults.isCancelable() returned.
      super(activity);
   }

   @Override
   public SheetView build() {
      SheetView view = new SheetView();
      view.applyBuilder(this);
      return view;
   }

   public static SheetBuilder create(AppCompatActivity activity) {
      return new SheetBuilder(activity);
   }

   @Override
   public SheetBuilder setListener(DialogBinder listener) {
      this.listener = listener;
      return this;
   }
}
