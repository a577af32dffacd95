/*
 * Runs reporting SQL through Spring's JdbcTemplate against user_info, audit_log and api_log to
 * produce statistics on registrations, activations, password changes and logins. Each method
 * builds an Oracle-style query, binds its date range and filters positionally with ? placeholders,
 * and returns one of three things: raw column maps, rows mapped into NewUserRegistrationNumVo, or
 * a single "sum" column read as a Long. Date strings are parsed with to_date, and one day is added
 * to the upper bound so that all of the end date is counted. The methods share only the injected
 * template and the string constants, so they can be called in any order.
 */
package com.dorlarex.gz.admin.dao.impl;

import com.dorlarex.gz.admin.dao.StatisticsDao;
import com.dorlarex.gz.admin.vo.statistics.NewUserRegistrationNumVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;
import org.springframework.util.StringUtils;

@Repository
public class StatisticsDaoImpl implements StatisticsDao {

    Logger logger = LoggerFactory.getLogger(StatisticsDaoImpl.class);
    /**
     * Flag values for the phone and email activation parameters. Each is compared as
     * constant.equals(argument), so a null argument matches no flag and falls through to the final
     * else branch.
     */
    private static final String STRING_ZERO = "0";
    private static final String STRING_ONE = "1";
    /**
     * Selectors for countType in the two password-request counters. Any other value, null
     * included, makes those methods return 0 without running a query.
     */
    private static final String ALL_TYPE = "all";
    private static final String SUCCESS_TYPE = "success";
    private static final String FAILED_TYPE = "failed";

    /**
     * Shared by every method. Each method passes its bind values in the exact order its ?
     * placeholders appear.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    //获取用户来源
    @Override
    public List<Map<String, Object>> getAllSources() {

        // Grouping on source gives one row per distinct source value, and that includes a single
        // row for users whose source is null.
        String sql = "select source from user_info group by source";
        return jdbcTemplate.queryForList(sql);
    }

    //统计开始结束日期之间的注册人数
    @Override
    public List<NewUserRegistrationNumVo> getNewCountByStartEndDateAndOwnerSystem(String startDate, String endDate,String channel) {
        // The aliases dateCreated and currentRegistNum must match NewUserRegistrationNumVo
        // properties for the row mapper to fill them. "1=1" lets each optional filter begin with "
        // and ".
        String sql = "select to_char(date_created, 'yyyy-mm-dd') as dateCreated, nvl(count(*),0) as currentRegistNum \n" +
                "from user_info where 1=1 ";
        StringBuffer sb = new StringBuffer(sql);
        List<String> queryList = new ArrayList<>();
        // Both dates are required. If either is null or empty the method returns null (not an
        // empty list), so callers must check for null.
        if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
            if (!StringUtils.isEmpty(channel)) {
                // The channel filter is appended before the date clause, so its value must also go
                // into queryList first to line up with the ? order.
                sb.append(" and owner_system = ? ");
                queryList.add(channel);
            }
            // to_date yields midnight, and +1 moves the upper bound to the next midnight, so every
            // time on endDate is included, along with rows stamped exactly at that following
            // midnight. Days with no registrations produce no row.
            sb.append(" and date_created BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 \n" +
                    "GROUP BY to_char(date_created, 'yyyy-mm-dd') ORDER BY to_char(date_created, 'yyyy-mm-dd') ASC");
            queryList.add(startDate);
            queryList.add(endDate);
            // BeanPropertyRowMapper matches result columns to bean properties by name.
            return jdbcTemplate.query(sb.toString(), new BeanPropertyRowMapper(NewUserRegistrationNumVo.class), queryList.toArray());
        }
        return null;
    }

    //统计开始结束日期之间的不同注册人数（按来源）
    @Override
    public List<NewUserRegistrationNumVo> getCountByStartEndDateAndSource(String startDate, String endDate, String source) {
        String mySql = "SELECT DATE_FORMAT(date_created, \"%Y-%m-%d\" ) as dateCreated , ifnull(COUNT(*),0) as currentRegistNum \n" +
                "FROM user_info where 1=1 ";
        String sql = "select to_char(date_created, 'yyyy-mm-dd') as dateCreated, nvl(count(*),0) as currentRegistNum \n" +
                "from user_info where 1=1 ";
        // Same query shape as the channel variant, except the optional filter is on source rather
        // than owner_system.
        StringBuffer sb = new StringBuffer(sql);
        List<String> queryList = new ArrayList<>();
        if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
            if (!StringUtils.isEmpty(source)) {
                sb.append(" and source = ? ");
                queryList.add(source);
            }
            sb.append(" and date_created BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 \n" +
                    "GROUP BY to_char(date_created, 'yyyy-mm-dd') ORDER BY to_char(date_created, 'yyyy-mm-dd') ASC");
            queryList.add(startDate);
            queryList.add(endDate);
            return jdbcTemplate.query(sb.toString(), new BeanPropertyRowMapper(NewUserRegistrationNumVo.class), queryList.toArray());
        }
        return null;
    }

    //统计开始结束日期之间的不同来源注册总数
    @Override
    public List<Map<String, Object>> getCountEverySourceOnStartAndEndDate(String startDate, String endDate) {
        // owner_system is fixed to '1' here rather than bound. The query runs only when both dates
        // are non-empty, and yields one registeredSum per source.
        String sql = "select count(*) as registeredSum,source from user_info where owner_system = '1' and date_created between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 group by source";
        if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
            return jdbcTemplate.queryForList(sql, startDate, endDate);
        }
        return null;
    }

    //注册总用户数
    @Override
    public Long getAllRegisteredSumCount(String startDate, String endDate) {
        // Unlike the per-day methods, this one does not check the dates for emptiness before
        // binding them.
        String sql = "select count(*) as sum from user_info where date_created between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 ";
        List<Map<String, Object>> countList = jdbcTemplate.queryForList(sql, startDate, endDate);
        if (countList.size() > 0) {
            // The count arrives as whatever numeric type the driver uses. Going through its string
            // form turns that into a Long.
            return Long.valueOf(String.valueOf(countList.get(0).get("sum")));
        }
        return 0L;
    }

    //按手机、邮箱激活状态统计指定时间段内注册的用户数
    @Override
    public Long getCountByStartAndEndDateAndPhoneActivedAndEmailActived(String startDate, String endDate, String phoneActived, String emailActived) {
        String sql = null;
        List<String> queryList = new ArrayList<>();
        // Four branches each choose a query and a parameter list sized to it. For example, phone
        // "0" and email "1" binds start, end, start, end: the first pair for DATE_CREATED, the
        // second for EMAIL_ACTIVED_TIME.
        if (STRING_ZERO.equals(phoneActived) && STRING_ZERO.equals(emailActived)) {
            sql = "select count(*) as sum from USER_INFO where\n" +
                    " DATE_CREATED BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1\n" +
                    "and PHONE_ACTIVED = '0' and EMAIL_ACTIVED = '0'";
            queryList.add(startDate);
            queryList.add(endDate);
        } else if (STRING_ZERO.equals(phoneActived) && STRING_ONE.equals(emailActived)) {
            sql = "select count(*) as sum from USER_INFO where\n" +
                    " DATE_CREATED BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1\n" +
                    "and PHONE_ACTIVED = '0' and EMAIL_ACTIVED_TIME BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1";
            queryList.add(startDate);
            queryList.add(endDate);
            queryList.add(startDate);
            queryList.add(endDate);
        } else if (STRING_ONE.equals(phoneActived) && STRING_ZERO.equals(emailActived)) {
            sql = "select count(*) as sum from USER_INFO where\n" +
                    " DATE_CREATED BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1\n" +
                    "and EMAIL_ACTIVED = '0' and PHONE_ACTIVED_TIME BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1";
            queryList.add(startDate);
            queryList.add(endDate);
            queryList.add(startDate);
            queryList.add(endDate);
        } else {
            sql = "select count(*) as sum from USER_INFO where\n" +
                    " DATE_CREATED BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1\n" +
                    "and PHONE_ACTIVED_TIME BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1\n" +
                    "and EMAIL_ACTIVED_TIME BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1";
            queryList.add(startDate);
            queryList.add(endDate);
            queryList.add(startDate);
            queryList.add(endDate);
            queryList.add(startDate);
            queryList.add(endDate);
        }
        List<Map<String, Object>> countList = jdbcTemplate.queryForList(sql, queryList.toArray());
        if (countList.size() > 0) {
            return Long.valueOf(String.valueOf(countList.get(0).get("sum")));
        }
        return 0L;
    }

    //注册时激活人数
    @Override
    public Long getCountByRegistActived(String startDate, String endDate) {
        // date_created+1/24/12 adds one twelfth of an hour, which is five minutes. Both sides are
        // formatted as 'yyyy-mm-dd HH24:MI:SS', a fixed-width form whose string order matches time
        // order. So this counts email activation within five minutes of creation, or phone
        // activation at exactly the creation time.
        String sql = "select count(*) as sum from user_info where\n" +
                "  (to_char(email_actived_time, 'yyyy-mm-dd HH24:MI:SS') <= to_char(date_created+1/24/12,'yyyy-mm-dd HH24:MI:SS')\n" +
                "  or\n" +
                "  phone_actived_time=date_created)\n" +
                "\n" +
                "  and date_created between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1";
        List<Map<String, Object>> mapList = jdbcTemplate.queryForList(sql, startDate, endDate);
        if (mapList.size() > 0) {
            return Long.valueOf(String.valueOf(mapList.get(0).get("sum")));
        }
        return 0L;
    }

    //注册后修改邮箱或手机号人数
    @Override
    public Long getCountByUpdateEmailOrPhone(String startDate, String endDate) {
        // SQL evaluates AND before OR, so the condition splits into an email group (activated more
        // than five minutes after creation, activation time in range) and a phone group
        // (activation time differs from creation, in range). No date_created window is applied.
        String sql = "select count(*) as sum from user_info where email_actived='1' AND to_char(email_actived_time, 'yyyy-mm-dd HH24:MI:SS') > to_char(date_created+1/24/12,'yyyy-mm-dd HH24:MI:SS')\n" +
                " AND email_actived_time between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 or phone_actived = '1' and phone_actived_time!=user_info.date_created\n" +
                " AND phone_actived_time between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1";
        // The first date pair binds to the email activation range, and the second to the phone
        // range.
        List<Map<String, Object>> mapList = jdbcTemplate.queryForList(sql, startDate, endDate, startDate, endDate);
        if (mapList.size() > 0) {
            return Long.valueOf(String.valueOf(mapList.get(0).get("sum")));
        }
        return 0L;
    }

    //指定时间段内发起修改密码请求（来自审计日志）
    @Override
    public Long getRequestCountFromAuditByTypeAndOwnerSystem(String startDate, String endDate, String countType, String ownerSystem) {
        String sql = null;
        // "all" uses LIKE 'UPDATE_PASSWORD%', so it counts any action with that prefix, which
        // includes the SUCCESS and FAILED rows the other two branches count.
        if (ALL_TYPE.equals(countType)) {
            sql = "select count(*) as sum from audit_log a,user_info u where a.aud_action like   'UPDATE_PASSWORD%' and a.USER_ID=u.user_id and u.owner_system = ?  and a.aud_date between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 ";
        } else if (SUCCESS_TYPE.equals(countType)) {
            sql = "select count(*) as sum from audit_log a,user_info u where a.aud_action =  'UPDATE_PASSWORD_SUCCESS' and a.USER_ID=u.user_id and u.owner_system = ?  and a.aud_date between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 ";
        } else if (FAILED_TYPE.equals(countType)) {
            sql = "select count(*) as sum from audit_log a,user_info u where a.aud_action =  'UPDATE_PASSWORD_FAILED' and a.USER_ID=u.user_id and u.owner_system = ?  and a.aud_date between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 ";
        } else {
            return 0L;
        }
        // ownerSystem comes first because its ? precedes the date range in all three queries. The
        // join on user_id drops audit rows with no matching user.
        List<Map<String, Object>> mapList = jdbcTemplate.queryForList(sql, ownerSystem, startDate, endDate);
        if (mapList.size() > 0) {
            return Long.valueOf(String.valueOf(mapList.get(0).get("sum")));
        }
        return 0L;
    }

    //指定时间段内发起修改密码请求(来自api记录日志)
    @Override
    public Long getRequestCountFromApiByTypeAndOwnerSystem(String startDate, String endDate, String countType, String ownerSystem) {
        String sql = null;
        if (ALL_TYPE.equals(countType)) {
            // Rows are selected by a request URL ending in modifyPassword. The success branch
            // takes status '0' and the failed branch takes status '1'.
            sql = "select count(*) as sum from api_log a,user_info u where a.request_url like '%modifyPassword' and a.user_id=u.user_id and u.owner_system = ?  and a.date_created between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 ";
        } else if (SUCCESS_TYPE.equals(countType)) {
            sql = "select count(*) as sum from api_log a,user_info u where a.request_url like '%modifyPassword' and a.status = '0'  and a.user_id=u.user_id and u.owner_system = ?  and a.date_created between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 ";
        } else if (FAILED_TYPE.equals(countType)) {
            sql = "select count(*) as sum from api_log a,user_info u where a.request_url like '%modifyPassword' and a.status = '1'  and a.user_id=u.user_id and u.owner_system = ?  and a.date_created between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 ";
        } else {
            return 0L;
        }
        List<Map<String, Object>> mapList = jdbcTemplate.queryForList(sql, ownerSystem, startDate, endDate);
        if (mapList.size() > 0) {
            return Long.valueOf(String.valueOf(mapList.get(0).get("sum")));
        }
        return 0L;
    }

    //获取指定登录方式在指定时间段内的登录成功次数
    @Override
    public Long getCountByLoginNameUsed(String startDate, String endDate, String userType) {
        // userType is bound against audit_log.user_type. Only successful authentications with a
        // non-null user_id are counted.
        String sql = "select count(*) as sum from audit_log where user_type = ? and user_id is not null and aud_action='AUTHENTICATION_SUCCESS' and aud_date between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1";
        List<Map<String, Object>> mapList = jdbcTemplate.queryForList(sql, userType, startDate, endDate);
        if (mapList.size() > 0) {
            return Long.valueOf(String.valueOf(mapList.get(0).get("sum")));
        }
        return 0L;
    }

    //获取指定时间段内每个月的注册新用户数量
    @Override
    public List<Map<String, Object>> getRegisteredCountByOwnerSystem(String startDate, String endDate, String ownerSystem) {
        List<Map<String, Object>> mapList = null;
        // A null or empty ownerSystem counts across all systems. Otherwise the same monthly query
        // is filtered by owner_system, bound before the dates.
        if (StringUtils.isEmpty(ownerSystem)) {
            //全域
            String sql = "select count(*) as sum,to_char(date_created, 'yyyy-MM') as yearMonth from user_info where date_created between to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1  GROUP BY to_char(date_created, 'yyyy-MM') ORDER BY to_char(date_created, 'yyyy-MM') ASC";
            mapList = jdbcTemplate.queryForList(sql, startDate, endDate);
        } else {
            String sql = "select count(*) as sum,to_char(date_created, 'yyyy-MM') as yearMonth from user_info where owner_system = ? and date_created BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1  GROUP by to_char(date_created, 'yyyy-MM') ORDER BY to_char(date_created, 'yyyy-MM') asc";
            mapList = jdbcTemplate.queryForList(sql, ownerSystem, startDate, endDate);
        }
        return mapList;
    }

    //按天统计指定时间段内的登录成功次数
    @Override
    public List<Map<String, Object>> getLoginNumCurrentday(String startDate, String endDate) {
        // Counts logins of the three listed user types per day, newest day first. Days with no
        // logins produce no row.
        String sql = "select count(*) as sum,to_char(aud_date, 'yyyy-MM-dd') as audDate from audit_log where user_type in ('userName', 'phone', 'email')" +
                "  and user_id is not null and aud_action='AUTHENTICATION_SUCCESS' and AUD_DATE BETWEEN to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 GROUP BY to_char(aud_date, 'yyyy-MM-dd') ORDER BY to_char(aud_date, 'yyyy-MM-dd') DESC";
        return jdbcTemplate.queryForList(sql, startDate, endDate);
    }

    //按小时统计指定系统用户的登录成功次数
    @Override
    public List<Map<String, Object>> getDistributionByOwnerSystemAndHour(String ownerSystem, String startDate, String endDate) {
        // 'HH24' is the 24-hour clock, so for example 01:00 and 13:00 fall in different groups. This
        // query also parses dates as 'yyyy-MM-dd', not 'yyyy/mm/dd'.
        String sql = "select count(*) as sum,to_char(aud_date, 'HH24') as sudTime from audit_log a, user_info u where a.USER_ID = u.user_id and u.owner_system=? \n" +
                " and aud_action='AUTHENTICATION_SUCCESS' and a.AUD_DATE BETWEEN to_date(?, 'yyyy-MM-dd') AND to_date(?, 'yyyy-MM-dd')+1 \n" +
                "GROUP BY to_char(aud_date, 'HH24')";
        // Each row holds sum and sudTime, the two-digit hour. Hours with no logins are absent.
        return jdbcTemplate.queryForList(sql, ownerSystem, startDate, endDate);
    }

    //指定时间段内单小时的最大登录成功次数
    @Override
    public Long getMaxLoginNumerCurrentday(String startDate, String endDate) {
        // The inner count groups by day-and-hour buckets, and the outer max over those groups
        // collapses everything to one value: the busiest single hour across the whole range.
        String sql = " select  max(count(aud_date))  from audit_log where user_type in ('userName', 'phone', 'email') " +
                " and user_id is not null and aud_action='AUTHENTICATION_SUCCESS' and AUD_DATE BETWEEN " +
                " to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1 group by to_char(aud_date,'yyyy/mm/dd/hh24')";
        // queryForObject expects a single row and converts its single column to Long.
        return jdbcTemplate.queryForObject(sql, new Object[]{startDate, endDate},Long.class);
    }

    //按天统计单小时的最大登录成功次数
    @Override
    public List<Map<String, Object>> getMaxLoginNumForPeriodTime(String startDate, String endDate) {
        // daySum is a running count within each hour bucket. Taking its max per day gives that
        // day's busiest hour, with hours in 24-hour 'HH24' form.
        String sql = "select\n" +
                "  c.day\n" +
                "  ,max(c.daySum) as maxNum\n" +
                "from (\n" +
                "       select\n" +
                "         b.dayHour\n" +
                "         ,b.day,b.hour\n" +
                "         ,count(b.dayHour) over(partition by b.dayHour order by b.day desc) daySum\n" +
                "       from (\n" +
                "              select\n" +
                "                to_char(a.aud_date, 'yyyy/MM/dd') as day,to_char(a.aud_date, 'yyyy/MM/dd HH24') as dayHour,to_char(a.aud_date, 'HH24') as hour\n" +
                "              from audit_log a\n" +
                "              WHERE\n" +
                "                user_type in ('userName', 'phone', 'email')\n" +
                "                and user_id is not null and aud_action='AUTHENTICATION_SUCCESS'\n" +
                "                and AUD_DATE BETWEEN  to_date(?, 'yyyy/mm/dd') and to_date(?, 'yyyy/mm/dd')+1\n" +
                "            ) b\n" +
                "     ) c\n" +
                "group by c.day\n" +
                "order by c.day";
        // Returns one row per day, keyed by a 'yyyy/MM/dd' string, with maxNum, in ascending day
        // order. Days without any matching login do not appear.
        return jdbcTemplate.queryForList(sql, new Object[]{startDate, endDate});
    }
}
