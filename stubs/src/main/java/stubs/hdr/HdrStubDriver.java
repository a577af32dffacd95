package stubs.hdr;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Scanner;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the core insurance system's Informix database (the hdr data source).
 * URL jdbc:hdrstub://host:port/db: every call goes on to MariaDB at jdbc:mariadb://host:port/db, with the
 * Informix character subscripts col[n] / col[m,n] rewritten to SUBSTRING(col,n,1) / SUBSTRING(col,m,n-m+1).
 * The first connection creates the core tables (hdr-schema.sql) if they are missing.
 */
public class HdrStubDriver implements Driver {
    private static final String PREFIX = "jdbc:hdrstub:";
    // a quoted literal (kept as is) or an identifier with a subscript
    private static final Pattern SUBSCRIPT = Pattern.compile("('(?:[^']|'')*')|([A-Za-z_][\\w.]*)\\s*\\[\\s*(\\d+)\\s*(?:,\\s*(\\d+)\\s*)?]");
    private static volatile boolean schemaLoaded;

    static {
        try {
            DriverManager.registerDriver(new HdrStubDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Only the subscript form is translated. Any other Informix-only SQL reaches MariaDB unchanged
     * and may fail there, where Informix itself would accept it. Example: code[2,4] becomes
     * SUBSTRING(code,2,3), while quoted text such as 'a[1]' is left alone.
     */
    static String rewrite(String sql) {
        Matcher m = SUBSCRIPT.matcher(sql);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            if (m.group(1) != null) {
                continue;
            }
            int from = Integer.parseInt(m.group(3));
            int len = m.group(4) == null ? 1 : Integer.parseInt(m.group(4)) - from + 1;
            m.appendReplacement(out, Matcher.quoteReplacement("SUBSTRING(" + m.group(2) + "," + from + "," + len + ")"));
        }
        return m.appendTail(out).toString();
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection c = DriverManager.getConnection("jdbc:mariadb:" + url.substring(PREFIX.length()), info);
        if (!schemaLoaded) {
            synchronized (HdrStubDriver.class) {
                if (!schemaLoaded) {
                    try (Scanner in = new Scanner(HdrStubDriver.class.getResourceAsStream("/hdr-schema.sql"), "UTF-8");
                         Statement s = c.createStatement()) {
                        for (String ddl : in.useDelimiter("\\A").next().split(";")) {
                            if (!ddl.trim().isEmpty()) {
                                s.execute(ddl);
                            }
                        }
                    }
                    schemaLoaded = true;
                }
            }
        }
        return wrap(c, Connection.class);
    }

    // Rewrites the SQL text handed to prepare*/execute*/addBatch/nativeSQL; statements made are wrapped alike.
    private static <T> T wrap(Object target, Class<T> type) {
        return type.cast(Proxy.newProxyInstance(HdrStubDriver.class.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getName().equals("equals")) {
                return proxy == args[0];
            }
            if (args != null && args.length > 0 && args[0] instanceof String
                    && m.getName().matches("prepare.*|execute.*|addBatch|nativeSQL")) {
                args[0] = rewrite((String) args[0]);
            }
            try {
                Object r = m.invoke(target, args);
                return r instanceof Statement && Statement.class.isAssignableFrom(m.getReturnType()) ? wrap(r, m.getReturnType()) : r;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
