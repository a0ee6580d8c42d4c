/*
 * Turns a list of ItemChan movies into RecyclerView rows. onCreateViewHolder inflates itemLayout
 * into an ItemRowHolder, and onBindViewHolder passes the item's name and picture path to the
 * holder's bind, which sets the text and has Picasso load the picture from LOCATION_IMAGE plus
 * that path. A subclass changes only the row look, by reassigning itemLayout in its constructor.
 * FronCatAdapter reuses ItemRowHolder for categories.
 */
package net.bralania.AdPack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralania.kmoviefreehd.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.bralania.ItPack.ItemChan;
import net.bralania.SetPack.UtCon;

/**
 * A row of movies: each item shows the movie's picture and title.
 */
public class Channel extends RecyclerView.Adapter<Channel.ItemRowHolder> {

    private final Context mContext;
    private final ArrayList<ItemChan> dataList;
    /**
     * Not final, so a subclass constructor can swap the layout before the first onCreateViewHolder
     * reads it. Any layout used here must contain views with the ids image and text, since
     * ItemRowHolder looks both up.
     */
    protected int itemLayout = R.layout.item_channel;

    public Channel(Context context, ArrayList<ItemChan> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        ItemChan item = dataList.get(position);
        holder.bind(mContext, item.getChannelName(), item.getImage());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ItemRowHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        public ItemRowHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }

        void bind(Context context, String title, String picture) {
            text.setText(title);
            Picasso.with(context).load(UtCon.LOCATION_IMAGE + picture).into(image);
        }
    }
}
