/*
 * Adapts a list of dialog items to the wheel adapter interface, giving the count, the display text
 * and the item itself by index. getItem returns the same string as getItemText, and the text and
 * item lookups share one wrap rule, so an index one full count below or above the range maps back
 * into it.
 */
package com.quararo.administrator.gysharedwater.act.feature.dialog.adapter;

import java.util.ArrayList;
import java.util.List;

import com.quararo.administrator.gysharedwater.act.feature.dialog.item.DialogItem;
import com.quararo.administrator.gysharedwater.wheel.adapter.WheelAdapter;

/**
 * Wheel adapter backed by a list of dialog items
 */
public class ListWheelAdapter implements WheelAdapter {
	/**
	 * The adapter's own list, filled by the constructor, so adding or removing entries in the
	 * caller's list later does not change it.
	 */
	public List<DialogItem> items = new ArrayList<>();

	public ListWheelAdapter(List<DialogItem> items) {
		this.items.clear();
		this.items.addAll(items);
	}


	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return getItemText(index);
	}

	// indices just outside the range wrap around by one item count
	public String getItemText(int index) {
		// With 5 items, index -1 reads item 4 and index 5 reads item 0, but -6 or 10 is still out
		// of range and throws.
		if (index < 0) {
			return items.get(index + getItemsCount()).getText();
		} else if (index >= getItemsCount()) {
			return items.get(index - getItemsCount()).getText();
		} else {
			return items.get(index).getText();
		}
	}

	public DialogItem getDialogItem(int index) {
		// Same wrap as getItemText, returning the whole item.
		if (index < 0) {
			return items.get(index + getItemsCount());
		} else if (index >= getItemsCount()) {
			return items.get(index - getItemsCount());
		} else {
			return items.get(index);
		}
	}
}
