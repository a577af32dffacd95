/*
 * Counts sms_message rows with is_send '0' for each template code over a day range. Each group is
 * mapped to SmsMessageVo through the column aliases.
 */
package com.dorlarex.gz.admin.dao.impl;

import com.dorlarex.gz.admin.dao.SmsMessageDao;
import com.dorlarex.gz.admin.vo.SmsMessageVo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class SmsMessageDaoImpl implements SmsMessageDao {

    private static final Logger logger = LoggerFactory.getLogger(SmsMessageDaoImpl.class);

    @Autowired
    JdbcTemplate jdbcTemplate;
    @Override
    public List<SmsMessageVo> smsMessageDistributeTotal(String startDate, String endDate) {
        List<Object> parameterList = new ArrayList<>();
        StringBuilder sql = new StringBuilder( "select template_code as smsMessageType, count(*) as smsMessageTotal ");
        // Dates are 'YYYY-MM-DD' strings; adding 1 to the converted end date counts the whole end
        // day, so equal start and end dates select that single day.
        sql.append( " from sms_message where  is_send = '0'" +
                " and  finished_time>=to_date (?,'YYYY-MM-DD') " +
                "and finished_time<to_date (?,'YYYY-MM-DD')+1" +
                "  group by template_code"
        );
        // Order matters: startDate binds the first placeholder and endDate the second.
        parameterList.add(startDate);
        parameterList.add(endDate);
        final Object[] obj = parameterList.toArray();
        try {
            // When no rows match, the query returns an empty list.
            return jdbcTemplate.query(sql.toString(),new BeanPropertyRowMapper<SmsMessageVo>(SmsMessageVo.class), obj);
        }catch (EmptyResultDataAccessException e){
            logger.warn("{}-{}时间内未查询到短信记录",startDate,endDate);
            return null;
        }
    }
}
