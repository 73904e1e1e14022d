/*
 * Shared state and fluent setters for the dialog builders. T is the concrete builder that each
 * setter returns so calls can chain, and V is whatever build() produces. The constructor seeds the
 * dim, alpha, debug and cancel flags from Defaults. Subclasses add their own fields and implement
 * build().
 */
package app.widget.dialog.core.builder;

import androidx.appcompat.app.AppCompatActivity;

import app.widget.dialog.core.api.BuilderBase;
import app.widget.dialog.core.config.Defaults;

public abstract class AbstractBuilder<T, V> implements BuilderBase<T> {
   public AppCompatActivity activity;
   /**
    * Starts at -1, while the position and size fields start at 0, so code reading the builder sees
    * -1 when setGravity was never called.
    */
   public int gravity = -1;
   public float alpha;
   public boolean enabled;
   public boolean cancelable;
   public boolean debugMode;
   public float dimAmount;
   public int left;
   public int width;
   public int top;
   public int height;

   /**
    * Only these four values come from Defaults; the constructor does not touch gravity, enabled or
    * the position and size fields, and a subclass may overwrite any of them after super returns.
    */
   public AbstractBuilder(AppCompatActivity activity) {
      this.dimAmount = Defaults.getDimAmount();
      this.alpha = Defaults.getAlpha();
      this.debugMode = Defaults.isDebugMode();
      this.cancelable = Defaults.isCancelable();
      this.activity = activity;
   }

   @Override
   public T setHeight(int height) {
      this.height = height;
      // This unchecked cast holds only because each subclass names itself as T; if a subclass
      // named another type, the mismatch would surface as a ClassCastException where the caller
      // uses the result.
      return (T) this;
   }

   @Override
   public T setGravity(int gravity) {
      this.gravity = gravity;
      return (T) this;
   }

   @Override
   public T setTop(int top) {
      this.top = top;
      return (T) this;
   }

   @Override
   public T setLeft(int left) {
      this.left = left;
      return (T) this;
   }

   @Override
   public T setWidth(int width) {
      this.width = width;
      return (T) this;
   }

   @Override
   public T setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return (T) this;
   }

   @Override
   public T setDebugMode(boolean debugMode) {
      this.debugMode = debugMode;
      return (T) this;
   }

   @Override
   public T setAlpha(float alpha) {
      this.alpha = alpha;
      return (T) this;
   }

   @Override
   public T setDimAmount(float dimAmount) {
      this.dimAmount = dimAmount;
      return (T) this;
   }

   public abstract V build();
}
