/*
 * Shows the user's credit balance screen. Each time the activity resumes, it fetches JSON from the
 * URL passed in the launching intent, parses it with Gson into MyCreditInfo, and rebuilds the task
 * banner, the balance and record list, and the help list from that object. onCreate must run first
 * because it stores the binding and url that onResume and setupViews read. A null response hides
 * the scroll content and shows the txt view instead. The request's Subscription is added to the
 * inherited subscription field.
 */
package com.branovia.m.sat.constant.shopping;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.ActivityMycreditBinding;
import com.branovia.m.sat.databinding.ItemMyCreditRecordBinding;
import com.branovia.m.sat.databinding.ItemMyCreditRecordHeaderBinding;
import com.branovia.m.sat.ui.main.activity.MineInfoActivity;
import com.branovia.m.sat.util.network.HttpUtil;
import com.branovia.m.sat.util.ui.DisplayUtil;

import java.util.List;

import rx.Subscription;

public class MyCreditAty extends BaseActivity {

    /**
     * Holds the last parsed response, replaced on every successful resume fetch and read only by
     * setupViews.
     */
    MyCreditInfo mInfo;
    private ActivityMycreditBinding binding;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mycredit);
        binding.head.generalatyMiddle.setText("我的贵学币");
        // The endpoint comes from the launching Intent's url extra; it is read once here and
        // reused for every fetch in onResume.
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, not just once, so returning from a task screen such as
        // account binding shows refreshed data.
        Subscription subscription0 = api.getTest(url, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String responseBody) {
                 // Only logs the raw body; rendering happens in onNext.
                 Log.d("我的贵学币啊", "onSuccess: "+responseBody);
            }

            @Override
            public void onNext(String token) {
                super.onNext(token);
                // Gson maps the JSON keys onto MyCreditInfo's fields by name; a null token
                // switches to the txt view instead of the scroll view.
                if (token != null){
                    Gson gson = new Gson();
                    mInfo = gson.fromJson(token, MyCreditInfo.class);
                    binding.scroll.setVisibility(View.VISIBLE);
                    binding.txt.setVisibility(View.GONE);
                    setupViews();
                }else {
                    binding.scroll.setVisibility(View.GONE);
                    binding.txt.setVisibility(View.VISIBLE);
                }

            }
        });
        subscription.add(subscription0);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }
    private void setupViews() {
        // Only the first task is shown. With no tasks the banner is hidden, and llHelp keeps
        // whatever visibility the layout gives it, because it is set visible only in the other
        // branch.
        if (mInfo.getTask().size() == 0) {
            binding.llTask.setVisibility(View.GONE);
        } else {
            binding.llTask.setVisibility(View.VISIBLE);
            binding.llHelp.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvContent)).setText(mInfo.getTask().get(0).getContent());
            ((TextView) findViewById(R.id.tvBtnText)).setText(mInfo.getTask().get(0).getBtntxt());
            binding.llTask.setOnClickListener(v -> {
                Intent intent = new Intent();
                // The task type picks the destination: bindmobile opens BindAccountAty and
                // upavatar opens MineInfoActivity.
                if (
                        "bindmobile".equals(mInfo.getTask().get(0).getType())
                                ) {
                    intent.setClass(this,BindAccountAty.class);
                } else if (
                        "upavatar".equals(mInfo.getTask().get(0).getType())
                                ) {
                    intent.setClass(this, MineInfoActivity.class);
                }
                // Any other type leaves the intent without a component, so the tap does nothing.
                if (intent.getComponent() != null) {
                    startActivity(intent);
                }
            });
        }
        // Cleared first because setupViews runs after every resume fetch; without this, the header
        // and rows would be appended again each time.
        binding.llRecord.removeAllViews();

        ItemMyCreditRecordHeaderBinding headerBinding = DataBindingUtil
                .inflate(
                        getLayoutInflater(),R.layout.item_my_credit_record_header, null, false);
        // The header carries the balance and message and is always the first child of llRecord,
        // ahead of the records.
        headerBinding.tvMoney.setText(mInfo.getMoney());
        headerBinding.tvMessage.setText(mInfo.getMessage());
        binding.llRecord.addView(headerBinding.getRoot());

        for (int i=0, size= mInfo.getRecord().size(); i<size; i++) {
            ItemMyCreditRecordBinding itemBinding = DataBindingUtil
                    .inflate(
                            getLayoutInflater(), R.layout.item_my_credit_record, null, false);
            // amt must be an integer string, since parseInt throws on anything else. A positive
            // value is colored green and gets a plus sign, so 5 shows as +5; zero and negatives
            // are red and keep their own text, so -3 stays -3 and 0 shows as 0.
            int amt = Integer.parseInt(mInfo.getRecord().get(i).getAmt());
            String temps = mInfo.getRecord().get(i).getAmt();
            if(amt>0){
                itemBinding.tvAmt.setTextColor(0xFF21B219);
                itemBinding.tvAmta.setTextColor(0xFF21B219);
                temps = "+"+temps;
            }else {
                itemBinding.tvAmt.setTextColor(0xFFFF5534);
                itemBinding.tvAmta.setTextColor(0xFFFF5534);
            }
            itemBinding.tvAmt.setText(temps);
            itemBinding.tvAction.setText(mInfo.getRecord().get(i).getAction());
            itemBinding.tvCtime.setText(mInfo.getRecord().get(i).getCtime());
            binding.llRecord.addView(itemBinding.getRoot());

            // A 0.5dp divider inset 16dp from the left follows each record, including the last
            // one.
            View line = new View(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 0.5f));
            params.leftMargin = DisplayUtil.dp2px(this, 16f);
            line.setLayoutParams(params);
            line.setBackgroundColor(getResources().getColor(R.color.dividerOfList));
            binding.llRecord.addView(line);
        }

        // Rebuilt from scratch for the same reason as llRecord: a fixed title, then one inflated
        // row per help entry showing its task and rule.
        binding.llHelp.removeAllViews();

        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(getResources().getColor(R.color.percent80OfBlack));
        title.setPadding(0, DisplayUtil.dp2px(this, 35f), 0, DisplayUtil.dp2px(this, 15f));
        title.setGravity(Gravity.CENTER);
        title.setText("如何获取贵学币");
        binding.llHelp.addView(title);
        for (int i=0, size= mInfo.getHelp().size(); i<size; i++) {

            // Inflating with llHelp as the parent but attachToRoot false gives the row that
            // parent's layout params without adding it twice.
            View itemView = getLayoutInflater().inflate(R.layout.item_my_credit_help ,binding.llHelp,false);
            ((TextView) itemView.findViewById(R.id.tvTask)).setText(mInfo.getHelp().get(i).getTask());
            ((TextView) itemView.findViewById(R.id.tvRule)).setText(mInfo.getHelp().get(i).getRule());
            binding.llHelp.addView(itemView);
        }
    }



    /**
     * Response model filled by Gson through reflection on its fields, so the field names must
     * match the JSON keys and the setters are not needed for parsing. Every value arrives as a
     * string, the record amounts included.
     */
    static class MyCreditInfo{

        private String e;
        private String money;
        private String uid;
        private String message;
        private List<TaskEntity> task;
        private List<RecordEntity> record;
        private List<HelpEntity> help;

        public void setE(String e) {
            this.e = e;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTask(List<TaskEntity> task) {
            this.task = task;
        }

        public void setRecord(List<RecordEntity> record) {
            this.record = record;
        }

        public void setHelp(List<HelpEntity> help) {
            this.help = help;
        }

        public String getE() {
            return e;
        }

        public String getMoney() {
            return money;
        }

        public String getUid() {
            return uid;
        }

        public String getMessage() {
            return message;
        }

        public List<TaskEntity> getTask() {
            return task;
        }

        public List<RecordEntity> getRecord() {
            return record;
        }

        public List<HelpEntity> getHelp() {
            return help;
        }

        /**
         * One suggested task: type selects the screen opened on tap, while content and btntxt fill
         * the banner text and button label.
         */
        public static class TaskEntity {

            private String type;
            private String content;
            private String btntxt;

            public void setType(String type) {
                this.type = type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setBtntxt(String btntxt) {
                this.btntxt = btntxt;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getBtntxt() {
                return btntxt;
            }
        }

        /**
         * One balance change: amt is a signed integer in string form, and ctime and action are
         * shown as given.
         */
        public static class RecordEntity {

            private String ctime;
            private String amt;
            private String action;

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }
            public String getCtime() {
                return ctime;
            }

            public String getAction() {
                return action;
            }

            public String getAmt() {
                return amt;
            }
        }

        /**
         * One help row, whose task and rule fill the row's tvTask and tvRule views.
         */
        public static class HelpEntity {

            private String task;
            private String rule;

            public void setTask(String task) {
                this.task = task;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getTask() {
                return task;
            }

            public String getRule() {
                return rule;
            }
        }
    }

}
