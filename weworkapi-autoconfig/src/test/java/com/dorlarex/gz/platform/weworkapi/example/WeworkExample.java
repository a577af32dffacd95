/*
 * Runs the client once, end to end, from a main method. It starts a WeworkServerStub server, boots
 * a non-web Spring context aimed at that server, calls each API in turn and prints every result as
 * JSON. The token is fetched twice to show the second copy coming from Redis, and that token is
 * later reused for the JS-API ticket. The server is stopped in finally, after try-with-resources
 * has already closed the context.
 */
package com.dorlarex.gz.platform.weworkapi.example;

import com.alibaba.fastjson.JSON;
import com.dorlarex.gz.platform.weworkapi.api.AccessTokenApi;
import com.dorlarex.gz.platform.weworkapi.api.CorpUserApi;
import com.dorlarex.gz.platform.weworkapi.api.JsapiTicketApi;
import com.dorlarex.gz.platform.weworkapi.api.MessageApi;
import com.dorlarex.gz.platform.weworkapi.config.WeworkProperties;
import com.dorlarex.gz.platform.weworkapi.vo.message.request.TextMessage;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkAccessToken;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkUser;
import com.sun.net.httpserver.HttpServer;

import java.util.Collections;

import org.springframework.boot.Banner;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

import stubs.WeworkServerStub;

/**
 * Smallest use of the WeChat Work client: starts the stand-in server (stubs.WeworkServerStub) on
 * localhost, a Spring Boot context whose auto-configuration (WeworkConfigs) builds the API beans from
 * src/test/resources/application.properties (Redis on localhost:6379), and calls each API once.
 */
@SpringBootApplication
public class WeworkExample {

    public static void main(String[] args) throws Exception {
        // The port comes from the wework.stub.port system property, and is 0 when that property is
        // unset.
        HttpServer stub = WeworkServerStub.start(Integer.getInteger("wework.stub.port", 0));
        // These properties override the configuration files so the clients call the server started
        // above; WARN root logging keeps the printed results readable.
        try (ConfigurableApplicationContext ctx = new SpringApplicationBuilder(WeworkExample.class).web(false)
                .bannerMode(Banner.Mode.OFF)
                .properties("wework.api.base-url=http://localhost:" + stub.getAddress().getPort() + "/cgi-bin",
                        "logging.level.root=WARN")
                .run(args)) {
            WeworkProperties app = ctx.getBean(WeworkProperties.class);
            AccessTokenApi tokens = ctx.getBean(AccessTokenApi.class);
            CorpUserApi users = ctx.getBean(CorpUserApi.class);

            // Kept after the loop for the JS-API ticket call.
            WeworkAccessToken token = null;
            for (int i = 1; i <= 2; i++) {
                // lastRefreshed is null for the first, server-fetched token and set when the
                // second one comes from the cache.
                token = tokens.get(app).getData();
                System.out.println("token " + i + ": " + token.getAccessToken() + (token.getLastRefreshed() == null
                        ? " (from the server)" : " (from the Redis cache, fetched " + token.getLastRefreshed() + ")"));
            }
            show("create zhangsan", users.userCreate(user("zhangsan", "张三", 2, "13800000001")));
            show("create lisi", users.userCreate(user("lisi", "李四", 3, "13800000002")));
            show("get zhangsan", users.userGet("zhangsan"));
            show("members of department 2 and below", users.userSimpleList("2", true));
            show("department tree", users.listDepartments("1"));
            String openId = users.userId2OpenId("zhangsan").getOpenId();
            show("zhangsan -> openid", openId);
            show("openid -> userid", users.openId2UserId(openId));
            TextMessage message = new TextMessage("你好，这是一条企业微信消息");
            message.setTouser("zhangsan|lisi");
            show("send text message", ctx.getBean(MessageApi.class).send(message));
            show("JS-API ticket", ctx.getBean(JsapiTicketApi.class).getCorp(token.getAccessToken()));
            // Shows a failed call: success false, with the server's errcode and errmsg.
            show("token with a wrong secret", tokens.get(app.getCorpId(), "wrong-secret"));
        } finally {
            stub.stop(0);
        }
    }

    private static WeworkUser user(String userid, String name, int department, String mobile) {
        WeworkUser user = new WeworkUser();
        user.setUserid(userid);
        user.setName(name);
        user.setDepartment(Collections.singletonList(department));
        user.setMobile(mobile);
        return user;
    }

    private static void show(String what, Object result) {
        // Any result, a plain String included, is printed through fastjson.
        System.out.println(what + ": " + JSON.toJSONString(result));
    }
}
