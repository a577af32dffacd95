package com.dorlarex.gz.platform.weworkapi.helper.http.impl;

import com.dorlarex.gz.platform.weworkapi.helper.http.UriTemplateHelper;

import java.util.Map;
import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fills {name} placeholders in a URI and then removes any left unfilled.
 */
public class DefaultUriTemplateHelper implements UriTemplateHelper {


    private static final Logger log = LoggerFactory.getLogger(DefaultUriTemplateHelper.class);

    /**
     * 参数标记开始
     */
    protected String paramKeyStart = PARAM_KEY_START.replaceAll(REGX_KEY_SYMBOL, "\\\\$1");

    /**
     * 参数标记结尾
     */
    protected String paramKeyEnd = PARAM_KEY_END.replaceAll(REGX_KEY_SYMBOL, "\\\\$1");

    @Override
    public String render(String uri, Map<String, String> params) {
        String resp = uri;
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Keys are placed into the pattern unescaped, so regex symbols in a key change the
                // result; values are quoted and go into the URI as they are.
                resp = resp.replaceAll(paramKeyStart + e.getKey() + paramKeyEnd, Matcher.quoteReplacement(e.getValue()));
            }
        }
        //清空无用的标记
        resp = resp.replaceAll(paramKeyStart + ".*?" + paramKeyEnd, "");
        // Example: "/a/{id}/{x}" with id=5 gives "/a/5/"; the lazy ".*?" drops each leftover
        // marker separately instead of everything from the first "{" to the last "}".
        return resp;
    }

    /**
     * The value is used directly as a regex fragment, so callers must pass it already escaped.
     */
    public void setParamKeyStart(String paramKeyStart) {
        this.paramKeyStart = paramKeyStart;
    }

    /**
     * 参数标记结尾
     *
     * @param paramKeyEnd
     */
    public void setParamKeyEnd(String paramKeyEnd) {
        this.paramKeyEnd = paramKeyEnd;
    }

    /**
     * 获取参数标记开始
     *
     * @return
     */
    public String getParamKeyStart() {
        return paramKeyStart;
    }

    /**
     * 获取参数标记结尾
     *
     * @return
     */
    public String getParamKeyEnd() {
        return paramKeyEnd;
    }
}
