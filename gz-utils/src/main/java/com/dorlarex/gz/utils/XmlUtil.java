package com.dorlarex.gz.utils;

import com.thoughtworks.xstream.XStream;

public abstract class XmlUtil {

    /**
     * The root class's @XStreamAlias annotations (and those of its field types) name the elements;
     * only types from the root class's package may be read.
     */
    public static <T> T toBean(String xml, Class<T> cls) {
        return cls.cast(xStream(cls).fromXML(xml));
    }

    public static String toXml(Object obj) {
        return xStream(obj.getClass()).toXML(obj);
    }

    private static XStream xStream(Class<?> cls) {
        // A new XStream is built and configured on every call.
        XStream xStream = new XStream();
        xStream.processAnnotations(cls);
        // Only classes in the package of cls pass this wildcard, and a single * does not match its
        // subpackages.
        xStream.allowTypesByWildcard(new String[]{cls.getPackage().getName() + ".*"});
        return xStream;
    }
}
