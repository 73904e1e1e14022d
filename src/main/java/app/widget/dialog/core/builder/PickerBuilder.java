/*
 * Fluent builder for PickerView that holds text, int codes, layout numbers and two callbacks on
 * top of the shared settings. The constructor only calls super, so every field declared here
 * starts at null, 0 or false until a setter runs. Setters store values without checking them and
 * return this. Several write two or three fields at once, sharing those fields with single-value
 * setters so the last call wins. build() creates a new PickerView and passes this builder to it.
 */
package app.widget.dialog.core.builder;

import androidx.appcompat.app.AppCompatActivity;

import app.widget.dialog.core.api.PickerBuilderApi;
import app.widget.dialog.core.view.PickerView;

public class PickerBuilder extends AbstractBuilder<PickerBuilder, PickerView> implements PickerBuilderApi {
   public OnCancelListener cancelListener;
   public OnSelectListener selectListener;
   public String negativeText;
   public String positiveText;
   public String footer;
   public String caption;
   public String name;
   public String text;
   public String subtitle;
   public String hint;
   /**
    * Kept apart from the inherited cancelable flag: setCancelable2 changes only this field, and
    * setCancelable changes only the other one.
    */
   public boolean cancelable2;
   public boolean checkable;
   public boolean enabledOption;
   public boolean dismissOnTouch;
   public int maxLines;
   public int marginTop;
   public int marginStart;
   /**
    * Some int fields are paired with String fields by the combined setters: titleRes with name
    * through setTitle, footerRes with footer through setMessage and setSelectItems, and iconRes
    * with caption through setIcon and setItemsWithCancel.
    */
   public int titleRes;
   public int footerRes;
   public int textRes;
   public int iconRes;
   public int columns;
   public int rows;
   public int padding;
   public int spacing;
   public int widthPx;
   public int tint;
   public int offset;

   public PickerBuilder(AppCompatActivity activity) {
      super(activity);
   }

   @Override
   public PickerView build() {
      // Makes a new view on each call, and each view is handed this same builder.
      PickerView view = new PickerView();
      view.applyBuilder(this);
      return view;
   }

   public static PickerBuilder create(AppCompatActivity activity) {
      return new PickerBuilder(activity);
   }

   @Override
   public PickerBuilder setCheckable(boolean checkable) {
      this.checkable = checkable;
      return this;
   }

   @Override
   public PickerBuilder setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
   }

   @Override
   public PickerBuilder setIcon(int iconRes, String caption) {
      // Writes iconRes and caption together. A later setIconRes or setCaption replaces only one of
      // them, and setCancelCode and setItemsWithCancel also overwrite iconRes.
      this.iconRes = iconRes;
      this.caption = caption;
      return this;
   }

   @Override
   public PickerBuilder setFooterRes(int footerRes) {
      this.footerRes = footerRes;
      return this;
   }

   @Override
   public PickerBuilder setIconRes(int iconRes) {
      this.iconRes = iconRes;
      return this;
   }

   @Override
   public PickerBuilder setTextRes(int textRes) {
      this.textRes = textRes;
      return this;
   }

   @Override
   public PickerBuilder setTint(int tint) {
      this.tint = tint;
      return this;
   }

   @Override
   public PickerBuilder setTitle(int titleRes, String name) {
      // Sets titleRes and name at once; setTitleRes and setName each change only one of the pair.
      this.titleRes = titleRes;
      this.name = name;
      return this;
   }

   @Override
   public PickerBuilder setTitleRes(int titleRes) {
      this.titleRes = titleRes;
      return this;
   }

   @Override
   public PickerBuilder setValue(int widthPx, String text) {
      // Stores widthPx and text together, and setWidthPx touches only the width. So setValue(120,
      // "x") followed by setWidthPx(80) leaves width 80 and text x.
      this.widthPx = widthPx;
      this.text = text;
      return this;
   }

   @Override
   public PickerBuilder setWidthPx(int widthPx) {
      this.widthPx = widthPx;
      return this;
   }

   @Override
   public PickerBuilder setMessage(int footerRes, String footer) {
      // Writes the same two fields that setSelectItems writes alongside its listener, so when both
      // are called, the later call's footer and footerRes win.
      this.footer = footer;
      this.footerRes = footerRes;
      return this;
   }

   @Override
   public PickerBuilder setFooter(String footer) {
      this.footer = footer;
      return this;
   }

   @Override
   public PickerBuilder setCaption(String caption) {
      this.caption = caption;
      return this;
   }

   @Override
   public PickerBuilder setOffset(int offset) {
      this.offset = offset;
      return this;
   }

   @Override
   public PickerBuilder setEnabled(boolean enabledOption) {
      this.enabledOption = enabledOption;
      return this;
   }

   @Override
   public PickerBuilder setMarginStart(int marginStart) {
      this.marginStart = marginStart;
      return this;
   }

   @Override
   public PickerBuilder setMarginTop(int marginTop) {
      this.marginTop = marginTop;
      return this;
   }

   @Override
   public PickerBuilder setHint(String hint) {
      this.hint = hint;
      return this;
   }

   @Override
   public PickerBuilder setName(String name) {
      this.name = name;
      return this;
   }

   @Override
   public PickerBuilder setNegativeText(String negativeText) {
      this.negativeText = negativeText;
      return this;
   }

   @Override
   public PickerBuilder setPositiveText(String positiveText) {
      this.positiveText = positiveText;
      return this;
   }

   @Override
   public PickerBuilder setCancelable2(boolean cancelable2) {
      this.cancelable2 = cancelable2;
      return this;
   }

   @Override
   public PickerBuilder setColumns(int columns) {
      this.columns = columns;
      return this;
   }

   @Override
   public PickerBuilder setMaxLines(int maxLines) {
      this.maxLines = maxLines;
      return this;
   }

   @Override
   public PickerBuilder setRows(int rows) {
      this.rows = rows;
      return this;
   }

   @Override
   public PickerBuilder setPadding(int padding) {
      this.padding = padding;
      return this;
   }

   @Override
   public PickerBuilder setSpacing(int spacing) {
      this.spacing = spacing;
      return this;
   }

   @Override
   public PickerBuilder setDebugMode2(boolean enabled) {
      this.enabled = enabled;
      return this;
   }

   @Override
   public PickerBuilder setDismissOnTouch(boolean dismissOnTouch) {
      this.dismissOnTouch = dismissOnTouch;
      return this;
   }

   @Override
   public PickerBuilder setCancelCode(int iconRes, OnCancelListener listener) {
      // Stores the cancel callback and also overwrites iconRes, the field that setIcon, setIconRes
      // and setItemsWithCancel write too.
      this.iconRes = iconRes;
      this.cancelListener = listener;
      return this;
   }

   @Override
   public PickerBuilder setCancelListener(OnCancelListener listener) {
      this.cancelListener = listener;
      return this;
   }

   @Override
   public PickerBuilder setItemsWithCancel(int iconRes, String caption, OnCancelListener listener) {
      // Three-field form: sets the same iconRes and caption as setIcon, plus the cancel callback,
      // in one call.
      this.iconRes = iconRes;
      this.caption = caption;
      this.cancelListener = listener;
      return this;
   }

   @Override
   public PickerBuilder setSelectCode(int footerRes, OnSelectListener listener) {
      // Writes footerRes alongside the select callback, replacing any footerRes set earlier by
      // setFooterRes or setMessage.
      this.footerRes = footerRes;
      this.selectListener = listener;
      return this;
   }

   @Override
   public PickerBuilder setSelectListener(OnSelectListener listener) {
      this.selectListener = listener;
      return this;
   }

   @Override
   public PickerBuilder setSelectItems(int footerRes, String footer, OnSelectListener listener) {
      // Combines setMessage and setSelectListener: footer, footerRes and selectListener are all
      // replaced.
      this.footer = footer;
      this.footerRes = footerRes;
      this.selectListener = listener;
      return this;
   }

   public interface OnSelectListener {
      /**
       * Called with an int index. This builder keeps the listener in selectListener and does not
       * call it itself.
       */
      void onSelected(int index);
   }

   public interface OnCancelListener {
      /**
       * Has the same shape as OnSelectListener but is stored in cancelListener, so the two
       * callbacks can differ.
       */
      void onCancel(int index);
   }
}
