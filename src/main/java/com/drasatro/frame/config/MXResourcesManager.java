/*
 * Locates program resources in a "data" folder under the working directory, falling back to the
 * classpath. The static initializer builds two parallel sets of locations once, when the class is
 * first used. The "Root" fields are file URL prefixes and the "Path" fields are relative
 * file-system paths. The getData* methods add a type extension and return a URL, input stream or
 * output stream. The combined getters (getFxmlURL, getCssStream and so on) try the data folder
 * first and then the classpath. Failures are reported by returning null rather than throwing, so
 * callers must check for null.
 */
package com.drasatro.frame.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class MXResourcesManager {
    /**
     * Each *Root field holds a "file:" URL prefix ending in "/". Each *Path field holds the
     * matching relative directory path, also ending in "/". The fields are assigned only in the
     * static block, and the getters at the end of the class expose them.
     */
    private static String dataRoot = "";
    private static String fxmlRoot = "";
    private static String cssRoot = "";
    private static String imageRoot = "";
    private static String htmlRoot = "";
    private static String iniRoot = "";
    private static String xmlRoot = "";
    private static String jsonRoot = "";
    private static String dataPath = "";
    private static String fxmlPath = "";
    private static String cssPath = "";
    private static String imagePath = "";
    private static String htmlPath = "";
    private static String iniPath = "";
    private static String xmlPath = "";
    private static String jsonPath = "";

    static{

        dataRoot = String.format("file:///%s/", new File("data").getAbsolutePath());

        fxmlRoot = dataRoot + "fxml/";
        cssRoot = dataRoot + "css/";
        imageRoot = dataRoot + "image/";
        htmlRoot = dataRoot + "html/";
        iniRoot = dataRoot + "ini/";
        xmlRoot = dataRoot + "xml/";
        jsonRoot = dataRoot + "json/";

        // The Path values stay relative, so FileInputStream and FileOutputStream resolve them
        // against the working directory each time a stream is opened.
        dataPath = "data/";
        fxmlPath = dataPath + "fxml/";
        cssPath = dataPath + "css/";
        imagePath = dataPath + "image/";
        htmlPath = dataPath + "html/";
        iniPath = dataPath + "ini/";
        xmlPath = dataPath + "xml/";
        jsonPath = dataPath + "json/";
    }

    // Data directory first, classpath resources as fallback

    public static URL getFxmlURL(String filename){
        // Building a data URL fails only on MalformedURLException. Otherwise a URL is returned
        // whether or not the file exists. The result is null only when the classpath lookup also
        // misses.
        URL url = getDataFxmlURL(filename);
        if(url == null){
            url = getResFxmlURL(filename);
        }else{
            // Needed because constructing a URL never touches the disk. Example:
            // getFxmlURL("main") builds fxmlRoot + "main.fxml"; if that file is absent, it falls
            // back to "/fxml/main.fxml" on the classpath.
            if(!new File(url.getPath()).exists()){
                url = getResFxmlURL(filename);
            }
        }
        return url;
    }
    public static URL getCssURL(String filename){
        URL url = getDataCssURL(filename);
        // This applies the same two-step fallback as getFxmlURL, folded into a single condition.
        if(url == null || !new File(url.getPath()).exists()){
            url = getResCssURL(filename);
        }
        return url;
    }
    public static URL getImageURL(String filename){
        URL url = getDataImageURL(filename);
        if(url == null || !new File(url.getPath()).exists()){
            url = getResImageURL(filename);
        }
        return url;
    }
    public static URL getHtmlURL(String filename){
        URL url = getDataHtmlURL(filename);
        if(url == null || !new File(url.getPath()).exists()){
            url = getResHtmlURL(filename);
        }
        return url;
    }

    public static InputStream getFxmlStream(String filename){
        // getDataFxmlInputStream returns null when the file cannot be opened, which triggers the
        // classpath lookup. The caller owns the returned stream and must close it.
        InputStream is = getDataFxmlInputStream(filename);
        if(is == null){
            is = getResFxmlStream(filename);
        }
        return is;
    }
    /**
     * Same data-then-classpath order as getFxmlStream, using the ".css" extension.
     */
    public static InputStream getCssStream(String filename){
        InputStream is = getDataCssInputStream(filename);
        if(is == null){
            is = getResCssStream(filename);
        }
        return is;
    }
    public static InputStream getImageStream(String filename){
        // Images get no extension appended, so the filename must already carry one, for example
        // "logo.png".
        InputStream is = getDataImageInputStream(filename);
        if(is == null){
            is = getResImageStream(filename);
        }
        return is;
    }
    public static InputStream getHtmlStream(String filename){
        InputStream is = getDataHtmlInputStream(filename);
        if(is == null){
            is = getResHtmlStream(filename);
        }
        return is;
    }

    //////////////////////////////////////////////////////////////////////////
    //classpath resources
    //////////////////////////////////////////////////////////////////////////

    public static URL getResFxmlURL(String filename){
        // The leading "/" makes getResource search from the classpath root instead of this class's
        // package. It returns null when nothing matches.
        return MXResourcesManager.class.getResource(String.format("/fxml/%s.fxml", filename));
    }
    public static URL getResCssURL(String filename){
        return MXResourcesManager.class.getResource(String.format("/css/%s.css", filename));
    }
    public static URL getResImageURL(String filename){
        // Unlike the fxml, css and html lookups, the image name is used as given, with no
        // extension added.
        return MXResourcesManager.class.getResource(String.format("/image/%s", filename));
    }
    public static URL getResHtmlURL(String filename){
        return MXResourcesManager.class.getResource(String.format("/html/%s.html", filename));
    }

    public static InputStream getResFxmlStream(String filename){
        // getResourceAsStream returns null for a missing resource. That null is what the combined
        // stream getters pass back when both lookups miss.
        return MXResourcesManager.class.getResourceAsStream(String.format("/fxml/%s.fxml", filename));
    }
    public static InputStream getResCssStream(String filename){
        return MXResourcesManager.class.getResourceAsStream(String.format("/css/%s.css", filename));
    }
    public static InputStream getResImageStream(String filename){
        return MXResourcesManager.class.getResourceAsStream(String.format("/image/%s", filename));
    }
    public static InputStream getResHtmlStream(String filename){
        return MXResourcesManager.class.getResourceAsStream(String.format("/html/%s.html", filename));
    }

    //////////////////////////////////////////////////////////////////////////
    //URL
    //////////////////////////////////////////////////////////////////////////


    public static URL getDataURL(String filename){
        try {
            // A name beginning with "/" is taken as an absolute path with no prefix: "/tmp/a.fxml"
            // becomes "file:/tmp/a.fxml". filename must not be null, because startsWith would
            // throw.
            if(filename.startsWith("/")){
                return new URL("file:" + filename);
            }
            // A relative name is appended to the data URL prefix unchanged. A
            // MalformedURLException is swallowed and reported as null.
            return new URL(dataRoot + filename);
        } catch (MalformedURLException e){
        }
        return null;
    }
    public static URL getDataFxmlURL(String filename){
        try {
            if(filename.startsWith("/")){
                return new URL("file:" + filename);
            }
            // Example: "main" becomes fxmlRoot + "main.fxml". The absolute branch above skips the
            // extension, so an absolute name must include it.
            return new URL(fxmlRoot + filename + ".fxml");
        } catch (MalformedURLException e){
        }
        return null;
    }
    public static URL getDataCssURL(String filename){
        try {
            if(filename.startsWith("/")){
                return new URL("file:" + filename);
            }
            return new URL(cssRoot + filename + ".css");
        } catch (MalformedURLException e){
        }
        return null;
    }
    public static URL getDataImageURL(String filename){
        try {
            if(filename.startsWith("/")){
                return new URL("file:" + filename);
            }
            // Like getResImageURL, no extension is added.
            return new URL(imageRoot + filename);
        } catch (MalformedURLException e){
        }
        return null;
    }
    public static URL getDataHtmlURL(String filename){
        try {
            if(filename.startsWith("/")){
                return new URL("file:" + filename);
            }
            return new URL(htmlRoot + filename + ".html");
        } catch (MalformedURLException e){
        }
        return null;
    }
    public static URL getDataIniURL(String filename){
        try {
            if(filename.startsWith("/")){
                return new URL("file:" + filename);
            }
            // The ini, xml and json variants follow the same pattern, each appending its own
            // extension to its own Root prefix.
            return new URL(iniRoot + filename + ".ini");
        } catch (MalformedURLException e){
        }
        return null;
    }
    public static URL getDataXmlURL(String filename){
        try {
            if(filename.startsWith("/")){
                return new URL("file:" + filename);
            }
            return new URL(xmlRoot + filename + ".xml");
        } catch (MalformedURLException e){
        }
        return null;
    }
    public static URL getDataJsonURL(String filename){
        try {
            if(filename.startsWith("/")){
                return new URL("file:" + filename);
            }
            return new URL(jsonRoot + filename + ".json");
        } catch (MalformedURLException e){
        }
        return null;
    }

    //////////////////////////////////////////////////////////////////////////
    //has data
    //////////////////////////////////////////////////////////////////////////

    public static boolean hasDataXmlURL(String filename){
        File file;
        // Only the file system is checked; no URL is built. It resolves the same file that
        // getDataXmlInputStream would open, so a true result means that call should find the file.
        if(filename.startsWith("/")){
            file = new File(filename);
        }else{
            file = new File(xmlPath + filename + ".xml");
        }
        return file.exists();
    }
    //////////////////////////////////////////////////////////////////////////
    //FileInputStream
    //////////////////////////////////////////////////////////////////////////

    public static FileInputStream getDataInputStream(String filename){
        try {
            if(filename.startsWith("/")){
                // An absolute name is opened as given. A missing file raises
                // FileNotFoundException, which is caught and turned into null.
                return new FileInputStream(filename);
            }
            // Example: "a/b.txt" opens "data/a/b.txt" relative to the working directory.
            return new FileInputStream(dataPath + filename);
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileInputStream getDataFxmlInputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileInputStream(filename);
            }
            // Example: "main" opens "data/fxml/main.fxml".
            return new FileInputStream(fxmlPath + filename + ".fxml");
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileInputStream getDataCssInputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileInputStream(filename);
            }
            return new FileInputStream(cssPath + filename  + ".css");
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileInputStream getDataImageInputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileInputStream(filename);
            }
            // The image name is used as given, as in the URL and classpath image lookups.
            return new FileInputStream(imagePath + filename);
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileInputStream getDataHtmlInputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileInputStream(filename);
            }
            return new FileInputStream(htmlPath + filename + ".html");
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileInputStream getDataIniInputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileInputStream(filename);
            }
            // Example: "app" opens "data/ini/app.ini". The json and xml variants below map names
            // the same way.
            return new FileInputStream(iniPath + filename + ".ini");
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileInputStream getDataXmlInputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileInputStream(filename);
            }
            return new FileInputStream(xmlPath + filename + ".xml");
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileInputStream getDataJsonInputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileInputStream(filename);
            }
            return new FileInputStream(jsonPath + filename + ".json");
        } catch (FileNotFoundException e) {
        }
        return null;
    }


    //////////////////////////////////////////////////////////////////////////
    //FileOutputStream
    //////////////////////////////////////////////////////////////////////////

    public static FileOutputStream getDataOutputStream(String filename){
        try {
            if(filename.startsWith("/")){
                // FileOutputStream creates the file or truncates an existing one. It does not
                // create missing parent folders; in that case it throws FileNotFoundException, and
                // null is returned.
                return new FileOutputStream(filename);
            }
            // Example: "log.txt" writes "data/log.txt".
            return new FileOutputStream(dataPath + filename);
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileOutputStream getDataFxmlOutputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileOutputStream(filename);
            }
            // Writing "main" replaces "data/fxml/main.fxml". The classpath copy is untouched, but
            // getFxmlURL and getFxmlStream will now prefer this file.
            return new FileOutputStream(fxmlPath + filename + ".fxml");
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileOutputStream getDataCssOutputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileOutputStream(filename);
            }
            return new FileOutputStream(cssPath + filename + ".css");
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileOutputStream getDataImageOutputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileOutputStream(filename);
            }
            return new FileOutputStream(imagePath + filename);
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileOutputStream getDataHtmlOutputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileOutputStream(filename);
            }
            return new FileOutputStream(htmlPath + filename + ".html");
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileOutputStream getDataIniOutputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileOutputStream(filename);
            }
            // Example: "app" writes "data/ini/app.ini", the same file getDataIniInputStream("app")
            // reads.
            return new FileOutputStream(iniPath + filename + ".ini");
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileOutputStream getDataXmlOutputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileOutputStream(filename);
            }
            return new FileOutputStream(xmlPath + filename + ".xml");
        } catch (FileNotFoundException e) {
        }
        return null;
    }
    public static FileOutputStream getDataJsonOutputStream(String filename){
        try {
            if(filename.startsWith("/")){
                return new FileOutputStream(filename);
            }
            // Example: "state" writes "data/json/state.json".
            return new FileOutputStream(jsonPath + filename + ".json");
        } catch (FileNotFoundException e) {
        }
        return null;
    }

    //////////////////////////////////////////////////////////////////////////
    //getter
    //////////////////////////////////////////////////////////////////////////
    public static String getDataRoot() {
        // This returns the URL prefix used by getDataURL. It ends in "/", so a relative name can
        // be appended directly.
        return dataRoot;
    }

    public static String getFxmlRoot() {
        return fxmlRoot;
    }

    public static String getCssRoot() {
        return cssRoot;
    }

    public static String getImageRoot() {
        return imageRoot;
    }

    public static String getHtmlRoot() {
        return htmlRoot;
    }

    public static String getIniRoot() {
        return iniRoot;
    }

    public static String getXmlRoot() {
        return xmlRoot;
    }

    public static String getJsonRoot() {
        return jsonRoot;
    }

    /**
     * The *Path getters return relative folder paths ending in "/", such as "data/xml/". They are
     * resolved against the working directory wherever they are used.
     */
    public static String getDataPath() {
        return dataPath;
    }

    public static String getFxmlPath() {
        return fxmlPath;
    }

    public static String getCssPath() {
        return cssPath;
    }

    public static String getImagePath() {
        return imagePath;
    }

    public static String getHtmlPath() {
        return htmlPath;
    }

    public static String getIniPath() {
        return iniPath;
    }

    public static String getXmlPath() {
        return xmlPath;
    }

    public static String getJsonPath() {
        return jsonPath;
    }
}
