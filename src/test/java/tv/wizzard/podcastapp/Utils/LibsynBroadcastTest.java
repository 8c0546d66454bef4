package tv.wizzard.podcastapp.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LibsynBroadcastTest {

    private final List<Intent> received = new ArrayList<>();

    /** Registers an app receiver for ACTION_NOW_PLAYING, sends through LibsynBroadcast, delivers. */
    private void send(Bundle data) {
        Context context = RuntimeEnvironment.getApplication();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(LibsynBroadcast.ACTION_NOW_PLAYING), Context.RECEIVER_NOT_EXPORTED);
        LibsynBroadcast broadcast = new LibsynBroadcast(context);
        if (data == null) {
            broadcast.sendBroadcast(LibsynBroadcast.ACTION_NOW_PLAYING);
        } else {
            broadcast.sendBroadcast(LibsynBroadcast.ACTION_NOW_PLAYING, data);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
        assertEquals(LibsynBroadcast.ACTION_NOW_PLAYING, received.get(0).getAction());
    }

    @Test
    public void sendsActionWithoutExtras() {
        send(null);
        assertNull(received.get(0).getExtras());
    }

    @Test
    public void sendsBundleExtras() {
        Bundle data = new Bundle();
        data.putLong("itemId", 42L);
        data.putString("title", "Episode");
        send(data);
        assertEquals(42L, received.get(0).getLongExtra("itemId", 0));
        assertEquals("Episode", received.get(0).getStringExtra("title"));
    }
}
