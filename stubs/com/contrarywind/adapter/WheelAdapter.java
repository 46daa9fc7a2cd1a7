// Stand-in for Android-PickerView (com.contrarywind wheelview), which can't be had here.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();
    T getItem(int index);
}
