/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: the options picker,
 * a plain dialog listing up to three columns of choices. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three columns. setPicker links them (the second column lists the children of the first
 * column's choice, the third those of the second); setNPicker shows three independent lists. The
 * text of a choice is its toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final Column column1;
    private final Column column2;
    private final Column column3;

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private boolean linked = true;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        column1 = addColumn(pickerOptions.label1, pickerOptions.cyclic1);
        column2 = addColumn(pickerOptions.label2, pickerOptions.cyclic2);
        column3 = addColumn(pickerOptions.label3, pickerOptions.cyclic3);
        column1.onChanged = new Runnable() {
            @Override
            public void run() {
                if (linked) {
                    showLinkedColumn2();
                }
            }
        };
        column2.onChanged = new Runnable() {
            @Override
            public void run() {
                if (linked) {
                    showLinkedColumn3();
                }
            }
        };
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked columns: options2Items.get(i) belongs to options1Items.get(i), and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.linked = true;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        column1.setItems(texts(options1Items), 0);
        showLinkedColumn2();
    }

    /** Three independent columns. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.linked = false;
        column1.setItems(texts(options1Items), 0);
        column2.setItems(texts(options2Items), 0);
        column3.setItems(texts(options3Items), 0);
    }

    private void showLinkedColumn2() {
        List<T> children = null;
        if (options2Items != null && column1.selected < options2Items.size()) {
            children = options2Items.get(column1.selected);
        }
        column2.setItems(texts(children), 0);
        showLinkedColumn3();
    }

    private void showLinkedColumn3() {
        List<T> children = null;
        if (options3Items != null && column1.selected < options3Items.size()) {
            List<List<T>> level = options3Items.get(column1.selected);
            if (level != null && column2.selected < level.size()) {
                children = level.get(column2.selected);
            }
        }
        column3.setItems(texts(children), 0);
    }

    private List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    protected void onConfirm(View confirmView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(column1.selected, column2.selected, column3.selected, confirmView);
        }
    }
}
