/*
 * Feeds WXPayEntryActivity hand-made WeChat Pay responses and checks the result it shows. An error
 * code of -1 reads as a failed payment and -2 as a cancelled one. Code 0 opens the support web
 * page for the saved uid and finishes both the payment screen and an already open HFiveActivity
 * page.
 */
package com.xj.jiuze.example.administrator.pet.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.HFiveActivity;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Only errCode is set, so the activity is being checked on that field alone.
     */
    private static PayResp resp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void showsAFailureOrACancelAndOpensTheSupportPageOnSuccess() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        TextView result = (TextView) activity.findViewById(R.id.result);
        activity.onResp(resp(-1));
        assertEquals("支付失败", result.getText().toString());
        activity.onResp(resp(-2));
        assertEquals("取消了支付", result.getText().toString());

        // uid 7 must appear at the end of the url of the page opened on success.
        new LocalData().SaveData(activity, "0", "7");
        // A support page is already open before the success response, so the test can check that
        // it is finished too.
        HFiveActivity page = Robolectric.buildActivity(HFiveActivity.class, new Intent().putExtra("title", "助养").putExtra("url", "http://203.0.113.10/x")).setup().get();
        activity.onResp(resp(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HFiveActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/uid/7"));
        assertTrue(page.isFinishing());
        assertTrue(activity.isFinishing());
    }
}
