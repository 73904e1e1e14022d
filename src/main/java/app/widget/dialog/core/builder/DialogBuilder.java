/*
 * Builds a DialogView: it adds a DialogBinder listener to the shared settings and passes itself to
 * a new view on each build().
 */
package app.widget.dialog.core.builder;

import androidx.appcompat.app.AppCompatActivity;

import app.widget.dialog.core.api.DialogBinder;
import app.widget.dialog.core.api.DialogBuilderApi;
import app.widget.dialog.core.view.DialogView;

public class DialogBuilder extends AbstractBuilder<DialogBuilder, DialogView> implements DialogBuilderApi {
   public DialogBinder listener;

   public DialogBuilder(AppCompatActivity activity) {
      super(activity);
      // Runs after super, so it overrides Defaults.isCancelable() and every dialog from this
      // builder starts cancelable until setCancelable says otherwise.
      this.cancelable = true;
   }

   @Override
   public DialogView build() {
      DialogView view = new DialogView();
      view.applyBuilder(this);
      return view;
   }

   public static DialogBuilder create(AppCompatActivity activity) {
      return new DialogBuilder(activity);
   }

   @Override
   public DialogBuilder setListener(DialogBinder listener) {
      this.listener = listener;
      return this;
   }
}
