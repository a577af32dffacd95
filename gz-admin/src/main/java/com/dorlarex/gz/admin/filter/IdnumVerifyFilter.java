/*
 * Guards selected pages of a recommendation link behind an ID-number check that is remembered in
 * the HTTP session. For each request it reads recommendId, asks CusRecommendService for the stored
 * ID number, and reads a per-recommendation session flag. The request passes when the link has no
 * stored ID number, when the flag is true, or when the filter is disabled. Otherwise a URL that
 * matches an include pattern and no exclude pattern is redirected to the verify page, after the
 * address to come back to is stored in the session.
 */
package com.dorlarex.gz.admin.filter;

import com.dorlarex.gz.admin.constants.Constants;
import com.dorlarex.gz.admin.service.CusRecommendService;
import com.dorlarex.gz.utils.Lang;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.StringUtils;
import org.springframework.web.filter.OncePerRequestFilter;

public class IdnumVerifyFilter extends OncePerRequestFilter {
    private static final Logger log = LoggerFactory.getLogger(IdnumVerifyFilter.class);

    private static AntPathMatcher matcher = new AntPathMatcher();

    private Boolean enable;
    /**
     * Ant-style patterns matched against the request URI. excludes are applied after urls and
     * override them.
     */
    private List<String> urls;
    private List<String> excludes;
    /**
     * idverifyUrl is both the redirect target and a pattern matched against the URI.
     * defaultSuccessUrl gets ?recommendId= appended.
     */
    private String idverifyUrl;
    private String defaultSuccessUrl;

    private CusRecommendService cusRecommendService;


    /**
     * Leaves excludes null, so every URL that matches urls is checked.
     */
    public IdnumVerifyFilter(Boolean enable, List<String> urls,
                             String idverifyUrl, String defaultSuccessUrl,CusRecommendService cusRecommendService) {
        super();
        this.enable = enable;
        this.urls = urls;
        this.idverifyUrl = idverifyUrl;
        this.defaultSuccessUrl = defaultSuccessUrl;
        this.cusRecommendService = cusRecommendService;
    }

    public IdnumVerifyFilter(Boolean enable, List<String> urls, List<String> excludes,
                             String idverifyUrl, String defaultSuccessUrl,CusRecommendService cusRecommendService) {
        super();
        this.enable = enable;
        this.urls = urls;
        this.excludes = excludes;
        this.idverifyUrl = idverifyUrl;
        this.defaultSuccessUrl = defaultSuccessUrl;
        this.cusRecommendService = cusRecommendService;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
            throws ServletException, IOException {
        String recommendId = request.getParameter("recommendId");
        // CR and LF are removed so they cannot reach the session key, the ID-number lookup or the
        // redirect URL.
        if (!Lang.isEmpty(recommendId)){
            recommendId = recommendId.replace("\n","");
            recommendId = recommendId.replace("\r","");
        }
        String requestUrl = request.getRequestURI();
        StringBuffer rediectUrl = request.getRequestURL();
        requestUrl = InjectionAttackWrapperDataStr.getDataStr(requestUrl);
        // The query string is kept so that a page request comes back to exactly the address it
        // asked for.
        if (request.getQueryString() != null) {
            rediectUrl.append('?').append(request.getQueryString());
        }
        HttpSession session = request.getSession();
        Boolean flag = (Boolean) session.getAttribute(String.format("%s%s", Constants.SESSION_KEY_IDNUM_VALIDFLAG_PREFIX, recommendId));
        // Looked up on every request, even when the session flag is already true.
        String dbIdNum = cusRecommendService.getIdNum(recommendId);
        //根据分享链接id查询没有录入投保人Idnum信息 则跳过校验
        if (StringUtils.isEmpty(dbIdNum)){
            flag = true ;
        }
        // enable is unboxed only when the flag is null or false, and it must then be non-null or a
        // NullPointerException is thrown.
        if ((flag == null || !flag) && enable) {
            Boolean needCheck = false;
            if (urls != null) {
                for (String u : urls) {
                    if (matcher.match(u, requestUrl)) {
                        needCheck = true;
                        break;
                    }
                }
            }
            if (excludes != null) {
                for (String ex : excludes) {
                    if (matcher.match(ex, requestUrl)) {
                        needCheck = false;
                        break;
                    }
                }
            }
            //普通页面请求校验后回跳原地址，Ajax请求回跳默认成功页
            if (needCheck) {
                String reqWith = request.getHeader("X-Requested-With");
                String callBackUrl = "";
                // For example, defaultSuccessUrl /ok and recommendId 42 give /ok?recommendId=42.
                String defaultSucUrl = String.format("%s?recommendId=%s", defaultSuccessUrl, recommendId);
                // A request without an X-Requested-With header is treated as a page load. If that
                // page is the verify page itself, the callback becomes the default success page,
                // so the user is not sent back to the verify page after verifying.
                if (reqWith == null && request.getMethod() != null) {
                    if (matcher.match(idverifyUrl, requestUrl)) {
                        callBackUrl = defaultSucUrl;
                        callBackUrl = InjectionAttackWrapperDataStr.getDataStr(callBackUrl);
                        session.setAttribute(Constants.SESSION_KEY_VALIDSUC_CALLBACK, callBackUrl);
                    } else {
                        callBackUrl = rediectUrl.toString();
                        callBackUrl = InjectionAttackWrapperDataStr.getDataStr(callBackUrl);
                    }
                } else {
                    callBackUrl = defaultSucUrl;
                }
                // Without a recommendId there is no session key or verify link to build, so the
                // request is refused with 403.
                if (StringUtils.isEmpty(recommendId)){
                    response.sendError(HttpServletResponse.SC_FORBIDDEN);
                    return;
                }
                // Stored before the redirect so that code reading SESSION_KEY_VALIDSUC_CALLBACK
                // afterwards finds it.
                session.setAttribute(Constants.SESSION_KEY_VALIDSUC_CALLBACK, callBackUrl);
                response.sendRedirect(String.format("%s?recommendId=%s", idverifyUrl, recommendId));
                return;
            }
        }
        // Reached when no check is needed or the recommendation is already verified.
        filterChain.doFilter(request, response);
    }

    /**
     * Joins the lines with no separators, so "a" and "b" give "ab". The reader is closed only when
     * reading ends normally. On an IOException the error is logged and the text read so far is
     * returned.
     */
    public static String getBodyString(BufferedReader br) {
        String inputLine;
        String str = "";
        try {
            while ((inputLine = br.readLine()) != null) {
                str += inputLine;
            }
            br.close();
        } catch (IOException e) {
            log.error("解析POST请求失败！", e);
        }
        return str;
    }

}
