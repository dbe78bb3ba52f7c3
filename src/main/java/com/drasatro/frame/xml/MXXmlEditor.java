package com.drasatro.frame.xml;

import com.drasatro.frame.config.MXResourcesManager;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * A named XML document that is saved as "data/xml/<name>.xml". Failures come back as false rather
 * than exceptions.
 */
public class MXXmlEditor {
    private Transformer transformer;
    private Document document;
    private String name;

    public MXXmlEditor(Transformer transformer, Document document, String name) {
        this.transformer = transformer;
        this.document = document;
        this.name = name;
    }

    public Document getDocument() {
        return document;
    }

    public boolean save(){
        // Null when the data/xml folder (or a folder in the name) is missing.
        FileOutputStream os = MXResourcesManager.getDataXmlOutputStream(name);
        if(os == null){
            return false;
        }
        try (os) {
            transformer.transform(new DOMSource(document), new StreamResult(os));
            return true;
        } catch (TransformerException | IOException e) {
        }
        return false;
    }
}
