/*
 * Feeds the home screen's categories into RecyclerView rows and reuses Channel.ItemRowHolder, so a
 * category row is drawn the way a movie row is. Each row inflates item_category and is bound with
 * the category's name as its title and its image as the picture path. The list is kept as passed,
 * not copied.
 */
package net.bralania.AdPack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bralania.kmoviefreehd.R;

import java.util.ArrayList;

import net.bralania.ItPack.ItemCat;

/**
 * The category row of the home screen: each item shows the category's picture and name.
 */
public class FronCatAdapter extends RecyclerView.Adapter<Channel.ItemRowHolder> {

    private final Context mContext;
    private final ArrayList<ItemCat> dataList;

    public FronCatAdapter(Context context, ArrayList<ItemCat> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public Channel.ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_category needs views with the ids image and text, because the shared holder looks
        // both up.
        return new Channel.ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Channel.ItemRowHolder holder, int position) {
        ItemCat item = dataList.get(position);
        holder.bind(mContext, item.getCategoryName(), item.getCategoryImage());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
