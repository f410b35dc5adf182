package com.branovia.m.sat.words;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branovia.m.sat.App;
import com.branovia.m.sat.Login;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.net.RestApiAdapter;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import stubhost.Host;

/** What the word tests share: a fresh login, requests through the app's own client, the sounds played. */
final class Words {
    static final String HIGHWORD = "https://api-host.example/api/sat/highword";
    static final String ERRORWORD = "https://api-host.example/api/sat/errorword";
    static final String PREFIX = "https://v.app.example/audio";
    static final String PACK = "https://v.app.example/apiword/audiopack.zip";

    private Words() {
    }

    /** Each test is a new start of the app. */
    static void freshStart() {
        Host.newProcess();
    }

    /** The data sources MediaPlayer was given since the last call (Robolectric's player plays what it is told of). */
    static List<DataSource> sounds() {
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(250, 0);
        });
        return played;
    }

    static boolean played(List<DataSource> sounds, String source) {
        return sounds.contains(DataSource.toDataSource(source));
    }

    /** Logs a fresh user in by SMS code, through the app's client, which keeps the cookie as the app does. */
    static void login() {
        Login.newUser();
    }

    /** A form post (a get without a form) through the app's client, with the login cookie; the body. */
    static String post(String url, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = form.length == 0 ? new Request.Builder().url(url).build()
                : new Request.Builder().url(url).post(body.build()).build();
        try (Response response = RestApiAdapter.getInstance(App.getContext()).callFactory().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment the drill or test screen shows now, once it is there and drawn. */
    static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.study_fragment);
    }

    /**
     * Waits (running the main loop and letting animations end) until the screen shows a fragment of
     * the type other than the one shown before, with its view.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T await(Activity activity, Class<T> type, Fragment before) {
        assertTrue("no new " + type.getSimpleName() + " in " + activity + ", shown: " + shown(activity), Host.waitFor(() -> {
            Host.advance(Duration.ofMillis(50));
            Fragment f = shown(activity);
            return type.isInstance(f) && f != before && f.getView() != null;
        }, 5000));
        return (T) shown(activity);
    }

    /** Taps the option whose text is given in an option list. */
    static void tapOption(Fragment fragment, String text) {
        ViewGroup options = fragment.getView().findViewById(R.id.llMainCard);
        for (int i = 0; i < options.getChildCount(); i++) {
            View option = options.getChildAt(i);
            if (text.equals(((TextView) option.findViewById(R.id.tvOption)).getText().toString())) {
                option.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
