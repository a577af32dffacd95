/*
 * Issues and looks up API credentials for interface callers. findByAppKey returns the credential
 * row for an app key, matching only rows that are not deleted and are enabled.
 * createNewInterFaceUser builds a new key and secret from the caller name and the current time,
 * stores the row, and returns it. Both run inside a transaction that rolls back on any exception.
 */
package com.dorlarex.gz.admin.service.intf;

import com.dorlarex.gz.admin.dao.InterfaceUserMapper;
import com.dorlarex.gz.model.model.InterfaceUser;
import com.dorlarex.gz.utils.MD5Utils;
import com.dorlarex.gz.utils.SHA1;

import java.security.SecureRandom;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Component
@Transactional(rollbackFor = Exception.class)
public class InterfacePermissionService {

    /**
     * One shared generator serves every call to randomHex, so it is not re-seeded per secret.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    @Autowired
    InterfaceUserMapper interfaceUserMapper;

    /**
     * Returns twice as many characters as bytes requested, for example 32 bytes gives 64 lowercase
     * hex characters; masking with 0xff keeps negative bytes from printing with a sign.
     */
    private static String randomHex(int length) {
        byte[] bytes = new byte[length];
        SECURE_RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }



    public InterfaceUser findByAppKey(String appKey){
        Example selectExamp = new Example(InterfaceUser.class);
        selectExamp.createCriteria().andEqualTo("isDelete", 0)
                .andEqualTo("enable",true)
                .andEqualTo("appKey",appKey)
        ;
        // Yields null when no enabled, undeleted row has this key.
        return interfaceUserMapper.selectOneByExample(selectExamp);
    }

    public InterfaceUser createNewInterFaceUser(String name,String remarks){
        InterfaceUser  interfaceUser = new InterfaceUser();
        interfaceUser.setName(name);
        // Name plus epoch milliseconds, so two calls for one name in the same millisecond give the
        // same app key.
        String basic =  name+ new Date().getTime() ;
        String appKey = "sfzn_"+ MD5Utils.encode(basic);
        // Adding 32 random bytes means the secret cannot be rebuilt from the name and time that
        // fix the app key.
        String appSecret = SHA1.encode("sfzn_"+basic+randomHex(32));
        if(appSecret!=null){
            interfaceUser.setSecret(appSecret.toUpperCase());
        }
        interfaceUser.setAppKey(appKey.toLowerCase());
        interfaceUser.setIsDelete(0);
        interfaceUser.setDateCreated(new Date());
        interfaceUser.setLastUpdated(new Date());
        interfaceUser.setEnable(true);
        interfaceUser.setRemarks(remarks);
        interfaceUserMapper.insertSelective(interfaceUser);
        return interfaceUser;
    }
}
