/*
 * Shows the requested movies in the shared ListAct grid by pointing it at REQUEST_URL.
 */
package net.bralania.kmoviefreehd;

import net.bralania.SetPack.UtCon;

/**
 * All requested movies.
 */
public class ReqallAct extends ListAct {

    @Override
    protected String listUrl() {
        return UtCon.REQUEST_URL;
    }
}
