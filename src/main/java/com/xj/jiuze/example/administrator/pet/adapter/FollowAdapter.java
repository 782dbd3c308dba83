/*
 * Shows work images in a grid from a list of HomePicInfo. Each row loads its image and, when
 * tapped, opens WorkDetailsActivity with that work's id as the "ID" extra.
 */
package com.xj.jiuze.example.administrator.pet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.WorkDetailsActivity;
import com.xj.jiuze.example.administrator.pet.info.HomePicInfo;

import java.util.List;

/*
* 我关注的作品: 点击打开作品详情
* */
public class FollowAdapter extends BaseAdapter {
    private Context context;
    private List<HomePicInfo> list;

    public FollowAdapter(Context context, List<HomePicInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the held list reference rather than copying it; notifyDataSetChanged is still
     * needed before the grid changes.
     */
    public void add(List<HomePicInfo> listInfos) {
        this.list = listInfos;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so the image and the click listener are set again on every call.
            convertView = View.inflate(context, R.layout.item_pic2, null);
        }
        Glide.with(context).load(list.get(position).getImage()).into((ImageView) convertView.findViewById(R.id.ivPic));
        // position is captured when the row is bound, and the id is looked up only on click, so it
        // comes from the list as it stands at click time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WorkDetailsActivity.class);
                intent.putExtra("ID", list.get(position).getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
