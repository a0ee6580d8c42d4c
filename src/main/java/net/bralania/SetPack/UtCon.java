package net.bralania.SetPack;

/**
 * The API's addresses. SERVER_URL is the one server setting; it points at this machine, where
 * stubs/api_server.py answers.
 */
public class UtCon {

    public static final String SERVER_URL = "http://127.0.0.1:8080/";
    public static final String HOME_URL = SERVER_URL + "api.php?home";
    public static final String LATEST_URL = SERVER_URL + "api.php?latest";
    public static final String FEATURED_URL = SERVER_URL + "api.php?featured";
    public static final String REQUEST_URL = SERVER_URL + "api.php?request";
    public static final String CATEGORY_ITEM_URL = SERVER_URL + "api.php?cat_id=";
    public static final String LOCATION_IMAGE = SERVER_URL + "images/";
}
