/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves: a dialog
 * with the caller's custom layout above a plain list of the options (in place of the wheel); a tap
 * selects a row, returnData() reports the selected index to the OnOptionsSelectListener. The list
 * shown is the caller's own, as it stands when the picker is shown.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final ListView list;
    private int selected;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        list = new ListView(builder.context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener((parent, view, position, id) -> selected = position);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
    }

    /** Takes List<? extends T> (so Kotlin callers can pass a List<Int> to an OptionsPickerView<Any>). */
    @SuppressWarnings("unchecked")
    public void setPicker(List<? extends T> optionsItems) {
        final List<T> items = optionsItems == null ? new ArrayList<T>() : (List<T>) optionsItems;
        list.setAdapter(new ArrayAdapter<T>(options.context, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
                row.setLineSpacing(0, options.lineSpacingMultiplier);
                return row;
            }
        });
        selected = 0;
    }

    public void show() {
        if (list.getAdapter() != null) {
            ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            if (selected < list.getAdapter().getCount()) {
                list.setItemChecked(selected, true);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (options.selectListener != null && list.getAdapter() != null && selected < list.getAdapter().getCount()) {
            // Always 0 for levels two and three and a null view; the library passes the wheels'
            // positions and the clicked view.
            options.selectListener.onOptionsSelect(selected, 0, 0, null);
        }
    }
}
