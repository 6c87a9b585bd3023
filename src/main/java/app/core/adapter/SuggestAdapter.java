package app.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import java.util.ArrayList;

import app.core.ui.slide.support.FavoriteItem;
import app.core.util.AppConfig;

/** The suggestions row of the image and message screens: a picture or a message per item. */
public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.Holder> {
    public interface OnItemClick {
        void onItemClick(int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.suggest_image);
            text = view.findViewById(R.id.suggest_text);
        }
    }

    public final Activity activity;
    public final ArrayList<FavoriteItem> items;
    public final OnItemClick listener;

    public SuggestAdapter(Activity activity, ArrayList<FavoriteItem> items, OnItemClick listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_suggest, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        FavoriteItem item = items.get(position);
        if (item.text != null) {
            holder.text.setText(item.text);
            holder.image.setVisibility(View.GONE);
        } else {
            holder.text.setText(item.title);
            Glide.with(activity).load(AppConfig.baseUrl + AppConfig.imageFolder + item.source + "/" + item.path).into(holder.image);
        }
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
