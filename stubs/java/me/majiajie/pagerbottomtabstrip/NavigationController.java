/** Stand-in for the unserved PagerBottomTabStrip library: controls a built bottom bar. */
package me.majiajie.pagerbottomtabstrip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Item 0 starts selected. A click on another item selects it and calls onSelected(index, old); a
 * click on the selected item calls onRepeat(index).
 */
public class NavigationController {
    private final List<Item> items;
    private final int defaultColor;
    private final int selectedColor;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<Item> items, int defaultColor, int selectedColor) {
        this.items = items;
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(index);
                }
            };
            Item item = items.get(i);
            item.root.setOnClickListener(click);
            item.icon.setOnClickListener(click);
            item.title.setOnClickListener(click);
        }
        if (!items.isEmpty()) {
            show(0);
        }
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    private void onItemClick(int index) {
        if (index == selected) {
            for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onRepeat(index);
            }
            return;
        }
        int old = selected;
        show(index);
        for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onSelected(index, old);
        }
    }

    private void show(int index) {
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            int color = i == index ? selectedColor : defaultColor;
            item.root.setSelected(i == index);
            item.icon.setColorFilter(color);
            item.title.setTextColor(color);
        }
    }

    static final class Item {
        final View root;
        final ImageView icon;
        final TextView title;

        Item(View root, ImageView icon, TextView title) {
            this.root = root;
            this.icon = icon;
            this.title = title;
        }
    }
}
