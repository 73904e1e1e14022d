/*
 * Fluent builder for OptionListView. Each row setter stores its arguments in public fields and
 * returns this, and build() creates a fresh view and hands it this builder. Nothing is validated
 * here: strings may be null and the ints may hold any value. Several setters write two or three
 * fields at once and share them with the single-field setters, so when both kinds are used the
 * later call wins.
 */
package app.widget.dialog.core.builder;

import androidx.appcompat.app.AppCompatActivity;

import app.widget.dialog.core.api.ListBuilderApi;
import app.widget.dialog.core.view.OptionListView;

public class OptionSheet extends AbstractBuilder<OptionSheet, OptionListView> implements ListBuilderApi {
   /**
    * Stays null until setRowListener or setRowWithCancel stores a callback.
    */
   public OnOptionSelectedListener rowListener;
   public String rowText;
   public String rowHint;
   public String rowFooter;
   /**
    * The constructor never sets these flags, so rowVisible, rowEnabled, rowSelected and rowChecked
    * are false unless their setters run.
    */
   public boolean rowVisible;
   public boolean rowEnabled;
   public String rowLabel;
   public String rowTag;
   public String rowKey;
   public boolean rowSelected;
   public boolean rowChecked;
   public int rowOffset;
   public int rowHeight;
   public int rowWidth;
   public int rowIndex;
   public int rowCount;
   public int rowSpan;
   public int rowPadding;
   public int rowMargin;
   public int rowTop;
   public int rowBottom;

   public OptionSheet(AppCompatActivity activity) {
      super(activity);
   }

   @Override
   public OptionListView build() {
      // Each call makes a new view, and every view made this way is handed the same builder
      // instance.
      OptionListView view = new OptionListView();
      view.applyBuilder(this);
      return view;
   }

   @Override
   public OptionSheet setRowLabel(String label) {
      this.rowLabel = label;
      return this;
   }

   @Override
   public OptionSheet setRowTop(int top) {
      this.rowTop = top;
      return this;
   }

   @Override
   public OptionSheet setRowGap(int index) {
      this.rowIndex = index;
      return this;
   }

   @Override
   public OptionSheet setRowMargin(int margin) {
      this.rowMargin = margin;
      return this;
   }

   @Override
   public OptionSheet setRowWidth(int width) {
      this.rowWidth = width;
      return this;
   }

   @Override
   public OptionSheet setRowHeight(int height) {
      this.rowHeight = height;
      return this;
   }

   @Override
   public OptionSheet setRowHint(String hint) {
      this.rowHint = hint;
      return this;
   }

   @Override
   public OptionSheet setRowValue(int offset, String text) {
      // Writes rowOffset and rowText together, and a later setRowOffset or setRowText replaces
      // only its own half. For example, setRowValue(4, "A") followed by setRowText("B") leaves
      // offset 4 and text B.
      this.rowOffset = offset;
      this.rowText = text;
      return this;
   }

   @Override
   public OptionSheet setRowText(String text) {
      this.rowText = text;
      return this;
   }

   @Override
   public OptionSheet setRowFooter(String footer) {
      this.rowFooter = footer;
      return this;
   }

   @Override
   public OptionSheet setRowTag(String tag) {
      this.rowTag = tag;
      return this;
   }

   @Override
   public OptionSheet setRowIndex(int index, String hint) {
      // Shares rowIndex with setRowWithCancel and rowHint with setRowHint, and overwrites whatever
      // those calls stored earlier.
      this.rowIndex = index;
      this.rowHint = hint;
      return this;
   }

   @Override
   public OptionSheet setRowChecked(boolean checked) {
      this.rowChecked = checked;
      return this;
   }

   @Override
   public OptionSheet setRowEnabled(boolean enabled) {
      this.rowEnabled = enabled;
      return this;
   }

   @Override
   public OptionSheet setRowBottom(int bottom) {
      this.rowBottom = bottom;
      return this;
   }

   @Override
   public OptionSheet setRowCode(int count, String tag) {
      // Sets rowCount and rowTag in one call; these are the same fields that setRowCount and
      // setRowTag write.
      this.rowCount = count;
      this.rowTag = tag;
      return this;
   }

   @Override
   public OptionSheet setRowCount(int count) {
      this.rowCount = count;
      return this;
   }

   @Override
   public OptionSheet setRowKey(String key) {
      this.rowKey = key;
      return this;
   }

   @Override
   public OptionSheet setRowVisible(boolean visible) {
      this.rowVisible = visible;
      return this;
   }

   @Override
   public OptionSheet setRowOffset(int offset) {
      this.rowOffset = offset;
      return this;
   }

   @Override
   public OptionSheet setRowPadding(int padding) {
      this.rowPadding = padding;
      return this;
   }

   @Override
   public OptionSheet setRowSpan(int span) {
      this.rowSpan = span;
      return this;
   }

   @Override
   public OptionSheet setRowSelected(boolean selected) {
      this.rowSelected = selected;
      return this;
   }

   @Override
   public OptionSheet setRowListener(OnOptionSelectedListener listener) {
      this.rowListener = listener;
      return this;
   }

   @Override
   public OptionSheet setRowWithCancel(int index, String hint, OnOptionSelectedListener listener) {
      // Does the work of setRowIndex and setRowListener in one call. Passing a null listener
      // clears any listener stored earlier.
      this.rowIndex = index;
      this.rowHint = hint;
      this.rowListener = listener;
      return this;
   }

   public static OptionSheet create(AppCompatActivity activity) {
      return new OptionSheet(activity);
   }

   public interface OnOptionSelectedListener {
      /**
       * Receives an int index. This builder only stores the listener and never calls it itself.
       */
      void onOptionSelected(int index);
   }
}
