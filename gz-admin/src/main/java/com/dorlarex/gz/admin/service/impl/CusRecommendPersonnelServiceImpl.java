/*
 * Stores the applicant, insured and beneficiary rows of a recommendation and fills them from a
 * JSON form whose field names may carry an index suffix. Reads go through findList, which returns
 * only rows with isDelete 0, ordered by type, creation time and id, so "first" means earliest.
 * Removal is a soft delete that sets isDelete to 1. For one submission, saveRecommendPersonnel
 * must run before the numbered insured are inserted, because it soft-deletes every insured row
 * other than the main one.
 */
package com.dorlarex.gz.admin.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.constants.DaoConstants;
import com.dorlarex.gz.admin.dao.CusRecommendPersonnelMapper;
import com.dorlarex.gz.admin.service.AddressService;
import com.dorlarex.gz.admin.service.CusRecommendPersonnelService;
import com.dorlarex.gz.model.model.Address;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendPersonnel;
import com.dorlarex.gz.utils.DateUtils;
import com.dorlarex.gz.utils.Lang;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * 人员类型 TYPE：1投保人，2被保人（多被保人险种有多条，最早的一条为主被保人），3受益人
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CusRecommendPersonnelServiceImpl implements CusRecommendPersonnelService {

    /**
     * Type codes kept in the type column; findList uses them to separate the three roles.
     */
    private static final String APPLICANT = "1", INSURED = "2", BENEFICIARY = "3";

    @Autowired
    private CusRecommendPersonnelMapper personnelMapper;

    @Autowired
    private AddressService addressService;

    /**
     * 没有该类型人员时返回未保存的新对象（已带recommendId和type），保存时新增
     */
    @Override
    public CusRecommendPersonnel findByRecommendIdAndType(String recommendId, String type) {
        // The earliest matching row wins. The fresh object returned otherwise has a null id, so
        // passing it to saveCusRecommendPersonnel inserts it instead of updating.
        List<CusRecommendPersonnel> list = findList(recommendId, type);
        if (!list.isEmpty()) {
            return list.get(0);
        }
        CusRecommendPersonnel personnel = new CusRecommendPersonnel();
        personnel.setRecommendId(recommendId);
        personnel.setType(type);
        return personnel;
    }

    @Override
    public CusRecommendPersonnel findInsuredInfoByRecommendId(String recommendId) {
        return findByRecommendIdAndType(recommendId, INSURED);
    }

    @Override
    public CusRecommendPersonnel findApplicantInfoByRecommendId(String recommendId) {
        return findByRecommendIdAndType(recommendId, APPLICANT);
    }

    @Override
    public CusRecommendPersonnel findBeneficiaryByRecommendId(String recommendId) {
        return findByRecommendIdAndType(recommendId, BENEFICIARY);
    }

    @Override
    public void removeBeneficiaryByRecommendId(String recommendId) {
        for (CusRecommendPersonnel personnel : findList(recommendId, BENEFICIARY)) {
            remove(personnel);
        }
    }

    @Override
    public void saveCusRecommendPersonnel(CusRecommendPersonnel personnel) {
        // A null id means a new row. Both mapper calls are selective, so properties left null are
        // not written.
        if (personnel.getId() == null) {
            personnelMapper.insertSelective(personnel);
        } else {
            personnelMapper.updateByPrimaryKeySelective(personnel);
        }
    }

    /**
     * 邮编取自人员所在区、市、省（依次）的地址记录，都没有时为null
     */
    @Override
    public String getPostCode(CusRecommendPersonnel personnel) {
        if (personnel == null) {
            return null;
        }
        // The most specific code is tried first. With the area empty, a city address that has no
        // zip code and a province address that has one, the province zip code is returned.
        for (String code : new String[]{personnel.getArea(), personnel.getCity(), personnel.getProvince()}) {
            if (!Lang.isEmpty(code)) {
                Address address = addressService.findById(code);
                if (address != null && !Lang.isEmpty(address.getZipCode())) {
                    return address.getZipCode();
                }
            }
        }
        return null;
    }

    @Override
    public void insertSelective(CusRecommendPersonnel personnel) {
        personnelMapper.insertSelective(personnel);
    }

    /**
     * 全部被保人
     */
    @Override
    public List<CusRecommendPersonnel> findPersonneByRecommendId(String recommendId) {
        return personnelMapper.selectByRecommendId(0, recommendId, INSURED);
    }

    /**
     * 全部人员（投保人、被保人、受益人）
     */
    @Override
    public List<CusRecommendPersonnel> findPersonnel(String recommendId) {
        return findList(recommendId, null);
    }

    /**
     * 其余被保人：第1至count位，报文字段名带序号，如name1、idNumber1、birthDay1
     */
    @Override
    public void saverecommendPersonnel(JSONObject jsonObject, int count, String id) {
        // A count of 0 or less inserts nothing, and a count of 2 reads suffixes 1 and 2 (name1,
        // name2). Each call inserts new rows, so calling it twice for the same recommendation
        // duplicates them.
        for (int n = 1; n <= count; n++) {
            insertInsured(jsonObject, String.valueOf(n), id);
        }
    }

    /**
     * 主被保人，报文字段名不带序号：name、idType、idNumber、gender、birthDay、mobile、email、address、
     * province、city、area、inCityInfo、insuredIdentity、applicantIsSocialSe；报文中没有的字段保持原值。
     * 其余被保人随后重新保存，这里先移除（重新提交时不重复）
     */
    @Override
    public void saveRecommendPersonnel(CusRecommendPersonnel personnel, JSONObject jsonObject, String id) {
        // Fields missing from the JSON keep whatever personnel already holds, which lets an
        // existing main insured be updated in place.
        fill(personnel, jsonObject, "");
        personnel.setRecommendId(id);
        personnel.setType(INSURED);
        saveCusRecommendPersonnel(personnel);
        // This runs after the save, so the main row has been written. Every other live insured row
        // for this recommendation is soft-deleted, and insured inserted afterwards are newer than
        // the main one.
        for (CusRecommendPersonnel other : findList(id, INSURED)) {
            if (!other.getId().equals(personnel.getId())) {
                remove(other);
            }
        }
    }

    /**
     * 第二位被保人，字段名带序号6，如name6
     */
    @Override
    public void saveTwoCusRecommendPersonnel(JSONObject jsonObject, String id) {
        insertInsured(jsonObject, "6", id);
    }

    /**
     * isBeneficiary为1时为新推荐记录保存受益人（beneficiaryName、beneficiaryIdNumber、beneficiaryGender、
     * beneficiaryBirthDay，证件类型01）
     */
    @Override
    public void saveCusRecommendBeneficiary(JSONObject jsonObject, String id, CusRecommend recommend) {
        // Anything other than the string "1", including a missing flag, skips the beneficiary.
        // Earlier beneficiary rows are left alone; removeBeneficiaryByRecommendId is what
        // soft-deletes them.
        if (!"1".equals(jsonObject.getString("isBeneficiary"))) {
            return;
        }
        CusRecommendPersonnel beneficiary = new CusRecommendPersonnel();
        beneficiary.setRecommendId(recommend.getId());
        beneficiary.setType(BENEFICIARY);
        beneficiary.setName(jsonObject.getString("beneficiaryName"));
        beneficiary.setIdType(DaoConstants.IdType.IDCARD);
        beneficiary.setIdNumber(jsonObject.getString("beneficiaryIdNumber"));
        String gender = jsonObject.getString("beneficiaryGender");
        if (!Lang.isEmpty(gender)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric gender, and that
            // rolls back the surrounding transaction.
            beneficiary.setGender(Integer.valueOf(gender));
        }
        String birthDay = jsonObject.getString("beneficiaryBirthDay");
        if (!Lang.isEmpty(birthDay)) {
            beneficiary.setBirthDay(DateUtils.strToDate(birthDay));
        }
        personnelMapper.insertSelective(beneficiary);
    }

    /**
     * 未删除的人员，最早的在前；type为null时不分类型
     */
    private List<CusRecommendPersonnel> findList(String recommendId, String type) {
        // An empty recommendId returns an empty list without querying, so no lookup ever matches
        // rows by an empty id.
        if (Lang.isEmpty(recommendId)) {
            return new ArrayList<>();
        }
        Example example = new Example(CusRecommendPersonnel.class);
        Example.Criteria criteria = example.createCriteria().andEqualTo("isDelete", 0)
                .andEqualTo("recommendId", recommendId);
        if (type != null) {
            criteria.andEqualTo("type", type);
        }
        // Sorting by type groups the roles when type is null. Sorting by dateCreated and then id
        // puts the earliest row first and breaks ties the same way every time.
        example.orderBy("type").orderBy("dateCreated").orderBy("id");
        return personnelMapper.selectByExample(example);
    }

    private void remove(CusRecommendPersonnel personnel) {
        // The row stays in the table, but findList no longer returns it.
        personnel.setIsDelete(1);
        personnelMapper.updateByPrimaryKeySelective(personnel);
    }

    private void insertInsured(JSONObject jsonObject, String suffix, String id) {
        CusRecommendPersonnel personnel = new CusRecommendPersonnel();
        fill(personnel, jsonObject, suffix);
        personnel.setRecommendId(id);
        personnel.setType(INSURED);
        personnelMapper.insertSelective(personnel);
    }

    /**
     * 按字段名+序号取值，报文中没有的字段不改；出生日期为"-"时清空
     */
    private static void fill(CusRecommendPersonnel p, JSONObject json, String suffix) {
        String v;
        // Text fields use a null check, so an empty string in the JSON clears them. Gender and
        // birthDay use Lang.isEmpty instead, so empty input leaves them unchanged.
        if ((v = json.getString("name" + suffix)) != null) p.setName(v);
        if ((v = json.getString("idType" + suffix)) != null) p.setIdType(v);
        if ((v = json.getString("idNumber" + suffix)) != null) p.setIdNumber(v);
        if (!Lang.isEmpty(v = json.getString("gender" + suffix))) p.setGender(Integer.valueOf(v));
        if (!Lang.isEmpty(v = json.getString("birthDay" + suffix))) p.setBirthDay("-".equals(v) ? null : DateUtils.strToDate(v));
        if ((v = json.getString("mobile" + suffix)) != null) p.setMobile(v);
        if ((v = json.getString("email" + suffix)) != null) p.setEmail(v);
        if ((v = json.getString("address" + suffix)) != null) p.setAddress(v);
        if ((v = json.getString("province" + suffix)) != null) p.setProvince(v);
        if ((v = json.getString("city" + suffix)) != null) p.setCity(v);
        if ((v = json.getString("area" + suffix)) != null) p.setArea(v);
        if ((v = json.getString("inCityInfo" + suffix)) != null) p.setInCityInfo(v);
        if ((v = json.getString("insuredIdentity" + suffix)) != null) p.setInsuredIdentity(v);
        if ((v = json.getString("applicantIsSocialSe" + suffix)) != null) p.setApplicantIsSocialSe(v);
    }
}
