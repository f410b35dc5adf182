package com.branovia.m.sat.constant.mine;

import android.widget.EditText;

/**
 * Puts an EditText's cursor after its last character, e.g. after text was set from code.
 */
public class SetedittextCursor {
    public static void SetEdittextSelector(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
