// Stand-in for the Android-PickerView wheel library (not served by any registry): told the index the
// user turned the wheel to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
