package tv.wizzard.podcastapp.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * This class sends the app's broadcasts.
 */
public class LibsynBroadcast {

    private Context mContext;

    public LibsynBroadcast(Context context) {
        // Every broadcast from this instance goes through this context for its whole lifetime.
        mContext = context;
    }

    /**
     * Private, internal permission.
     */
    public static final String PERM_PRIVATE = "com.riotcast.android.video.PRIVATE";

    /**
     * Device went from online to offline or vice-versa.
     */
    public static final String ACTION_DB_DEVICE_OFFLINE = "tv.wizzard.podcastapp.DEVICE_OFFLINE";
    /**
     * Going online and offline use separate actions, so a connectivity listener must register for
     * both.
     */
    public static final String ACTION_DB_DEVICE_ONLINE = "tv.wizzard.podcastapp.DEVICE_ONLINE";

    public static final String ACTION_DB_PREMIUM_UPDATED = "tv.wizzard.podcastapp.DB_PREMIUM_UPDATED";

    public static final String ACTION_RELOAD_CATALOG_SHOWS = "tv.wizzard.podcastapp.RELOAD_CATALOG_SHOWS";

    public static final String ACTION_PLAYTHROUGH = "tv.wizzard.podcastapp.PLAYTHROUGH";

    public static final String ACTION_NOW_PLAYING = "tv.wizzard.podcastapp.NOW_PLAYING";

    public static final String ACTION_SKIP_CHANGED = "tv.wizzard.podcastapp.SKIP_CHANGED";

    public static final String ACTION_DB_UPDATE_COMPLETE = "tv.wizzard.podcastapp.DB_UPDATE_COMPLETE";
    public static final String ACTION_DB_NEW_ADDED = "tv.wizzard.podcastapp.DB_NEW_ADDED";
    public static final String ACTION_DB_ITEM_UPDATED = "tv.wizzard.podcastapp.DB_ITEM_UPDATED";
    public static final String ACTION_DB_PLAYLIST_UPDATED = "tv.wizzard.podcastapp.DB_PLAYLIST_UPDATED";
    public static final String ACTION_DB_CATEGORIES_COMPLETE = "tv.wizzard.podcastapp.DB_CATEGORIES_COMPLETE";
    public static final String ACTION_DB_SHOW_UPDATED = "tv.wizzard.podcastapp.DB_SHOW_UPDATED";

    public static final String ACTION_SYSTEM_MESSAGE = "tv.wizzard.podcastapp.SYSTEM_MESSAGE";


    /**
     * Sends a broadcast intent with no data.
     * @param action The type of intent&broadcast.
     */
    public void sendBroadcast(String action) {
        // Passing null sends through the same permission-restricted path as the data variant.
        sendBroadcast(action, null);
    }

    /**
     * Sends a broadcast intent with data.
     *
     * @param action The type of intent broadcast.
     * @param data Extra data to be sent with the intent.
     */
    public void sendBroadcast(String action, Bundle data) {
        Intent intent = new Intent(action);
        // With null data the intent carries no extras, so receivers must handle missing keys.
        if (data != null) {
            intent.putExtras(data);
        }
        // Delivery is limited to receivers holding PERM_PRIVATE, so a receiver registered without
        // that permission silently gets nothing. The permission string has a different prefix from
        // the action names, and receivers must match it exactly.
        mContext.sendBroadcast(intent, PERM_PRIVATE);
    }
}
