/*
 * Feeds a RecyclerView of home cards. replaceAll swaps in a copy of the given list and redraws
 * everything. onCreateViewHolder inflates item_home and caches its four views. onBindViewHolder
 * sizes the cover to half the screen width at the source image's aspect ratio, loads the cover and
 * avatar with Glide, and sets the name and follow text. Tapping a card starts PlayActivity with
 * the item's video, images and image values as extras.
 */
package com.xj.jiuze.example.administrator.pet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.PlayActivity;
import com.xj.jiuze.example.administrator.pet.info.HomePicInfo;

import java.util.ArrayList;
import java.util.List;

/*
* 首页作品瀑布流: 封面按 imagewidth/imageheight 的比例显示, 点击播放
* */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private List<HomePicInfo> list = new ArrayList<>();

    public void replaceAll(List<HomePicInfo> infos) {
        // Because the list is copied, later changes to the caller's list don't reach the adapter
        // until replaceAll is called again.
        list = new ArrayList<>(infos);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomePicInfo info = list.get(position);
        final Context context = holder.itemView.getContext();
        int width = context.getResources().getDisplayMetrics().widthPixels / 2;
        try {
            int imageWidth = Integer.parseInt(info.getImagewidth());
            int imageHeight = Integer.parseInt(info.getImageheight());
            // The height keeps the source ratio. On a 1080-pixel screen the width is 540, so an
            // 800 by 600 image gets 540 * 600 / 800 = 405. A parsed width of zero or less falls
            // back to a square.
            holder.ivPic.getLayoutParams().height = imageWidth > 0 ? width * imageHeight / imageWidth : width;
        } catch (NumberFormatException e) {
            // A missing or non-numeric size also gives a square cover, since Integer.parseInt
            // throws NumberFormatException for both.
            holder.ivPic.getLayoutParams().height = width;
        }
        Glide.with(context).load(info.getImage()).into(holder.ivPic);
        Glide.with(context).load(info.getHead()).into(holder.ivHead);
        holder.tvName.setText(info.getUser());
        holder.tvFollow.setText(info.getFollow());
        // The listener is set again on every bind, so a recycled view always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PlayActivity.class);
                intent.putExtra("video", info.getVideo());
                intent.putExtra("images", info.getImages());
                intent.putExtra("image", info.getImage());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        RoundedImageView ivHead;
        TextView tvName;
        TextView tvFollow;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.ivPic);
            ivHead = (RoundedImageView) itemView.findViewById(R.id.ivHead);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvFollow = (TextView) itemView.findViewById(R.id.tvFollow);
        }
    }
}
