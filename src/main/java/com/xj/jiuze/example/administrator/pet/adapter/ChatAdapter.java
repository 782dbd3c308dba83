/*
 * Lists chat messages and decides for each row whether it is the user's own by comparing its uid
 * with the stored uid. Own messages are flipped to the right with the main colour and the master
 * head. Other messages stay left in gray with the guest head.
 */
package com.xj.jiuze.example.administrator.pet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.info.ChatInfo;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import java.util.List;

/*
* 私信内容: 我发的靠右, 对方发的靠左
* */
public class ChatAdapter extends BaseAdapter {
    private Context context;
    private List<ChatInfo> list;

    public ChatAdapter(Context context, List<ChatInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the held list reference; the rows change only after the caller calls
     * notifyDataSetChanged.
     */
    public void add(List<ChatInfo> listInfos) {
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
            convertView = View.inflate(context, R.layout.item_chat, null);
        }
        ChatInfo info = list.get(position);
        // The stored uid is read again for every row, with the same LocalData call the activities
        // use for the uid they send.
        boolean mine = info.getUid().equals(new LocalData().GetStringData(context, "0"));
        // Direction, colour and head are set in both branches because a recycled row may last have
        // shown a message from the other side.
        convertView.setLayoutDirection(mine ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        TextView content = (TextView) convertView.findViewById(R.id.tvContent);
        content.setText(info.getContent());
        content.setBackgroundColor(context.getResources().getColor(mine ? R.color.main : R.color.gray));
        Glide.with(context).load(mine ? info.getMasterhead() : info.getGuesthead())
                .into((RoundedImageView) convertView.findViewById(R.id.ivHead));
        return convertView;
    }
}
