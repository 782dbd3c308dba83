/*
 * Shows report reasons as a multiple-choice list backed by the caller's own MyListInfo list. Each
 * row's check mark mirrors the item's click flag. Tapping a row flips that flag in place and
 * redraws, so the caller reads the selection straight from its own list.
 */
package com.xj.jiuze.example.administrator.pet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.xj.jiuze.example.administrator.pet.info.MyListInfo;

import java.util.List;

/*
* 举报原因列表: 点击一行选中或取消
* */
public class MyListAdapter extends BaseAdapter {
    private Context context;
    private List<MyListInfo> list;

    public MyListAdapter(Context context, List<MyListInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference only; the rows change on screen only after notifyDataSetChanged
     * is called.
     */
    public void add(List<MyListInfo> listInfos) {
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
            convertView = View.inflate(context, android.R.layout.simple_list_item_multiple_choice, null);
        }
        // The platform multiple-choice row layout is a bare CheckedTextView, so the inflated root
        // is cast directly.
        final CheckedTextView text = (CheckedTextView) convertView;
        text.setText(list.get(position).getReason());
        text.setChecked(list.get(position).isClick());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.get(position).setClick(!list.get(position).isClick());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
