package com.branovia.m.sat.constant.setting;

import android.os.Bundle;

import com.branovia.m.sat.constant.shopping.BindAccountAty;

/**
 * Changes the account's mobile number. That is the bind job of BindAccountAty (a code sent to the
 * new number, then the number and code verified, which binds it in place of the old one), so this
 * screen is that one under its own title.
 */
public class AlterPhoneNumAty extends BindAccountAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(TITLE, "更换手机号");
        super.onCreate(savedInstanceState);
    }
}
