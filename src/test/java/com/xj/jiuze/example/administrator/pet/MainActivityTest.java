package com.xj.jiuze.example.administrator.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void opensOnHomeWithTheWorksTheServerHolds() throws Exception {
        String uid = newUser("13800000001", "secret");
        api("upload_works", "uid", uid, "words", "我家猫", "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "send_type", "9");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.ivHome.isSelected());
        RecyclerView list = findRecycler(activity.findViewById(R.id.recyclerView));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals("用户0001", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
