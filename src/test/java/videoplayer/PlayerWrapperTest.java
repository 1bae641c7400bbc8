/*
 * Exercises PlayerWrapper through anonymous RoleWrapper subclasses built from a kind number or a
 * wrapped object, each used in one role: a listener set, an ad request, a fragment operation, a
 * callback adapter source and a measurement host. The first test drives the older exoplayer2
 * ExoPlayerImpl instead, checking window navigation, live flags, bounded seeks, play state and
 * command flags.
 */
package videoplayer;

import static org.junit.Assert.*;

import Z4.t0_2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j0_2;

import app.measurement.MeasurementRuntime;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Timeline$Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import time.Clock;

@RunWith(RobolectricTestRunner.class)
public class PlayerWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void timelineNavigationPlayStateAndSeeksOnTheOlderEngine() {
        ExoPlayerImpl player = new ExoPlayerImpl();
        // An empty timeline has no neighbouring windows and no current item to report as dynamic.
        assertFalse(player.hasNextWindow() || player.hasPreviousWindow() || player.isCurrentItemDynamic());
        Timeline$Window live = new Timeline$Window();
        live.isDynamic = true;
        live.isSeekable = true;
        live.isLive = true;
        // Two windows with the current index at 0: the default first window and a dynamic,
        // seekable, live second one.
        player.timeline = new Timeline(new Timeline$Window(), live);
        assertTrue(player.hasNextWindow());
        // With repeat mode 1 the first window has no previous one; with repeat mode 2 it has one,
        // since that mode wraps from the first window back to the last.
        player.repeatMode = 1;
        assertFalse(player.hasPreviousWindow());
        player.repeatMode = 2;
        assertTrue(player.hasPreviousWindow());
        // The flags come from the current window, so they stay false until the seek moves to index
        // 1.
        assertFalse(player.isCurrentItemLive());
        player.seekToWindow(1);
        assertTrue(player.isCurrentItemDynamic() && player.isCurrentItemLive() && player.isCurrentItemSeekable());

        player.position = 3000;
        player.duration = 20000;
        // Seeking back from 3000 stops at 0 rather than going negative, and two forward seeks end
        // at the 20000 duration, not past it.
        player.seekBack();
        assertEquals(0, player.getCurrentPosition());
        player.seekForward();
        player.seekForward();
        assertEquals(20000, player.getCurrentPosition());
        // With this duration value no upper bound applies, so 20000 plus 1000 gives 21000.
        player.duration = -9223372036854775807L;
        player.seekRelative(1000);
        assertEquals(21000, player.getCurrentPosition());

        // isPlaying needs both play() and state 3; pause() alone turns it false again.
        player.play();
        player.state = 3;
        assertTrue(player.isPlaying());
        player.pause();
        assertFalse(player.isPlaying());
        // Only flag 4 is set in the available-command flags, so command 5 reads as unavailable.
        player.availableCommands.flags.flags.put(4, true);
        assertTrue(player.isCommandAvailable(4) && !player.isCommandAvailable(5));
    }

    @Test
    public void identitySetReportsFirstAddedAndLastRemoved() {
        // calls[0] counts onFirstAdded and calls[1] counts onLastRemoved.
        int[] calls = new int[2];
        PlayerWrapper listeners = new RoleWrapper(2) {
            @Override
            public void onFirstAdded() {
                calls[0]++;
            }

            @Override
            public void onLastRemoved() {
                calls[1]++;
            }
        };
        // Two equal but distinct strings; the set tracks them by identity, so b stays a separate
        // member after a is removed.
        String a = new String("x");
        String b = new String("x");
        // Trace: adding a twice fires onFirstAdded once, adding b fires nothing, and removing a
        // twice leaves b in, so onLastRemoved runs only when b leaves.
        listeners.updateSet(a, true);
        listeners.updateSet(a, true);
        listeners.updateSet(b, true);
        listeners.updateSet(a, false);
        listeners.updateSet(a, false);
        assertArrayEquals(new int[] {1, 0}, calls);
        listeners.updateSet(b, false);
        assertArrayEquals(new int[] {1, 1}, calls);
    }

    @Test
    public void adExtrasDropTheTestDeviceOnlyForEmulatorLiveAdsOfAdMob() {
        PlayerWrapper request = new RoleWrapper(4) {
            @Override
            public PlayerWrapper copy() {
                return this;
            }
        };
        // The delegate of a kind-4 wrapper is the request settings object whose test device set
        // and network extras are checked.
        t0_2 config = (t0_2) request.delegate;
        Bundle extras = new Bundle();
        extras.putBoolean("_emulatorLiveAds", true);
        // With an adapter class other than AdMobAdapter the settings end up with one test device
        // entry, whereas the AdMob call with _emulatorLiveAds true leaves none and files the
        // bundle under the adapter's class name.
        request.addExtras(extras, String.class);
        assertEquals(1, config.e.size());
        assertSame(request, request.addExtras(extras, AdMobAdapter.class));
        assertTrue(config.e.isEmpty());
        assertSame(extras, config.g.getBundle(AdMobAdapter.class.getName()));
    }

    /**
     * Wraps a fragment operation with the given final state and asks the wrapper whether the
     * fragment's view counts as visible.
     */
    private static boolean visible(final int finalState, final Fragment fragment) {
        return new RoleWrapper(new j0_2(finalState, fragment)) { }.isViewVisible();
    }

    @Test
    public void fragmentViewStateAndCallbackAdapter() {
        Fragment fragment = new Fragment();
        // A fragment without a view counts as visible; with a view, the result depends on the
        // final state and on the view's alpha and visibility, as the three cases below show.
        assertTrue(visible(0, fragment));
        fragment.v0 = new View(context);
        assertFalse(visible(3, fragment));
        fragment.v0.setAlpha(0);
        assertFalse(visible(2, fragment));
        fragment.v0.setVisibility(View.GONE);
        assertTrue(visible(4, fragment));

        // The callback adapter of a kind-8 wrapper adapts that wrapper's own delegate.
        PlayerWrapper adapter = new RoleWrapper(8) { };
        assertSame(adapter.delegate, adapter.getCallbackAdapter().transactor);
    }

    @Test
    public void measurementHostAccessors() {
        MeasurementRuntime runtime = new MeasurementRuntime(context, new Clock() { });
        PlayerWrapper host = new RoleWrapper(runtime) { };
        // Each accessor hands back the matching object held by the wrapped runtime.
        assertSame(runtime.context, host.getContext());
        assertSame(runtime.clock, host.getClock());
        assertSame(runtime.scheduler, host.getExecutor());
        assertSame(runtime.lifecycle, host.getLifecycle());
        assertSame(runtime.logger, host.getLogger());
        assertSame(runtime.headers, host.getHeaders());
        assertSame(runtime.settings, host.getSettings());
        // The test thread does not pass the executor check, and a null runtime fails at
        // construction.
        assertThrows(IllegalStateException.class, host::checkOnExecutor);
        assertThrows(NullPointerException.class, () -> new RoleWrapper((MeasurementRuntime) null) { });
    }
}
