/*
 * Checks loading and saving of MXXmlConfig against files under data/xml in the working directory.
 * An existing well-formed file loads, an absent or malformed one gives null, and a new document
 * saved by name loads back with the same content. makeXmlFolder creates data/xml once before the
 * tests, since saving needs the folder to exist.
 */
package com.drasatro.frame.config;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

// Runs in target/test-work (see pom.xml), where configs live under data/xml.
public class MXXmlConfigTest {

    @BeforeClass
    public static void makeXmlFolder() {
        new File("data/xml").mkdirs();
    }

    /**
     * Returns the text of the first element with the tag; the config and the tag must both be
     * present.
     */
    private static String value(MXXmlConfig config, String tag) {
        return config.getDocument().getElementsByTagName(tag).item(0).getTextContent();
    }

    @Test
    public void existingConfigIsLoadedAndMissingOrMalformedOnesGiveNull() throws Exception {
        Files.writeString(Path.of("data/xml/existing.xml"), "<config><port>8080</port></config>");
        Files.writeString(Path.of("data/xml/malformed.xml"), "<config><port>");
        assertEquals("8080", value(MXXmlConfig.getXmlConfig("existing"), "port"));
        assertNull(MXXmlConfig.getXmlConfig("absent"));
        assertNull(MXXmlConfig.getXmlConfig("malformed"));
    }

    @Test
    public void newConfigIsSavedAndLoadedBack() {
        // Deleting first means a successful load proves that this save wrote the file, not an
        // earlier run.
        new File("data/xml/fresh.xml").delete();
        MXXmlConfig config = MXXmlConfig.getNewXmlConfig("fresh");
        Document doc = config.getDocument();
        Element root = doc.createElement("config");
        Element name = doc.createElement("name");
        name.setTextContent("fresh");
        root.appendChild(name);
        doc.appendChild(root);
        assertTrue(config.save());
        assertEquals("fresh", value(MXXmlConfig.getXmlConfig("fresh"), "name"));
        // No data/xml/missing folder exists, so save reports false.
        assertFalse(MXXmlConfig.getNewXmlConfig("missing/x").save());
    }
}
