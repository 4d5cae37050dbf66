/*
 * Merges manifests through the DOM: main fills one map, keyed by tag and android:name, with the
 * elements under the app's manifest and application tags. It then passes each library's
 * uses-permission elements and application children to add. add copies an unseen element into the
 * app document, or folds a repeated component's new children into the kept one. clean runs once at
 * the end, so it covers app and library entries alike.
 */
import java.io.File;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/** A small manifest merger for the build (aapt v1 merges nothing): the app's manifest, plus the
 *  libraries' permissions and application components. A component declared twice keeps one entry
 *  with the union of its children, less those the app marks tools:node="remove"; ${applicationId}
 *  becomes the package; tools:* attributes go.
 *  Usage: java MergeManifests.java app.xml out.xml package lib1.xml lib2.xml ... */
public class MergeManifests {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(new File(args[0]));
        String pkg = args[2];
        Element root = app.getDocumentElement();
        // This is null when the app manifest has none; an application element is created below
        // only once a library brings one.
        Element application = first(root, "application");
        Map<String, Element> seen = new HashMap<>();
        // The app's own elements are keyed first, so a library entry with the same key merges into
        // the app's. Keys use names as written, so the app's relative names stay unexpanded.
        for (Element e : children(root, null)) seen.put(key(e), e);
        for (Element e : children(application, null)) seen.put(key(e), e);
        for (int i = 3; i < args.length; i++) {
            Document lib = f.newDocumentBuilder().parse(new File(args[i]));
            Element libRoot = lib.getDocumentElement();
            String libPkg = libRoot.getAttribute("package");
            // Passing null as application tells add these are permissions, so a repeat is dropped
            // rather than merged.
            for (Element e : children(libRoot, "uses-permission")) add(app, root, e, seen, libPkg, null);
            Element libApp = first(libRoot, "application");
            if (libApp == null) continue;
            if (application == null) {
                application = app.createElement("application");
                root.appendChild(application);
            }
            for (Element e : children(libApp, null)) add(app, application, e, seen, libPkg, application);
        }
        clean(root, pkg);
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(new File(args[1])));
    }

    static void add(Document app, Element parent, Element e, Map<String, Element> seen, String libPkg, Element application) {
        String name = e.getAttributeNS(ANDROID, "name");
        // A relative name is expanded on the library's node before keying: with package com.lib,
        // .Svc becomes com.lib.Svc, keyed service|com.lib.Svc.
        if (name.startsWith(".")) e.setAttributeNS(ANDROID, "android:name", libPkg + name);
        String k = key(e);
        Element old = seen.get(k);
        if (old != null) {
            if (application == null) return;           // a permission already asked for
            for (Element c : children(e, null)) {      // the same component: union of its children
                boolean dup = false;
                for (Element o : children(old, null)) dup |= key(o).equals(key(c));
                // importNode makes a deep copy owned by the app document, because a node of the
                // library document cannot be appended as it is.
                if (!dup) old.appendChild(app.importNode(c, true));
            }
            return;
        }
        Element copy = (Element) app.importNode(e, true);
        parent.appendChild(copy);
        // The key now points to the copy, so the same component in a later library merges into it.
        seen.put(k, copy);
    }

    static String key(Element e) {
        return e.getTagName() + "|" + e.getAttributeNS(ANDROID, "name");
    }

    static void clean(Element e, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        // The loop walks backwards because removing an attribute shifts the later indices of the
        // live map.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // The xmlns:tools declaration lies in the namespace-declaration namespace, not TOOLS,
            // so it is matched by name.
            if (TOOLS.equals(a.getNamespaceURI()) || (a.getName().equals("xmlns:tools"))) e.removeAttributeNode(a);
            else if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", pkg));
        }
        // children returns a separate list, so removing from e inside this loop is allowed. A
        // removed element goes with its whole subtree, unvisited.
        for (Element c : children(e, null)) {
            if ("remove".equals(c.getAttributeNS(TOOLS, "node"))) e.removeChild(c);
            else clean(c, pkg);
        }
    }

    static Element first(Element parent, String tag) {
        List<Element> l = children(parent, tag);
        return l.isEmpty() ? null : l.get(0);
    }

    /**
     * This takes direct element children in document order; a null tag takes every tag, and a null
     * parent gives an empty list.
     */
    static List<Element> children(Element parent, String tag) {
        List<Element> out = new ArrayList<>();
        if (parent == null) return out;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))) out.add((Element) n);
        return out;
    }
}
