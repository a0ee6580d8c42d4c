/*
 * Shows the featured movies in the shared ListAct grid by pointing it at FEATURED_URL.
 */
package net.bralania.kmoviefreehd;

import net.bralania.SetPack.UtCon;

/**
 * All featured movies.
 */
public class FeatAct extends ListAct {

    @Override
    protected String listUrl() {
        return UtCon.FEATURED_URL;
    }
}
