// Stand-in for Android-PickerView's OptionsPickerView: a dialog with two linked NumberPickers.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    /** OnOptionsSelectListener */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog dialog;
    private final TextView title;
    private final NumberPicker p1;
    private final NumberPicker p2;
    private ArrayList<String> items1;
    private ArrayList<ArrayList<String>> items2;
    private boolean linkage;
    private boolean cyclic = true;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        // The picker here is a platform Dialog holding two NumberPickers, so at most two linked
        // lists can be shown; the library draws its own wheel views in a layer over the activity's
        // content and offers a third wheel.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = dialog.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        TextView ok = button(context, "确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout wheels = new LinearLayout(context);
        p1 = picker(context, wheels);
        p2 = picker(context, wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        p1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) fill(p2, second(newVal), 0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onOptionsSelect(p1.getValue(), p2.getValue(), 0);
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setPadding(40, 30, 40, 30);
        return v;
    }

    private static NumberPicker picker(Context context, LinearLayout parent) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private List<String> second(int first) {
        if (items2 == null || items2.isEmpty()) return null;
        return items2.get(linkage ? Math.min(first, items2.size() - 1) : 0);
    }

    private void fill(NumberPicker p, List<String> list, int selected) {
        String[] values = list == null || list.isEmpty() ? new String[]{""} : list.toArray(new String[0]);
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(values.length - 1);
        p.setDisplayedValues(values);
        p.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        p.setWrapSelectorWheel(cyclic);
    }

    /** setPicker */
    public void setPicker(ArrayList<String> options1, ArrayList<ArrayList<String>> options2, boolean linkage) {
        items1 = options1;
        items2 = options2;
        this.linkage = linkage;
        setSelectOptions(0, 0);
    }

    /** setTitle */
    public void setTitle(String text) {
        title.setText(text);
    }

    /** setCyclic */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        p1.setWrapSelectorWheel(cyclic);
        p2.setWrapSelectorWheel(cyclic);
    }

    /** setSelectOptions */
    public void setSelectOptions(int option1, int option2) {
        fill(p1, items1, option1);
        fill(p2, second(p1.getValue()), option2);
    }

    /** setOnoptionsSelectListener */
    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /** show */
    public void show() {
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
}
