/*
 * Represents an XML configuration document; the static methods delegate loading or creating one by
 * name to MXXmlFactory.
 */
package com.drasatro.frame.config;

import com.drasatro.frame.xml.MXXmlEditor;
import com.drasatro.frame.xml.MXXmlFactory;

import javax.xml.transform.Transformer;

import org.w3c.dom.Document;

public class MXXmlConfig extends MXXmlEditor{

    /**
     * Passes the transformer, DOM document and name unchanged to MXXmlEditor.
     */
    public MXXmlConfig(Transformer transformer, Document document, String name) {
        super(transformer,document,name);
    }
    public static MXXmlConfig getXmlConfig(String name){
        return MXXmlFactory.getXmlConfig(name);
    }
    public static MXXmlConfig getNewXmlConfig(String name){
        return MXXmlFactory.getNewXmlConfig(name);
    }


}
