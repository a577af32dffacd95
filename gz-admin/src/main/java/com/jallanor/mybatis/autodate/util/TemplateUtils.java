/*
 * Renders FreeMarker templates from the classpath through one static Configuration that every call
 * shares.
 */
package com.jallanor.mybatis.autodate.util;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

public class TemplateUtils {
    private static final Configuration CONFIGURATION = new Configuration(Configuration.VERSION_2_3_28);

    static {
        // Template paths resolve from the classpath root, and files are read as UTF-8. A missing
        // template makes getTemplate throw an IOException.
        CONFIGURATION.setClassForTemplateLoading(TemplateUtils.class, "/");
        CONFIGURATION.setDefaultEncoding("UTF-8");
    }

    /**
     * Renders the FreeMarker template at the classpath path (e.g. /templates/product/WBK.ftl) with
     * the data.
     */
    public static String parseText(String path, Map<String, Object> data) throws IOException, TemplateException {
        StringWriter writer = new StringWriter();
        CONFIGURATION.getTemplate(path).process(data, writer);
        return writer.toString();
    }
}
