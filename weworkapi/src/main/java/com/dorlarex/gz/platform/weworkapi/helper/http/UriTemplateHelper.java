/*
 * Declares rendering of a URI template, with parameters between start and end markers and a
 * character class of regex metacharacters used to escape those markers.
 */
package com.dorlarex.gz.platform.weworkapi.helper.http;

import java.util.Map;

/**
 * 实现对于URI模板的渲染
 */
public interface UriTemplateHelper {

    String REGX_KEY_SYMBOL = "([\\$\\(\\)\\*\\+\\[\\]\\?\\^\\{\\}\\|]{1})";
    String PARAM_KEY_START = "{";
    String PARAM_KEY_END = "}";

    /**
     * 对URI模板进行渲染
     * @param uri
     * @param params
     * @return
     */
    String render(String uri,Map<String,String> params);


}
