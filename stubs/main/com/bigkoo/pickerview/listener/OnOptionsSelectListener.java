package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the positions chosen in each picker column when the picker's submit button is tapped. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
