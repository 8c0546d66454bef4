/*
 * Robolectric tests that check LibsynBroadcast delivers its now-playing action to a receiver
 * registered on the application context, either bare or carrying a Bundle's extras. Setup
 * registers a receiver that records every matching intent, then builds the broadcaster on the same
 * context; each test sends and then calls delivered(), which runs the queued delivery and requires
 * exactly one intent.
 */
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LibsynBroadcastTest {

    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<Intent> received = new ArrayList<>();
    private LibsynBroadcast broadcast;

    @Before
    public void registerAppReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(LibsynBroadcast.ACTION_NOW_PLAYING), Context.RECEIVER_NOT_EXPORTED);
        broadcast = new LibsynBroadcast(context);
    }

    /** Delivers what was sent and returns the one intent that the app's receiver got. */
    private Intent delivered() {
        // Broadcast delivery runs on the main looper, so until it is idled the receiver has not
        // run and the list is still empty.
        ShadowLooper.idleMainLooper();
        // Requiring exactly one intent fails both a missed delivery and a duplicate send.
        assertEquals(1, received.size());
        assertEquals(LibsynBroadcast.ACTION_NOW_PLAYING, received.get(0).getAction());
        return received.get(0);
    }

    @Test
    public void sendsActionWithoutExtras() {
        broadcast.sendBroadcast(LibsynBroadcast.ACTION_NOW_PLAYING);
        // A null result shows that the single-argument send attaches no extras at all, not even an
        // empty Bundle.
        assertNull(delivered().getExtras());
    }

    @Test
    public void sendsBundleExtras() {
        Bundle data = new Bundle();
        data.putLong("itemId", 42L);
        data.putString("title", "Episode");
        broadcast.sendBroadcast(LibsynBroadcast.ACTION_NOW_PLAYING, data);
        Intent intent = delivered();
        // The default of 0 differs from 42, so a missing extra fails instead of passing.
        assertEquals(42L, intent.getLongExtra("itemId", 0));
        assertEquals("Episode", intent.getStringExtra("title"));
    }
}
