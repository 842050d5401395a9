/*
 * Abstract base for screens. onCreate sets the subclass's layout, stores the activity reference,
 * then calls initView, so subclasses build their views after the content exists.
 */
package com.telnono.flutter_plugin_ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    public Activity activity;
    private TextView tvTitle;
    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        activity = this;

        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();


    /**
     * Requires a layout containing tv_title and iv_back, otherwise findViewById returns null and
     * setText throws; tapping the back icon finishes the activity.
     */
    public void initTitle(String str) {
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);

        tvTitle.setText(str);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
