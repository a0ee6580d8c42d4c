package net.bralania.AdPack;

import android.content.Context;

import com.bralania.kmoviefreehd.R;

import java.util.ArrayList;

import net.bralania.ItPack.ItemChan;

/**
 * A row of movies in large pictures (featured and random).
 */
public class DataBig extends Channel {

    public DataBig(Context context, ArrayList<ItemChan> dataList) {
        super(context, dataList);
        itemLayout = R.layout.item_big;
    }
}
