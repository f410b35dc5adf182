package com.branovia.m.sat.constant.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.databinding.AboutatyLayoutBinding;
import com.branovia.m.sat.util.constant.ConstUtil;
import com.branovia.m.sat.util.network.HttpUtil;

import java.util.Calendar;

public class AboutAty extends BaseActivity {

    private AboutatyLayoutBinding binding;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned here, and onStart dereferences it; Android always runs onCreate
        // before onStart, so it is never null there.
        binding= DataBindingUtil.setContentView(this, R.layout.aboutaty_layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.head.generalatyMiddle.setText("关于我们");
        binding.aboutatyVersion.setText("版本号:"+ConstUtil.getVersionName(AboutAty.this));
        // The year is read from the device clock on every onStart, so the line follows the clock
        // rather than a fixed value.
        binding.tvOther.setText("©"+Calendar.getInstance().get(Calendar.YEAR)+" Examplesoft "+"京ICP备00000000号");
        binding.contactusRlPhone.setOnClickListener(itemsOnClick);
    }

    /**
     * Only the phone row is routed to this listener; any other id falls through the switch and
     * does nothing.
     */
    private View.OnClickListener itemsOnClick = (v) -> {
        switch (v.getId()) {
            case R.id.contactus_rl_phone:
                getBuilder().show();
                break;
        }

    };

    private AlertDialog.Builder getBuilder() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("是否拨打客服电话?");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // ACTION_DIAL only opens the dialer with the number filled in and leaves the call to
            // the user, so no call permission is needed.
            Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+"400—0000—000"));
            startActivity(intent);

        });
        // An AlertDialog button dismisses the dialog itself, so an empty listener is enough to
        // cancel.
        builder.setNegativeButton("取消", (dialogInterface, i) -> {
        });
        return builder;
    }

    /**
     * Both network callbacks are empty, so connectivity changes have no effect on this screen.
     */
    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
