/*
 * Shows a word and its story full screen. Both come from the starting Intent's "word" and
 * "wordStory" extras, and the story is rendered by RichText. Tapping the story closes the screen.
 * The network state callbacks do nothing here.
 */
package com.branovia.m.sat.constant.vitamio.word;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.ui.main.widget.RichText;
import com.branovia.m.sat.util.network.HttpUtil;

public class WordStoryActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_show_title;
    private RichText tv_word_story;

    @Override
    protected void onNetworkConnected(HttpUtil.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private String word;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is sized without the
        // status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.word_story_activity);
        tv_show_title = (TextView) findViewById(R.id.tv_show_title);
        tv_word_story = (RichText) findViewById(R.id.tv_word_story);

        // Runs after the views are found, because it writes into them.
        getDataFromLastActivity();
        addListener();
    }

    private String wordStory;

    private void getDataFromLastActivity() {
        Intent intent = getIntent();
        // A missing extra gives null, which is then passed to the views as it is.
        word = intent.getStringExtra("word");
        tv_show_title.setText(word);

        //故事原始文字
        wordStory = intent.getStringExtra("wordStory");
        tv_word_story.setRichText(wordStory);
    }

    private void addListener() {
        tv_word_story.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the story view is registered with this listener, so the default branch is never
        // expected to run.
        switch (view.getId()){
            case R.id.tv_word_story:
                this.finish();
                break;
            default:
                break;
        }
    }
}
