/*
 * Represents a menu node with children, a parent id and attached permissions, and sorts those
 * permissions into groups by operation type, ordered 1, 3, 2, 5, 6. instanceAuthGroups has to run
 * after setPermission, because getAuthGroups returns null until either it or setAuthGroups is
 * called.
 */
package com.velvorio.module_zz.model;

import java.util.ArrayList;
import java.util.List;

public class AuthMenu {
    private String id;
    private String menuName;
    private String parentId;
    private List<AuthMenu> childs;
    private AuthPermission permission;


    //权限分组
    private List<AuthGroup> authGroups;


    /**
     * Each call builds a fresh list and replaces authGroups, so repeated calls do not accumulate
     * duplicates.
     */
    public void instanceAuthGroups(){
        List<AuthGroup> authGroups = new ArrayList<>();
        //如果没有权限，直接返回空列表
        if(permission==null){
            setAuthGroups(authGroups);
            return;
        }

        if(permission.getPermissions()==null){
            setAuthGroups(authGroups);
            return;
        }

        // Records, as concatenated text, each operation type that already has a group; after types
        // 2 and then 1 it holds "21".
        String types = "";
        for(EmployeeAuth employeeAuth:permission.getPermissions()){

            // A group is created only for a type not yet recorded whose text appears in "12356";
            // other types get no group.
            if(!types.contains(String.valueOf(employeeAuth.getOperType())) && "12356".contains(String.valueOf(employeeAuth.getOperType())) && !"12356".equals(types)){
                AuthGroup group = new AuthGroup();
                group.setType(employeeAuth.getOperType());
                group.setEmployeeAuths(new ArrayList<>());
                // Labels the group by type; any type other than 1, 2, 3 and 5 receives the 钱包
                // label.
                group.setName(employeeAuth.getOperType()==1?"查看权限":(employeeAuth.getOperType()==2?"修改删除":(employeeAuth.getOperType()==3?"操作权限":(employeeAuth.getOperType()==5?"只能设备":"钱包"))));
                // Counts the already-grouped types that sort before this one, which yields the
                // order 1, 3, 2, 5, 6. Arrivals 2, 1, 3 insert at positions 0, 0 and 1, giving [1,
                // 3, 2].
                int position = 0;

                if(employeeAuth.getOperType()==3){
                    if(types.contains("1"))position++;

                }else if(employeeAuth.getOperType()==2){
                    if(types.contains("1"))position++;
                    if(types.contains("3"))position++;
                }else if(employeeAuth.getOperType()==5){
                    if(types.contains("1"))position++;
                    if(types.contains("3"))position++;
                    if(types.contains("2"))position++;
                }else if(employeeAuth.getOperType()==6){
                    if(types.contains("1"))position++;
                    if(types.contains("3"))position++;
                    if(types.contains("2"))position++;
                    if(types.contains("5"))position++;
                }


                authGroups.add(position, group);

                types+=employeeAuth.getOperType();
            }

            // Every permission, including the one that just created a group, joins the first group
            // of its type; a permission with no matching group is dropped.
            for(AuthGroup group:authGroups){
                if(group.getType()==employeeAuth.getOperType()){
                    group.getEmployeeAuths().add(employeeAuth);
                    break;
                }
            }
        }

        setAuthGroups(authGroups);
    }


    public List<AuthGroup> getAuthGroups() {
        return authGroups;
    }

    public void setAuthGroups(List<AuthGroup> authGroups) {
        this.authGroups = authGroups;
    }

    public List<AuthMenu> getChilds() {
        return childs;
    }

    public void setChilds(List<AuthMenu> childs) {
        this.childs = childs;
    }

    public AuthPermission getPermission() {
        return permission;
    }

    public void setPermission(AuthPermission permission) {
        this.permission = permission;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
