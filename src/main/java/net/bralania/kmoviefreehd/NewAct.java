package net.bralania.kmoviefreehd;

import net.bralania.SetPack.UtCon;

/**
 * All latest movies, newest first.
 */
public class NewAct extends ListAct {

    @Override
    protected String listUrl() {
        return UtCon.LATEST_URL;
    }
}
