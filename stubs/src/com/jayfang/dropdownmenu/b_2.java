// Stand-in for DropDownMenu's OnMenuSelectedListener (com.jayfang.dropdownmenu, GitHub only, not
// served), under the obfuscated name the app implements: a(title view, row, column).
package com.jayfang.dropdownmenu;

import android.view.View;

public interface b_2 {

    void a(View view, int row, int column);
}
