/*
 * Holds one record of over seventy String properties and one boolean flag, each behind a plain
 * getter and setter pair with no validation, conversion or cross-field logic. Every String starts
 * as null and changes only when its own setter is called, so a reader must treat any of them as
 * possibly absent. The boolean isSub is the only value with a non-null default, true. Because the
 * class implements Serializable, the whole record, every String included, can be written out and
 * restored as a single object.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

public class AQ_XXQA_DYRLB implements Serializable {

    /**
     * The accessors follow the is/set pattern for a boolean, so bean-style introspection reports a
     * property named sub, while the backing field keeps the name isSub.
     */
    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }
    /**
     * Starts as true, so a new record reports true until setSub(false) is called; unlike the
     * String fields it can never be null.
     */
    private boolean isSub = true;

    /**
     * Leaves every String null and isSub true; the record is then filled through setters, in any
     * order, since no setter reads or changes another field.
     */
    public AQ_XXQA_DYRLB() {
    }

    public String getF_FBDWJC() {
        return F_FBDWJC;
    }

    public void setF_FBDWJC(String  F_FBDWJC) {
        this.F_FBDWJC = F_FBDWJC;
    }

    /**
     * Like every String field in this class, this stores exactly what the setter received, so an
     * empty string and null stay distinct and a caller that means "no value" has to pick one and
     * check for it consistently.
     */
    private String                    F_FBDWJC;

    public String getF_WHRDWMC() {
        return F_WHRDWMC;
    }

    public void setF_WHRDWMC(String  F_WHRDWMC) {
        this.F_WHRDWMC = F_WHRDWMC;
    }

    /**
     * F_WHRDWMC and F_WHRDW are separate fields, and setting one never updates the other, so
     * callers that need both must keep them in step themselves.
     */
    private String                    F_WHRDWMC;
    public String getF_WHRDW() {
        return F_WHRDW;
    }

    public void setF_WHRDW(String  F_WHRDW) {
        this.F_WHRDW = F_WHRDW;
    }

    private String                    F_WHRDW;
    public String getUNIT_ID() {
        return UNIT_ID;
    }

    public void setUNIT_ID(String  UNIT_ID) {
        this.UNIT_ID = UNIT_ID;
    }

    private String                    UNIT_ID;
    /*
    用户名        */
    public String getF_YHMZ() {
        return F_YHMZ;
    }

    public void setF_YHMZ(String  F_YHMZ) {
        this.F_YHMZ = F_YHMZ;
    }

    private String                    F_YHMZ;
    /*
    创建日期        */
    public String getF_CPRQ() {
        return F_CPRQ;
    }

    public void setF_CPRQ(String  F_CPRQ) {
        this.F_CPRQ = F_CPRQ;
    }

    /**
     * Held as raw text with no parsing. F_CRDATE further down carries the same description, but
     * the two are independent, so one can be set while the other stays null.
     */
    private String                    F_CPRQ;
    /*
    授权模式0表示用户名密码方式1表示用户名密码验证码方式2表示CA验证方式
            */
    public String getF_SQMS() {
        return F_SQMS;
    }

    public void setF_SQMS(String  F_SQMS) {
        this.F_SQMS = F_SQMS;
    }

    /**
     * The modes are stored as text, so a test for the CA mode compares against the string "2", not
     * the number 2. SQMS below has the same description but is a separate field that setF_SQMS
     * does not touch.
     */
    private String                    F_SQMS;
    /*
    人社部代码        */
    public String getF_RSBMBH() {
        return F_RSBMBH;
    }

    public void setF_RSBMBH(String  F_RSBMBH) {
        this.F_RSBMBH = F_RSBMBH;
    }

    /**
     * Independent of F_RSBM and F_RSBMMC; no setter here copies a value from one of these into the
     * others.
     */
    private String                    F_RSBMBH;
    public String getF_DWMC() {
        return F_DWMC;
    }

    public void setF_DWMC(String  F_DWMC) {
        this.F_DWMC = F_DWMC;
    }

    private String                    F_DWMC;
    /*
    用户电话        */
    public String getF_PHONE() {
        return F_PHONE;
    }

    public void setF_PHONE(String  F_PHONE) {
        this.F_PHONE = F_PHONE;
    }

    private String                    F_PHONE;
    /*
    锁定时间        */
    public String getF_LOCK_AT() {
        return F_LOCK_AT;
    }

    public void setF_LOCK_AT(String  F_LOCK_AT) {
        this.F_LOCK_AT = F_LOCK_AT;
    }

    /**
     * Kept as text beside the F_LOCK flag. Neither setter changes the other, so a record can hold
     * a lock time with no lock flag, or the reverse.
     */
    private String                    F_LOCK_AT;
    public String getF_ISGNROLE() {
        return F_ISGNROLE;
    }

    public void setF_ISGNROLE(String  F_ISGNROLE) {
        this.F_ISGNROLE = F_ISGNROLE;
    }

    /**
     * A String rather than a boolean, so it can hold any text or null. The same is true of
     * F_ISROLE, and the two fields are not linked.
     */
    private String                    F_ISGNROLE;
    /*
    用户名称        */
    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String  F_MC) {
        this.F_MC = F_MC;
    }

    private String                    F_MC;
    /*
    密码        */
    public String getF_PASS1() {
        return F_PASS1;
    }

    public void setF_PASS1(String  F_PASS1) {
        this.F_PASS1 = F_PASS1;
    }

    /**
     * Separate from F_PASS, F_ZJPASS, F_CPWD and F_IM_PASSWORD; each is set and read on its own,
     * and none is derived from another in this class.
     */
    private String                    F_PASS1;
    public String getF_UKEY_FIRE() {
        return F_UKEY_FIRE;
    }

    public void setF_UKEY_FIRE(String  F_UKEY_FIRE) {
        this.F_UKEY_FIRE = F_UKEY_FIRE;
    }

    private String                    F_UKEY_FIRE;
    public String getF_MESSAGE() {
        return F_MESSAGE;
    }

    public void setF_MESSAGE(String  F_MESSAGE) {
        this.F_MESSAGE = F_MESSAGE;
    }

    private String                    F_MESSAGE;
    /*
    是否脱保  ,2:脱保,1:不脱保,        */
    public String getF_MASK() {
        return F_MASK;
    }

    public void setF_MASK(String  F_MASK) {
        this.F_MASK = F_MASK;
    }

    /**
     * The documented values are the strings "2" and "1". Any other text, null included, matches
     * neither, so each caller has to decide how to treat it.
     */
    private String                    F_MASK;
    /*
    口令密码        */
    public String getF_ZJPASS() {
        return F_ZJPASS;
    }

    public void setF_ZJPASS(String  F_ZJPASS) {
        this.F_ZJPASS = F_ZJPASS;
    }

    private String                    F_ZJPASS;
    public String getF_ID() {
        return F_ID;
    }

    public void setF_ID(String  F_ID) {
        this.F_ID = F_ID;
    }

    private String                    F_ID;
    /*
    身份证号        */
    public String getF_YHSFZH() {
        return F_YHSFZH;
    }

    public void setF_YHSFZH(String  F_YHSFZH) {
        this.F_YHSFZH = F_YHSFZH;
    }

    private String                    F_YHSFZH;
    /*
    QQ号码        */
    public String getF_QQ() {
        return F_QQ;
    }

    public void setF_QQ(String  F_QQ) {
        this.F_QQ = F_QQ;
    }

    private String                    F_QQ;
    /*
    备注        */
    public String getF_NOTE() {
        return F_NOTE;
    }

    public void setF_NOTE(String  F_NOTE) {
        this.F_NOTE = F_NOTE;
    }

    /**
     * F_BZ below carries the same remark description, yet the two are distinct fields; reading one
     * after setting the other gives null.
     */
    private String                    F_NOTE;
    public String getF_MACA() {
        return F_MACA;
    }

    public void setF_MACA(String  F_MACA) {
        this.F_MACA = F_MACA;
    }

    private String                    F_MACA;
    public String getF_CPWD() {
        return F_CPWD;
    }

    public void setF_CPWD(String  F_CPWD) {
        this.F_CPWD = F_CPWD;
    }

    private String                    F_CPWD;
    /*
    授权模式，0为登录密码模式，1为登录密码+验证码模式，2为CA方式        */
    public String getSQMS() {
        return SQMS;
    }

    public void setSQMS(String  SQMS) {
        this.SQMS = SQMS;
    }

    /**
     * Same documented mode values as F_SQMS, still as text. The pair is never synchronized, so
     * code reading the mode must know which of the two its data source fills.
     */
    private String                    SQMS;
    /*
    通用标志        */
    public String getF_TYBZ() {
        return F_TYBZ;
    }

    public void setF_TYBZ(String  F_TYBZ) {
        this.F_TYBZ = F_TYBZ;
    }

    private String                    F_TYBZ;
    public String getF_REMOTEURL() {
        return F_REMOTEURL;
    }

    public void setF_REMOTEURL(String  F_REMOTEURL) {
        this.F_REMOTEURL = F_REMOTEURL;
    }

    private String                    F_REMOTEURL;
    public String getF_OPUSER() {
        return F_OPUSER;
    }

    public void setF_OPUSER(String  F_OPUSER) {
        this.F_OPUSER = F_OPUSER;
    }

    private String                    F_OPUSER;
    /*
    岗位        */
    public String getF_GW() {
        return F_GW;
    }

    public void setF_GW(String  F_GW) {
        this.F_GW = F_GW;
    }

    private String                    F_GW;
    /*
    微信号码        */
    public String getF_WXHM() {
        return F_WXHM;
    }

    public void setF_WXHM(String  F_WXHM) {
        this.F_WXHM = F_WXHM;
    }

    private String                    F_WXHM;
    public String getF_FBRBH() {
        return F_FBRBH;
    }

    public void setF_FBRBH(String  F_FBRBH) {
        this.F_FBRBH = F_FBRBH;
    }

    private String                    F_FBRBH;
    /*
    密码有效期天数        */
    public String getF_SYBB() {
        return F_SYBB;
    }

    public void setF_SYBB(String  F_SYBB) {
        this.F_SYBB = F_SYBB;
    }

    /**
     * The day count arrives as text, so any date arithmetic needs a parse first. A null or
     * non-numeric value has to be handled at that parse, because this class checks nothing.
     */
    private String                    F_SYBB;
    /*
    授权状态－作废、正常        */
    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String  F_SYZT) {
        this.F_SYZT = F_SYZT;
    }

    /**
     * The status words are stored as given, so a comparison must match the exact string, including
     * the script it is written in.
     */
    private String                    F_SYZT;
    /*
    入职时间        */
    public String getF_RZSJ() {
        return F_RZSJ;
    }

    public void setF_RZSJ(String  F_RZSJ) {
        this.F_RZSJ = F_RZSJ;
    }

    private String                    F_RZSJ;
    public String getF_CERTENABLE() {
        return F_CERTENABLE;
    }

    public void setF_CERTENABLE(String  F_CERTENABLE) {
        this.F_CERTENABLE = F_CERTENABLE;
    }

    /**
     * Separate from F_CERT; setting a certificate identifier does not change this field, nor the
     * reverse.
     */
    private String                    F_CERTENABLE;
    /*
    数字证书唯一标识        */
    public String getF_CERT() {
        return F_CERT;
    }

    public void setF_CERT(String  F_CERT) {
        this.F_CERT = F_CERT;
    }

    private String                    F_CERT;
    /*
    用户状态        */
    public String getF_YHZT() {
        return F_YHZT;
    }

    public void setF_YHZT(String  F_YHZT) {
        this.F_YHZT = F_YHZT;
    }

    private String                    F_YHZT;
    public String getF_NAME() {
        return F_NAME;
    }

    public void setF_NAME(String  F_NAME) {
        this.F_NAME = F_NAME;
    }

    private String                    F_NAME;
    /*
    密码有效期        */
    public String getF_PASSDATE() {
        return F_PASSDATE;
    }

    public void setF_PASSDATE(String  F_PASSDATE) {
        this.F_PASSDATE = F_PASSDATE;
    }

    /**
     * Plain text with no link enforced to F_SYBB or F_CHDATE; any expiry computation combining
     * them happens outside this class.
     */
    private String                    F_PASSDATE;
    /*
    登录密码        */
    public String getF_PASS() {
        return F_PASS;
    }

    public void setF_PASS(String  F_PASS) {
        this.F_PASS = F_PASS;
    }

    private String                    F_PASS;
    /*
    所属单位编号        */
    public String getF_DWBH() {
        return F_DWBH;
    }

    public void setF_DWBH(String  F_DWBH) {
        this.F_DWBH = F_DWBH;
    }

    private String                    F_DWBH;
    /*
    是否远程终端，微信或qq，登录用户是0，fbr是3，系统是4        */
    public String getF_REMOTE() {
        return F_REMOTE;
    }

    public void setF_REMOTE(String  F_REMOTE) {
        this.F_REMOTE = F_REMOTE;
    }

    /**
     * The documented codes are the strings "0", "3" and "4". The setter accepts any other text as
     * well, so callers switching on this value need a default branch.
     */
    private String                    F_REMOTE;
    /*
    变更日期        */
    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String  F_CHDATE) {
        this.F_CHDATE = F_CHDATE;
    }

    private String                    F_CHDATE;
    /*
    是否首次登录        */
    public String getF_FIRST_LOGIN() {
        return F_FIRST_LOGIN;
    }

    public void setF_FIRST_LOGIN(String  F_FIRST_LOGIN) {
        this.F_FIRST_LOGIN = F_FIRST_LOGIN;
    }

    /**
     * Stored as a String instead of a boolean, so the marker for a first login is whatever text
     * the data source uses, and null means only that nothing was set.
     */
    private String                    F_FIRST_LOGIN;
    /*
    Email地址        */
    public String getF_EMAIL() {
        return F_EMAIL;
    }

    public void setF_EMAIL(String  F_EMAIL) {
        this.F_EMAIL = F_EMAIL;
    }

    private String                    F_EMAIL;
    /*
    用户性别        */
    public String getF_YHXB() {
        return F_YHXB;
    }

    public void setF_YHXB(String  F_YHXB) {
        this.F_YHXB = F_YHXB;
    }

    private String                    F_YHXB;
    /*
    部门编号        */
    public String getF_BM() {
        return F_BM;
    }

    public void setF_BM(String  F_BM) {
        this.F_BM = F_BM;
    }

    private String                    F_BM;
    /*
    用户类型        */
    public String getF_TYPE() {
        return F_TYPE;
    }

    public void setF_TYPE(String  F_TYPE) {
        this.F_TYPE = F_TYPE;
    }

    private String                    F_TYPE;
    /*
    数字证书绑定标识        */
    public String getF_UKEY_USE() {
        return F_UKEY_USE;
    }

    public void setF_UKEY_USE(String  F_UKEY_USE) {
        this.F_UKEY_USE = F_UKEY_USE;
    }

    /**
     * Kept apart from F_UKEY_FIRE; both are free text, and neither setter affects the other.
     */
    private String                    F_UKEY_USE;
    /*
    创建日期        */
    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String  F_CRDATE) {
        this.F_CRDATE = F_CRDATE;
    }

    private String                    F_CRDATE;
    /*
    系统编号        */
    public String getF_XTBH() {
        return F_XTBH;
    }

    public void setF_XTBH(String  F_XTBH) {
        this.F_XTBH = F_XTBH;
    }

    private String                    F_XTBH;
    /*
    授权期限（被授予角色的有效期）        */
    public String getF_YSQX() {
        return F_YSQX;
    }

    public void setF_YSQX(String  F_YSQX) {
        this.F_YSQX = F_YSQX;
    }

    /**
     * F_DYRS, near the end of the class, holds a day count for role validity as text; this field
     * and that one are not computed from each other.
     */
    private String                    F_YSQX;
    /*
    流程邮件推送中，是否发送邮件        */
    public String getIS_SEND_FLOW_EMAIL() {
        return IS_SEND_FLOW_EMAIL;
    }

    public void setIS_SEND_FLOW_EMAIL(String  IS_SEND_FLOW_EMAIL) {
        this.IS_SEND_FLOW_EMAIL = IS_SEND_FLOW_EMAIL;
    }

    /**
     * A String flag, so besides the values the data source sends it can be null. Null means unset,
     * which is neither yes nor no.
     */
    private String                    IS_SEND_FLOW_EMAIL;
    /*
    审核        */
    public String getF_SH() {
        return F_SH;
    }

    public void setF_SH(String  F_SH) {
        this.F_SH = F_SH;
    }

    private String                    F_SH;
    /*
    备注        */
    public String getF_BZ() {
        return F_BZ;
    }

    public void setF_BZ(String  F_BZ) {
        this.F_BZ = F_BZ;
    }

    private String                    F_BZ;
    /*
    开始日期        */
    public String getF_KSRQ() {
        return F_KSRQ;
    }

    public void setF_KSRQ(String  F_KSRQ) {
        this.F_KSRQ = F_KSRQ;
    }

    /**
     * F_KSRQ and F_JSRQ are plain text, and nothing here checks that the start comes before the
     * end or that either can be parsed.
     */
    private String                    F_KSRQ;
    /*
    创建人        */
    public String getF_CRUSER() {
        return F_CRUSER;
    }

    public void setF_CRUSER(String  F_CRUSER) {
        this.F_CRUSER = F_CRUSER;
    }

    private String                    F_CRUSER;
    /*
    锁定标志        */
    public String getF_LOCK() {
        return F_LOCK;
    }

    public void setF_LOCK(String  F_LOCK) {
        this.F_LOCK = F_LOCK;
    }

    /**
     * The flag is text, like F_LOCK_AT above, so a record can read as locked or unlocked only by
     * comparing this string.
     */
    private String                    F_LOCK;
    /*
    操作人        */
    public String getF_OPNAME() {
        return F_OPNAME;
    }

    public void setF_OPNAME(String  F_OPNAME) {
        this.F_OPNAME = F_OPNAME;
    }

    private String                    F_OPNAME;
    /*
    政工编号        */
    public String getF_ZGBH() {
        return F_ZGBH;
    }

    public void setF_ZGBH(String  F_ZGBH) {
        this.F_ZGBH = F_ZGBH;
    }

    private String                    F_ZGBH;
    public String getF_RSBMMC() {
        return F_RSBMMC;
    }

    public void setF_RSBMMC(String  F_RSBMMC) {
        this.F_RSBMMC = F_RSBMMC;
    }

    private String                    F_RSBMMC;
    public String getF_IM_USERID() {
        return F_IM_USERID;
    }

    public void setF_IM_USERID(String  F_IM_USERID) {
        this.F_IM_USERID = F_IM_USERID;
    }

    private String                    F_IM_USERID;
    /*
    单位电话        */
    public String getF_COMPANYPHONE() {
        return F_COMPANYPHONE;
    }

    public void setF_COMPANYPHONE(String  F_COMPANYPHONE) {
        this.F_COMPANYPHONE = F_COMPANYPHONE;
    }

    private String                    F_COMPANYPHONE;
    public String getF_IP() {
        return F_IP;
    }

    public void setF_IP(String  F_IP) {
        this.F_IP = F_IP;
    }

    private String                    F_IP;
    public String getIMG_ICON() {
        return IMG_ICON;
    }

    public void setIMG_ICON(String  IMG_ICON) {
        this.IMG_ICON = IMG_ICON;
    }

    private String                    IMG_ICON;
    public String getF_MANA() {
        return F_MANA;
    }

    public void setF_MANA(String  F_MANA) {
        this.F_MANA = F_MANA;
    }

    private String                    F_MANA;
    /*
    结束日期        */
    public String getF_JSRQ() {
        return F_JSRQ;
    }

    public void setF_JSRQ(String  F_JSRQ) {
        this.F_JSRQ = F_JSRQ;
    }

    /**
     * Paired with F_KSRQ by meaning only; the class neither orders nor validates the two values.
     */
    private String                    F_JSRQ;
    /*
    人社部编号        */
    public String getF_RSBM() {
        return F_RSBM;
    }

    public void setF_RSBM(String  F_RSBM) {
        this.F_RSBM = F_RSBM;
    }

    private String                    F_RSBM;
    /*
    入社编号        */
    public String getF_RYBH() {
        return F_RYBH;
    }

    public void setF_RYBH(String  F_RYBH) {
        this.F_RYBH = F_RYBH;
    }

    private String                    F_RYBH;
    /*
    授予科目－作废、正常        */
    public String getF_SYKM() {
        return F_SYKM;
    }

    public void setF_SYKM(String  F_SYKM) {
        this.F_SYKM = F_SYKM;
    }

    private String                    F_SYKM;
    public String getF_ISROLE() {
        return F_ISROLE;
    }

    public void setF_ISROLE(String  F_ISROLE) {
        this.F_ISROLE = F_ISROLE;
    }

    private String                    F_ISROLE;
    public String getF_FC() {
        return F_FC;
    }

    public void setF_FC(String  F_FC) {
        this.F_FC = F_FC;
    }

    private String                    F_FC;
    public String getF_CHK_PWD_CHANGE() {
        return F_CHK_PWD_CHANGE;
    }

    public void setF_CHK_PWD_CHANGE(String  F_CHK_PWD_CHANGE) {
        this.F_CHK_PWD_CHANGE = F_CHK_PWD_CHANGE;
    }

    private String                    F_CHK_PWD_CHANGE;
    /*
    微信用户密码        */
    public String getF_IM_PASSWORD() {
        return F_IM_PASSWORD;
    }

    public void setF_IM_PASSWORD(String  F_IM_PASSWORD) {
        this.F_IM_PASSWORD = F_IM_PASSWORD;
    }

    private String                    F_IM_PASSWORD;
    /*
    ip地址控制范围        */
    public String getF_IPKZ() {
        return F_IPKZ;
    }

    public void setF_IPKZ(String  F_IPKZ) {
        this.F_IPKZ = F_IPKZ;
    }

    /**
     * Independent of F_IP, and no address matching against this range happens in this class.
     */
    private String                    F_IPKZ;
    /*
    角色有效期天数        */
    public String getF_DYRS() {
        return F_DYRS;
    }

    public void setF_DYRS(String  F_DYRS) {
        this.F_DYRS = F_DYRS;
    }

    /**
     * A day count kept as text, as with F_SYBB, so callers must parse it and handle null or
     * non-numeric content themselves.
     */
    private String                    F_DYRS;
}
