package com.drasatro.frame.xml;

import com.drasatro.frame.config.MXResourcesManager;
import com.drasatro.frame.config.MXXmlConfig;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;

/**
 * Creates MXXmlConfig instances for names under "data/xml". Failures come back as null.
 */
public class MXXmlFactory {

    public static MXXmlConfig getXmlConfig(String name){
        if(!MXResourcesManager.hasDataXmlURL(name)){
            return null;
        }
        // Any failure to open, read or parse the file (a directory, malformed XML) gives null.
        try (InputStream is = MXResourcesManager.getDataXmlInputStream(name)) {
            return new MXXmlConfig(TransformerFactory.newInstance().newTransformer(),
                    DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is), name);
        } catch (Exception e) {
        }
        return null;
    }

    public static MXXmlConfig getNewXmlConfig(String name){
        // The new document is only written by save().
        try {
            return new MXXmlConfig(TransformerFactory.newInstance().newTransformer(),
                    DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument(), name);
        } catch (ParserConfigurationException | TransformerConfigurationException e) {
        }
        return null;
    }
}
