/*
 * Integration tests run the library's auto-configured API beans against an HTTP server from
 * WeworkServerStub and against the Redis the context connects to. The server starts once, in the
 * static initializer, before SpringRunner builds the context. Its port only becomes known then, so
 * it reaches the beans through a system property. Cache keys are deleted before each test, so
 * cached values from one test never carry into the next. All tests share one server, so each
 * creates members under fresh nanoTime-based ids and keeps them out of department 3.
 */
package com.dorlarex.gz.platform.weworkapi.autoconfig;

import com.dorlarex.gz.platform.weworkapi.api.AccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.api.CorpUserApi;
import com.dorlarex.gz.platform.weworkapi.api.JsapiTicketApi;
import com.dorlarex.gz.platform.weworkapi.api.MessageApi;
import com.dorlarex.gz.platform.weworkapi.api.OauthApi;
import com.dorlarex.gz.platform.weworkapi.config.WeworkProperties;
import com.dorlarex.gz.platform.weworkapi.vo.DepartmentTree;
import com.dorlarex.gz.platform.weworkapi.vo.message.request.TextMessage;
import com.dorlarex.gz.platform.weworkapi.vo.message.response.MessageSendResp;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.response.UserInfo;
import com.dorlarex.gz.platform.weworkapi.vo.wework.JsapiTicket;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkAccessToken;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkDepartment;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkUser;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkUserSimple;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisCallback;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.test.context.junit4.SpringRunner;

import stubs.WeworkServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The auto-configured API beans against the WeChat Work stand-in (started once, in-process) and Redis.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = WeworkApiTest.App.class)
public class WeworkApiTest {

    @Configuration
    @EnableAutoConfiguration
    static class App {
    }

    /**
     * Server root without /cgi-bin; the OAuth authorize page is requested under it directly, not
     * through an API bean.
     */
    static final String BASE_URL;

    static {
        try {
            // Runs at class load, before the context starts; the port actually bound is read back
            // from the server, so the URL never depends on a fixed port.
            HttpServer stub = WeworkServerStub.start(0);
            BASE_URL = "http://localhost:" + stub.getAddress().getPort();
            // Must be a system property set here, because the context binds wework.api.base-url
            // when it starts, which happens after this block.
            System.setProperty("wework.api.base-url", BASE_URL + "/cgi-bin");
        } catch (IOException e) {
            // A static initializer cannot throw IOException; wrapping it fails class
            // initialization, so no test runs without the server.
            throw new UncheckedIOException(e);
        }
    }

    @Autowired WeworkProperties app;
    @Autowired AccessTokenApi accessTokenApi;
    @Autowired CorpUserApi corpUserApi;
    @Autowired MessageApi messageApi;
    @Autowired OauthApi oauthApi;
    @Autowired JsapiTicketApi jsapiTicketApi;
    /**
     * Used only to delete cache keys through the raw connection callback below.
     */
    @Autowired RedisTemplate<Object, Object> redisTemplate;

    /** drops the library's cache entries so every test starts from the server */
    @Before
    public void clearCache() {
        // Matches any key containing "wework:" and deletes them one by one. Without this, a token
        // cached by an earlier test would make the first get in accessTokenIsCachedInRedis come
        // from Redis, and its null lastRefreshed check would fail.
        redisTemplate.execute((RedisCallback<Object>) c -> {
            for (byte[] key : c.keys("*wework:*".getBytes())) {
                c.del(key);
            }
            return null;
        });
    }

    @Test
    public void accessTokenIsCachedInRedis() throws Exception {
        // The first call after clearCache goes to the server, so lastRefreshed stays null; the
        // second is read back from Redis with it set.
        WeworkAccessToken first = accessTokenApi.get(app).getData();
        WeworkAccessToken second = accessTokenApi.get(app).getData();
        assertNull(first.getLastRefreshed());
        assertNotNull(second.getLastRefreshed());
        assertEquals(first.getAccessToken(), second.getAccessToken());
        // refresh takes raw credentials and gets a fresh token from the server, hence a null
        // lastRefreshed and a value unlike the cached one.
        BaseResponse<WeworkAccessToken> refreshed = accessTokenApi.refresh(app.getCorpId(), app.getAppSecret());
        assertTrue(refreshed.isSuccess());
        assertNull(refreshed.getData().getLastRefreshed());
        assertNotEquals(first.getAccessToken(), refreshed.getData().getAccessToken());
    }

    @Test
    public void wrongSecretReportsServerError() throws Exception {
        // The two-string get uses the given credentials instead of the configured ones; a failure
        // comes back with success false and the server's errcode as a string.
        BaseResponse<WeworkAccessToken> response = accessTokenApi.get(app.getCorpId(), "wrong-secret");
        assertFalse(response.isSuccess());
        assertEquals("40001", response.getErrcode());
        assertEquals("40013", accessTokenApi.get("wrong-corp", app.getAppSecret()).getErrcode());
        // a "$" in a parameter goes into the URI as it is
        assertEquals("40001", accessTokenApi.get(app.getCorpId(), "wrong$secret").getErrcode());
    }

    @Test
    public void corpUsers() throws Exception {
        // nanoTime suffixes keep ids unique, since all tests share one server and members created
        // by other tests stay on it.
        String a = "a" + System.nanoTime(), b = "b" + System.nanoTime();
        assertEquals("0", corpUserApi.userCreate(user(a, "张三", 2)).getErrcode());
        assertEquals("0", corpUserApi.userCreate(user(b, "李四", 2)).getErrcode());
        // A second create with an existing userid is expected to fail with 60102.
        assertEquals("60102", corpUserApi.userCreate(user(a, "张三", 2)).getErrcode());
        assertEquals("张三", corpUserApi.userGet(a).getData().getName());
        assertEquals("60111", corpUserApi.userGet("nobody").getErrcode());

        assertEquals("0", corpUserApi.userUpdate(user(b, "李四", 3)).getErrcode());
        // Department 99 is expected to be rejected with 60123; b must remain in department 3 for
        // the list below.
        assertEquals("60123", corpUserApi.userUpdate(user(b, "李四", 99)).getErrcode());
        assertEquals("0", corpUserApi.userAuthSuccess(b).getErrcode());
        // Non-recursive list of department 3, expected to hold only b, with status 1 after
        // userAuthSuccess; any other test adding a member to 3 would break the size check.
        List<WeworkUser> inThree = corpUserApi.userList("3", false).getData();
        assertEquals(1, inThree.size());
        assertEquals(Integer.valueOf(1), inThree.get(0).getStatus());
        // The true flag takes in child departments, so a in 2 and b in 3 both appear; containsAll
        // is used because members from other tests also sit in 2.
        List<String> underTwo = corpUserApi.userSimpleList("2", true).getData().stream().map(WeworkUserSimple::getUserid).collect(Collectors.toList());
        assertTrue(underTwo.containsAll(Arrays.asList(a, b)));
        assertEquals(Arrays.asList("2", "3"), corpUserApi.listDepartments("2").getData().stream().map(d -> d.getId()).collect(Collectors.toList()));

        // userId2OpenId returns the conversion response itself, not a BaseResponse, so the openid
        // is read directly; converting back must give the same userid.
        String openId = corpUserApi.userId2OpenId(a).getOpenId();
        assertEquals(a, corpUserApi.openId2UserId(openId).getData());

        assertEquals("0", corpUserApi.userDelete(a).getErrcode());
        // A second delete of the same id gets 60111, the same code as reading an unknown member.
        assertEquals("60111", corpUserApi.userDelete(a).getErrcode());
        assertEquals("0", corpUserApi.userBatchDelete(Collections.singletonList(b)).getErrcode());
        // The conversion failing with 60111 confirms that the batch delete removed b.
        assertEquals("60111", corpUserApi.userId2OpenId(b).getErrcode());
    }

    @Test
    public void departmentTree() throws Exception {
        // Flattening the tree built for ("3", "3") is expected to give department 2, then 3.
        DepartmentTree tree = DepartmentTree.getTree("3", "3", new ArrayList<>(), corpUserApi);
        assertEquals(Arrays.asList("2", "3"), DepartmentTree.getDepartmentTreeGetList(tree).stream().map(WeworkDepartment::getId).collect(Collectors.toList()));
        // department 2 is not among those under 3
        assertNull(DepartmentTree.getTree("3", "2", new ArrayList<>(), corpUserApi));
    }

    @Test
    public void sendTextMessage() throws Exception {
        String a = "m" + System.nanoTime();
        corpUserApi.userCreate(user(a, "王五", 2));
        // agentid is left at 0, so send fills in the configured id and writes it back onto this
        // message, which the assertion below checks.
        TextMessage message = new TextMessage("hello");
        // One real member and two unknown ids joined with "|"; the send still succeeds and lists
        // the unknown ones in invaliduser.
        message.setTouser(a + "|ghost1|ghost2");
        BaseResponse<MessageSendResp> sent = messageApi.send(message);
        assertTrue(sent.isSuccess());
        assertEquals(1000002, message.getAgentid());
        assertEquals(Arrays.asList("ghost1", "ghost2"), sent.getData().getInvaliduser());

        message.setTouser("ghost1");
        // With no valid recipient at all, the send fails with 81013.
        assertEquals("81013", messageApi.send(message).getErrcode());
    }

    @Test
    public void oauthUserInfo() throws Exception {
        String a = "o" + System.nanoTime();
        corpUserApi.userCreate(user(a, "赵六", 2));
        // a is passed as userid so that the issued code maps to a, as the assertion on the user
        // info expects.
        HttpURLConnection page = (HttpURLConnection) new URL(BASE_URL + "/connect/oauth2/authorize?appid=" + app.getCorpId()
                + "&redirect_uri=http%3A%2F%2Flocalhost%2Fcb&response_type=code&scope=snsapi_base&userid=" + a).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        String code = page.getHeaderField("Location").replaceAll(".*code=([^&]*).*", "$1");

        BaseResponse<UserInfo> info = oauthApi.getuserinfo(code);
        assertEquals(a, info.getData().getUserId());
        // a code is good for one use at the server; the repeat is served from Redis
        assertEquals(a, oauthApi.getuserinfo(code).getData().getUserId());
        // An unknown code, never cached, goes to the server and fails with 40029.
        assertEquals("40029", oauthApi.getuserinfo("used-or-unknown").getErrcode());
    }

    @Test
    public void jsapiTickets() throws Exception {
        String token = accessTokenApi.get(app).getData().getAccessToken();
        JsapiTicket corp = jsapiTicketApi.getCorp(token).getData();
        JsapiTicket agent = jsapiTicketApi.getApp(token).getData();
        assertNotNull(corp.getTicket());
        // The corp ticket and the app ticket are distinct values, though both come from the same
        // token.
        assertNotEquals(corp.getTicket(), agent.getTicket());
        // A repeat call for the corp ticket returns the same value.
        assertEquals(corp.getTicket(), jsapiTicketApi.getCorp(token).getData().getTicket());
        // A token the server never issued is rejected with 40014.
        assertEquals("40014", jsapiTicketApi.getCorp("1.forged").getErrcode());
    }

    /**
     * Builds the minimum a create needs in these tests: id, name and exactly one department.
     */
    private static WeworkUser user(String userid, String name, int department) {
        WeworkUser user = new WeworkUser();
        user.setUserid(userid);
        user.setName(name);
        user.setDepartment(Collections.singletonList(department));
        return user;
    }
}
