/*
 * Screen that collects text for a custom message and returns it to the caller. A paste button
 * appears only when the clipboard holds non-empty text at creation time. Confirming returns the
 * field's text as the content extra with RESULT_OK and closes, which is what
 * CustomizeInputProvider checks for.
 */
package com.branovia.m.sat.constant.im;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.util.network.HttpUtil;

public class CustomizeInputDialog extends BaseActivity {
    private EditText edit;
    private Button paste;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_customize_input_dialog);

        edit = (EditText) findViewById(R.id.edit);
        paste = (Button) findViewById(R.id.paste);

        // Sets the window width to MATCH_PARENT so the layout spans the screen width.
        getWindow().getAttributes().width= ViewGroup.LayoutParams.MATCH_PARENT;

        ClipboardManager clipboard =  (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // Checked once at creation; clipboard changes while the screen is open do not show or hide
        // the button.
        if(clipboard.hasPrimaryClip()) {
            if(!TextUtils.isEmpty(clipboard.getText())){
                paste.setVisibility(View.VISIBLE);
            }
        }

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button sets a result. Leaving any other way returns no RESULT_OK, so
                // the provider sends nothing, while an empty field still returns an empty string.
                Intent intent=new Intent();
                intent.putExtra("content",edit.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The clipboard is read again at click time, so its current contents replace
               // anything already typed.
               ClipboardManager clipboard=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                edit.setText(clipboard.getText());
            }
        });
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
