/*
 * Builds the chain of departments that leads from a given department up to the root, whose id is
 * "1", as a singly linked list of DepartmentTree nodes. Each node holds one department in current
 * and the following node in next, and chains built here put the topmost ancestor at the head and
 * the start department at the tail. The list-based methods follow parentid links within an
 * in-memory list. getTree and the three-argument getDepartmentTree call
 * CorpUserApi.listDepartments again and again to fetch one more level each time.
 */
package com.dorlarex.gz.platform.weworkapi.vo;

import com.alibaba.fastjson.JSON;
import com.dorlarex.gz.platform.weworkapi.api.CorpUserApi;
import com.dorlarex.gz.platform.weworkapi.exceptions.ApiInvokeException;
import com.dorlarex.gz.platform.weworkapi.vo.response.BaseResponse;
import com.dorlarex.gz.platform.weworkapi.vo.wework.WeworkDepartment;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 部门树结构的定义
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DepartmentTree implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(DepartmentTree.class);

    private WeworkDepartment current;

    /**
     * Link to the node one level lower, toward the start department; null at the tail.
     */
    private DepartmentTree next;
    /**
     * 封装下一层树结构
     * @param current  当前dto属性
     * @param next     当前dto封装对象
     * @return
     */
    public static DepartmentTree setNextDepartmentTree(WeworkDepartment current, DepartmentTree next){
        // Appends current after the last node of the chain that starts at next, and returns next
        // unchanged as the head; a node whose current is null is filled in place. next must not be
        // null. Example: appending C to A→B recurses into B, then makes a new node for C, giving
        // A→B→C.
        if(null == next.getCurrent()){
            next.setCurrent(current);
            next.setNext(null);
            return next;
        }else{
            next.setNext(setNextDepartmentTree(current, next.getNext() == null ? new DepartmentTree() : next.getNext()));
            return next;
        }
    }

    /**
     * @param departments      部门dto的list集合
     * @param startId          开始运算的id
     * @return
     */
    public static List<WeworkDepartment> getDepartmentById( List<WeworkDepartment> departments, String startId){
        List<WeworkDepartment> resultList = new ArrayList<>();
        // Returns the start department followed by its ancestors, e.g. [C, B, A] for C→B→A→root;
        // the root id "1" gives null, and an id missing from the list gives an empty list.
        if("1".equals(startId)){
            return null;
        }
        for(int i=0; i < departments.size(); i++){
            if(departments.get(i).getId().equals(startId)){
                resultList.add(departments.get(i));
                List<WeworkDepartment> list = getDepartmentById(departments, departments.get(i).getParentid());
                if(null != list && list.size() > 0)
                    resultList.addAll(list);
                break;
            }
        }
        return resultList;
    }

    /**
     * 根据开始计算id运算部门树结构
     * @param departments       部门dto的list集合
     * @param startId           开始运算的id
     * @return
     */
    public static DepartmentTree getDepartmentTree(List<WeworkDepartment> departments, String startId){
        if("1".equals(startId)){
            return null;
        }
        for(int i=0; i < departments.size(); i++){
            if(departments.get(i).getId().equals(startId)){
                // The parent's chain is built first and this department is appended at its tail:
                // the call for A, whose parent is "1", returns a lone node A, then B gives A→B and
                // C gives A→B→C. An id absent from the list returns null, so the chain starts at
                // the highest department found.
                DepartmentTree next = getDepartmentTree(departments,departments.get(i).getParentid());
                if(null == next){
                    DepartmentTree cu = new DepartmentTree();
                    cu.setCurrent(departments.get(i));
                    cu.setNext(next);
                    return cu;
                }
                return setNextDepartmentTree(departments.get(i), next);
            }
        }
        return null;
    }

    public static List<WeworkDepartment>  getDepartmentTreeGetList(DepartmentTree departmentTree){
        List<WeworkDepartment> departmentList = new ArrayList<>();
        while(null != departmentTree){
            departmentList.add(departmentTree.getCurrent());
            departmentTree = departmentTree.getNext();
        }
        return departmentList;
    }

    public static DepartmentTree getTree(String pId, String startId, List<WeworkDepartment> departments, CorpUserApi corpUserApi) throws IOException, ApiInvokeException {
        // 获取上级部门信息
        BaseResponse<List<WeworkDepartment>> weworkRes = corpUserApi.listDepartments(pId);
        if (weworkRes == null || !weworkRes.getSuccess()) {
            log.info("获取部门信息失败：" + JSON.toJSONString(weworkRes));
            return null;
        }
        // The fetched departments are added to the caller's list, so the first round changes the
        // list the caller passed in.
        departments.addAll(weworkRes.getData());
        DepartmentTree resultTree = DepartmentTree.getDepartmentTree(departments, startId);
        // Stops once the top node's parent is "1", meaning the chain reaches the root, or with null
        // when startId is not found in the fetched departments.
        if (null == resultTree || null != resultTree.getCurrent() && resultTree.getCurrent().getParentid().equals("1")) {
            return resultTree;
        }
        // Later rounds search only the chain found so far plus the departments fetched in that
        // round, and fetch again from the parent of the top node.
        departments = DepartmentTree.getDepartmentTreeGetList(resultTree);
        return getTree(resultTree.getCurrent().getParentid(), startId, departments, corpUserApi);
    }

    /**
     * 封装上级部门树
     * @param departments      部门dto的list集合
     * @param superiorId       部门dto的id
     * @return
     */
    public static DepartmentTree getSuperiorDepartmentTree(List<WeworkDepartment> departments, String superiorId){
        // Returns a single-node tree for the first department whose id matches, without following
        // parents; null when none matches.
        for (WeworkDepartment weworkDepartment : departments) {
            if (weworkDepartment.getId().equals(superiorId)) {
                DepartmentTree cu = new DepartmentTree();
                cu.setCurrent(weworkDepartment);
                return cu;
            }
        }
        return null;
    }

    /**
     * 封装部门树
     * @param departmentTree   部门树的dto对象
     * @param currentId        部门dto的id
     * @param corpUserApi      获取部门的api接口
     * @return
     */
    public static DepartmentTree getDepartmentTree(DepartmentTree departmentTree, String currentId, CorpUserApi corpUserApi) throws IOException, ApiInvokeException {
        // 获取本部门信息
        BaseResponse<List<WeworkDepartment>> weworkRes = corpUserApi.listDepartments(currentId);
        // A failed or empty response ends the climb and returns the chain gathered so far, which
        // is null on the first call.
        if (null == weworkRes || !weworkRes.getSuccess()) {
            log.info("获取部门信息失败：" + JSON.toJSONString(weworkRes));
            return departmentTree;
        }
        if (null == weworkRes.getData() || weworkRes.getData().size() == 0) {
            log.info("获取部门数据为空：" + JSON.toJSONString(weworkRes));
            return departmentTree;
        }
        // 第一次拼接
        if (null == departmentTree) {
            // 取当前子部门
            departmentTree = DepartmentTree.getDepartmentTree(weworkRes.getData(), currentId);
            if (null == departmentTree) {
                log.info("找不到该部门信息：" + currentId);
                return null;
            }
            return getDepartmentTree(departmentTree, departmentTree.getCurrent().getParentid(), corpUserApi);
        } else {
            // 取当前子部门
            DepartmentTree superiorTree = DepartmentTree.getDepartmentTree(weworkRes.getData(), currentId);
            // 找不到该部门时返回之前取到的数据
            if (null == superiorTree) {
                log.info("找不到该上级部门信息：" + currentId);
                return departmentTree;
            }
            // The department found for currentId becomes the new head, with the chain gathered so
            // far under it; the climb stops once the head's parent is the root id "1", after one
            // listDepartments call per level.
            superiorTree.setNext(departmentTree);
            if (superiorTree.getCurrent().getParentid().equals("1")) {
                return superiorTree;
            } else {
                return getDepartmentTree(superiorTree, superiorTree.getCurrent().getParentid(), corpUserApi);
            }
        }
    }
}
