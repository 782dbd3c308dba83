/*
 * Shows the shared title layout with the heading 系统消息 and a back button that closes the screen; no
 * content is loaded.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xj.jiuze.example.administrator.pet.R;

public class SystemMessageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title);
        ((TextView) findViewById(R.id.tvTitle)).setText("系统消息");
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
