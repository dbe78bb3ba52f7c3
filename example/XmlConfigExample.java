/*
 * Builds a small XML config in memory, saves it by name under data/xml, loads it back and prints
 * two of its values, then writes a css file into data/css and reads it back through the css
 * lookups. The steps must run in this order: the folders come first, save comes before the reload,
 * and the css file is written and closed before it is looked up.
 */
import com.drasatro.frame.config.MXResourcesManager;
import com.drasatro.frame.config.MXXmlConfig;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Saves an XML config and a css file under data/ in the working directory and reads them back. */
public class XmlConfigExample {
    public static void main(String[] args) throws Exception {
        // The library creates no folders: the caller does.
        new File("data/xml").mkdirs();
        // The css folder must exist too, or there is nowhere for the css output stream to write.
        new File("data/css").mkdirs();

        MXXmlConfig config = MXXmlConfig.getNewXmlConfig("example");
        Document doc = config.getDocument();
        Element root = doc.createElement("settings");
        // A DOM document takes a single root element; the settings children hang under it.
        doc.appendChild(root);
        for (String[] pair : new String[][]{{"title", "Example"}, {"width", "800"}}) {
            Element child = doc.createElement(pair[0]);
            child.setTextContent(pair[1]);
            root.appendChild(child);
        }
        // Prints the boolean from save instead of relying on an exception to report failure.
        System.out.println("saved: " + config.save());

        // Reloads from disk instead of reusing doc, so the printed values show what save actually
        // wrote.
        Element loaded = MXXmlConfig.getXmlConfig("example").getDocument().getDocumentElement();
        System.out.println("title = " + loaded.getElementsByTagName("title").item(0).getTextContent());
        System.out.println("width = " + loaded.getElementsByTagName("width").item(0).getTextContent());

        // Closing the stream before the lookups below makes sure the bytes are on disk when they
        // are read back.
        try (OutputStream os = MXResourcesManager.getDataCssOutputStream("example")) {
            os.write("body { margin: 0; }\n".getBytes(StandardCharsets.UTF_8));
        }
        // The tests check that css lookups try data/css before the classpath, so this URL points
        // at the file just written.
        System.out.println("css url = " + MXResourcesManager.getCssURL("example"));
        try (InputStream is = MXResourcesManager.getCssStream("example")) {
            System.out.print("css = " + new String(is.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
