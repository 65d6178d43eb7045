/*
 * Deprecated payload for contact verification: two lists of LXR entries, jhrxx and lxrxx, plus a
 * mobile number.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

import java.util.List;

/**
 * 联系人认证 提交信息
 */
@Deprecated
public class Auth2Data extends BaseReqData {
    public List<LXR> jhrxx;
    public List<LXR> lxrxx;
    public String mobile;

    /**
     * Both lists are stored by reference rather than copied, so later changes the caller makes to
     * them show through in this object.
     */
    public Auth2Data(List<LXR> jhrxx, List<LXR> lxrxx, String mobile) {
        this.jhrxx = jhrxx;
        this.lxrxx = lxrxx;
        this.mobile = mobile;
    }

    /**
     * One contact entry with name, relation, mobile and address strings; it is a static nested
     * class, so it needs no outer Auth3Data-style instance to be built.
     */
    public static class LXR {
        public String name;
        public String relation;
        public String mobile;
        public String address;

        public LXR(String name, String relation, String mobile, String address) {
            this.name = name;
            this.relation = relation;
            this.mobile = mobile;
            this.address = address;
        }
    }
}
