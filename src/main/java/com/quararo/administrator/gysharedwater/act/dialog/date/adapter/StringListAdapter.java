/*
 * Supplies strings to a wheel widget through WheelAdapter. It copies the elements into its own
 * list, so later edits to the caller's list do not show until setItems is called again.
 */
package com.quararo.administrator.gysharedwater.act.dialog.date.adapter;

import java.util.ArrayList;
import java.util.List;

import com.quararo.administrator.gysharedwater.wheel.adapter.WheelAdapter;

public class StringListAdapter implements WheelAdapter {

    private ArrayList<String> items = new ArrayList<>();

    public StringListAdapter(List<String> list) {
        items.clear();
        items.addAll(list);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    // Indices one list length outside the range wrap around to the other end
    @Override
    public Object getItem(int index) {
        // Valid indices run from -size to 2*size-1. With 5 items, -1 maps to 4 and 7 maps to 2.
        // Anything farther out, or any index on an empty list, throws from ArrayList.get.
        if (index < 0) {
            index += getItemsCount();
            return items.get(index);
        }else if(index >= getItemsCount()){
            index -= getItemsCount();
            return items.get(index);
        }
        return items.get(index);
    }

    public void setItems(List<String> list){
        items.clear();
        items.addAll(list);
    }
}
