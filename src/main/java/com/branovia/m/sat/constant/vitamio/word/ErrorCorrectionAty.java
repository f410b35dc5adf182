/*
 * A bottom-docked activity that lists feedback categories for one word. Picking any entry except
 * the last sends the word and the category text to a feedback endpoint. Every pick closes the
 * screen with the slide-down animation.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityKeywordErrorCorrectionBinding;
import com.branovia.m.sat.constant.course.broadcast.ToastU;
import com.branovia.m.sat.util.network.HttpUtil;

import java.util.HashMap;

import rx.Subscription;

public class ErrorCorrectionAty extends BaseActivity {
    private ActivityKeywordErrorCorrectionBinding binding;
    /**
     * The last entry is treated as cancel by its position, so it must stay last in this array.
     */
    private String[] itemType = {"翻译问题", "音频问题", "其他问题", "取消"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_keyword_error_correction);
        // Sizing the window full width and content height and pinning it to the bottom makes it
        // sit like a sheet. A touch outside the window closes it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
        ListAdapter adapter = new ArrayAdapter<String>(this, R.layout.item_keyword_error_correction, itemType);
        binding.list.setAdapter(adapter);
        binding.list.setOnItemClickListener(onItemClickListener);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // With 4 items, position 3 is cancel and sends nothing; positions 0 to 2 are
            // submitted.
            if (position != itemType.length - 1) {
                performNetwordTransfer(position);
            }
            // The screen closes right away without waiting for the server reply.
            finish();
        }
    };

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void performNetwordTransfer(int pos) {
        HashMap<String, Object> p = new HashMap<>();
        // The word comes from the "word" extra that ErrorCorrectionHelper.show puts in the intent.
        p.put("word", getIntent().getStringExtra("word"));
        // The category is sent as its display text, not as an index.
        p.put("content", itemType[pos]);
        Subscription sat = api.postResultString("http://v.vocab.example/feedback/worderror", p, new BaseSubscribe<String>() {

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onNext(String r) {
                super.onNext(r);
                // The success toast shows only when the reply contains "9999"; any other reply
                // gives no message.
                if (!TextUtils.isEmpty(r) && r.contains("9999")) {
                    ToastU.showToastShort(ErrorCorrectionAty.this, "提交成功");
                }
            }
        });
        subscription.add(sat);
    }

    @Override
    public void finish() {
        super.finish();
        // Every call to finish plays the bottom slide animation, including the one made after a
        // pick.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_buttom_out);
    }


}
