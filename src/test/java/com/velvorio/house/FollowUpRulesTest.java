/*
 * Builds a copy of the seed data with every dictionary item named 查看核心信息 removed, serves it from a
 * second StubServer, and checks that the add-progress screen then refuses 保存. The test points
 * Constant's server path at that server before logging in and builds QtgAddProgressActivity
 * directly with a housing id. It then checks that the save only shows a toast, keeps the screen
 * open and stores no follow-up. The finally block restores the shared server path and stops the
 * extra server, since the other tests reuse the static server.
 */
package com.velvorio.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvorio.R;
import com.velvorio.module_qtg.activity.QtgAddProgressActivity;
import com.velvorio.net.callback.ServerBean;
import com.velvorio.tools.Constant;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubs.server.StubServer;

/**
 * Following up on a room, the rule the save rests on: without a chosen way (a company whose ways
 * of following up have no 查看核心信息 to preselect) 保存 is refused with the screen's own message.
 */
public class FollowUpRulesTest extends HouseTestSupport {

    /** The stand-in's data.json, with 查看核心信息 taken out of the company's ways of following up. */
    private static Path dataWithoutCoreInfoWay() throws Exception {
        // The whole file is read as UTF-8 so the Chinese item names compare equal; the path is
        // resolved against the working directory of the test run.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Every dictionary's items are filtered, not only the follow-way list, so an item of that
        // name is dropped wherever it sits.
        for (JsonElement d : data.getAsJsonObject("collections").getAsJsonArray("dictionaries")) {
            JsonArray kept = new JsonArray();
            for (JsonElement item : d.getAsJsonObject().getAsJsonArray("items")) {
                if (!item.getAsJsonObject().get("name").getAsString().equals("查看核心信息")) {
                    kept.add(item);
                }
            }
            // add replaces the existing items member of the same object, so the mutated tree is
            // what gets written out.
            d.getAsJsonObject().add("items", kept);
        }
        // Each call makes a fresh temporary file, removed when the JVM exits.
        Path file = Files.createTempFile("follow-data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void savingWithoutAWayOfFollowingUpIsRefused() throws Exception {
        // Port 0 lets the system choose a free port, and own.url() then reports the real address.
        StubServer own = StubServer.start(0, dataWithoutCoreInfoWay());
        try {
            Constant.setServerPath(new ServerBean(own.url()));
            // Login must come after the path switch so that it, and the screen's dictionary load,
            // both hit the reduced data.
            login(BOSS, "boss12345");
            QtgAddProgressActivity add = org.robolectric.Robolectric.buildActivity(QtgAddProgressActivity.class,
                    new android.content.Intent().putExtra("housingId", "1").putExtra("businessType", 2)
                            .putExtra("type", "follow")).setup().get();
            settle();
            // An empty way is the precondition for the refusal: nothing was preselected.
            assertEquals("", text(add, R.id.tv_follow_state));
            add.findViewById(R.id.rtv_save).performClick();
            assertEquals("请先选择跟进方式", lastToast());
            assertFalse(add.isFinishing());
            // Settling after the click lets any queued request run, so the empty check would also
            // catch a write that went out late.
            settle();
            assertTrue(own.store().list("houseFollows").isEmpty());
        } finally {
            Constant.setServerPath(new ServerBean(server.url()));
            own.stop();
        }
    }
}
