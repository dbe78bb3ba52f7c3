/*
 * Checks how MXResourcesManager turns names into URLs and streams. The fxml, css, image and html
 * lookups try the data folder under the working directory first, then fall back to the classpath,
 * and give null when neither has the file. The getData*URL methods build paths under data/ with a
 * subfolder and extension for each kind, while absolute names come back unchanged as file URLs.
 * Files written through the data output streams read back through the matching input streams.
 * makeDataFolders runs once before all tests and creates the "own" files, which exist only in
 * data/; the "res" files exist only on the classpath.
 */
package com.drasatro.frame.config;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;

// Runs in target/test-work (see pom.xml); classpath files come from src/test/resources.
public class MXResourcesManagerTest {

    @BeforeClass
    public static void makeDataFolders() throws Exception {
        // Creates six subfolders; json is not among them.
        for (String dir : new String[]{"fxml", "css", "image", "html", "ini", "xml"}) {
            new File("data/" + dir).mkdirs();
        }
        // Each "own" file has content that differs from its "res" counterpart, so a read shows
        // which source answered.
        Files.writeString(Path.of("data/fxml/own.fxml"), "<Pane/>");
        Files.writeString(Path.of("data/css/own.css"), "data {}");
        Files.writeString(Path.of("data/image/own.svg"), "<svg/>");
        Files.writeString(Path.of("data/html/own.html"), "<p/>");
    }

    /**
     * Closes the stream it is given. trim drops surrounding whitespace, such as a trailing newline
     * in a resource file.
     */
    private static String read(InputStream is) throws Exception {
        try (is) {
            return new String(is.readAllBytes()).trim();
        }
    }

    @Test
    public void fxmlUrlComesFromDataFolderFirstThenClasspath() {
        // Both sides pass through File, so the URL path and the absolute path are compared in the
        // same form.
        assertEquals(new File("data/fxml/own.fxml").getAbsolutePath(), new File(MXResourcesManager.getFxmlURL("own").getPath()).getPath());
        // "res" has no file under data/fxml, so the lookup falls back to the copy in test-classes.
        assertTrue(MXResourcesManager.getFxmlURL("res").getPath().endsWith("test-classes/fxml/res.fxml"));
        assertNull(MXResourcesManager.getFxmlURL("none"));
    }

    @Test
    public void cssImageAndHtmlUrlsFallBackToClasspathWhenNoDataFile() {
        assertEquals("file", MXResourcesManager.getCssURL("own").getProtocol());
        // Image names carry their own extension ("own.svg"), while css, html and fxml names get
        // one appended.
        assertEquals("file", MXResourcesManager.getImageURL("own.svg").getProtocol());
        assertEquals("file", MXResourcesManager.getHtmlURL("own").getProtocol());
        assertTrue(MXResourcesManager.getCssURL("res").getPath().endsWith("test-classes/css/res.css"));
        assertTrue(MXResourcesManager.getImageURL("res.svg").getPath().endsWith("test-classes/image/res.svg"));
        assertTrue(MXResourcesManager.getHtmlURL("res").getPath().endsWith("test-classes/html/res.html"));
        assertNull(MXResourcesManager.getCssURL("none"));
    }

    @Test
    public void streamsComeFromDataFolderFirstThenClasspath() throws Exception {
        assertEquals("<Pane/>", read(MXResourcesManager.getFxmlStream("own")));
        assertEquals("data {}", read(MXResourcesManager.getCssStream("own")));
        // The "res" fxml reads "<VBox/>" rather than the data file's "<Pane/>", which shows the
        // classpath copy was used.
        assertEquals("<VBox/>", read(MXResourcesManager.getFxmlStream("res")));
        assertEquals("p {}", read(MXResourcesManager.getCssStream("res")));
        assertEquals("<svg/>", read(MXResourcesManager.getImageStream("res.svg")));
        assertEquals("<p>res</p>", read(MXResourcesManager.getHtmlStream("res")));
        assertNull(MXResourcesManager.getHtmlStream("none"));
    }

    @Test
    public void dataUrlsAppendTheExtensionOfTheirStreams() {
        // Each kind adds its subfolder and extension to the data path. For example,
        // getDataFxmlURL("a") ends in data/fxml/a.fxml, while getDataURL and getDataImageURL keep
        // the name as given.
        String data = new File("data").getAbsolutePath();
        assertTrue(MXResourcesManager.getDataURL("a.txt").getPath().endsWith(data + "/a.txt"));
        assertTrue(MXResourcesManager.getDataFxmlURL("a").getPath().endsWith(data + "/fxml/a.fxml"));
        assertTrue(MXResourcesManager.getDataCssURL("a").getPath().endsWith(data + "/css/a.css"));
        assertTrue(MXResourcesManager.getDataImageURL("a.png").getPath().endsWith(data + "/image/a.png"));
        assertTrue(MXResourcesManager.getDataHtmlURL("a").getPath().endsWith(data + "/html/a.html"));
        assertTrue(MXResourcesManager.getDataIniURL("a").getPath().endsWith(data + "/ini/a.ini"));
        assertTrue(MXResourcesManager.getDataXmlURL("a").getPath().endsWith(data + "/xml/a.xml"));
        // data/json was never created, yet a URL still comes back, so these URL builders do not
        // check that the file exists.
        assertTrue(MXResourcesManager.getDataJsonURL("a").getPath().endsWith(data + "/json/a.json"));
    }

    @Test
    public void absoluteNamesGiveFileUrlsOfThatPath() throws Exception {
        // An absolute name skips both the data folder and the extension. The .fxml path passed to
        // getDataCssURL still yields that same .fxml URL, not one ending in .fxml.css.
        String abs = new File("data/fxml/own.fxml").getAbsolutePath();
        URL expected = new File(abs).toURI().toURL();
        assertEquals(expected, MXResourcesManager.getDataURL(abs));
        assertEquals(expected, MXResourcesManager.getDataCssURL(abs));
        assertEquals(expected, MXResourcesManager.getDataImageURL(abs));
        assertEquals(expected, MXResourcesManager.getDataHtmlURL(abs));
        assertEquals(expected, MXResourcesManager.getDataIniURL(abs));
        assertEquals(expected, MXResourcesManager.getDataXmlURL(abs));
        assertEquals(expected, MXResourcesManager.getDataJsonURL(abs));
        assertEquals(expected, MXResourcesManager.getFxmlURL(abs));
    }

    @Test
    public void hasDataXmlUrlTellsWhetherTheFileExists() throws Exception {
        // The file is written inside this test, so the result does not depend on which tests ran
        // before it.
        Files.writeString(Path.of("data/xml/present.xml"), "<a/>");
        assertTrue(MXResourcesManager.hasDataXmlURL("present"));
        assertFalse(MXResourcesManager.hasDataXmlURL("absent"));
    }

    @Test
    public void dataFileWrittenByNameIsReadBackAndMissingOnesGiveNull() throws Exception {
        // The name "written" becomes data/ini/written.ini; the ini folder comes from
        // makeDataFolders.
        try (OutputStream os = MXResourcesManager.getDataIniOutputStream("written")) {
            os.write("key=value".getBytes());
        }
        assertEquals("key=value", read(MXResourcesManager.getDataIniInputStream("written")));
        // A missing file gives a null stream rather than an exception.
        assertNull(MXResourcesManager.getDataIniInputStream("absent"));
        // No data/ini/missing folder exists, and none is created, so no output stream can be
        // opened and the result is null.
        assertNull(MXResourcesManager.getDataIniOutputStream("missing/x"));
    }
}
