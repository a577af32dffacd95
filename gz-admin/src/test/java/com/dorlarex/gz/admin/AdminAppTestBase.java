package com.dorlarex.gz.admin;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The whole application against the local MariaDB and Redis; stand-ins are started once per JVM.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = AdminApp.class)
@AutoConfigureMockMvc
public abstract class AdminAppTestBase {

    private static final Set<String> STARTED = new HashSet<>();

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /** Starts a stand-in from stubs/ the first time a test asks for it, e.g. stub("sms", () -> SmsGatewayStub.start(18082)). */
    protected static synchronized void stub(String name, Callable<?> start) throws Exception {
        // Set.add returns false for a name already recorded, so each start runs once per JVM. The
        // name is recorded before start runs, so a failed start is not retried.
        if (STARTED.add(name)) {
            start.call();
        }
    }
}
