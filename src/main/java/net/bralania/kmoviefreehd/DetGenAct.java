package net.bralania.kmoviefreehd;

import android.os.Bundle;

import net.bralania.SetPack.UtCon;

/**
 * All movies of one genre: its cat_id arrives as the "Id" extra, the title as "name".
 */
public class DetGenAct extends ListAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
    }

    @Override
    protected String listUrl() {
        return UtCon.CATEGORY_ITEM_URL + getIntent().getStringExtra("Id");
    }
}
