// Stand-in for Android-PickerView (com.contrarywind wheelview), which can't be had here.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
