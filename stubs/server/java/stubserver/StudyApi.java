/*
 * Replacement of the app's back end: the study path. The lesson of the study time (its article,
 * exercise and word list, with the words the user added and the user's best time), adding and
 * removing words, scoring the answers of a lesson or of the level test against the seed's right
 * answers, the study time reported on leaving a lesson, the level test, and the lists of "my
 * study", the gift pack, the online courses and the study report (made from what the user did).
 * Content is seed data (data/study_*.json); progress is kept per user.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Reply;

final class StudyApi {
    private static final String STUDY_TIME = "https://api-host.example/api/sat/studytime";
    private static final String LEVEL_TEST = "https://api-host.example/api/sat/leveltest";

    /** What one user did: words added, time studied, best lesson times, level, a timeline. */
    private static final class Progress {
        final Set<String> words = new LinkedHashSet<>();
        final Map<String, Integer> bestTime = new HashMap<>();
        final List<String[]> timeline = new ArrayList<>();
        int studySeconds;
        int practices;
        String level;

        /** date, tag, title, intro, product_type, url */
        void note(String tag, String title, String intro, String productType, String url) {
            timeline.add(new String[]{LocalDate.now().toString(), tag, title, intro, productType, url});
        }
    }

    private StudyApi() {
    }

    static void register(StubServer server) {
        JsonObject lessonSeed = StubServer.data("study_lesson.json").getAsJsonObject();
        JsonObject lesson = lessonSeed.getAsJsonObject("lesson");
        JsonObject levelSeed = StubServer.data("study_level.json").getAsJsonObject();
        JsonObject test = levelSeed.getAsJsonObject("test");
        JsonObject lists = StubServer.data("study_lists.json").getAsJsonObject();
        Map<Integer, Progress> progress = new HashMap<>();

        server.route("/api/sat/studytime", call -> {
            if (call.user == null) {
                return Reply.json(StubServer.fail("请先登录"));
            }
            Progress p = of(progress, call.user);
            JsonObject data = StubServer.copy(lesson).getAsJsonObject();
            Integer best = p.bestTime.get(str(lesson, "lessonid"));
            data.addProperty("mytime", best == null ? 0 : best);
            for (JsonElement word : data.getAsJsonObject("wordlist").getAsJsonArray("list")) {
                JsonObject w = word.getAsJsonObject();
                w.addProperty("active", p.words.contains(str(w, "id")) ? 1 : 0);
            }
            return Reply.json(StubServer.withData(data));
        });
        server.route("/api/sat/addword", call -> {
            if (call.user == null) {
                return Reply.json(StubServer.fail("请先登录"));
            }
            String wordId = call.param("wordid");
            if (!str(lesson, "lessonid").equals(call.param("lessonid")) || find(lesson.getAsJsonObject("wordlist").getAsJsonArray("list"), wordId) == null) {
                return Reply.json(StubServer.fail("没有这个单词"));
            }
            Progress p = of(progress, call.user);
            if ("incr".equals(call.param("type"))) {
                p.words.add(wordId);
                return Reply.json(StubServer.ok("已添加到生词本"));
            } else if ("decr".equals(call.param("type"))) {
                p.words.remove(wordId);
                return Reply.json(StubServer.ok("已从生词本移除"));
            }
            return Reply.json(StubServer.fail("参数错误"));
        });
        server.route("/api/sat/saveanswer", call -> {
            if (call.user == null) {
                return Reply.json(StubServer.fail("请先登录"));
            }
            JsonObject sheet = new JsonParser().parse(call.param("data")).getAsJsonObject();
            Map<Integer, Integer> chosen = new HashMap<>();
            JsonArray answers = sheet.has("list") && sheet.get("list").isJsonArray() ? sheet.getAsJsonArray("list") : new JsonArray();
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                chosen.put(a.get("questionid").getAsInt(), a.get("mysanswer").getAsInt());
            }
            if (chosen.isEmpty()) {
                return Reply.json(StubServer.fail("还没开始答题"));
            }
            int seconds = sheet.has("mytime") ? sheet.get("mytime").getAsInt() : 0;
            String lessonId = String.valueOf(sheet.get("lessonid").getAsInt());
            Progress p = of(progress, call.user);
            if (lessonId.equals(str(lesson, "lessonid"))) {
                return Reply.json(scoreLesson(lesson, lessonSeed.getAsJsonArray("grades"), chosen, seconds, sheet.get("settime").getAsInt(), p));
            } else if (lessonId.equals(str(test, "lessonid"))) {
                return Reply.json(scoreLevel(test, levelSeed.getAsJsonArray("levels"), chosen, seconds, p));
            }
            return Reply.json(StubServer.fail("没有这个练习"));
        });
        server.route("/api/sat/pushdiary", call -> {
            if (call.user == null) {
                return Reply.json(StubServer.fail("请先登录"));
            }
            int seconds;
            try {
                seconds = Integer.parseInt(call.param("mytime"));
            } catch (NumberFormatException e) {
                return Reply.json(StubServer.fail("参数错误"));
            }
            Progress p = of(progress, call.user);
            p.studySeconds += seconds;
            String title = str(lesson, "lessonid").equals(call.param("id")) ? str(lesson, "lessontitle") : "课程 " + call.param("id");
            p.note("学习", title, "学习 " + duration(seconds), "4006", STUDY_TIME);
            return Reply.json(StubServer.ok("已记录学习时间"));
        });
        server.route("/api/sat/leveltest", call -> Reply.json(StubServer.withData(test)));
        server.route("/api/sat/img/leveltest.png", call -> Images.png(0x2E, 0x86, 0xDE));
        server.route("/api/sat/img/course.png", call -> Images.png(0x3C, 0xB3, 0x71));
        server.route("/api/sat/mystudy", call -> {
            JsonObject data = StubServer.copy(lists.getAsJsonObject("mystudy")).getAsJsonObject();
            if (call.user != null) {
                Progress p = of(progress, call.user);
                data.addProperty("annex", "已学习" + duration(p.studySeconds) + "，完成练习" + p.practices + "次");
            }
            return Reply.json(StubServer.withData(data));
        });
        server.route("/api/sat/novicepack", call -> Reply.json(StubServer.withData(lists.getAsJsonObject("novicepack"))));
        server.route("/api/sat/onlinecourse", call -> Reply.json(StubServer.withData(lists.getAsJsonObject("onlinecourse"))));
        server.route("/api/sat/studyreport", call -> {
            if (call.user == null) {
                return Reply.json(StubServer.fail("请先登录"));
            }
            return Reply.json(StubServer.withData(report(call.user, of(progress, call.user))));
        });
    }

    /** Scores the first exercise group of the lesson: level word, the three figures, advice. */
    private static JsonObject scoreLesson(JsonObject lesson, JsonArray grades, Map<Integer, Integer> chosen, int seconds, int settime, Progress p) {
        JsonArray questions = lesson.getAsJsonObject("exercise").getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("list");
        int right = countRight(questions, chosen);
        int rate = right * 100 / questions.size();
        String advice = "答对" + right + "题，共" + questions.size() + "题，正确率" + rate + "%。";
        if (settime > 0) {
            advice += seconds <= settime ? "用时在计划的" + settime / 60 + "分钟之内，继续保持~" : "下次尽量在" + settime / 60 + "分钟内完成就更棒啦~";
        }
        String lessonId = str(lesson, "lessonid");
        Integer best = p.bestTime.get(lessonId);
        if (seconds > 0 && (best == null || seconds < best)) {
            p.bestTime.put(lessonId, seconds);
        }
        p.practices++;
        p.note("练习", str(lesson, "lessontitle"), "正确率 " + rate + "% · 用时 " + clock(seconds), "4006", STUDY_TIME);
        String text = str(lesson, "contents").replaceAll("<[^>]*>", " ");
        int words = text.trim().isEmpty() ? 0 : text.trim().split("[^A-Za-z']+").length;
        return result(grade(grades, rate), advice, words + "个", "文章单词", rate + "%", "正确率", clock(seconds), "练习时间");
    }

    /** Scores both parts of the level test (the word quiz and the reading) into one level. */
    private static JsonObject scoreLevel(JsonObject test, JsonArray levels, Map<Integer, Integer> chosen, int seconds, Progress p) {
        JsonArray words = new JsonArray();
        JsonArray reading = new JsonArray();
        for (JsonElement e : test.getAsJsonArray("list")) {
            JsonObject part = e.getAsJsonObject();
            words.addAll(part.getAsJsonArray("list"));
            if (part.has("answer")) {
                reading.addAll(part.getAsJsonObject("answer").getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("list"));
            }
        }
        int wordsRight = countRight(words, chosen);
        int readingRight = countRight(reading, chosen);
        int rate = (wordsRight + readingRight) * 100 / (words.size() + reading.size());
        String level = grade(levels, rate);
        int wordRate = words.size() == 0 ? 100 : wordsRight * 100 / words.size();
        int readingRate = reading.size() == 0 ? 100 : readingRight * 100 / reading.size();
        String advice = "词汇答对" + wordsRight + "/" + words.size() + "，阅读答对" + readingRight + "/" + reading.size() + "。"
                + (wordRate < readingRate ? "建议先从高频词汇学起。" : readingRate < wordRate ? "建议多做阅读练习。" : "继续保持！");
        p.level = level;
        p.practices++;
        p.note("测试", str(test, "title"), "水平 " + level + " · 正确率 " + rate + "%", "4013", LEVEL_TEST);
        return result(level, advice, wordsRight + "/" + words.size(), "词汇", rate + "%", "正确率", clock(seconds), "测试用时");
    }

    /** Questions whose chosen answer id is the id of the answer the seed's correct index names. */
    private static int countRight(JsonArray questions, Map<Integer, Integer> chosen) {
        int right = 0;
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            JsonArray options = q.getAsJsonArray("answer");
            int rightId = options.get(Integer.parseInt(str(q, "correct"))).getAsJsonObject().get("id").getAsInt();
            Integer mine = chosen.get(q.get("id").getAsInt());
            if (mine != null && mine == rightId) {
                right++;
            }
        }
        return right;
    }

    private static String grade(JsonArray grades, int rate) {
        for (JsonElement e : grades) {
            if (rate >= e.getAsJsonObject().get("min").getAsInt()) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private static JsonObject result(String level, String suggest, String... figures) {
        JsonObject data = new JsonObject();
        data.addProperty("level", level);
        data.addProperty("suggest", suggest);
        JsonArray list = new JsonArray();
        for (int i = 0; i < figures.length; i += 2) {
            JsonObject figure = new JsonObject();
            figure.addProperty("number", figures[i]);
            figure.addProperty("text", figures[i + 1]);
            list.add(figure);
        }
        data.add("list", list);
        return StubServer.withData(data);
    }

    /** The report: the user, four figures, and the timeline by day, newest first. */
    private static JsonObject report(State.User user, Progress p) {
        JsonObject data = new JsonObject();
        data.addProperty("title", "学习报告");
        JsonObject u = new JsonObject();
        u.addProperty("img", "");
        u.addProperty("uname", user.name);
        u.addProperty("intro", "累计学习" + duration(p.studySeconds));
        data.add("user", u);
        JsonArray statistics = new JsonArray();
        String[][] figures = {
                {duration(p.studySeconds), "学习时长"},
                {p.practices + "次", "完成练习"},
                {p.words.size() + "个", "生词"},
                {p.level == null ? "未测试" : p.level, "水平"}};
        for (String[] figure : figures) {
            JsonObject s = new JsonObject();
            s.addProperty("data", figure[0]);
            s.addProperty("text", figure[1]);
            statistics.add(s);
        }
        data.add("statistics", statistics);
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (int i = p.timeline.size() - 1; i >= 0; i--) {
            String[] entry = p.timeline.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("tag", entry[1]);
            item.addProperty("img", "");
            item.addProperty("title", entry[2]);
            item.addProperty("intro", entry[3]);
            item.addProperty("product_type", entry[4]);
            item.addProperty("url", entry[5]);
            days.computeIfAbsent(entry[0], d -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("time", day.getKey());
            group.add("list", day.getValue());
            list.add(group);
        }
        data.add("list", list);
        return data;
    }

    private static Progress of(Map<Integer, Progress> progress, State.User user) {
        return progress.computeIfAbsent(user.id, id -> new Progress());
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    /** 125 -> "2分钟5秒", as the study time screen writes it. */
    private static String duration(int seconds) {
        return seconds / 60 + "分钟" + (seconds % 60 == 0 ? "" : seconds % 60 + "秒");
    }

    /** 75 -> "1:15". */
    private static String clock(int seconds) {
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }
}
