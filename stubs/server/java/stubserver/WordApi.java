/*
 * Replacement of the app's back end: the word area. The high-frequency word lists and their
 * modules, the audio pack (a zip the server builds from the seed's words) and the word sounds, the
 * drill's word lists and its learning log, the word test and its scoring, each user's error book
 * (the words answered wrong in drills and tests, wiped when remembered) and word-error reports.
 * Content is data/words.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

final class WordApi {
    /** The word-error reports received, "user|word|content", kept where tests can read them. */
    static final String REPORTS = "stubserver.wordErrorReports";

    private static final String HIGHWORD = "https://api-host.example/api/sat/highword";
    private static final String MODULE = HIGHWORD + "/module?id=";
    private static final String RECITE = "https://v.app.example/apiword/recite";
    private static final String RECITE_LOG = "https://v.app.example/apiword/recitelog";
    private static final String TEST = "https://v.wordapp.example/apiword/test";
    private static final String TEST_LOG = "https://v.wordapp.example/apiword/testlog";
    private static final String ERROR_BOOK = "https://v.vocab.example/apiword/testwrong";
    private static final String WIPE = "https://api-host.example/api/sat/errorword/wipe";
    private static final String WRONG = "mod=testwrong";
    /** Words a drill slice holds. */
    private static final int SLICE = 10;

    /** What the server knows of one user's words. */
    private static final class Progress {
        /** Drilled to the end at least once. */
        final Set<String> learned = new LinkedHashSet<>();
        /** Drilled to the end, the last time without a mistake. */
        final Set<String> mastered = new LinkedHashSet<>();
        /** The error book: answered wrong in a drill or a test, until wiped. */
        final Set<String> wrong = new LinkedHashSet<>();
    }

    private final JsonObject seed;
    private final Map<String, JsonObject> words = new LinkedHashMap<>();
    private final Map<String, JsonObject> modules = new LinkedHashMap<>();
    private final Map<Integer, Progress> progress = new HashMap<>();
    private byte[] audioPack;

    private WordApi() {
        seed = StubServer.data("words.json").getAsJsonObject();
        for (JsonElement w : seed.getAsJsonArray("words")) {
            words.put(str(w, "id"), w.getAsJsonObject());
        }
        for (JsonElement m : seed.getAsJsonArray("modules")) {
            modules.put(str(m, "id"), m.getAsJsonObject());
        }
    }

    static void register(StubServer server) {
        WordApi api = new WordApi();
        server.route("/api/sat/highword", api::highWords);
        server.route("/api/sat/highword/module", api::module);
        server.route("/apiword/audiopack.zip", call -> new Reply(200, "application/zip", api.audioPack()));
        for (JsonObject word : api.words.values()) {
            server.route("/audio" + str(word, "sound"), call -> new Reply(200, "audio/mpeg", silence()));
        }
        server.route("/apiword/recite", api::recite);
        server.route("/apiword/recitelog", api::reciteLog);
        server.route("/apiword/test", api::test);
        server.route("/apiword/testlog", api::testLog);
        server.route("/apiword/testwrong", api::errorBook);
        server.route("/api/sat/errorword", api::errorWords);
        server.route("/api/sat/errorword/wipe", api::wipe);
        server.route("/feedback/worderror", WordApi::report);
        server.route("/apiword/img/abate.png", call -> Images.png(0x7E, 0xB6, 0xE8));
        server.route("/apiword/img/highword.png", call -> Images.png(0x3A, 0x8E, 0xE6));
        server.route("/apiword/img/errorword.png", call -> Images.png(0xE6, 0x5A, 0x3A));
    }

    /** The module list; each row tells how many of its words the user has mastered. */
    private Reply highWords(Call call) {
        Progress p = progress(call);
        JsonObject o = StubServer.ok("");
        o.addProperty("title", str(seed, "title"));
        o.addProperty("intro", str(seed, "intro"));
        JsonArray data = new JsonArray();
        for (JsonObject m : modules.values()) {
            List<String> ids = ids(m);
            int mastered = 0;
            for (String id : ids) {
                if (p != null && p.mastered.contains(id)) {
                    mastered++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("title", str(m, "title"));
            row.addProperty("percent_info", "已掌握 " + mastered + "/" + ids.size());
            row.addProperty("detail_url", MODULE + str(m, "id"));
            data.add(row);
        }
        o.add("data", data);
        return Reply.json(o);
    }

    /** One module's words with their meanings and sounds, and its drill and test lists. */
    private Reply module(Call call) {
        JsonObject m = modules.get(call.param("id"));
        if (m == null) {
            return Reply.json(StubServer.fail("没有这组单词"));
        }
        JsonObject o = StubServer.ok("");
        o.addProperty("title", str(m, "title"));
        o.addProperty("testurl", TEST + "?module=" + str(m, "id"));
        o.addProperty("url", RECITE + "?module=" + str(m, "id"));
        JsonArray data = new JsonArray();
        for (String id : ids(m)) {
            JsonObject w = words.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("word", str(w, "word"));
            row.addProperty("meaning", String.join("；", strings(w.getAsJsonArray("trans"))));
            row.addProperty("eng_sound", str(w, "sound"));
            data.add(row);
        }
        o.add("data", data);
        return Reply.json(o);
    }

    /** The words of a module (?module=) or of the user's error book (?mod=testwrong). */
    private List<String> listOf(Call call) {
        if ("testwrong".equals(call.param("mod"))) {
            Progress p = progress(call);
            return p == null ? new ArrayList<>() : new ArrayList<>(p.wrong);
        }
        JsonObject m = modules.get(call.param("module"));
        return m == null ? null : ids(m);
    }

    private String titleOf(Call call) {
        JsonObject m = modules.get(call.param("module"));
        return m == null ? "错词复习" : str(m, "title");
    }

    private static String query(Call call) {
        return call.param("module") != null ? "module=" + call.param("module") : WRONG;
    }

    /**
     * The drill's list: every word with all its tests, cut into slices; a word the user has
     * learned before is marked for review (it starts past the memorise card).
     */
    private Reply recite(Call call) {
        List<String> ids = listOf(call);
        if (ids == null) {
            return Reply.json(StubServer.fail("没有这组单词"));
        }
        Progress p = progress(call);
        JsonObject o = StubServer.ok("");
        o.addProperty("title", titleOf(call));
        List<String> slices = new ArrayList<>();
        for (int left = ids.size(); left > 0; left -= SLICE) {
            slices.add(String.valueOf(Math.min(left, SLICE)));
        }
        o.addProperty("slices", ids.isEmpty() ? "0" : String.join(",", slices));
        o.addProperty("submiturl", RECITE_LOG + "?" + query(call));
        JsonArray data = new JsonArray();
        for (String id : ids) {
            JsonObject entry = entry(words.get(id), null);
            entry.addProperty("review", p != null && p.learned.contains(id) ? "1" : "0");
            data.add(entry);
        }
        o.add("data", data);
        return Reply.json(o);
    }

    /**
     * The learning log: each finished word is learned; one with a mistake at any stage goes to the
     * error book, one without is mastered. Answers the counts the result screen shows.
     */
    private Reply reciteLog(Call call) {
        Progress p = progress(call);
        if (p == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        JsonObject log = new JsonParser().parse(call.param("log")).getAsJsonObject();
        List<String> done = new ArrayList<>();
        for (JsonElement e : log.getAsJsonArray("data")) {
            String id = str(e, "id");
            if (!words.containsKey(id)) {
                continue;
            }
            int mistakes = 0;
            for (String count : str(e, "mistakes").split(",")) {
                mistakes += count.isEmpty() ? 0 : Integer.parseInt(count.trim());
            }
            p.learned.add(id);
            if (mistakes > 0) {
                p.wrong.add(id);
                p.mastered.remove(id);
            } else {
                p.mastered.add(id);
            }
            done.add(id);
        }
        // a module counts against all its words; the error-book drill against the words drilled
        List<String> of = call.param("module") != null && modules.containsKey(call.param("module"))
                ? ids(modules.get(call.param("module"))) : done;
        int mastered = 0;
        for (String id : of) {
            if (p.mastered.contains(id)) {
                mastered++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalnum", String.valueOf(of.size()));
        data.addProperty("learned", String.valueOf(mastered));
        data.addProperty("share_content", "我在「" + titleOf(call) + "」学习了" + done.size() + "个单词，已掌握" + mastered + "/" + of.size());
        data.addProperty("share_url", "https://app.example/share/words");
        data.addProperty("share_title", "SAT背单词");
        data.addProperty("minute", minutes(log));
        data.addProperty("nowlearn", String.valueOf(done.size()));
        JsonObject o = StubServer.ok("");
        o.add("data", data);
        return Reply.json(o);
    }

    /** The test's list: every word with its English-to-Chinese question, in one slice. */
    private Reply test(Call call) {
        List<String> ids = listOf(call);
        if (ids == null) {
            return Reply.json(StubServer.fail("没有这组单词"));
        }
        JsonObject o = StubServer.ok("");
        o.addProperty("title", titleOf(call) + " 测试");
        o.addProperty("slices", String.valueOf(ids.size()));
        o.addProperty("submiturl", TEST_LOG + "?" + query(call));
        JsonArray data = new JsonArray();
        for (String id : ids) {
            JsonObject entry = entry(words.get(id), "enzh");
            entry.addProperty("review", "0");
            data.add(entry);
        }
        o.add("data", data);
        return Reply.json(o);
    }

    /** The test's answers ("1" right, "0" wrong): scored, and the wrong words go to the error book. */
    private Reply testLog(Call call) {
        Progress p = progress(call);
        if (p == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        JsonObject log = new JsonParser().parse(call.param("log")).getAsJsonObject();
        int right = 0;
        int count = 0;
        int wrong = 0;
        for (JsonElement e : log.getAsJsonArray("data")) {
            String id = str(e, "id");
            if (!words.containsKey(id)) {
                continue;
            }
            count++;
            if ("1".equals(str(e, "mistakes"))) {
                right++;
            } else {
                wrong++;
                p.wrong.add(id);
                p.mastered.remove(id);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("right", String.valueOf(right));
        data.addProperty("nowlearn", String.valueOf(count));
        data.addProperty("minute", minutes(log));
        data.addProperty("url", wrong > 0 ? ERROR_BOOK : "");
        data.addProperty("share_content", "我在「" + titleOf(call) + "」测试中答对了" + right + "/" + count);
        data.addProperty("share_url", "https://app.example/share/words");
        data.addProperty("share_title", "SAT单词测试");
        JsonObject o = StubServer.ok("");
        o.add("data", data);
        return Reply.json(o);
    }

    /** The error book as the word-review screen reads it, with its drill and test of those words. */
    private Reply errorBook(Call call) {
        Progress p = progress(call);
        List<String> ids = p == null ? new ArrayList<>() : new ArrayList<>(p.wrong);
        JsonObject o = StubServer.ok("");
        o.addProperty("testurl", TEST + "?" + WRONG);
        o.addProperty("url", RECITE + "?" + WRONG);
        o.addProperty("title", "错词本");
        o.addProperty("desc", "累计" + ids.size() + "个错词");
        o.addProperty("btntext", "去复习");
        JsonArray data = new JsonArray();
        for (String id : ids) {
            JsonObject w = words.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("word", str(w, "word"));
            row.addProperty("meaning", String.join("；", strings(w.getAsJsonArray("trans"))));
            row.addProperty("eng_sound", str(w, "sound"));
            row.addProperty("usa_sound", str(w, "sound"));
            data.add(row);
        }
        o.add("data", data);
        return Reply.json(o);
    }

    /** The error book as the error-word screens read it, with the address that wipes a word. */
    private Reply errorWords(Call call) {
        Progress p = progress(call);
        List<String> ids = p == null ? new ArrayList<>() : new ArrayList<>(p.wrong);
        JsonObject data = new JsonObject();
        data.addProperty("title", "我的生词本");
        data.addProperty("annex", "共" + ids.size() + "个生词，记住了就划掉");
        data.addProperty("wipeurl", WIPE);
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject w = words.get(id);
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("word", str(w, "word"));
            row.addProperty("trans", String.join("；", strings(w.getAsJsonArray("trans"))));
            row.addProperty("example", str(w, "example"));
            list.add(row);
        }
        data.add("list", list);
        JsonObject o = StubServer.ok("");
        o.add("data", data);
        return Reply.json(o);
    }

    /** "记得": the word leaves the user's error book. */
    private Reply wipe(Call call) {
        Progress p = progress(call);
        if (p == null) {
            return Reply.json(StubServer.fail("请先登录"));
        }
        if (!p.wrong.remove(call.param("wordid"))) {
            return Reply.json(StubServer.fail("生词本里没有这个词"));
        }
        return Reply.json(StubServer.ok("已从生词本移除"));
    }

    /** A word-error report: kept with who sent it. */
    private static Reply report(Call call) {
        String word = call.param("word");
        String content = call.param("content");
        if (word == null || word.isEmpty() || content == null || content.isEmpty()) {
            return Reply.json(StubServer.fail("请选择问题类型"));
        }
        reports().add((call.user == null ? "" : call.user.id) + "|" + word + "|" + content);
        StubServer.log("word error report: " + word + " - " + content);
        return Reply.json(StubServer.ok("提交成功"));
    }

    /** Kept in the system properties, so that tests in any class loader can read the reports. */
    @SuppressWarnings("unchecked")
    static List<String> reports() {
        synchronized (System.getProperties()) {
            Object list = System.getProperties().get(REPORTS);
            if (list == null) {
                list = Collections.synchronizedList(new ArrayList<String>());
                System.getProperties().put(REPORTS, list);
            }
            return (List<String>) list;
        }
    }

    /** One word as the drill and the test read it; only the test of mod when mod is given. */
    private JsonObject entry(JsonObject w, String mod) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(w, "id"));
        o.addProperty("categoryid", categoryOf(str(w, "id")));
        o.addProperty("word", str(w, "word"));
        o.addProperty("eng_phonetic", str(w, "phonetic"));
        o.addProperty("usa_phonetic", str(w, "us_phonetic"));
        o.addProperty("eng_sound", str(w, "sound"));
        o.addProperty("usa_sound", str(w, "sound"));
        o.addProperty("tag", str(w, "tag"));
        o.addProperty("additional", str(w, "story"));
        o.addProperty("illustration", str(w, "illustration"));
        o.add("trans", w.get("trans"));
        JsonArray testing = new JsonArray();
        for (JsonElement t : w.getAsJsonArray("tests")) {
            if (mod != null && !mod.equals(str(t, "mod"))) {
                continue;
            }
            JsonObject test = new JsonObject();
            test.addProperty("mod", str(t, "mod"));
            test.addProperty("quest", str(t, "quest"));
            test.addProperty("tip", str(t, "tip"));
            if (t.getAsJsonObject().has("answer")) {
                // each option ends in its flag: 1 right, 0 wrong
                JsonArray list = new JsonArray();
                list.add(str(t, "answer") + "_1");
                for (String other : strings(t.getAsJsonObject().getAsJsonArray("others"))) {
                    list.add(other + "_0");
                }
                test.add("list", list);
            }
            testing.add(test);
        }
        o.add("testing", testing);
        return o;
    }

    private String categoryOf(String wordId) {
        for (JsonObject m : modules.values()) {
            if (ids(m).contains(wordId)) {
                return str(m, "id");
            }
        }
        return "0";
    }

    /**
     * The audio pack: every word's sound, at its sound path (the app unpacks it into its audio
     * folder and plays audio folder + sound).
     */
    private synchronized byte[] audioPack() throws IOException {
        if (audioPack == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (JsonObject w : words.values()) {
                    zip.putNextEntry(new ZipEntry(str(w, "sound").substring(1)));
                    zip.write(silence());
                    zip.closeEntry();
                }
            }
            audioPack = bytes.toByteArray();
        }
        return audioPack;
    }

    /** A placeholder sound: a quarter second of silent MPEG audio (ten mono 128 kbit/s frames). */
    private static byte[] silence() {
        int frame = 144 * 128000 / 44100;
        byte[] mp3 = new byte[10 * frame];
        for (int i = 0; i < 10; i++) {
            mp3[i * frame] = (byte) 0xFF;
            mp3[i * frame + 1] = (byte) 0xFB;
            mp3[i * frame + 2] = (byte) 0x90;
            mp3[i * frame + 3] = (byte) 0xC0;
        }
        return mp3;
    }

    /** Whole minutes between the log's start and end, rounded up. */
    private static String minutes(JsonObject log) {
        long ms = Long.parseLong(str(log, "timestampEnd")) - Long.parseLong(str(log, "timestamp"));
        return String.valueOf((Math.max(ms, 0) + 59999) / 60000);
    }

    private Progress progress(Call call) {
        return call.user == null ? null : progress.computeIfAbsent(call.user.id, id -> new Progress());
    }

    private static List<String> ids(JsonObject module) {
        return strings(module.getAsJsonArray("words"));
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static String str(JsonElement o, String name) {
        JsonElement e = o.getAsJsonObject().get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
