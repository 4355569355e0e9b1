/*
 * Carries the details of an approval request: a reference number and status, the client's name,
 * description and image URL, a list of permission descriptions and a redirect URL. Every field is
 * a plain string or list set through setters, with no checks and no default other than null.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class AuthorizationInfo {

    private String approvalRefNum;

    private String approvalStatus;

    private String clientProfileImageUrl;

    private String clientDisplayName;

    private String clientDesc;

    /**
     * Declared as a raw List but exposed as List<String> by its getter and setter; the same list
     * instance is stored and returned, not a copy, so changes a caller makes to it show here.
     */
    private List permissionDescList;

    private String redirectUrl;

    public String getApprovalRefNum() {
        return approvalRefNum;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getClientDesc() {
        return clientDesc;
    }

    public String getClientDisplayName() {
        return clientDisplayName;
    }

    public String getClientProfileImageUrl() {
        return clientProfileImageUrl;
    }

    public List<String> getPermissionDescList() {
        return permissionDescList;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setApprovalRefNum(String approvalRefNum) {
        this.approvalRefNum = approvalRefNum;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setClientDesc(String clientDesc) {
        this.clientDesc = clientDesc;
    }

    public void setClientDisplayName(String clientDisplayName) {
        this.clientDisplayName = clientDisplayName;
    }

    public void setClientProfileImageUrl(String clientProfileImageUrl) {
        this.clientProfileImageUrl = clientProfileImageUrl;
    }

    public void setPermissionDescList(List<String> permissionDescList) {
        this.permissionDescList = permissionDescList;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
