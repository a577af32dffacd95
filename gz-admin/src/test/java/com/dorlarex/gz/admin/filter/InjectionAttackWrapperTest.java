/*
 * Plain unit tests, without a Spring context, of two static string filters. Each filter must also
 * return null for null.
 */
package com.dorlarex.gz.admin.filter;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class InjectionAttackWrapperTest {

    @Test
    public void filtXssEscapesMarkupButKeepsJsonParseable() {
        String safe = InjectionAttackWrapper.filtXss("{\"name\":\"<script>alert('x')</script>\",\"age\":30}");
        JSONObject json = JSONObject.parseObject(safe);
        // Angle brackets and single quotes become HTML entities inside the string value, while the
        // number 30 and the JSON structure survive.
        assertEquals("&lt;script&gt;alert(&#39;x&#39;)&lt;/script&gt;", json.getString("name"));
        assertEquals("30", json.getString("age"));
        assertNull(InjectionAttackWrapper.filtXss(null));
    }

    @Test
    public void getDataStrDropsLineBreaksAndKeepsUrlsAndBase64() {
        // The CR LF pair is removed with nothing put in its place, while the query string and the
        // %20 escape stay as they were.
        assertEquals("http://h/sfzn/a.do?recommendId=1&x=y%20zSet-Cookie: a",
                InjectionAttackWrapperDataStr.getDataStr("http://h/sfzn/a.do?recommendId=1&x=y%20z\r\nSet-Cookie: a"));
        assertEquals("iVBORw0KGgo+/=", InjectionAttackWrapperDataStr.getDataStr("iVBORw0KGgo+/="));
        assertEquals("&lt;b&gt;", InjectionAttackWrapperDataStr.getDataStr("<b>"));
        assertNull(InjectionAttackWrapperDataStr.getDataStr(null));
    }
}
