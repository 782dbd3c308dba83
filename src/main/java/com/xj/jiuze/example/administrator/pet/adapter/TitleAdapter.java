/*
 * Shows each TitleInfo's name as a text row, in the main colour when its choice flag is set and in
 * the black text colour otherwise. The adapter only reads the flags, so whoever changes them must
 * call notifyDataSetChanged for the colours to update.
 */
package com.xj.jiuze.example.administrator.pet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.info.TitleInfo;

import java.util.List;

/*
* 作者主页的标签: 默认 / 文章 / 宠物领养, 选中的用主色
* */
public class TitleAdapter extends BaseAdapter {
    private Context context;
    private List<TitleInfo> list;

    public TitleAdapter(Context context, List<TitleInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the list reference without redrawing.
     */
    public void add(List<TitleInfo> listInfos) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.text, null);
        }
        // A recycled row is reused as it is, so both the name and the colour are reset here;
        // otherwise a row could keep the previous item's state.
        TextView text = (TextView) convertView.findViewById(R.id.tv_text);
        text.setText(list.get(position).getName());
        text.setTextColor(context.getResources().getColor(list.get(position).isChoice() ? R.color.main : R.color.text_black));
        return convertView;
    }
}
