/*
 * Checks two behaviours the base classes give every screen: RxBus replays to a new subscriber only
 * the latest event of the type it asks for, then live ones, and a failed network call ends in
 * onNext with null rather than a crash or onSuccess. The server starts once for the class; the bus
 * test does not use it.
 */
package com.branovia.m.sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.util.rxbus.RxBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubhost.Host;

/**
 * The rules the base classes give every screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InfraTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void newSubscriberOfTheBusGetsTheLastEventOfItsTypeThenLiveOnes() {
        RxBus bus = RxBus.getInstance();
        bus.post("first");
        bus.post(42L);
        bus.post("second");
        List<String> seen = new ArrayList<>();
        // Subscribing after three posts: only "second", the last String, is replayed, and Longs
        // are filtered out by type.
        bus.toObservable(String.class).subscribe(seen::add);
        bus.post(43L);
        bus.post("third");
        assertEquals(2, seen.size());
        assertEquals("second", seen.get(0));
        assertEquals("third", seen.get(1));
    }

    @Test
    public void failedCallReachesTheScreenAsNoResultNotAsACrash() {
        List<String> next = new ArrayList<>();
        boolean[] success = {false};
        App.get(RuntimeEnvironment.getApplication()).component().getApiInteractor()
                .getTest("https://api-host.example/no/such/page", new BaseSubscribe<String>() {
                    @Override
                    public void onSuccess(String s) {
                        success[0] = true;
                    }

                    @Override
                    public void onNext(String s) {
                        // super keeps BaseSubscribe's own handling; on failure it passes null here
                        // and onSuccess must stay uncalled.
                        super.onNext(s);
                        next.add(s);
                    }
                });
        assertTrue(Host.waitFor(() -> !next.isEmpty(), 10000));
        assertEquals(null, next.get(0));
        assertFalse(success[0]);
    }
}
