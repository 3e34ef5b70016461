package com.jaltatec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.core.xml.StubObject;
import com.jaltatec.util.AppContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The menu registry the home tabs come from: each XML item becomes a StubObject in its group's
 * list and, with an id, under that id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class RegistryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void registryFilesBecomeMenuEntries() throws Exception {
        File menus = folder.newFile("menu.xml");
        Files.write(menus.toPath(), ("<root><tabHome>"
                + "<item id=\"msg\" caption=\"消息\" index=\"2\"/>"
                + "<item id=\"task\" caption=\"任务\"/>"
                + "<item caption=\"无编号\"/>"
                + "</tabHome></root>").getBytes(StandardCharsets.UTF_8));
        folder.newFile("readme.txt");

        assertTrue(Registry.init(folder.getRoot().getAbsolutePath()));

        List<StubObject> tabs = Registry.getRegEntryList("tabHome");
        assertEquals(3, tabs.size());
        StubObject task = Registry.getRegEntry("task");
        assertEquals("任务", task.getCaption());
        assertEquals("tabHome", task.getString("_parentID", ""));
        assertEquals(2, Registry.getRegEntry("msg").getInt("index", 0));
        assertEquals(0, task.getInt("index", 0));

        assertFalse(Registry.init(new File(folder.getRoot(), "missing").getAbsolutePath()));
    }
}
