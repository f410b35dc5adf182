/*
 * Shows a live vote question in a top-anchored dialog-style window and lists the answers with
 * letter labels. Tapping an answer returns its 1-based position as the result code.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播投票
 */
public class DirectseedingVoteAty extends BaseActivity{
    /**
     * Intent extra key. The caller must put a DirectseedingVoteInfo under it, because setupViews
     * reads mInfo without a null check.
     */
    public static final String VOTE_DATA = "com.branovia.m.DirectseedingVoteAty.VOTE_DATA";
    /**
     * Option labels indexed by answer position, so at most six answers can be labelled.
     */
    private static final String[] strTable = {"A", "B", "C", "D", "E", "F"};

    private DirectseedingVoteInfo mInfo;
    TextView tvQuestion;
    ListView lvAnswers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directseeding_vote);

        tvQuestion = findViewById(R.id.tvQuestion);
        lvAnswers = findViewById(R.id.lvAnswers);

        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.gravity = Gravity.TOP;
        // Anchors the window to the top and pushes it down by 0.35, a fraction of the container
        // height.
        wlp.verticalMargin = (float) 0.35;

        getWindow().setAttributes(wlp);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mInfo = getIntent().getParcelableExtra(VOTE_DATA);
        setupViews();
        //点击外部消失
        setFinishOnTouchOutside(true);
    }

    private void setupViews() {
        tvQuestion.setText(mInfo.getQuestion());

        List<String> ans = mInfo.getAnswer();

        List<Map<String, String>> data = new ArrayList<>();
        Map<String, String> item;
        for (int i = 0; i < ans.size(); i++) {
            item = new HashMap<>();
            // For three answers, rows are labelled A, B, C.
            item.put("option", strTable[i]);
            item.put("content", ans.get(i));
            data.add(item);
        }

        SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout
                .item_directseeding_vote, new String[]{"option", "content"}, new int[]{R
                .id.tvOption, R.id.tvContent});
        lvAnswers.setAdapter(adapter);

        lvAnswers.setOnItemClickListener((parent, view, position, id) -> {
            // Offsets by one so the first answer returns 1, not 0, which is RESULT_CANCELED. For
            // example, tapping row C returns 3.
            setResult(position + 1);
            finish();
        });
    }
}
