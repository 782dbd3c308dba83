/*
 * Shows the shared title-bar layout with the merchant-edit title; the back arrow is its only
 * action and closes the screen.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xj.jiuze.example.administrator.pet.R;

public class EditActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title);
        ((TextView) findViewById(R.id.tvTitle)).setText("商家编辑");
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
